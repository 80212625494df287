/*
 * Binds the views of the activity_chat_setting layout to typed final fields, from a fresh
 * inflation or from a given root. Both inflate overloads inflate without attaching, optionally add
 * the root to a parent, and then call bind. bind checks eighteen ids in a fixed sequence, and the
 * first one that resolves to null ends the lookup with a NullPointerException naming that id. When
 * all are found, one object is built. Its two root fields and getRoot all return the same
 * ConstraintLayout.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityChatSettingBinding implements ViewBinding {
  /**
   * Backs getRoot. bind stores the same object here as in the public rootView field.
   */
  private final ConstraintLayout rootView_;

  public final AppCompatButton btnFast;

  public final AppCompatButton btnNormal;

  public final AppCompatButton btnSlow;

  public final ConstraintLayout clBlurText;

  public final ConstraintLayout clPlayVoice;

  public final ConstraintLayout clSpeechAssessment;

  public final ConstraintLayout clSpeedOption;

  public final ConstraintLayout clToolbar;

  /**
   * Declared as NestedScrollView, so the container id must belong to a view of that class or the
   * lookup's cast throws ClassCastException.
   */
  public final NestedScrollView container;

  public final FrameLayout flClearCache;

  public final AppCompatImageView ivBack;

  public final ConstraintLayout rootView;

  public final SwitchCompat switchAutoBlur;

  public final SwitchCompat switchAutoPlay;

  public final SwitchCompat switchSpeechAssessment;

  public final AppCompatTextView tvBlurText;

  public final AppCompatTextView tvPlayVoice;

  public final AppCompatTextView tvSpeechAssessment;

  public final AppCompatTextView tvSpeedTitle;

  /**
   * Called only from bind after every lookup succeeded, so each field holds a non-null view.
   */
  private ActivityChatSettingBinding(ConstraintLayout rootView, AppCompatButton btnFast,
      AppCompatButton btnNormal, AppCompatButton btnSlow, ConstraintLayout clBlurText,
      ConstraintLayout clPlayVoice, ConstraintLayout clSpeechAssessment,
      ConstraintLayout clSpeedOption, ConstraintLayout clToolbar, NestedScrollView container,
      FrameLayout flClearCache, AppCompatImageView ivBack, ConstraintLayout root,
      SwitchCompat switchAutoBlur, SwitchCompat switchAutoPlay,
      SwitchCompat switchSpeechAssessment, AppCompatTextView tvBlurText, AppCompatTextView tvPlayVoice,
      AppCompatTextView tvSpeechAssessment, AppCompatTextView tvSpeedTitle) {
    this.rootView_ = rootView;
    this.btnFast = btnFast;
    this.btnNormal = btnNormal;
    this.btnSlow = btnSlow;
    this.clBlurText = clBlurText;
    this.clPlayVoice = clPlayVoice;
    this.clSpeechAssessment = clSpeechAssessment;
    this.clSpeedOption = clSpeedOption;
    this.clToolbar = clToolbar;
    this.container = container;
    this.flClearCache = flClearCache;
    this.ivBack = ivBack;
    this.rootView = root;
    this.switchAutoBlur = switchAutoBlur;
    this.switchAutoPlay = switchAutoPlay;
    this.switchSpeechAssessment = switchSpeechAssessment;
    this.tvBlurText = tvBlurText;
    this.tvPlayVoice = tvPlayVoice;
    this.tvSpeechAssessment = tvSpeechAssessment;
    this.tvSpeedTitle = tvSpeedTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Delegates with a null parent and no attaching. The returned root has no parent until the
   * caller adds it.
   */
  public static ActivityChatSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChatSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root that bind needs. A given
    // parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
    // When true, parent must be non-null; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception comes after the
    // root has joined the parent.
    return bind(root);
  }

  /**
   * Takes any View, but succeeds only for a ConstraintLayout root under which all eighteen ids
   * resolve to views of the declared classes.
   */
  public static ActivityChatSettingBinding bind(View rootView) {
    // Set to each id just before its lookup, so after a failed lookup it identifies the view that
    // was not found.
    int id;
    // A null result jumps past the rest of the block to the throw. The block's only normal exit is
    // the return at its end.
    missingId: {
      id = R.id.btnFast;
      // The result type comes from this variable. A view with this id but another class throws
      // ClassCastException instead of giving null.
      AppCompatButton btnFast = ViewBindings.findChildViewById(rootView, id);
      if (btnFast == null) {
        break missingId;
      }

      id = R.id.btnNormal;
      AppCompatButton btnNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnNormal == null) {
        break missingId;
      }

      id = R.id.btnSlow;
      AppCompatButton btnSlow = ViewBindings.findChildViewById(rootView, id);
      if (btnSlow == null) {
        break missingId;
      }

      id = R.id.clBlurText;
      ConstraintLayout clBlurText = ViewBindings.findChildViewById(rootView, id);
      if (clBlurText == null) {
        break missingId;
      }

      id = R.id.clPlayVoice;
      ConstraintLayout clPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (clPlayVoice == null) {
        break missingId;
      }

      id = R.id.clSpeechAssessment;
      ConstraintLayout clSpeechAssessment = ViewBindings.findChildViewById(rootView, id);
      if (clSpeechAssessment == null) {
        break missingId;
      }

      id = R.id.clSpeedOption;
      ConstraintLayout clSpeedOption = ViewBindings.findChildViewById(rootView, id);
      if (clSpeedOption == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flClearCache;
      FrameLayout flClearCache = ViewBindings.findChildViewById(rootView, id);
      if (flClearCache == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Cast before the switch and text lookups, so a root of another class fails here even when
      // later ids are also absent.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.switchAutoBlur;
      // SwitchCompat is required exactly. A view of another class under this id fails the cast
      // rather than the null check.
      SwitchCompat switchAutoBlur = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoBlur == null) {
        break missingId;
      }

      id = R.id.switchAutoPlay;
      SwitchCompat switchAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPlay == null) {
        break missingId;
      }

      id = R.id.switchSpeechAssessment;
      SwitchCompat switchSpeechAssessment = ViewBindings.findChildViewById(rootView, id);
      if (switchSpeechAssessment == null) {
        break missingId;
      }

      id = R.id.tvBlurText;
      AppCompatTextView tvBlurText = ViewBindings.findChildViewById(rootView, id);
      if (tvBlurText == null) {
        break missingId;
      }

      id = R.id.tvPlayVoice;
      AppCompatTextView tvPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVoice == null) {
        break missingId;
      }

      id = R.id.tvSpeechAssessment;
      AppCompatTextView tvSpeechAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechAssessment == null) {
        break missingId;
      }

      id = R.id.tvSpeedTitle;
      AppCompatTextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      // Reached only after the eighteen null checks all passed. The root goes in both as rootView_
      // and as root.
      return new ActivityChatSettingBinding((ConstraintLayout) rootView, btnFast, btnNormal,
          btnSlow, clBlurText, clPlayVoice, clSpeechAssessment, clSpeedOption, clToolbar, container,
          flClearCache, ivBack, root, switchAutoBlur, switchAutoPlay, switchSpeechAssessment,
          tvBlurText, tvPlayVoice, tvSpeechAssessment, tvSpeedTitle);
    }
    // Example: if btnFast and btnNormal resolve but btnSlow does not, id still holds R.id.btnSlow,
    // and its full resource name is used.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an exception, never a null return, so no caller sees a half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
