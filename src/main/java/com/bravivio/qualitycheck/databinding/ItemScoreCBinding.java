/*
 * Gives typed access to the views of the item_score_c layout, a score row with four rating radio
 * buttons in a group, whose root is the ShapeLinearLayout score container. inflate builds the
 * layout and calls bind. bind looks up twelve required children by id in a fixed order and throws
 * on the first one that is missing. When all are found, the constructor stores every view, and
 * rootView and llScoreRoot refer to the same root object.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.baselibrary.widget.ShapeLinearLayout;
import com.bravivio.qualitycheck.R;

public final class ItemScoreCBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivAppendix;

  @NonNull
  public final ImageView ivEditRemark;

  @NonNull
  public final LinearLayout llOperation;

  /**
   * Same object as rootView, because bind passes the one root cast for both.
   */
  @NonNull
  public final ShapeLinearLayout llScoreRoot;

  /**
   * Found under R.id.rb_difference; the other buttons follow their rb_ ids.
   */
  @NonNull
  public final RadioButton differenceButton;

  @NonNull
  public final RadioButton excellentButton;

  @NonNull
  public final RadioButton goodButton;

  @NonNull
  public final RadioButton middleButton;

  /**
   * Found under R.id.rg_score, the group that holds the four rating buttons.
   */
  @NonNull
  public final RadioGroup rgScore;

  /**
   * Found under R.id.tv_score_num.
   */
  @NonNull
  public final TextView tvScoreNum;

  @NonNull
  public final TextView selfScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Parameters follow bind's lookup order, with scoreRoot at the point where the root is cast; all
   * of them are stored.
   */
  public ItemScoreCBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView appendix,
      @NonNull ImageView editRemark, @NonNull LinearLayout operation,
      @NonNull ShapeLinearLayout scoreRoot, @NonNull RadioButton differenceButton,
      @NonNull RadioButton excellentButton, @NonNull RadioButton goodButton,
      @NonNull RadioButton middleButton, @NonNull RadioGroup scoreGroup,
      @NonNull TextView scoreNum, @NonNull TextView tvSelfScore, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAppendix = appendix;
    this.ivEditRemark = editRemark;
    this.llOperation = operation;
    this.llScoreRoot = scoreRoot;
    this.differenceButton = differenceButton;
    this.excellentButton = excellentButton;
    this.goodButton = goodButton;
    this.middleButton = middleButton;
    this.rgScore = scoreGroup;
    this.tvScoreNum = scoreNum;
    this.selfScore = tvSelfScore;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreCBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root rather than parent, and bind needs that
    // root for its casts.
    View root = inflater.inflate(R.layout.item_score_c, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreCBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Each step records its id before searching, so the first missing child decides the message.
    // For example, with rb_good absent, the lookups for appendix, remark, operation, difference
    // and excellent pass, the break leaves id at R.id.rb_good, and the error names it.
    missingId: {
      id = R.id.iv_appendix;
      ImageView appendix = ViewBindings.findChildViewById(rootView, id);
      if (appendix == null) {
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

      // A wrong root type throws ClassCastException here, but only if the three preceding lookups
      // succeeded.
      ShapeLinearLayout scoreRoot = (ShapeLinearLayout) rootView;

      id = R.id.rb_difference;
      RadioButton differenceButton = ViewBindings.findChildViewById(rootView, id);
      if (differenceButton == null) {
        break missingId;
      }

      id = R.id.rb_excellent;
      RadioButton excellentButton = ViewBindings.findChildViewById(rootView, id);
      if (excellentButton == null) {
        break missingId;
      }

      id = R.id.rb_good;
      RadioButton goodButton = ViewBindings.findChildViewById(rootView, id);
      if (goodButton == null) {
        break missingId;
      }

      id = R.id.rb_middle;
      RadioButton middleButton = ViewBindings.findChildViewById(rootView, id);
      if (middleButton == null) {
        break missingId;
      }

      id = R.id.rg_score;
      RadioGroup scoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (scoreGroup == null) {
        break missingId;
      }

      id = R.id.tv_score_num;
      TextView scoreNum = ViewBindings.findChildViewById(rootView, id);
      if (scoreNum == null) {
        break missingId;
      }

      id = R.id.tv_self_score;
      TextView tvSelfScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemScoreCBinding((ShapeLinearLayout) rootView, appendix, editRemark, operation,
          scoreRoot, differenceButton, excellentButton, goodButton, middleButton, scoreGroup,
          scoreNum, tvSelfScore, tvTitle, viewLine);
    }
    // The numeric id is mapped to its resource name so the error identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
