/*
 * Holds typed references to the two images of the activity_splash layout and to its root. inflate
 * creates the layout and forwards the root to bind, which can also wrap a root made elsewhere.
 * bind requires both images, checks them in order and throws with the name of the first one
 * missing.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView ivSplashLogo;

  @NonNull
  public final AppCompatImageView ivSolraVan;

  /**
   * Same object as rootView_, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView ivSplashLogo, @NonNull AppCompatImageView ivSolraVan,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.ivSplashLogo = ivSplashLogo;
    this.ivSolraVan = ivSolraVan;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's root, not the parent, is what bind receives.
    // addView then attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds ivSplashLogo or ivSolraVan,
    // whichever is found missing first.
    missingId: {
      id = R.id.ivSplashLogo;
      AppCompatImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      id = R.id.ivSolraVan;
      AppCompatImageView ivSolraVan = ViewBindings.findChildViewById(rootView, id);
      if (ivSolraVan == null) {
        break missingId;
      }

      // Cast only after both images are found, so a root that is not a ConstraintLayout throws
      // ClassCastException and not a missing-ID error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivitySplashBinding((ConstraintLayout) rootView, ivSplashLogo, ivSolraVan, root);
    }
    // A layout that has ivSplashLogo but lacks ivSolraVan produces a message ending in
    // id/ivSolraVan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
