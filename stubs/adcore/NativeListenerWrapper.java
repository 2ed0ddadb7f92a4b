package adcore;

import com.google.android.gms.ads.nativead.NativeAd;

/** Ad-service stand-in: carries the native ad listener to the loader. */
public class NativeListenerWrapper {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public NativeListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
