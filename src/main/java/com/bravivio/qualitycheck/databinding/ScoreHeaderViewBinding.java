/*
 * Gives typed access to the score_header_view layout: a LinearLayout root holding a TextImageView
 * titled by tiv_score_category_title. inflate creates the tree, optionally adds it to a parent,
 * and hands it to bind. bind fails with NullPointerException naming the id when the title view is
 * absent.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.baselibrary.widget.TextImageView;
import com.bravivio.qualitycheck.R;

public final class ScoreHeaderViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextImageView categoryTitle;

  public ScoreHeaderViewBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextImageView categoryTitle) {
    this.rootLayout = rootLayout;
    this.categoryTitle = categoryTitle;
  }

  @NonNull
  public static ScoreHeaderViewBinding bind(@NonNull View rootView) {
    // The lookup result is cast to TextImageView, so a view of another type under this id throws
    // ClassCastException instead of the missing-view error.
    TextImageView categoryTitle = (TextImageView) ViewBindings.findChildViewById(rootView, R.id.tiv_score_category_title);
    if (categoryTitle == null) {
      int id = R.id.tiv_score_category_title;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the title is found, so a non-LinearLayout root fails here.
    return new ScoreHeaderViewBinding((LinearLayout) rootView, categoryTitle);
  }

  @NonNull
  public static ScoreHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ScoreHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.score_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
