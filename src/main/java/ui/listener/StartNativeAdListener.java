/*
 * Shows a loaded native ad in StartActivity's template view. The ad is kept in the activity's
 * nativeAd field, the dText label and the layout view are hidden and the template is made visible.
 * The template is then given a style with a null background, and after that the ad.
 */
package ui.listener;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.valridor.heartglittereffect.R;
import com.valridor.heartglittereffect.activity.StartActivity;
import com.valridor.heartglittereffect.google.TemplateView;

import app.template.TemplateStyle;

public class StartNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final StartActivity activity;

    public StartNativeAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // If the activity is already destroyed, the ad is destroyed, and neither stored nor
        // shown.
        if(activity.isDestroyed()) {
            ad.destroy();
        } else {
            // Storing the ad on the activity keeps it reachable after this callback returns.
            activity.nativeAd = ad;
            TemplateStyle styles = new TemplateStyle();
            styles.background = null;
            TemplateView template = activity.findViewById(R.id.my_template);
            activity.findViewById(R.id.dText).setVisibility(View.GONE);
            // This hides the same layout view that StartAdListener makes visible when its ad fails
            // to load.
            activity.findViewById(R.id.layout).setVisibility(View.GONE);
            template.setVisibility(View.VISIBLE);
            template.setStyles(styles);
            template.setNativeAd(ad);
        }
    }
}
