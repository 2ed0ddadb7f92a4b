package ui.listener;

import android.content.Intent;
import android.net.Uri;

import com.valridor.heartglittereffect.activity.EditImageActivity;
import com.valridor.heartglittereffect.activity.ShareImageActivity;

import app.navigation.NavigationHelper;

public class ShareNavigationListener implements NavigationHelper.OnNavigateListener {
    /**
     * Holds the save task, not an activity; the editor is reached through its editActivity.
     */
    public final EditImageActivity.SaveImageTask activity;

    public ShareNavigationListener(EditImageActivity.SaveImageTask task) {
        activity = task;
    }

    @Override
    public void onNavigate() {
        // Opens the share screen with the last saved path as its data URI, then finishes the
        // editor so back does not return to it.
        Intent shareIntent = new Intent().setClass(activity.editActivity, ShareImageActivity.class);
        shareIntent.setData(Uri.parse(activity.editActivity.lastSavedPath));
        activity.editActivity.startActivity(shareIntent);
        activity.editActivity.finish();
    }
}
