/*
 * Ties the views of the fragment_forgot_password layout to typed, final fields so callers reach
 * them without their own findViewById calls. An instance comes only from bind, which both inflate
 * overloads end in. inflate builds the view tree, adds it to a parent if asked, then hands the
 * root to bind. bind looks up each required child by ID and passes all 24 of them, with the root,
 * to the private constructor. If any child is absent, bind throws a NullPointerException naming
 * that view's resource, so a returned binding always has every field set.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.LoadingView;

/**
 * The type Fragment forgot password binding.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot; it is the same view object that was passed to
   * bind, seen as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Back img.
   */
  @NonNull
  public final AppCompatImageView backImg;

  /**
   * The Code 0.
   */
  @NonNull
  public final AppCompatEditText code0;

  /**
   * The Code 1.
   */
  @NonNull
  public final AppCompatEditText code1;

  /**
   * The Code 2.
   */
  @NonNull
  public final AppCompatEditText code2;

  /**
   * The Code 3.
   */
  @NonNull
  public final AppCompatEditText code3;

  /**
   * The Code 4.
   */
  @NonNull
  public final AppCompatEditText code4;

  /**
   * The Code 5.
   */
  @NonNull
  public final AppCompatEditText code5;

  /**
   * The Code hint tv.
   */
  @NonNull
  public final AppCompatTextView codeHintTv;

  /**
   * The Email action tv.
   */
  @NonNull
  public final AppCompatButton emailActionTv;

  /**
   * The Et email.
   */
  @NonNull
  public final AppCompatEditText etEmail;

  /**
   * The Et password.
   */
  @NonNull
  public final AppCompatEditText etPassword;

  /**
   * The Et password confirm.
   */
  @NonNull
  public final AppCompatEditText etPasswordConfirm;

  /**
   * The For title.
   */
  @NonNull
  public final AppCompatTextView forTitle;

  /**
   * The Forgot password succ content.
   */
  @NonNull
  public final AppCompatTextView forgotPasswordSuccContent;

  /**
   * The Invalid code tv.
   */
  @NonNull
  public final AppCompatTextView invalidCodeTv;

  /**
   * The Ll email.
   */
  @NonNull
  public final LinearLayout llEmail;

  /**
   * The Ll password.
   */
  @NonNull
  public final LinearLayout llPassword;

  /**
   * The Ll password confirm.
   */
  @NonNull
  public final LinearLayout llPasswordConfirm;

  /**
   * The Loading view.
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * The Password action tv.
   */
  @NonNull
  public final AppCompatButton passwordActionTv;

  /**
   * The Send again tv.
   */
  @NonNull
  public final AppCompatTextView sendAgainTv;

  /**
   * The Sign in action tv.
   */
  @NonNull
  public final AppCompatButton signInActionTv;

  /**
   * The Title.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * The Validation confirm.
   */
  @NonNull
  public final AppCompatTextView validationConfirm;

  /**
   * Private so that bind is the only way to build an instance. It stores each view as given, with
   * no checks of its own, so the non-null promise on the public fields rests on bind having
   * rejected every missing view first.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull AppCompatEditText code0,
      @NonNull AppCompatEditText code1, @NonNull AppCompatEditText code2,
      @NonNull AppCompatEditText code3, @NonNull AppCompatEditText code4,
      @NonNull AppCompatEditText code5, @NonNull AppCompatTextView codeHintTv,
      @NonNull AppCompatButton emailActionTv, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etPasswordConfirm,
      @NonNull AppCompatTextView forTitle, @NonNull AppCompatTextView forgotPasswordSuccContent,
      @NonNull AppCompatTextView invalidCodeTv, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llPasswordConfirm,
      @NonNull LoadingView loadingView, @NonNull AppCompatButton passwordActionTv,
      @NonNull AppCompatTextView sendAgainTv, @NonNull AppCompatButton signInActionTv,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView validationConfirm) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.code0 = code0;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.codeHintTv = codeHintTv;
    this.emailActionTv = emailActionTv;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.forTitle = forTitle;
    this.forgotPasswordSuccContent = forgotPasswordSuccContent;
    this.invalidCodeTv = invalidCodeTv;
    this.llEmail = llEmail;
    this.llPassword = llPassword;
    this.llPasswordConfirm = llPasswordConfirm;
    this.loadingView = loadingView;
    this.passwordActionTv = passwordActionTv;
    this.sendAgainTv = sendAgainTv;
    this.signInActionTv = signInActionTv;
    this.title = title;
    this.validationConfirm = validationConfirm;
  }

  /**
   * Implements the ViewBinding contract; the layout returned is the ancestor of every view held in
   * the public fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment forgot password binding.
   *
   * @param inflater the inflater
   * @return the fragment forgot password binding
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent
    // and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment forgot password binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the fragment forgot password binding
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout params for the root.
    // Passing false keeps inflate returning the layout's own root rather than the parent, and bind
    // needs that root to search for the children.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // When attaching is requested the parent must be non-null, because addView is called on it
    // directly; true with a null parent ends in a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a lookup failure throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Bind fragment forgot password binding.
   *
   * @param rootView the root view
   * @return the fragment forgot password binding
   */
  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's ID in id.
    int id;
    // Lookups run in the alphabetical order of the field names, and only the first absent view in
    // that order is reported. The block ends in a return, so the code after it is reached only
    // through a break.
    missingId: {
      id = R.id.back_img;
      // findChildViewById is generic, so the declared type here picks the cast. A view that has
      // this ID but another class throws ClassCastException at this assignment instead of being
      // reported as missing.
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      // code0 to code5 are looked up one after another in index order, so if, say, code3 and code5
      // are both absent, the exception names code3.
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

      id = R.id.email_action_tv;
      AppCompatButton emailActionTv = ViewBindings.findChildViewById(rootView, id);
      if (emailActionTv == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_confirm;
      AppCompatEditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.for_title;
      AppCompatTextView forTitle = ViewBindings.findChildViewById(rootView, id);
      if (forTitle == null) {
        break missingId;
      }

      id = R.id.forgot_password_succ_content;
      AppCompatTextView forgotPasswordSuccContent = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordSuccContent == null) {
        break missingId;
      }

      id = R.id.invalid_code_tv;
      AppCompatTextView invalidCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (invalidCodeTv == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_password_confirm;
      LinearLayout llPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.password_action_tv;
      AppCompatButton passwordActionTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordActionTv == null) {
        break missingId;
      }

      id = R.id.send_again_tv;
      AppCompatTextView sendAgainTv = ViewBindings.findChildViewById(rootView, id);
      if (sendAgainTv == null) {
        break missingId;
      }

      id = R.id.sign_in_action_tv;
      AppCompatButton signInActionTv = ViewBindings.findChildViewById(rootView, id);
      if (signInActionTv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validation_confirm;
      AppCompatTextView validationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (validationConfirm == null) {
        break missingId;
      }

      // Reached only when all 24 lookups found a view. The cast of rootView is where a layout
      // whose root is not a ConstraintLayout fails, with ClassCastException.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, backImg, code0, code1,
          code2, code3, code4, code5, codeHintTv, emailActionTv, etEmail, etPassword,
          etPasswordConfirm, forTitle, forgotPasswordSuccContent, invalidCodeTv, llEmail, llPassword,
          llPasswordConfirm, loadingView, passwordActionTv, sendAgainTv, signInActionTv, title,
          validationConfirm);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so a missing
    // etEmail, for example, gives a message ending in id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partial binding; the exception is the only outcome when any required view
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
