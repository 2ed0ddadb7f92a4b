package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

/**
 * GPUImage stand-in: j lifts the shadows (0 leaves them), l keeps the highlights (1 leaves them,
 * lower darkens them). i and k are the GL locations of j and l.
 */
public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    public int i;
    public float j = 0f;
    public int k;
    public float l = 1f;

    @Override
    public Bitmap apply(Bitmap image) {
        // Dark values rise by up to j/2 of the range, bright values fall by up to (1 - l)/2.
        float lift = j / 2f;
        float scale = 1f - lift - (1f - l) / 2f;
        return applyMatrix(image, scale(scale, scale, scale, lift * 255f));
    }
}
