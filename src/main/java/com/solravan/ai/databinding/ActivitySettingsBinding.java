/*
 * Gives typed access to the views of the activity_settings layout: three ConstraintLayout
 * sections, a NestedScrollView, a back image and several text views. inflate builds the layout and
 * passes the root to bind, which may also be called directly on an existing root. bind resolves
 * each required ID in order, stops at the first one not found and throws with its name. The root
 * itself is cast once and stored under two names.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout clEnglishLevel;

  @NonNull
  public final ConstraintLayout clNativeLanguage;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvEnglishLevel;

  @NonNull
  public final AppCompatTextView tvEnglishLevelDesc;

  @NonNull
  public final AppCompatTextView tvNativeLanguage;

  @NonNull
  public final AppCompatTextView tvNativeLanguageDesc;

  @NonNull
  public final AppCompatTextView version;

  /**
   * Private so that only bind, after every lookup has passed, can create instances.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout clEnglishLevel, @NonNull ConstraintLayout clNativeLanguage,
      @NonNull ConstraintLayout clToolbar, @NonNull NestedScrollView container,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvEnglishLevel,
      @NonNull AppCompatTextView tvEnglishLevelDesc, @NonNull AppCompatTextView tvNativeLanguage,
      @NonNull AppCompatTextView tvNativeLanguageDesc, @NonNull AppCompatTextView version) {
    this.rootView_ = rootView_;
    this.clEnglishLevel = clEnglishLevel;
    this.clNativeLanguage = clNativeLanguage;
    this.clToolbar = clToolbar;
    this.container = container;
    this.ivBack = ivBack;
    this.rootView = rootView;
    this.title = title;
    this.tvEnglishLevel = tvEnglishLevel;
    this.tvEnglishLevelDesc = tvEnglishLevelDesc;
    this.tvNativeLanguage = tvNativeLanguage;
    this.tvNativeLanguageDesc = tvNativeLanguageDesc;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by addView makes the returned view the layout root even when a
    // parent is supplied; attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break carries the failing ID out of the block. For
    // example, a missing tvEnglishLevelDesc is reported even if version is missing as well.
    missingId: {
      id = R.id.clEnglishLevel;
      ConstraintLayout clEnglishLevel = ViewBindings.findChildViewById(rootView, id);
      if (clEnglishLevel == null) {
        break missingId;
      }

      id = R.id.clNativeLanguage;
      ConstraintLayout clNativeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clNativeLanguage == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      // The implicit cast to NestedScrollView means a view with this ID of another type throws
      // ClassCastException, not the missing-ID error.
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Placed between the ivBack and title checks, so a root that is not a ConstraintLayout
      // throws ClassCastException here even when title or a later view is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvEnglishLevel;
      AppCompatTextView tvEnglishLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishLevel == null) {
        break missingId;
      }

      id = R.id.tvEnglishLevelDesc;
      AppCompatTextView tvEnglishLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishLevelDesc == null) {
        break missingId;
      }

      id = R.id.tvNativeLanguage;
      AppCompatTextView tvNativeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeLanguage == null) {
        break missingId;
      }

      id = R.id.tvNativeLanguageDesc;
      AppCompatTextView tvNativeLanguageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeLanguageDesc == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // rootView and root are one object, passed for rootView_ and for the public rootView field.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, clEnglishLevel,
          clNativeLanguage, clToolbar, container, ivBack, root, title, tvEnglishLevel,
          tvEnglishLevelDesc, tvNativeLanguage, tvNativeLanguageDesc, version);
    }
    // getResourceName turns the numeric ID back into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
