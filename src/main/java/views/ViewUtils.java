package views;

import android.app.Activity;
import android.view.View;

import app.navigation.NavigationHelper;

public class ViewUtils {
    public static final ViewUtils instance = new ViewUtils();

    public static ViewUtils getInstance() {
        return instance;
    }

    public static int getScreenX(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }

    public static int getScreenY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * A loaded interstitial would be shown first, with navigation when it closes; the ad service
     * loads none, so navigation runs at once.
     */
    public void show(Activity activity, NavigationHelper.OnNavigateListener listener) {
        listener.onNavigate();
    }
}
