/*
 * Ties an EditImageActivity to EffectAdapter's effect click listener type; its body defines
 * nothing beyond the constructor.
 */
package ui.listener;

import com.valridor.heartglittereffect.activity.EditImageActivity;

import app.list.EffectAdapter;

public class EditImageAdapterListener implements EffectAdapter.OnEffectClickListener {
    public final EditImageActivity activity;

    public EditImageAdapterListener(EditImageActivity activity) {
        this.activity = activity;
    }
}
