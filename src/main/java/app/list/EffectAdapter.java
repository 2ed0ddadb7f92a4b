/*
 * Shows effect asset thumbnails in a RecyclerView and routes a tap to the editor. onBindViewHolder
 * decodes each asset at the list height and tags the row with the asset name. onClick reads that
 * tag back into the activity's effectName and calls applyFilters. Rows reuse GalleryAdapter's view
 * holder, and this adapter is the click listener of every row.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.graphics.ImageUtils;
import com.valridor.heartglittereffect.R;
import com.valridor.heartglittereffect.activity.EditImageActivity;

import ui.listener.EditImageAdapterListener;

/**
 * Lists effect thumbnails as squares of the list's height. A click blends the effect over the
 * listener's activity photo.
 */
public class EffectAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public String[] effects;
    public Context context;
    /**
     * In pixels, both the side of each square row and the decode target for its thumbnail.
     */
    public int height;

    public EffectAdapter(String[] effects, Context context, int height) {
        this.effects = effects;
        this.context = context;
        this.height = height;
    }

    @Override
    public void onClick(View v) {
        // A click is ignored while no listener is set. A set listener must be an
        // EditImageAdapterListener, or the cast throws.
        OnEffectClickListener onEffectClickListener = this.effectClickListener;
        if (onEffectClickListener != null) {
            EditImageActivity activity = ((EditImageAdapterListener) onEffectClickListener).activity;
            activity.effectName = (String) v.getTag();
            activity.applyFilters();
        }
    }

    /**
     * Has no methods; onClick reaches the activity only through the cast to
     * EditImageAdapterListener.
     */
    public static interface OnEffectClickListener {}

    public OnEffectClickListener effectClickListener = null;

    @Override
    public int getItemCount() {
        return effects.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gallery, viewGroup, false);
        // Square rows: a height of 120 gives 120 by 120 rows.
        inflate.setLayoutParams(new RecyclerView.LayoutParams(height, height));
        inflate.setOnClickListener(this);
        return new GalleryAdapter.GalleryViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GalleryAdapter.GalleryViewHolder holder = (GalleryAdapter.GalleryViewHolder) viewHolder;
        // Decodes on every bind, so a row scrolled back into view is decoded again.
        holder.thumbnail.setImageBitmap(ImageUtils.decodeSampledAsset(context, new int[]{height, height}, effects[i]));
        // onClick reads this tag; an untagged row would set effectName to null.
        holder.itemView.setTag(effects[i]);
    }
}
