/*
 * Callbacks for a tapped menu item, with its view and index.
 */
package app.menu;

import android.view.View;

public interface OnMenuItemClickListener {
    void onMenuItemClick(View view, int index);

    void onMenuItemLongClick(View view, int index);
}
