/*
 * Typed access to the activity_book_error layout. inflate builds the tree and passes its root to
 * bind, which finds btn_send, et_message and tool_bar by id. bind returns a binding, or throws
 * NullPointerException for the first one missing.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.yqxs.R;

public final class ActivityBookErrorBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so the layout's top element has to be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final Toolbar toolBar;

  private ActivityBookErrorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etMessage, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, because inflating with attach
    // true returns the parent and bind would search it instead of the new root.
    View root = inflater.inflate(R.layout.activity_book_error, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookErrorBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order btn_send, et_message, tool_bar; the first null breaks out
    // with id still set to it.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityBookErrorBinding((RelativeLayout) rootView, btnSend, etMessage, toolBar);
    }
    // Only reached by a break; this turns the id into a readable name such as
    // com.teltavik.yqxs:id/btn_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
