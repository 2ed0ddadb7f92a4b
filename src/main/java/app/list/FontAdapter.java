/*
 * Lists font asset paths in a RecyclerView and previews each row in its own typeface. Binding
 * stores the font path as the row view's tag. A single click handler, this adapter, passes that
 * tag to the edit activity's applyTextStyle through the listener, which it casts to
 * EditImageItemListener.
 */
package app.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valridor.heartglittereffect.R;

import ui.listener.EditImageItemListener;

public class FontAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public String[] fonts;
    public Context context;

    public FontAdapter(String[] fonts, Context context) {
        this.fonts = fonts;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the listener is null. A non-null listener of any type other
        // than EditImageItemListener makes the cast throw.
        OnFontClickListener onFontClickListener = this.listener;
        if (onFontClickListener != null) {
            String tag = (String) v.getTag();
            ((EditImageItemListener) onFontClickListener).activity.applyTextStyle("", tag, "");
        }
    }

    public static interface OnFontClickListener {}

    public OnFontClickListener listener = null;

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_font, viewGroup, false);
        FontViewHolder holder = new FontViewHolder(inflate);
        // One adapter instance handles clicks for every row, so the font is identified by the tag
        // set in onBindViewHolder, not by adapter position.
        inflate.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FontViewHolder fontViewHolder = (FontViewHolder) viewHolder;
        fontViewHolder.itemView.setTag(fonts[i]);
        // A typeface is created from assets on every bind, recycled rows included; createFromAsset
        // throws if the asset cannot be turned into a typeface.
        fontViewHolder.fontPreview.setTypeface(Typeface.createFromAsset(this.context.getAssets(), fonts[i]));
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView fontPreview;
        public FontViewHolder(View view) {
            super(view);
            this.fontPreview = view.findViewById(R.id.text);
        }
    }
}
