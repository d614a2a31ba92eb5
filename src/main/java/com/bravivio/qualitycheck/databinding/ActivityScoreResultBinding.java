/*
 * Gives direct, typed access to the views of the activity_score_result layout, so callers need no
 * repeated findViewById calls. The inflate overloads build the layout and pass its root to bind.
 * bind looks up each of 29 child IDs in a fixed order and throws at the first one it cannot find.
 * Otherwise it hands the root and all 29 children to the constructor. Every field is final and set
 * once, so a binding always refers to the single view tree it was made from. The root must be a
 * FrameLayout, because bind casts it to that type.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.baselibrary.widget.ShapeTextView;
import com.bravivio.baselibrary.widget.TextImageView;
import com.bravivio.qualitycheck.R;
import com.bravivio.qualitycheck.widget.ScoreProgressView;

public final class ActivityScoreResultBinding implements ViewBinding {
  /**
   * Same object that getRoot returns, typed as FrameLayout so callers can use FrameLayout methods
   * without a cast.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The fields come in A, B and C triples like this one, and each member of a triple is bound to
   * its own layout ID, so filling one section never touches another.
   */
  @NonNull
  public final ImageView ivScoreAResult;

  @NonNull
  public final ImageView ivScoreBResult;

  @NonNull
  public final ImageView ivScoreCResult;

  /**
   * Only B and C have a ScoreProgressView, a see-detail TextView and the two total TextViews;
   * section A has none of these, so code that fills all three sections in one loop must treat A
   * separately.
   */
  @NonNull
  public final ScoreProgressView spvScoreB;

  @NonNull
  public final ScoreProgressView spvScoreC;

  @NonNull
  public final ShapeTextView stDetailScoreA;

  @NonNull
  public final ShapeTextView stDetailScoreB;

  @NonNull
  public final ShapeTextView stDetailScoreC;

  @NonNull
  public final ShapeTextView stModifyScoreA;

  @NonNull
  public final ShapeTextView stModifyScoreB;

  @NonNull
  public final ShapeTextView stModifyScoreC;

  @NonNull
  public final ShapeTextView stScoreA;

  @NonNull
  public final ShapeTextView stScoreB;

  @NonNull
  public final ShapeTextView stScoreC;

  @NonNull
  public final StatusLinearLayout statusScoreA;

  @NonNull
  public final StatusLinearLayout statusScoreB;

  @NonNull
  public final StatusLinearLayout statusScoreC;

  @NonNull
  public final TextImageView tivScoreAName;

  @NonNull
  public final TextImageView tivScoreBName;

  @NonNull
  public final TextImageView tivScoreCName;

  /**
   * Declared as plain View, so only View methods are available on it without a cast, whatever
   * class the layout gives it.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvScoreBSeeDetail;

  @NonNull
  public final TextView tvScoreCSeeDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalGetScoreB;

  @NonNull
  public final TextView tvTotalGetScoreC;

  @NonNull
  public final TextView tvTotalScoreB;

  @NonNull
  public final TextView tvTotalScoreC;

  public ActivityScoreResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivScoreAResult, @NonNull ImageView ivScoreBResult,
      @NonNull ImageView ivScoreCResult, @NonNull ScoreProgressView spvScoreB,
      @NonNull ScoreProgressView spvScoreC, @NonNull ShapeTextView stDetailScoreA,
      @NonNull ShapeTextView stDetailScoreB, @NonNull ShapeTextView stDetailScoreC,
      @NonNull ShapeTextView stModifyScoreA, @NonNull ShapeTextView stModifyScoreB,
      @NonNull ShapeTextView stModifyScoreC, @NonNull ShapeTextView stScoreA,
      @NonNull ShapeTextView stScoreB, @NonNull ShapeTextView stScoreC,
      @NonNull StatusLinearLayout statusScoreA, @NonNull StatusLinearLayout statusScoreB,
      @NonNull StatusLinearLayout statusScoreC, @NonNull TextImageView tivScoreAName,
      @NonNull TextImageView tivScoreBName, @NonNull TextImageView tivScoreCName,
      @NonNull View topView, @NonNull TextView tvScoreBSeeDetail,
      @NonNull TextView tvScoreCSeeDetail, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalGetScoreB, @NonNull TextView tvTotalGetScoreC,
      @NonNull TextView tvTotalScoreB, @NonNull TextView tvTotalScoreC) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivScoreAResult = ivScoreAResult;
    this.ivScoreBResult = ivScoreBResult;
    this.ivScoreCResult = ivScoreCResult;
    this.spvScoreB = spvScoreB;
    this.spvScoreC = spvScoreC;
    this.stDetailScoreA = stDetailScoreA;
    this.stDetailScoreB = stDetailScoreB;
    this.stDetailScoreC = stDetailScoreC;
    this.stModifyScoreA = stModifyScoreA;
    this.stModifyScoreB = stModifyScoreB;
    this.stModifyScoreC = stModifyScoreC;
    this.stScoreA = stScoreA;
    this.stScoreB = stScoreB;
    this.stScoreC = stScoreC;
    this.statusScoreA = statusScoreA;
    this.statusScoreB = statusScoreB;
    this.statusScoreC = statusScoreC;
    this.tivScoreAName = tivScoreAName;
    this.tivScoreBName = tivScoreBName;
    this.tivScoreCName = tivScoreCName;
    this.topView = topView;
    this.tvScoreBSeeDetail = tvScoreBSeeDetail;
    this.tvScoreCSeeDetail = tvScoreCSeeDetail;
    this.tvTitle = tvTitle;
    this.tvTotalGetScoreB = tvTotalGetScoreB;
    this.tvTotalGetScoreC = tvTotalGetScoreC;
    this.tvTotalScoreB = tvTotalScoreB;
    this.tvTotalScoreC = tvTotalScoreC;
  }

  /**
   * Returns the outermost view, the one to pass to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root gets no parent LayoutParams until the
   * caller attaches it.
   */
  @NonNull
  public static ActivityScoreResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent instead of the new root, and bind needs the root; parent is still passed so the
    // root's layout attributes are resolved against it.
    View root = inflater.inflate(R.layout.activity_score_result, parent, false);
    // attachToParent true requires a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 29 IDs, but the final cast needs the root to be a
   * FrameLayout; any other root passes every lookup and then throws ClassCastException at the
   * return.
   */
  @NonNull
  public static ActivityScoreResultBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it names the view that was
    // not found.
    int id;
    // Each break skips the return and lands on the throw below; because lookups run in declaration
    // order, when several views are missing only the first one, starting from iv_back, is
    // reported.
    missingId: {
      id = R.id.iv_back;
      // The result type is inferred from the variable, so a view of a different class under this
      // ID throws ClassCastException at this assignment instead of returning null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_score_a_result;
      ImageView ivScoreAResult = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreAResult == null) {
        break missingId;
      }

      id = R.id.iv_score_b_result;
      ImageView ivScoreBResult = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreBResult == null) {
        break missingId;
      }

      id = R.id.iv_score_c_result;
      ImageView ivScoreCResult = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreCResult == null) {
        break missingId;
      }

      id = R.id.spv_score_b;
      ScoreProgressView spvScoreB = ViewBindings.findChildViewById(rootView, id);
      if (spvScoreB == null) {
        break missingId;
      }

      id = R.id.spv_score_c;
      ScoreProgressView spvScoreC = ViewBindings.findChildViewById(rootView, id);
      if (spvScoreC == null) {
        break missingId;
      }

      id = R.id.st_detail_score_a;
      ShapeTextView stDetailScoreA = ViewBindings.findChildViewById(rootView, id);
      if (stDetailScoreA == null) {
        break missingId;
      }

      id = R.id.st_detail_score_b;
      ShapeTextView stDetailScoreB = ViewBindings.findChildViewById(rootView, id);
      if (stDetailScoreB == null) {
        break missingId;
      }

      id = R.id.st_detail_score_c;
      ShapeTextView stDetailScoreC = ViewBindings.findChildViewById(rootView, id);
      if (stDetailScoreC == null) {
        break missingId;
      }

      id = R.id.st_modify_score_a;
      ShapeTextView stModifyScoreA = ViewBindings.findChildViewById(rootView, id);
      if (stModifyScoreA == null) {
        break missingId;
      }

      id = R.id.st_modify_score_b;
      ShapeTextView stModifyScoreB = ViewBindings.findChildViewById(rootView, id);
      if (stModifyScoreB == null) {
        break missingId;
      }

      id = R.id.st_modify_score_c;
      ShapeTextView stModifyScoreC = ViewBindings.findChildViewById(rootView, id);
      if (stModifyScoreC == null) {
        break missingId;
      }

      id = R.id.st_score_a;
      ShapeTextView stScoreA = ViewBindings.findChildViewById(rootView, id);
      if (stScoreA == null) {
        break missingId;
      }

      id = R.id.st_score_b;
      ShapeTextView stScoreB = ViewBindings.findChildViewById(rootView, id);
      if (stScoreB == null) {
        break missingId;
      }

      id = R.id.st_score_c;
      ShapeTextView stScoreC = ViewBindings.findChildViewById(rootView, id);
      if (stScoreC == null) {
        break missingId;
      }

      id = R.id.status_score_a;
      StatusLinearLayout statusScoreA = ViewBindings.findChildViewById(rootView, id);
      if (statusScoreA == null) {
        break missingId;
      }

      id = R.id.status_score_b;
      StatusLinearLayout statusScoreB = ViewBindings.findChildViewById(rootView, id);
      if (statusScoreB == null) {
        break missingId;
      }

      id = R.id.status_score_c;
      StatusLinearLayout statusScoreC = ViewBindings.findChildViewById(rootView, id);
      if (statusScoreC == null) {
        break missingId;
      }

      id = R.id.tiv_score_a_name;
      TextImageView tivScoreAName = ViewBindings.findChildViewById(rootView, id);
      if (tivScoreAName == null) {
        break missingId;
      }

      id = R.id.tiv_score_b_name;
      TextImageView tivScoreBName = ViewBindings.findChildViewById(rootView, id);
      if (tivScoreBName == null) {
        break missingId;
      }

      id = R.id.tiv_score_c_name;
      TextImageView tivScoreCName = ViewBindings.findChildViewById(rootView, id);
      if (tivScoreCName == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Typed View, so a view of any class under top_view is accepted.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_score_b_see_detail;
      TextView tvScoreBSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreBSeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_score_c_see_detail;
      TextView tvScoreCSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCSeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_get_score_b;
      TextView tvTotalGetScoreB = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGetScoreB == null) {
        break missingId;
      }

      id = R.id.tv_total_get_score_c;
      TextView tvTotalGetScoreC = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGetScoreC == null) {
        break missingId;
      }

      id = R.id.tv_total_score_b;
      TextView tvTotalScoreB = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreB == null) {
        break missingId;
      }

      id = R.id.tv_total_score_c;
      TextView tvTotalScoreC = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreC == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found a view.
      return new ActivityScoreResultBinding((FrameLayout) rootView, ivBack, ivScoreAResult,
          ivScoreBResult, ivScoreCResult, spvScoreB, spvScoreC, stDetailScoreA, stDetailScoreB,
          stDetailScoreC, stModifyScoreA, stModifyScoreB, stModifyScoreC, stScoreA, stScoreB,
          stScoreC, statusScoreA, statusScoreB, statusScoreC, tivScoreAName, tivScoreBName,
          tivScoreCName, topView, tvScoreBSeeDetail, tvScoreCSeeDetail, tvTitle, tvTotalGetScoreB,
          tvTotalGetScoreC, tvTotalScoreB, tvTotalScoreC);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // an ID unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return contract and makes a layout mismatch fail at bind
    // time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
