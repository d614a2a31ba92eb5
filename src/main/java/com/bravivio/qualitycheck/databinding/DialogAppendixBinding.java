/*
 * Binds the dialog_appendix layout. Its ShapeLinearLayout root holds a CommonRecycleView and a
 * title TextView. inflate builds the layout and passes it to bind, which finds both children in
 * order. bind then returns the binding, or throws naming the first ID it could not find.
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

public final class DialogAppendixBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * Typed as the CommonRecycleView widget, so a plain RecyclerView under ry_appendix throws
   * ClassCastException during bind.
   */
  @NonNull
  public final CommonRecycleView ryAppendix;

  @NonNull
  public final TextView tvTitle;

  public DialogAppendixBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull CommonRecycleView ryAppendix, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ryAppendix = ryAppendix;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppendixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppendixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root, not the parent, is returned to bind.
    View root = inflater.inflate(R.layout.dialog_appendix, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppendixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ry_appendix;
      CommonRecycleView ryAppendix = ViewBindings.findChildViewById(rootView, id);
      if (ryAppendix == null) {
        break missingId;
      }

      // tv_title is the same ID that activity_score_result uses, but the search stays inside this
      // root's subtree, so the two never clash.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both children were found; a root that is not a ShapeLinearLayout throws
      // ClassCastException here.
      return new DialogAppendixBinding((ShapeLinearLayout) rootView, ryAppendix, tvTitle);
    }
    // Resolves the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
