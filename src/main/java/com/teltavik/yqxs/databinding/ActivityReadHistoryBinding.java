/*
 * Binds the activity_read_history layout to three fields under a LinearLayout root: an ImageView,
 * a RefreshRecyclerView and a Toolbar. inflate creates the tree and hands its root to bind. bind
 * finds the three children in order, throws for the first one missing, and otherwise stores them
 * through the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.widget.RefreshRecyclerView;

public final class ActivityReadHistoryBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RefreshRecyclerView rclBooks;

  @NonNull
  public final Toolbar toolBar;

  private ActivityReadHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull RefreshRecyclerView rclBooks, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rclBooks = rclBooks;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's own root, and the addView below
    // attaches it only when asked. In that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_read_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rcl_books;
      RefreshRecyclerView rclBooks = ViewBindings.findChildViewById(rootView, id);
      if (rclBooks == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root cast happens only after all three children were found, so a wrong root type
      // surfaces as ClassCastException here.
      return new ActivityReadHistoryBinding((LinearLayout) rootView, ivEmpty, rclBooks, toolBar);
    }
    // Reached only through a break, with id naming the failed lookup. For example, a tree without
    // rcl_books gives a message ending in "id/rcl_books", and tool_bar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
