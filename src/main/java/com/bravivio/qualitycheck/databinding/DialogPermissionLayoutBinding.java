/*
 * Inflates the permission-request dialog layout and checks that its message text, both buttons and
 * the permissions container exist. Callers reach the inflated tree through getRoot. Both inflate
 * methods end in bind, which checks the four children in a fixed order. bind throws a
 * NullPointerException naming the first one it cannot find.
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

public final class DialogPermissionLayoutBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * The view parameters arrive in the order bind finds them: message, negative button,
     * permissions container, positive button.
     */
    public DialogPermissionLayoutBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull TextView messageText, @NonNull ShapeTextView negativeButton,
            @NonNull LinearLayout permissionsLayout, @NonNull ShapeTextView positiveButton) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root is ready to be handed to a dialog.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so a non-null parent only shapes layout params; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_permission_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id names the lookup in progress. For example, with messageText and negativeBtn found but
        // permissionsLayout absent, the block exits with id at permissionsLayout, and positiveBtn
        // is never searched.
        missingId:
        {
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, R.id.messageText);
            if (messageText != null) {
                id = R.id.negativeBtn;
                ShapeTextView negativeBtn = ViewBindings.findChildViewById(rootView, R.id.negativeBtn);
                if (negativeBtn != null) {
                    id = R.id.permissionsLayout;
                    LinearLayout permissionsLayout = ViewBindings.findChildViewById(rootView, R.id.permissionsLayout);
                    if (permissionsLayout != null) {
                        id = R.id.positiveBtn;
                        ShapeTextView positiveBtn = ViewBindings.findChildViewById(rootView, R.id.positiveBtn);
                        if (positiveBtn != null) {
                            // The cast requires the root element of the layout to be a
                            // ShapeLinearLayout.
                            return new DialogPermissionLayoutBinding((ShapeLinearLayout) rootView,
                                    messageText, negativeBtn, permissionsLayout, positiveBtn);
                        }
                    }
                }
            }
        }
        // Reports the resource name of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
