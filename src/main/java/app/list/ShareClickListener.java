/*
 * Opens ShareImageActivity for one saved image, passing the path from SavedImageAdapter.imagePaths
 * at the stored position as the "string" extra. The position is captured when the listener is
 * built, so the list must not shift before the click.
 */
package app.list;

import android.content.Intent;
import android.view.View;

import com.valridor.heartglittereffect.activity.ShareImageActivity;

public class ShareClickListener implements View.OnClickListener {
    public final int position;
    public final SavedImageAdapter host;

    public ShareClickListener(SavedImageAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.host.context, ShareImageActivity.class);
        intent.putExtra("string", SavedImageAdapter.imagePaths.get(this.position));
        this.host.context.startActivity(intent);
    }
}
