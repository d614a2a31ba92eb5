/*
 * View binding for item_check_record_index_sort_image, whose LinearLayout root must hold an image
 * and two text views. bind returns them in fields or throws, naming the first one not found.
 */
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

public final class ItemCheckRecordIndexSortImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView titleText;

  public ItemCheckRecordIndexSortImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image,
      @NonNull TextView countText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.countText = countText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckRecordIndexSortImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for creating a row with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckRecordIndexSortImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the returned view is the layout root;
    // attaching, if asked for, happens afterwards.
    View root = inflater.inflate(R.layout.item_check_record_index_sort_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckRecordIndexSortImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_image, tv_count, tv_title and stop at the first miss, whose id
    // stays in id.
    missingId: {
      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // tv_count and tv_title are exposed as countText and titleText.
      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ItemCheckRecordIndexSortImageBinding((LinearLayout) rootView, image, countText, titleText);
    }
    // Builds the message from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
