/*
 * Wraps the permissions_item layout, whose root is itself a single TextView, so the binding
 * exposes just that view. inflate builds the tree and passes it to bind, optionally adding it to a
 * parent first.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravivio.qualitycheck.R;

public final class PermissionsItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootText;

  public PermissionsItemBinding(@NonNull TextView rootText) {
    this.rootText = rootText;
  }

  @NonNull
  public static PermissionsItemBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this explicit check is the only thing that rejects a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the text view are the same object. Any other root type throws
    // ClassCastException.
    TextView rootText = (TextView) rootView;
    return new PermissionsItemBinding(rootText);
  }

  @NonNull
  public static PermissionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootText;
  }

  @NonNull
  public static PermissionsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.permissions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
