// Stand-in for the app store's Play Core library, which no registry here serves.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
