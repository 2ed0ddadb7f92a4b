package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

/** GPUImage stand-in: contrast around mid grey (1 leaves the image). */
public class GPUImageContrastFilter extends GPUImageFilter {
    public float contrast = 1f;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public Bitmap apply(Bitmap image) {
        return applyMatrix(image, scale(contrast, contrast, contrast, 127.5f * (1f - contrast)));
    }
}
