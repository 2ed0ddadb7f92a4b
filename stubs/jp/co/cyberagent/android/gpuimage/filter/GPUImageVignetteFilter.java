/*
 * The values are fixed at construction, unlike GPUImage's filter, which has setters; the fade is a
 * linear radial gradient, not GPUImage's OpenGL shader.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/**
 * GPUImage stand-in: darkens towards the vignette colour from start to end, as fractions of the
 * distance from the centre to a corner.
 */
public class GPUImageVignetteFilter extends GPUImageFilter {
    public final PointF center;
    public final float[] color;
    public final float start;
    public final float end;

    public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    @Override
    public Bitmap apply(Bitmap image) {
        Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
        float cx = center.x * out.getWidth();
        float cy = center.y * out.getHeight();
        float radius = (float) Math.hypot(out.getWidth() / 2f, out.getHeight() / 2f);
        int edge = Color.rgb((int) (color[0] * 255), (int) (color[1] * 255), (int) (color[2] * 255));
        Paint paint = new Paint();
        paint.setShader(new RadialGradient(cx, cy, radius, new int[]{edge & 0x00FFFFFF, edge & 0x00FFFFFF, edge},
                new float[]{0f, start, Math.max(end, start)}, Shader.TileMode.CLAMP));
        new Canvas(out).drawPaint(paint);
        return out;
    }
}
