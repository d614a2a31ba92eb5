/*
 * Binds the text-entry dialog layout: a title, a close icon, an edit field inside a shaped
 * container, a row with cancel and confirm buttons, and a status layout. Callers inflate through
 * either inflate method or pass an existing root to bind. bind checks eight children in a fixed
 * order and builds the binding only when all of them are found. The first absent child ends the
 * process with a NullPointerException that names its id.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.baselibrary.widget.ShapeLinearLayout;
import com.bravivio.baselibrary.widget.ShapeTextView;
import com.bravivio.qualitycheck.R;

public final class DialogEditTextBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * Found under the id edt_content; it sits inside contentLayout.
     */
    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout operationLayout;

    /**
     * A ShapeLinearLayout found as sl_edt_content, distinct from rootView even though both have
     * the same type.
     */
    @NonNull
    public final ShapeLinearLayout contentLayout;

    @NonNull
    public final ShapeTextView cancelButton;

    @NonNull
    public final ShapeTextView confirmButton;

    /**
     * Found as status_layout; its type comes from the statusview library, not from the platform.
     */
    @NonNull
    public final StatusLinearLayout statusLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order matches the order in which bind looks the views up, from edt_content through
     * tv_title.
     */
    public DialogEditTextBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull EditText contentEdit, @NonNull ImageView closeImage,
            @NonNull LinearLayout operationLayout, @NonNull ShapeLinearLayout contentLayout,
            @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView confirmButton,
            @NonNull StatusLinearLayout statusLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentEdit = contentEdit;
        this.closeImage = closeImage;
        this.operationLayout = operationLayout;
        this.contentLayout = contentLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.statusLayout = statusLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, the usual route when the root becomes a dialog's
        // content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout params without
        // attaching the root; the attach is then done by addView. If attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditTextBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched for. A null result skips the remaining nested ifs
        // and exits this block with that id intact. For example, if the first seven lookups
        // succeed and tv_title is absent, the error names tv_title.
        missingId:
        {
            id = R.id.edt_content;
            EditText edt_content = ViewBindings.findChildViewById(rootView, R.id.edt_content);
            if (edt_content != null) {
                id = R.id.iv_close;
                ImageView iv_close = ViewBindings.findChildViewById(rootView, R.id.iv_close);
                if (iv_close != null) {
                    id = R.id.ll_operation;
                    LinearLayout ll_operation = ViewBindings.findChildViewById(rootView, R.id.ll_operation);
                    if (ll_operation != null) {
                        id = R.id.sl_edt_content;
                        ShapeLinearLayout sl_edt_content = ViewBindings.findChildViewById(rootView,
                                R.id.sl_edt_content);
                        if (sl_edt_content != null) {
                            id = R.id.st_cancel;
                            ShapeTextView st_cancel = ViewBindings.findChildViewById(rootView, R.id.st_cancel);
                            if (st_cancel != null) {
                                id = R.id.st_confirm;
                                ShapeTextView st_confirm = ViewBindings.findChildViewById(rootView, R.id.st_confirm);
                                if (st_confirm != null) {
                                    id = R.id.status_layout;
                                    // findChildViewById searches the root's children and their
                                    // descendants, so status_layout can be nested at any depth
                                    // below the root.
                                    StatusLinearLayout status_layout = ViewBindings.findChildViewById(rootView,
                                            R.id.status_layout);
                                    if (status_layout != null) {
                                        id = R.id.tv_title;
                                        TextView tv_title = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                        if (tv_title != null) {
                                            // The cast requires the top-level layout element to be
                                            // a ShapeLinearLayout; a different root type fails
                                            // with ClassCastException.
                                            return new DialogEditTextBinding(
                                                    (ShapeLinearLayout) rootView, edt_content,
                                                    iv_close, ll_operation, sl_edt_content,
                                                    st_cancel, st_confirm, status_layout,
                                                    tv_title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the first missing view, which is the id
        // left in the variable above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
