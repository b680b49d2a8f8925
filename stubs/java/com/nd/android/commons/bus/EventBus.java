// Stand-in for the event bus library com.nd.android.commons.bus, which no registry here serves:
// each posted event reaches every registered receiver, on the posting thread.
package com.nd.android.commons.bus;

import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final List<EventReceiver> sReceivers = new ArrayList<>();

    public static synchronized void registerReceiver(EventReceiver receiver) {
        if (!sReceivers.contains(receiver)) {
            sReceivers.add(receiver);
        }
    }

    public static synchronized void unregisterReceiver(EventReceiver receiver) {
        sReceivers.remove(receiver);
    }

    public static void postEvent(String key) {
        postEvent(key, null);
    }

    @SuppressWarnings("unchecked")
    public static void postEvent(String key, Object value) {
        List<EventReceiver> receivers;
        synchronized (EventBus.class) {
            // A receiver may unregister itself while handling the event.
            receivers = new ArrayList<>(sReceivers);
        }
        for (EventReceiver receiver : receivers) {
            receiver.onEvent(key, value);
        }
    }
}
