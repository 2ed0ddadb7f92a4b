/*
 * Shows a loaded native ad in ShareImageActivity's template view. The ad is kept in the activity's
 * nativeAd field, the advertisement label is hidden and the template is made visible. The template
 * is then given a style with a null background, and after that the ad.
 */
package ui.listener;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.valridor.heartglittereffect.R;
import com.valridor.heartglittereffect.activity.ShareImageActivity;
import com.valridor.heartglittereffect.google.TemplateView;

import app.template.TemplateStyle;

public class ShareImageNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final ShareImageActivity activity;

    public ShareImageNativeAdListener(ShareImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // If the activity is already destroyed, the ad is destroyed, and neither stored nor
        // shown.
        if (activity.isDestroyed()) {
            ad.destroy();
        } else {
            // Storing the ad on the activity keeps it reachable after this callback returns.
            activity.nativeAd = ad;
            TemplateStyle styles = new TemplateStyle();
            styles.background = null;
            TemplateView template = activity.findViewById(R.id.my_template);
            activity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
            template.setVisibility(View.VISIBLE);
            template.setStyles(styles);
            template.setNativeAd(ad);
        }
    }
}
