package ui.listener;

import android.view.View;

import com.valridor.heartglittereffect.R;
import com.valridor.heartglittereffect.activity.StartActivity;

import d3.c_2;
import d3.m_2;

public class StartAdListener extends c_2 {
    public final StartActivity activity;

    public StartAdListener(StartActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Shows the layout container and hides the dText label; no other callback is overridden here.
     */
    @Override
    public void c(m_2 m) {
        activity.findViewById(R.id.layout).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.dText).setVisibility(View.GONE);
    }
}
