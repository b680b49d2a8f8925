/*
 * Settings screen that mirrors three reading flags (volume-key page turning, full screen and
 * isFan) from ReadSettingManager, writes each back when its row is tapped, and shows and clears
 * the cache size. initData copies the stored values into the fields and switches. Each row's click
 * listener then flips its field, updates the switch and saves through the manager. Cache clearing
 * runs on a worker thread behind a progress dialog, then returns to the UI thread to close the
 * dialog and read the size again.
 */
package com.teltavik.yqxs.ui.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.bumptech.glide.Glide;
import com.teltavik.yqxs.R;
import com.teltavik.yqxs.databinding.ActivityMoreSettingBinding;
import com.teltavik.yqxs.read.ReadSettingManager;
import com.teltavik.yqxs.utils.DataCleanManager;

/**
 * 介绍：更多设置页面
 */

public class MoreSettingActivity extends BaseSActivity {

    /**
     * Set by getLayoutRes. Every other method reaches its views through it, so getLayoutRes must
     * run before them.
     */
    ActivityMoreSettingBinding binding;
    /**
     * This and the two flags below are local copies of stored settings. The click listeners flip
     * them and then save, so initData must load them before any click.
     */
    private boolean isFullScreen;//是否全面屏
    /**
     * Created lazily by showProgress and set back to null by closeProgress, so each cache clean
     * builds a fresh dialog.
     */
    private ProgressDialog dialog;
    private boolean isVolumeTurnPage;///是否音量键翻页
    private boolean isFan;//是否开启繁体
    private ReadSettingManager mSettingManager;

    @Override
    public View getLayoutRes() {
         binding = ActivityMoreSettingBinding.inflate(getLayoutInflater());
         return binding.getRoot();
    }

    @Override
    protected void initData() {
        mSettingManager = ReadSettingManager.getInstance();
        isVolumeTurnPage = mSettingManager.isVolumeTurnPage();
        isFullScreen = mSettingManager.isFullScreen();
        isFan = mSettingManager.isFan();
        //设置初始化的属性
        binding.switchVolume.setChecked(isVolumeTurnPage);
        binding.switchFullScreen.setChecked(isFullScreen);
        binding.switchFan.setChecked(isFan);
        // If reading the cache size fails, the trace is only logged and the label keeps whatever
        // text it already had.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            binding.tvCacheSize.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initView() {
        binding.toolBar.setTitle(getResources().getString(R.string.more_setting));
        binding.toolBar.setTitleTextColor(getResources().getColor(R.color.white_no_dark));
        setSupportActionBar(binding.toolBar);
        binding.toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        binding.toolBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initListener() {
        binding.rlClean.setOnClickListener(v ->
                {
                    showProgress("正在清理缓存...",false);
                    // Glide's disk-cache clear must not run on the main thread, so both clears run
                    // on this worker thread and the UI work is posted back with runOnUiThread.
                    new Thread(() -> {
                        Glide.get(MoreSettingActivity.this).clearDiskCache();//清理缓存
                        DataCleanManager.clearAllCache(MoreSettingActivity.this);
                        runOnUiThread(() -> {
                            closeProgress();
                            try {
                                // Inside the lambda, this is still the activity, so the size is
                                // measured again after clearing, the same way initData does it.
                                String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
                                binding.tvCacheSize.setText(totalCacheSize);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        }).start();
                }
        );
        binding.rlVolume.setOnClickListener(v -> {
            // Flips the flag, then sets the switch and the stored setting to the same value; the
            // full-screen and isFan rows repeat these steps.
            if (isVolumeTurnPage) {
                isVolumeTurnPage = false;
            } else {
                isVolumeTurnPage = true;
            }
            binding.switchVolume.setChecked(isVolumeTurnPage);
            mSettingManager.setVolumeTurnPage(isVolumeTurnPage);
        });
        binding.rlFullScreen.setOnClickListener(v -> {
            if (isFullScreen) {
                isFullScreen = false;
            } else {
                isFullScreen = true;
            }
            binding.switchFullScreen.setChecked(isFullScreen);
            mSettingManager.setFullScreen(isFullScreen);
        });
        binding.rlFan.setOnClickListener(v -> {
            if (isFan) {
                isFan = false;
            } else {
                isFan = true;
            }
            binding.switchFan.setChecked(isFan);
            mSettingManager.setFan(isFan);
        });
    }

    /**
     * A null msg becomes empty, and canBack false stops the back key from dismissing the dialog.
     * The dialog is not shown again if it is already showing or the activity is finishing.
     */
    private void showProgress(String msg,boolean canBack) {
        if (dialog==null)
            dialog = new ProgressDialog(this);
        if (msg == null)
            msg = "";
        dialog.setMessage(msg);
        dialog.setCancelable(canBack);
        if (!dialog.isShowing()&&!this.isFinishing())
            dialog.show();
    }

    private void closeProgress() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
