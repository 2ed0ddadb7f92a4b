package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * GPUImage stand-in (GPUImage renders with OpenGL, which can't run here): a filter that leaves
 * the image as it is. Subclasses change it with plain android.graphics calls.
 */
public class GPUImageFilter {
    public Bitmap apply(Bitmap image) {
        return image;
    }

    /** The image drawn through a colour matrix. */
    public static Bitmap applyMatrix(Bitmap image, ColorMatrix matrix) {
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(image, 0, 0, paint);
        return out;
    }

    /** A matrix that scales red, green and blue and adds an offset (0..255) to each. */
    public static ColorMatrix scale(float r, float g, float b, float offset) {
        return new ColorMatrix(new float[]{
                r, 0, 0, 0, offset,
                0, g, 0, 0, offset,
                0, 0, b, 0, offset,
                0, 0, 0, 1, 0});
    }
}
