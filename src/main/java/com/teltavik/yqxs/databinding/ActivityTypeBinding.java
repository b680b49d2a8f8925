/*
 * Binds the activity_type layout. inflate builds the tree under a LinearLayout root, and bind
 * fetches two TextLabel views, a RefreshRecyclerView, a SwipeRefreshLayout and a Toolbar by id,
 * storing them in final public fields. All five are required: bind either returns a binding with
 * every field set or throws before creating any object.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.widget.RefreshRecyclerView;
import com.teltavik.yqxs.widget.TextLabel;

/**
 * ActivityTypeBinding
 *
 */
public final class ActivityTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextLabel labelOrder;

  @NonNull
  public final TextLabel labelType;

  @NonNull
  public final RefreshRecyclerView rclBooks;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final Toolbar toolBar;

  private ActivityTypeBinding(@NonNull LinearLayout rootView, @NonNull TextLabel labelOrder,
      @NonNull TextLabel labelType, @NonNull RefreshRecyclerView rclBooks,
      @NonNull SwipeRefreshLayout srl, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.labelOrder = labelOrder;
    this.labelType = labelType;
    this.rclBooks = rclBooks;
    this.srl = srl;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent.
    // That root is what bind receives and casts.
    View root = inflater.inflate(R.layout.activity_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup. When a lookup returns null, the break leaves id holding
    // exactly the id that failed, and the code after the block turns it into a name.
    missingId: {
      id = R.id.label_order;
      TextLabel labelOrder = ViewBindings.findChildViewById(rootView, id);
      if (labelOrder == null) {
        break missingId;
      }

      id = R.id.label_type;
      TextLabel labelType = ViewBindings.findChildViewById(rootView, id);
      if (labelType == null) {
        break missingId;
      }

      id = R.id.rcl_books;
      RefreshRecyclerView rclBooks = ViewBindings.findChildViewById(rootView, id);
      if (rclBooks == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups pass. A root that is not a LinearLayout
      // still throws ClassCastException here, even though every child was found.
      return new ActivityTypeBinding((LinearLayout) rootView, labelOrder, labelType, rclBooks, srl,
          toolBar);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, when
    // only the refresh layout is missing, the message carries the name for R.id.srl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
