/*
 * Gives typed access to the views of the activity_chat layout, built from a fresh inflation or
 * from an existing root. inflate creates the tree without attaching it, optionally adds it to a
 * parent, then hands it to bind. bind looks up twenty ids one after another and builds the binding
 * only when all are present. At the first absent id it throws with that id's resource name. The
 * root is stored twice: privately for getRoot and in the public rootView field.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solravan.ai.R;
import com.solravan.ai.feature.chat.view.VoiceWaveView;
import com.solravan.ai.widget.account.ImeOptionsEditText;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * The view given to bind, exposed through getRoot; it is the same object as rootView, only typed
   * for the ViewBinding contract.
   */
  private final ConstraintLayout rootView_;

  /**
   * Typed as plain View, so any view class carrying the bg id satisfies the lookup. The other
   * fields need their exact declared class.
   */
  public final View bg;

  public final ConstraintLayout clAudioMode;

  public final ConstraintLayout clAudioRecord;

  public final ConstraintLayout clBottom;

  public final ConstraintLayout clTextMode;

  public final ConstraintLayout clToolbar;

  public final ImeOptionsEditText etInput;

  public final AppCompatImageView ivAudio;

  public final AppCompatImageView ivAvatar;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivKeyboard;

  public final AppCompatImageView ivMenu;

  public final AppCompatImageView ivRecord;

  public final AppCompatImageView ivSend;

  public final AppCompatImageView ivSetting;

  public final LottieAnimationView lavSendVoice;

  public final RecyclerView menuRecycler;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootView;

  public final VoiceWaveView voiceWaveView;

  /**
   * All twenty-two arguments come from bind. rootView and root are one object passed twice, so the
   * two root fields can't disagree.
   */
  private ActivityChatBinding(ConstraintLayout rootView, View bg, ConstraintLayout clAudioMode,
      ConstraintLayout clAudioRecord, ConstraintLayout clBottom, ConstraintLayout clTextMode,
      ConstraintLayout clToolbar, ImeOptionsEditText etInput, AppCompatImageView ivAudio,
      AppCompatImageView ivAvatar, AppCompatImageView ivBack, AppCompatImageView ivClose,
      AppCompatImageView ivKeyboard, AppCompatImageView ivMenu, AppCompatImageView ivRecord,
      AppCompatImageView ivSend, AppCompatImageView ivSetting, LottieAnimationView lavSendVoice,
      RecyclerView menuRecycler, RecyclerView recyclerView, ConstraintLayout root,
      VoiceWaveView voiceWaveView) {
    this.rootView_ = rootView;
    this.bg = bg;
    this.clAudioMode = clAudioMode;
    this.clAudioRecord = clAudioRecord;
    this.clBottom = clBottom;
    this.clTextMode = clTextMode;
    this.clToolbar = clToolbar;
    this.etInput = etInput;
    this.ivAudio = ivAudio;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivKeyboard = ivKeyboard;
    this.ivMenu = ivMenu;
    this.ivRecord = ivRecord;
    this.ivSend = ivSend;
    this.ivSetting = ivSetting;
    this.lavSendVoice = lavSendVoice;
    this.menuRecycler = menuRecycler;
    this.recyclerView = recyclerView;
    this.rootView = root;
    this.voiceWaveView = voiceWaveView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching. The caller must place the
   * returned root somewhere itself.
   */
  public static ActivityChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent.
    // bind depends on that, since it searches under the root it receives.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // Only when the caller asks. A true flag needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing-view failure leaves the root already attached to the
    // parent.
    return bind(root);
  }

  /**
   * Works on a root from any source, including one inflated elsewhere, provided it is a
   * ConstraintLayout and holds every id looked up below.
   */
  public static ActivityChatBinding bind(View rootView) {
    // Updated before each lookup, so when the block is left early it still holds the id that
    // failed.
    int id;
    // Each null result breaks to the code after this labelled block. Getting through every check
    // reaches the return, so the throw runs only on a failed lookup.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.clAudioMode;
      ConstraintLayout clAudioMode = ViewBindings.findChildViewById(rootView, id);
      if (clAudioMode == null) {
        break missingId;
      }

      id = R.id.clAudioRecord;
      ConstraintLayout clAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (clAudioRecord == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clTextMode;
      ConstraintLayout clTextMode = ViewBindings.findChildViewById(rootView, id);
      if (clTextMode == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.etInput;
      // The lookup's generic result is cast to the variable's type. A view with the etInput id
      // that isn't an ImeOptionsEditText throws ClassCastException here rather than returning
      // null.
      ImeOptionsEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      AppCompatImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivKeyboard;
      AppCompatImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      AppCompatImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivSend;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.lavSendVoice;
      LottieAnimationView lavSendVoice = ViewBindings.findChildViewById(rootView, id);
      if (lavSendVoice == null) {
        break missingId;
      }

      id = R.id.menu_recycler;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycler == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast runs before the voiceWaveView lookup. A root of another class fails here with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.voiceWaveView;
      VoiceWaveView voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views. The root is cast again for the first
      // argument and also passed as root.
      return new ActivityChatBinding((ConstraintLayout) rootView, bg, clAudioMode, clAudioRecord,
          clBottom, clTextMode, clToolbar, etInput, ivAudio, ivAvatar, ivBack, ivClose, ivKeyboard,
          ivMenu, ivRecord, ivSend, ivSetting, lavSendVoice, menuRecycler, recyclerView, root,
          voiceWaveView);
    }
    // Lookups stop at the first absence. If ivSend and voiceWaveView are both absent, only ivSend
    // is reported, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
