package com.google.android.gms.ads;

import android.content.Context;

/** Ad-service stand-in: a banner's size in dp; adaptive banners are 50 dp high. */
public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
