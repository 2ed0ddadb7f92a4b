package ui.listener;

import com.valridor.heartglittereffect.activity.StartActivity;

import org.json.JSONArray;

import y1.q_2;

/**
 * Holds the activity only; no response callback is overridden in this class.
 */
public class StartJsonListener implements q_2.b_2<JSONArray> {
    public final StartActivity activity;

    public StartJsonListener(StartActivity activity) {
        this.activity = activity;
    }
}
