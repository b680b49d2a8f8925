/*
 * Gives typed access to the views of the recommend layout, so callers need not look each one up by
 * ID. Both inflate overloads build the view tree and pass its root to bind. bind looks up every
 * required child, stops at the first one that is absent, and otherwise hands them all to the
 * private constructor. The root is itself the swipe-refresh container, so getRoot and srlRefresh
 * return the same object.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.yqxs.R;

public final class FragmentRecommendBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it as SwipeRefreshLayout
   * rather than a plain View.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivGdBook;

  @NonNull
  public final ImageView ivXdBook;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView rclGdBook;

  @NonNull
  public final RecyclerView rclXdBook;

  @NonNull
  public final RelativeLayout rlGdBook;

  @NonNull
  public final RelativeLayout rlXdBook;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than
   * searching for a child.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvGudaiMore;

  @NonNull
  public final TextView tvXiandaiMore;

  /**
   * Private, so bind is the only way to create an instance, and bind has null-checked every
   * argument, which is why each field can carry NonNull.
   */
  private FragmentRecommendBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivGdBook, @NonNull ImageView ivXdBook, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llType, @NonNull RecyclerView rclGdBook,
      @NonNull RecyclerView rclXdBook, @NonNull RelativeLayout rlGdBook,
      @NonNull RelativeLayout rlXdBook, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView tvGudaiMore, @NonNull TextView tvXiandaiMore) {
    this.rootView = rootView;
    this.ivGdBook = ivGdBook;
    this.ivXdBook = ivXdBook;
    this.llHistory = llHistory;
    this.llLike = llLike;
    this.llType = llType;
    this.rclGdBook = rclGdBook;
    this.rclXdBook = rclXdBook;
    this.rlGdBook = rlGdBook;
    this.rlXdBook = rlXdBook;
    this.srlRefresh = srlRefresh;
    this.tvGudaiMore = tvGudaiMore;
    this.tvXiandaiMore = tvXiandaiMore;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so layout
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand makes inflate return the layout's own root rather
    // than the parent, which is what bind expects; a given parent still shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // id is set before every lookup, so a break leaves it holding the failing ID; if iv_gd_book is
    // found but iv_xd_book is not, the message names iv_xd_book and no later view is checked.
    missingId: {
      id = R.id.iv_gd_book;
      ImageView ivGdBook = ViewBindings.findChildViewById(rootView, id);
      if (ivGdBook == null) {
        break missingId;
      }

      id = R.id.iv_xd_book;
      ImageView ivXdBook = ViewBindings.findChildViewById(rootView, id);
      if (ivXdBook == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rcl_gd_book;
      RecyclerView rclGdBook = ViewBindings.findChildViewById(rootView, id);
      if (rclGdBook == null) {
        break missingId;
      }

      id = R.id.rcl_xd_book;
      RecyclerView rclXdBook = ViewBindings.findChildViewById(rootView, id);
      if (rclXdBook == null) {
        break missingId;
      }

      id = R.id.rl_gd_book;
      RelativeLayout rlGdBook = ViewBindings.findChildViewById(rootView, id);
      if (rlGdBook == null) {
        break missingId;
      }

      id = R.id.rl_xd_book;
      RelativeLayout rlXdBook = ViewBindings.findChildViewById(rootView, id);
      if (rlXdBook == null) {
        break missingId;
      }

      // There is no lookup or null check here because the refresh layout is the root; a root of
      // another type makes this cast, and the one below, throw ClassCastException.
      SwipeRefreshLayout srlRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_gudai_more;
      TextView tvGudaiMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGudaiMore == null) {
        break missingId;
      }

      id = R.id.tv_xiandai_more;
      TextView tvXiandaiMore = ViewBindings.findChildViewById(rootView, id);
      if (tvXiandaiMore == null) {
        break missingId;
      }

      return new FragmentRecommendBinding((SwipeRefreshLayout) rootView, ivGdBook, ivXdBook,
          llHistory, llLike, llType, rclGdBook, rclXdBook, rlGdBook, rlXdBook, srlRefresh,
          tvGudaiMore, tvXiandaiMore);
    }
    // This turns the numeric ID into a name such as com.teltavik.yqxs:id/rcl_gd_book, so the message
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
