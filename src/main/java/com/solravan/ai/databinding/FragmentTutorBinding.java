/*
 * Binds R.layout.fragment_tutor to four typed fields: a Banner, a continue button, a
 * CircleIndicator and a title text. inflate builds the tree and hands its root to bind. bind looks
 * up each child by ID and either returns a complete binding or throws, naming the first absent ID.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class FragmentTutorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final AppCompatTextView title;

  private FragmentTutorBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatButton btnContinue, @NonNull CircleIndicator indicator,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnContinue = btnContinue;
    this.indicator = indicator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than parent, which bind requires.
    // Attaching is then done by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tutor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Lookups run banner, btn_continue, indicator, title, so if
   * several are missing only the earliest in that order is reported.
   */
  @NonNull
  public static FragmentTutorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four lookups succeeded here, so none of the fields is null.
      return new FragmentTutorBinding((ConstraintLayout) rootView, banner, btnContinue, indicator,
          title);
    }
    // The message carries the full resource name of id; for example, it ends in id/indicator if
    // only that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
