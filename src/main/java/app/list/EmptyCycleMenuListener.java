/*
 * Menu state listener whose three callbacks all do nothing; the constructor ignores the adapter it
 * is given.
 */
package app.list;

import com.valridor.heartglittereffect.cyclemenuwidget.CycleMenuWidget;

import app.menu.OnMenuStateChangeListener;

public class EmptyCycleMenuListener implements OnMenuStateChangeListener {

    public EmptyCycleMenuListener(SavedImageAdapter host) {
    }

    @Override
    public void onOpened() {}
    @Override
    public void onClosed() {}
    @Override
    public void onStateChanged(CycleMenuWidget.MenuState state) {}
}
