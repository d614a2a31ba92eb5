/*
 * Binds the dialog_self_score_times layout: a ShapeLinearLayout root containing a
 * CommonRecycleView, a nested ShapeLinearLayout and a TextView. Both inflate overloads end in
 * bind. bind checks the three child IDs in order and throws a NullPointerException naming the
 * first one missing.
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
import com.bravivio.qualitycheck.widget.CommonRecycleView;

/**
 * 选择自评次数
 */
public final class DialogSelfScoreTimesBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final CommonRecycleView selfScoreTimesList;

  /**
   * slSelfScore has the same type as rootView but is a distinct view. The root comes from the cast
   * in bind, while slSelfScore is found beneath it by the sl_self_score ID.
   */
  @NonNull
  public final ShapeLinearLayout slSelfScore;

  public DialogSelfScoreTimesBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull CommonRecycleView selfScoreTimesList, @NonNull ShapeLinearLayout slSelfScore,
      @NonNull TextView tvSelfScore) {
    this.rootView = rootView;
    this.selfScoreTimesList = selfScoreTimesList;
    this.slSelfScore = slSelfScore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelfScoreTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelfScoreTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_self_score_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfScoreTimesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list uses the ID ry_self_score_times, whose name does not match the field
      // selfScoreTimesList.
      id = R.id.ry_self_score_times;
      CommonRecycleView selfScoreTimesList = ViewBindings.findChildViewById(rootView, id);
      if (selfScoreTimesList == null) {
        break missingId;
      }

      id = R.id.sl_self_score;
      ShapeLinearLayout slSelfScore = ViewBindings.findChildViewById(rootView, id);
      if (slSelfScore == null) {
        break missingId;
      }

      // tv_self_score is checked last, so it is reported only when the list and sl_self_score were
      // both found.
      id = R.id.tv_self_score;
      TextView tvSelfScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfScore == null) {
        break missingId;
      }

      return new DialogSelfScoreTimesBinding((ShapeLinearLayout) rootView, selfScoreTimesList,
          slSelfScore, tvSelfScore);
    }
    // getResourceName turns the failed integer ID into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
