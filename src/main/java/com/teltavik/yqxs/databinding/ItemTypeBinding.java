/*
 * Wraps the item_type layout. Both inflate overloads funnel into bind, which finds tv_text and
 * builds the holder; callers then reach the FrameLayout through getRoot and the label through
 * tvText.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.yqxs.R;

/**
 * Binding for item_type, with a FrameLayout root and one required TextView.
 */
public final class ItemTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so instances come only from bind, which has already checked that tvText is present.
   */
  private ItemTypeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied until the view is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind wraps it even when attachToParent is true. That
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block, so a missing tv_text throws here, named by
    // its resource name.
    int id = R.id.tv_text;
    TextView tvText = ViewBindings.findChildViewById(rootView, id);
    if (tvText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast requires the bound view to be a FrameLayout; any other root throws
    // ClassCastException here.
    return new ItemTypeBinding((FrameLayout) rootView, tvText);
  }
}
