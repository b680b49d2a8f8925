/*
 * Typed access to the activity_font layout. inflate creates the tree and passes its root to bind,
 * which finds rcl_font and tool_bar among the root's children. bind returns a binding, or throws
 * NullPointerException naming the missing id.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.yqxs.R;

public final class ActivityFontBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout must start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclFont;

  @NonNull
  public final Toolbar toolBar;

  private ActivityFontBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rclFont,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.rclFont = rclFont;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so the returned view is the
    // new root that bind expects.
    View root = inflater.inflate(R.layout.activity_font, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the exception can name it.
    int id;
    missingId: {
      id = R.id.rcl_font;
      RecyclerView rclFont = ViewBindings.findChildViewById(rootView, id);
      if (rclFont == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Only reached when both views were found, so neither field is null.
      return new ActivityFontBinding((LinearLayout) rootView, rclFont, toolBar);
    }
    // Only reached by a break, e.g. the name com.teltavik.yqxs:id/rcl_font when the font list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
