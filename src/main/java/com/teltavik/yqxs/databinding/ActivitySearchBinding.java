/*
 * Binds the activity_search layout to typed references. inflate builds the view tree with a
 * LinearLayout root and hands it to bind, which looks up five child views by id and keeps them in
 * final fields next to the root. The lookups run in a fixed order inside a labelled block, so an
 * absent view ends binding with a NullPointerException naming the first one not found.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.teltavik.yqxs.R;

/**
 * ActivitySearchBinding
 *
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKeyWord;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ViewPager vpMain;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etKeyWord,
      @NonNull ImageView ivClear, @NonNull TabLayout tabLayout, @NonNull Toolbar toolBar,
      @NonNull ViewPager vpMain) {
    this.rootView = rootView;
    this.etKeyWord = etKeyWord;
    this.ivClear = ivClear;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent-derived layout params and is
   * left unattached.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only to resolve the root's layout params. Attaching is a
   * separate addView, done only when attachToParent is true, and that path needs a non-null
   * parent.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants in this order: et_key_word, iv_clear, tab_layout, tool_bar,
   * vp_main.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_key_word;
      EditText etKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (etKeyWord == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, etKeyWord, ivClear, tabLayout,
          toolBar, vpMain);
    }
    // Example: if iv_clear and vp_main are both absent, the break happens at iv_clear, so the
    // message gives iv_clear's full resource name and never vp_main's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
