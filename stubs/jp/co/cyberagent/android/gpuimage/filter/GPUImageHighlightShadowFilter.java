package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

/**
 * GPUImage stand-in: the shadows value lifts the shadows (0 leaves them), the highlights value
 * keeps the highlights (1 leaves them, lower darkens them).
 */
public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    public float shadows = 0f;
    public float highlights = 1f;

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }

    public void setHighlights(float highlights) {
        this.highlights = highlights;
    }

    @Override
    public Bitmap apply(Bitmap image) {
        // Dark values rise by up to shadows/2 of the range, bright values fall by up to
        // (1 - highlights)/2.
        float lift = shadows / 2f;
        float scale = 1f - lift - (1f - highlights) / 2f;
        return applyMatrix(image, scale(scale, scale, scale, lift * 255f));
    }
}
