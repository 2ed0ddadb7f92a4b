/*
 * Checks the editor's text stickers under Robolectric: typing text in the text layer, styling it
 * with font, colour, alignment and circle choices, and saving it as a StickerView appended to
 * EditImageActivity's static photoLayout. Each test opens the editor on a generated photo through
 * the Screens helpers, then drives buttons and taps. pickColour clicks a swatch in the latest
 * dialog, and typeText runs a whole type-and-save round. A double-tap on a text sticker reopens
 * the layer to edit that sticker in place, and the colour button of a focused text-art sticker
 * recolours its bitmap.
 */
package com.valridor.heartglittereffect;

import static com.valridor.heartglittereffect.Screens.addSticker;
import static com.valridor.heartglittereffect.Screens.clickItem;
import static com.valridor.heartglittereffect.Screens.idle;
import static com.valridor.heartglittereffect.Screens.openEditor;
import static com.valridor.heartglittereffect.Screens.photo;
import static com.valridor.heartglittereffect.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valridor.heartglittereffect.activity.EditImageActivity;

import app.graphics.ColorPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import views.StickerView;

@RunWith(RobolectricTestRunner.class)
public class TextTest {
    /**
     * Takes the latest dialog's content view, treats its first child as the row of swatches and
     * clicks the swatch at index; the tests pair index 2 with ColorPickerDialog.colors[2].
     */
    static void pickColour(int index) {
        ViewGroup swatches = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) swatches.getChildAt(0)).getChildAt(index).performClick();
        idle();
    }

    /**
     * Returns the sticker that the save added, or null when the child count didn't grow. With 3
     * children before and 4 after, it returns child 3, so it relies on the save appending at the
     * end. It also asserts that the layer closes either way.
     */
    static StickerView typeText(EditImageActivity activity, String text) {
        activity.findViewById(R.id.ictext).performClick();
        idle();
        activity.editText.setText(text);
        int before = EditImageActivity.photoLayout.getChildCount();
        activity.findViewById(R.id.save).performClick();
        idle();
        assertEquals(View.GONE, activity.textLayer.getVisibility());
        int after = EditImageActivity.photoLayout.getChildCount();
        return after > before ? (StickerView) EditImageActivity.photoLayout.getChildAt(before) : null;
    }

    @Test
    public void typedTextBecomesAStickerWithItsStyle() throws Exception {
        EditImageActivity activity = openEditor(photo(200, 200, Color.BLUE));
        activity.findViewById(R.id.ictext).performClick();
        idle();
        activity.editText.setText("Hi");
        // The preview follows the edit box at once, with no idle in between.
        assertEquals("Hi", activity.previewText.getText().toString());
        activity.findViewById(R.id.ivchangefont).performClick();
        idle();
        // Three fonts are expected; clickItem picks the row for fonts/f1.ttf.
        assertEquals(3, activity.fontList.getAdapter().getItemCount());
        clickItem(activity.fontList, "fonts/f1.ttf");
        activity.findViewById(R.id.ivchangecolor).performClick();
        idle();
        pickColour(2);
        // One press each must leave the sticker with align 2 and circle 1, as asserted below.
        activity.alignButton.performClick();
        activity.circleButton.performClick();
        activity.findViewById(R.id.save).performClick();
        idle();

        // The saved sticker is the layout's last child.
        StickerView sticker = (StickerView) EditImageActivity.photoLayout.getChildAt(EditImageActivity.photoLayout.getChildCount() - 1);
        assertEquals("Hi", sticker.getText());
        assertEquals("fonts/f1.ttf", sticker.font);
        // The sticker keeps its colour as an upper-case #RRGGBB string. Masking with 0xFFFFFF
        // drops the alpha, so 0xFFFF0000 becomes #FF0000.
        assertEquals(String.format("#%06X", ColorPickerDialog.colors[2] & 0xFFFFFF), sticker.color);
        assertEquals(2, sticker.align);
        assertEquals(1, sticker.circle);
        assertEquals(View.GONE, activity.textLayer.getVisibility());
    }

    @Test
    public void aDoubleTapEditsATextStickerInPlace() throws Exception {
        EditImageActivity activity = openEditor(photo(200, 200, Color.BLUE));
        StickerView sticker = typeText(activity, "Hi");
        int count = EditImageActivity.photoLayout.getChildCount();
        // Both taps land on the centre of the sticker's content; two in a row act as the
        // double-tap that opens the sticker for editing.
        RectF area = sticker.getContentRect();
        tap(activity, area.centerX(), area.centerY());
        tap(activity, area.centerX(), area.centerY());
        assertEquals(View.VISIBLE, activity.textLayer.getVisibility());
        assertEquals("Hi", activity.editText.getText().toString());
        assertTrue(sticker.editing);

        // Back leaves the sticker as it was.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back must end editing and hide the layer.
        assertFalse(sticker.editing);
        assertEquals(View.GONE, activity.textLayer.getVisibility());

        tap(activity, area.centerX(), area.centerY());
        tap(activity, area.centerX(), area.centerY());
        activity.editText.setText("Hello");
        activity.findViewById(R.id.save).performClick();
        idle();
        // Editing in place changes the text but adds no child.
        assertEquals(count, EditImageActivity.photoLayout.getChildCount());
        assertEquals("Hello", sticker.getText());
        assertFalse(sticker.editing);
        // So does the colour button of the focused text sticker.
        tap(activity, area.centerX(), area.centerY());
        tap(activity, sticker.corners[6], sticker.corners[7]);
        assertTrue(sticker.editing);
    }

    @Test
    public void emptyTextAddsNoSticker() throws Exception {
        EditImageActivity activity = openEditor(photo(200, 200, Color.BLUE));
        // Saving an empty string must add no child, so typeText returns null; typeText's own check
        // still requires the layer to close.
        assertEquals(null, typeText(activity, ""));
    }

    @Test
    public void thePickerRecoloursAFocusedTextArtSticker() throws Exception {
        EditImageActivity activity = openEditor(photo(200, 200, Color.BLUE));
        // Adds a text-art sticker through the icabc button, picked by the name thumb_mtext_00001.
        StickerView sticker = addSticker(activity, R.id.icabc, "thumb_mtext_00001");
        RectF area = sticker.getContentRect();
        tap(activity, area.centerX(), area.centerY());
        // The colour button sits on the fourth corner.
        tap(activity, sticker.corners[6], sticker.corners[7]);
        pickColour(2);
        // The centre pixel of the sticker's bitmap must now be the picked colour, so the recolour
        // is applied to the bitmap itself.
        assertEquals(ColorPickerDialog.colors[2], sticker.bitmap.getPixel(sticker.bitmap.getWidth() / 2, sticker.bitmap.getHeight() / 2));
    }
}
