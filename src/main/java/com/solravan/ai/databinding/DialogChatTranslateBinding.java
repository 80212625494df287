/*
 * Holds eleven views found below a ConstraintLayout root, among them custom VoiceWaveView,
 * ImeOptionsEditText and Lottie views. inflate builds the layout unattached, optionally adds it to
 * the parent, and passes the root to bind; bind resolves the views in alphabetical ID order and
 * builds the holder only once each is found.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solravan.ai.R;
import com.solravan.ai.feature.chat.view.VoiceWaveView;
import com.solravan.ai.widget.account.ImeOptionsEditText;

/**
 * Binds R.layout.dialog_chat_translate: text or voice input, the translate action and the result
 * area with its progress and play views. bind() throws on the first view it cannot find.
 */
public final class DialogChatTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDisplay;

  @NonNull
  public final ImeOptionsEditText etInput;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * ImageView rather than AppCompatImageView; since AppCompatImageView extends ImageView, this
   * field accepts either class.
   */
  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final LottieAnimationView lavSendVoice;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvTranslate;

  @NonNull
  public final VoiceWaveView voiceWaveView;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private DialogChatTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDisplay, @NonNull ImeOptionsEditText etInput,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivCloseDialog,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivRecord,
      @NonNull LottieAnimationView lavSendVoice, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvTranslate,
      @NonNull VoiceWaveView voiceWaveView) {
    this.rootView = rootView;
    this.clDisplay = clDisplay;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.ivCloseDialog = ivCloseDialog;
    this.ivPlay = ivPlay;
    this.ivRecord = ivRecord;
    this.lavSendVoice = lavSendVoice;
    this.progress = progress;
    this.tvMsg = tvMsg;
    this.tvTranslate = tvTranslate;
    this.voiceWaveView = voiceWaveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes produce no LayoutParams until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation also constructs the custom views, so an exception in their constructors surfaces
    // from this call, wrapped by LayoutInflater.
    View root = inflater.inflate(R.layout.dialog_chat_translate, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatTranslateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before each lookup so the break leaves it on the missing view; with ivPlay and
    // tvMsg both absent, ivPlay is reported.
    missingId: {
      id = R.id.clDisplay;
      ConstraintLayout clDisplay = ViewBindings.findChildViewById(rootView, id);
      if (clDisplay == null) {
        break missingId;
      }

      id = R.id.etInput;
      // findChildViewById is generic, so the assignment casts: a view of another class under
      // etInput throws ClassCastException instead of the missing-view error.
      ImeOptionsEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // ivCloseDialog is a separate ID from ivClose; exact matching keeps the two lookups apart.
      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      AppCompatImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      // lavSendVoice is typed LottieAnimationView; the view under this ID must be that class or a
      // subclass for the assignment to succeed.
      id = R.id.lavSendVoice;
      LottieAnimationView lavSendVoice = ViewBindings.findChildViewById(rootView, id);
      if (lavSendVoice == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTranslate;
      AppCompatTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.voiceWaveView;
      // The last lookup; a miss here reports voiceWaveView only after the ten earlier views were
      // found.
      VoiceWaveView voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException.
      return new DialogChatTranslateBinding((ConstraintLayout) rootView, clDisplay, etInput,
          ivClose, ivCloseDialog, ivPlay, ivRecord, lavSendVoice, progress, tvMsg, tvTranslate,
          voiceWaveView);
    }
    // getResourceName gives package:id/entry, naming the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
