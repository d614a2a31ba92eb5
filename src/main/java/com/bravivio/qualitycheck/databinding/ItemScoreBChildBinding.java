/*
 * Gives typed access to the two text views of the item_score_b_child layout, whose root is a
 * ShapeLinearLayout. inflate builds the layout and passes the root to bind. bind finds
 * tv_child_score_num and then tv_child_title, and throws naming the first one that is missing.
 * When both are found, bind returns them wrapped with the root.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.baselibrary.widget.ShapeLinearLayout;
import com.bravivio.qualitycheck.R;

public final class ItemScoreBChildBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvChildScoreNum;

  @NonNull
  public final TextView tvChildTitle;

  public ItemScoreBChildBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvChildScoreNum, @NonNull TextView tvChildTitle) {
    this.rootView = rootView;
    this.tvChildScoreNum = tvChildScoreNum;
    this.tvChildTitle = tvChildTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreBChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreBChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root, which bind casts to ShapeLinearLayout.
    View root = inflater.inflate(R.layout.item_score_b_child, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreBChildBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // If tv_child_score_num is missing, the break happens with id still at that value, so
    // tv_child_title is never searched for.
    missingId: {
      id = R.id.tv_child_score_num;
      TextView tvChildScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChildScoreNum == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      TextView tvChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle == null) {
        break missingId;
      }

      // A root that is not a ShapeLinearLayout throws ClassCastException here, after both children
      // were found.
      return new ItemScoreBChildBinding((ShapeLinearLayout) rootView, tvChildScoreNum,
          tvChildTitle);
    }
    // The id is converted to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
