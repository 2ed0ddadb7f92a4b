package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

/** GPUImage stand-in: a filter of two images; setBitmap sets the second. */
public class GPUImageTwoInputFilter extends GPUImageFilter {
    public Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
