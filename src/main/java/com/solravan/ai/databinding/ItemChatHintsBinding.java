/*
 * Binds the chat-hint item layout R.layout.item_chat_hints to seven typed views: a send button, a
 * FrameLayout, two image views, a ProgressBar and two text views. inflate builds the item and
 * passes its root to bind. bind checks each ID in turn and returns a binding whose fields are all
 * non-null, or throws with the first missing ID. getRoot returns the ConstraintLayout that holds
 * them.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemChatHintsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final FrameLayout flTranslate;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivTranslate;

  /**
   * A platform ProgressBar rather than an AppCompat widget, so the layout must declare that type
   * for the progress ID, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvTranslateMsg;

  private ItemChatHintsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSend,
      @NonNull FrameLayout flTranslate, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivTranslate, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvTranslateMsg) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.flTranslate = flTranslate;
    this.ivPlay = ivPlay;
    this.ivTranslate = ivTranslate;
    this.progress = progress;
    this.tvMsg = tvMsg;
    this.tvTranslateMsg = tvTranslateMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatHintsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes have nothing to build layout
    // parameters against until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatHintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the item root, not parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_chat_hints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btnSend, flTranslate, ivPlay, ivTranslate, progress, tvMsg, tvTranslateMsg. If,
   * say, both ivPlay and tvMsg are missing, only ivPlay is reported. The root must be a
   * ConstraintLayout.
   */
  @NonNull
  public static ItemChatHintsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnSend;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.flTranslate;
      FrameLayout flTranslate = ViewBindings.findChildViewById(rootView, id);
      if (flTranslate == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivTranslate;
      AppCompatImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTranslateMsg;
      AppCompatTextView tvTranslateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateMsg == null) {
        break missingId;
      }

      // Every lookup above returned a view, so the binding holds seven non-null references plus
      // the root.
      return new ItemChatHintsBinding((ConstraintLayout) rootView, btnSend, flTranslate, ivPlay,
          ivTranslate, progress, tvMsg, tvTranslateMsg);
    }
    // The resource name in the message is the full package:id/entry form for the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
