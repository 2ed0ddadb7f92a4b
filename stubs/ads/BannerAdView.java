package ads;

import android.content.Context;

import com.google.android.gms.ads.AdView;

/** Ad-service stand-in: the banner under the name MyCreationActivity uses. */
public class BannerAdView extends AdView {
    public BannerAdView(Context context) {
        super(context);
    }
}
