/*
 * Binds the expand_text_view layout, which is attached into a caller-supplied parent instead of
 * returning its own root. inflate adds the layout to that parent, and bind then treats the parent
 * as the root. The two TextViews are found by id beneath it.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.yqxs.R;

/**
 * Expandable textview
 *
 */
public final class ExpandTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoreHint;

  private ExpandTextViewBinding(@NonNull View rootView, @NonNull TextView tvContent,
      @NonNull TextView tvMoreHint) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvMoreHint = tvMoreHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached into parent, so parent is required. A null parent stops here with the
    // message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent and returns parent, so bind is called
    // on parent, not on a freshly inflated root.
    inflater.inflate(R.layout.expand_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExpandTextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_more_hint;
      TextView tvMoreHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreHint == null) {
        break missingId;
      }

      // rootView stays a plain View with no cast, so any container type works as the root.
      return new ExpandTextViewBinding(rootView, tvContent, tvMoreHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
