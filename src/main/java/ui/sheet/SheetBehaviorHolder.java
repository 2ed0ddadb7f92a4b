/*
 * Wraps a BottomSheetBehavior as an m_2; its body defines nothing beyond the constructor.
 */
package ui.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import n5.m_2;

public class SheetBehaviorHolder implements m_2 {
    public final BottomSheetBehavior behavior;

    public SheetBehaviorHolder(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }
}
