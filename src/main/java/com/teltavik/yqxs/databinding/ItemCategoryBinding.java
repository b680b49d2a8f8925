/*
 * Gives typed access to the category item: a LinearLayout root holding a TextView and a second
 * view kept only as View. inflate builds the item and calls bind, which requires both children
 * before the private constructor stores them.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.yqxs.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryTvChapter;

  /**
   * Declared as plain View, so any view type with the ID iv_point satisfies bind, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View ivPoint;

  /**
   * Private, so bind creates every instance, after both lookups have returned non-null views.
   */
  private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryTvChapter,
      @NonNull View ivPoint) {
    this.rootView = rootView;
    this.categoryTvChapter = categoryTvChapter;
    this.ivPoint = ivPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually after inflating with false keeps the returned view the item root;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // category_tv_chapter is checked first and iv_point second; if both are missing, only
    // category_tv_chapter is named, since id holds it at the first break.
    missingId: {
      id = R.id.category_tv_chapter;
      TextView categoryTvChapter = ViewBindings.findChildViewById(rootView, id);
      if (categoryTvChapter == null) {
        break missingId;
      }

      id = R.id.iv_point;
      View ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemCategoryBinding((LinearLayout) rootView, categoryTvChapter, ivPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the failing ID, not the bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
