package app.ads;

import com.valridor.heartglittereffect.AppOpenManager;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The app-open ad's full-screen callback: marks the ad as showing, and once it is closed drops
 * it and loads the next one.
 */
public class AppOpenAdPresenter extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdPresenter(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
