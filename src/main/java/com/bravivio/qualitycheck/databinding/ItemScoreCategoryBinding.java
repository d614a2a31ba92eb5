/*
 * Gives typed access to the item_score_category layout: a LinearLayout root holding one title
 * TextView. inflate builds the layout and calls bind. bind casts the root, looks up the title, and
 * throws naming tv_title if it is absent.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.qualitycheck.R;

public final class ItemScoreCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * root is the same view as rootView, because bind passes the cast root for both; only rootView
   * is kept.
   */
  public ItemScoreCategoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.item_score_category, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreCategoryBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any missing-title check.
    LinearLayout root = (LinearLayout) rootView;

    int id = R.id.tv_title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      // With only one lookup, the error is raised inline rather than after a labeled block.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemScoreCategoryBinding((LinearLayout) rootView, root, title);
  }
}
