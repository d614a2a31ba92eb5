/*
 * Gives typed access to the views of the dialog_score_history layout. Either inflate overload
 * loads the layout and passes its root to bind, which looks up the list by ID and returns a
 * binding, or throws if the list is absent.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.baselibrary.widget.ShapeLinearLayout;
import com.bravivio.qualitycheck.R;
import com.bravivio.qualitycheck.widget.CommonRecycleView;

public final class DialogScoreHistoryBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final CommonRecycleView scoreHistoryList;

  @NonNull
  public final ShapeLinearLayout contentLayout;

  public DialogScoreHistoryBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull CommonRecycleView scoreHistoryList, @NonNull ShapeLinearLayout contentLayout) {
    this.rootView = rootView;
    this.scoreHistoryList = scoreHistoryList;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching, so inflate returns the layout root
    // rather than parent; parent still supplies the layout parameters, and the root is added by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_score_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ry_score_history;
      CommonRecycleView scoreHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (scoreHistoryList == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child lookup, so it and rootView are the same view
      // object.
      ShapeLinearLayout contentLayout = (ShapeLinearLayout) rootView;

      return new DialogScoreHistoryBinding((ShapeLinearLayout) rootView, scoreHistoryList,
          contentLayout);
    }
    // Reached only through break missingId, while id still holds the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
