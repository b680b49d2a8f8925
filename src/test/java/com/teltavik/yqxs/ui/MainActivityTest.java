/*
 * Starts MainActivity under Robolectric and checks its drawer and toolbar actions: the update
 * prompt, night mode, mail, rating, sharing, pressing back twice to exit, and the tabs' links. The
 * update tests depend on the installed version code. The default build is offered a newer version,
 * while a build with version code 15 is told nothing newer exists. Results are read from started
 * intents, the latest dialog and toast, and ReadSettingManager.
 */
package com.teltavik.yqxs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.teltavik.yqxs.AppTestSupport;
import com.teltavik.yqxs.R;
import com.teltavik.yqxs.read.ReadSettingManager;
import com.teltavik.yqxs.ui.activity.MainActivity;
import com.teltavik.yqxs.ui.dialog.AskDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    /**
     * Builds MainActivity and takes it through its whole start-up.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void newerVersionAsksOnceADayAndYesOpensTheStore() {
        MainActivity main = start();
        // The update prompt appears asynchronously after start-up, as an AskDialog whose title
        // shows the new version's notes.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AskDialog);
        AskDialog dialog = (AskDialog) ShadowDialog.getLatestDialog();
        assertEquals("新增字体下载，修复阅读页翻页问题。",
                ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_yes).performClick();
        // Yes starts the market link for the app's own package.
        assertEquals("market://details?id=com.teltavik.yqxs",
                shadowOf(main).getNextStartedActivity().getData().toString());

        // A manual check within the day asks no more.
        main.findViewById(R.id.ll_update).performClick();
        AppTestSupport.idleUntil(() -> true);
        // The latest dialog is still the first one, so the manual check showed no second prompt.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void manualCheckWithNothingNewerSaysSo() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = pm.getPackageInfo("com.teltavik.yqxs", 0);
        // Raising the installed versionCode to 15 and installing the changed package info makes
        // the app see itself as up to date.
        info.versionCode = 15;
        shadowOf(pm).installPackage(info);
        MainActivity main = start();
        main.findViewById(R.id.ll_update).performClick();
        AppTestSupport.idleUntil(() -> main.getString(R.string.no_new_version).equals(ShadowToast.getTextOfLatestToast()));
        // No dialog at all was shown in this test.
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void drawerActions() {
        MainActivity main = start();
        main.findViewById(R.id.switch_night_mode).performClick();
        // Turning night mode on sets night mode 2 and page style 3, and switches AppCompat's
        // default to its night theme.
        assertEquals(2, ReadSettingManager.getInstance().getNightMode());
        assertEquals(3, ReadSettingManager.getInstance().getPageStyle());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // A new start reads the saved night setting, so the switch now turns it back off, giving
        // night mode 1 and page style 0.
        main = start();
        main.findViewById(R.id.switch_night_mode).performClick();
        assertEquals(1, ReadSettingManager.getInstance().getNightMode());
        assertEquals(0, ReadSettingManager.getInstance().getPageStyle());

        // No mail app here: the mailto intent finds no activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, an intent that no activity handles cannot start. The app then
        // shows a toast: no_email_app for the mail link and score_fail for the rating link.
        main.findViewById(R.id.ll_report).performClick();
        assertEquals(main.getString(R.string.no_email_app), ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.ll_score).performClick();
        assertEquals(main.getString(R.string.score_fail), ShadowToast.getTextOfLatestToast());
        // checkActivities is turned off again so the share chooser can start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        main.findViewById(R.id.ll_share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        // Sharing goes through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        main.findViewById(R.id.ll_read_setting).performClick();
        assertEquals("com.teltavik.yqxs.ui.activity.MoreSettingActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity main = start();
        main.onBackPressed();
        // The first press only shows a toast and keeps the activity open.
        assertEquals(main.getString(R.string.click_again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsShowTheirPagesAndActions() {
        MainActivity main = start();
        main.findViewById(R.id.ll_shelf).performClick();
        // A fresh shelf has no books, so its empty view shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty).getVisibility());
        shadowOf(main).clickMenuItem(R.id.action_search);
        assertEquals("com.teltavik.yqxs.ui.activity.SearchActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The empty shelf's button leads to the store.
        main.findViewById(R.id.btn_find_comic).performClick();
        // Page 1 of the ViewPager is the store tab.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vp_viewpager)).getCurrentItem());
    }
}
