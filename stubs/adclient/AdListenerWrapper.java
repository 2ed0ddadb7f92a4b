package adclient;

import com.google.android.gms.ads.AdListener;

/** Ad-service stand-in: carries the ad listener to the loader. */
public class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
