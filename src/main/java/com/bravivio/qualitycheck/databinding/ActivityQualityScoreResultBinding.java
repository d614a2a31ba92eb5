/*
 * Wraps the activity_quality_score_result layout, whose root is a NestedScrollView, exposing a
 * CommonRecycleView and four TextViews as typed fields. inflate builds the tree from the layout
 * resource and passes it to bind. bind checks the five children one by one in a fixed order. It
 * either constructs the binding from them or throws naming the first id that has no view.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.qualitycheck.R;
import com.bravivio.qualitycheck.widget.CommonRecycleView;

public final class ActivityQualityScoreResultBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CommonRecycleView scoreResultRecycler;

  @NonNull
  public final TextView tvCheckName;

  @NonNull
  public final TextView tvCheckStep;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvTotalScoreRate;

  /**
   * The ryScoreResult argument is stored in scoreResultRecycler; the remaining parameters map to
   * fields of the same name.
   */
  public ActivityQualityScoreResultBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonRecycleView ryScoreResult, @NonNull TextView tvCheckName,
      @NonNull TextView tvCheckStep, @NonNull TextView tvEndTime,
      @NonNull TextView tvTotalScoreRate) {
    this.rootView = rootView;
    this.scoreResultRecycler = ryScoreResult;
    this.tvCheckName = tvCheckName;
    this.tvCheckStep = tvCheckStep;
    this.tvEndTime = tvEndTime;
    this.tvTotalScoreRate = tvTotalScoreRate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualityScoreResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualityScoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params, while the
    // addView call below decides whether to attach.
    View root = inflater.inflate(R.layout.activity_quality_score_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualityScoreResultBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    // Lookups run in the order recycler, name, step, end time, total score rate. When several
    // views are absent, the exception reports only the earliest of these.
    missingId: {
      id = R.id.ry_score_result;
      CommonRecycleView ryScoreResult = ViewBindings.findChildViewById(rootView, id);
      if (ryScoreResult == null) {
        break missingId;
      }

      id = R.id.tv_check_name;
      TextView tvCheckName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckName == null) {
        break missingId;
      }

      id = R.id.tv_check_step;
      TextView tvCheckStep = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStep == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_total_score_rate;
      TextView tvTotalScoreRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreRate == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView; a different root type throws
      // ClassCastException instead of the missing-view exception.
      return new ActivityQualityScoreResultBinding((NestedScrollView) rootView, ryScoreResult,
          tvCheckName, tvCheckStep, tvEndTime, tvTotalScoreRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
