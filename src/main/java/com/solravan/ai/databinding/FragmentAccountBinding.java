/*
 * Binds the views of the fragment_account layout to typed fields, so callers reach each child
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each listed child under the root in a fixed order and stops at the first one it cannot find,
 * throwing with that view's resource name. Only a complete set of views reaches the private
 * constructor, which stores them in final fields that are never reassigned.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.DrawableTextView;
import com.solravan.ai.widget.account.SettingItemView;

/**
 * Implements ViewBinding, so code that handles bindings generically can still reach the layout's
 * root through getRoot.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the passed view to ConstraintLayout, so a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView contactHelpTv;

  @NonNull
  public final NestedScrollView container;

  /**
   * Held as plain View, so whatever view class carries this id passes bind, because a View-typed
   * target adds no type check.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView editImg;

  @NonNull
  public final ConstraintLayout getPremiumAction;

  @NonNull
  public final AppCompatImageView getPremiumActionImg;

  /**
   * DrawableTextView comes from the app's widget package rather than AppCompat. bind requires that
   * class or a subclass of it under this id.
   */
  @NonNull
  public final DrawableTextView getPremiumActionText;

  @NonNull
  public final AppCompatTextView getPremiumContent;

  @NonNull
  public final AppCompatImageView getPremiumIcon;

  @NonNull
  public final ConstraintLayout getPremiumLayout;

  @NonNull
  public final AppCompatTextView getPremiumTitle;

  /**
   * The Guideline is looked up and kept like any other child, so its id must be present in the
   * layout for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final AppCompatTextView learningSettingsTv;

  @NonNull
  public final AppCompatTextView myAccumulationTv;

  @NonNull
  public final AppCompatTextView otherTv;

  @NonNull
  public final AppCompatImageView premiumForward;

  @NonNull
  public final AppCompatImageView premiumIcon;

  @NonNull
  public final ConstraintLayout premiumLayout;

  @NonNull
  public final AppCompatTextView premiumTitle;

  @NonNull
  public final AppCompatTextView premiumType;

  /**
   * Refers to the same ConstraintLayout object as root, because bind passes two casts of the one
   * root view. Unlike root, this field is public.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView savedLinesTv;

  @NonNull
  public final AppCompatTextView savedWordsTv;

  /**
   * All seven siv fields use SettingItemView. Each of their lookups in bind throws a
   * ClassCastException if the view under its id is not a SettingItemView.
   */
  @NonNull
  public final SettingItemView sivAccounts;

  @NonNull
  public final SettingItemView sivContactUs;

  @NonNull
  public final SettingItemView sivGiftCode;

  @NonNull
  public final SettingItemView sivLanguageStudying;

  @NonNull
  public final SettingItemView sivLogout;

  @NonNull
  public final SettingItemView sivNativeLanguage;

  @NonNull
  public final SettingItemView sivPracticeDifficulty;

  @NonNull
  public final AppCompatEditText title;

  @NonNull
  public final AppCompatTextView todayTimesContent;

  /**
   * Held as plain View like totalTimesIcon, so bind accepts any view class under this id.
   */
  @NonNull
  public final View todayTimesIcon;

  @NonNull
  public final ConstraintLayout todayTimesLayout;

  @NonNull
  public final AppCompatTextView todayTimesTitle;

  @NonNull
  public final AppCompatTextView todayTimesVoices;

  @NonNull
  public final AppCompatTextView totalTimesContent;

  @NonNull
  public final View totalTimesIcon;

  @NonNull
  public final ConstraintLayout totalTimesLayout;

  @NonNull
  public final AppCompatTextView totalTimesTitle;

  @NonNull
  public final AppCompatTextView totalTimesVoices;

  @NonNull
  public final AppCompatTextView version;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded. The parameter
   * order must match the argument order in bind. Many parameters share a type, so swapping two
   * would still compile but would wire the wrong views.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView contactHelpTv, @NonNull NestedScrollView container,
      @NonNull View divider, @NonNull AppCompatImageView editImg,
      @NonNull ConstraintLayout getPremiumAction, @NonNull AppCompatImageView getPremiumActionImg,
      @NonNull DrawableTextView getPremiumActionText,
      @NonNull AppCompatTextView getPremiumContent, @NonNull AppCompatImageView getPremiumIcon,
      @NonNull ConstraintLayout getPremiumLayout, @NonNull AppCompatTextView getPremiumTitle,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivTopBg,
      @NonNull AppCompatTextView learningSettingsTv, @NonNull AppCompatTextView myAccumulationTv,
      @NonNull AppCompatTextView otherTv, @NonNull AppCompatImageView premiumForward,
      @NonNull AppCompatImageView premiumIcon, @NonNull ConstraintLayout premiumLayout,
      @NonNull AppCompatTextView premiumTitle, @NonNull AppCompatTextView premiumType,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView savedLinesTv,
      @NonNull AppCompatTextView savedWordsTv, @NonNull SettingItemView sivAccounts,
      @NonNull SettingItemView sivContactUs, @NonNull SettingItemView sivGiftCode,
      @NonNull SettingItemView sivLanguageStudying, @NonNull SettingItemView sivLogout,
      @NonNull SettingItemView sivNativeLanguage, @NonNull SettingItemView sivPracticeDifficulty,
      @NonNull AppCompatEditText title, @NonNull AppCompatTextView todayTimesContent,
      @NonNull View todayTimesIcon, @NonNull ConstraintLayout todayTimesLayout,
      @NonNull AppCompatTextView todayTimesTitle, @NonNull AppCompatTextView todayTimesVoices,
      @NonNull AppCompatTextView totalTimesContent, @NonNull View totalTimesIcon,
      @NonNull ConstraintLayout totalTimesLayout, @NonNull AppCompatTextView totalTimesTitle,
      @NonNull AppCompatTextView totalTimesVoices, @NonNull AppCompatTextView version) {
    // These are plain assignments with no checks. The non-null values are guaranteed only by bind,
    // the sole caller.
    this.root = root;
    this.contactHelpTv = contactHelpTv;
    this.container = container;
    this.divider = divider;
    this.editImg = editImg;
    this.getPremiumAction = getPremiumAction;
    this.getPremiumActionImg = getPremiumActionImg;
    this.getPremiumActionText = getPremiumActionText;
    this.getPremiumContent = getPremiumContent;
    this.getPremiumIcon = getPremiumIcon;
    this.getPremiumLayout = getPremiumLayout;
    this.getPremiumTitle = getPremiumTitle;
    this.guideline = guideline;
    this.ivTopBg = ivTopBg;
    this.learningSettingsTv = learningSettingsTv;
    this.myAccumulationTv = myAccumulationTv;
    this.otherTv = otherTv;
    this.premiumForward = premiumForward;
    this.premiumIcon = premiumIcon;
    this.premiumLayout = premiumLayout;
    this.premiumTitle = premiumTitle;
    this.premiumType = premiumType;
    this.rootView = rootView;
    this.savedLinesTv = savedLinesTv;
    this.savedWordsTv = savedWordsTv;
    this.sivAccounts = sivAccounts;
    this.sivContactUs = sivContactUs;
    this.sivGiftCode = sivGiftCode;
    this.sivLanguageStudying = sivLanguageStudying;
    this.sivLogout = sivLogout;
    this.sivNativeLanguage = sivNativeLanguage;
    this.sivPracticeDifficulty = sivPracticeDifficulty;
    this.title = title;
    this.todayTimesContent = todayTimesContent;
    this.todayTimesIcon = todayTimesIcon;
    this.todayTimesLayout = todayTimesLayout;
    this.todayTimesTitle = todayTimesTitle;
    this.todayTimesVoices = todayTimesVoices;
    this.totalTimesContent = totalTimesContent;
    this.totalTimesIcon = totalTimesIcon;
    this.totalTimesLayout = totalTimesLayout;
    this.totalTimesTitle = totalTimesTitle;
    this.totalTimesVoices = totalTimesVoices;
    this.version = version;
  }

  /**
   * Returns the root stored at construction, which is the view that was inflated or passed to
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the new root gets no parent-derived layout params and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params unless attachToParent is true. Passing true with
   * a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned View is the layout root itself, which
    // bind needs. In attach mode the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so the root is added as the parent's last child.
      parent.addView(root);
    }
    // Any missing child makes bind throw, so a partial binding is never returned. If the root was
    // added above, it stays attached to parent even when bind throws.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as it is a ConstraintLayout holding every id
   * looked up below.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The block ends in a return, so it cannot be left normally. Reaching the code after it means
    // a lookup broke out.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself.
      // Its generic result is cast to the declared local type at each assignment.
      id = R.id.contact_help_tv;
      AppCompatTextView contactHelpTv = ViewBindings.findChildViewById(rootView, id);
      // A null result stops all further lookups, so only one missing id is reported even if
      // several views are absent.
      if (contactHelpTv == null) {
        break missingId;
      }

      // Worked case: contact_help_tv is found but container is not. When the break runs, id is
      // R.id.container, so the message ends in id/container.
      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_img;
      AppCompatImageView editImg = ViewBindings.findChildViewById(rootView, id);
      if (editImg == null) {
        break missingId;
      }

      id = R.id.get_premium_action;
      ConstraintLayout getPremiumAction = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumAction == null) {
        break missingId;
      }

      id = R.id.get_premium_action_img;
      AppCompatImageView getPremiumActionImg = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumActionImg == null) {
        break missingId;
      }

      id = R.id.get_premium_action_text;
      DrawableTextView getPremiumActionText = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumActionText == null) {
        break missingId;
      }

      id = R.id.get_premium_content;
      AppCompatTextView getPremiumContent = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumContent == null) {
        break missingId;
      }

      id = R.id.get_premium_icon;
      AppCompatImageView getPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumIcon == null) {
        break missingId;
      }

      id = R.id.get_premium_layout;
      ConstraintLayout getPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumLayout == null) {
        break missingId;
      }

      id = R.id.get_premium_title;
      AppCompatTextView getPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.learning_settings_tv;
      AppCompatTextView learningSettingsTv = ViewBindings.findChildViewById(rootView, id);
      if (learningSettingsTv == null) {
        break missingId;
      }

      id = R.id.my_accumulation_tv;
      AppCompatTextView myAccumulationTv = ViewBindings.findChildViewById(rootView, id);
      if (myAccumulationTv == null) {
        break missingId;
      }

      id = R.id.other_tv;
      AppCompatTextView otherTv = ViewBindings.findChildViewById(rootView, id);
      if (otherTv == null) {
        break missingId;
      }

      id = R.id.premium_forward;
      AppCompatImageView premiumForward = ViewBindings.findChildViewById(rootView, id);
      if (premiumForward == null) {
        break missingId;
      }

      id = R.id.premium_icon;
      AppCompatImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.premium_layout;
      ConstraintLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.premium_title;
      AppCompatTextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      id = R.id.premium_type;
      AppCompatTextView premiumType = ViewBindings.findChildViewById(rootView, id);
      if (premiumType == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, since findChildViewById does not return
      // the root itself. The cast sits at this point in the field order, so a root that is not a
      // ConstraintLayout throws ClassCastException only after the first 21 lookups have found
      // their views.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.saved_lines_tv;
      AppCompatTextView savedLinesTv = ViewBindings.findChildViewById(rootView, id);
      if (savedLinesTv == null) {
        break missingId;
      }

      id = R.id.saved_words_tv;
      AppCompatTextView savedWordsTv = ViewBindings.findChildViewById(rootView, id);
      if (savedWordsTv == null) {
        break missingId;
      }

      id = R.id.siv_accounts;
      SettingItemView sivAccounts = ViewBindings.findChildViewById(rootView, id);
      if (sivAccounts == null) {
        break missingId;
      }

      // This lookup depends on the exact resource name sivContactUs, so renaming that id in the
      // layout requires changing this line.
      id = R.id.sivContactUs;
      SettingItemView sivContactUs = ViewBindings.findChildViewById(rootView, id);
      if (sivContactUs == null) {
        break missingId;
      }

      id = R.id.siv_gift_code;
      SettingItemView sivGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (sivGiftCode == null) {
        break missingId;
      }

      id = R.id.siv_language_studying;
      SettingItemView sivLanguageStudying = ViewBindings.findChildViewById(rootView, id);
      if (sivLanguageStudying == null) {
        break missingId;
      }

      id = R.id.sivLogout;
      SettingItemView sivLogout = ViewBindings.findChildViewById(rootView, id);
      if (sivLogout == null) {
        break missingId;
      }

      id = R.id.siv_native_language;
      SettingItemView sivNativeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (sivNativeLanguage == null) {
        break missingId;
      }

      id = R.id.siv_practice_difficulty;
      SettingItemView sivPracticeDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (sivPracticeDifficulty == null) {
        break missingId;
      }

      // If the view under R.id.title is found but is not an AppCompatEditText, the assignment's
      // cast throws ClassCastException instead of breaking out. The missing-view message therefore
      // never covers type mismatches.
      id = R.id.title;
      AppCompatEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.today_times_content;
      AppCompatTextView todayTimesContent = ViewBindings.findChildViewById(rootView, id);
      if (todayTimesContent == null) {
        break missingId;
      }

      id = R.id.today_times_icon;
      View todayTimesIcon = ViewBindings.findChildViewById(rootView, id);
      if (todayTimesIcon == null) {
        break missingId;
      }

      id = R.id.today_times_layout;
      ConstraintLayout todayTimesLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayTimesLayout == null) {
        break missingId;
      }

      id = R.id.today_times_title;
      AppCompatTextView todayTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayTimesTitle == null) {
        break missingId;
      }

      id = R.id.today_times_voices;
      AppCompatTextView todayTimesVoices = ViewBindings.findChildViewById(rootView, id);
      if (todayTimesVoices == null) {
        break missingId;
      }

      id = R.id.total_times_content;
      AppCompatTextView totalTimesContent = ViewBindings.findChildViewById(rootView, id);
      if (totalTimesContent == null) {
        break missingId;
      }

      id = R.id.total_times_icon;
      View totalTimesIcon = ViewBindings.findChildViewById(rootView, id);
      if (totalTimesIcon == null) {
        break missingId;
      }

      id = R.id.total_times_layout;
      ConstraintLayout totalTimesLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalTimesLayout == null) {
        break missingId;
      }

      id = R.id.total_times_title;
      AppCompatTextView totalTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTimesTitle == null) {
        break missingId;
      }

      id = R.id.total_times_voices;
      AppCompatTextView totalTimesVoices = ViewBindings.findChildViewById(rootView, id);
      if (totalTimesVoices == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every @NonNull field has a non-null value to
      // receive.
      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root is passed twice: cast here for the private root field, and as rootView2 for the
      // public rootView field.
      return new FragmentAccountBinding((ConstraintLayout) rootView, contactHelpTv, container,
          divider, editImg, getPremiumAction, getPremiumActionImg, getPremiumActionText,
          getPremiumContent, getPremiumIcon, getPremiumLayout, getPremiumTitle, guideline, ivTopBg,
          learningSettingsTv, myAccumulationTv, otherTv, premiumForward, premiumIcon, premiumLayout,
          premiumTitle, premiumType, rootView2, savedLinesTv, savedWordsTv, sivAccounts,
          sivContactUs, sivGiftCode, sivLanguageStudying, sivLogout, sivNativeLanguage,
          sivPracticeDifficulty, title, todayTimesContent, todayTimesIcon, todayTimesLayout,
          todayTimesTitle, todayTimesVoices, totalTimesContent, totalTimesIcon, totalTimesLayout,
          totalTimesTitle, totalTimesVoices, version);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing first view
    // yields "com.solravan.ai:id/contact_help_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException keeps the @NonNull return contract of bind and both inflate
    // methods. Callers that want to catch a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
