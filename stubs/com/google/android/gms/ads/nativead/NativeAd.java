package com.google.android.gms.ads.nativead;

/** Ad-service stand-in: a blank native ad; a blank one holds nothing to release. */
public class NativeAd {
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
