/*
 * Binds the common_recycle_view_layout, whose root is a SmartRefreshLayout. The root is exposed
 * twice, as rootView and refreshLayout, along with a RecyclerView and a StatusFrameLayout. bind
 * casts the root first and then looks up the two children in order. It throws, naming the first ID
 * not found, or returns a binding in which both root fields refer to one object.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.enlogy.statusview.StatusFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravivio.qualitycheck.R;

public final class CommonRecycleViewLayoutBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusFrameLayout statusLayout;

  public CommonRecycleViewLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull StatusFrameLayout statusLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecycleViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecycleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the new root, not the parent.
    View root = inflater.inflate(R.layout.common_recycle_view_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecycleViewLayoutBinding bind(@NonNull View rootView) {
    // The root view is itself the refresh layout
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    // The cast above runs before any lookup, so a root of another type fails with
    // ClassCastException before a missing child could be reported.
    int id;
    missingId: {
      // The field is recyclerView but the layout ID is ry_common_list, so renaming the ID means
      // changing this line.
      id = R.id.ry_common_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusFrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // rootView and refreshLayout get the same object, so calls made through either field act on
      // one view.
      return new CommonRecycleViewLayoutBinding((SmartRefreshLayout) rootView, refreshLayout,
          recyclerView, statusLayout);
    }
    // Names the missing view by resource name, using whichever ID id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
