// Stand-in for the status bar library cn.ycbjie:ycstatusbarlib, which no registry here serves.
package cn.ycbjie.ycstatusbarlib.bar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StateAppBar {
    /**
     * Lets the content draw under a transparent status bar; with hideStatusBarBackground false
     * the bar keeps a translucent shade.
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : 0x40000000);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
