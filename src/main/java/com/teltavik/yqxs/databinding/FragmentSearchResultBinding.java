/*
 * Gives typed access to the search-result layout, whose root is a SmartRefreshLayout holding a
 * LinearLayout and a RecyclerView. inflate builds the tree and calls bind, which checks both
 * children in turn before the private constructor stores them. srlRefresh and getRoot return the
 * same root object.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.yqxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rclBook;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Private, so instances come only from bind, after both child lookups have succeeded.
   */
  private FragmentSearchResultBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rclBook,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rclBook = rclBook;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned view the layout root rather than
    // the parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // The checks run in order, ll_empty and then rcl_book, and id holds whichever one was being
    // checked when the block is left; a missing ll_empty is reported even if rcl_book is missing
    // too.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rcl_book;
      RecyclerView rclBook = ViewBindings.findChildViewById(rootView, id);
      if (rclBook == null) {
        break missingId;
      }

      // The root serves as srlRefresh itself, so it is cast rather than looked up; a root of
      // another type throws ClassCastException.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      return new FragmentSearchResultBinding((SmartRefreshLayout) rootView, llEmpty, rclBook,
          srlRefresh);
    }
    // getResourceName gives the package, type and entry name for the integer ID, which the message
    // below reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
