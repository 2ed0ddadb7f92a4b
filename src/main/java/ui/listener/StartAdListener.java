/*
 * When StartActivity's ad fails to load, shows its layout view and hides the dText label.
 * Successful loads change nothing, because only the failure callback is overridden.
 */
package ui.listener;

import android.view.View;

import com.valridor.heartglittereffect.R;
import com.valridor.heartglittereffect.activity.StartActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class StartAdListener extends AdListener {
    public final StartActivity activity;

    public StartAdListener(StartActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.findViewById(R.id.layout).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.dText).setVisibility(View.GONE);
    }
}
