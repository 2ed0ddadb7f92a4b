package adcore;

import android.content.Context;

/** Ad-service stand-in: the loader's flags; background loading is off. */
public class AdFlags {
    public static final AdFlagKey BACKGROUND_LOAD = new AdFlagKey(false);

    public static void initialize(Context context) {
    }
}
