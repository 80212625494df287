/*
 * Binds the views of the dialog_chat_hints layout. The inflate methods inflate it and pass the
 * root to bind, which looks up nine views by id below that root; the resulting object exposes each
 * one as a public final field, with the root available from getRoot. A lookup returning null
 * aborts bind with a NullPointerException naming that id, so no partly filled binding is ever
 * created.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solravan.ai.R;
import com.solravan.ai.feature.chat.view.VoiceWaveView;

public final class DialogChatHintsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final LottieAnimationView lavSendVoice;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The generic lookup result is cast to VoiceWaveView when assigned in bind, so a view of another
   * class under this id throws a ClassCastException there.
   */
  @NonNull
  public final VoiceWaveView voiceWaveView;

  /**
   * Private and reached only from bind, after every argument has been null-checked.
   */
  private DialogChatHintsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAudio, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivCloseDialog, @NonNull AppCompatImageView ivRecord,
      @NonNull LottieAnimationView lavSendVoice, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle,
      @NonNull VoiceWaveView voiceWaveView) {
    this.rootView = rootView;
    this.clAudio = clAudio;
    this.ivClose = ivClose;
    this.ivCloseDialog = ivCloseDialog;
    this.ivRecord = ivRecord;
    this.lavSendVoice = lavSendVoice;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.voiceWaveView = voiceWaveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatHintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatHintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by the inflater, so bind gets the layout root
    // rather than parent, which an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_chat_hints, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatHintsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Jump target for failed lookups: id then names the first view missing in this lookup order,
    // so a missing tv_title is reported even if voiceWaveView is absent as well.
    missingId: {
      id = R.id.clAudio;
      ConstraintLayout clAudio = ViewBindings.findChildViewById(rootView, id);
      if (clAudio == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      AppCompatImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.voiceWaveView;
      VoiceWaveView voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other ViewGroup throws a
      // ClassCastException here.
      return new DialogChatHintsBinding((ConstraintLayout) rootView, clAudio, ivClose, ivCloseDialog,
          ivRecord, lavSendVoice, progress, recyclerView, tvTitle, voiceWaveView);
    }
    // Resolves the numeric id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
