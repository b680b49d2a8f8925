/*
 * Gives typed access to the directory item, a RelativeLayout root holding one TextView. inflate
 * builds the item and passes it to bind, which requires that TextView to be present.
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

public final class ItemDirectoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and it has already checked tvTitle for null.
   */
  private ItemDirectoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false with a later addView keeps the return value the item root; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectoryBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: a missing tv_title throws at once,
    // with its resource name in the message.
    int id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
    return new ItemDirectoryBinding((RelativeLayout) rootView, tvTitle);
  }
}
