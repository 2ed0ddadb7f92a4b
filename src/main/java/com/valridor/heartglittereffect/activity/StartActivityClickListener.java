package com.valridor.heartglittereffect.activity;

import app.list.MainAdapter;

/**
 * Holds the activity only; AppLinkClickListener casts to it to open a link.
 */
public class StartActivityClickListener implements MainAdapter.OnMainItemClickListener {
    public final StartActivity activity;

    public StartActivityClickListener(StartActivity activity) {
        this.activity = activity;
    }
}
