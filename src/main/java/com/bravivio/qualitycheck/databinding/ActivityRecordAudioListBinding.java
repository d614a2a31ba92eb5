/*
 * Wraps the activity_record_audio_list layout, exposing its root LinearLayout, an ImageView, a
 * CommonRecycleView and a TextView as typed fields. inflate produces the view tree and passes it
 * to bind. bind resolves the three children by id and either returns the binding or throws naming
 * the first id it could not find.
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
import com.bravivio.qualitycheck.widget.CommonRecycleView;

public final class ActivityRecordAudioListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivToRecord;

  @NonNull
  public final CommonRecycleView audioListRecycler;

  @NonNull
  public final TextView tvRecordTime;

  /**
   * The ryAudioList argument lands in the audioListRecycler field; the other arguments keep their
   * names.
   */
  public ActivityRecordAudioListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToRecord, @NonNull CommonRecycleView ryAudioList,
      @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.ivToRecord = ivToRecord;
    this.audioListRecycler = ryAudioList;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only provides layout params; the optional
    // addView step does the actual attaching.
    View root = inflater.inflate(R.layout.activity_record_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordAudioListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    // If iv_to_record and tv_record_time are both absent, id still holds R.id.iv_to_record at the
    // break, so only that name is reported.
    missingId: {
      id = R.id.iv_to_record;
      ImageView ivToRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivToRecord == null) {
        break missingId;
      }

      id = R.id.ry_audio_list;
      CommonRecycleView ryAudioList = ViewBindings.findChildViewById(rootView, id);
      if (ryAudioList == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivityRecordAudioListBinding((LinearLayout) rootView, ivToRecord, ryAudioList,
          tvRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
