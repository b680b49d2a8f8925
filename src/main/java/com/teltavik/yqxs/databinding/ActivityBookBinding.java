/*
 * Gives typed access to the views of the activity_book layout. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id in a fixed order, then either
 * returns an instance holding them all or throws NullPointerException naming the first id it could
 * not find. bind is public, so it also works on a tree inflated elsewhere, and getRoot hands back
 * the top RelativeLayout.
 */
package com.teltavik.yqxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.widget.CustomEXImageView;
import com.teltavik.yqxs.widget.ExpandTextView;

public final class ActivityBookBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so the layout's top element must be one or
   * a ClassCastException follows.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddShelf;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llDirectory;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final RecyclerView rclDirectory;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final ExpandTextView tvIntroduce;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvWordNum;

  /**
   * Private: only bind creates instances, and only once every view has been found, so no field is
   * ever null.
   */
  private ActivityBookBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddShelf,
      @NonNull Button btnRead, @NonNull CustomEXImageView ivCover, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llDesc, @NonNull LinearLayout llDirectory,
      @NonNull NestedScrollView nsvMain, @NonNull RecyclerView rclDirectory,
      @NonNull Toolbar toolBar, @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName,
      @NonNull ExpandTextView tvIntroduce, @NonNull TextView tvLabel, @NonNull TextView tvWordNum) {
    this.rootView = rootView;
    this.btnAddShelf = btnAddShelf;
    this.btnRead = btnRead;
    this.ivCover = ivCover;
    this.ivTopBg = ivTopBg;
    this.llButton = llButton;
    this.llDesc = llDesc;
    this.llDirectory = llDirectory;
    this.nsvMain = nsvMain;
    this.rclDirectory = rclDirectory;
    this.toolBar = toolBar;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvIntroduce = tvIntroduce;
    this.tvLabel = tvLabel;
    this.tvWordNum = tvWordNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no layout params for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. Inflating with attach
    // true would return the parent rather than the new root, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_book, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Each lookup that returns null breaks out of this labeled block; reaching the return means
    // all fifteen children were found.
    missingId: {
      id = R.id.btn_add_shelf;
      // findChildViewById searches the children of rootView, not rootView itself. The order of
      // lookups decides which missing id is reported: if both buttons are absent, the error names
      // btn_add_shelf.
      Button btnAddShelf = ViewBindings.findChildViewById(rootView, id);
      if (btnAddShelf == null) {
        break missingId;
      }

      id = R.id.btn_read;
      Button btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_directory;
      LinearLayout llDirectory = ViewBindings.findChildViewById(rootView, id);
      if (llDirectory == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.rcl_directory;
      RecyclerView rclDirectory = ViewBindings.findChildViewById(rootView, id);
      if (rclDirectory == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      ExpandTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_word_num;
      TextView tvWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNum == null) {
        break missingId;
      }

      return new ActivityBookBinding((RelativeLayout) rootView, btnAddShelf, btnRead, ivCover,
          ivTopBg, llButton, llDesc, llDirectory, nsvMain, rclDirectory, toolBar, tvBookAuthor,
          tvBookName, tvIntroduce, tvLabel, tvWordNum);
    }
    // Reached only through a break. The resource name, e.g. com.teltavik.yqxs:id/tv_label, goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown, for example, when bind is given a view tree from a different layout that lacks one
    // of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
