/*
 * Holds typed references to the pager, indicator, back image and title of the activity_saved
 * layout. inflate creates the layout and hands its root to bind, which can also wrap a root
 * inflated elsewhere. bind finds the four views in a fixed order and throws on the first one
 * missing. A root that is not a ConstraintLayout fails with ClassCastException once all four are
 * found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.solravan.ai.R;
import com.solravan.ai.widget.TabPageIndicator;

public final class ActivitySavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 bodyViewpager;

  @NonNull
  public final TabPageIndicator indicator;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView title;

  private ActivitySavedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 bodyViewpager, @NonNull TabPageIndicator indicator,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bodyViewpager = bodyViewpager;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root and not the parent. addView
    // attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body_viewpager;
      ViewPager2 bodyViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bodyViewpager == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The assignment casts to TabPageIndicator, so a view with this ID of another type throws
      // ClassCastException instead of being reported as missing.
      TabPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySavedBinding((ConstraintLayout) rootView, bodyViewpager, indicator, ivBack,
          title);
    }
    // Reached only through a break, with id still naming the failed lookup: iv_back if the pager
    // and indicator were found but the back image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
