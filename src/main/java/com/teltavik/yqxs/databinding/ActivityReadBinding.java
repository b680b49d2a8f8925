/*
 * Binds the activity_read layout, whose root is a DrawerLayout, to typed fields that include the
 * program's own PageView and GuideView. inflate builds the tree and passes its root to bind. bind
 * looks up eighteen children by id in a fixed order and uses the root itself as the slide drawer.
 * It builds the binding only if no child is missing; otherwise it throws, naming the first absent
 * id. The object stores view references and nothing else.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.teltavik.yqxs.R;
import com.teltavik.yqxs.read.PageView;
import com.teltavik.yqxs.widget.GuideView;

public final class ActivityReadBinding implements ViewBinding {
  /**
   * The same object as dlSlide, because bind passes the root for both parameters, so getRoot() and
   * dlSlide always refer to one DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout ablTopMenu;

  /**
   * Not found by id, unlike every other public field. It comes straight from the root, so it can
   * never trigger the missing-view error.
   */
  @NonNull
  public final DrawerLayout dlSlide;

  @NonNull
  public final GuideView guideView;

  @NonNull
  public final ImageView ivDirectory;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final PageView pvPage;

  @NonNull
  public final RecyclerView rclCategory;

  @NonNull
  public final RelativeLayout rlCategory;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final SeekBar sbChapterProgress;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvBookDetail;

  @NonNull
  public final TextView tvNextChapter;

  @NonNull
  public final TextView tvPageTip;

  @NonNull
  public final TextView tvPreChapter;

  /**
   * Private; bind is the only caller and supplies the root twice, as rootView and as dlSlide.
   */
  private ActivityReadBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout ablTopMenu,
      @NonNull DrawerLayout dlSlide, @NonNull GuideView guideView, @NonNull ImageView ivDirectory,
      @NonNull ImageView ivError, @NonNull ImageView ivProgress, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llBottomMenu, @NonNull PageView pvPage,
      @NonNull RecyclerView rclCategory, @NonNull RelativeLayout rlCategory,
      @NonNull RelativeLayout rlMore, @NonNull RelativeLayout rlSetting,
      @NonNull SeekBar sbChapterProgress, @NonNull Toolbar toolBar, @NonNull TextView tvBookDetail,
      @NonNull TextView tvNextChapter, @NonNull TextView tvPageTip, @NonNull TextView tvPreChapter) {
    this.rootView = rootView;
    this.ablTopMenu = ablTopMenu;
    this.dlSlide = dlSlide;
    this.guideView = guideView;
    this.ivDirectory = ivDirectory;
    this.ivError = ivError;
    this.ivProgress = ivProgress;
    this.ivSetting = ivSetting;
    this.llBottomMenu = llBottomMenu;
    this.pvPage = pvPage;
    this.rclCategory = rclCategory;
    this.rlCategory = rlCategory;
    this.rlMore = rlMore;
    this.rlSetting = rlSetting;
    this.sbChapterProgress = sbChapterProgress;
    this.toolBar = toolBar;
    this.tvBookDetail = tvBookDetail;
    this.tvNextChapter = tvNextChapter;
    this.tvPageTip = tvPageTip;
    this.tvPreChapter = tvPreChapter;
  }

  /**
   * Narrows the View return type from ViewBinding to DrawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root DrawerLayout gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the DrawerLayout root itself, which bind casts.
    // With true, it would return parent instead.
    View root = inflater.inflate(R.layout.activity_read, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. A missing child makes bind throw after
      // this add.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // abl_top_menu is the only lookup before the root is cast to DrawerLayout, so a root of
      // another type fails with ClassCastException only if this view exists.
      id = R.id.abl_top_menu;
      AppBarLayout ablTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (ablTopMenu == null) {
        break missingId;
      }

      // The root itself is the slide drawer.
      DrawerLayout dlSlide = (DrawerLayout) rootView;

      // By this point the root cast has succeeded, so every remaining failure is either a missing
      // id or a child of the wrong class.
      id = R.id.guide_view;
      GuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.iv_directory;
      ImageView ivDirectory = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectory == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.pv_page;
      // The result is typed as PageView, so a view with id pv_page of another class throws
      // ClassCastException instead of being reported as missing.
      PageView pvPage = ViewBindings.findChildViewById(rootView, id);
      if (pvPage == null) {
        break missingId;
      }

      id = R.id.rcl_category;
      RecyclerView rclCategory = ViewBindings.findChildViewById(rootView, id);
      if (rclCategory == null) {
        break missingId;
      }

      id = R.id.rl_category;
      RelativeLayout rlCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlCategory == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.sb_chapter_progress;
      // A null here means sb_chapter_progress is absent. The five text and toolbar lookups after
      // it are then skipped.
      SeekBar sbChapterProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbChapterProgress == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_book_detail;
      TextView tvBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_next_chapter;
      TextView tvNextChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvNextChapter == null) {
        break missingId;
      }

      id = R.id.tv_page_tip;
      TextView tvPageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTip == null) {
        break missingId;
      }

      id = R.id.tv_pre_chapter;
      TextView tvPreChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvPreChapter == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. It cannot fail here, because the same
      // cast already succeeded before guide_view was searched.
      return new ActivityReadBinding((DrawerLayout) rootView, ablTopMenu, dlSlide, guideView,
          ivDirectory, ivError, ivProgress, ivSetting, llBottomMenu, pvPage, rclCategory,
          rlCategory, rlMore, rlSetting, sbChapterProgress, toolBar, tvBookDetail, tvNextChapter,
          tvPageTip, tvPreChapter);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, the message
    // names "com.teltavik.yqxs:id/pv_page".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
