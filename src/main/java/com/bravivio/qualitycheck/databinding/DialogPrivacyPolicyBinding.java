/*
 * Binds the privacy-policy dialog layout: a content text and a button row with cancel and confirm.
 * Both inflate methods lead to bind, which checks four children, the row and then its buttons and
 * the text. bind returns a binding only when all four are found, and otherwise throws a
 * NullPointerException naming the first missing id.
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

import com.bravivio.baselibrary.widget.ShapeLinearLayout;
import com.bravivio.baselibrary.widget.ShapeTextView;
import com.bravivio.qualitycheck.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeTextView cancelButton;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final TextView contentText;

    /**
     * bind passes ll_operation, st_cancel, st_confirm and tv_content in that order, which matches
     * the parameter list here.
     */
    public DialogPrivacyPolicyBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull LinearLayout operationLayout, @NonNull ShapeTextView cancelButton,
            @NonNull ShapeTextView confirmButton, @NonNull TextView contentText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is only used for layout params during inflation; attaching is done by
        // addView, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when one returns null control leaves this block
        // with id naming that view. If ll_operation is absent, the error names it and none of the
        // other three ids are checked.
        missingId:
        {
            id = R.id.ll_operation;
            LinearLayout ll_operation = ViewBindings.findChildViewById(rootView, R.id.ll_operation);
            if (ll_operation != null) {
                id = R.id.st_cancel;
                ShapeTextView st_cancel = ViewBindings.findChildViewById(rootView, R.id.st_cancel);
                if (st_cancel != null) {
                    id = R.id.st_confirm;
                    ShapeTextView st_confirm = ViewBindings.findChildViewById(rootView, R.id.st_confirm);
                    if (st_confirm != null) {
                        id = R.id.tv_content;
                        TextView tv_content = ViewBindings.findChildViewById(rootView, R.id.tv_content);
                        if (tv_content != null) {
                            // The cast requires the layout's top-level element to be a
                            // ShapeLinearLayout.
                            return new DialogPrivacyPolicyBinding((ShapeLinearLayout) rootView,
                                    ll_operation, st_cancel, st_confirm, tv_content);
                        }
                    }
                }
            }
        }
        // Turns the missing id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
