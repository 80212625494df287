/*
 * Binds the views of the dialog_bottom_check_grammar layout into one object in which each public
 * final field holds one view, looked up by id. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up every id in a fixed order. On the first lookup that returns null it throws a
 * NullPointerException naming that id's resource, so a binding either holds every view or is never
 * created. The root view is kept separately and handed out through getRoot.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solravan.ai.R;
import com.solravan.ai.widget.ScoreView;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the root passed to bind;
 * instances come only from bind because the constructor is private.
 */
public final class DialogBottomCheckGrammarBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts its argument to ConstraintLayout, so a root of any
   * other class fails there with a ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, a helper that positions itself from the edges of the views it
   * references rather than showing content of its own.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * A ScrollView holds at most one direct child, so content added here must go inside that child
   * rather than beside it; the same holds for clPronContainerScroller.
   */
  @NonNull
  public final ScrollView clContainerScroller;

  @NonNull
  public final ConstraintLayout clContainerWrapper;

  @NonNull
  public final ConstraintLayout clPronContainer;

  @NonNull
  public final ScrollView clPronContainerScroller;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatImageView correctCopyImg;

  @NonNull
  public final AppCompatImageView correctLikeImg;

  /**
   * Typed as plain View, so any view class declared under this id passes the lookup; the same
   * holds for errorIcon, line and pronunciationDivider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View errorIcon;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so hiding or showing it affects views other than itself.
   */
  @NonNull
  public final Group group;

  /**
   * A Guideline is an invisible constraint anchor; guidelineLeft and guidelineRight carry no
   * content of their own, and moving one moves every view constrained to it.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Plain ImageView, unlike the AppCompatImageView fields around it, so AppCompat-only methods
   * need a cast here.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivLoadingGif;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivTranslate;

  @NonNull
  public final AppCompatImageView ivWrong;

  @NonNull
  public final AppCompatImageView likeImg;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView officialAudio;

  @NonNull
  public final AppCompatImageView officialIcon;

  @NonNull
  public final CardView officialLayout;

  @NonNull
  public final AppCompatTextView practiceTv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View pronunciationDivider;

  @NonNull
  public final AppCompatTextView pronunciationHintTv;

  @NonNull
  public final RadioButton rbGrammar;

  @NonNull
  public final RadioButton rbPronunciation;

  @NonNull
  public final ScoreView scoreView;

  @NonNull
  public final AppCompatImageView selfAudio;

  @NonNull
  public final CardView selfLayout;

  @NonNull
  public final AppCompatTextView selfTv;

  @NonNull
  public final LottieAnimationView sendVoiceImg;

  @NonNull
  public final AppCompatTextView title;

  /**
   * A RadioGroup allows at most one of the RadioButtons it directly contains to be checked at a
   * time.
   */
  @NonNull
  public final RadioGroup titleRadioGroup;

  @NonNull
  public final AppCompatTextView tvBetter;

  @NonNull
  public final AppCompatTextView tvBetterTitle;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvReasonTitle;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTranslateMsg;

  private DialogBottomCheckGrammarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clContainer,
      @NonNull ScrollView clContainerScroller, @NonNull ConstraintLayout clContainerWrapper,
      @NonNull ConstraintLayout clPronContainer, @NonNull ScrollView clPronContainerScroller,
      @NonNull AppCompatImageView closeImg, @NonNull AppCompatTextView contentTv,
      @NonNull AppCompatImageView correctCopyImg, @NonNull AppCompatImageView correctLikeImg,
      @NonNull View divider, @NonNull View errorIcon, @NonNull Group group,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView icon, @NonNull ImageView ivClose, @NonNull AppCompatImageView ivCopy,
      @NonNull AppCompatImageView ivLoadingGif, @NonNull AppCompatImageView ivRecord,
      @NonNull AppCompatImageView ivRight, @NonNull AppCompatImageView ivTranslate,
      @NonNull AppCompatImageView ivWrong, @NonNull AppCompatImageView likeImg, @NonNull View line,
      @NonNull AppCompatImageView officialAudio, @NonNull AppCompatImageView officialIcon,
      @NonNull CardView officialLayout, @NonNull AppCompatTextView practiceTv,
      @NonNull ProgressBar progress, @NonNull View pronunciationDivider,
      @NonNull AppCompatTextView pronunciationHintTv, @NonNull RadioButton rbGrammar,
      @NonNull RadioButton rbPronunciation, @NonNull ScoreView scoreView,
      @NonNull AppCompatImageView selfAudio, @NonNull CardView selfLayout,
      @NonNull AppCompatTextView selfTv, @NonNull LottieAnimationView sendVoiceImg,
      @NonNull AppCompatTextView title, @NonNull RadioGroup titleRadioGroup,
      @NonNull AppCompatTextView tvBetter, @NonNull AppCompatTextView tvBetterTitle,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvReason,
      @NonNull AppCompatTextView tvReasonTitle, @NonNull AppCompatTextView tvRight,
      @NonNull AppCompatTextView tvTranslateMsg) {
    // Keeps the very instances bind found; nothing is copied, so a change made through any field
    // shows in the live layout.
    this.rootView = rootView;
    this.barrier = barrier;
    this.clContainer = clContainer;
    this.clContainerScroller = clContainerScroller;
    this.clContainerWrapper = clContainerWrapper;
    this.clPronContainer = clPronContainer;
    this.clPronContainerScroller = clPronContainerScroller;
    this.closeImg = closeImg;
    this.contentTv = contentTv;
    this.correctCopyImg = correctCopyImg;
    this.correctLikeImg = correctLikeImg;
    this.divider = divider;
    this.errorIcon = errorIcon;
    this.group = group;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.icon = icon;
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
    this.ivLoadingGif = ivLoadingGif;
    this.ivRecord = ivRecord;
    this.ivRight = ivRight;
    this.ivTranslate = ivTranslate;
    this.ivWrong = ivWrong;
    this.likeImg = likeImg;
    this.line = line;
    this.officialAudio = officialAudio;
    this.officialIcon = officialIcon;
    this.officialLayout = officialLayout;
    this.practiceTv = practiceTv;
    this.progress = progress;
    this.pronunciationDivider = pronunciationDivider;
    this.pronunciationHintTv = pronunciationHintTv;
    this.rbGrammar = rbGrammar;
    this.rbPronunciation = rbPronunciation;
    this.scoreView = scoreView;
    this.selfAudio = selfAudio;
    this.selfLayout = selfLayout;
    this.selfTv = selfTv;
    this.sendVoiceImg = sendVoiceImg;
    this.title = title;
    this.titleRadioGroup = titleRadioGroup;
    this.tvBetter = tvBetter;
    this.tvBetterTitle = tvBetterTitle;
    this.tvError = tvError;
    this.tvReason = tvReason;
    this.tvReasonTitle = tvReasonTitle;
    this.tvRight = tvRight;
    this.tvTranslateMsg = tvTranslateMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call, the view callers attach or hand to a container.
    return rootView;
  }

  @NonNull
  public static DialogBottomCheckGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and stays detached,
    // for callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCheckGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets LayoutInflater build layout params for the root from it. The attach is done by hand
    // below so that bind receives the layout's own root; an attaching inflate would return parent
    // instead.
    View root = inflater.inflate(R.layout.dialog_bottom_check_grammar, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a copy of this layout inflated elsewhere. rootView must be the layout's top
   * ConstraintLayout, because the lookups search only below it and the final cast needs that
   * class.
   */
  @NonNull
  public static DialogBottomCheckGrammarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block used as a forward jump: each break skips the constructor call and lands at the
    // error path with id still holding the failing lookup's id. For example, if barrier and
    // clContainer exist but cl_container_scroller does not, id ends as R.id.cl_container_scroller,
    // the message names it, and later ids are never checked.
    missingId: {
      id = R.id.barrier;
      // findChildViewById walks the children of rootView and searches each subtree, so it never
      // matches rootView itself. If rootView is not a ViewGroup it returns null and bind fails on
      // this first id. If an id occurs more than once, the match in the earliest child subtree
      // wins.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_container_scroller;
      ScrollView clContainerScroller = ViewBindings.findChildViewById(rootView, id);
      if (clContainerScroller == null) {
        break missingId;
      }

      id = R.id.cl_container_wrapper;
      ConstraintLayout clContainerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clContainerWrapper == null) {
        break missingId;
      }

      id = R.id.clPronContainer;
      ConstraintLayout clPronContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPronContainer == null) {
        break missingId;
      }

      id = R.id.cl_pron_container_scroller;
      ScrollView clPronContainerScroller = ViewBindings.findChildViewById(rootView, id);
      if (clPronContainerScroller == null) {
        break missingId;
      }

      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.correct_copy_img;
      AppCompatImageView correctCopyImg = ViewBindings.findChildViewById(rootView, id);
      if (correctCopyImg == null) {
        break missingId;
      }

      id = R.id.correct_like_img;
      AppCompatImageView correctLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (correctLikeImg == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_icon;
      View errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivLoadingGif;
      AppCompatImageView ivLoadingGif = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingGif == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      AppCompatImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_translate;
      AppCompatImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.ivWrong;
      AppCompatImageView ivWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivWrong == null) {
        break missingId;
      }

      id = R.id.like_img;
      AppCompatImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.official_audio;
      AppCompatImageView officialAudio = ViewBindings.findChildViewById(rootView, id);
      if (officialAudio == null) {
        break missingId;
      }

      id = R.id.official_icon;
      AppCompatImageView officialIcon = ViewBindings.findChildViewById(rootView, id);
      if (officialIcon == null) {
        break missingId;
      }

      id = R.id.official_layout;
      CardView officialLayout = ViewBindings.findChildViewById(rootView, id);
      if (officialLayout == null) {
        break missingId;
      }

      id = R.id.practice_tv;
      AppCompatTextView practiceTv = ViewBindings.findChildViewById(rootView, id);
      if (practiceTv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.pronunciation_divider;
      View pronunciationDivider = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationDivider == null) {
        break missingId;
      }

      id = R.id.pronunciation_hint_tv;
      AppCompatTextView pronunciationHintTv = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationHintTv == null) {
        break missingId;
      }

      id = R.id.rb_grammar;
      RadioButton rbGrammar = ViewBindings.findChildViewById(rootView, id);
      if (rbGrammar == null) {
        break missingId;
      }

      id = R.id.rb_pronunciation;
      RadioButton rbPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (rbPronunciation == null) {
        break missingId;
      }

      id = R.id.score_view;
      // The generic lookup result is cast to ScoreView at this assignment, so a view of another
      // class under score_view throws a ClassCastException here instead of reaching the null
      // check.
      ScoreView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.self_audio;
      AppCompatImageView selfAudio = ViewBindings.findChildViewById(rootView, id);
      if (selfAudio == null) {
        break missingId;
      }

      id = R.id.self_layout;
      CardView selfLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfLayout == null) {
        break missingId;
      }

      id = R.id.self_tv;
      AppCompatTextView selfTv = ViewBindings.findChildViewById(rootView, id);
      if (selfTv == null) {
        break missingId;
      }

      id = R.id.send_voice_img;
      LottieAnimationView sendVoiceImg = ViewBindings.findChildViewById(rootView, id);
      if (sendVoiceImg == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_radio_group;
      RadioGroup titleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleRadioGroup == null) {
        break missingId;
      }

      id = R.id.tvBetter;
      AppCompatTextView tvBetter = ViewBindings.findChildViewById(rootView, id);
      if (tvBetter == null) {
        break missingId;
      }

      id = R.id.tvBetterTitle;
      AppCompatTextView tvBetterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBetterTitle == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvReason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReasonTitle;
      AppCompatTextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tvRight;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTranslateMsg;
      AppCompatTextView tvTranslateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateMsg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter list, and the cast throws a ClassCastException if rootView is a ViewGroup of
      // another class.
      return new DialogBottomCheckGrammarBinding((ConstraintLayout) rootView, barrier, clContainer,
          clContainerScroller, clContainerWrapper, clPronContainer, clPronContainerScroller,
          closeImg, contentTv, correctCopyImg, correctLikeImg, divider, errorIcon, group,
          guidelineLeft, guidelineRight, icon, ivClose, ivCopy, ivLoadingGif, ivRecord, ivRight,
          ivTranslate, ivWrong, likeImg, line, officialAudio, officialIcon, officialLayout,
          practiceTv, progress, pronunciationDivider, pronunciationHintTv, rbGrammar,
          rbPronunciation, scoreView, selfAudio, selfLayout, selfTv, sendVoiceImg, title,
          titleRadioGroup, tvBetter, tvBetterTitle, tvError, tvReason, tvReasonTitle, tvRight,
          tvTranslateMsg);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message
    // identifies the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers get either a complete binding or an exception,
    // never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
