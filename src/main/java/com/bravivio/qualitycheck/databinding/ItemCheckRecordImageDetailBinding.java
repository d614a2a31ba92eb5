/*
 * View binding for item_check_record_image_detail. It inflates the layout, checks that three
 * children exist, and stores them in fields whose names differ from their ids.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.qualitycheck.R;
import com.lihang.ShadowLayout;

public final class ItemCheckRecordImageDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView seeOriginPic;

  @NonNull
  public final ShadowLayout container;

  public ItemCheckRecordImageDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView image,
      @NonNull ImageView seeOriginPic,
      @NonNull ShadowLayout container) {
    this.rootView = rootView;
    this.image = image;
    this.seeOriginPic = seeOriginPic;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckRecordImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckRecordImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the FrameLayout root. The parent still supplies
    // LayoutParams, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.item_check_record_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckRecordImageDetailBinding bind(@NonNull View rootView) {
    int id;
    // An absent view breaks out here with id left at the failed lookup, which leads to the
    // NullPointerException below.
    missingId: {
      // iv_image, iv_see_origin_pic and sl_container are stored as image, seeOriginPic and
      // container.
      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_see_origin_pic;
      ImageView seeOriginPic = ViewBindings.findChildViewById(rootView, id);
      if (seeOriginPic == null) {
        break missingId;
      }

      id = R.id.sl_container;
      ShadowLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Requires a FrameLayout root; otherwise the cast throws.
      return new ItemCheckRecordImageDetailBinding((FrameLayout) rootView, image, seeOriginPic, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first absent id, for example the sl_container
    // entry when only that view is not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
