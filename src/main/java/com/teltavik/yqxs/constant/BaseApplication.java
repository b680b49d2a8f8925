/*
 * Keeps a static application context for code that has none, applies the stored night mode before
 * any screen is built, and manages a single app-open ad. Every time the process comes to the
 * foreground, loadAd is triggered. The two fields isLoadingAd and mAppOpenAd together allow at
 * most one load in flight and one ad in hand. showAdIfAvailable takes the held ad out before
 * showing it, then starts the next load from the show callback, so each loaded ad is handed out at
 * most once.
 */
package com.teltavik.yqxs.constant;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.teltavik.yqxs.BuildConfig;
import com.teltavik.yqxs.read.ReadSettingManager;

/**
 * Holds the application context, and the app-open ad shown when the app starts or comes back.
 */
public class BaseApplication extends Application implements LifecycleObserver {
    /**
     * Set in onCreate and null before it, so nothing may read the context earlier.
     */
    private static Context sContext;
    private AppOpenAd mAppOpenAd;
    private boolean isLoadingAd;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        // The night mode the user chose in the drawer holds from the start.
        AppCompatDelegate.setDefaultNightMode(ReadSettingManager.getInstance().getNightMode()
                == Constant.LIGHT_MODE_NO_LIGHT ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        // BaseApplication_LifecycleAdapter delivers ON_START of the process to onMoveToForeground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onMoveToForeground() {
        loadAd();
    }

    private void loadAd() {
        // Returns early while a request is running or an ad is waiting, so repeated foregrounding
        // never stacks requests.
        if (isLoadingAd || mAppOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(this, BuildConfig.START_AD, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                isLoadingAd = false;
                mAppOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(String error) {
                // A failure only clears the flag, so the next foreground event or show call tries
                // again.
                isLoadingAd = false;
            }
        });
    }

    /**
     * Shows the loaded ad and calls back when the user closes it; without one calls back at once.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        if (mAppOpenAd == null) {
            listener.onShowAdComplete();
            loadAd();
            return;
        }
        AppOpenAd ad = mAppOpenAd;
        // Taken out before show, so a second call during the show finds no ad and calls its
        // listener at once.
        mAppOpenAd = null;
        ad.show(activity, () -> {
            listener.onShowAdComplete();
            loadAd();
        });
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }
}
