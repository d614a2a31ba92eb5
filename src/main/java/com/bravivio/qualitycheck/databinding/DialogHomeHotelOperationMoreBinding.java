/*
 * Binds the compact "more operations" menu layout, whose root is a ShadowLayout holding two
 * tappable text entries. Both inflate methods end in bind, which finds the two texts in order and
 * either returns a binding or throws a NullPointerException naming the first missing id.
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

import com.lihang.ShadowLayout;
import com.bravivio.qualitycheck.R;

public final class DialogHomeHotelOperationMoreBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;

    @NonNull
    public final TextView checkRecordText;

    @NonNull
    public final TextView recordAudioText;

    /**
     * checkRecordText comes from tv_check_record and recordAudioText from tv_record_audio.
     */
    public DialogHomeHotelOperationMoreBinding(@NonNull ShadowLayout rootView,
            @NonNull TextView checkRecordText, @NonNull TextView recordAudioText) {
        this.rootView = rootView;
        this.checkRecordText = checkRecordText;
        this.recordAudioText = recordAudioText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeHotelOperationMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving placement of the root to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeHotelOperationMoreBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only provides layout params; the explicit
        // addView below requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_home_hotel_operation_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeHotelOperationMoreBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the view being searched for. If tv_check_record is found but tv_record_audio
        // is not, control leaves the block with id set to tv_record_audio, and that name appears
        // in the error.
        missingId:
        {
            id = R.id.tv_check_record;
            TextView tv_check_record = ViewBindings.findChildViewById(rootView, R.id.tv_check_record);
            if (tv_check_record != null) {
                id = R.id.tv_record_audio;
                TextView tv_record_audio = ViewBindings.findChildViewById(rootView, R.id.tv_record_audio);
                if (tv_record_audio != null) {
                    // Unlike the other dialog roots, this root is cast to ShadowLayout, so the
                    // layout's top-level element must be that type.
                    return new DialogHomeHotelOperationMoreBinding((ShadowLayout) rootView,
                            tv_check_record, tv_record_audio);
                }
            }
        }
        // Builds the error text from the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
