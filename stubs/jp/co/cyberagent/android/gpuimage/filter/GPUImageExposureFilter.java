package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

/** GPUImage stand-in: exposure; each colour is multiplied by 2 to the power of the exposure (0 leaves it). */
public class GPUImageExposureFilter extends GPUImageFilter {
    public float exposure = 0f;

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }

    @Override
    public Bitmap apply(Bitmap image) {
        float gain = (float) Math.pow(2, exposure);
        return applyMatrix(image, scale(gain, gain, gain, 0f));
    }
}
