package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adclient.AdsManager;

import d3.c_2;
import d3.m_2;

/**
 * Ad-service stand-in: a banner. A load goes through {@link AdsManager#load} and ends in the
 * listener set at that moment; a filled banner stays blank.
 */
public class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public c_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdsManager.load(new AdsManager.Result() {
            @Override
            public void loaded() {
                if (listener != null) {
                    listener.e();
                }
            }

            @Override
            public void failed(m_2 error) {
                if (listener != null) {
                    listener.c(error);
                }
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
