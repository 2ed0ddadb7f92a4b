package com.valridor.heartglittereffect.google;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.valridor.heartglittereffect.R;

import app.template.TemplateStyle;

/**
 * Shows the native ad it is given, styled by a TemplateStyle.
 */
public class TemplateView extends TextView {
    public NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyle styles) {
        if (styles.background != null) {
            setBackground(styles.background);
        }
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        // A native ad from the ad stand-in is blank: only its label is shown.
        setText(R.string.native_ad);
    }
}
