package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage stand-in: shows its image with the filter applied; requestRender renders it again.
 */
public class GPUImageView extends ImageView {
    public final GPUImage gpuImage = new GPUImage();

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        gpuImage.image = bitmap;
        requestRender();
    }

    /**
     * Unlike GPUImage, setting a filter doesn't re-render; requestRender must follow.
     */
    public void setFilter(GPUImageFilter filter) {
        gpuImage.filter = filter;
    }

    public void requestRender() {
        setImageBitmap(gpuImage.getBitmapWithFilterApplied());
    }

    public GPUImage getGPUImage() {
        return gpuImage;
    }
}
