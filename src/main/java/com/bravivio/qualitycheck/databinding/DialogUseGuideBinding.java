/*
 * Binds the dialog_use_guide layout, whose root is a single ImageView, so bind does no ID search
 * and cannot report a missing child view.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravivio.qualitycheck.R;

public final class DialogUseGuideBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  /**
   * Refers to the same ImageView object as rootView, because bind passes that one view for both
   * constructor arguments.
   */
  @NonNull
  public final ImageView ivUseGuide;

  public DialogUseGuideBinding(@NonNull ImageView rootView, @NonNull ImageView ivGuide) {
    this.rootView = rootView;
    this.ivUseGuide = ivGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_use_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseGuideBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not an ImageView.
    ImageView ivGuide = (ImageView) rootView;

    return new DialogUseGuideBinding((ImageView) rootView, ivGuide);
  }
}
