package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * The type Fragment intro finish binding.
 */
public final class FragmentIntroFinishBinding implements ViewBinding {
  /**
   * Root of fragment_intro_finish. It is the same object held in container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Action.
   */
  @NonNull
  public final AppCompatTextView action;

  /**
   * The Avatar.
   */
  @NonNull
  public final AppCompatImageView avatar;

  /**
   * The Avatar bg.
   */
  @NonNull
  public final View avatarBg;

  /**
   * The Container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The Content.
   */
  @NonNull
  public final AppCompatTextView content;

  /**
   * The Title.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * The Tv name.
   */
  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The Tv nationality.
   */
  @NonNull
  public final AppCompatTextView tvNationality;

  /**
   * Private, and reached only from bind once every lookup has succeeded.
   */
  private FragmentIntroFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView action, @NonNull AppCompatImageView avatar, @NonNull View avatarBg,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNationality) {
    this.rootView = rootView;
    this.action = action;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.container = container;
    this.content = content;
    this.title = title;
    this.tvName = tvName;
    this.tvNationality = tvNationality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment intro finish binding.
   *
   * @param inflater the inflater
   * @return the fragment intro finish binding
   */
  @NonNull
  public static FragmentIntroFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment intro finish binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the fragment intro finish binding
   */
  @NonNull
  public static FragmentIntroFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_intro_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment intro finish binding.
   *
   * @param rootView the root view
   * @return the fragment intro finish binding
   */
  @NonNull
  public static FragmentIntroFinishBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's ID in id.
    int id;
    // Lookups stop at the first missing view, so its ID alone appears in the exception.
    missingId: {
      id = R.id.action;
      AppCompatTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Declared as plain View, so any view type with this ID satisfies the lookup.
      id = R.id.avatarBg;
      View avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      // container is the root itself, not a looked-up child. It has no ID check and no failure
      // branch, and container and getRoot() are the same object. This cast runs before the later
      // lookups, so a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      AppCompatTextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container.
      return new FragmentIntroFinishBinding((ConstraintLayout) rootView, action, avatar, avatarBg,
          container, content, title, tvName, tvNationality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
