package app.list;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppItem;
import com.valridor.heartglittereffect.R;
import com.valridor.heartglittereffect.activity.StartActivity;

import java.io.InputStream;
import java.util.ArrayList;

import k2.k_2;

import u2.j_2;

/**
 * Shows app items with their name and icon. Tapping a row opens that item's link.
 */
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
        // A marquee-ellipsized TextView only scrolls while selected.
        mainViewHolder.name.setSelected(true);

        // Builds an image request for the icon and binds it to the icon view
        a2.i_2 requestManager = j_2.j.b(this.activity);
        String icon = this.items.get(position).icon;
        k_2 streamLoader = a2.e_2.b(String.class, InputStream.class, requestManager.a);
        k_2 fileDescriptorLoader = a2.e_2.b(String.class, ParcelFileDescriptor.class, requestManager.a);
        // The icon is requested with a String model. At least one of the stream or file-descriptor
        // loaders must be registered, or the bind throws.
        if (streamLoader == null && fileDescriptorLoader == null) {
            throw new IllegalArgumentException("Unknown type " + String.valueOf(String.class)
                    + ". You must provide a Model of a type for which there is a registered ModelLoader, if you are using a custom model, you must first call Glide#register with a ModelLoaderFactory for your custom model class");
        }
        Class modelClass = String.class;
        a2.i_2.a options = requestManager.e;
        a2.b_2 request = new a2.b_2<>(modelClass, streamLoader, fileDescriptorLoader, requestManager.a, requestManager.d, requestManager.c, requestManager.b, options);
        request.l = icon;
        request.n = true;
        ImageView iconView = mainViewHolder.icon;
        b3.h_2.a();
        // A null icon view throws before any target is built.
        if (iconView == null) {
            throw new IllegalArgumentException("You must pass in a non null View");
        }
        // The scale type picks the transform: CENTER_CROP calls g() and the FIT_* types call h().
        // Other types, or a request with w set, get neither.
        if (!request.w && iconView.getScaleType() != null) {
            switch (iconView.getScaleType()) {
                case CENTER_CROP:
                    request.g();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    request.h();
                    break;
                default:
                    break;
            }
        }
        // The target follows the transcode class. The tests run in this order: p2.b_2 subtypes,
        // exactly Bitmap, then any Drawable. Any other class throws.
        Class transcodeClass = request.h;
        z2.e_2 target;
        if (p2.b_2.class.isAssignableFrom(transcodeClass)) {
            target = new z2.d_2(iconView);
        } else if (Bitmap.class.equals(transcodeClass)) {
            target = new z2.b_2(iconView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new z2.c_2(iconView);
        }
        request.b(target);
        // A new listener holding the bound position replaces the old one on every bind.
        mainViewHolder.itemView.setOnClickListener(new AppLinkClickListener(this, position));
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public MainViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.imgIcon);
            this.name = (TextView) view.findViewById(R.id.txtName);
        }
    }
}
