/*
 * Gives typed access to the toolbar_score_layout: a LinearLayout root holding a back icon and
 * save, submit and title texts. inflate builds the tree, optionally adds it to a parent, and
 * passes it to bind. bind resolves the children in order and throws NullPointerException naming
 * the first id it cannot find.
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

/**
 * Public fields follow the view ids, while the constructor parameters use descriptive names.
 * Fields are final and set only by the constructor.
 */
public final class ToolbarScoreLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * The constructor assigns by position. saveText, submitText and toolbarTitleText are all
   * TextViews, so swapping them at a call site still compiles but exposes the wrong views.
   */
  public ToolbarScoreLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView backIcon,
      @NonNull LinearLayout toolbarLayout, @NonNull TextView saveText,
      @NonNull TextView submitText, @NonNull TextView toolbarTitleText) {
    this.rootLayout = rootLayout;
    this.ivBack = backIcon;
    this.tvSave = saveText;
    this.tvSubmit = submitText;
    this.tvToolbarTitle = toolbarTitleText;
  }

  @NonNull
  public static ToolbarScoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_back is checked first, so a missing back icon is reported even when the text views are
      // also absent.
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (backIcon == null) {
        id = R.id.iv_back;
        break missingId;
      }

      // This local shares the field's name but is just the root cast. A wrong root type fails here
      // only after iv_back has been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      TextView saveText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_save);
      if (saveText == null) {
        id = R.id.tv_save;
        break missingId;
      }

      TextView submitText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_submit);
      if (submitText == null) {
        id = R.id.tv_submit;
        break missingId;
      }

      TextView toolbarTitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_toolbar_title);
      if (toolbarTitleText == null) {
        id = R.id.tv_toolbar_title;
        break missingId;
      }

      // The root appears twice in the call, once as rootLayout and once as toolbarLayout. The
      // remaining arguments must follow the constructor's parameter order.
      return new ToolbarScoreLayoutBinding((LinearLayout) rootView, backIcon, rootLayout, saveText,
          submitText, toolbarTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ToolbarScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ToolbarScoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_score_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
