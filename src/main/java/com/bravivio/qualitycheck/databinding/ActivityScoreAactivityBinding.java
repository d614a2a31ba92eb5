/*
 * Wraps the activity_score_aactivity layout, exposing its root LinearLayout, a CommonRecycleView
 * and nested bindings for an included bottom menu and an included toolbar. inflate builds the tree
 * and passes it to bind. bind finds the recycler, then the bottom menu, then the toolbar, and
 * binds each include through its own binding class. It throws naming the first id with no view.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.qualitycheck.R;
import com.bravivio.qualitycheck.widget.CommonRecycleView;

public final class ActivityScoreAactivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScoreBottomMenuLayoutBinding scoreBottomMenu;

  @NonNull
  public final ToolbarScoreLayoutBinding toolbarView;

  @NonNull
  public final CommonRecycleView scoreRecycler;

  /**
   * Parameter order is recycler, bottom menu, toolbar, unlike the field order; the recycler ends
   * up in scoreRecycler.
   */
  public ActivityScoreAactivityBinding(@NonNull LinearLayout rootView,
      @NonNull CommonRecycleView ryScore, @NonNull ScoreBottomMenuLayoutBinding bottomMenu,
      @NonNull ToolbarScoreLayoutBinding toolbarView) {
    this.rootView = rootView;
    this.scoreBottomMenu = bottomMenu;
    this.toolbarView = toolbarView;
    this.scoreRecycler = ryScore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreAactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreAactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params; the addView below
    // attaches only when asked.
    View root = inflater.inflate(R.layout.activity_score_aactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreAactivityBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    missingId: {
      id = R.id.ry_score;
      CommonRecycleView ryScore = ViewBindings.findChildViewById(rootView, id);
      if (ryScore == null) {
        break missingId;
      }

      id = R.id.score_bottom_menu;
      // Fetched as a plain View because it is the root of an included layout;
      // ScoreBottomMenuLayoutBinding.bind then works from that view.
      View scoreBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (scoreBottomMenu == null) {
        break missingId;
      }
      ScoreBottomMenuLayoutBinding bottomMenu = ScoreBottomMenuLayoutBinding.bind(scoreBottomMenu);

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarScoreLayoutBinding toolbarView_ = ToolbarScoreLayoutBinding.bind(toolbarView);

      return new ActivityScoreAactivityBinding((LinearLayout) rootView, ryScore, bottomMenu,
          toolbarView_);
    }
    // Reached only through a break; for example, id is R.id.toolbar_view when only the toolbar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
