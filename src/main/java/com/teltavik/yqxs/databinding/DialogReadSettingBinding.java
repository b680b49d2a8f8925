/*
 * Binds the dialog_read_setting layout under a LinearLayout root. bind looks up eighteen children
 * by id in a fixed order: a Button, a CheckBox, four ImageViews, five RadioButtons, a RadioGroup,
 * a SeekBar and five TextViews. It also exposes the root a second time as readSettingLlMenu.
 * inflate is the usual entry point, but bind can be used alone on a tree built elsewhere. A
 * missing child stops binding with a NullPointerException that names it.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.yqxs.R;

/**
 * DialogReadSettingBinding
 *
 */
public final class DialogReadSettingBinding implements ViewBinding {
  /**
   * Same object as readSettingLlMenu; both come from casting the single view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFont;

  @NonNull
  public final CheckBox cbBrightnessAuto;

  @NonNull
  public final ImageView ivBrightnessMinus;

  @NonNull
  public final ImageView ivBrightnessPlus;

  @NonNull
  public final ImageView ivFontMinus;

  @NonNull
  public final ImageView ivFontPlus;

  @NonNull
  public final RadioButton rbCover;

  @NonNull
  public final RadioButton rbNone;

  @NonNull
  public final RadioButton rbScroll;

  @NonNull
  public final RadioButton rbSimulation;

  @NonNull
  public final RadioButton rbSlide;

  /**
   * Not a child lookup. bind assigns the root itself, so this field and getRoot() refer to one
   * LinearLayout, and nothing can be missing for it.
   */
  @NonNull
  public final LinearLayout readSettingLlMenu;

  @NonNull
  public final RadioGroup rgPageMode;

  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final TextView tvBg1;

  @NonNull
  public final TextView tvBg2;

  @NonNull
  public final TextView tvBg3;

  @NonNull
  public final TextView tvBgDefault;

  @NonNull
  public final TextView tvFont;

  /**
   * Takes the root twice, once as rootView and once as readSettingLlMenu. Argument order must
   * match the field list, because many parameters share a type and a swapped pair would still
   * compile.
   */
  private DialogReadSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnFont,
      @NonNull CheckBox cbBrightnessAuto, @NonNull ImageView ivBrightnessMinus,
      @NonNull ImageView ivBrightnessPlus, @NonNull ImageView ivFontMinus,
      @NonNull ImageView ivFontPlus, @NonNull RadioButton rbCover, @NonNull RadioButton rbNone,
      @NonNull RadioButton rbScroll, @NonNull RadioButton rbSimulation,
      @NonNull RadioButton rbSlide, @NonNull LinearLayout readSettingLlMenu,
      @NonNull RadioGroup rgPageMode, @NonNull SeekBar sbBrightness, @NonNull TextView tvBg1,
      @NonNull TextView tvBg2, @NonNull TextView tvBg3, @NonNull TextView tvBgDefault,
      @NonNull TextView tvFont) {
    this.rootView = rootView;
    this.btnFont = btnFont;
    this.cbBrightnessAuto = cbBrightnessAuto;
    this.ivBrightnessMinus = ivBrightnessMinus;
    this.ivBrightnessPlus = ivBrightnessPlus;
    this.ivFontMinus = ivFontMinus;
    this.ivFontPlus = ivFontPlus;
    this.rbCover = rbCover;
    this.rbNone = rbNone;
    this.rbScroll = rbScroll;
    this.rbSimulation = rbSimulation;
    this.rbSlide = rbSlide;
    this.readSettingLlMenu = readSettingLlMenu;
    this.rgPageMode = rgPageMode;
    this.sbBrightness = sbBrightness;
    this.tvBg1 = tvBg1;
    this.tvBg2 = tvBg2;
    this.tvBg3 = tvBg3;
    this.tvBgDefault = tvBgDefault;
    this.tvFont = tvFont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params, and addView runs only when attachToParent is true.
   * bind then runs on the root the inflater returned.
   */
  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_read_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The eighteen lookups run in the order written below. The first null breaks out with id still
    // set: for example, a layout lacking both rb_none and tv_font reports rb_none.
    missingId: {
      id = R.id.btn_font;
      Button btnFont = ViewBindings.findChildViewById(rootView, id);
      if (btnFont == null) {
        break missingId;
      }

      id = R.id.cb_brightness_auto;
      CheckBox cbBrightnessAuto = ViewBindings.findChildViewById(rootView, id);
      if (cbBrightnessAuto == null) {
        break missingId;
      }

      id = R.id.iv_brightness_minus;
      ImageView ivBrightnessMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightnessMinus == null) {
        break missingId;
      }

      id = R.id.iv_brightness_plus;
      ImageView ivBrightnessPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightnessPlus == null) {
        break missingId;
      }

      id = R.id.iv_font_minus;
      ImageView ivFontMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivFontMinus == null) {
        break missingId;
      }

      id = R.id.iv_font_plus;
      ImageView ivFontPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivFontPlus == null) {
        break missingId;
      }

      id = R.id.rb_cover;
      RadioButton rbCover = ViewBindings.findChildViewById(rootView, id);
      if (rbCover == null) {
        break missingId;
      }

      id = R.id.rb_none;
      RadioButton rbNone = ViewBindings.findChildViewById(rootView, id);
      if (rbNone == null) {
        break missingId;
      }

      id = R.id.rb_scroll;
      RadioButton rbScroll = ViewBindings.findChildViewById(rootView, id);
      if (rbScroll == null) {
        break missingId;
      }

      id = R.id.rb_simulation;
      RadioButton rbSimulation = ViewBindings.findChildViewById(rootView, id);
      if (rbSimulation == null) {
        break missingId;
      }

      id = R.id.rb_slide;
      RadioButton rbSlide = ViewBindings.findChildViewById(rootView, id);
      if (rbSlide == null) {
        break missingId;
      }

      // Cast with no lookup or null check. If rootView is not a LinearLayout, this throws
      // ClassCastException here, before rg_page_mode is looked up, rather than the missing-view
      // NullPointerException.
      LinearLayout readSettingLlMenu = (LinearLayout) rootView;

      // The cast above did not touch id, and id is set again here, so a failure below still
      // reports the right id.
      id = R.id.rg_page_mode;
      RadioGroup rgPageMode = ViewBindings.findChildViewById(rootView, id);
      if (rgPageMode == null) {
        break missingId;
      }

      id = R.id.sb_brightness;
      // Only presence and type are checked. The SeekBar's range and progress come from the layout
      // and are not read here.
      SeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.tv_bg_1;
      TextView tvBg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBg1 == null) {
        break missingId;
      }

      id = R.id.tv_bg_2;
      TextView tvBg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBg2 == null) {
        break missingId;
      }

      id = R.id.tv_bg_3;
      TextView tvBg3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBg3 == null) {
        break missingId;
      }

      id = R.id.tv_bg_default;
      TextView tvBgDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvBgDefault == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      // The same root is passed as the first and thirteenth arguments. This cast repeats the one
      // made for readSettingLlMenu and cannot fail once that one has passed.
      return new DialogReadSettingBinding((LinearLayout) rootView, btnFont, cbBrightnessAuto,
          ivBrightnessMinus, ivBrightnessPlus, ivFontMinus, ivFontPlus, rbCover, rbNone, rbScroll,
          rbSimulation, rbSlide, readSettingLlMenu, rgPageMode, sbBrightness, tvBg1, tvBg2, tvBg3,
          tvBgDefault, tvFont);
    }
    // Reached only by a break, so id is always the one just looked up and found null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
