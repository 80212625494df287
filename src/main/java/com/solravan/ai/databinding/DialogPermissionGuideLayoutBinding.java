/*
 * Holds two buttons and a text view under a ConstraintLayout root; inflate passes the unattached
 * root to bind, which returns a holder only after finding all three, so no field is null.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * Binds R.layout.dialog_permission_guide_layout: the guide text and its two buttons.
 */
public final class DialogPermissionGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain Button, which also accepts the AppCompatButton an AppCompat inflater creates
   * for a Button tag.
   */
  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final TextView tvContent;

  private DialogPermissionGuideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLeft, @NonNull Button btnRight, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes give no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_permission_guide_layout, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionGuideLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run btnLeft, btnRight, tvContent; with btnRight and tvContent both missing, btnRight
    // is reported.
    missingId: {
      id = R.id.btnLeft;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogPermissionGuideLayoutBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          tvContent);
    }
    // Resolves the int ID to package:id/entry so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
