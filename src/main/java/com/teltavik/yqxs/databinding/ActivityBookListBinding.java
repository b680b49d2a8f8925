/*
 * Typed access to the activity_book_list layout. inflate creates the tree and hands its root to
 * bind, which fetches rcl_books, srl and tool_bar by id. bind throws NullPointerException naming
 * the first id that is absent.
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

public final class ActivityBookListBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the received view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshRecyclerView rclBooks;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final Toolbar toolBar;

  private ActivityBookListBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshRecyclerView rclBooks, @NonNull SwipeRefreshLayout srl,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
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
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new view itself, which is what bind needs; the
    // parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListBinding bind(@NonNull View rootView) {
    int id;
    // If rcl_books is missing, the lookups stop at once and the error names it; srl and tool_bar
    // are not checked.
    missingId: {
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

      // Reached only once all three children are non-null.
      return new ActivityBookListBinding((LinearLayout) rootView, rclBooks, srl, toolBar);
    }
    // The message carries the full resource name, e.g. com.teltavik.yqxs:id/srl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
