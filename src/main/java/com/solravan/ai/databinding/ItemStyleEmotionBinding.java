/*
 * Binds the item_style_emotion layout, whose root is itself a RecyclerView, so there are no child
 * lookups. bind only null-checks the view and exposes that one object both as recyclerView and as
 * the root. inflate builds the tree and passes it to bind.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solravan.ai.R;

import java.util.Objects;

public final class ItemStyleEmotionBinding
implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView recyclerView;

    private ItemStyleEmotionBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static ItemStyleEmotionBinding bind(View view) {
        // A null view fails here with the message "rootView"; a view that is not a RecyclerView
        // fails with ClassCastException at the cast below.
        Objects.requireNonNull(view, "rootView");
        view = (RecyclerView)view;
        return new ItemStyleEmotionBinding((RecyclerView)view, (RecyclerView)view);
    }

    public static ItemStyleEmotionBinding inflate(LayoutInflater layoutInflater) {
        return ItemStyleEmotionBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so layout params come from the parent, then attaches only when
     * asked; a null parent with attachToParent true throws at addView.
     */
    public static ItemStyleEmotionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_style_emotion, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ItemStyleEmotionBinding.bind(view);
    }

    public RecyclerView getRoot() {
        return this.rootView;
    }
}
