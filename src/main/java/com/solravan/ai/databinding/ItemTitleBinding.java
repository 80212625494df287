/*
 * Binds the item_title layout, which is a single AppCompatTextView. bind null-checks and casts the
 * view, then stores that one view as both title and root. inflate creates it from the layout and
 * optionally adds it to the parent before binding.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.solravan.ai.R;

import java.util.Objects;

public final class ItemTitleBinding
implements ViewBinding {
    private final AppCompatTextView rootView;
    public final AppCompatTextView title;

    private ItemTitleBinding(AppCompatTextView rootView, AppCompatTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public static ItemTitleBinding bind(View view) {
        // Null input fails here with the message "rootView"; a root of another type fails at the
        // cast with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        view = (AppCompatTextView)view;
        return new ItemTitleBinding((AppCompatTextView)view, (AppCompatTextView)view);
    }

    public static ItemTitleBinding inflate(LayoutInflater layoutInflater) {
        return ItemTitleBinding.inflate(layoutInflater, null, false);
    }

    public static ItemTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ItemTitleBinding.bind(view);
    }

    /**
     * Returns the very same object as the title field.
     */
    public AppCompatTextView getRoot() {
        return this.rootView;
    }
}
