/*
 * Gives typed access to the quality_score_bottom_menu_layout: a LinearLayout root with category,
 * next-page and previous-page icons, a page container and a page-number text. inflate creates the
 * tree, optionally adds it to a parent and calls bind. bind resolves the children in a fixed order
 * and throws NullPointerException naming the first id it cannot find.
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

public final class QualityScoreBottomMenuLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final ImageView nextPageIcon;

  @NonNull
  public final ImageView prePageIcon;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout pageLayout;

  @NonNull
  public final TextView pageNumberText;

  public QualityScoreBottomMenuLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView categoryIcon, @NonNull ImageView nextPageIcon,
      @NonNull ImageView prePageIcon, @NonNull LinearLayout rootContainer,
      @NonNull LinearLayout pageLayout, @NonNull TextView pageNumberText) {
    this.rootLayout = rootLayout;
    this.categoryIcon = categoryIcon;
    this.nextPageIcon = nextPageIcon;
    this.prePageIcon = prePageIcon;
    this.rootContainer = rootContainer;
    this.pageLayout = pageLayout;
    this.pageNumberText = pageNumberText;
  }

  @NonNull
  public static QualityScoreBottomMenuLayoutBinding bind(@NonNull View rootView) {
    // id is assigned only on the paths that break out of the block, so after the block it always
    // holds the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the written order and stop at the first miss. For example, if iv_category
      // exists but both iv_next_page and ll_page are absent, the message names only iv_next_page.
      ImageView categoryIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_category);
      if (categoryIcon == null) {
        id = R.id.iv_category;
        break missingId;
      }

      ImageView nextPageIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_next_page);
      if (nextPageIcon == null) {
        id = R.id.iv_next_page;
        break missingId;
      }

      ImageView prePageIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pre_page);
      if (prePageIcon == null) {
        id = R.id.iv_pre_page;
        break missingId;
      }

      // The root cast sits between lookups, so a wrong root type is detected only after the three
      // icons have been found. rootContainer and rootLayout are the same object.
      LinearLayout rootContainer = (LinearLayout) rootView;

      LinearLayout pageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_page);
      if (pageLayout == null) {
        id = R.id.ll_page;
        break missingId;
      }

      TextView pageNumberText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_page_no);
      if (pageNumberText == null) {
        id = R.id.tv_page_no;
        break missingId;
      }

      // The argument order must match the constructor's parameter order, because several
      // parameters share a type and a swap would still compile.
      return new QualityScoreBottomMenuLayoutBinding((LinearLayout) rootView, categoryIcon,
          nextPageIcon, prePageIcon, rootContainer, pageLayout, pageNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static QualityScoreBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QualityScoreBottomMenuLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.quality_score_bottom_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
