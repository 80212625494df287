/*
 * Binds R.layout.item_explore to five typed views: two images and three text views. inflate builds
 * the item and passes its root to bind. bind resolves each ID beneath that root and returns a
 * binding only when all five exist; otherwise it throws with the first missing ID. getRoot gives
 * back the ConstraintLayout root.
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

public final class ItemExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImg;

  @NonNull
  public final AppCompatImageView foregroundImg;

  @NonNull
  public final AppCompatTextView introduction;

  @NonNull
  public final AppCompatTextView nativeTitle;

  @NonNull
  public final AppCompatTextView title;

  private ItemExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImg, @NonNull AppCompatImageView foregroundImg,
      @NonNull AppCompatTextView introduction, @NonNull AppCompatTextView nativeTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.foregroundImg = foregroundImg;
    this.introduction = introduction;
    this.nativeTitle = nativeTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the inflated layout rather than parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookups is background_img, foreground_img, introduction, native_title, title, which
   * decides which ID is reported when several are absent. The root must be a ConstraintLayout.
   */
  @NonNull
  public static ItemExploreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.background_img;
      AppCompatImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.foreground_img;
      AppCompatImageView foregroundImg = ViewBindings.findChildViewById(rootView, id);
      if (foregroundImg == null) {
        break missingId;
      }

      id = R.id.introduction;
      AppCompatTextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.native_title;
      AppCompatTextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      // R.id.title is also used by the tutorial layout, but the lookup searches only within this
      // root's subtree, so the two layouts do not interfere.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five lookups succeeded, so the constructor receives no null view.
      return new ItemExploreBinding((ConstraintLayout) rootView, backgroundImg, foregroundImg,
          introduction, nativeTitle, title);
    }
    // id still holds the ID that failed, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
