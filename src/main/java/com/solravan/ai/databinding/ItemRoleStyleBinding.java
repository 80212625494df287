/*
 * Holds one row built from item_role_style: a FrameLayout root with a single AppCompatTextView,
 * tvStyle. bind finds the text view beneath the root and builds the binding; inflate creates the
 * row and calls bind.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * Binds R.layout.item_role_style: one selectable style label.
 */
public final class ItemRoleStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvStyle;

  private ItemRoleStyleBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvStyle) {
    this.rootView = rootView;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a RecyclerView row, pass the list as parent with attachToParent false: the row gets the
    // list's layout params, and the list can still add it, since a ViewGroup rejects a child that
    // already has a parent.
    View root = inflater.inflate(R.layout.item_role_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleStyleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tvStyle;
      AppCompatTextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ItemRoleStyleBinding((FrameLayout) rootView, tvStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
