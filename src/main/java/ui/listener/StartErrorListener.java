package ui.listener;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valridor.heartglittereffect.activity.StartActivity;

/**
 * Holds the activity; a failed "more apps" request is only logged, so the list stays empty.
 */
public class StartErrorListener implements Response.ErrorListener {
    public final StartActivity activity;

    public StartErrorListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("StartActivity", "More apps not loaded", error);
    }
}
