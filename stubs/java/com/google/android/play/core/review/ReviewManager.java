// Stand-in for the app store's Play Core library, which no registry here serves.
package com.google.android.play.core.review;

import com.google.android.play.core.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();
}
