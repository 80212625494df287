/*
 * Holds five views of a LinearLayout root: an image, two text views, a RecyclerView and a button.
 * inflate always ends in bind, and bind returns a holder only after finding each of the five;
 * otherwise it throws, so fields are never null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * Binds R.layout.activity_topic_detail: the topic's title and goals, its suggested words and lines, and Start.
 */
public final class ActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView goals;

  @NonNull
  public final RecyclerView sentenceList;

  @NonNull
  public final AppCompatButton btnStart;

  private ActivityTopicDetailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView back,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView goals,
      @NonNull RecyclerView sentenceList, @NonNull AppCompatButton btnStart) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.goals = goals;
    this.sentenceList = sentenceList;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not the parent, which only
    // lends LayoutParams.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // Lookups run back, title, goals, sentence_list, btn_start and stop at the first miss; id
    // always holds the ID last searched, which at a break is the missing one.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.goals;
      AppCompatTextView goals = ViewBindings.findChildViewById(rootView, id);
      if (goals == null) {
        break missingId;
      }

      // The layout ID sentence_list appears as the field sentenceList, so a missing list is
      // reported as id/sentence_list.
      id = R.id.sentence_list;
      RecyclerView sentenceList = ViewBindings.findChildViewById(rootView, id);
      if (sentenceList == null) {
        break missingId;
      }

      id = R.id.btn_start;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // Each view was found below the root only; the root itself is cast, and a root that is not a
      // LinearLayout throws ClassCastException.
      return new ActivityTopicDetailBinding((LinearLayout) rootView, back, title, goals, sentenceList,
          btnStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
