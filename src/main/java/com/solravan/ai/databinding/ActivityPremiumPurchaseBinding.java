/*
 * Holds typed references to the five required views of the activity_premium_purchase layout,
 * alongside its root. inflate builds the layout and passes the root to bind; bind can also be
 * called on a root view that already exists. bind checks avatar, back_img, bg_img, pop_tv and
 * title in that order and throws naming the first one absent, so a returned binding never has a
 * null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityPremiumPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final AppCompatTextView popTv;

  @NonNull
  public final AppCompatTextView title;

  private ActivityPremiumPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView backImg,
      @NonNull AppCompatImageView bgImg, @NonNull AppCompatTextView popTv,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backImg = backImg;
    this.bgImg = bgImg;
    this.popTv = popTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the layout's own root reaches bind even when a
    // parent is given. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_premium_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID that failed, which the code after the block turns into a
    // resource name for the message.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bg_img;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.pop_tv;
      AppCompatTextView popTv = ViewBindings.findChildViewById(rootView, id);
      if (popTv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // all five views were found.
      return new ActivityPremiumPurchaseBinding((ConstraintLayout) rootView, avatar, backImg,
          bgImg, popTv, title);
    }
    // Reached only through a break. For example, a layout lacking pop_tv but having the three
    // earlier views reports id/pop_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
