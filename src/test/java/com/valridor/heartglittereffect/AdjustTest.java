/*
 * Robolectric tests of the editor's adjust and effect tools on a uniform grey photo. Each test
 * opens the editor through Screens, taps a tool and drives its control as a user would. It then
 * reads the centre pixel of the bitmap in the photo view to see whether the picture changed. The
 * exposure test also checks that back puts the old value and pixels back, and the effect test that
 * the item tagged "00001" returns the plain photo.
 */
package com.valridor.heartglittereffect;

import static com.valridor.heartglittereffect.Screens.clickItem;
import static com.valridor.heartglittereffect.Screens.idle;
import static com.valridor.heartglittereffect.Screens.openEditor;
import static com.valridor.heartglittereffect.Screens.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.valridor.heartglittereffect.activity.EditImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdjustTest {
    /**
     * Opaque grey whose channels sit below full brightness, so any brightening shows as a higher
     * red value.
     */
    static final int GREY = 0xFF404040;

    /**
     * Reads the middle pixel of the bitmap the photo view shows; since the photo is one colour,
     * that one pixel stands for the whole picture. It assumes the drawable is a BitmapDrawable and
     * throws ClassCastException otherwise.
     */
    static int centre(EditImageActivity activity) {
        Bitmap shown = ((BitmapDrawable) activity.photoView.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    /** Drags the slider's thumb as a finger would, to the given fraction of its track. */
    static void slide(SeekBar slider, float fraction) {
        // The touch lands on the vertical middle, and x maps the fraction onto the track between
        // the paddings, so 0.5f hits the track's middle whatever the padding is.
        float y = slider.getHeight() / 2f;
        float x = slider.getPaddingLeft() + fraction * (slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight());
        // Sends the same point as down, move and up, so the slider sees a whole press and release,
        // dispatched straight to it rather than through the window.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
            slider.dispatchTouchEvent(event);
        }
        // Runs whatever the slider's listeners posted before the test reads any values.
        idle();
    }

    @Test
    public void exposureBrightensThePhotoAndBackDiscardsIt() throws Exception {
        EditImageActivity activity = openEditor(photo(200, 200, GREY));
        activity.findViewById(R.id.icadjust).performClick();
        idle();
        // The slider starts at 6. The next lines expect 0.5 + 2/12 of a 12-step track to land on 8
        // (6 + 2) and the label to read "2", the distance from 6.
        assertEquals(6, activity.slider.getProgress());
        slide(activity.slider, 0.5f + 2 / 12f);
        assertEquals(8, activity.exposureValue);
        assertEquals("2", activity.sliderLabel.getText().toString());
        int brighter = centre(activity);
        assertTrue(Color.red(brighter) > Color.red(GREY));

        // Back goes straight to onKeyDown. It is expected to drop the unsaved exposure, putting
        // the value back to 6 and the shown pixels back to the original grey.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(6, activity.exposureValue);
        assertEquals(GREY, centre(activity));
    }

    @Test
    public void anEffectBlendsOverThePhotoUntilNoEffectIsPicked() throws Exception {
        EditImageActivity activity = openEditor(photo(200, 200, GREY));
        activity.findViewById(R.id.iceffect).performClick();
        idle();
        // The effect list is expected to hold three items.
        assertEquals(3, activity.effectList.getAdapter().getItemCount());
        // Items are found by their tag text; this one is expected to blend a lighter layer over
        // the photo, so the centre pixel changes and its red rises.
        clickItem(activity.effectList, "thumb_meffect_00002");
        int blended = centre(activity);
        assertNotEquals(GREY, blended);
        assertTrue(Color.red(blended) > Color.red(GREY));

        // The item tagged "00001" is expected to clear the blend and show the untouched grey
        // again.
        clickItem(activity.effectList, "thumb_meffect_00001");
        assertEquals(GREY, centre(activity));
    }
}
