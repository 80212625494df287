/*
 * Binds the gift-code layout's views to typed fields: two text views, an image, an editable text
 * field, a title and the root. bind performs one lookup per child and throws if any is absent. As
 * in the other bindings, the root ConstraintLayout is reachable both through getRoot and through
 * the public rootView field, and both give the same instance.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityGiftCodeBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same instance that rootView exposes.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView action;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatTextView content;

  /**
   * This field is an AppCompatEditText, so callers can read and change its text.
   */
  @NonNull
  public final AppCompatEditText giftCodeTv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  private ActivityGiftCodeBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView action,
      @NonNull AppCompatImageView backImg, @NonNull AppCompatTextView content,
      @NonNull AppCompatEditText giftCodeTv, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title) {
    this.root = root;
    this.action = action;
    this.backImg = backImg;
    this.content = content;
    this.giftCodeTv = giftCodeTv;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGiftCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent.
    // The view is added to parent only through the explicit addView call.
    View root = inflater.inflate(R.layout.activity_gift_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCodeBinding bind(@NonNull View rootView) {
    // Set before each search, so a failed search leaves id naming the absent view.
    int id;
    missingId: {
      id = R.id.action;
      AppCompatTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gift_code_tv;
      AppCompatEditText giftCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (giftCodeTv == null) {
        break missingId;
      }

      // The root is reused as rootLayout, not found by id. Placing the cast here means a missing
      // action, back_img, content or gift_code_tv is reported before a wrong root type would cause
      // a ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityGiftCodeBinding((ConstraintLayout) rootView, action, backImg, content,
          giftCodeTv, rootLayout, title);
    }
    // Example: with every view present except gift_code_tv, the block exits after that lookup and
    // id equals R.id.gift_code_tv. getResourceName turns it into a name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
