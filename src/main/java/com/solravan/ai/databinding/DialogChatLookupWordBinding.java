/*
 * Holds ten views of a ConstraintLayout root, counting the root itself as container. bind takes
 * container straight from the root by cast, then looks up the nine other views below it one at a
 * time; the holder is built only when all nine are found. inflate always ends in bind, so a caller
 * never sees a partly filled holder.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * Binds R.layout.dialog_chat_lookup_word. The root, exposed as container, fills the sheet; the word
 * card inside it is mainContainer.
 */
public final class DialogChatLookupWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final LinearLayout learnAboutWordContainer;

  @NonNull
  public final AppCompatImageView likeImg;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvWord;

  @NonNull
  public final AppCompatTextView tvWordTranslate;

  /**
   * Called only from bind, which passes the same root for rootView and container.
   */
  private DialogChatLookupWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView content,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivPlay,
      @NonNull LinearLayout learnAboutWordContainer, @NonNull AppCompatImageView likeImg,
      @NonNull ConstraintLayout mainContainer, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvWord, @NonNull AppCompatTextView tvWordTranslate) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.ivClose = ivClose;
    this.ivPlay = ivPlay;
    this.learnAboutWordContainer = learnAboutWordContainer;
    this.likeImg = likeImg;
    this.mainContainer = mainContainer;
    this.progress = progress;
    this.tvWord = tvWord;
    this.tvWordTranslate = tvWordTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatLookupWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes produce no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatLookupWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root, which bind casts to ConstraintLayout; the
    // parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_chat_lookup_word, parent, false);
    // A true flag requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatLookupWordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // container needs no lookup, since findChildViewById searches only below the root; a root of
      // another type throws ClassCastException here, before any id is set.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups follow alphabetical ID order, so with content and tvWord both missing, content is
      // the one reported.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.learnAboutWordContainer;
      LinearLayout learnAboutWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (learnAboutWordContainer == null) {
        break missingId;
      }

      // The layout ID like_img appears as likeImg; a miss is reported under like_img.
      id = R.id.like_img;
      AppCompatImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      // Unlike container, mainContainer is a nested ConstraintLayout below the root, so it must be
      // found.
      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvWord;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // IDs match exactly, so the tvWord found above does not satisfy this lookup.
      id = R.id.tvWordTranslate;
      AppCompatTextView tvWordTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTranslate == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new DialogChatLookupWordBinding((ConstraintLayout) rootView, container, content,
          ivClose, ivPlay, learnAboutWordContainer, likeImg, mainContainer, progress, tvWord,
          tvWordTranslate);
    }
    // Resolves the ID to package:id/entry, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
