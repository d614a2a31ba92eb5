/*
 * Wraps the view tree of the dialog_score_result_c_get_score_detail layout. It keeps a final,
 * typed reference to each of its thirty required child views and to the ShapeLinearLayout root.
 * Both inflate overloads end in bind, which looks up every child by ID and hands them all to the
 * constructor. If any of the thirty IDs is absent, bind throws a NullPointerException naming that
 * resource, so it never returns a partly filled binding. The fields are set once, so each instance
 * stays tied to the one view tree it was built from.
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
 * Most TextView fields come in sets of four per prefix (Title, Total, ActualScore, ScoreRate):
 * Canteen, GuessRoom, Lobby, Other, Overall and Public. The Total prefix has only Title,
 * ActualScore and ScoreRate. tvTotal and tvDesc stand alone.
 */
public final class DialogScoreResultCGetScoreDetailBinding implements ViewBinding {
  /**
   * bind fills this by casting the View it receives, so the layout's top element must be a
   * ShapeLinearLayout.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * This is the only child typed as ShapeTextView. bind looks it up first, so a layout missing
   * st_title fails before any TextView is checked.
   */
  @NonNull
  public final ShapeTextView stTitle;

  @NonNull
  public final TextView tvCanteenActualScore;

  @NonNull
  public final TextView tvCanteenScoreRate;

  @NonNull
  public final TextView tvCanteenTitle;

  @NonNull
  public final TextView tvCanteenTotal;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGuessRoomActualScore;

  @NonNull
  public final TextView tvGuessRoomScoreRate;

  @NonNull
  public final TextView tvGuessRoomTitle;

  @NonNull
  public final TextView tvGuessRoomTotal;

  @NonNull
  public final TextView tvLobbyActualScore;

  @NonNull
  public final TextView tvLobbyScoreRate;

  @NonNull
  public final TextView tvLobbyTitle;

  @NonNull
  public final TextView tvLobbyTotal;

  @NonNull
  public final TextView tvOtherActualScore;

  @NonNull
  public final TextView tvOtherScoreRate;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvOtherTotal;

  @NonNull
  public final TextView tvOverallActualScore;

  @NonNull
  public final TextView tvOverallScoreRate;

  @NonNull
  public final TextView tvOverallTitle;

  @NonNull
  public final TextView tvOverallTotal;

  @NonNull
  public final TextView tvPublicActualScore;

  @NonNull
  public final TextView tvPublicScoreRate;

  @NonNull
  public final TextView tvPublicTitle;

  @NonNull
  public final TextView tvPublicTotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalActualScore;

  @NonNull
  public final TextView tvTotalScoreRate;

  @NonNull
  public final TextView tvTotalTitle;

  /**
   * Each argument is stored unchanged. The order of the 31 parameters must match the argument list
   * in bind exactly: most share the TextView type, so a swapped pair would still compile but bind
   * the wrong views.
   */
  public DialogScoreResultCGetScoreDetailBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView stTitle, @NonNull TextView tvCanteenActualScore,
      @NonNull TextView tvCanteenScoreRate, @NonNull TextView tvCanteenTitle,
      @NonNull TextView tvCanteenTotal, @NonNull TextView tvDesc,
      @NonNull TextView tvGuessRoomActualScore, @NonNull TextView tvGuessRoomScoreRate,
      @NonNull TextView tvGuessRoomTitle, @NonNull TextView tvGuessRoomTotal,
      @NonNull TextView tvLobbyActualScore, @NonNull TextView tvLobbyScoreRate,
      @NonNull TextView tvLobbyTitle, @NonNull TextView tvLobbyTotal,
      @NonNull TextView tvOtherActualScore, @NonNull TextView tvOtherScoreRate,
      @NonNull TextView tvOtherTitle, @NonNull TextView tvOtherTotal,
      @NonNull TextView tvOverallActualScore, @NonNull TextView tvOverallScoreRate,
      @NonNull TextView tvOverallTitle, @NonNull TextView tvOverallTotal,
      @NonNull TextView tvPublicActualScore, @NonNull TextView tvPublicScoreRate,
      @NonNull TextView tvPublicTitle, @NonNull TextView tvPublicTotal, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalActualScore, @NonNull TextView tvTotalScoreRate,
      @NonNull TextView tvTotalTitle) {
    this.rootView = rootView;
    this.stTitle = stTitle;
    this.tvCanteenActualScore = tvCanteenActualScore;
    this.tvCanteenScoreRate = tvCanteenScoreRate;
    this.tvCanteenTitle = tvCanteenTitle;
    this.tvCanteenTotal = tvCanteenTotal;
    this.tvDesc = tvDesc;
    this.tvGuessRoomActualScore = tvGuessRoomActualScore;
    this.tvGuessRoomScoreRate = tvGuessRoomScoreRate;
    this.tvGuessRoomTitle = tvGuessRoomTitle;
    this.tvGuessRoomTotal = tvGuessRoomTotal;
    this.tvLobbyActualScore = tvLobbyActualScore;
    this.tvLobbyScoreRate = tvLobbyScoreRate;
    this.tvLobbyTitle = tvLobbyTitle;
    this.tvLobbyTotal = tvLobbyTotal;
    this.tvOtherActualScore = tvOtherActualScore;
    this.tvOtherScoreRate = tvOtherScoreRate;
    this.tvOtherTitle = tvOtherTitle;
    this.tvOtherTotal = tvOtherTotal;
    this.tvOverallActualScore = tvOverallActualScore;
    this.tvOverallScoreRate = tvOverallScoreRate;
    this.tvOverallTitle = tvOverallTitle;
    this.tvOverallTotal = tvOverallTotal;
    this.tvPublicActualScore = tvPublicActualScore;
    this.tvPublicScoreRate = tvPublicScoreRate;
    this.tvPublicTitle = tvPublicTitle;
    this.tvPublicTotal = tvPublicTotal;
    this.tvTotal = tvTotal;
    this.tvTotalActualScore = tvTotalActualScore;
    this.tvTotalScoreRate = tvTotalScoreRate;
    this.tvTotalTitle = tvTotalTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is left
   * detached.
   */
  @NonNull
  public static DialogScoreResultCGetScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it to build fitting LayoutParams, but attachment
   * at inflation is always false. If attachToParent is true, the root is added afterwards with
   * addView. Either way, bind runs on the new root.
   */
  @NonNull
  public static DialogScoreResultCGetScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_score_result_c_get_score_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by ID in a fixed order, and builds the binding only
   * when all of them are found.
   */
  @NonNull
  public static DialogScoreResultCGetScoreDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the error path below can read whichever ID failed.
    int id;
    // Each failed lookup breaks out of this labelled block, skips the return and falls through to
    // the exception. A run in which every lookup succeeds returns from inside the block.
    missingId: {
      id = R.id.st_title;
      // findChildViewById searches rootView's descendants and yields null when none has the ID.
      // Its generic result is assigned to ShapeTextView here, so a view of another class under
      // st_title raises ClassCastException.
      ShapeTextView stTitle = ViewBindings.findChildViewById(rootView, id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tv_canteen_actual_score;
      TextView tvCanteenActualScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCanteenActualScore == null) {
        break missingId;
      }

      id = R.id.tv_canteen_score_rate;
      TextView tvCanteenScoreRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCanteenScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_canteen_title;
      TextView tvCanteenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCanteenTitle == null) {
        break missingId;
      }

      id = R.id.tv_canteen_total;
      TextView tvCanteenTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCanteenTotal == null) {
        break missingId;
      }

      // Example: if the layout lacks tv_desc, the five lookups before it succeed and id is left as
      // R.id.tv_desc. The break skips all later checks, and the thrown message ends with that
      // resource's name.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_guess_room_actual_score;
      TextView tvGuessRoomActualScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGuessRoomActualScore == null) {
        break missingId;
      }

      id = R.id.tv_guess_room_score_rate;
      TextView tvGuessRoomScoreRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGuessRoomScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_guess_room_title;
      TextView tvGuessRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuessRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_guess_room_total;
      TextView tvGuessRoomTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGuessRoomTotal == null) {
        break missingId;
      }

      id = R.id.tv_lobby_actual_score;
      TextView tvLobbyActualScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLobbyActualScore == null) {
        break missingId;
      }

      id = R.id.tv_lobby_score_rate;
      TextView tvLobbyScoreRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLobbyScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_lobby_title;
      TextView tvLobbyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLobbyTitle == null) {
        break missingId;
      }

      id = R.id.tv_lobby_total;
      TextView tvLobbyTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLobbyTotal == null) {
        break missingId;
      }

      id = R.id.tv_other_actual_score;
      TextView tvOtherActualScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherActualScore == null) {
        break missingId;
      }

      id = R.id.tv_other_score_rate;
      TextView tvOtherScoreRate = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tv_other_total;
      TextView tvOtherTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTotal == null) {
        break missingId;
      }

      id = R.id.tv_overall_actual_score;
      TextView tvOverallActualScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallActualScore == null) {
        break missingId;
      }

      id = R.id.tv_overall_score_rate;
      TextView tvOverallScoreRate = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_overall_title;
      TextView tvOverallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallTitle == null) {
        break missingId;
      }

      id = R.id.tv_overall_total;
      TextView tvOverallTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallTotal == null) {
        break missingId;
      }

      id = R.id.tv_public_actual_score;
      TextView tvPublicActualScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicActualScore == null) {
        break missingId;
      }

      id = R.id.tv_public_score_rate;
      TextView tvPublicScoreRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_public_title;
      TextView tvPublicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicTitle == null) {
        break missingId;
      }

      id = R.id.tv_public_total;
      TextView tvPublicTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicTotal == null) {
        break missingId;
      }

      // tv_total is a separate view from tv_total_title, tv_total_actual_score and
      // tv_total_score_rate, and all four must be present.
      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_actual_score;
      TextView tvTotalActualScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalActualScore == null) {
        break missingId;
      }

      id = R.id.tv_total_score_rate;
      TextView tvTotalScoreRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The cast requires the root itself to be a
      // ShapeLinearLayout; otherwise ClassCastException is thrown here rather than the missing-ID
      // error.
      return new DialogScoreResultCGetScoreDetailBinding((ShapeLinearLayout) rootView, stTitle,
          tvCanteenActualScore, tvCanteenScoreRate, tvCanteenTitle, tvCanteenTotal, tvDesc,
          tvGuessRoomActualScore, tvGuessRoomScoreRate, tvGuessRoomTitle, tvGuessRoomTotal,
          tvLobbyActualScore, tvLobbyScoreRate, tvLobbyTitle, tvLobbyTotal, tvOtherActualScore,
          tvOtherScoreRate, tvOtherTitle, tvOtherTotal, tvOverallActualScore, tvOverallScoreRate,
          tvOverallTitle, tvOverallTotal, tvPublicActualScore, tvPublicScoreRate, tvPublicTitle,
          tvPublicTotal, tvTotal, tvTotalActualScore, tvTotalScoreRate, tvTotalTitle);
    }
    // Only the first missing ID in lookup order is reported, even if later ones are absent too.
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
