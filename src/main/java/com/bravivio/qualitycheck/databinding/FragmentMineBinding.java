/*
 * View binding for the fragment_mine layout. inflate creates the layout and hands its root to
 * bind. bind looks up each required child by id and returns a binding holding all of them, or
 * throws if any one is absent. Callers then reach the views through the public final fields and
 * getRoot().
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

import com.bravivio.baselibrary.widget.ShapeTextView;
import com.bravivio.qualitycheck.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final ShapeTextView stExit;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  public FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llPrivacyPolicy,
      @NonNull ShapeTextView stExit,
      @NonNull View topView,
      @NonNull TextView tvEmail,
      @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llAboutUs = llAboutUs;
    this.llEmail = llEmail;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.stExit = stExit;
    this.topView = topView;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the layout root itself, the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no LayoutParams from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done separately because inflate
    // with attach set to true would return the parent instead of the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id whose lookup failed.
    int id;
    // Each lookup breaks out of this labelled block at the first absent view. That skips the
    // return below and falls through to the exception.
    missingId: {
      id = R.id.ll_about_us;
      // Searches the descendants of rootView for this id.
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.st_exit;
      ShapeTextView stExit = ViewBindings.findChildViewById(rootView, id);
      if (stExit == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentMineBinding((LinearLayout) rootView, llAboutUs, llEmail, llPrivacyPolicy, stExit, topView, tvEmail, tvName, tvPhone);
    }
    // getResourceName turns the failing id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
