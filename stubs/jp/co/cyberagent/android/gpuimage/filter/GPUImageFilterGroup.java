/*
 * Runs each filter in list order on the CPU; GPUImage renders them with OpenGL.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** GPUImage stand-in: applies its filters one after another. */
public class GPUImageFilterGroup extends GPUImageFilter {
    public final List<GPUImageFilter> filters = new ArrayList<>();

    public void addFilter(GPUImageFilter filter) {
        filters.add(filter);
    }

    @Override
    public Bitmap apply(Bitmap image) {
        for (GPUImageFilter filter : filters) {
            image = filter.apply(image);
        }
        return image;
    }
}
