package adcore;

import android.util.Log;

/** Ad-service stand-in: the SDK's log. */
public class AdLog {
    public static void warn(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void error(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
