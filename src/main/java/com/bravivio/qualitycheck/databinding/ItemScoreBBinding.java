/*
 * Gives typed access to the views of the item_score_b layout, whose root is itself the
 * ShapeLinearLayout score container. inflate builds the layout and passes the root to bind. bind
 * finds eleven required children by id in a fixed order and throws on the first one that is
 * missing. Otherwise it passes every view to the constructor, which stores all of them. Because
 * the root is cast and passed twice, rootView and llScoreRoot hold the same object.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.baselibrary.widget.ShapeLinearLayout;
import com.bravivio.baselibrary.widget.ShapeTextView;
import com.bravivio.qualitycheck.R;
import com.bravivio.qualitycheck.widget.CommonRecycleView;

public final class ItemScoreBBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivAppendix;

  @NonNull
  public final ImageView ivEditRemark;

  @NonNull
  public final LinearLayout llOperation;

  /**
   * Same object as rootView; bind fills both from the one root cast.
   */
  @NonNull
  public final ShapeLinearLayout llScoreRoot;

  @NonNull
  public final CommonRecycleView ryScoreChild;

  /**
   * Found under R.id.st_add; several field names differ from their ids, so match them by bind's
   * lookups, not by name.
   */
  @NonNull
  public final ShapeTextView addButton;

  /**
   * Found under R.id.st_min.
   */
  @NonNull
  public final ShapeTextView minusButton;

  @NonNull
  public final TextView modifyScore;

  @NonNull
  public final TextView selfScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final View viewLine;

  /**
   * Every parameter is stored. Parameter order matches bind's lookups, with scoreRoot placed where
   * the root cast occurs.
   */
  public ItemScoreBBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView appendix,
      @NonNull ImageView editRemark, @NonNull LinearLayout operation,
      @NonNull ShapeLinearLayout scoreRoot, @NonNull CommonRecycleView ryScoreChild,
      @NonNull ShapeTextView stAdd, @NonNull ShapeTextView stMin, @NonNull TextView tvModifyScore,
      @NonNull TextView tvSelfScore, @NonNull TextView tvTitle, @NonNull TextView tvTotalScore,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAppendix = appendix;
    this.ivEditRemark = editRemark;
    this.llOperation = operation;
    this.llScoreRoot = scoreRoot;
    this.ryScoreChild = ryScoreChild;
    this.addButton = stAdd;
    this.minusButton = stMin;
    this.modifyScore = tvModifyScore;
    this.selfScore = tvSelfScore;
    this.tvTitle = tvTitle;
    this.tvTotalScore = tvTotalScore;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreBBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated ShapeLinearLayout rather than parent, which is
    // what bind casts.
    View root = inflater.inflate(R.layout.item_score_b, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreBBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // id is assigned before each lookup, so the code after the block reports the first child that
    // was not found. For example, if st_add is missing, the four lookups before it succeed, id is
    // R.id.st_add at the break, and the message names that entry.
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

      // The cast sits after three lookups. A root of the wrong type therefore throws
      // ClassCastException only when iv_appendix, iv_edit_remark and ll_operation were all found;
      // otherwise the missing-view error comes first.
      ShapeLinearLayout scoreRoot = (ShapeLinearLayout) rootView;

      id = R.id.ry_score_child;
      CommonRecycleView ryScoreChild = ViewBindings.findChildViewById(rootView, id);
      if (ryScoreChild == null) {
        break missingId;
      }

      id = R.id.st_add;
      ShapeTextView stAdd = ViewBindings.findChildViewById(rootView, id);
      if (stAdd == null) {
        break missingId;
      }

      id = R.id.st_min;
      ShapeTextView stMin = ViewBindings.findChildViewById(rootView, id);
      if (stMin == null) {
        break missingId;
      }

      id = R.id.tv_modify_score;
      TextView tvModifyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyScore == null) {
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

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemScoreBBinding((ShapeLinearLayout) rootView, appendix, editRemark, operation,
          scoreRoot, ryScoreChild, stAdd, stMin, tvModifyScore, tvSelfScore, tvTitle, tvTotalScore,
          viewLine);
    }
    // The numeric id is turned into its resource name so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
