/*
 * Builds the effect list's EffectAdapter after the list has been laid out, so the adapter receives
 * the list's measured height along with the asset names and the activity.
 */
package ui.listener;

import android.view.ViewTreeObserver;

import com.valridor.heartglittereffect.activity.EditImageActivity;

import app.list.EffectAdapter;

public class EditImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EditImageActivity activity;

    public EditImageLayoutListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes this run once; otherwise every later layout pass would build
        // and attach a new adapter.
        activity.effectList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.pendingAdapter = new EffectAdapter(
                activity.assetNames,
                activity,
                activity.effectList.getHeight()
        );
        activity.effectList.setAdapter(activity.pendingAdapter);
        // The adapter kept in pendingAdapter gets its click listener only after it has been
        // attached to the list.
        activity.pendingAdapter.effectClickListener = new EditImageAdapterListener(activity);
    }
}
