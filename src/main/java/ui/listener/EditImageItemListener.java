/*
 * Ties an EditImageActivity to FontAdapter's font click listener type; its body defines nothing
 * beyond the constructor.
 */
package ui.listener;

import com.valridor.heartglittereffect.activity.EditImageActivity;

import app.list.FontAdapter;

public class EditImageItemListener implements FontAdapter.OnFontClickListener {
    public final EditImageActivity activity;

    public EditImageItemListener(EditImageActivity activity) {
        this.activity = activity;
    }
}
