/*
 * Binds the activity_check_record_image_sort_manager layout, a LinearLayout root with four
 * ImageViews, a ShapeTextView, a TextImageView and a CommonRecycleView list. inflate produces the
 * view tree and hands it to bind; bind can also be applied to a tree inflated elsewhere. bind
 * resolves seven required IDs in order and throws at the first absent one, naming it.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.baselibrary.widget.ShapeTextView;
import com.bravivio.baselibrary.widget.TextImageView;
import com.bravivio.qualitycheck.R;
import com.bravivio.qualitycheck.widget.CommonRecycleView;

public final class ActivityCheckRecordImageSortManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSortAdd;

  @NonNull
  public final ImageView ivSortRemove;

  @NonNull
  public final ImageView ivUnSelectAll;

  /**
   * Filled from the ry_sort_manager_image view, which the constructor receives as
   * rySortManagerImage.
   */
  @NonNull
  public final CommonRecycleView sortManagerList;

  @NonNull
  public final ShapeTextView stMenuOption;

  @NonNull
  public final TextImageView tvSelectAll;

  /**
   * The four ImageView parameters are positional and interchangeable to the compiler, so bind must
   * keep passing them in the same order as declared here.
   */
  public ActivityCheckRecordImageSortManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSortAdd, @NonNull ImageView ivSortRemove,
      @NonNull ImageView ivUnSelectAll, @NonNull CommonRecycleView rySortManagerImage,
      @NonNull ShapeTextView stMenuOption, @NonNull TextImageView tvSelectAll) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivSortAdd = ivSortAdd;
    this.ivSortRemove = ivSortRemove;
    this.ivUnSelectAll = ivUnSelectAll;
    this.sortManagerList = rySortManagerImage;
    this.stMenuOption = stMenuOption;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckRecordImageSortManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are generated for the root, so its layout_ attributes take
    // effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckRecordImageSortManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the view unattached while parent still shapes its layout params; the attach,
    // when asked for, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_check_record_image_sort_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckRecordImageSortManagerBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the code after this block with id holding that view's ID.
    // For example, if iv_sort_add is missing, iv_delete has resolved, the rest are skipped and
    // iv_sort_add is reported.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_sort_add;
      ImageView ivSortAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSortAdd == null) {
        break missingId;
      }

      id = R.id.iv_sort_remove;
      ImageView ivSortRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivSortRemove == null) {
        break missingId;
      }

      id = R.id.iv_un_select_all;
      ImageView ivUnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivUnSelectAll == null) {
        break missingId;
      }

      id = R.id.ry_sort_manager_image;
      CommonRecycleView rySortManagerImage = ViewBindings.findChildViewById(rootView, id);
      if (rySortManagerImage == null) {
        break missingId;
      }

      id = R.id.st_menu_option;
      ShapeTextView stMenuOption = ViewBindings.findChildViewById(rootView, id);
      if (stMenuOption == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextImageView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast requires the layout's root to
      // be a LinearLayout.
      return new ActivityCheckRecordImageSortManagerBinding((LinearLayout) rootView, ivDelete,
          ivSortAdd, ivSortRemove, ivUnSelectAll, rySortManagerImage, stMenuOption, tvSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
