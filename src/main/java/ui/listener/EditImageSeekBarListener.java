/*
 * Drives EditImageActivity's adjustment slider. While the user drags, only the label follows the
 * progress. On release, the progress is stored in the field that adjustType selects, and the
 * filters are applied again.
 */
package ui.listener;

import android.widget.SeekBar;

import com.valridor.heartglittereffect.activity.EditImageActivity;

public class EditImageSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivity activity;

    public EditImageSeekBarListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code arrives with fromUser false, so it does not update the label
        // here.
        if (fromUser) {
            activity.updateSliderLabel(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Values 1 to 7 select exposure, contrast, sharpen, highlight, shadow, temperature or
        // vignette; for example, adjustType 3 with progress 40 sets sharpenValue to 40. Any other
        // value stores nothing, yet the label still updates and the filters still run.
        if (activity.adjustType == 1) activity.exposureValue = seekBar.getProgress();
        else if (activity.adjustType == 2) activity.contrastValue = seekBar.getProgress();
        else if (activity.adjustType == 3) activity.sharpenValue = seekBar.getProgress();
        else if (activity.adjustType == 4) activity.highlightValue = seekBar.getProgress();
        else if (activity.adjustType == 5) activity.shadowValue = seekBar.getProgress();
        else if (activity.adjustType == 6) activity.temperatureValue = seekBar.getProgress();
        else if (activity.adjustType == 7) activity.vignetteValue = seekBar.getProgress();
        activity.updateSliderLabel(seekBar.getProgress());
        // Filters are applied once per release, not on every drag step.
        activity.applyFilters();
    }
}
