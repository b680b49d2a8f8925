/*
 * Binds the views of the activity_main layout to typed fields so callers can reach them without
 * repeated lookups. inflate builds the view tree from the layout, optionally adds it to a parent,
 * and hands the root to bind. bind looks up twenty-three children by id in a fixed order. It then
 * either passes all of them to the private constructor or throws, naming the first id it could not
 * find. The resulting object holds only view references, each set once and never reassigned.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teltavik.yqxs.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view given to bind, returned unchanged by getRoot. bind casts it to LinearLayout only
   * after every child is found, so a root of another type fails with ClassCastException at that
   * point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field except the root, this is found by id among the root's descendants. It
   * is a RelativeLayout, so it cannot be the LinearLayout root itself.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivNightMode;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final ImageView ivShelf;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final LinearLayout llReadSetting;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShelf;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout navView;

  @NonNull
  public final RelativeLayout rlNightMode;

  @NonNull
  public final Switch switchNightMode;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvShelf;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final ViewPager vpViewpager;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Arguments are stored one to one into the fields of the same name.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout activityMain,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivNightMode,
      @NonNull ImageView ivRecommend, @NonNull ImageView ivShelf, @NonNull ImageView ivStore,
      @NonNull LinearLayout llReadSetting, @NonNull LinearLayout llRecommend,
      @NonNull LinearLayout llReport, @NonNull LinearLayout llScore, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShelf, @NonNull LinearLayout llStore, @NonNull LinearLayout llUpdate,
      @NonNull LinearLayout navView, @NonNull RelativeLayout rlNightMode,
      @NonNull Switch switchNightMode, @NonNull LinearLayout tabs, @NonNull Toolbar toolBar,
      @NonNull TextView tvRecommend, @NonNull TextView tvShelf, @NonNull TextView tvStore,
      @NonNull ViewPager vpViewpager) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.drawerLayout = drawerLayout;
    this.ivNightMode = ivNightMode;
    this.ivRecommend = ivRecommend;
    this.ivShelf = ivShelf;
    this.ivStore = ivStore;
    this.llReadSetting = llReadSetting;
    this.llRecommend = llRecommend;
    this.llReport = llReport;
    this.llScore = llScore;
    this.llShare = llShare;
    this.llShelf = llShelf;
    this.llStore = llStore;
    this.llUpdate = llUpdate;
    this.navView = navView;
    this.rlNightMode = rlNightMode;
    this.switchNightMode = switchNightMode;
    this.tabs = tabs;
    this.toolBar = toolBar;
    this.tvRecommend = tvRecommend;
    this.tvShelf = tvShelf;
    this.tvStore = tvStore;
    this.vpViewpager = vpViewpager;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root element's layout_ attributes into layout
    // params; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // the parent's type without adding it. The view returned is therefore the layout's own root,
    // not parent, which is what bind must receive. A true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a child is missing the exception comes only after the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Fails fast. For example, if the tree had no iv_shelf view, the lookups for activity_main,
   * drawer_layout, iv_night_mode and iv_recommend succeed. The iv_shelf lookup returns null, the
   * break leaves id equal to R.id.iv_shelf, and the views after it are never searched.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block can be left only by the return or by a break, so falling out of it always
    // means some id was not found.
    missingId: {
      id = R.id.activity_main;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when no view has the id. Its generic result is assigned to the declared type, so a view
      // with the right id but a different class throws ClassCastException here rather than being
      // reported as missing.
      RelativeLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.iv_night_mode;
      ImageView ivNightMode = ViewBindings.findChildViewById(rootView, id);
      if (ivNightMode == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.iv_shelf;
      ImageView ivShelf = ViewBindings.findChildViewById(rootView, id);
      if (ivShelf == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.ll_read_setting;
      LinearLayout llReadSetting = ViewBindings.findChildViewById(rootView, id);
      if (llReadSetting == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_shelf;
      LinearLayout llShelf = ViewBindings.findChildViewById(rootView, id);
      if (llShelf == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.nav_view;
      LinearLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rl_night_mode;
      RelativeLayout rlNightMode = ViewBindings.findChildViewById(rootView, id);
      if (rlNightMode == null) {
        break missingId;
      }

      id = R.id.switch_night_mode;
      Switch switchNightMode = ViewBindings.findChildViewById(rootView, id);
      if (switchNightMode == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_shelf;
      TextView tvShelf = ViewBindings.findChildViewById(rootView, id);
      if (tvShelf == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.vp_viewpager;
      ViewPager vpViewpager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewpager == null) {
        break missingId;
      }

      // Children are passed in field order after the root. This cast is the last step, after all
      // twenty-three lookups have succeeded.
      return new ActivityMainBinding((LinearLayout) rootView, activityMain, drawerLayout,
          ivNightMode, ivRecommend, ivShelf, ivStore, llReadSetting, llRecommend, llReport,
          llScore, llShare, llShelf, llStore, llUpdate, navView, rlNightMode, switchNightMode, tabs,
          toolBar, tvRecommend, tvShelf, tvStore, vpViewpager);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // gives the full form, for example "com.teltavik.yqxs:id/tool_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
