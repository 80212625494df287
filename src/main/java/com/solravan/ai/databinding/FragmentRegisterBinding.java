/*
 * Binds the register-screen layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_register, optionally adds it to a parent, and passes the root to bind. bind
 * looks up twenty-two child views by ID and hands them, with the root, to the private constructor.
 * Callers get one object whose public final fields point at views in that tree, and getRoot
 * returns the ConstraintLayout at its top. If the layout lacks any one of those IDs, bind throws
 * instead of returning a partial object.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * Instances come only from bind, so every public field of a returned binding is non-null, and the
 * fields are final and never reassigned.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * This is the same View object passed to bind, cast to ConstraintLayout; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSignup;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clSendVerifyCodeContainer;

  /**
   * code0 through code5 are six separate edit fields, each with its own ID, and bind fails if any
   * single one of them is absent from the layout.
   */
  @NonNull
  public final AppCompatEditText code0;

  @NonNull
  public final AppCompatEditText code1;

  @NonNull
  public final AppCompatEditText code2;

  @NonNull
  public final AppCompatEditText code3;

  @NonNull
  public final AppCompatEditText code4;

  @NonNull
  public final AppCompatEditText code5;

  @NonNull
  public final AppCompatTextView codeHintTv;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatTextView invalidCodeTv;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final LinearLayoutCompat llEmail;

  @NonNull
  public final LinearLayoutCompat llPassword;

  @NonNull
  public final AppCompatTextView sendAgainTv;

  @NonNull
  public final AppCompatTextView tvSubWelcome;

  @NonNull
  public final AppCompatTextView tvWelcome;

  /**
   * Private so that arguments arrive only from bind, after each lookup has been checked for null;
   * the constructor stores the references and does no further checks.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSignup, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clSendVerifyCodeContainer, @NonNull AppCompatEditText code0,
      @NonNull AppCompatEditText code1, @NonNull AppCompatEditText code2,
      @NonNull AppCompatEditText code3, @NonNull AppCompatEditText code4,
      @NonNull AppCompatEditText code5, @NonNull AppCompatTextView codeHintTv,
      @NonNull AppCompatTextView confirm, @NonNull NestedScrollView container,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatTextView invalidCodeTv, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBg, @NonNull LinearLayoutCompat llEmail,
      @NonNull LinearLayoutCompat llPassword, @NonNull AppCompatTextView sendAgainTv,
      @NonNull AppCompatTextView tvSubWelcome, @NonNull AppCompatTextView tvWelcome) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.clContainer = clContainer;
    this.clSendVerifyCodeContainer = clSendVerifyCodeContainer;
    this.code0 = code0;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.codeHintTv = codeHintTv;
    this.confirm = confirm;
    this.container = container;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.invalidCodeTv = invalidCodeTv;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.llEmail = llEmail;
    this.llPassword = llPassword;
    this.sendAgainTv = sendAgainTv;
    this.tvSubWelcome = tvSubWelcome;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters for the root. When attachToParent is true, parent must be
   * non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: with true, LayoutInflater would return parent instead of
    // the inflated root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // Adding the view by hand has the same effect as letting the inflater attach it, while
      // keeping root in hand for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs, including one inflated elsewhere. The view
   * must be a ConstraintLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, while id still
    // holds the ID being looked up. Example: if btnSignup through code2 are found but code3 is
    // not, id equals R.id.code3 when control reaches the throw. With several views missing, only
    // the earliest in this order is reported.
    missingId: {
      id = R.id.btnSignup;
      AppCompatButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_send_verify_code_container;
      ConstraintLayout clSendVerifyCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSendVerifyCodeContainer == null) {
        break missingId;
      }

      id = R.id.code0;
      AppCompatEditText code0 = ViewBindings.findChildViewById(rootView, id);
      if (code0 == null) {
        break missingId;
      }

      id = R.id.code1;
      AppCompatEditText code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code2;
      AppCompatEditText code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.code3;
      AppCompatEditText code3 = ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.code4;
      AppCompatEditText code4 = ViewBindings.findChildViewById(rootView, id);
      if (code4 == null) {
        break missingId;
      }

      id = R.id.code5;
      AppCompatEditText code5 = ViewBindings.findChildViewById(rootView, id);
      if (code5 == null) {
        break missingId;
      }

      id = R.id.code_hint_tv;
      AppCompatTextView codeHintTv = ViewBindings.findChildViewById(rootView, id);
      if (codeHintTv == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.invalid_code_tv;
      AppCompatTextView invalidCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (invalidCodeTv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayoutCompat llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayoutCompat llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.send_again_tv;
      AppCompatTextView sendAgainTv = ViewBindings.findChildViewById(rootView, id);
      if (sendAgainTv == null) {
        break missingId;
      }

      id = R.id.tvSubWelcome;
      AppCompatTextView tvSubWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvSubWelcome == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null, so none of the new binding's
      // fields is null.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, btnSignup, clContainer,
          clSendVerifyCodeContainer, code0, code1, code2, code3, code4, code5, codeHintTv, confirm,
          container, etEmail, etPassword, invalidCodeTv, ivBack, ivBg, llEmail, llPassword,
          sendAgainTv, tvSubWelcome, tvWelcome);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends here with an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
