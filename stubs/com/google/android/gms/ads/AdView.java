package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adclient.AdsManager;

/**
 * Ad-service stand-in: a banner. A load goes through {@link AdsManager#load} and ends in the
 * listener set at that moment; a filled banner stays blank.
 */
public class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdsManager.load(new AdsManager.Result() {
            @Override
            public void loaded() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void failed(LoadAdError error) {
                if (listener != null) {
                    listener.onAdFailedToLoad(error);
                }
            }
        });
    }

    /**
     * Pause, resume and destroy do nothing here; the SDK's AdView pauses, resumes and releases the
     * banner.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
