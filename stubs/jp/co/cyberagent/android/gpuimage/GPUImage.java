package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage stand-in: an image and its filter; getBitmapWithFilterApplied gives the image with the
 * filter applied.
 */
public class GPUImage {
    public Bitmap image;
    public GPUImageFilter filter = new GPUImageFilter();

    public Bitmap getBitmapWithFilterApplied() {
        return image == null ? null : filter.apply(image);
    }
}
