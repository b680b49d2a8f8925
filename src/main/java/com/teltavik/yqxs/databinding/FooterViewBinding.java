/*
 * Wraps the footer_view layout, a LinearLayout root with no child views referenced. inflate builds
 * it, and bind only checks it for null and casts it.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltavik.yqxs.R;

/**
 * FooterViewBinding
 *
 */
public final class FooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from bind, which has already checked and cast the root.
   */
  private FooterViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout. There are no child ids to
    // check.
    return new FooterViewBinding((LinearLayout) rootView);
  }
}
