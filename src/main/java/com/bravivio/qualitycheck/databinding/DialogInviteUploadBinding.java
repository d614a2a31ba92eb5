/*
 * Binds the invite-upload dialog layout, which holds a code image, a close icon and a text field.
 * Both inflate methods lead to bind, which locates the three children in a fixed order. bind
 * returns a binding holding them, or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.baselibrary.widget.ShapeLinearLayout;
import com.bravivio.qualitycheck.R;

public final class DialogInviteUploadBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final ImageView barCodeImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView pwdText;

    /**
     * Fields map as iv_bar_code to barCodeImage, iv_close to closeImage and tv_pwd to pwdText.
     */
    public DialogInviteUploadBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ImageView barCodeImage, @NonNull ImageView closeImage,
            @NonNull TextView pwdText) {
        this.rootView = rootView;
        this.barCodeImage = barCodeImage;
        this.closeImage = closeImage;
        this.pwdText = pwdText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInviteUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInviteUploadBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params during inflation; the attach happens through
        // addView, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_invite_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInviteUploadBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a null result leaves the nested ifs with id naming the
        // absent view. With the code image present and the close icon absent, the error names
        // iv_close and tv_pwd is not searched.
        missingId:
        {
            id = R.id.iv_bar_code;
            ImageView ivBarCode = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bar_code);
            if (ivBarCode != null) {
                id = R.id.iv_close;
                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
                if (ivClose != null) {
                    id = R.id.tv_pwd;
                    TextView tvPwd = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_pwd);
                    if (tvPwd != null) {
                        // The cast requires the top-level layout element to be a
                        // ShapeLinearLayout.
                        return new DialogInviteUploadBinding((ShapeLinearLayout) rootView,
                                ivBarCode, ivClose, tvPwd);
                    }
                }
            }
        }
        // Converts the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
