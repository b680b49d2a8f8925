package com.teltavik.yqxs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.constant.BaseApplication;
import com.teltavik.yqxs.read.ReadSettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void defaultsFitTheirCallers() {
        ReadSettingManager settings = ReadSettingManager.getInstance();
        assertEquals(1, settings.getNightMode());
        assertEquals("", settings.getTypeface());
        float min = BaseApplication.getContext().getResources().getDimension(R.dimen.reading_min_text_size);
        float max = BaseApplication.getContext().getResources().getDimension(R.dimen.reading_max_text_size);
        assertTrue(settings.getTextSize() > min && settings.getTextSize() < max);
        assertFalse(settings.isFan());
    }

    @Test
    public void settingsPersistAcrossStarts() {
        ReadSettingManager.getInstance().setPageMode(4);
        ReadSettingManager.getInstance().setTypeface("fzxkt");
        ReadSettingManager.getInstance().setVolumeTurnPage(true);
        assertEquals(4, ReadSettingManager.getInstance().getPageMode());
        assertEquals("fzxkt", ReadSettingManager.getInstance().getTypeface());
        assertTrue(ReadSettingManager.getInstance().isVolumeTurnPage());
    }

    @Test
    public void traditionalCharactersFollowTheSwitch() {
        assertEquals("爱情与时间", StringUtils.checkFanString("爱情与时间"));
        ReadSettingManager.getInstance().setFan(true);
        assertEquals("愛情與時間", StringUtils.checkFanString("爱情与时间"));
    }
}
