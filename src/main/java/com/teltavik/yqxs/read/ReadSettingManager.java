/*
 * Each getter reads one key from the private "read_setting" preferences file and falls back to a
 * fixed default. Each setter writes that key with apply(), which updates the in-memory copy at
 * once and writes to disk in the background. The file is looked up through the application context
 * on every call, so this object holds no state of its own. The singleton only gives every caller
 * the same entry point. A key that has never been written always reads as its default, so the
 * getters can be called before any setter.
 */
package com.teltavik.yqxs.read;

import android.content.Context;
import android.content.SharedPreferences;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.constant.BaseApplication;
import com.teltavik.yqxs.constant.Constant;

/**
 * The reader's and the app's settings, kept in SharedPreferences.
 */
public class ReadSettingManager {
    /**
     * Name of the preferences file; renaming it makes every getter return its default, because the
     * stored values stay in the old file.
     */
    private static final String SHARED_READ = "read_setting";
    /**
     * Keys inside the file; renaming a key leaves the old value unread, and the getter falls back
     * to its default.
     */
    private static final String TEXT_SIZE = "text_size";
    private static final String PAGE_MODE = "page_mode";
    private static final String PAGE_STYLE = "page_style";
    private static final String BRIGHTNESS = "brightness";
    private static final String AUTO_BRIGHTNESS = "auto_brightness";
    private static final String NIGHT_MODE = "night_mode";
    private static final String TYPEFACE = "typeface";
    private static final String USE_PINYIN = "use_pinyin";
    private static final String VOLUME_TURN_PAGE = "volume_turn_page";
    private static final String FULL_SCREEN = "full_screen";
    private static final String FAN = "fan";
    private static final String PUSH_SHOW_TIME = "push_show_time";
    private static final String GUIDE_SHOWN = "guide_shown";

    /**
     * Created lazily by getInstance and never replaced.
     */
    private static ReadSettingManager sInstance;

    /**
     * Synchronized so that two threads calling at the same moment get one instance.
     */
    public static synchronized ReadSettingManager getInstance() {
        if (sInstance == null) {
            sInstance = new ReadSettingManager();
        }
        return sInstance;
    }

    /**
     * Fetched again on each call instead of being kept in a field, so it relies on the application
     * context being available whenever a setting is read or written.
     */
    private SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(SHARED_READ, Context.MODE_PRIVATE);
    }

    /**
     * In pixels, within the reading_min_text_size and reading_max_text_size dimensions; the
     * default lies halfway.
     */
    public int getTextSize() {
        Context context = BaseApplication.getContext();
        // getDimension returns pixels as a float, and the cast truncates the fraction.
        int min = (int) context.getResources().getDimension(R.dimen.reading_min_text_size);
        int max = (int) context.getResources().getDimension(R.dimen.reading_max_text_size);
        // The default is computed on every read but is used only while no size is stored. For
        // example, min 31 and max 60 give (31 + 60) / 2 = 45 under integer division.
        return prefs().getInt(TEXT_SIZE, (min + max) / 2);
    }

    public void setTextSize(int textSize) {
        // Stored as given; nothing here clamps it to the min/max dimensions.
        prefs().edit().putInt(TEXT_SIZE, textSize).apply();
    }

    public int getPageMode() {
        return prefs().getInt(PAGE_MODE, PageMode.SIMULATION);
    }

    public void setPageMode(int mode) {
        prefs().edit().putInt(PAGE_MODE, mode).apply();
    }

    public int getPageStyle() {
        return prefs().getInt(PAGE_STYLE, PageStyle.BG_0);
    }

    public void setPageStyle(int style) {
        prefs().edit().putInt(PAGE_STYLE, style).apply();
    }

    /**
     * 0 to 255, the range of the settings dialog's slider.
     */
    public int getBrightness() {
        // Used only while nothing is stored; the default of 100 lies inside the 0 to 255 range.
        return prefs().getInt(BRIGHTNESS, 100);
    }

    public void setBrightness(int brightness) {
        prefs().edit().putInt(BRIGHTNESS, brightness).apply();
    }

    public boolean isBrightnessAuto() {
        // Defaults to true, so a fresh install starts on automatic brightness.
        return prefs().getBoolean(AUTO_BRIGHTNESS, true);
    }

    public void setAutoBrightness(boolean auto) {
        prefs().edit().putBoolean(AUTO_BRIGHTNESS, auto).apply();
    }

    public int getNightMode() {
        return prefs().getInt(NIGHT_MODE, Constant.LIGHT_MODE_LIGHT);
    }

    public void setNightMode(int nightMode) {
        prefs().edit().putInt(NIGHT_MODE, nightMode).apply();
    }

    /**
     * The font's file name without ".ttf"; Constant.FONTTYPE_DEFAULT for the system font.
     */
    public String getTypeface() {
        return prefs().getString(TYPEFACE, Constant.FONTTYPE_DEFAULT);
    }

    public void setTypeface(String typeface) {
        prefs().edit().putString(TYPEFACE, typeface).apply();
    }

    public boolean isUsePinyin() {
        return prefs().getBoolean(USE_PINYIN, true);
    }

    public void setUsePinyin(boolean usePinyin) {
        prefs().edit().putBoolean(USE_PINYIN, usePinyin).apply();
    }

    public boolean isVolumeTurnPage() {
        return prefs().getBoolean(VOLUME_TURN_PAGE, false);
    }

    public void setVolumeTurnPage(boolean volumeTurnPage) {
        prefs().edit().putBoolean(VOLUME_TURN_PAGE, volumeTurnPage).apply();
    }

    public boolean isFullScreen() {
        return prefs().getBoolean(FULL_SCREEN, false);
    }

    public void setFullScreen(boolean fullScreen) {
        prefs().edit().putBoolean(FULL_SCREEN, fullScreen).apply();
    }

    /**
     * Whether texts show in traditional characters.
     */
    public boolean isFan() {
        return prefs().getBoolean(FAN, false);
    }

    public void setFan(boolean fan) {
        prefs().edit().putBoolean(FAN, fan).apply();
    }

    /**
     * When the update dialog was last shown, in milliseconds.
     */
    public long getPushShowTime() {
        // 0 means the dialog has never been shown, so any comparison with the current time treats
        // it as long ago.
        return prefs().getLong(PUSH_SHOW_TIME, 0);
    }

    public void setPushShowTime(long time) {
        prefs().edit().putLong(PUSH_SHOW_TIME, time).apply();
    }

    /**
     * Whether the reader's guide has been shown and tapped away.
     */
    public boolean isGuideShown() {
        // Stays false until setGuideShown(true) is called, so the guide appears on every open
        // until then.
        return prefs().getBoolean(GUIDE_SHOWN, false);
    }

    public void setGuideShown(boolean shown) {
        prefs().edit().putBoolean(GUIDE_SHOWN, shown).apply();
    }
}
