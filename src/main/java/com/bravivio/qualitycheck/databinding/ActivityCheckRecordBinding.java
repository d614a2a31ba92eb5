/*
 * Binds the activity_check_record layout, a FrameLayout root holding one ImageView, two
 * CommonRecycleView lists and four TextViews, all exposed as public final fields. Callers get an
 * instance from inflate, which inflates and then delegates to bind, or from bind on an existing
 * view tree. bind checks each required ID in alphabetical order of the ID names and gives up at
 * the first missing one. So bind never returns a binding with a null field.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.qualitycheck.R;
import com.bravivio.qualitycheck.widget.CommonRecycleView;

public final class ActivityCheckRecordBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final CommonRecycleView ryUnSortImage;

  @NonNull
  public final TextView tvUnSortImageAll;

  @NonNull
  public final TextView tvUnSortImageTitle;

  @NonNull
  public final TextView tvUploadPicture;

  @NonNull
  public final CommonRecycleView rySortImage;

  @NonNull
  public final TextView tvSortImageTitle;

  /**
   * Stores the views as given without checking them. Arguments are positional, so swapping the two
   * CommonRecycleViews or two of the four TextViews still compiles and silently crosses the
   * fields.
   */
  public ActivityCheckRecordBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTakePhoto,
      @NonNull CommonRecycleView rySortImage, @NonNull CommonRecycleView ryUnSortImage,
      @NonNull TextView tvSortImageTitle, @NonNull TextView tvUnSortImageAll,
      @NonNull TextView tvUnSortImageTitle, @NonNull TextView tvUploadPicture) {
    this.rootView = rootView;
    this.ivTakePhoto = ivTakePhoto;
    this.ryUnSortImage = ryUnSortImage;
    this.tvUnSortImageAll = tvUnSortImageAll;
    this.tvUnSortImageTitle = tvUnSortImageTitle;
    this.tvUploadPicture = tvUploadPicture;
    this.rySortImage = rySortImage;
    this.tvSortImageTitle = tvSortImageTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step so bind always
    // runs on the inflated root, and attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_check_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the missing view, skipping the
    // return and falling through to the error. For example, if ry_sort_image is absent, the block
    // stops there and the message names ry_sort_image even when later IDs are also missing.
    missingId: {
      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.ry_sort_image;
      CommonRecycleView rySortImage = ViewBindings.findChildViewById(rootView, id);
      if (rySortImage == null) {
        break missingId;
      }

      id = R.id.ry_un_sort_image;
      CommonRecycleView ryUnSortImage = ViewBindings.findChildViewById(rootView, id);
      if (ryUnSortImage == null) {
        break missingId;
      }

      id = R.id.tv_sort_image_title;
      TextView tvSortImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSortImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_un_sort_image_all;
      TextView tvUnSortImageAll = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSortImageAll == null) {
        break missingId;
      }

      id = R.id.tv_un_sort_image_title;
      TextView tvUnSortImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSortImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_picture;
      TextView tvUploadPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPicture == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityCheckRecordBinding((FrameLayout) rootView, ivTakePhoto, rySortImage,
          ryUnSortImage, tvSortImageTitle, tvUnSortImageAll, tvUnSortImageTitle, tvUploadPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
