package com.google.android.material.color;

import android.util.TypedValue;
import android.view.View;

/** Material stand-in: colours resolved from a view's theme. */
public class MaterialColors {
    public static int getColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Theme has no colour attribute " + attr);
        }
        // Unlike Material, an attribute pointing to a colour-state-list resource gives raw data
        // here.
        return value.data;
    }
}
