package com.google.android.material.bottomsheet;

import s5.g_2;

/** Material stand-in: a bottom sheet's behavior; i is the sheet's shape drawable. */
public class BottomSheetBehavior {
    public g_2 i;
}
