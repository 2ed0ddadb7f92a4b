package com.valridor.heartglittereffect.activity;

import app.list.GalleryAdapter;

/**
 * Holds the activity only; GalleryAdapter casts to it to apply a tapped frame or sticker.
 */
public class EditImageActivityClickListener implements GalleryAdapter.OnImageClickListener {
    public final EditImageActivity activity;

    public EditImageActivityClickListener(EditImageActivity activity) {
        this.activity = activity;
    }
}
