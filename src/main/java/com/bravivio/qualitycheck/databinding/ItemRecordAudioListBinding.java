/*
 * Gives typed access to the views of the item_record_audio_list layout, so callers do not have to
 * look each one up themselves. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each required child by id in a fixed order and throws on the first one that is
 * absent. When every child is found, bind hands them all to the constructor, which keeps the root
 * and seven children as public final fields. getRoot returns that ShadowLayout as the item's
 * top-level view.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.bravivio.baselibrary.widget.ShapeTextView;
import com.bravivio.baselibrary.widget.ry_swipe.SwipeMenuLayout;
import com.bravivio.qualitycheck.R;

public final class ItemRecordAudioListBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final ImageView playStatusIcon;

  @NonNull
  public final ShapeTextView audioIdentifyResult;

  @NonNull
  public final TextView identifyTip;

  @NonNull
  public final TextView recordDuration;

  @NonNull
  public final ShapeTextView retryIdentify;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Parameters arrive in the same order bind looks the views up; only views that have a matching
   * field are stored on the instance.
   */
  public ItemRecordAudioListBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView playStatusIcon, @NonNull ShadowLayout root,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull ShapeTextView audioIdentifyResult,
      @NonNull ShapeTextView bookingSummary, @NonNull TextView delete,
      @NonNull TextView identifyTip, @NonNull TextView recordDuration,
      @NonNull ShapeTextView retryIdentify, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.playStatusIcon = playStatusIcon;
    this.audioIdentifyResult = audioIdentifyResult;
    this.identifyTip = identifyTip;
    this.recordDuration = recordDuration;
    this.retryIdentify = retryIdentify;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Passing false keeps the
    // returned view as the inflated root rather than parent, and bind needs that root; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_record_audio_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because the view is added to it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordAudioListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Each step stores the id before its lookup, so after a break, id still names the view that
    // was not found; lookups stop at the first miss. For example, if the first four children exist
    // but tv_delete does not, id holds R.id.tv_delete when control leaves the block, and the
    // message names that entry.
    missingId: {
      id = R.id.iv_play_status;
      ImageView playStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (playStatusIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id is checked for it. A root of any other
      // type throws ClassCastException here, but only after the play-status icon was found.
      ShadowLayout root = (ShadowLayout) rootView;

      id = R.id.swipe_layout;
      SwipeMenuLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_audio_identify_result;
      ShapeTextView audioIdentifyResult = ViewBindings.findChildViewById(rootView, id);
      if (audioIdentifyResult == null) {
        break missingId;
      }

      id = R.id.tv_booking_summary;
      ShapeTextView bookingSummary = ViewBindings.findChildViewById(rootView, id);
      if (bookingSummary == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_identify_tip;
      TextView identifyTip = ViewBindings.findChildViewById(rootView, id);
      if (identifyTip == null) {
        break missingId;
      }

      id = R.id.tv_record_duration;
      TextView recordDuration = ViewBindings.findChildViewById(rootView, id);
      if (recordDuration == null) {
        break missingId;
      }

      id = R.id.tv_retry_identify;
      ShapeTextView retryIdentify = ViewBindings.findChildViewById(rootView, id);
      if (retryIdentify == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemRecordAudioListBinding((ShadowLayout) rootView, playStatusIcon, root,
          swipeLayout, audioIdentifyResult, bookingSummary, delete, identifyTip, recordDuration,
          retryIdentify, time, title);
    }
    // getResourceName turns the numeric id into its resource name, so the error states in readable
    // form which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
