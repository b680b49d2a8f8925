/*
 * Binds the dialog_ask layout: a LinearLayout root holding three TextViews that bind finds by id,
 * namely tv_no, tv_title and tv_yes. inflate creates the tree and defers to bind, so both paths
 * share the same lookup and failure rules.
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

/**
 * DialogAskBinding
 *
 */
public final class DialogAskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  private DialogAskBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNo,
      @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: the root is returned with no parent and no parent-derived layout params, for
   * callers that attach it themselves.
   */
  @NonNull
  public static DialogAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is tv_no, tv_title, tv_yes. If tv_title and tv_yes are both missing, the
    // exception names tv_title, because the break happens at the first null.
    missingId: {
      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new DialogAskBinding((LinearLayout) rootView, tvNo, tvTitle, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
