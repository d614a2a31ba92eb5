/*
 * View binding for item_check_record_sort_manager. Its FrameLayout root holds a checkbox, an image
 * and a mask view, and bind requires each of them.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.qualitycheck.R;

public final class ItemCheckRecordSortManagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View imageMask;

  public ItemCheckRecordSortManagerBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbSelect,
      @NonNull ImageView image,
      @NonNull View imageMask) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.image = image;
    this.imageMask = imageMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckRecordSortManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckRecordSortManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView below. Inflation itself never attaches, so bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_check_record_sort_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckRecordSortManagerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw after the block, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // view_image_mask is kept as imageMask, typed as a plain View.
      id = R.id.view_image_mask;
      View imageMask = ViewBindings.findChildViewById(rootView, id);
      if (imageMask == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a FrameLayout.
      return new ItemCheckRecordSortManagerBinding((FrameLayout) rootView, cbSelect, image, imageMask);
    }
    // Turns the last id tried into its resource name for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
