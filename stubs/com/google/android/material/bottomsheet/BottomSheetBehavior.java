package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

/** Material stand-in: a bottom sheet's behavior and the sheet's shape drawable. */
public class BottomSheetBehavior {
    public MaterialShapeDrawable materialShapeDrawable;
}
