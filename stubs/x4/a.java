package x4;

import android.util.TypedValue;
import android.view.View;

/** Material stand-in: colours resolved from a view's theme. */
public class a {
    public static int f(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Theme has no colour attribute " + attr);
        }
        return value.data;
    }
}
