/*
 * Keeps one app open ad and shows it over the current activity whenever the process reaches
 * ON_START, if the ad is fresh and isShowingAd is false. The constructor registers the manager for
 * activity callbacks, which keep currentActivity up to date, and as a process lifecycle observer.
 * loadAd requests an ad with the ad unit id from string resources and records its arrival time.
 * isAdAvailable gates both loading and showing, and onStart falls back to loadAd when it cannot
 * show.
 */
package com.valridor.heartglittereffect;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valridor.heartglittereffect.data.AppController;

import app.ads.AppOpenAdPresenter;

import java.util.Date;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

/*
 * Loads an app open ad and shows it when the app comes to the foreground.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every instance shares one flag; onStart does not show an ad while it is true.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public AppOpenAd appOpenAd = null;
    public final AppController appController;
    public long loadTime = 0;
    /**
     * Set on each activity start or resume and cleared on any activity's destroy, so it names the
     * activity the ad is shown over.
     */
    public Activity currentActivity;

    public AppOpenManager(AppController appController) {
        this.appController = appController;
        this.appController.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
    public void loadAd() {
        // Do not load an ad while a fresh one is available.
        if (isAdAvailable()) {
            return;
        }
        // A failed load is ignored and leaves appOpenAd as it was, so the next ON_START calls
        // loadAd again.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        // Stamped when the ad arrives, so the freshness window counts from
                        // delivery, not from the request.
                        loadTime = (new Date()).getTime();
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                appController,
                appController.getString(R.string.admob_adopen),
                request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * 14400000 ms is 4 × 60 × 60 × 1000, so an ad that arrived at time t is available through t +
     * 14399999 and not at t + 14400000. An expired ad is not cleared here; loadAd simply requests
     * a replacement.
     */
    public boolean isAdAvailable() {
        // Ad exists and was loaded less than four hours ago.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Show the ad (if available) when the app moves to foreground.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdPresenter presenter = new AppOpenAdPresenter(this);
            appOpenAd.show(currentActivity);
            appOpenAd.setFullScreenContentCallback(presenter);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // If the ad is fresh but isShowingAd is true, this loadAd returns at once because
            // isAdAvailable still holds.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
