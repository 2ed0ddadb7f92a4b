package ads;

import android.content.Context;

/** Ad-service stand-in: the banner size under the name MyCreationActivity uses. */
public class AdSize extends com.google.android.gms.ads.AdSize {
    public AdSize(int width, int height) {
        super(width, height);
    }

    public static AdSize forWidth(Context context, int width) {
        return new AdSize(width, 50);
    }
}
