/*
 * Holds three buttons under a LinearLayout root; inflate hands the fresh root to bind, and bind
 * builds the holder only when all three lookups succeed.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * Binds R.layout.activity_test_audio: three buttons to play audio and start or stop recording.
 */
public final class ActivityTestAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPlayAudio;

  @NonNull
  public final AppCompatButton btnRecord;

  @NonNull
  public final AppCompatButton btnStopRecord;

  private ActivityTestAudioBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPlayAudio, @NonNull AppCompatButton btnRecord,
      @NonNull AppCompatButton btnStopRecord) {
    this.rootView = rootView;
    this.btnPlayAudio = btnPlayAudio;
    this.btnRecord = btnRecord;
    this.btnStopRecord = btnStopRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root then carries no LayoutParams until added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root itself, which bind needs, instead
    // of the parent.
    View root = inflater.inflate(R.layout.activity_test_audio, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAudioBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookups search only below the root; id is reassigned before each one so a break names
    // the view found missing, e.g. btnRecord when it and btnStopRecord are both absent.
    missingId: {
      id = R.id.btnPlayAudio;
      AppCompatButton btnPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAudio == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      AppCompatButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnStopRecord;
      AppCompatButton btnStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStopRecord == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the NullPointerException below, if the layout
      // root is another type.
      return new ActivityTestAudioBinding((LinearLayout) rootView, btnPlayAudio, btnRecord,
          btnStopRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
