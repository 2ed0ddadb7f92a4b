/*
 * Shows asset images as thumbnails and, on tap, adds the chosen asset to the edit screen. The tag
 * set at bind time holds the asset path, and onClick branches on markers found in it. "mframe_"
 * sets the frame image, while "msticker_", "mtext_" and "snap_" each add a StickerView over the
 * photo. That sticker is scaled so its longer side is half the activity's screenSize. Nothing
 * happens while the listener is null or while the activity's text layer or change container is not
 * GONE.
 */
package app.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.graphics.ImageUtils;
import views.StickerView;
import com.valridor.heartglittereffect.R;
import com.valridor.heartglittereffect.activity.EditImageActivity;
import com.valridor.heartglittereffect.activity.EditImageActivityClickListener;

public class GalleryAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Asset paths, one per row; the array length is the item count.
     */
    public String[] images;
    public Context context;

    public GalleryAdapter(String[] images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        OnImageClickListener onImageClickListener = this.listener;
        if (onImageClickListener != null) {

            // The tag is the asset path stored in onBindViewHolder.
            String tag = (String)v.getTag();
            EditImageActivityClickListener editImageActivityClickListener = (EditImageActivityClickListener) onImageClickListener;
            // Both the text layer and the change container must be GONE. Either one being VISIBLE
            // or INVISIBLE blocks any addition.
            if (editImageActivityClickListener.activity.textLayer.getVisibility() == View.GONE)
            {
                if (editImageActivityClickListener.activity.changeContainer.getVisibility() == View.GONE) {
                    // The tag prefix decides whether a frame, a sticker or a text sticker is added
                    if (tag.contains("mframe_")) {
                        // The markers are checked in this order, so a tag containing more than one
                        // of them takes the first branch that matches.
                        EditImageActivity activity = editImageActivityClickListener.activity;

                        // String.replace removes every occurrence of "thumb_", so the decoded path
                        // is the tag without that marker. The int pair is the size passed to
                        // decodeSampledAsset.
                        activity.frameView.setImageBitmap(ImageUtils.decodeSampledAsset(activity, new int[]{1440, 1440}, tag.replace("thumb_", "")));

                    } else if (tag.contains("msticker_")) {
                        EditImageActivity activity = editImageActivityClickListener.activity;

                        // Built with false, while the mtext_ branch passes true.
                        StickerView stickerView = new StickerView(activity, false);

                        // The vertical rules align the sticker's top and bottom with R.id.image.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
                        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);

                        // The sticker view is added to the static photoLayout before its bitmap is
                        // set below.
                        EditImageActivity.photoLayout.addView(stickerView, layoutParams);

                        Bitmap original = ImageUtils.decodeSampledAsset(activity, new int[]{512, 512}, tag.replace("thumb_", ""));
                        int width = original.getWidth();
                        int height = original.getHeight();
                        int newHeight;
                        int newWidth;
                        // Example: with screenSize 1080, ss is 540. A 512×256 decode is wide, so
                        // the width becomes 540 and the height 256*540/512 = 270. A 300×600 decode
                        // is tall, so the height becomes 540 and the width 270.
                        int ss = activity.screenSize / 2;
                        if (width >= height) {
                            newWidth = ss;
                            // Multiplying before dividing keeps precision; the integer division
                            // still truncates, so an odd ratio loses a fraction of a pixel.
                            newHeight = (original.getHeight() * newWidth) / original.getWidth();
                        } else {
                            newHeight = ss;
                            newWidth = (original.getWidth() * newHeight) / original.getHeight();
                        }

                        Bitmap resized = ImageUtils.resizeBitmap(original, newWidth, newHeight);

                        stickerView.setBitmap(resized, true);
                        // The sticker keeps the asset path as its tag.
                        stickerView.setTag(tag);

                    } else if (tag.contains("mtext_")) {
                        EditImageActivity activity = editImageActivityClickListener.activity;

                        StickerView stickerView = new StickerView(activity, true);

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
                        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);

                        EditImageActivity.photoLayout.addView(stickerView, layoutParams);

                        // Same steps as the msticker_ branch, except that the view is built with
                        // true and the decode size is 720 by 720.
                        Bitmap original = ImageUtils.decodeSampledAsset(activity, new int[]{720, 720}, tag.replace("thumb_", ""));
                        int width = original.getWidth();
                        int height = original.getHeight();
                        int newHeight;
                        int newWidth;
                        int ss = activity.screenSize / 2;
                        if (width >= height) {
                            newWidth = ss;
                            newHeight = (original.getHeight() * newWidth) / original.getWidth();
                        } else {
                            newHeight = ss;
                            newWidth = (original.getWidth() * newHeight) / original.getHeight();
                        }

                        Bitmap resized = ImageUtils.resizeBitmap(original, newWidth, newHeight);

                        stickerView.setBitmap(resized, true);
                        stickerView.setTag(tag);

                    } else if (tag.contains("snap_")) {
                        EditImageActivity activity = editImageActivityClickListener.activity;

                        StickerView stickerView = new StickerView(activity, false);

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
                        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);

                        EditImageActivity.photoLayout.addView(stickerView, layoutParams);

                        // Unlike the other branches, the tag is decoded as it is, with no "thumb_"
                        // removal.
                        Bitmap original = ImageUtils.decodeSampledAsset(activity, new int[]{512, 512}, tag);
                        int width = original.getWidth();
                        int height = original.getHeight();
                        int newHeight;
                        int newWidth;
                        int ss = activity.screenSize / 2;
                        if (width >= height) {
                            newWidth = ss;
                            newHeight = (original.getHeight() * newWidth) / original.getWidth();
                        } else {
                            newHeight = ss;
                            newWidth = (original.getWidth() * newHeight) / original.getHeight();
                        }

                        Bitmap resized = ImageUtils.resizeBitmap(original, newWidth, newHeight);

                        stickerView.setBitmap(resized, true);
                        stickerView.setTag(tag);

                    }
                }
            }
        }
    }

    public static interface OnImageClickListener {}

    public OnImageClickListener listener = null;

    @Override
    public int getItemCount() {
        return images.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gallery, viewGroup, false);
        GalleryViewHolder holder = new GalleryViewHolder(inflate);
        // One adapter instance handles clicks for every row; the tag identifies which asset was
        // tapped.
        inflate.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GalleryViewHolder holder = (GalleryViewHolder) viewHolder;
        // The thumbnail is decoded synchronously on each bind, with 200 by 200 as the requested
        // size.
        holder.thumbnail.setImageBitmap(ImageUtils.decodeSampledAsset(context, new int[]{200, 200}, images[i]));
        holder.itemView.setTag(images[i]);
    }

    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public GalleryViewHolder(View view) {
            super(view);

            this.thumbnail = view.findViewById(R.id.item_sticker);
        }
    }
}
