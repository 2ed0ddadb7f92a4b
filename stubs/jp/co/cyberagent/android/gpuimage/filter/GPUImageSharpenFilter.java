/*
 * Sharpens each pixel on the CPU from its four neighbours, clamped at the border; GPUImage does
 * this in an OpenGL shader.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

/** GPUImage stand-in: sharpen by the sharpness (0 leaves the image), a 3x3 convolution. */
public class GPUImageSharpenFilter extends GPUImageFilter {
    public float sharpness = 0f;

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    public Bitmap apply(Bitmap image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        image.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = in[y * w + x];
                int[] n = {in[y * w + Math.max(x - 1, 0)], in[y * w + Math.min(x + 1, w - 1)],
                        in[Math.max(y - 1, 0) * w + x], in[Math.min(y + 1, h - 1) * w + x]};
                int pixel = c & 0xFF000000;
                for (int shift = 0; shift < 24; shift += 8) {
                    float sum = (1 + 4 * sharpness) * ((c >> shift) & 0xFF);
                    for (int m : n) {
                        sum -= sharpness * ((m >> shift) & 0xFF);
                    }
                    pixel |= Math.max(0, Math.min(255, Math.round(sum))) << shift;
                }
                out[y * w + x] = pixel;
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
