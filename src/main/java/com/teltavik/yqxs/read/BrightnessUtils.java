/*
 * Reads the system-wide brightness and overrides it for one window, converting the setting's
 * integers to the window's 0 to 1 fraction.
 */
package com.teltavik.yqxs.read;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Screen brightness on the 0 to 255 scale of the system setting.
 */
public class BrightnessUtils {

    public static int getScreenBrightness(Activity activity) {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    /**
     * Sets the brightness of this activity's window only.
     */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Clamped to at least 1, so 0 becomes 1/255; 128, for example, becomes about 0.5.
        lp.screenBrightness = Math.max(brightness, 1) / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
