package q6;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** GPUImage stand-in: a filter of two images; l sets the second. */
public class j_2 extends GPUImageFilter {
    public Bitmap second;

    public void l(Bitmap bitmap) {
        second = bitmap;
    }
}
