// Stand-in for the app store's Play Core library, which no registry here serves. There is no
// store here, so every review request completes unsuccessfully.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new Task<>(false);
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return new Task<>(false);
            }
        };
    }
}
