/*
 * Binds the dialog_record layout, giving typed access to its status TextView and its
 * VoiceWaveView. The inflate overloads create the tree and pass its root to bind. bind looks up
 * both children by ID and throws if either is absent, so a constructed binding always holds both
 * views.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.feature.chat.view.VoiceWaveView;

public final class DialogRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final VoiceWaveView voiceWaveView;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private DialogRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvStatus,
      @NonNull VoiceWaveView voiceWaveView) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.voiceWaveView = voiceWaveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root. Attaching happens
    // afterward through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // tvStatus is checked before voiceWaveView, so if both are missing the message names
      // tvStatus.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.voiceWaveView;
      VoiceWaveView voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws even though both children were
      // found.
      return new DialogRecordBinding((ConstraintLayout) rootView, tvStatus, voiceWaveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
