/*
 * Binds the score-category dialog layout, whose only required child is a list view. Both inflate
 * methods lead to bind, which returns a binding holding that list, or throws a
 * NullPointerException naming its id when it is absent.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.baselibrary.widget.ShapeLinearLayout;
import com.bravivio.qualitycheck.R;
import com.bravivio.qualitycheck.widget.CommonRecycleView;

public final class DialogScoreCategoryBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final CommonRecycleView scoreRecycler;

    public DialogScoreCategoryBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull CommonRecycleView scoreRecycler) {
        this.rootView = rootView;
        this.scoreRecycler = scoreRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScoreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScoreCategoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent only supplies layout params here; the attach is done by addView, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_score_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScoreCategoryBinding bind(@NonNull View rootView) {
        // With one required view, a single null check takes the place of the nested lookup chain;
        // id is kept only to name the view in the error.
        int id = R.id.ry_score_category;
        CommonRecycleView ryScoreCategory = ViewBindings.findChildViewById(rootView, R.id.ry_score_category);
        if (ryScoreCategory == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout's root element to be a ShapeLinearLayout; any other root
        // type throws ClassCastException.
        return new DialogScoreCategoryBinding((ShapeLinearLayout) rootView, ryScoreCategory);
    }
}
