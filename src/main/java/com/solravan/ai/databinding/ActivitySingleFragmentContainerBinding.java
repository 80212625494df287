/*
 * Binds the activity_single_fragment_container layout, whose root FrameLayout is the only view it
 * exposes. inflate builds the layout and passes it to bind. Since the container is the root
 * itself, bind needs no child lookups and cannot fail on a missing ID.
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

public final class ActivitySingleFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivitySingleFragmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; with attachToParent true a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_single_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleFragmentContainerBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is what turns a null root into a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as fragmentContainer, so getRoot and the field return the same FrameLayout;
    // a root of another type throws ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivitySingleFragmentContainerBinding((FrameLayout) rootView, fragmentContainer);
  }
}
