/*
 * Wraps the inflated activity_premium_plan layout in an object that holds typed references to its
 * views, so callers read fields instead of repeating lookups. A caller either passes a
 * LayoutInflater to inflate, which builds the view tree and hands its root to bind, or passes an
 * existing root view straight to bind. bind looks up each required child by resource ID in a fixed
 * order. It stops at the first ID it cannot find and throws with that ID's name. Otherwise it
 * builds the binding, whose fields are final and set once.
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

public final class ActivityPremiumPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView plan0Img;

  @NonNull
  public final AppCompatTextView plan0Tv;

  @NonNull
  public final AppCompatImageView plan1Img;

  @NonNull
  public final AppCompatTextView plan1Tv;

  @NonNull
  public final AppCompatImageView plan2Img;

  @NonNull
  public final AppCompatTextView plan2Tv;

  @NonNull
  public final AppCompatImageView plan3Img;

  @NonNull
  public final AppCompatTextView plan3Tv;

  @NonNull
  public final ConstraintLayout planPanel;

  @NonNull
  public final AppCompatTextView premiumContent;

  @NonNull
  public final AppCompatImageView premiumIcon;

  @NonNull
  public final ConstraintLayout premiumLayout;

  @NonNull
  public final AppCompatTextView premiumTitle;

  /**
   * Filled from the same cast root as rootView_ in bind, so both names refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView validUntil;

  private ActivityPremiumPlanBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView backImg, @NonNull AppCompatImageView plan0Img,
      @NonNull AppCompatTextView plan0Tv, @NonNull AppCompatImageView plan1Img,
      @NonNull AppCompatTextView plan1Tv, @NonNull AppCompatImageView plan2Img,
      @NonNull AppCompatTextView plan2Tv, @NonNull AppCompatImageView plan3Img,
      @NonNull AppCompatTextView plan3Tv, @NonNull ConstraintLayout planPanel,
      @NonNull AppCompatTextView premiumContent, @NonNull AppCompatImageView premiumIcon,
      @NonNull ConstraintLayout premiumLayout, @NonNull AppCompatTextView premiumTitle,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView validUntil) {
    this.rootView_ = rootView_;
    this.backImg = backImg;
    this.plan0Img = plan0Img;
    this.plan0Tv = plan0Tv;
    this.plan1Img = plan1Img;
    this.plan1Tv = plan1Tv;
    this.plan2Img = plan2Img;
    this.plan2Tv = plan2Tv;
    this.plan3Img = plan3Img;
    this.plan3Tv = plan3Tv;
    this.planPanel = planPanel;
    this.premiumContent = premiumContent;
    this.premiumIcon = premiumIcon;
    this.premiumLayout = premiumLayout;
    this.premiumTitle = premiumTitle;
    this.rootView = rootView;
    this.title = title;
    this.validUntil = validUntil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPremiumPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view by hand below means the layout's own root reaches
    // bind. Inflating with attach set to true would return the parent instead of that root.
    View root = inflater.inflate(R.layout.activity_premium_plan, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumPlanBinding bind(@NonNull View rootView) {
    // Written before each lookup runs, so after a break it holds the ID of the view found missing.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw below. Only the
    // first missing view is reported: if plan1_tv and title are both absent, the message names
    // plan1_tv because it is checked earlier.
    missingId: {
      id = R.id.back_img;
      // findChildViewById returns null when no view under rootView carries the ID. The assignment
      // also casts, so a view with this ID of another type throws ClassCastException instead of
      // being reported as missing.
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.plan0_img;
      AppCompatImageView plan0Img = ViewBindings.findChildViewById(rootView, id);
      if (plan0Img == null) {
        break missingId;
      }

      id = R.id.plan0_tv;
      AppCompatTextView plan0Tv = ViewBindings.findChildViewById(rootView, id);
      if (plan0Tv == null) {
        break missingId;
      }

      id = R.id.plan1_img;
      AppCompatImageView plan1Img = ViewBindings.findChildViewById(rootView, id);
      if (plan1Img == null) {
        break missingId;
      }

      id = R.id.plan1_tv;
      AppCompatTextView plan1Tv = ViewBindings.findChildViewById(rootView, id);
      if (plan1Tv == null) {
        break missingId;
      }

      id = R.id.plan2_img;
      AppCompatImageView plan2Img = ViewBindings.findChildViewById(rootView, id);
      if (plan2Img == null) {
        break missingId;
      }

      id = R.id.plan2_tv;
      AppCompatTextView plan2Tv = ViewBindings.findChildViewById(rootView, id);
      if (plan2Tv == null) {
        break missingId;
      }

      id = R.id.plan3_img;
      AppCompatImageView plan3Img = ViewBindings.findChildViewById(rootView, id);
      if (plan3Img == null) {
        break missingId;
      }

      id = R.id.plan3_tv;
      AppCompatTextView plan3Tv = ViewBindings.findChildViewById(rootView, id);
      if (plan3Tv == null) {
        break missingId;
      }

      id = R.id.plan_panel;
      ConstraintLayout planPanel = ViewBindings.findChildViewById(rootView, id);
      if (planPanel == null) {
        break missingId;
      }

      id = R.id.premium_content;
      AppCompatTextView premiumContent = ViewBindings.findChildViewById(rootView, id);
      if (premiumContent == null) {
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

      // Runs before the title and validUntil checks, so a root that is not a ConstraintLayout
      // throws ClassCastException here even if a later view is also missing.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valid_until;
      AppCompatTextView validUntil = ViewBindings.findChildViewById(rootView, id);
      if (validUntil == null) {
        break missingId;
      }

      // The root is passed twice, once for getRoot and once for the public rootView field.
      return new ActivityPremiumPlanBinding((ConstraintLayout) rootView, backImg, plan0Img,
          plan0Tv, plan1Img, plan1Tv, plan2Img, plan2Tv, plan3Img, plan3Tv, planPanel,
          premiumContent, premiumIcon, premiumLayout, premiumTitle, rootView2, title, validUntil);
    }
    // getResourceName gives the package:type/entry form of the ID, so a missing back_img yields a
    // message ending in id/back_img.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind and inflate either return a binding with
    // every field set or fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
