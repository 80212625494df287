/*
 * Binds the home layout: a frame for the main content, a radio group, and three
 * CustomizedDrawableSizeRadioButton entries. Unlike most of these bindings, clContainer is taken
 * directly from the root instead of being looked up by id. The root is also the object behind
 * getRoot. bind checks the remaining views in order and throws on the first one it cannot find,
 * naming its id.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.CustomizedDrawableSizeRadioButton;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot. clContainer refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root ConstraintLayout, not a child. bind assigns it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flMainContainer;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Declared with the project's CustomizedDrawableSizeRadioButton type. The view found under
   * rb_account must be of that type to be usable through this field.
   */
  @NonNull
  public final CustomizedDrawableSizeRadioButton rbAccount;

  @NonNull
  public final CustomizedDrawableSizeRadioButton rbExplore;

  @NonNull
  public final CustomizedDrawableSizeRadioButton rbHome;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flMainContainer,
      @NonNull RadioGroup radioGroup, @NonNull CustomizedDrawableSizeRadioButton rbAccount,
      @NonNull CustomizedDrawableSizeRadioButton rbExplore,
      @NonNull CustomizedDrawableSizeRadioButton rbHome) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.flMainContainer = flMainContainer;
    this.radioGroup = radioGroup;
    this.rbAccount = rbAccount;
    this.rbExplore = rbExplore;
    this.rbHome = rbHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to produce layout params, and attaching is left to the if that
    // follows.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView runs unconditionally
    // in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is set before this cast. If the root is not a ConstraintLayout, a ClassCastException
      // is thrown instead of the missing-view exception below.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.fl_main_container;
      FrameLayout flMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMainContainer == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_account;
      CustomizedDrawableSizeRadioButton rbAccount = ViewBindings.findChildViewById(rootView, id);
      if (rbAccount == null) {
        break missingId;
      }

      id = R.id.rb_explore;
      CustomizedDrawableSizeRadioButton rbExplore = ViewBindings.findChildViewById(rootView, id);
      if (rbExplore == null) {
        break missingId;
      }

      id = R.id.rb_home;
      CustomizedDrawableSizeRadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, clContainer, flMainContainer,
          radioGroup, rbAccount, rbExplore, rbHome);
    }
    // Reached only through a break. id then holds the last id tried, for example R.id.rb_explore
    // when rb_home was never reached because rb_explore was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
