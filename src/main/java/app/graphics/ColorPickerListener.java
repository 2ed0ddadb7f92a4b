package app.graphics;

/**
 * Told of the colour picked in a ColorPickerDialog.
 */
public interface ColorPickerListener {
    void onColorChanged(int dialogId, int color);

    void onSliderTick(int position);
}
