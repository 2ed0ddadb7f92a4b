package ui.listener;

import com.valridor.heartglittereffect.activity.StartActivity;

import y1.q_2;

/**
 * Holds the activity only; no error callback is overridden in this class.
 */
public class StartErrorListener implements q_2.a {
    public final StartActivity activity;

    public StartErrorListener(StartActivity activity) {
        this.activity = activity;
    }
}
