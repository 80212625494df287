/*
 * Binds R.layout.fragment_webview to seven typed children: a CustomToolbarLayout, a FrameLayout
 * container, and a LinearLayoutCompat group with an image and three TextViews. inflate creates the
 * tree and passes its root to bind. bind resolves each ID under that root and builds the binding
 * only when all seven are present; otherwise it throws with the name of the first one missing. The
 * same bind can also wrap a view that was inflated elsewhere.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.foundation.ui.CustomToolbarLayout;
import com.solravan.ai.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonFailReload;

  /**
   * Typed as CustomToolbarLayout from the shared foundation package, so the layout must declare
   * that class (or a subclass) for this ID, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomToolbarLayout customToolbarLayout;

  @NonNull
  public final FrameLayout flWebViewContainer;

  @NonNull
  public final TextView webErrorDesc;

  @NonNull
  public final AppCompatImageView webErrorImage;

  @NonNull
  public final TextView webErrorTitle;

  @NonNull
  public final LinearLayoutCompat webViewFailed;

  private FragmentWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonFailReload, @NonNull CustomToolbarLayout customToolbarLayout,
      @NonNull FrameLayout flWebViewContainer, @NonNull TextView webErrorDesc,
      @NonNull AppCompatImageView webErrorImage, @NonNull TextView webErrorTitle,
      @NonNull LinearLayoutCompat webViewFailed) {
    this.rootView = rootView;
    this.buttonFailReload = buttonFailReload;
    this.customToolbarLayout = customToolbarLayout;
    this.flWebViewContainer = flWebViewContainer;
    this.webErrorDesc = webErrorDesc;
    this.webErrorImage = webErrorImage;
    this.webErrorTitle = webErrorTitle;
    this.webViewFailed = webViewFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off makes the call return the layout's own root, even though
    // parent still supplies its layout parameters. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order button_fail_reload, customToolbarLayout, fl_web_view_container, then
   * the three web_error views and web_view_failed. The root itself must be a ConstraintLayout for
   * the cast at construction.
   */
  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_fail_reload;
      TextView buttonFailReload = ViewBindings.findChildViewById(rootView, id);
      if (buttonFailReload == null) {
        break missingId;
      }

      id = R.id.customToolbarLayout;
      CustomToolbarLayout customToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarLayout == null) {
        break missingId;
      }

      id = R.id.fl_web_view_container;
      FrameLayout flWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebViewContainer == null) {
        break missingId;
      }

      id = R.id.web_error_desc;
      TextView webErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (webErrorDesc == null) {
        break missingId;
      }

      id = R.id.web_error_image;
      AppCompatImageView webErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (webErrorImage == null) {
        break missingId;
      }

      id = R.id.web_error_title;
      TextView webErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (webErrorTitle == null) {
        break missingId;
      }

      id = R.id.web_view_failed;
      LinearLayoutCompat webViewFailed = ViewBindings.findChildViewById(rootView, id);
      if (webViewFailed == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new FragmentWebviewBinding((ConstraintLayout) rootView, buttonFailReload,
          customToolbarLayout, flWebViewContainer, webErrorDesc, webErrorImage, webErrorTitle,
          webViewFailed);
    }
    // id still holds the lookup that failed, so the message names that exact view ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
