/*
 * Builds the picker in code, with no layout file: a LinearLayout, horizontal by default, holds one
 * plain View for each entry of colors, each a square of 32 dp. Every swatch gets its own click
 * listener that reports that swatch's colour, then dismisses the dialog.
 */
package app.graphics;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A dialog of colour swatches. A tap on one passes its colour to the activity, which must be a
 * ColorPickerListener, and closes the dialog.
 */
public class ColorPickerDialog {
    /**
     * Passed as dialogId with every pick, so a listener sees 0 from each dialog this builder
     * makes.
     */
    public static final int DIALOG_ID = 0;
    public static final int[] colors = {
        0xFFFFFFFF, 0xFF000000, 0xFFF44336, 0xFFE91E63, 0xFFFF9800,
        0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0, 0xFF795548
    };

    public static class ColorPickerBuilder {
        public Dialog show(final Activity activity) {
            final Dialog dialog = new Dialog(activity);
            LinearLayout swatches = new LinearLayout(activity);
            int size = ImageUtils.dpToPx(activity, 32.0f);
            // Each listener captures its own final copy of color, so a tap on the third swatch
            // reports 0xFFF44336.
            for (final int color : colors) {
                View swatch = new View(activity);
                swatch.setBackgroundColor(color);
                swatch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ColorPickerListener) activity).onColorChanged(DIALOG_ID, color);
                        dialog.dismiss();
                    }
                });
                // Fixed sizes, so ten swatches need 320 dp of width.
                swatches.addView(swatch, new LinearLayout.LayoutParams(size, size));
            }
            dialog.setContentView(swatches);
            dialog.show();
            // The dialog is already showing; the caller may keep it to dismiss it.
            return dialog;
        }
    }
}
