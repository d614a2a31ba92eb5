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

import com.bravivio.qualitycheck.R;

/**
 * Gives typed access to the status_empty layout and exposes only its LinearLayout root. bind still
 * requires the iv_empty image and the tv_empty_tip text to be present and throws
 * NullPointerException naming the first one missing. inflate builds the tree, optionally adds it
 * to a parent, and delegates to bind.
 */
public final class StatusEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public StatusEmptyBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout emptyLayout,
      @NonNull ImageView iconEmpty, @NonNull TextView tipEmpty) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static StatusEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root of the wrong type fails with
      // ClassCastException before the missing-view checks run.
      LinearLayout root = (LinearLayout) rootView;

      // iv_empty is checked before tv_empty_tip. When both are absent, the message names iv_empty.
      ImageView iconEmpty = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_empty);
      if (iconEmpty == null) {
        id = R.id.iv_empty;
        break missingId;
      }

      TextView tipEmpty = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_empty_tip);
      if (tipEmpty == null) {
        id = R.id.tv_empty_tip;
        break missingId;
      }

      // The same root view fills both the rootLayout and emptyLayout arguments.
      return new StatusEmptyBinding((LinearLayout) rootView, root, iconEmpty, tipEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StatusEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.status_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
