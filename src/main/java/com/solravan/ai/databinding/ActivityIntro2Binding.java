/*
 * Binds the second intro layout: a back image, a fragment container frame, a custom
 * IntroProgressBar, and the root ConstraintLayout, which also serves as container. inflate builds
 * the tree and hands it to bind. bind resolves the views in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.IntroProgressBar;

public final class ActivityIntro2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  /**
   * The root itself, not a separate child. Its object is the same as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Uses the project's IntroProgressBar type. The view under progress_bar must be of that type to
   * be usable through this field.
   */
  @NonNull
  public final IntroProgressBar progressBar;

  private ActivityIntro2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull ConstraintLayout container,
      @NonNull FrameLayout fragmentContainer, @NonNull IntroProgressBar progressBar) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntro2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root parent-appropriate layout params.
    // Attaching is done separately, below.
    View root = inflater.inflate(R.layout.activity_intro2, parent, false);
    // If attachToParent is true, parent cannot be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntro2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      // Container is the root cast, with no lookup. Because the cast comes after back_img, a
      // missing back_img is reported before a non-ConstraintLayout root would raise
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IntroProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityIntro2Binding((ConstraintLayout) rootView, backImg, container,
          fragmentContainer, progressBar);
    }
    // Example: if fragment_container is absent, id holds R.id.fragment_container and the message
    // ends with its resource name, so progress_bar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
