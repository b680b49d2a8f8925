/*
 * Typed access to the activity_like_author layout. inflate builds the tree and hands its root to
 * bind, which looks up iv_empty, rcl_author and tool_bar in that order. bind returns a binding
 * holding them, or throws NullPointerException for the first one missing.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.yqxs.R;

public final class ActivityLikeAuthorBinding implements ViewBinding {
  /**
   * bind casts the view it gets to LinearLayout, so the root element must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rclAuthor;

  @NonNull
  public final Toolbar toolBar;

  private ActivityLikeAuthorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rclAuthor, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rclAuthor = rclAuthor;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLikeAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view receives no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikeAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so inflate returns the new root rather than the parent; the view is
    // added afterwards when asked.
    View root = inflater.inflate(R.layout.activity_like_author, parent, false);
    if (attachToParent) {
      // parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikeAuthorBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out at once: if iv_empty is absent, rcl_author and tool_bar are never
    // looked up.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rcl_author;
      RecyclerView rclAuthor = ViewBindings.findChildViewById(rootView, id);
      if (rclAuthor == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Every argument is non-null at this point.
      return new ActivityLikeAuthorBinding((LinearLayout) rootView, ivEmpty, rclAuthor, toolBar);
    }
    // Converts the id to a name such as com.teltavik.yqxs:id/iv_empty for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
