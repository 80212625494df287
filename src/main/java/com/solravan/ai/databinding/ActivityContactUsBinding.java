/*
 * Gives typed access to the views of the contact-us layout, so callers do not need to look each
 * one up by id. An instance comes from inflate, which builds the view tree and passes it to bind,
 * or from bind on a tree that already exists. bind looks up each required view in a fixed order
 * and stops at the first one it cannot find, throwing an exception named after that view's id. The
 * root ConstraintLayout is stored twice: privately for getRoot and publicly as rootView, and both
 * refer to the same object.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final FrameLayout flEmail;

  @NonNull
  public final FrameLayout flTelegram;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivWechatGroup;

  @NonNull
  public final LinearLayoutCompat llWechatGroup;

  /**
   * This is not a separate child view. It is the root itself, passed in from the same cast as
   * root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvWelcome;

  private ActivityContactUsBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clToolbar, @NonNull NestedScrollView container,
      @NonNull FrameLayout flEmail, @NonNull FrameLayout flTelegram,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivWechatGroup,
      @NonNull LinearLayoutCompat llWechatGroup, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvWelcome) {
    this.root = root;
    this.clToolbar = clToolbar;
    this.container = container;
    this.flEmail = flEmail;
    this.flTelegram = flTelegram;
    this.ivBack = ivBack;
    this.ivWechatGroup = ivWechatGroup;
    this.llWechatGroup = llWechatGroup;
    this.rootView = rootView;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params that suit parent
    // without adding the view. Attaching is done separately, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Each step stores its id here before searching. After a break, id still identifies the view
    // that was not found.
    int id;
    missingId: {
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

      id = R.id.flEmail;
      FrameLayout flEmail = ViewBindings.findChildViewById(rootView, id);
      if (flEmail == null) {
        break missingId;
      }

      id = R.id.flTelegram;
      FrameLayout flTelegram = ViewBindings.findChildViewById(rootView, id);
      if (flTelegram == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivWechatGroup;
      AppCompatImageView ivWechatGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatGroup == null) {
        break missingId;
      }

      id = R.id.llWechatGroup;
      LinearLayoutCompat llWechatGroup = ViewBindings.findChildViewById(rootView, id);
      if (llWechatGroup == null) {
        break missingId;
      }

      // The root itself becomes rootView, with no lookup. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvWelcome;
      AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      return new ActivityContactUsBinding((ConstraintLayout) rootView, clToolbar, container,
          flEmail, flTelegram, ivBack, ivWechatGroup, llWechatGroup, rootLayout, tvWelcome);
    }
    // Example: if clToolbar through flEmail are found but flTelegram is not, id still holds
    // R.id.flTelegram here. The message then ends with that id's resource name instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
