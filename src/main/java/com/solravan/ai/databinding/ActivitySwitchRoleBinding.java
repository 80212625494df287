/*
 * Holds four views found under a ConstraintLayout root. Both inflate overloads end in bind, which
 * calls the private constructor only once every lookup succeeds, so no holder has a null field.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Binds R.layout.activity_switch_role: the role banner with its indicator, back and continue.
 */
public final class ActivitySwitchRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final AppCompatImageView ivBack;

  private ActivitySwitchRoleBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatButton btnContinue, @NonNull CircleIndicator indicator,
      @NonNull AppCompatImageView ivBack) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnContinue = btnContinue;
    this.indicator = indicator;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent; a
    // given parent only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_switch_role, parent, false);
    // attachToParent true requires a non-null parent, as addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchRoleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each id is set before its lookup, so a break leaves id holding the one not found; with
    // banner and ivBack both missing, banner is reported.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only after all four lookups; the cast throws ClassCastException if the inflated
      // root is not a ConstraintLayout.
      return new ActivitySwitchRoleBinding((ConstraintLayout) rootView, banner, btnContinue,
          indicator, ivBack);
    }
    // getResourceName gives the full name, package:id/entry, so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
