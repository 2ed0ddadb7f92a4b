package com.google.android.material.shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Material stand-in: a shape drawable, its shape model and stroke (set with a colour list or one
 * colour), and the interpolation of its corners.
 */
public class MaterialShapeDrawable extends Drawable implements Shapeable {
    public ShapeAppearanceModel shapeAppearanceModel;
    public float strokeWidth;
    public int strokeColor;
    public float interpolation = 1f;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setStroke(float width, ColorStateList color) {
        // The list is read once for the current state; unlike Material, later state changes don't
        // recolour the stroke.
        setStroke(width, color == null ? 0 : color.getColorForState(getState(), color.getDefaultColor()));
    }

    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidateSelf();
    }

    public void setInterpolation(float interpolation) {
        this.interpolation = interpolation;
        invalidateSelf();
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        shapeAppearanceModel = model;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = shapeAppearanceModel == null ? 0 : shapeAppearanceModel.cornerSize * interpolation;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        canvas.drawRoundRect(new RectF(getBounds()), radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
