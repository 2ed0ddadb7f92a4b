/*
 * Robolectric tests of the photo editor screen: the photo opens in a square with the first frame,
 * an undecodable file shows a toast, a tapped frame is applied, and stickers and the photo respond
 * to gestures. Stickers are added and touched through the Screens helpers, which dispatch events
 * through the activity at photo-area coordinates. Hit-testing therefore runs through the
 * activity's own touch handling. Sticker checks read the content rectangle and the corners array,
 * whose even and odd entries hold the x and y of the delete, flip and resize buttons in that
 * order.
 */
package com.valridor.heartglittereffect;

import static com.valridor.heartglittereffect.Screens.addSticker;
import static com.valridor.heartglittereffect.Screens.clickItem;
import static com.valridor.heartglittereffect.Screens.drag;
import static com.valridor.heartglittereffect.Screens.idle;
import static com.valridor.heartglittereffect.Screens.openEditor;
import static com.valridor.heartglittereffect.Screens.photo;
import static com.valridor.heartglittereffect.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.valridor.heartglittereffect.activity.EditImageActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import views.StickerView;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Returns the bitmap behind an ImageView, assuming its drawable is a BitmapDrawable.
     */
    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void opensThePhotoInASquareWithTheFirstFrame() throws Exception {
        EditImageActivity activity = openEditor(photo(200, 100, Color.BLUE));
        // Reads the decoded bitmap itself, so pixel (10, 10) checks the photo's content, not the
        // layout.
        assertEquals(Color.BLUE, shown(activity.photoView).getPixel(10, 10));
        // photoLayout is a static field. It is expected to be a square of screenSize on each side
        // even though this photo is twice as wide as it is tall.
        assertEquals(activity.screenSize, EditImageActivity.photoLayout.getWidth());
        assertEquals(activity.screenSize, EditImageActivity.photoLayout.getHeight());
        // The first frame is pink at its border, clear in the middle.
        Bitmap frame = shown(activity.frameView);
        // Pixel (2, 2) sits on the frame's border.
        assertEquals(0xFFFF69B4, frame.getPixel(2, 2));
        assertEquals(0, Color.alpha(frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2)));
    }

    @Test
    public void anUndecodableFileShowsTheToastAndNoControls() throws Exception {
        File notAnImage = File.createTempFile("photo", ".png");
        // Three bytes under a .png name, so the file exists but cannot be decoded.
        Files.write(notAnImage.toPath(), new byte[]{1, 2, 3});
        EditImageActivity activity = openEditor(notAnImage);
        assertEquals("Couldn't handle this image, It has large size!", ShadowToast.getTextOfLatestToast());
        // With no photo view and no listener on the frame button, the failure path stops before
        // the editing views are built.
        assertNull(activity.photoView);
        assertFalse(activity.findViewById(R.id.icframe).hasOnClickListeners());
        // A touch still reaches the screen, and back leaves it.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The test only needs the touch above not to throw; back is then expected to finish the
        // activity.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFrameTapAppliesThatFrame() throws Exception {
        EditImageActivity activity = openEditor(photo(200, 200, Color.BLUE));
        activity.findViewById(R.id.icframe).performClick();
        idle();
        // The second frame's border colour differs from the first frame's pink, so this pixel
        // shows the switch.
        clickItem(activity.selectList, "thumb_mframe_00002");
        assertEquals(0xFFFFD700, shown(activity.frameView).getPixel(2, 2));
    }

    @Test
    public void aStickerMovesResizesFlipsAndIsDeleted() throws Exception {
        EditImageActivity activity = openEditor(photo(200, 200, Color.BLUE));
        // addSticker opens the snap tool, taps the tagged item and returns the one view it added
        // to photoLayout.
        StickerView sticker = addSticker(activity, R.id.icsnap, "thumb_msticker_00002");
        RectF start = sticker.getContentRect();
        // A new sticker is expected to be half the square's width and centred; the 0.5 px
        // tolerance allows for float rounding.
        assertEquals(activity.screenSize / 2f, start.width(), 0.5f);
        assertEquals(activity.screenSize / 2f, start.centerX(), 0.5f);

        // A tap focuses it; a drag inside it moves it.
        tap(activity, start.centerX(), start.centerY());
        // Focus is read through isFocusable.
        assertTrue(sticker.isFocusable());
        // Dragging from the centre by (20, 10) should shift left and top by exactly that much, and
        // the sticker keeps its focus.
        drag(activity, start.centerX(), start.centerY(), start.centerX() + 20, start.centerY() + 10);
        RectF moved = sticker.getContentRect();
        assertEquals(start.left + 20, moved.left, 0.5f);
        assertEquals(start.top + 10, moved.top, 0.5f);
        assertTrue(sticker.isFocusable());

        // Dragging the resize button (third corner) halfway to the centre halves it.
        drag(activity, sticker.corners[4], sticker.corners[5],
                (sticker.corners[4] + moved.centerX()) / 2, (sticker.corners[5] + moved.centerY()) / 2);
        // The resize handle starts at corners 4 and 5. Dragging it to the midpoint between itself
        // and the centre halves its distance from the centre, so the width halves (a 200 px wide
        // sticker becomes 100) while the centre stays put, within 1 px.
        assertEquals(moved.width() / 2, sticker.getContentRect().width(), 1f);
        assertEquals(moved.centerX(), sticker.getContentRect().centerX(), 1f);

        // The triangle's right angle is bottom left; the flip button (second corner) mirrors it.
        Bitmap before = sticker.bitmap;
        // Sampled 2 or 3 px inside the edges: before the flip, bottom left is opaque and top right
        // is clear.
        assertTrue(Color.alpha(before.getPixel(2, before.getHeight() - 3)) > 0);
        assertEquals(0, Color.alpha(before.getPixel(before.getWidth() - 3, 2)));
        // sticker.bitmap is read afresh after the tap; a horizontal mirror leaves top left clear
        // and bottom right opaque.
        tap(activity, sticker.corners[2], sticker.corners[3]);
        assertEquals(0, Color.alpha(sticker.bitmap.getPixel(2, 2)));
        assertTrue(Color.alpha(sticker.bitmap.getPixel(sticker.bitmap.getWidth() - 3, sticker.bitmap.getHeight() - 3)) > 0);

        // The delete button (first corner) removes it.
        tap(activity, sticker.corners[0], sticker.corners[1]);
        // indexOfChild returns -1 once the view has left photoLayout.
        assertEquals(-1, EditImageActivity.photoLayout.indexOfChild(sticker));
    }

    @Test
    public void theTopStickerUnderATapTakesTheFocusAlone() throws Exception {
        EditImageActivity activity = openEditor(photo(200, 200, Color.BLUE));
        StickerView first = addSticker(activity, R.id.icsnap, "thumb_msticker_00001");
        StickerView second = addSticker(activity, R.id.icsnap, "thumb_msticker_00002");
        StickerView third = addSticker(activity, R.id.icsnap, "thumb_snap_00001");
        // All three start centred, one over another.
        RectF area = third.getContentRect();
        // The tap at the shared centre hits all three stickers; only the last added, the top one,
        // is expected to gain focus.
        tap(activity, area.centerX(), area.centerY());
        assertTrue(third.isFocusable());
        assertFalse(second.isFocusable());
        assertFalse(first.isFocusable());

        // The third sticker moves 100 px right, so a point 20 px inside the old left edge is no
        // longer on it. The tap there focuses the second sticker, now topmost at that point, and
        // takes focus from the third.
        drag(activity, area.centerX(), area.centerY(), area.centerX() + 100, area.centerY());
        tap(activity, area.left + 20, area.bottom - 20);
        assertTrue(second.isFocusable());
        assertFalse(third.isFocusable());
        assertFalse(first.isFocusable());

        // A tap beside every sticker takes the focus away.
        tap(activity, 3, 3);
        // (3, 3) is outside every sticker, since each sits centred and half the square wide.
        assertFalse(second.isFocusable());
    }

    @Test
    public void oneFingerPansAndTwoFingersZoomThePhoto() throws Exception {
        EditImageActivity activity = openEditor(photo(200, 200, Color.BLUE));
        // With no sticker under it, dragging from (20, 20) to (50, 60) pans the photo by the
        // difference, 30 and 40.
        drag(activity, 20, 20, 50, 60);
        assertEquals(30f, activity.photoView.getTranslationX(), 0.5f);
        assertEquals(40f, activity.photoView.getTranslationY(), 0.5f);

        // Two pointers with ids 0 and 1 at (100, 100) and (100, 140), 40 px apart.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = 100;
            at[i].y = 100 + 40 * i;
        }
        // ACTION_POINTER_DOWN with pointer index 1 shifted into the index bits (1 << 8) marks the
        // second finger going down.
        touch2(activity, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), ids, at);
        // Moving the second finger to y = 180 makes the gap 80, twice the starting 40, so the
        // scale is expected to reach 2.
        at[1].y = 180;
        touch2(activity, MotionEvent.ACTION_MOVE, ids, at);
        assertEquals(2f, activity.photoView.getScaleX(), 0.01f);
    }

    static void touch2(EditImageActivity activity, int action, MotionEvent.PointerProperties[] ids,
            MotionEvent.PointerCoords[] at) {
        // Builds a two-pointer event with zero meta and button state and precision 1, and sends it
        // straight to photoView rather than through the activity.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
        activity.photoView.dispatchTouchEvent(event);
    }
}
