// Stand-in for the app-open ad of the mobile ads SDK, which no registry here serves. There is
// no ad network here: no ad ever loads.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

public abstract class AppOpenAd {
    public static void load(Context context, String adUnitId, AppOpenAdLoadCallback callback) {
        callback.onAdFailedToLoad("no ad for " + adUnitId);
    }

    /**
     * Shows the ad over the activity; onDismissed runs when the user closes it.
     */
    public abstract void show(Activity activity, Runnable onDismissed);

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(String error);
    }
}
