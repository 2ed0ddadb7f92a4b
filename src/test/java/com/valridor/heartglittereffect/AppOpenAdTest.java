package com.valridor.heartglittereffect;

import static com.valridor.heartglittereffect.Screens.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valridor.heartglittereffect.activity.StartActivity;
import com.valridor.heartglittereffect.data.AppController;

import java.time.Duration;

import adclient.AdsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * ProcessLifecycleOwner is one per process, and the applications of other tests in the same
 * sandbox would still observe it; a configuration of its own gives this test a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "moreapps")
public class AppOpenAdTest {
    @After
    public void tearDown() {
        AdsManager.fill = false;
    }

    @Test
    public void theAppOpenAdShowsWhenTheAppReturnsAndReloadsAfterIt() {
        AdsManager.fill = true;
        AppOpenManager manager = ((AppController) RuntimeEnvironment.getApplication()).appOpenManager;
        // Android creates the manifest's providers at process start; Robolectric leaves it to the host.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<StartActivity> screen = Robolectric.buildActivity(StartActivity.class).setup();
        idle();
        // The first start finds no ad and loads one.
        assertNull(ShadowDialog.getLatestDialog());
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.start().resume();
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(AppOpenManager.isShowingAd);

        ad.dismiss();
        idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }
}
