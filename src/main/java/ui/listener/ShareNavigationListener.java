/*
 * Moves from the editor to the share screen. It opens ShareImageActivity with the editor's
 * lastSavedPath as the intent data, then finishes the editor so that going back does not return to
 * it.
 */
package ui.listener;

import android.content.Intent;
import android.net.Uri;

import com.valridor.heartglittereffect.activity.EditImageActivity;
import com.valridor.heartglittereffect.activity.ShareImageActivity;

import app.navigation.NavigationHelper;

public class ShareNavigationListener implements NavigationHelper.OnNavigateListener {
    /**
     * The editor is reached through the save task's editActivity.
     */
    public final EditImageActivity.SaveImageTask task;

    public ShareNavigationListener(EditImageActivity.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onNavigate() {
        Intent shareIntent = new Intent().setClass(task.editActivity, ShareImageActivity.class);
        // Uri.parse throws on null, so lastSavedPath must be set before this runs.
        shareIntent.setData(Uri.parse(task.editActivity.lastSavedPath));
        task.editActivity.startActivity(shareIntent);
        task.editActivity.finish();
    }
}
