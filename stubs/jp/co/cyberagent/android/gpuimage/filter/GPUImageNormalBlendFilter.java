package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** GPUImage stand-in: the second image drawn over the photo, stretched to its size. */
public class GPUImageNormalBlendFilter extends GPUImageTwoInputFilter {
    @Override
    public Bitmap apply(Bitmap image) {
        Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap != null) {
            new Canvas(out).drawBitmap(bitmap, null, new Rect(0, 0, out.getWidth(), out.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return out;
    }
}
