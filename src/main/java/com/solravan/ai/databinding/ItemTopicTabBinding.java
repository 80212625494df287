/*
 * Binds the item_topic_tab layout, a lone AppCompatTextView. bind null-checks and casts the view
 * and stores it as both tvTab and root, so there are no child lookups to fail. inflate builds the
 * view, optionally attaches it and binds it.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.solravan.ai.R;

import java.util.Objects;

public final class ItemTopicTabBinding
implements ViewBinding {
    private final AppCompatTextView rootView;
    public final AppCompatTextView tvTab;

    private ItemTopicTabBinding(AppCompatTextView rootView, AppCompatTextView tvTab) {
        this.rootView = rootView;
        this.tvTab = tvTab;
    }

    public static ItemTopicTabBinding bind(View view) {
        // Null input throws here with the message "rootView"; any other view type throws
        // ClassCastException at the cast.
        Objects.requireNonNull(view, "rootView");
        view = (AppCompatTextView)view;
        return new ItemTopicTabBinding((AppCompatTextView)view, (AppCompatTextView)view);
    }

    public static ItemTopicTabBinding inflate(LayoutInflater layoutInflater) {
        return ItemTopicTabBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Inflation is detached and attaching is done through addView, so a null parent works unless
     * attachToParent is true.
     */
    public static ItemTopicTabBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_topic_tab, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ItemTopicTabBinding.bind(view);
    }

    public AppCompatTextView getRoot() {
        return this.rootView;
    }
}
