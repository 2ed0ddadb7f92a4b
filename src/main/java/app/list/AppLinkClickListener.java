/*
 * Opens the link of a tapped entry. onClick takes the StartActivity.appItems entry at the stored
 * position and starts an ACTION_VIEW intent for its link through the activity held by the
 * adapter's listener. That listener is cast to StartActivityClickListener.
 */
package app.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valridor.heartglittereffect.activity.StartActivity;
import com.valridor.heartglittereffect.activity.StartActivityClickListener;

public class AppLinkClickListener implements View.OnClickListener {
    public final int position;
    public final MainAdapter adapter;

    public AppLinkClickListener(MainAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MainAdapter.OnMainItemClickListener listener = adapter.listener;
        int position = this.position;
        StartActivityClickListener clickListener = (StartActivityClickListener) listener;
        try {
            // A bad index, an unparsable link or no app to handle the link all land in the catch
            // below, which only prints the stack trace.
            Uri uri = Uri.parse(StartActivity.appItems.get(position).link);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            clickListener.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
