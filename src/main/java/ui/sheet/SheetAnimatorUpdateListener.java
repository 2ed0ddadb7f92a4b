package ui.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import s5.g_2;

public class SheetAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetAnimatorUpdateListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    /**
     * The animator must produce float values, or the cast fails. Nothing is forwarded while
     * behavior.i is null.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        g_2 drawable = behavior.i;
        if (drawable != null) {
            drawable.q(value);
        }
    }
}
