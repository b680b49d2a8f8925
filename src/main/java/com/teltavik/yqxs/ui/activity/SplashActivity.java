package com.teltavik.yqxs.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.constant.BaseApplication;

public class SplashActivity extends AppCompatActivity {

    /**
     * Display time in seconds; createTimer multiplies by 1000, so 1 gives 1000 ms.
     */
    private static final long COUNTER_TIME = 1;
    private CountDownTimer countDownTimer;
    
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StateAppBar.translucentStatusBar(this,true);
        // Create a timer so the SplashActivity will be displayed for a fixed amount of time.
        createTimer(COUNTER_TIME);
    }

    private void createTimer(long seconds) {
        // The tick interval equals the total time, so only onFinish does any work.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // no-op
            }

            @Override
            public void onFinish() {
                Application application = getApplication();
                // If the application is not an instance of BaseApplication,
                // start the MainActivity immediately.
                if (!(application instanceof BaseApplication)) {
                    startMainActivity();
                    return;
                }
                // MainActivity is opened from the callback handed to showAdIfAvailable, so
                // navigation waits until that callback is invoked.
                BaseApplication myApplication = (BaseApplication) application;
                // Show the app open ad.
                myApplication.showAdIfAvailable(
                        SplashActivity.this,
                        () -> startMainActivity());
            }
        };
        countDownTimer.start();
    }

    // Leaving the splash stops the countdown, so the main screen does not open afterwards.
    @Override protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    /** Start the MainActivity. */
    public void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack.
        finish();
    }
}
