/*
 * Gives typed access to one row of the author-books layout: a RelativeLayout root with a
 * CustomEXImageView, an ImageView and four TextViews. inflate builds the row and passes it to
 * bind, which looks up all six children in order and throws on the first missing one. Otherwise
 * the private constructor stores them, so every field is set once and never null.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.widget.CustomEXImageView;

public final class ItemAuthorBooksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView ivAvatar;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so rows are built only through bind, after all six lookups have returned non-null
   * views.
   */
  private ItemAuthorBooksBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView ivAvatar, @NonNull ImageView ivStar, @NonNull TextView tvAuthor,
      @NonNull TextView tvDesc, @NonNull TextView tvDownload, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivStar = ivStar;
    this.tvAuthor = tvAuthor;
    this.tvDesc = tvDesc;
    this.tvDownload = tvDownload;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout parameters for the root, so its XML layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, still supplies layout parameters even though it is not attached;
    // attaching by hand keeps the return value the row root, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_author_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorBooksBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // Lookups run iv_avatar, iv_star, tv_author, tv_desc, tv_download, tv_name, with id updated
    // before each; if tv_desc is absent, id stays at R.id.tv_desc and the last two are never
    // looked up.
    missingId: {
      id = R.id.iv_avatar;
      CustomEXImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ItemAuthorBooksBinding((RelativeLayout) rootView, ivAvatar, ivStar, tvAuthor,
          tvDesc, tvDownload, tvName);
    }
    // The message carries the resource name, for example com.teltavik.yqxs:id/tv_download, instead of
    // the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, the exception needs no throws clause, and it leaves bind before any binding
    // is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
