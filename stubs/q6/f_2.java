package q6;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** GPUImage stand-in: exposure; each colour is multiplied by 2 to the power j (0 leaves it). */
public class f_2 extends GPUImageFilter {
    public int i;
    public float j = 0f;

    @Override
    public Bitmap apply(Bitmap image) {
        float gain = (float) Math.pow(2, j);
        return applyMatrix(image, scale(gain, gain, gain, 0f));
    }
}
