package com.google.android.gms.ads;

/** Ad-service stand-in: the callbacks of an ad shown full screen. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
