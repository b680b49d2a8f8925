/*
 * Bottom-anchored settings dialog for the reading page that edits brightness, text size, page-turn
 * mode and background style. onCreate inflates the binding, places the window, loads saved values
 * from ReadSettingManager, pushes them into the widgets, then attaches listeners. Brightness
 * changes go through BrightnessUtils and are written to ReadSettingManager here. Text size, page
 * mode and background go to PageLoader instead. Only the auto-brightness toggle notifies
 * OnSettingChangeListener.
 */
package com.teltavik.yqxs.read;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.databinding.DialogReadSettingBinding;
import com.teltavik.yqxs.ui.activity.FontActivity;
import com.teltavik.yqxs.ui.activity.ReadActivity;

/**
 * 阅读页设置dialog
 */

public class ReadSettingDialog extends Dialog implements View.OnClickListener {
  private static final String TAG = "ReadSettingDialog";
  /**
   * Null until onCreate. Every init method and listener reads widgets through it.
   */
  DialogReadSettingBinding binding;
  private Activity mActivity;
  private PageLoader mPageLoader;
  private OnSettingChangeListener mOnSettingChangeListener;
  private ReadSettingManager mSettingManager;
  private boolean isBrightnessAuto;
  private int mBrightness;
  /**
   * Loaded once in initData, then kept as the live size that the plus and minus buttons step and
   * send to PageLoader.
   */
  private int mTextSize;
  private int mPageMode;
  /**
   * Pixel values from getDimension, truncated to int (14.7px becomes 14). They bound the font
   * buttons inclusively.
   */
  private int FONT_SIZE_MIN;
  private int FONT_SIZE_MAX;

  public ReadSettingDialog(Activity activity, PageLoader pageLoader) {
    super(activity, R.style.ReadSettingDialog);
    mActivity = activity;
    mPageLoader = pageLoader;
  }

  public void setOnSettingChangeListener(OnSettingChangeListener onSettingChangeListener) {
    mOnSettingChangeListener = onSettingChangeListener;
  }

  /** 初始化事件 */
  private void initClick() {
    // 亮度调节
    binding.ivBrightnessMinus.setOnClickListener(
        (v) -> {
          // 关闭亮度跟随
          if (binding.cbBrightnessAuto.isChecked()) {
            // Unchecking fires the auto-brightness listener. It applies the seek bar's old
            // progress and saves autoBrightness as false before this handler applies the new
            // value.
            binding.cbBrightnessAuto.setChecked(false);
          }
          // 获取进度
          int progress = binding.sbBrightness.getProgress() - 1;
          // At progress 0 nothing more happens, but auto-brightness has already been switched off
          // above.
          if (progress < 0) return;
          // 进行设置
          binding.sbBrightness.setProgress(progress);
          // 设置当前 Activity 的 Brightness
          BrightnessUtils.setBrightness(mActivity, progress);
          // 存储屏幕数值
          ReadSettingManager.getInstance().setBrightness(progress);
        });
    // 亮度调节
    binding.ivBrightnessPlus.setOnClickListener(
        v -> {
          // 关闭亮度跟随
          if (binding.cbBrightnessAuto.isChecked()) {
            binding.cbBrightnessAuto.setChecked(false);
          }
          // 获取进度
          int progress = binding.sbBrightness.getProgress() + 1;
          // Past the seek bar's max nothing is applied, though auto-brightness was still turned
          // off.
          if (progress > binding.sbBrightness.getMax()) return;
          // 进行设置
          binding.sbBrightness.setProgress(progress);
          // 设置当前 Activity 的 Brightness
          BrightnessUtils.setBrightness(mActivity, progress);
          // 存储屏幕数值
          ReadSettingManager.getInstance().setBrightness(progress);
        });
    // 亮度 SeekBar
    binding.sbBrightness.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
            // Brightness is applied only when the drag ends. onProgressChanged is empty, so
            // positions in the middle of a drag change nothing.
            int progress = seekBar.getProgress();
            // 关闭亮度跟随
            if (binding.cbBrightnessAuto.isChecked()) {
              binding.cbBrightnessAuto.setChecked(false);
            }
            // 设置当前 Activity 的 Brightness
            BrightnessUtils.setBrightness(mActivity, progress);
            // 存储屏幕数值
            ReadSettingManager.getInstance().setBrightness(progress);
          }
        });
    // 亮度跟随按钮
    binding.cbBrightnessAuto.setOnCheckedChangeListener(
        (buttonView, isChecked) -> {
          if (isChecked) {
            // Following the system means applying BrightnessUtils' reading of the screen
            // brightness to this activity's window.
            BrightnessUtils.setBrightness(mActivity, BrightnessUtils.getScreenBrightness(mActivity));
          } else {
            BrightnessUtils.setBrightness(mActivity, binding.sbBrightness.getProgress());
          }
          // 持久化
          ReadSettingManager.getInstance().setAutoBrightness(isChecked);
          // The listener is optional. It is called after the choice is persisted.
          if (mOnSettingChangeListener != null) {
            mOnSettingChangeListener.onBrightChange(isChecked);
          }
        });

    // 字体大小调节
    binding.ivFontMinus.setOnClickListener(
        (v) -> {
          // At FONT_SIZE_MIN the button does nothing. For example, if the size is 12 and the
          // minimum is 12, no change is made.
          if (mTextSize > FONT_SIZE_MIN) {
            mTextSize--;
            binding.tvFont.setText(String.valueOf(mTextSize));
            mPageLoader.setTextSize(mTextSize);
          }
        });
    // 字体大小调节
    binding.ivFontPlus.setOnClickListener(
        v -> {
          if (mTextSize < FONT_SIZE_MAX) {
            mTextSize++;
            binding.tvFont.setText(String.valueOf(mTextSize));
            mPageLoader.setTextSize(mTextSize);
          }
        });


    // 翻页模式设置
    binding.rgPageMode.setOnCheckedChangeListener(
        (group, checkedId) -> {
          // Any id not listed below leaves the mode at SIMULATION.
          int pageMode = PageMode.SIMULATION;
          switch (checkedId) {
            // 仿真
            case R.id.rb_simulation:
              pageMode = PageMode.SIMULATION;
              break;
            // 覆盖
            case R.id.rb_cover:
              pageMode = PageMode.COVER;
              break;
            // 滑动
            case R.id.rb_slide:
              pageMode = PageMode.SLIDE;
              break;
            // 无
            case R.id.rb_none:
              pageMode = PageMode.NONE;
              break;
            // 上下
            case R.id.rb_scroll:
              pageMode = PageMode.SCROLL;
              break;
          }

          // 进行设置
          mPageLoader.setPageMode(pageMode);
        });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before initData, which attaches click handlers through the binding.
    binding = DialogReadSettingBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setUpWindow();
    initData();
    initWidget();
    // Attached last so the initial setProgress, setChecked and radio selections in initWidget
    // don't persist values or reach PageLoader through these listeners.
    initClick();
  }

  /** 设置 Dialog 显示的位置 */
  private void setUpWindow() {
    Window window = getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.BOTTOM;
    window.setAttributes(params);
  }

  private void initData() {
    // 字体大小范围
    FONT_SIZE_MIN = (int) getContext().getResources().getDimension(R.dimen.reading_min_text_size);
    FONT_SIZE_MAX = (int) getContext().getResources().getDimension(R.dimen.reading_max_text_size);

    mSettingManager = ReadSettingManager.getInstance();
    isBrightnessAuto = mSettingManager.isBrightnessAuto();
    mBrightness = mSettingManager.getBrightness();
    mTextSize = mSettingManager.getTextSize();
    mPageMode = mSettingManager.getPageMode();

    // The four background swatches and the font button share onClick, which tells them apart by
    // view identity.
    binding.tvBgDefault.setOnClickListener(this);
    binding.tvBg1.setOnClickListener(this);
    binding.tvBg2.setOnClickListener(this);
    binding.tvBg3.setOnClickListener(this);
    binding.btnFont.setOnClickListener(this);
  }

  private void initWidget() {

    // 设置已保存的亮度
    binding.sbBrightness.setProgress(mBrightness);
    binding.tvFont.setText(String.valueOf(mTextSize));
    // 亮度跟随
    binding.cbBrightnessAuto.setChecked(isBrightnessAuto);
    // 设置当前选择的 PageMode
    initPageMode();
    // selectBg also calls mPageLoader.setPageStyle, so opening the dialog reapplies the saved
    // style to the loader.
    selectBg(mSettingManager.getPageStyle());
  }

  private void initPageMode() {
    // An unrecognized saved mode leaves every radio button unchecked.
    switch (mPageMode) {
      case PageMode.SIMULATION:
        binding.rbSimulation.setChecked(true);
        break;
      case PageMode.COVER:
        binding.rbCover.setChecked(true);
        break;
      case PageMode.SLIDE:
        binding.rbSlide.setChecked(true);
        break;
      case PageMode.NONE:
        binding.rbNone.setChecked(true);
        break;
      case PageMode.SCROLL:
        binding.rbScroll.setChecked(true);
        break;
    }
  }

  /**
   * Reads the checkbox directly, so calling this before onCreate throws NullPointerException.
   */
  public boolean isBrightFollowSystem() {
    return binding.cbBrightnessAuto.isChecked();
  }

  // 点击切换背景的逻辑
  @Override
  public void onClick(View v) {
    if (v == binding.tvBgDefault) {
      selectBg(PageStyle.BG_0);
    } else if (v == binding.tvBg1) {
      selectBg(PageStyle.BG_1);
    } else if (v == binding.tvBg2) {
      selectBg(PageStyle.BG_2);
    } else if (v == binding.tvBg3) {
      selectBg(PageStyle.BG_3);
    } else if (v == binding.btnFont) {
      Intent intent = new Intent(mActivity, FontActivity.class);
      // The result of REQUEST_FONT goes to the Activity's onActivityResult, not to this dialog.
      mActivity.startActivityForResult(intent, ReadActivity.REQUEST_FONT);
    }
  }

  private void selectBg(int position) {
    // The style reaches PageLoader first. A position outside BG_0..BG_3 is still passed on but
    // leaves the swatch selection as it was.
    mPageLoader.setPageStyle(position);
    // Exactly one swatch ends up selected for each known position, so the selected state mirrors
    // the current style.
    switch (position) {
      case PageStyle.BG_0:
        binding.tvBgDefault.setSelected(true);
        binding.tvBg1.setSelected(false);
        binding.tvBg2.setSelected(false);
        binding.tvBg3.setSelected(false);
        break;
      case PageStyle.BG_1:
        binding.tvBgDefault.setSelected(false);
        binding.tvBg1.setSelected(true);
        binding.tvBg2.setSelected(false);
        binding.tvBg3.setSelected(false);
        break;
      case PageStyle.BG_2:
        binding.tvBgDefault.setSelected(false);
        binding.tvBg1.setSelected(false);
        binding.tvBg2.setSelected(true);
        binding.tvBg3.setSelected(false);
        break;
      case PageStyle.BG_3:
        binding.tvBgDefault.setSelected(false);
        binding.tvBg1.setSelected(false);
        binding.tvBg2.setSelected(false);
        binding.tvBg3.setSelected(true);
        break;
    }
  }

  /**
   * Fired only by the auto-brightness checkbox, with its new checked state.
   */
  public interface OnSettingChangeListener {
    void onBrightChange(boolean isBrightAuto);
  }
}
