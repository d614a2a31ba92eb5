/*
 * Gives typed access to the views of the item_score_a layout, whose root is a FrameLayout. inflate
 * builds the layout and calls bind. bind looks up ten required children by id in order and throws
 * on the first one that is missing. The found views go to the constructor, which keeps the root
 * and seven of the children as fields. getRoot exposes the FrameLayout as the item's top-level
 * view.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.baselibrary.widget.ShapeLinearLayout;
import com.bravivio.baselibrary.widget.TextImageView;
import com.bravivio.qualitycheck.R;

public final class ItemScoreABinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appendix;

  /**
   * Here the score container is a child found under ll_score_root, not the layout root; in the B
   * and C bindings it is the root itself.
   */
  @NonNull
  public final ShapeLinearLayout scoreRoot;

  @NonNull
  public final RadioButton noButton;

  @NonNull
  public final RadioButton yesButton;

  @NonNull
  public final TextImageView categoryTitle;

  @NonNull
  public final TextView selfScore;

  @NonNull
  public final TextView title;

  /**
   * Views are passed in bind's lookup order, and only those with a field are stored.
   */
  public ItemScoreABinding(@NonNull FrameLayout rootView, @NonNull ImageView appendix,
      @NonNull LinearLayout operation, @NonNull ShapeLinearLayout scoreRoot,
      @NonNull RadioButton noButton, @NonNull RadioButton yesButton, @NonNull RadioGroup scoreGroup,
      @NonNull TextImageView categoryTitle, @NonNull TextView selfScore, @NonNull TextView title,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.appendix = appendix;
    this.scoreRoot = scoreRoot;
    this.noButton = noButton;
    this.yesButton = yesButton;
    this.categoryTitle = categoryTitle;
    this.selfScore = selfScore;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreABinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated FrameLayout instead of parent; parent is still
    // used for layout params.
    View root = inflater.inflate(R.layout.item_score_a, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreABinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // id is set before every lookup, so a break leaves it pointing at the first child not found.
    // For example, if rg_score is absent, the five lookups before it succeed, id becomes
    // R.id.rg_score, and the error names that entry.
    missingId: {
      id = R.id.iv_appendix;
      ImageView appendix = ViewBindings.findChildViewById(rootView, id);
      if (appendix == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout operation = ViewBindings.findChildViewById(rootView, id);
      if (operation == null) {
        break missingId;
      }

      id = R.id.ll_score_root;
      ShapeLinearLayout scoreRoot = ViewBindings.findChildViewById(rootView, id);
      if (scoreRoot == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.rg_score;
      RadioGroup scoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (scoreGroup == null) {
        break missingId;
      }

      id = R.id.tiv_score_category_title;
      TextImageView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_self_score;
      TextView selfScore = ViewBindings.findChildViewById(rootView, id);
      if (selfScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting here means a root that is not a FrameLayout fails with ClassCastException, but
      // only once all ten children were found.
      return new ItemScoreABinding((FrameLayout) rootView, appendix, operation, scoreRoot, noButton,
          yesButton, scoreGroup, categoryTitle, selfScore, title, viewLine);
    }
    // The numeric id is converted to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
