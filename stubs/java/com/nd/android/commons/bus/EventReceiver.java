// Stand-in for the event bus library com.nd.android.commons.bus, which no registry here serves.
package com.nd.android.commons.bus;

public interface EventReceiver<T> {
    void onEvent(String key, T value);
}
