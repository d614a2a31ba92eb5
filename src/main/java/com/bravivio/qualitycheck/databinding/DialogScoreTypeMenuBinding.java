/*
 * Binds the dialog_score_type_menu layout, a ShapeLinearLayout root that holds a CommonRecycleView
 * list and a cancel TextView. The inflate overloads build the tree and pass it to bind, which
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.baselibrary.widget.ShapeLinearLayout;
import com.bravivio.qualitycheck.R;
import com.bravivio.qualitycheck.widget.CommonRecycleView;

/**
 * 选择显示评分类型
 */
public final class DialogScoreTypeMenuBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final CommonRecycleView selectScoreTypeList;

  public DialogScoreTypeMenuBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull CommonRecycleView selectScoreTypeList, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.selectScoreTypeList = selectScoreTypeList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreTypeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreTypeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_score_type_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreTypeMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is found by the ID ry_select_score_type, which differs from the field name
      // selectScoreTypeList, so a search for the field name will not reach the layout ID.
      id = R.id.ry_select_score_type;
      CommonRecycleView selectScoreTypeList = ViewBindings.findChildViewById(rootView, id);
      if (selectScoreTypeList == null) {
        break missingId;
      }

      // tv_cancel must exist under the root for bind to succeed. If it is absent, bind throws just
      // as it does for a missing list.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogScoreTypeMenuBinding((ShapeLinearLayout) rootView, selectScoreTypeList,
          tvCancel);
    }
    // id still holds the ID whose lookup failed, and it becomes the name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
