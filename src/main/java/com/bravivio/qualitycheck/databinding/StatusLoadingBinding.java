/*
 * Gives typed access to the status_loading layout and exposes only its LinearLayout root. bind
 * requires a LottieAnimationView with id lottieLoading and throws NullPointerException naming that
 * id when it is absent. inflate builds the tree, optionally adds it to a parent, and passes it to
 * bind.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bravivio.qualitycheck.R;

public final class StatusLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public StatusLoadingBinding(@NonNull LinearLayout rootLayout,
      @NonNull LottieAnimationView loadingAnimation) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static StatusLoadingBinding bind(@NonNull View rootView) {
    // The found view is cast to LottieAnimationView, so a view of another type under this id
    // throws ClassCastException.
    LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottieLoading);
    if (loadingAnimation == null) {
      int id = R.id.lottieLoading;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs only after the animation view is found.
    return new StatusLoadingBinding((LinearLayout) rootView, loadingAnimation);
  }

  @NonNull
  public static StatusLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StatusLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.status_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
