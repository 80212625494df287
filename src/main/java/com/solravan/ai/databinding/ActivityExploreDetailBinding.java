/*
 * Binds the explore-detail layout's eleven child views to typed final fields, with the root
 * ConstraintLayout kept privately for getRoot. The inflate overloads create the view tree and
 * always finish by passing its root to bind. bind fetches the children one by one in declaration
 * order, bailing out of a labelled block at the first absent view. The saved id then becomes a
 * readable resource name in the thrown NullPointerException. Several resource ids use underscores,
 * such as btn_start or foreground_img, while their fields use the camelCase forms.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityExploreDetailBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot. None of the public fields
   * holds it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final AppCompatImageView foregroundImg;

  @NonNull
  public final AppCompatTextView introduction;

  @NonNull
  public final AppCompatImageView introductionIcon;

  @NonNull
  public final LinearLayout introductionLayout;

  @NonNull
  public final AppCompatTextView introductionTitle;

  @NonNull
  public final AppCompatTextView nativeIntroduction;

  @NonNull
  public final AppCompatTextView nativeTitle;

  @NonNull
  public final AppCompatTextView title;

  private ActivityExploreDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView banner,
      @NonNull AppCompatButton btnStart, @NonNull AppCompatImageView foregroundImg,
      @NonNull AppCompatTextView introduction, @NonNull AppCompatImageView introductionIcon,
      @NonNull LinearLayout introductionLayout, @NonNull AppCompatTextView introductionTitle,
      @NonNull AppCompatTextView nativeIntroduction, @NonNull AppCompatTextView nativeTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.banner = banner;
    this.btnStart = btnStart;
    this.foregroundImg = foregroundImg;
    this.introduction = introduction;
    this.introductionIcon = introductionIcon;
    this.introductionLayout = introductionLayout;
    this.introductionTitle = introductionTitle;
    this.nativeIntroduction = nativeIntroduction;
    this.nativeTitle = nativeTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root then gets no layout params derived from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only to derive layout params, so the view is added at most once, by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_explore_detail, parent, false);
    // If attachToParent is true, a non-null parent is required, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExploreDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up. If a lookup fails, this value is what
    // the error message reports.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner;
      AppCompatImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The resource id is btn_start while the field is btnStart. Renaming either side means
      // updating this lookup and the matching field.
      id = R.id.btn_start;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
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

      id = R.id.introduction_icon;
      AppCompatImageView introductionIcon = ViewBindings.findChildViewById(rootView, id);
      if (introductionIcon == null) {
        break missingId;
      }

      id = R.id.introduction_layout;
      LinearLayout introductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (introductionLayout == null) {
        break missingId;
      }

      id = R.id.introduction_title;
      AppCompatTextView introductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (introductionTitle == null) {
        break missingId;
      }

      id = R.id.native_introduction;
      AppCompatTextView nativeIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (nativeIntroduction == null) {
        break missingId;
      }

      id = R.id.native_title;
      AppCompatTextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeed. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityExploreDetailBinding((ConstraintLayout) rootView, back, banner, btnStart,
          foregroundImg, introduction, introductionIcon, introductionLayout, introductionTitle,
          nativeIntroduction, nativeTitle, title);
    }
    // Example: if back and banner are present but btn_start is missing, the break happens with id
    // equal to R.id.btn_start. The exception message is then the fixed prefix followed by that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
