/*
 * Gives typed access to the default bookshelf item: a LinearLayout root containing a
 * CustomEXImageView, an ImageView, a RelativeLayout and two TextViews. inflate creates the item
 * and hands it to bind, which finds the five children in order and throws on the first one that is
 * absent. On success the private constructor stores them all, so each field is non-null for the
 * life of the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.widget.CustomEXImageView;

public final class ItemBookshelfDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlBook;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so the only instances are those bind builds after every lookup has succeeded.
   */
  private ItemBookshelfDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivAvatar, @NonNull ImageView ivDelete,
      @NonNull RelativeLayout rlBook, @NonNull TextView tvBookName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.rlBook = rlBook;
    this.tvBookName = tvBookName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's XML layout attributes are not applied until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false with a later addView makes inflate return the item root rather than the parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bookshelf_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfDefaultBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // Lookups go iv_avatar, iv_delete, rl_book, tv_book_name, tv_name; if rl_book is missing, id
    // still holds R.id.rl_book when the block is left and the two text views are not checked.
    missingId: {
      id = R.id.iv_avatar;
      CustomEXImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rl_book;
      RelativeLayout rlBook = ViewBindings.findChildViewById(rootView, id);
      if (rlBook == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemBookshelfDefaultBinding((LinearLayout) rootView, ivAvatar, ivDelete, rlBook,
          tvBookName, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends here with its resource name, not its raw integer, in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
