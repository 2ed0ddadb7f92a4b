package ui.listener;

import android.view.View;

import com.valridor.heartglittereffect.R;
import com.valridor.heartglittereffect.activity.ShareImageActivity;
import com.valridor.heartglittereffect.google.TemplateView;

import app.template.TemplateStyle;

public class ShareImageNativeAdListener implements s3.b_2.c_2 {
    public final ShareImageActivity activity;

    public ShareImageNativeAdListener(ShareImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(s3.b_2 ad) {
        // If the activity is already destroyed, ad.a() is called and the ad is neither stored nor
        // shown.
        if (activity.isDestroyed()) {
            ad.a();
        } else {
            activity.interstitialAd = ad;
            TemplateStyle styles = new TemplateStyle();
            styles.background = null;
            TemplateView template = activity.findViewById(R.id.my_template);
            activity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
            // The template is made visible and styled before the ad is bound to it.
            template.setVisibility(View.VISIBLE);
            template.setStyles(styles);
            template.setNativeAd(ad);
        }
    }
}
