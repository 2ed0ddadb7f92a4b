package com.google.android.gms.ads;

/** Ad-service stand-in: an ad listener, told of a failed load or a loaded ad. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
