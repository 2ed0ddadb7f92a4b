/*
 * Binds AppItem entries to rows that show a name and an icon loaded with Glide. Each bind attaches
 * a new AppLinkClickListener for that position, which opens the item's link. The listener passed
 * in is kept in a field so that the click handler can reach the activity through it.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.model.AppItem;
import com.valridor.heartglittereffect.R;
import com.valridor.heartglittereffect.activity.StartActivity;

import java.util.ArrayList;

public class MainAdapter extends RecyclerView.Adapter {
    public StartActivity activity;
    public ArrayList<AppItem> items;
    public OnMainItemClickListener listener;

    public static interface OnMainItemClickListener {}

    public MainAdapter(StartActivity activity, ArrayList<AppItem> arrayList, OnMainItemClickListener onMainItemClickListener) {
        this.activity = activity;
        this.items = arrayList;
        this.listener = onMainItemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MainViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MainViewHolder mainViewHolder = (MainViewHolder) viewHolder;
        mainViewHolder.name.setText(this.items.get(position).name);
        // The selected state is what a TextView with marquee ellipsizing needs before it scrolls
        // its text.
        mainViewHolder.name.setSelected(true);

        // Loads the icon from its URL into the icon view
        Glide.with(this.activity).load(this.items.get(position).icon).into(mainViewHolder.icon);
        // The position is fixed inside the listener. AppLinkClickListener reads
        // StartActivity.appItems rather than this adapter's items list, so the two lists must hold
        // the same entries in the same order.
        mainViewHolder.itemView.setOnClickListener(new AppLinkClickListener(this, position));
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MainViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public MainViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.imgIcon);
            this.name = view.findViewById(R.id.txtName);
        }
    }
}
