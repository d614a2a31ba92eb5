/*
 * Binds the activity_check_record_image_detail layout, whose root is a LinearLayout, to typed
 * fields for its radio menu, audio list with its status and refresh wrappers, image list, remark
 * area and record controls. An instance comes from inflate, which inflates the layout, optionally
 * attaches it and then calls bind. It can also come from bind called directly on an existing tree.
 * bind resolves fifteen required child IDs in alphabetical order and throws on the first one
 * absent, so every lookup must succeed before the constructor runs.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.enlogy.statusview.StatusLinearLayout;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravivio.qualitycheck.R;

public final class ActivityCheckRecordImageDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAudio;

  @NonNull
  public final RadioGroup rgMenu;

  @NonNull
  public final RecyclerView ryAudio;

  @NonNull
  public final RecyclerView ryImageDetail;

  @NonNull
  public final StatusLinearLayout slAudioStatus;

  @NonNull
  public final SmartRefreshLayout srlAudioRefresh;

  /**
   * Typed as LinearLayout, so the view carrying the fl_record ID must be a LinearLayout or bind
   * fails with ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout flRecord;

  @NonNull
  public final NestedScrollView nsvRemark;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvEditRemark;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final ImageView ivToRecord;

  /**
   * Parameters follow the alphabetical order of the view IDs, not the field order above, and bind
   * passes them in that same order. Several share a type (two ImageViews, two RadioButtons, two
   * RecyclerViews, three TextViews), so a reordering mistake compiles and binds the wrong views.
   */
  public ActivityCheckRecordImageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flRecord, @NonNull ImageView ivTakePhoto,
      @NonNull ImageView ivToRecord, @NonNull NestedScrollView nsvRemark,
      @NonNull RadioButton rbAudio, @NonNull RadioButton rbRemark, @NonNull RadioGroup rgMenu,
      @NonNull RecyclerView ryAudio, @NonNull RecyclerView ryImageDetail,
      @NonNull StatusLinearLayout slAudioStatus, @NonNull ShadowLayout slRemark,
      @NonNull SmartRefreshLayout srlAudioRefresh, @NonNull TextView tvEditRemark,
      @NonNull TextView tvRecordTime, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.rbAudio = rbAudio;
    this.rgMenu = rgMenu;
    this.ryAudio = ryAudio;
    this.ryImageDetail = ryImageDetail;
    this.slAudioStatus = slAudioStatus;
    this.srlAudioRefresh = srlAudioRefresh;
    this.flRecord = flRecord;
    this.nsvRemark = nsvRemark;
    this.tvRecordTime = tvRecordTime;
    this.tvRemark = tvRemark;
    this.tvEditRemark = tvEditRemark;
    this.ivTakePhoto = ivTakePhoto;
    this.ivToRecord = ivToRecord;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is the inflated top view itself rather than a looked-up child, so it needs no null
    // check.
    return rootView;
  }

  @NonNull
  public static ActivityCheckRecordImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckRecordImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; false here lets the parent shape the root's layout params
    // while the view stays unattached until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_check_record_image_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent in that case throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckRecordImageDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared exit: every null lookup breaks out with id naming the
    // missing view, and only a full pass reaches the return. Say rb_audio is missing: fl_record
    // through nsv_remark resolve, the rb_audio lookup returns null, the break skips the remaining
    // ten lookups, and the error reports rb_audio.
    missingId: {
      id = R.id.fl_record;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no child has the ID.
      LinearLayout flRecord = ViewBindings.findChildViewById(rootView, id);
      if (flRecord == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_to_record;
      ImageView ivToRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivToRecord == null) {
        break missingId;
      }

      id = R.id.nsv_remark;
      NestedScrollView nsvRemark = ViewBindings.findChildViewById(rootView, id);
      if (nsvRemark == null) {
        break missingId;
      }

      id = R.id.rb_audio;
      RadioButton rbAudio = ViewBindings.findChildViewById(rootView, id);
      if (rbAudio == null) {
        break missingId;
      }

      id = R.id.rb_remark;
      RadioButton rbRemark = ViewBindings.findChildViewById(rootView, id);
      if (rbRemark == null) {
        break missingId;
      }

      id = R.id.rg_menu;
      RadioGroup rgMenu = ViewBindings.findChildViewById(rootView, id);
      if (rgMenu == null) {
        break missingId;
      }

      id = R.id.ry_audio;
      RecyclerView ryAudio = ViewBindings.findChildViewById(rootView, id);
      if (ryAudio == null) {
        break missingId;
      }

      id = R.id.ry_image_detail;
      RecyclerView ryImageDetail = ViewBindings.findChildViewById(rootView, id);
      if (ryImageDetail == null) {
        break missingId;
      }

      id = R.id.sl_audio_status;
      StatusLinearLayout slAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (slAudioStatus == null) {
        break missingId;
      }

      id = R.id.sl_remark;
      ShadowLayout slRemark = ViewBindings.findChildViewById(rootView, id);
      if (slRemark == null) {
        break missingId;
      }

      id = R.id.srl_audio_refresh;
      SmartRefreshLayout srlAudioRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlAudioRefresh == null) {
        break missingId;
      }

      id = R.id.tv_edit_remark;
      TextView tvEditRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRemark == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      return new ActivityCheckRecordImageDetailBinding((LinearLayout) rootView, flRecord,
          ivTakePhoto, ivToRecord, nsvRemark, rbAudio, rbRemark, rgMenu, ryAudio, ryImageDetail,
          slAudioStatus, slRemark, srlAudioRefresh, tvEditRemark, tvRecordTime, tvRemark);
    }
    // getResourceName turns the int ID into its package:type/entry name so the message is
    // readable; it is called only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
