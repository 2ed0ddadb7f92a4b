package ui.listener;

import android.view.View;

import com.valridor.heartglittereffect.R;
import com.valridor.heartglittereffect.activity.ShareImageActivity;

import d3.c_2;
import d3.m_2;

public class ShareImageAdListener extends c_2 {
    public final ShareImageActivity activity;

    public ShareImageAdListener(ShareImageActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Hides both the layout container and the advertisement label; no other callback is overridden
     * here.
     */
    @Override
    public void c(m_2 m) {
        activity.findViewById(R.id.layout).setVisibility(View.GONE);
        activity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
    }
}
