/*
 * Binds the activity_more_setting layout's nine children to fields of one object rooted at a
 * LinearLayout: four RelativeLayout rows, three SwitchCompat toggles, a Toolbar and a TextView.
 * inflate creates the tree and passes its root to bind. bind finds each child by id in declaration
 * order and throws on the first one that is absent. The private constructor only stores what bind
 * found.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.yqxs.R;

public final class ActivityMoreSettingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlClean;

  @NonNull
  public final RelativeLayout rlFan;

  @NonNull
  public final RelativeLayout rlFullScreen;

  @NonNull
  public final RelativeLayout rlVolume;

  @NonNull
  public final SwitchCompat switchFan;

  @NonNull
  public final SwitchCompat switchFullScreen;

  @NonNull
  public final SwitchCompat switchVolume;

  /**
   * Looked up by R.id.tool_bar only below this root, so a toolbar with the same id in another tree
   * does not affect it.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCacheSize;

  private ActivityMoreSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlClean, @NonNull RelativeLayout rlFan,
      @NonNull RelativeLayout rlFullScreen, @NonNull RelativeLayout rlVolume,
      @NonNull SwitchCompat switchFan, @NonNull SwitchCompat switchFullScreen,
      @NonNull SwitchCompat switchVolume, @NonNull Toolbar toolBar, @NonNull TextView tvCacheSize) {
    this.rootView = rootView;
    this.rlClean = rlClean;
    this.rlFan = rlFan;
    this.rlFullScreen = rlFullScreen;
    this.rlVolume = rlVolume;
    this.switchFan = switchFan;
    this.switchFullScreen = switchFullScreen;
    this.switchVolume = switchVolume;
    this.toolBar = toolBar;
    this.tvCacheSize = tvCacheSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so attachToParent is false and the parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the explicit addView, so
    // the inflater returns the layout's own root, which bind needs. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_more_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // rl_clean is checked first, so when it is absent the message names it even if every later
      // view is also absent.
      id = R.id.rl_clean;
      RelativeLayout rlClean = ViewBindings.findChildViewById(rootView, id);
      if (rlClean == null) {
        break missingId;
      }

      id = R.id.rl_fan;
      RelativeLayout rlFan = ViewBindings.findChildViewById(rootView, id);
      if (rlFan == null) {
        break missingId;
      }

      id = R.id.rl_full_screen;
      RelativeLayout rlFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlFullScreen == null) {
        break missingId;
      }

      id = R.id.rl_volume;
      RelativeLayout rlVolume = ViewBindings.findChildViewById(rootView, id);
      if (rlVolume == null) {
        break missingId;
      }

      id = R.id.switch_fan;
      // A view with this id that is not a SwitchCompat throws ClassCastException on assignment
      // instead of taking the missing-view path.
      SwitchCompat switchFan = ViewBindings.findChildViewById(rootView, id);
      if (switchFan == null) {
        break missingId;
      }

      id = R.id.switch_full_screen;
      SwitchCompat switchFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (switchFullScreen == null) {
        break missingId;
      }

      id = R.id.switch_volume;
      SwitchCompat switchVolume = ViewBindings.findChildViewById(rootView, id);
      if (switchVolume == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      // The nine children follow the root in field order. A root that is not a LinearLayout fails
      // on this cast with ClassCastException, only after all lookups succeeded.
      return new ActivityMoreSettingBinding((LinearLayout) rootView, rlClean, rlFan, rlFullScreen,
          rlVolume, switchFan, switchFullScreen, switchVolume, toolBar, tvCacheSize);
    }
    // id holds the lookup that failed. The message names it in full, for example
    // "com.teltavik.yqxs:id/rl_fan".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
