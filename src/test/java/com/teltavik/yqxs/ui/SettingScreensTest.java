package com.teltavik.yqxs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.yqxs.AppTestSupport;
import com.teltavik.yqxs.R;
import com.teltavik.yqxs.constant.Constant;
import com.teltavik.yqxs.read.ReadSettingManager;
import com.teltavik.yqxs.server.RemoteRepository;
import com.teltavik.yqxs.ui.activity.FontActivity;
import com.teltavik.yqxs.ui.activity.MoreSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The font screen and the more-settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest extends AppTestSupport {

    private static TextView useButton(RecyclerView fonts, int pos) {
        AppTestSupport.layout(fonts, 480, 1600);
        return fonts.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tv_use);
    }

    @Test
    public void fontOfTheWrongSizeDownloadsAgainAndADownloadedOneIsChosenAtOnce() throws Exception {
        File miaoWu = new File(Constant.FONT_PATH + "fzmw.ttf");
        miaoWu.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(miaoWu)) {
            out.write(new byte[100]);
        }
        FontActivity activity = Robolectric.buildActivity(FontActivity.class).setup().get();
        RecyclerView fonts = activity.findViewById(R.id.rcl_font);
        useButton(fonts, 4).performClick();
        ProgressDialog download = (ProgressDialog) ShadowDialog.getLatestDialog();
        AppTestSupport.idleUntil(() -> "fzmw".equals(ReadSettingManager.getInstance().getTypeface()));
        assertEquals(25697784, miaoWu.length());
        assertEquals(99, download.getProgress());
        AppTestSupport.idleUntil(() -> !download.isShowing()
                && activity.getString(R.string.using).equals(useButton(fonts, 4).getText().toString()));

        useButton(fonts, 0).performClick();
        assertEquals("", ReadSettingManager.getInstance().getTypeface());
        useButton(fonts, 4).performClick();
        assertEquals("fzmw", ReadSettingManager.getInstance().getTypeface());
        assertEquals(download, ShadowDialog.getLatestDialog());

        // A download whose file cannot be written, here inside a plain file, reports failure.
        boolean[] failed = {false};
        RemoteRepository.getInstance().startDownload("https://fonts.example/yqsj/font/fzlb", miaoWu.getPath(),
                "fzlb.ttf", new RemoteRepository.DownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail() {
                        failed[0] = true;
                    }
                }, 13834804);
        AppTestSupport.idleUntil(() -> failed[0]);
    }

    @Test
    public void moreSettingsShowAndClearTheCacheAndKeepTheSwitches() throws Exception {
        MoreSettingActivity start = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        try (FileOutputStream out = new FileOutputStream(new File(start.getCacheDir(), "junk"))) {
            out.write(new byte[300 * 1024]);
        }
        MoreSettingActivity activity = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        TextView size = activity.findViewById(R.id.tv_cache_size);
        assertNotEquals("0 B", size.getText().toString());
        activity.findViewById(R.id.rl_clean).performClick();
        AppTestSupport.idleUntil(() -> "0 B".equals(size.getText().toString()));

        activity.findViewById(R.id.rl_volume).performClick();
        activity.findViewById(R.id.rl_full_screen).performClick();
        activity.findViewById(R.id.rl_fan).performClick();
        assertTrue(((CompoundButton) activity.findViewById(R.id.switch_fan)).isChecked());
        assertTrue(ReadSettingManager.getInstance().isVolumeTurnPage());
        assertTrue(ReadSettingManager.getInstance().isFullScreen());
        assertTrue(ReadSettingManager.getInstance().isFan());
        MoreSettingActivity again = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_volume)).isChecked());
    }
}
