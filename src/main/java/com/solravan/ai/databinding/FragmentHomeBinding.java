/*
 * Gives typed, final fields for the thirteen required child views of the fragment_home layout,
 * plus its ConstraintLayout root. Both inflate overloads build the tree and hand its root to bind.
 * bind finds each child by ID and returns a binding only when all are present. Otherwise it throws
 * a NullPointerException naming the first missing ID, so every field of a returned binding is
 * non-null.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * The type Fragment home binding.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind fills it with the view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Avatar.
   */
  @NonNull
  public final AppCompatImageView avatar;

  /**
   * The Bottom panel.
   */
  @NonNull
  public final ConstraintLayout bottomPanel;

  /**
   * The Container.
   */
  @NonNull
  public final NestedScrollView container;

  /**
   * The Free talk panel.
   */
  @NonNull
  public final ConstraintLayout freeTalkPanel;

  /**
   * The Free talk panel action.
   */
  @NonNull
  public final AppCompatTextView freeTalkPanelAction;

  /**
   * The Free talk panel desc.
   */
  @NonNull
  public final AppCompatTextView freeTalkPanelDesc;

  /**
   * The Free talk panel title.
   */
  @NonNull
  public final AppCompatTextView freeTalkPanelTitle;

  /**
   * The Ll tabs.
   */
  @NonNull
  public final LinearLayoutCompat llTabs;

  /**
   * The Recycler view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The Tab container.
   */
  @NonNull
  public final HorizontalScrollView tabContainer;

  /**
   * The Title.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * The Tv switch roles.
   */
  @NonNull
  public final AppCompatTextView tvSwitchRoles;

  /**
   * The Tv topic title.
   */
  @NonNull
  public final TextView tvTopicTitle;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the views without checking
   * them.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull ConstraintLayout bottomPanel,
      @NonNull NestedScrollView container, @NonNull ConstraintLayout freeTalkPanel,
      @NonNull AppCompatTextView freeTalkPanelAction,
      @NonNull AppCompatTextView freeTalkPanelDesc,
      @NonNull AppCompatTextView freeTalkPanelTitle, @NonNull LinearLayoutCompat llTabs,
      @NonNull RecyclerView recyclerView, @NonNull HorizontalScrollView tabContainer,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvSwitchRoles,
      @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomPanel = bottomPanel;
    this.container = container;
    this.freeTalkPanel = freeTalkPanel;
    this.freeTalkPanelAction = freeTalkPanelAction;
    this.freeTalkPanelDesc = freeTalkPanelDesc;
    this.freeTalkPanelTitle = freeTalkPanelTitle;
    this.llTabs = llTabs;
    this.recyclerView = recyclerView;
    this.tabContainer = tabContainer;
    this.title = title;
    this.tvSwitchRoles = tvSwitchRoles;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment home binding.
   *
   * @param inflater the inflater
   * @return the fragment home binding
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching; the root then gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment home binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the fragment home binding
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root itself, which bind needs; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment home binding.
   *
   * @param rootView the root view
   * @return the fragment home binding
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's ID in id.
    int id;
    // Lookups stop at the first null, in field-name order. With both recyclerView and title
    // missing, for example, the exception reports recyclerView, which is checked first.
    missingId: {
      id = R.id.avatar;
      // The declared type picks the cast inside the generic lookup, so a view with this ID but
      // another class throws ClassCastException here rather than counting as missing.
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      // container is a NestedScrollView found by its own ID, not the root, so it is checked like
      // any other child.
      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.free_talk_panel;
      ConstraintLayout freeTalkPanel = ViewBindings.findChildViewById(rootView, id);
      if (freeTalkPanel == null) {
        break missingId;
      }

      id = R.id.free_talk_panel_action;
      AppCompatTextView freeTalkPanelAction = ViewBindings.findChildViewById(rootView, id);
      if (freeTalkPanelAction == null) {
        break missingId;
      }

      id = R.id.free_talk_panel_desc;
      AppCompatTextView freeTalkPanelDesc = ViewBindings.findChildViewById(rootView, id);
      if (freeTalkPanelDesc == null) {
        break missingId;
      }

      id = R.id.free_talk_panel_title;
      AppCompatTextView freeTalkPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (freeTalkPanelTitle == null) {
        break missingId;
      }

      id = R.id.llTabs;
      LinearLayoutCompat llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      HorizontalScrollView tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_switch_roles;
      AppCompatTextView tvSwitchRoles = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchRoles == null) {
        break missingId;
      }

      // Declared as a plain TextView, so any TextView subclass carrying this ID passes the lookup.
      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast of rootView throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, avatar, bottomPanel, container,
          freeTalkPanel, freeTalkPanelAction, freeTalkPanelDesc, freeTalkPanelTitle, llTabs,
          recyclerView, tabContainer, title, tvSwitchRoles, tvTopicTitle);
    }
    // Runs only after a break. The name has the form package:id/entry, for example ending in
    // id/tvTopicTitle when that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
