/*
 * Gives typed access to the title and to the cancel and confirm buttons of a shared
 * confirmation-style dialog layout. Both inflate methods funnel into bind, which finds the three
 * children by id in a fixed order. bind then either returns a binding whose fields hold those
 * views or throws a NullPointerException naming the first missing id.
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

public final class DialogCommonOperationBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView titleText;

    /**
     * Fields map from layout ids as st_cancel to cancelButton, st_confirm to confirmButton and
     * tv_title to titleText.
     */
    public DialogCommonOperationBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull TextView cancelButton, @NonNull TextView confirmButton,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, leaving placement of the root to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonOperationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; the attach is done by addView below, so
        // attachToParent true with a null parent is not allowed.
        View root = inflater.inflate(R.layout.dialog_common_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonOperationBinding bind(@NonNull View rootView) {
        int id;
        // The current id is recorded before each lookup, so falling out of the nested ifs leaves
        // id at the view that was missing. With st_cancel present but st_confirm absent, the error
        // names st_confirm and tv_title is never looked up.
        missingId:
        {
            id = R.id.st_cancel;
            TextView st_cancel = ViewBindings.findChildViewById(rootView, R.id.st_cancel);
            if (st_cancel != null) {
                id = R.id.st_confirm;
                TextView st_confirm = ViewBindings.findChildViewById(rootView, R.id.st_confirm);
                if (st_confirm != null) {
                    id = R.id.tv_title;
                    TextView tv_title = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                    if (tv_title != null) {
                        // The cast assumes the root element of the layout is a ShapeLinearLayout.
                        return new DialogCommonOperationBinding((ShapeLinearLayout) rootView,
                                st_cancel, st_confirm, tv_title);
                    }
                }
            }
        }
        // Resolves the failed id to its resource name for a readable error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
