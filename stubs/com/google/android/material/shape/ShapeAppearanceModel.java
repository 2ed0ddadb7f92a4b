package com.google.android.material.shape;

/** Material stand-in: a shape appearance model, the corner size of a shape. */
public class ShapeAppearanceModel {
    public final float cornerSize;

    public ShapeAppearanceModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
