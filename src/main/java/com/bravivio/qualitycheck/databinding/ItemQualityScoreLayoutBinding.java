/*
 * Gives typed access to the views of the item_quality_score_layout layout. bind requires sixteen
 * child views to exist, but the instance exposes only ten of them besides the root, so removing
 * any of the other six from the layout still makes binding fail. The inflate overloads feed the
 * newly created root into bind, and the constructor only stores references. Nothing else is held,
 * so each instance matches exactly one inflated or bound view tree.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.baselibrary.widget.ShapeLinearLayout;
import com.bravivio.baselibrary.widget.ShapeTextView;
import com.bravivio.baselibrary.widget.TextImageView;
import com.bravivio.qualitycheck.R;
import com.bravivio.qualitycheck.widget.CommonRecycleView;

public final class ItemQualityScoreLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout scoreRoot;

  @NonNull
  public final ShapeLinearLayout secondCategory;

  @NonNull
  public final CheckBox suit;

  @NonNull
  public final CommonRecycleView multiSelect;

  @NonNull
  public final CommonRecycleView singleSelect;

  @NonNull
  public final ShapeLinearLayout calculateScore;

  @NonNull
  public final TextImageView scoreCategoryTitle;

  @NonNull
  public final TextView modifyScore;

  @NonNull
  public final TextView secondCategoryTitle;

  @NonNull
  public final TextView title;

  // camera, editRemark, operation, add, min and viewLine are checked by bind() but not kept
  public ItemQualityScoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView camera, @NonNull ImageView editRemark, @NonNull LinearLayout operation,
      @NonNull ShapeLinearLayout scoreRoot, @NonNull ShapeLinearLayout secondCategory,
      @NonNull CheckBox suit, @NonNull CommonRecycleView multiSelect,
      @NonNull CommonRecycleView singleSelect, @NonNull ShapeLinearLayout calculateScore,
      @NonNull ShapeTextView add, @NonNull ShapeTextView min,
      @NonNull TextImageView scoreCategoryTitle, @NonNull TextView modifyScore,
      @NonNull TextView secondCategoryTitle, @NonNull TextView title, @NonNull View viewLine) {
    // Only the exposed views are assigned. The other arguments are dropped once this call returns,
    // so later code that needs them must find them again starting from getRoot.
    this.rootView = rootView;
    this.scoreRoot = scoreRoot;
    this.secondCategory = secondCategory;
    this.suit = suit;
    this.multiSelect = multiSelect;
    this.singleSelect = singleSelect;
    this.calculateScore = calculateScore;
    this.scoreCategoryTitle = scoreCategoryTitle;
    this.modifyScore = modifyScore;
    this.secondCategoryTitle = secondCategoryTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualityScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-derived layout parameters and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualityScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself and bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.item_quality_score_layout, parent, false);
    // Attaching by hand needs a non-null parent; a true flag with null throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualityScoreLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so a break leaves behind the ID of the view that
    // was not found.
    int id;
    // The sixteen lookups run in the order below. Any null result breaks out of the block before
    // the constructor is reached.
    missingId: {
      id = R.id.iv_camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.iv_edit_remark;
      ImageView editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout operation = ViewBindings.findChildViewById(rootView, id);
      if (operation == null) {
        break missingId;
      }

      id = R.id.ll_score_root;
      ShapeLinearLayout scoreRoot = ViewBindings.findChildViewById(rootView, id);
      if (scoreRoot == null) {
        break missingId;
      }

      id = R.id.ll_second_category;
      ShapeLinearLayout secondCategory = ViewBindings.findChildViewById(rootView, id);
      if (secondCategory == null) {
        break missingId;
      }

      id = R.id.rb_suit;
      CheckBox suit = ViewBindings.findChildViewById(rootView, id);
      if (suit == null) {
        break missingId;
      }

      id = R.id.ry_multi_select;
      CommonRecycleView multiSelect = ViewBindings.findChildViewById(rootView, id);
      if (multiSelect == null) {
        break missingId;
      }

      id = R.id.ry_single_select;
      CommonRecycleView singleSelect = ViewBindings.findChildViewById(rootView, id);
      if (singleSelect == null) {
        break missingId;
      }

      id = R.id.sl_calculate_score;
      ShapeLinearLayout calculateScore = ViewBindings.findChildViewById(rootView, id);
      if (calculateScore == null) {
        break missingId;
      }

      id = R.id.st_add;
      ShapeTextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.st_min;
      ShapeTextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.tiv_score_category_title;
      TextImageView scoreCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_modify_score;
      TextView modifyScore = ViewBindings.findChildViewById(rootView, id);
      if (modifyScore == null) {
        break missingId;
      }

      id = R.id.tv_second_category_title;
      TextView secondCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // viewLine is looked up as a plain View, so a view of any type with this ID passes the
      // check.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast throws ClassCastException otherwise, even after
      // all sixteen lookups have passed.
      return new ItemQualityScoreLayoutBinding((LinearLayout) rootView, camera, editRemark,
          operation, scoreRoot, secondCategory, suit, multiSelect, singleSelect, calculateScore,
          add, min, scoreCategoryTitle, modifyScore, secondCategoryTitle, title, viewLine);
    }
    // Example: if every view except st_min is present, the lookups pass st_add, then id is set to
    // R.id.st_min and the break lands here. The exception names st_min, and would still name only
    // st_min if later views such as tv_title were missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
