/*
 * View binding for item_dialog_appendix. It binds a DownloadProgressButton and a name text under a
 * LinearLayout root, and bind throws a NullPointerException when either one is absent.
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

import com.bravivio.qualitycheck.R;
import com.bravivio.qualitycheck.widget.DownloadProgressButton;

public final class ItemDialogAppendixBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * If the st_operation view has another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DownloadProgressButton stOperation;

  @NonNull
  public final TextView nameText;

  public ItemDialogAppendixBinding(@NonNull LinearLayout rootView,
      @NonNull DownloadProgressButton stOperation,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.stOperation = stOperation;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogAppendixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogAppendixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; addView then attaches it when
    // requested.
    View root = inflater.inflate(R.layout.item_dialog_appendix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogAppendixBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups run, st_operation then tv_name; the first miss breaks out with its id kept.
    missingId: {
      id = R.id.st_operation;
      DownloadProgressButton stOperation = ViewBindings.findChildViewById(rootView, id);
      if (stOperation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Needs a LinearLayout root for the cast.
      return new ItemDialogAppendixBinding((LinearLayout) rootView, stOperation, nameText);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
