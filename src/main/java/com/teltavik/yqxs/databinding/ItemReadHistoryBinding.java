/*
 * Gives typed access to one reading-history item: a RelativeLayout root with a CustomEXImageView
 * and three TextViews. inflate builds the item and hands it to bind, which finds each child in
 * order and throws on the first one that is absent. Once all four are found, the private
 * constructor stores them as final, non-null fields.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.widget.CustomEXImageView;

public final class ItemReadHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView ivAvatar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only caller, and it passes only views it has checked are non-null.
   */
  private ItemReadHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView ivAvatar, @NonNull TextView tvAuthor, @NonNull TextView tvChapter,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAuthor = tvAuthor;
    this.tvChapter = tvChapter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form applies no layout parameters to the root, so its XML layout attributes
    // take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, shapes the root's layout parameters even though it is not attached;
    // attaching by hand keeps the return value the item root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_read_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadHistoryBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // Lookups run iv_avatar, tv_author, tv_chapter, tv_name; if tv_author is missing, id is still
    // R.id.tv_author at the break and the last two are skipped.
    missingId: {
      id = R.id.iv_avatar;
      CustomEXImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ItemReadHistoryBinding((RelativeLayout) rootView, ivAvatar, tvAuthor, tvChapter,
          tvName);
    }
    // The resource name turns the integer ID into a readable name such as
    // com.teltavik.yqxs:id/tv_chapter.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException ends bind before any binding is created, so callers never
    // see a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
