/*
 * On a failed ad load, hides ShareImageActivity's layout view and its advertisement label. A
 * successful load changes nothing, because only the failure callback is overridden.
 */
package ui.listener;

import android.view.View;

import com.valridor.heartglittereffect.R;
import com.valridor.heartglittereffect.activity.ShareImageActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class ShareImageAdListener extends AdListener {
    public final ShareImageActivity activity;

    public ShareImageAdListener(ShareImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.findViewById(R.id.layout).setVisibility(View.GONE);
        activity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
    }
}
