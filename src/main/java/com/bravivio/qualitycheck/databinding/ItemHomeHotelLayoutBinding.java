/*
 * Gives typed references to the views of the item_home_hotel_layout layout, so callers need not
 * look each view up again. Either inflate overload creates the layout and hands its root to bind.
 * bind finds nine required child views by ID in a fixed order and fails on the first one missing,
 * while the constructor only stores what bind found. An instance holds no other state, and getRoot
 * returns the LinearLayout that bind requires as the root.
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

import com.bravivio.baselibrary.widget.ShapeTextView;
import com.bravivio.baselibrary.widget.TextImageView;
import com.bravivio.qualitycheck.R;

public final class ItemHomeHotelLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the view it is given to LinearLayout, so a root of
   * any other type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three operation views share the base library's ShapeTextView type. Each is a required
   * lookup in bind, so removing any of them from the layout makes binding throw.
   */
  @NonNull
  public final ShapeTextView operationLeft;

  @NonNull
  public final ShapeTextView operationMiddle;

  @NonNull
  public final ShapeTextView operationRight;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView applyDate;

  @NonNull
  public final TextView applyStar;

  @NonNull
  public final TextImageView hotel;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView status;

  public ItemHomeHotelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView operationLeft, @NonNull ShapeTextView operationMiddle,
      @NonNull ShapeTextView operationRight, @NonNull TextView address,
      @NonNull TextView applyDate, @NonNull TextView applyStar, @NonNull TextImageView hotel,
      @NonNull TextView more, @NonNull TextView status) {
    this.rootView = rootView;
    this.operationLeft = operationLeft;
    this.operationMiddle = operationMiddle;
    this.operationRight = operationRight;
    this.address = address;
    this.applyDate = applyDate;
    this.applyStar = applyStar;
    this.hotel = hotel;
    this.more = more;
    this.status = status;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive the root's layout parameters from,
    // and the result is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent. A
    // parent, when given, only supplies layout parameters, and attaching is done separately below
    // so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.item_home_hotel_layout, parent, false);
    // A true flag with a null parent fails here with NullPointerException, so callers that attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotelLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it still names the view that
    // was not found.
    int id;
    // A break leaves this labeled block, skips the constructor and falls through to the error
    // below. Reaching the return means all nine lookups succeeded.
    missingId: {
      id = R.id.st_operation_left;
      ShapeTextView operationLeft = ViewBindings.findChildViewById(rootView, id);
      if (operationLeft == null) {
        break missingId;
      }

      id = R.id.st_operation_middle;
      ShapeTextView operationMiddle = ViewBindings.findChildViewById(rootView, id);
      if (operationMiddle == null) {
        break missingId;
      }

      id = R.id.st_operation_right;
      ShapeTextView operationRight = ViewBindings.findChildViewById(rootView, id);
      if (operationRight == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_apply_date;
      TextView applyDate = ViewBindings.findChildViewById(rootView, id);
      if (applyDate == null) {
        break missingId;
      }

      id = R.id.tv_apply_star;
      TextView applyStar = ViewBindings.findChildViewById(rootView, id);
      if (applyStar == null) {
        break missingId;
      }

      id = R.id.tv_hotel;
      TextImageView hotel = ViewBindings.findChildViewById(rootView, id);
      if (hotel == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ItemHomeHotelLayoutBinding((LinearLayout) rootView, operationLeft,
          operationMiddle, operationRight, address, applyDate, applyStar, hotel, more, status);
    }
    // Example: if all three operation views are found but tv_address is not, id still holds
    // R.id.tv_address and the message ends with that view's resource name. Only the first missing
    // view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
