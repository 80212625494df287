/*
 * Holds typed references to the views of the activity_accounts layout, either by inflating that
 * layout or by binding a view tree that is already inflated. Both inflate overloads end in bind.
 * bind looks up each required id in a fixed order and stops at the first one it can't find,
 * throwing with that id's resource name. Since every field is final and only bind builds the
 * object, a binding never changes which views it points to.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityAccountsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root object here and to the public rootView field,
   * so both always refer to one view.
   */
  private final ConstraintLayout rootView_;

  public final AppCompatImageView backImg;

  public final LinearLayout bottomPanel;

  public final AppCompatTextView connectContent;

  public final AppCompatTextView connectTitle;

  public final AppCompatTextView deleteAccountDesc;

  public final AppCompatTextView deleteAccountTitle;

  public final AppCompatTextView emailContent;

  public final AppCompatTextView emailTitle;

  public final ConstraintLayout rootView;

  public final AppCompatTextView title;

  /**
   * Private, and within this class only bind calls it, after every lookup has returned a view, so
   * no field is ever null.
   */
  private ActivityAccountsBinding(ConstraintLayout rootView, AppCompatImageView backImg,
      LinearLayout bottomPanel, AppCompatTextView connectContent, AppCompatTextView connectTitle,
      AppCompatTextView deleteAccountDesc, AppCompatTextView deleteAccountTitle,
      AppCompatTextView emailContent, AppCompatTextView emailTitle, ConstraintLayout root,
      AppCompatTextView title) {
    this.rootView_ = rootView;
    this.backImg = backImg;
    this.bottomPanel = bottomPanel;
    this.connectContent = connectContent;
    this.connectTitle = connectTitle;
    this.deleteAccountDesc = deleteAccountDesc;
    this.deleteAccountTitle = deleteAccountTitle;
    this.emailContent = emailContent;
    this.emailTitle = emailTitle;
    this.rootView = root;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Passing a null parent leaves the inflated root detached and without layout params from any
   * parent.
   */
  public static ActivityAccountsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAccountsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself, which bind needs; with
    // true it would return the parent. A non-null parent still supplies the layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_accounts, parent, false);
    // Attaching is done by hand; a true flag with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so a missing view throws only once the root is already inside
    // the parent.
    return bind(root);
  }

  /**
   * Accepts any view, but every required id must resolve and the root must be a ConstraintLayout,
   * or the casts below throw ClassCastException.
   */
  public static ActivityAccountsBinding bind(View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.connect_content;
      AppCompatTextView connectContent = ViewBindings.findChildViewById(rootView, id);
      if (connectContent == null) {
        break missingId;
      }

      id = R.id.connect_title;
      AppCompatTextView connectTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectTitle == null) {
        break missingId;
      }

      id = R.id.delete_account_desc;
      AppCompatTextView deleteAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountDesc == null) {
        break missingId;
      }

      id = R.id.delete_account_title;
      AppCompatTextView deleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTitle == null) {
        break missingId;
      }

      id = R.id.email_content;
      AppCompatTextView emailContent = ViewBindings.findChildViewById(rootView, id);
      if (emailContent == null) {
        break missingId;
      }

      id = R.id.email_title;
      AppCompatTextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      // The cast comes before the title lookup, so a root of another class throws
      // ClassCastException here even if title is also absent.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityAccountsBinding((ConstraintLayout) rootView, backImg, bottomPanel,
          connectContent, connectTitle, deleteAccountDesc, deleteAccountTitle, emailContent,
          emailTitle, root, title);
    }
    // For example, if back_img is found but bottom_panel is not, id still holds R.id.bottom_panel,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
