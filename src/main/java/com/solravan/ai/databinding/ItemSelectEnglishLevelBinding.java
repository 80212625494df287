/*
 * Holds one level row from item_select_english_level: its ConstraintLayout root, an icon, and two
 * texts for the level and its description. bind takes the root as clContainer, then looks up
 * ivIcon, tvLevel and tvLevelDesc in that order, and builds the binding only when all three exist.
 * inflate creates the row and calls bind.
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

import com.solravan.ai.R;

/**
 * Binds R.layout.item_select_english_level. The root, exposed as clContainer, is the tappable row.
 */
public final class ItemSelectEnglishLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvLevelDesc;

  private ItemSelectEnglishLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvLevelDesc) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivIcon = ivIcon;
    this.tvLevel = tvLevel;
    this.tvLevelDesc = tvLevelDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectEnglishLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectEnglishLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_english_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectEnglishLevelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The root is taken by a cast rather than a lookup, because findChildViewById searches only
      // below the root and could not return it. A root of another class throws ClassCastException
      // here, before any ID is checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // If tvLevel and tvLevelDesc were both missing, the message would name tvLevel, the first
      // failure in this order.
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelDesc;
      AppCompatTextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      // The same root object is passed twice, so getRoot() and clContainer are one view: a click
      // listener or background set on either applies to the whole row.
      return new ItemSelectEnglishLevelBinding((ConstraintLayout) rootView, clContainer, ivIcon,
          tvLevel, tvLevelDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
