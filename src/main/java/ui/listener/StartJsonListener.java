/*
 * Rebuilds the start screen's app list from a Volley JSON array response. It replaces the contents
 * of the static StartActivity.appItems and then sets a new MainAdapter, with a
 * StartActivityClickListener for the same activity, on the rvapps list.
 */
package ui.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.valridor.heartglittereffect.R;
import com.valridor.heartglittereffect.activity.StartActivity;
import com.valridor.heartglittereffect.activity.StartActivityClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

import app.list.MainAdapter;
import app.model.AppItem;

/**
 * Holds the activity; each {name, icon, link} of the response becomes an app item, listed on the
 * start screen.
 */
public class StartJsonListener implements Response.Listener<JSONArray> {
    public final StartActivity activity;

    public StartJsonListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        // appItems is static and outlives any one response, so clearing it first keeps a second
        // response from adding duplicate entries.
        StartActivity.appItems.clear();
        // An empty array leaves the list empty but still sets a new adapter.
        for (int i = 0; i < response.length(); i++) {
            JSONObject app = response.optJSONObject(i);
            // optString returns a default for a missing key instead of throwing, so a partial
            // entry still becomes an item.
            StartActivity.appItems.add(new AppItem(app.optString("name"), app.optString("icon"), app.optString("link")));
        }
        RecyclerView appList = activity.findViewById(R.id.rvapps);
        appList.setAdapter(new MainAdapter(activity, StartActivity.appItems, new StartActivityClickListener(activity)));
    }
}
