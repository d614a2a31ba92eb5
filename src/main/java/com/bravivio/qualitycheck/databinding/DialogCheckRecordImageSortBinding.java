/*
 * Binds the image-sort dialog layout to typed fields, so callers can reach its close icon, sort
 * list and buttons without repeated lookups. Both inflate methods end in bind, and callers that
 * already hold an inflated root can call bind directly. bind looks up each required child by id in
 * a fixed order. It returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.baselibrary.widget.ShapeLinearLayout;
import com.bravivio.baselibrary.widget.ShapeTextView;
import com.bravivio.qualitycheck.R;
import com.bravivio.qualitycheck.widget.CommonRecycleView;

public final class DialogCheckRecordImageSortBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeTextView cancelButton;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ShapeTextView saveButton;

    @NonNull
    public final CommonRecycleView sortRecycler;

    /**
     * bind passes the views in layout lookup order, so the sort list comes before the cancel and
     * save buttons here even though the fields declare the buttons first.
     */
    public DialogCheckRecordImageSortBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ImageView closeImage, @NonNull LinearLayout recordLayout,
            @NonNull CommonRecycleView sortRecycler, @NonNull ShapeTextView cancelButton,
            @NonNull ShapeTextView saveButton) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.sortRecycler = sortRecycler;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCheckRecordImageSortBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container, which suits a root that is handed to a dialog as its content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckRecordImageSortBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, so the parent is only used to build matching layout
        // params, and the attach happens separately through addView below. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_check_record_image_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheckRecordImageSortBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup. When a lookup returns null, the nested ifs are
        // skipped and control leaves this block with id still naming the view that was not found.
        // For example, if both iv_close and ry_sort are absent, the error names iv_close because
        // it is checked first.
        missingId:
        {
            id = R.id.iv_close;
            ImageView iv_close = ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (iv_close != null) {
                id = R.id.ll_remark_operation;
                LinearLayout ll_remark_operation = ViewBindings.findChildViewById(rootView, R.id.ll_remark_operation);
                if (ll_remark_operation != null) {
                    id = R.id.ry_sort;
                    CommonRecycleView ry_sort = ViewBindings.findChildViewById(rootView, R.id.ry_sort);
                    if (ry_sort != null) {
                        id = R.id.st_cancel;
                        ShapeTextView st_cancel = ViewBindings.findChildViewById(rootView, R.id.st_cancel);
                        if (st_cancel != null) {
                            id = R.id.st_save;
                            ShapeTextView st_save = ViewBindings.findChildViewById(rootView, R.id.st_save);
                            if (st_save != null) {
                                // The cast requires the layout's top-level element to be a
                                // ShapeLinearLayout; any other root type throws ClassCastException
                                // here.
                                return new DialogCheckRecordImageSortBinding((ShapeLinearLayout) rootView,
                                        iv_close, ll_remark_operation, ry_sort, st_cancel, st_save);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message points
        // at the exact view in the layout file rather than at a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
