package s5;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Material stand-in: a shape drawable. f.a is its shape model; u and t set its stroke (with a
 * colour list or one colour), q the interpolation of its corners.
 */
public class g_2 extends Drawable implements n_2 {
    public final b_2 f = new b_2();
    public float strokeWidth;
    public int strokeColor;
    public float interpolation = 1f;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static class b_2 {
        public j_2 a;
    }

    public void u(float width, ColorStateList color) {
        t(width, color == null ? 0 : color.getColorForState(getState(), color.getDefaultColor()));
    }

    public void t(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidateSelf();
    }

    public void q(float interpolation) {
        this.interpolation = interpolation;
        invalidateSelf();
    }

    @Override
    public void setShapeAppearanceModel(j_2 model) {
        f.a = model;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = f.a == null ? 0 : f.a.cornerSize * interpolation;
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
