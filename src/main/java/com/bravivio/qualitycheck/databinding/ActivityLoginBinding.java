/*
 * Binds the activity_login layout, whose root is a RelativeLayout, exposing twelve child views
 * plus the root as fields: a CheckBox, two plain dividers, two EditTexts, two ImageViews, a
 * MagicIndicator and four TextViews. Instances come from inflate, which inflates, optionally
 * attaches and then calls bind, or from bind on an existing tree. bind requires all sixteen child
 * IDs to resolve, checks them in alphabetical order of the ID names, and throws naming the first
 * one missing.
 */
package com.bravivio.qualitycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivio.qualitycheck.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Typed as plain View, so any widget carrying the divider_1 ID passes bind; the same holds for
   * divider2.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView imgClearPhone;

  @NonNull
  public final ImageView imgWatch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView txtGetCaptcha;

  @NonNull
  public final TextView txtLogin;

  /**
   * The seventeen parameters run in alphabetical order of the view IDs, matching the argument list
   * in bind. With five TextView and several RelativeLayout, ImageView and EditText parameters side
   * by side, a mismatched order compiles and binds the wrong views.
   */
  public ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull View divider1, @NonNull View divider2, @NonNull EditText edtPassword,
      @NonNull EditText edtPhone, @NonNull ImageView imgClearPhone, @NonNull ImageView imgWatch,
      @NonNull LinearLayout linParent, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout rlPassword, @NonNull RelativeLayout rlPhone,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvPrompt,
      @NonNull TextView tvUserAgreement, @NonNull TextView txtGetCaptcha,
      @NonNull TextView txtLogin) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.imgClearPhone = imgClearPhone;
    this.imgWatch = imgWatch;
    this.magicIndicator = magicIndicator;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.txtGetCaptcha = txtGetCaptcha;
    this.txtLogin = txtLogin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is deferred to the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out with id still set to that view's ID. For example,
    // if img_watch is missing, the six lookups before it have succeeded, the nine after it never
    // run, and the message names img_watch.
    missingId: {
      id = R.id.checkbox;
      // The generic result is cast to CheckBox on assignment, so a view of another type under this
      // ID throws ClassCastException instead of breaking out.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.img_clear_phone;
      ImageView imgClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgClearPhone == null) {
        break missingId;
      }

      id = R.id.img_watch;
      ImageView imgWatch = ViewBindings.findChildViewById(rootView, id);
      if (imgWatch == null) {
        break missingId;
      }

      id = R.id.lin_parent;
      LinearLayout linParent = ViewBindings.findChildViewById(rootView, id);
      if (linParent == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.txt_get_captcha;
      TextView txtGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (txtGetCaptcha == null) {
        break missingId;
      }

      id = R.id.txt_login;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      // Only reached after all sixteen lookups succeed; the root cast requires activity_login to
      // have a RelativeLayout at its top.
      return new ActivityLoginBinding((RelativeLayout) rootView, checkbox, divider1, divider2,
          edtPassword, edtPhone, imgClearPhone, imgWatch, linParent, magicIndicator, rlPassword,
          rlPhone, tvPrivacyPolicy, tvPrompt, tvUserAgreement, txtGetCaptcha, txtLogin);
    }
    // getResourceName yields the full package:id/name form, which is appended to the message of
    // the NullPointerException thrown to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
