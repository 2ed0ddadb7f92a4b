package q6;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** GPUImage stand-in: contrast j around mid grey (1 leaves the image). */
public class a extends GPUImageFilter {
    public int i;
    public float j = 1f;

    @Override
    public Bitmap apply(Bitmap image) {
        return applyMatrix(image, scale(j, j, j, 127.5f * (1f - j)));
    }
}
