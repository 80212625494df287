package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * The type Fragment intro name binding.
 */
public final class FragmentIntroNameBinding implements ViewBinding {
  /**
   * Root of fragment_intro_name, shared with the container field.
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
   * The Container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The Input title.
   */
  @NonNull
  public final AppCompatTextView inputTitle;

  /**
   * The Nickname tv.
   */
  @NonNull
  public final AppCompatEditText nicknameTv;

  /**
   * The Title.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind builds instances, after all lookups succeed.
   */
  private FragmentIntroNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView action, @NonNull AppCompatImageView avatar,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView inputTitle,
      @NonNull AppCompatEditText nicknameTv, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.action = action;
    this.avatar = avatar;
    this.container = container;
    this.inputTitle = inputTitle;
    this.nicknameTv = nicknameTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment intro name binding.
   *
   * @param inflater the inflater
   * @return the fragment intro name binding
   */
  @NonNull
  public static FragmentIntroNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment intro name binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the fragment intro name binding
   */
  @NonNull
  public static FragmentIntroNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_intro_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment intro name binding.
   *
   * @param rootView the root view
   * @return the fragment intro name binding
   */
  @NonNull
  public static FragmentIntroNameBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's ID in id.
    int id;
    // The first absent view ends the block, and later views are not checked.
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

      // Taken from the root directly rather than by ID, so this step cannot fail the missing-view
      // check. It throws ClassCastException if the root is not a ConstraintLayout, before
      // inputTitle, nicknameTv and title are looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.input_title;
      AppCompatTextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      AppCompatEditText nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // container and rootView are the same object here.
      return new FragmentIntroNameBinding((ConstraintLayout) rootView, action, avatar, container,
          inputTitle, nicknameTv, title);
    }
    // Resolves the failing ID to its resource name. An ID with no resource entry throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
