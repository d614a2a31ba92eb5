/*
 * Binds the hand-over dialog layout, whose only required child is a list view. Both inflate
 * methods end in bind, which checks for that one child and either returns a binding or throws a
 * NullPointerException naming its id.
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

public final class DialogHandOverBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final CommonRecycleView handOverRecycler;

    public DialogHandOverBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull CommonRecycleView handOverRecycler) {
        this.rootView = rootView;
        this.handOverRecycler = handOverRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHandOverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHandOverBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is only used for layout params; attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_hand_over, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHandOverBinding bind(@NonNull View rootView) {
        // With a single required view, a plain null check replaces the nested lookup chain, and id
        // is set only to build the error message.
        int id = R.id.ry_hand_over;
        CommonRecycleView ryHandOver = ViewBindings.findChildViewById(rootView, R.id.ry_hand_over);
        if (ryHandOver == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout's root element to be a ShapeLinearLayout.
        return new DialogHandOverBinding((ShapeLinearLayout) rootView, ryHandOver);
    }
}
