package q6;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** GPUImage stand-in: the second image drawn over the photo, stretched to its size. */
public class h_2 extends j_2 {
    @Override
    public Bitmap apply(Bitmap image) {
        Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
        if (second != null) {
            new Canvas(out).drawBitmap(second, null, new Rect(0, 0, out.getWidth(), out.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return out;
    }
}
