/*
 * Holds the callback that runs when a navigation may go ahead.
 */
package app.navigation;

public class NavigationHelper {
    public interface OnNavigateListener {
        void onNavigate();
    }
}
