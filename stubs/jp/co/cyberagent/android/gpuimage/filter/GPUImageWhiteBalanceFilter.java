package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

/** GPUImage stand-in: 5000 K leaves the image; lower is bluer, higher is warmer. */
public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    public float temperature = 5000f;

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    @Override
    public Bitmap apply(Bitmap image) {
        float warmth = (temperature - 5000f) / 5000f;
        return applyMatrix(image, scale(1f + warmth, 1f, 1f - warmth, 0f));
    }
}
