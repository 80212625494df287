/*
 * Attaches a merge layout's six views to an existing parent and exposes them, with the parent
 * serving as root. inflate must run before bind on that parent, since bind only searches what is
 * already there and throws on the first of the six it cannot find.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

import java.util.Objects;

/**
 * Binds R.layout.custom_toolbar_layout, a merge layout whose children are inflated straight into
 * the CustomToolbarLayout that asks for them, so that parent is the root.
 */
public final class CustomToolbarLayoutBinding implements ViewBinding {
  /**
   * Typed View, not a layout class, since it is whatever parent the caller passed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivRightSecond;

  @NonNull
  public final AppCompatImageView ivRightThird;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvRight;

  private CustomToolbarLayoutBinding(@NonNull View rootView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivRight, @NonNull AppCompatImageView ivRightSecond,
      @NonNull AppCompatImageView ivRightThird, @NonNull AppCompatTextView toolbarTitle,
      @NonNull AppCompatTextView tvRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.ivRightSecond = ivRightSecond;
    this.ivRightThird = ivRightThird;
    this.toolbarTitle = toolbarTitle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists: the layout is added to parent, and parent is bound.
   */
  @NonNull
  public static CustomToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a named NullPointerException before inflating.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, which a merge layout requires; LayoutInflater
    // throws InflateException for merge without an attached root.
    inflater.inflate(R.layout.custom_toolbar_layout, parent);
    // bind searches the parent's children, so if the layout was already inflated into it once, the
    // first set added is the one returned.
    return bind(parent);
  }

  @NonNull
  public static CustomToolbarLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Order is ivBack, ivRight, ivRightSecond, ivRightThird, toolbarTitle, tvRight; id tracks each
    // so the break reports the earliest missing one.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivRightSecond;
      AppCompatImageView ivRightSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSecond == null) {
        break missingId;
      }

      id = R.id.ivRightThird;
      AppCompatImageView ivRightThird = ViewBindings.findChildViewById(rootView, id);
      if (ivRightThird == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvRight;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // No cast is needed, as rootView is stored as a plain View.
      return new CustomToolbarLayoutBinding(rootView, ivBack, ivRight, ivRightSecond, ivRightThird,
          toolbarTitle, tvRight);
    }
    // getResourceName turns the int into package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
