/*
 * Gives typed access to the score_bottom_menu_layout: a LinearLayout root with category and paging
 * icons, a page container, and texts for page number, history score and self score. inflate builds
 * the tree, optionally adds it to a parent and passes it to bind. bind resolves every child in a
 * fixed order and throws NullPointerException naming the first missing id. Public field names
 * follow the view ids rather than the constructor's parameter names.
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
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * it was built with.
 */
public final class ScoreBottomMenuLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final ImageView ivPrePage;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final TextView tvHistoryScore;

  @NonNull
  public final TextView tvPageNo;

  @NonNull
  public final TextView tvSelfScore;

  /**
   * Parameters map to fields by position despite different names: rootContainer becomes
   * llBottomMenu, historyScoreText becomes tvHistoryScore, and so on. Three TextView parameters
   * sit side by side, so a reordered call still compiles but binds the wrong views.
   */
  public ScoreBottomMenuLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView categoryIcon, @NonNull ImageView nextPageIcon,
      @NonNull ImageView prePageIcon, @NonNull LinearLayout rootContainer,
      @NonNull LinearLayout pageLayout, @NonNull TextView historyScoreText,
      @NonNull TextView pageNumberText, @NonNull TextView selfScoreText) {
    this.rootLayout = rootLayout;
    this.ivCategory = categoryIcon;
    this.ivNextPage = nextPageIcon;
    this.ivPrePage = prePageIcon;
    this.llBottomMenu = rootContainer;
    this.llPage = pageLayout;
    this.tvHistoryScore = historyScoreText;
    this.tvPageNo = pageNumberText;
    this.tvSelfScore = selfScoreText;
  }

  @NonNull
  public static ScoreBottomMenuLayoutBinding bind(@NonNull View rootView) {
    // id stays unassigned on the success path. The compiler accepts this because every path that
    // reaches the throw first sets id before breaking.
    int id;
    missingId: {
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

      // The root cast happens after the icon lookups, so with a wrong root type and a missing
      // icon, the missing-id error is the one raised. llBottomMenu ends up as the same object as
      // rootLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      LinearLayout pageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_page);
      if (pageLayout == null) {
        id = R.id.ll_page;
        break missingId;
      }

      // The three TextView lookups run in the order history score, page number, self score. If
      // tv_history_score exists but tv_page_no does not, the error names tv_page_no even if
      // tv_self_score is also missing.
      TextView historyScoreText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_history_score);
      if (historyScoreText == null) {
        id = R.id.tv_history_score;
        break missingId;
      }

      TextView pageNumberText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_page_no);
      if (pageNumberText == null) {
        id = R.id.tv_page_no;
        break missingId;
      }

      TextView selfScoreText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_self_score);
      if (selfScoreText == null) {
        id = R.id.tv_self_score;
        break missingId;
      }

      // The root is passed twice, once as rootLayout and once as rootContainer, so getRoot and
      // llBottomMenu return the same view.
      return new ScoreBottomMenuLayoutBinding((LinearLayout) rootView, categoryIcon, nextPageIcon,
          prePageIcon, rootContainer, pageLayout, historyScoreText, pageNumberText, selfScoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScoreBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ScoreBottomMenuLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.score_bottom_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
