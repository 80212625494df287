/*
 * Wraps a layout whose only bound view is its FrameLayout root; bind does no child lookup, so it
 * cannot fail for a missing view, only for a null or wrongly typed root.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solravan.ai.R;

/**
 * The root of R.layout.activity_webview is itself the web fragment container
 * (R.id.fl_webview_container), so flWebviewContainer is the same FrameLayout as the root.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root.
   */
  @NonNull
  public final FrameLayout flWebviewContainer;

  private ActivityWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flWebviewContainer) {
    this.rootView = rootView;
    this.flWebviewContainer = flWebviewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout itself, which the cast in bind
    // requires.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Guards the @NonNull contract at runtime, for callers that pass null anyway.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout; the same cast result fills both
    // fields.
    FrameLayout flWebviewContainer = (FrameLayout) rootView;

    return new ActivityWebviewBinding((FrameLayout) rootView, flWebviewContainer);
  }
}
