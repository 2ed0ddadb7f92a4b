package adclient;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

/**
 * Ad-service stand-in (the real ad SDK is not served): serves no ad. Every load ends on the main
 * thread, failed with a no-fill LoadAdError, unless a test switches {@link #fill} on, in which
 * case a blank ad is delivered.
 */
public class AdsManager {
    public static final AdsManager instance = new AdsManager();
    public static boolean fill = false;
    public final AdServiceFactory serviceFactory = new AdServiceFactory();

    public interface Result {
        void loaded();
        void failed(LoadAdError error);
    }

    public static void load(final Result result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    result.loaded();
                } else {
                    result.failed(new LoadAdError(3, "No fill."));
                }
            }
        });
    }
}
