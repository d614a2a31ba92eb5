/*
 * Gives typed access to the title, description and score text views of the
 * dialog_score_result_b_get_score_detail layout. Either inflate overload loads the layout and
 * passes the root to bind. bind looks up every required child by ID in a fixed order and stops at
 * the first one missing. If all are found, it hands them to the constructor in that same order.
 * Otherwise it throws an exception naming the first missing ID, so a caller gets either a full
 * binding or none.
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
import com.bravivio.baselibrary.widget.ShapeTextView;
import com.bravivio.qualitycheck.R;

/**
 * Holds thirty views: the root, one ShapeTextView title and twenty-eight TextViews, nine sets of
 * three plus a description.
 */
public final class DialogScoreResultBGetScoreDetailBinding implements ViewBinding {
  /**
   * bind casts the root to ShapeLinearLayout, so the layout's top element must be of that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * From here the sections address, canteen, employee facilities, guess room, lobby, safety,
   * special category, system and total each have a real score, a subtotal and a title view, and
   * bind requires all twenty-seven.
   */
  @NonNull
  public final TextView addressRealScoreView;

  @NonNull
  public final TextView addressSubtotalView;

  @NonNull
  public final TextView addressTitleView;

  @NonNull
  public final TextView canteenRealScoreView;

  @NonNull
  public final TextView canteenSubtotalView;

  @NonNull
  public final TextView canteenTitleView;

  /**
   * Declared in alphabetical position but passed as the third constructor argument; the
   * constructor assigns by name, so the order of the declarations has no effect.
   */
  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView employeeFacilitiesRealScoreView;

  @NonNull
  public final TextView employeeFacilitiesSubtotalView;

  @NonNull
  public final TextView employeeFacilitiesTitleView;

  @NonNull
  public final TextView guessRoomRealScoreView;

  @NonNull
  public final TextView guessRoomSubtotalView;

  @NonNull
  public final TextView guessRoomTitleView;

  @NonNull
  public final TextView lobbyRealScoreView;

  @NonNull
  public final TextView lobbySubtotalView;

  @NonNull
  public final TextView lobbyTitleView;

  @NonNull
  public final TextView safetyRealScoreView;

  @NonNull
  public final TextView safetySubtotalView;

  @NonNull
  public final TextView safetyTitleView;

  @NonNull
  public final TextView specialCategoryRealScoreView;

  @NonNull
  public final TextView specialCategorySubtotalView;

  @NonNull
  public final TextView specialCategoryTitleView;

  @NonNull
  public final TextView systemRealScoreView;

  @NonNull
  public final TextView systemSubtotalView;

  @NonNull
  public final TextView systemTitleView;

  /**
   * The only child typed ShapeTextView; bind stores the st_title lookup in a ShapeTextView
   * variable, so a view of another class under that ID fails with ClassCastException.
   */
  @NonNull
  public final ShapeTextView titleView;

  @NonNull
  public final TextView totalRealScoreView;

  @NonNull
  public final TextView totalSubtotalView;

  @NonNull
  public final TextView totalTitleView;

  /**
   * All parameters are positional and most share the TextView type, so swapping two of them still
   * compiles but binds the wrong views; bind passes its lookups in exactly this parameter order.
   */
  public DialogScoreResultBGetScoreDetailBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView titleView, @NonNull TextView descriptionView,
      @NonNull TextView addressRealScoreView, @NonNull TextView addressSubtotalView,
      @NonNull TextView addressTitleView, @NonNull TextView canteenRealScoreView,
      @NonNull TextView canteenSubtotalView, @NonNull TextView canteenTitleView,
      @NonNull TextView employeeFacilitiesRealScoreView,
      @NonNull TextView employeeFacilitiesSubtotalView,
      @NonNull TextView employeeFacilitiesTitleView, @NonNull TextView guessRoomRealScoreView,
      @NonNull TextView guessRoomSubtotalView, @NonNull TextView guessRoomTitleView,
      @NonNull TextView lobbyRealScoreView, @NonNull TextView lobbySubtotalView,
      @NonNull TextView lobbyTitleView, @NonNull TextView safetyRealScoreView,
      @NonNull TextView safetySubtotalView, @NonNull TextView safetyTitleView,
      @NonNull TextView specialCategoryRealScoreView,
      @NonNull TextView specialCategorySubtotalView, @NonNull TextView specialCategoryTitleView,
      @NonNull TextView systemRealScoreView, @NonNull TextView systemSubtotalView,
      @NonNull TextView systemTitleView, @NonNull TextView totalRealScoreView,
      @NonNull TextView totalSubtotalView, @NonNull TextView totalTitleView) {
    // Each final field is set once here, and the order of these assignments does not matter.
    this.rootView = rootView;
    this.titleView = titleView;
    this.addressRealScoreView = addressRealScoreView;
    this.addressSubtotalView = addressSubtotalView;
    this.addressTitleView = addressTitleView;
    this.canteenRealScoreView = canteenRealScoreView;
    this.canteenSubtotalView = canteenSubtotalView;
    this.canteenTitleView = canteenTitleView;
    this.descriptionView = descriptionView;
    this.employeeFacilitiesRealScoreView = employeeFacilitiesRealScoreView;
    this.employeeFacilitiesSubtotalView = employeeFacilitiesSubtotalView;
    this.employeeFacilitiesTitleView = employeeFacilitiesTitleView;
    this.guessRoomRealScoreView = guessRoomRealScoreView;
    this.guessRoomSubtotalView = guessRoomSubtotalView;
    this.guessRoomTitleView = guessRoomTitleView;
    this.lobbyRealScoreView = lobbyRealScoreView;
    this.lobbySubtotalView = lobbySubtotalView;
    this.lobbyTitleView = lobbyTitleView;
    this.safetyRealScoreView = safetyRealScoreView;
    this.safetySubtotalView = safetySubtotalView;
    this.safetyTitleView = safetyTitleView;
    this.specialCategoryRealScoreView = specialCategoryRealScoreView;
    this.specialCategorySubtotalView = specialCategorySubtotalView;
    this.specialCategoryTitleView = specialCategoryTitleView;
    this.systemRealScoreView = systemRealScoreView;
    this.systemSubtotalView = systemSubtotalView;
    this.systemTitleView = systemTitleView;
    this.totalRealScoreView = totalRealScoreView;
    this.totalSubtotalView = totalSubtotalView;
    this.totalTitleView = totalTitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreResultBGetScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreResultBGetScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so inflate returns the layout root rather than parent,
    // which bind needs; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_score_result_b_get_score_detail, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating leaves the view tree the same as passing true, while the
      // root stays the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreResultBGetScoreDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the throw after the block can still read
    // which lookup failed.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break always leaves id naming the view that was
      // not found. Only the first missing ID is reported, even if several views are absent.
      id = R.id.st_title;
      // ViewBindings.findChildViewById searches the views under rootView, so an ID carried only by
      // the root itself would not match.
      ShapeTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // The twenty-seven score lookups run section by section in alphabetical order, and within
      // each section in the order real score, subtotal, title.
      id = R.id.tv_score_b_address_real_score;
      TextView addressRealScoreView = ViewBindings.findChildViewById(rootView, id);
      if (addressRealScoreView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_address_subtotal;
      TextView addressSubtotalView = ViewBindings.findChildViewById(rootView, id);
      if (addressSubtotalView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_address_title;
      TextView addressTitleView = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_canteen_real_score;
      TextView canteenRealScoreView = ViewBindings.findChildViewById(rootView, id);
      if (canteenRealScoreView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_canteen_subtotal;
      TextView canteenSubtotalView = ViewBindings.findChildViewById(rootView, id);
      if (canteenSubtotalView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_canteen_title;
      TextView canteenTitleView = ViewBindings.findChildViewById(rootView, id);
      if (canteenTitleView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_employee_facilities_real_score;
      TextView employeeFacilitiesRealScoreView = ViewBindings.findChildViewById(rootView, id);
      if (employeeFacilitiesRealScoreView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_employee_facilities_subtotal;
      TextView employeeFacilitiesSubtotalView = ViewBindings.findChildViewById(rootView, id);
      if (employeeFacilitiesSubtotalView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_employee_facilities_title;
      TextView employeeFacilitiesTitleView = ViewBindings.findChildViewById(rootView, id);
      if (employeeFacilitiesTitleView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_guess_room_real_score;
      TextView guessRoomRealScoreView = ViewBindings.findChildViewById(rootView, id);
      if (guessRoomRealScoreView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_guess_room_subtotal;
      TextView guessRoomSubtotalView = ViewBindings.findChildViewById(rootView, id);
      if (guessRoomSubtotalView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_guess_room_title;
      TextView guessRoomTitleView = ViewBindings.findChildViewById(rootView, id);
      if (guessRoomTitleView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_lobby_real_score;
      TextView lobbyRealScoreView = ViewBindings.findChildViewById(rootView, id);
      if (lobbyRealScoreView == null) {
        break missingId;
      }

      // For example, if the layout lacks tv_score_b_lobby_subtotal, the lookups for lobby title
      // and every later section never run, and id keeps R.id.tv_score_b_lobby_subtotal for the
      // message.
      id = R.id.tv_score_b_lobby_subtotal;
      TextView lobbySubtotalView = ViewBindings.findChildViewById(rootView, id);
      if (lobbySubtotalView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_lobby_title;
      TextView lobbyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (lobbyTitleView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_safety_real_score;
      TextView safetyRealScoreView = ViewBindings.findChildViewById(rootView, id);
      if (safetyRealScoreView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_safety_subtotal;
      TextView safetySubtotalView = ViewBindings.findChildViewById(rootView, id);
      if (safetySubtotalView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_safety_title;
      TextView safetyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (safetyTitleView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_special_category_real_score;
      TextView specialCategoryRealScoreView = ViewBindings.findChildViewById(rootView, id);
      if (specialCategoryRealScoreView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_special_category_subtotal;
      TextView specialCategorySubtotalView = ViewBindings.findChildViewById(rootView, id);
      if (specialCategorySubtotalView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_special_category_title;
      TextView specialCategoryTitleView = ViewBindings.findChildViewById(rootView, id);
      if (specialCategoryTitleView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_system_real_score;
      TextView systemRealScoreView = ViewBindings.findChildViewById(rootView, id);
      if (systemRealScoreView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_system_subtotal;
      TextView systemSubtotalView = ViewBindings.findChildViewById(rootView, id);
      if (systemSubtotalView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_system_title;
      TextView systemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (systemTitleView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_total_real_score;
      TextView totalRealScoreView = ViewBindings.findChildViewById(rootView, id);
      if (totalRealScoreView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_total_subtotal;
      TextView totalSubtotalView = ViewBindings.findChildViewById(rootView, id);
      if (totalSubtotalView == null) {
        break missingId;
      }

      // Last of twenty-nine lookups; passing this check means every required child is present.
      id = R.id.tv_score_b_total_title;
      TextView totalTitleView = ViewBindings.findChildViewById(rootView, id);
      if (totalTitleView == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null views, so every field of the
      // new binding refers to a real view.
      return new DialogScoreResultBGetScoreDetailBinding((ShapeLinearLayout) rootView,
          titleView, descriptionView, addressRealScoreView, addressSubtotalView,
          addressTitleView, canteenRealScoreView, canteenSubtotalView, canteenTitleView,
          employeeFacilitiesRealScoreView, employeeFacilitiesSubtotalView,
          employeeFacilitiesTitleView, guessRoomRealScoreView, guessRoomSubtotalView,
          guessRoomTitleView, lobbyRealScoreView, lobbySubtotalView, lobbyTitleView,
          safetyRealScoreView, safetySubtotalView, safetyTitleView,
          specialCategoryRealScoreView, specialCategorySubtotalView, specialCategoryTitleView,
          systemRealScoreView, systemSubtotalView, systemTitleView, totalRealScoreView,
          totalSubtotalView, totalTitleView);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry. In
    // the lobby example, the message ends with id/tv_score_b_lobby_subtotal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
