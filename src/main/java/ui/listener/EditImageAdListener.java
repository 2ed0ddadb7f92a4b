package ui.listener;

import android.view.View;

import com.valridor.heartglittereffect.R;
import com.valridor.heartglittereffect.activity.EditImageActivity;

import d3.c_2;
import d3.m_2;

public class EditImageAdListener extends c_2 {
    public final EditImageActivity activity;

    public EditImageAdListener(EditImageActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Hides both the advertisement label and the banner container.
     */
    @Override
    public void c(m_2 m) {
        activity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
        activity.findViewById(R.id.dAdBanner).setVisibility(View.GONE);
    }

    /**
     * Hides only the label; the banner container keeps its current visibility.
     */
    @Override
    public void e() {
        activity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
    }
}
