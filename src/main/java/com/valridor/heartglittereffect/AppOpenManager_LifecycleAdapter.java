/*
 * Routes process lifecycle events to AppOpenManager. callMethods ignores the onAny pass and
 * forwards only ON_START to onStart, and a MethodCallsLogger, when one is present, can stop a
 * repeat call for the same event.
 */
package com.valridor.heartglittereffect;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager manager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The manager has no ON_ANY handler, so the onAny pass has nothing to call.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // The logger approves onStart once per event; without a logger, every ON_START calls it.
            if (hasLogger && !logger.approveCall("onStart", 1)) {
                return;
            }
            this.manager.onStart();
        }
    }
}
