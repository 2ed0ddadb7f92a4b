/*
 * Updates MyCreationActivity's banner area from the ad load result. A failed load hides both the
 * advertisement label and the banner view, while a successful load hides only the label, so the
 * banner stays visible.
 */
package ui.listener;

import android.view.View;

import com.valridor.heartglittereffect.R;
import com.valridor.heartglittereffect.activity.MyCreationActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class MyCreationAdListener extends AdListener {
    public final MyCreationActivity activity;

    public MyCreationAdListener(MyCreationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
        activity.findViewById(R.id.dAdBanner).setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        activity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
    }
}
