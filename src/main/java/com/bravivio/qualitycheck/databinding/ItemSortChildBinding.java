/*
 * Gives typed access to the item_sort_child layout: a LinearLayout root holding the rb_select
 * RadioButton. inflate creates the tree and passes it to bind, optionally adding it to a parent
 * first. bind throws NullPointerException with the resource name when the radio button is missing.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.qualitycheck.R;

public final class ItemSortChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RadioButton selectRadioButton;

  public ItemSortChildBinding(@NonNull LinearLayout rootLayout,
      @NonNull RadioButton selectRadioButton) {
    this.rootLayout = rootLayout;
    this.selectRadioButton = selectRadioButton;
  }

  @NonNull
  public static ItemSortChildBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of this labelled block to the single throw
    // below. Reaching the return inside the block means every lookup succeeded.
    missingId: {
      RadioButton selectRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_select);
      if (selectRadioButton == null) {
        id = R.id.rb_select;
        break missingId;
      }

      // The root is cast only after the child is found, so a wrong root type surfaces as
      // ClassCastException only when rb_select exists.
      return new ItemSortChildBinding((LinearLayout) rootView, selectRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSortChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSortChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent with a null parent makes addView throw, so callers that attach must pass a
    // parent.
    View root = inflater.inflate(R.layout.item_sort_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
