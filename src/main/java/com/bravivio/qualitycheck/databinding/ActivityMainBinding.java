/*
 * Wraps the activity_main layout in an object that exposes its root LinearLayout, a RecyclerView
 * and a CustomViewPager as typed fields. inflate builds the view tree and hands it to bind.
 * Callers that already hold the tree can call bind directly. bind looks up each required child by
 * id and either builds the binding or throws.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.baselibrary.widget.CustomViewPager;
import com.bravivio.qualitycheck.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView ryNavMenu;

  @NonNull
  public final CustomViewPager viewPager;

  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView ryNavMenu,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.ryNavMenu = ryNavMenu;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so a non-null parent only supplies layout params.
    // The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    // Each lookup that finds nothing breaks out of this block, which skips the return and falls
    // through to the throw.
    missingId: {
      id = R.id.ry_nav_menu;
      RecyclerView ryNavMenu = ViewBindings.findChildViewById(rootView, id);
      if (ryNavMenu == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, ryNavMenu, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
