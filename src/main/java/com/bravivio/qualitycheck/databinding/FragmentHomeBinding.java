/*
 * Binds the fragment_home layout: a FrameLayout root holding a SmartRefreshLayout, a
 * CommonRecycleView under ry_hotel, a generic top_view and three TextViews. Callers either use an
 * inflate overload, which hands the new root to bind, or call bind on a view they have already
 * inflated. bind checks the six child IDs in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so a returned binding has every field filled.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravivio.qualitycheck.R;
import com.bravivio.qualitycheck.widget.CommonRecycleView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonRecycleView ryHotel;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Typed as plain View, so a view of any class under top_view satisfies bind, unlike the typed
   * fields, whose views must match their declared classes.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvMonthRated;

  @NonNull
  public final TextView tvToBeAssessed;

  @NonNull
  public final TextView tvYearRated;

  public FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull CommonRecycleView ryHotel,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull View topView,
      @NonNull TextView tvMonthRated, @NonNull TextView tvToBeAssessed,
      @NonNull TextView tvYearRated) {
    this.rootView = rootView;
    this.ryHotel = ryHotel;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topView = topView;
    this.tvMonthRated = tvMonthRated;
    this.tvToBeAssessed = tvToBeAssessed;
    this.tvYearRated = tvYearRated;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches every descendant of the root, so ry_hotel is found even when
      // nested inside another child rather than sitting directly under the FrameLayout.
      id = R.id.ry_hotel;
      CommonRecycleView ryHotel = ViewBindings.findChildViewById(rootView, id);
      if (ryHotel == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_month_rated;
      TextView tvMonthRated = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRated == null) {
        break missingId;
      }

      // Example: with every view present except tv_to_be_assessed, the first four lookups pass and
      // the break leaves id equal to R.id.tv_to_be_assessed, so tv_year_rated is never checked.
      id = R.id.tv_to_be_assessed;
      TextView tvToBeAssessed = ViewBindings.findChildViewById(rootView, id);
      if (tvToBeAssessed == null) {
        break missingId;
      }

      id = R.id.tv_year_rated;
      TextView tvYearRated = ViewBindings.findChildViewById(rootView, id);
      if (tvYearRated == null) {
        break missingId;
      }

      // Casting the root to FrameLayout ties this binding to a layout whose top element is a
      // FrameLayout or a subclass of it.
      return new FragmentHomeBinding((FrameLayout) rootView, ryHotel, smartRefreshLayout, topView,
          tvMonthRated, tvToBeAssessed, tvYearRated);
    }
    // The message names only the first missing ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
