/*
 * Told when a CycleMenuWidget opens or closes, then of its state.
 */
package app.menu;

import com.valridor.heartglittereffect.cyclemenuwidget.CycleMenuWidget;

public interface OnMenuStateChangeListener {
    void onOpened();

    void onClosed();

    void onStateChanged(CycleMenuWidget.MenuState state);
}
