/*
 * Opens EditImageActivity with StartActivity's cropOutputUri as the intent data. StartActivity is
 * not finished, so it stays on the back stack.
 */
package ui.listener;

import android.content.Intent;

import com.valridor.heartglittereffect.activity.EditImageActivity;
import com.valridor.heartglittereffect.activity.StartActivity;

import app.navigation.NavigationHelper;

public class StartNavigationListener implements NavigationHelper.OnNavigateListener {
    public final StartActivity activity;

    public StartNavigationListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigate() {
        Intent intent = new Intent(activity, EditImageActivity.class);
        intent.setData(activity.cropOutputUri);
        activity.startActivity(intent);
    }
}
