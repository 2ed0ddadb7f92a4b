package com.valridor.heartglittereffect;

import u0.d_2;
import u0.e_2;
import u0.i_2;
import u0.n_2;

public class AppOpenManager_LifecycleAdapter implements d_2 {
    public final AppOpenManager manager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(i_2 owner,  e_2.a event, boolean onAny, n_2 logger) {
        boolean hasLogger = logger != null;
        // onAny dispatches are ignored; only ON_START reaches the manager.
        if (onAny) {
            return;
        }
        if (event == e_2.a.ON_START) {
            if (hasLogger) {
                // Skip the call if onStart was already delivered for this event
                Integer previous = logger.a.get("onStart");
                // Bit 0 of the stored mask: 0 becomes 1 and onStart runs; 1 returns without
                // calling it. Without a logger, every ON_START calls onStart.
                int mask = previous != null ? previous : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                logger.a.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.manager.onStart();
        }
    }
}
