/*
 * Relays lifecycle events to the wrapped BaseApplication: callMethods ignores the catch-all pass
 * and, for ON_START, calls onMoveToForeground, first asking the logger for approval when one is
 * given.
 */
package com.teltavik.yqxs.constant;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseApplication_LifecycleAdapter implements GeneratedAdapter {
    final BaseApplication mReceiver;

    BaseApplication_LifecycleAdapter(BaseApplication receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The catch-all pass has no target here, so it ends at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            return;
        }
    }
}
