// Stand-in for the app store's Play Core library, which no registry here serves: a task that
// is already complete when it is handed out.
package com.google.android.play.core.tasks;

public class Task<T> {
    private final boolean mSuccessful;

    public Task(boolean successful) {
        mSuccessful = successful;
    }

    public boolean isSuccessful() {
        return mSuccessful;
    }

    /**
     * These tasks carry no value, as no review info is ever handed out here.
     */
    public T getResult() {
        return null;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
