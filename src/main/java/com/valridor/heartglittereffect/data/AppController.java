package com.valridor.heartglittereffect.data;

import android.app.Application;

import com.valridor.heartglittereffect.AppOpenManager;

/**
 * The application: shows the app-open ad whenever the app comes to the foreground.
 */
public class AppController extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
