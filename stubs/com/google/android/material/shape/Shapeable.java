package com.google.android.material.shape;

/** Material stand-in: a drawable whose shape can be set. */
public interface Shapeable {
    void setShapeAppearanceModel(ShapeAppearanceModel model);
}
