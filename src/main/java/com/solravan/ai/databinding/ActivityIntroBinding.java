/*
 * Binds the intro layout: a continue button, a bottom ConstraintLayout, a scroll container, two
 * text views, and the root. inflate creates the tree and passes its root to bind. bind fetches
 * each child by id in sequence and throws at the first one missing. The root ConstraintLayout
 * appears twice: privately for getRoot and publicly as rootView, both holding the same instance.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityIntroBinding implements ViewBinding {
  /**
   * The object getRoot returns. The public rootView field holds this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final NestedScrollView container;

  /**
   * Not a child lookup. It is the root itself, assigned from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Plain TextView type, not an AppCompat variant. A view of another kind under tvLeft would not
   * match this field.
   */
  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvSignin;

  private ActivityIntroBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton btnContinue, @NonNull ConstraintLayout clBottom,
      @NonNull NestedScrollView container, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvLeft, @NonNull TextView tvSignin) {
    this.root = root;
    this.btnContinue = btnContinue;
    this.clBottom = clBottom;
    this.container = container;
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvSignin = tvSignin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching yields layout params that suit parent. Any attach then
    // happens only through addView.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed lookup it names the missing view for the
    // error.
    int id;
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is reused here, not searched for. A non-ConstraintLayout root throws
      // ClassCastException at this point, once btnContinue, clBottom and container are already
      // found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvSignin;
      TextView tvSignin = ViewBindings.findChildViewById(rootView, id);
      if (tvSignin == null) {
        break missingId;
      }

      return new ActivityIntroBinding((ConstraintLayout) rootView, btnContinue, clBottom, container,
          rootLayout, tvLeft, tvSignin);
    }
    // Example: with tvLeft present but tvSignin missing, id equals R.id.tvSignin. Its resource
    // name is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
