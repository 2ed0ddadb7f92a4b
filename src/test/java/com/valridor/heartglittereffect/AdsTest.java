/*
 * Checks the ad views with the static AdsManager.fill switched off and then on. With no fill, the
 * creations screen hides its banner and the banner's label. With fill, the start screen shows its
 * native template, holding the same ad object the activity keeps, and hides the view whose id is
 * layout.
 */
package com.valridor.heartglittereffect;

import static com.valridor.heartglittereffect.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.valridor.heartglittereffect.activity.MyCreationActivity;
import com.valridor.heartglittereffect.activity.StartActivity;
import com.valridor.heartglittereffect.google.TemplateView;

import adclient.AdsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void tearDown() {
        // fill is static, so it is reset after each test to keep one test's setting out of the
        // next.
        AdsManager.fill = false;
    }

    @Test
    public void withNoAdTheBannerAndItsLabelHide() {
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.dAdBanner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.dTextAdvertisment).getVisibility());
    }

    @Test
    public void aNativeAdFillsTheTemplate() {
        // Set before the screen is built, so whatever it requests during setup is filled.
        AdsManager.fill = true;
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        TemplateView template = activity.findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertNotNull(template.nativeAd);
        // The template and the activity must point at one ad object, not two separate loads.
        assertSame(template.nativeAd, activity.nativeAd);
        assertEquals(View.GONE, activity.findViewById(R.id.layout).getVisibility());
    }
}
