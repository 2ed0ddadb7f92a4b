package com.google.android.material.button;

import android.content.Context;
import android.widget.Button;

/** Material stand-in (the served build lacks the members the project calls): a plain button. */
public class MaterialButton extends Button {
    public MaterialButton(Context context) {
        super(context);
    }
}
