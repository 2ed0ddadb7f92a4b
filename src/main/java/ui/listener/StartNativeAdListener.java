package ui.listener;

import android.view.View;

import com.valridor.heartglittereffect.R;
import com.valridor.heartglittereffect.activity.StartActivity;
import com.valridor.heartglittereffect.google.TemplateView;

import app.template.TemplateStyle;

public class StartNativeAdListener implements s3.b_2.c_2 {
    public final StartActivity activity;

    public StartNativeAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(s3.b_2 ad) {
        // If the activity is already destroyed, ad.a() is called and the ad is neither stored nor
        // shown.
        if(activity.isDestroyed()) {
            ad.a();
        } else {
            activity.bannerAd = ad;
            TemplateStyle styles = new TemplateStyle();
            styles.background = null;
            TemplateView template = activity.findViewById(R.id.my_template);
            activity.findViewById(R.id.dText).setVisibility(View.GONE);
            // Unlike StartAdListener, this hides the layout container too, leaving only the
            // template visible.
            activity.findViewById(R.id.layout).setVisibility(View.GONE);
            template.setVisibility(View.VISIBLE);
            template.setStyles(styles);
            template.setNativeAd(ad);
        }
    }
}
