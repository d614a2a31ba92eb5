/*
 * Binds the item_quality_score_result layout, whose RelativeLayout root contains a TableLayout,
 * two TableRow views and five TextViews. bind confirms that all eight children exist by ID, but
 * the instance keeps only table and tableTitle, so the rows and the other text views can be
 * reached only by searching from getRoot. inflate creates the root unattached, adds it to a parent
 * when asked, and passes it to bind.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.qualitycheck.R;

public final class ItemQualityScoreResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView tableTitle;

  // The table rows and column headers are checked by bind() but not kept
  public ItemQualityScoreResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TableRow tRowColumTitle, @NonNull TableRow tRowTitle,
      @NonNull TableLayout table, @NonNull TextView tvColumAddress,
      @NonNull TextView tvColumDistance, @NonNull TextView tvColumLL,
      @NonNull TextView tvColumNo, @NonNull TextView tableTitle) {
    this.rootView = rootView;
    this.table = table;
    this.tableTitle = tableTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualityScoreResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root has no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualityScoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the RelativeLayout root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_quality_score_result, parent, false);
    // A true flag requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualityScoreResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below. The first ID not found ends the block, and id keeps that ID
    // for the error message.
    missingId: {
      id = R.id.tRowColumTitle;
      TableRow tRowColumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tRowColumTitle == null) {
        break missingId;
      }

      id = R.id.tRowTitle;
      TableRow tRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tRowTitle == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tvColumAddress;
      TextView tvColumAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvColumAddress == null) {
        break missingId;
      }

      id = R.id.tvColumDistance;
      TextView tvColumDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvColumDistance == null) {
        break missingId;
      }

      id = R.id.tvColumLL;
      TextView tvColumLL = ViewBindings.findChildViewById(rootView, id);
      if (tvColumLL == null) {
        break missingId;
      }

      id = R.id.tvColumNo;
      TextView tvColumNo = ViewBindings.findChildViewById(rootView, id);
      if (tvColumNo == null) {
        break missingId;
      }

      // tableTitle is looked up last, so it is reported as missing only when the seven views
      // before it were all found.
      id = R.id.tvTableTitle;
      TextView tableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableTitle == null) {
        break missingId;
      }

      // Binding a view that is not a RelativeLayout fails at this cast with ClassCastException.
      return new ItemQualityScoreResultBinding((RelativeLayout) rootView, tRowColumTitle,
          tRowTitle, table, tvColumAddress, tvColumDistance, tvColumLL, tvColumNo, tableTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
