/*
 * Gives typed access to the item_score_history layout: a LinearLayout root and the tv_title
 * TextView inside it. Both inflate overloads build the view tree without attaching it, add it to
 * the parent if asked, and then pass it to bind. bind looks up the child and throws if it is
 * absent.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.qualitycheck.R;

public final class ItemScoreHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView titleText;

  public ItemScoreHistoryBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout layoutContainer,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.layoutContainer = layoutContainer;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemScoreHistoryBinding bind(@NonNull View rootView) {
    // The root view is used as the container, so rootLayout and layoutContainer always refer to
    // the same object. A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout layoutContainer = (LinearLayout) rootView;

    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
    // A missing child is reported by its full resource name, looked up from the integer id, so the
    // message shows which id the layout lacks.
    if (titleText == null) {
      int id = R.id.tv_title;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemScoreHistoryBinding(layoutContainer, layoutContainer, titleText);
  }

  @NonNull
  public static ItemScoreHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemScoreHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so that parent only supplies layout params;
    // it is added afterwards when requested. parent must therefore be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_score_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
