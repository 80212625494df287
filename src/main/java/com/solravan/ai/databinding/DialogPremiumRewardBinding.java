/*
 * Wraps the dialog_premium_reward layout so callers reach its fourteen named child views through
 * typed final fields instead of repeated lookups. Either inflate overload builds the view tree
 * from the layout resource and hands the root to bind. bind looks up every required child by ID
 * and only then calls the private constructor. A binding therefore exists only when all fourteen
 * children were found, and getRoot returns the same ConstraintLayout that bind received.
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
import com.solravan.ai.widget.DrawableTextView;

public final class DialogPremiumRewardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast from the View given to bind; kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the constructor from a non-null lookup in bind, so
   * callers can use it without null checks for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView batterImg;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final AppCompatTextView freeMessages;

  @NonNull
  public final AppCompatImageView freeMessagesIcon;

  @NonNull
  public final ConstraintLayout getPremiumAction;

  @NonNull
  public final AppCompatImageView getPremiumActionImg;

  /**
   * Typed as the app's own DrawableTextView, so the view with this ID must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final DrawableTextView getPremiumActionText;

  @NonNull
  public final AppCompatTextView getPremiumContent;

  @NonNull
  public final AppCompatImageView leftPole;

  @NonNull
  public final AppCompatTextView premiumRewardContent;

  @NonNull
  public final AppCompatTextView premiumRewardTitle;

  @NonNull
  public final AppCompatImageView rightPole;

  @NonNull
  public final ConstraintLayout topPanel;

  /**
   * Private so that bind is the only way to build an instance, and only after every lookup has
   * succeeded; it just stores the arguments.
   */
  private DialogPremiumRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView batterImg, @NonNull ConstraintLayout bottomPanel,
      @NonNull AppCompatImageView closeImg, @NonNull AppCompatTextView freeMessages,
      @NonNull AppCompatImageView freeMessagesIcon, @NonNull ConstraintLayout getPremiumAction,
      @NonNull AppCompatImageView getPremiumActionImg,
      @NonNull DrawableTextView getPremiumActionText,
      @NonNull AppCompatTextView getPremiumContent, @NonNull AppCompatImageView leftPole,
      @NonNull AppCompatTextView premiumRewardContent,
      @NonNull AppCompatTextView premiumRewardTitle, @NonNull AppCompatImageView rightPole,
      @NonNull ConstraintLayout topPanel) {
    this.rootView = rootView;
    this.batterImg = batterImg;
    this.bottomPanel = bottomPanel;
    this.closeImg = closeImg;
    this.freeMessages = freeMessages;
    this.freeMessagesIcon = freeMessagesIcon;
    this.getPremiumAction = getPremiumAction;
    this.getPremiumActionImg = getPremiumActionImg;
    this.getPremiumActionText = getPremiumActionText;
    this.getPremiumContent = getPremiumContent;
    this.leftPole = leftPole;
    this.premiumRewardContent = premiumRewardContent;
    this.premiumRewardTitle = premiumRewardTitle;
    this.rightPole = rightPole;
    this.topPanel = topPanel;
  }

  /**
   * Returns the ConstraintLayout that bind was given, held in the private field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to resolve against
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogPremiumRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the parent only supplies layout params. With true,
    // LayoutInflater would return the parent rather than the layout root, and bind would search
    // from the wrong view.
    View root = inflater.inflate(R.layout.dialog_premium_reward, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a dialog_premium_reward tree, a ConstraintLayout. A view of any
   * other class fails the cast below even when every child is found.
   */
  @NonNull
  public static DialogPremiumRewardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error path while id
    // still holds the ID that was not found.
    missingId: {
      id = R.id.batter_img;
      AppCompatImageView batterImg = ViewBindings.findChildViewById(rootView, id);
      if (batterImg == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.free_messages;
      AppCompatTextView freeMessages = ViewBindings.findChildViewById(rootView, id);
      if (freeMessages == null) {
        break missingId;
      }

      id = R.id.free_messages_icon;
      AppCompatImageView freeMessagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeMessagesIcon == null) {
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

      id = R.id.left_pole;
      AppCompatImageView leftPole = ViewBindings.findChildViewById(rootView, id);
      if (leftPole == null) {
        break missingId;
      }

      id = R.id.premium_reward_content;
      AppCompatTextView premiumRewardContent = ViewBindings.findChildViewById(rootView, id);
      if (premiumRewardContent == null) {
        break missingId;
      }

      id = R.id.premium_reward_title;
      AppCompatTextView premiumRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumRewardTitle == null) {
        break missingId;
      }

      id = R.id.right_pole;
      AppCompatImageView rightPole = ViewBindings.findChildViewById(rootView, id);
      if (rightPole == null) {
        break missingId;
      }

      id = R.id.top_panel;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so every constructor argument is
      // present.
      return new DialogPremiumRewardBinding((ConstraintLayout) rootView, batterImg, bottomPanel,
          closeImg, freeMessages, freeMessagesIcon, getPremiumAction, getPremiumActionImg,
          getPremiumActionText, getPremiumContent, leftPole, premiumRewardContent,
          premiumRewardTitle, rightPole, topPanel);
    }
    // Turns the numeric ID into its full resource name, such as com.solravan.ai:id/close_img when
    // that view is the first one absent, so the exception message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
