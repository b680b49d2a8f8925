/*
 * Binds the fragment_book_shelf layout, whose root is a RelativeLayout. bind finds a Button, a
 * LinearLayout and a RecyclerView by id beneath it and keeps them in final fields. inflate builds
 * the tree and hands the root to bind; a missing child ends with a NullPointerException naming it.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.yqxs.R;

/**
 * FragmentBookShelfBinding
 *
 */
public final class FragmentBookShelfBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout rather than LinearLayout, so getRoot returns that type and bind
   * casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFindComic;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rclBook;

  private FragmentBookShelfBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFindComic,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rclBook) {
    this.rootView = rootView;
    this.btnFindComic = btnFindComic;
    this.llEmpty = llEmpty;
    this.rclBook = rclBook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent and no attach.
   */
  @NonNull
  public static FragmentBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookShelfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is btn_find_comic, ll_empty, rcl_book. For example, if only rcl_book is absent,
    // the first two lookups succeed and id is R.id.rcl_book when the break leaves the block.
    missingId: {
      id = R.id.btn_find_comic;
      Button btnFindComic = ViewBindings.findChildViewById(rootView, id);
      if (btnFindComic == null) {
        break missingId;
      }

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

      // Built only after all three children are found. A root of another type throws
      // ClassCastException here.
      return new FragmentBookShelfBinding((RelativeLayout) rootView, btnFindComic, llEmpty,
          rclBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
