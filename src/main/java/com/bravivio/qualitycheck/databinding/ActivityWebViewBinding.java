/*
 * Gives typed access to the activity_web_view layout: a LinearLayout root, a FrameLayout toolbar,
 * a back ImageView, a TextView and an X5WebView. inflate builds the layout and passes the root to
 * bind. bind looks up the four children in order and either returns a binding holding them or
 * throws, naming the first ID it could not find.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.baselibrary.widget.X5WebView;
import com.bravivio.qualitycheck.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView toolbarView;

  @NonNull
  public final X5WebView x5WebView;

  public ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flToolbar,
      @NonNull ImageView backIv, @NonNull TextView toolbarView, @NonNull X5WebView x5WebView) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.backIv = backIv;
    this.toolbarView = toolbarView;
    this.x5WebView = x5WebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root, not the parent, comes back and can be passed to
    // bind.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_toolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      // The layout ID is mBackIv while the field is backIv, so renaming the ID in the layout means
      // changing this line.
      id = R.id.mBackIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      TextView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.x5_web_view;
      X5WebView x5WebView = ViewBindings.findChildViewById(rootView, id);
      if (x5WebView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityWebViewBinding((LinearLayout) rootView, flToolbar, backIv, toolbarView,
          x5WebView);
    }
    // Turns the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
