/*
 * Gives typed access to one font item: a RelativeLayout root with an ImageView and two TextViews.
 * inflate builds the item and calls bind, which looks the children up in a fixed order and throws
 * on the first one that is absent. Otherwise the private constructor stores all three, and none of
 * them can be null afterwards.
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

public final class ItemFontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvUse;

  /**
   * Private, so every instance comes from bind after its three lookups have succeeded.
   */
  private ItemFontBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFont,
      @NonNull TextView tvFont, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.ivFont = ivFont;
    this.tvFont = tvFont;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout parameters for the root, so its XML layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView by hand keeps the returned view the item root; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // The order is iv_font, tv_font, tv_use, with id set before each; a missing tv_font leaves id
    // at R.id.tv_font and tv_use is not looked up.
    missingId: {
      id = R.id.iv_font;
      ImageView ivFont = ViewBindings.findChildViewById(rootView, id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ItemFontBinding((RelativeLayout) rootView, ivFont, tvFont, tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the resource name rather than the integer lets the message be matched to the
    // layout entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
