/*
 * Gives typed access to the store layout: a RelativeLayout root containing an IndexBar, a
 * RecyclerView, a SideBar and a SwipeRefreshLayout. inflate builds the tree and calls bind, which
 * finds the four children in a fixed order and fails on the first one that is absent. Unlike the
 * other refresh layouts here, the SwipeRefreshLayout is a child found by ID, not the root.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.widget.IndexBar;
import com.teltavik.yqxs.widget.SideBar;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView rclRecycleView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private FragmentStoreBinding(@NonNull RelativeLayout rootView, @NonNull IndexBar indexBar,
      @NonNull RecyclerView rclRecycleView, @NonNull SideBar sideBar,
      @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.rclRecycleView = rclRecycleView;
    this.sideBar = sideBar;
    this.srl = srl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so no layout parameters are built for the
    // root until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false plus a manual addView keeps the returned view the layout root; attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // Lookups run index_bar, rcl_recycle_view, side_bar, srl; with id set before each, a missing
    // side_bar leaves id at R.id.side_bar and srl is never checked.
    missingId: {
      id = R.id.index_bar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.rcl_recycle_view;
      RecyclerView rclRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (rclRecycleView == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new FragmentStoreBinding((RelativeLayout) rootView, indexBar, rclRecycleView, sideBar,
          srl);
    }
    // The integer ID becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
