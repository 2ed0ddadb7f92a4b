/*
 * Binds each stored path to an item_creation row: a thumbnail decoded from the file at a 300 by
 * 300 target, a ShareClickListener on the thumbnail, a ShareOptionListener for the cycle menu's
 * items and an EmptyCycleMenuListener for its state. Each listener gets the adapter and the row
 * position.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.graphics.ImageUtils;
import com.valridor.heartglittereffect.R;
import com.valridor.heartglittereffect.cyclemenuwidget.CycleMenuWidget;

import java.util.ArrayList;

/**
 * Lists saved image paths. A tap on a thumbnail opens it for sharing; each row's menu shares or
 * deletes it.
 */
public class SavedImageAdapter extends RecyclerView.Adapter {
    // Static, so the row listeners reach the list that the last adapter was given.
    public static ArrayList<String> imagePaths;
    public Context context;

    public SavedImageAdapter(ArrayList<String> imagePaths, Context context) {
        SavedImageAdapter.imagePaths = imagePaths;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Counts the static list, which is the one the newest adapter was given, not necessarily
        // this adapter's.
        return imagePaths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SavedImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_creation, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SavedImageViewHolder holder = (SavedImageViewHolder) viewHolder;
        holder.thumbnail.setImageBitmap(ImageUtils.decodeSampledFile(new int[]{300, 300}, imagePaths.get(position)));
        // The position is fixed when the row is bound. After a change to imagePaths, rows must be
        // rebound through a notify call, or their listeners act on the wrong index.
        holder.thumbnail.setOnClickListener(new ShareClickListener(this, position));
        holder.menu.setOnMenuItemClickListener(new ShareOptionListener(this, position));
        holder.menu.setStateChangeListener(new EmptyCycleMenuListener(this));
    }

    public static class SavedImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public CycleMenuWidget menu;

        public SavedImageViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.ivcreation);
            // Both ids must exist in item_creation; onBindViewHolder uses both views without a
            // null check.
            this.menu = (CycleMenuWidget) view.findViewById(R.id.cycle_menu);
        }
    }
}
