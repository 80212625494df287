/*
 * Binds the pop_window_erase layout, a ConstraintLayout with two text views and a plain divider
 * view. bind looks up the three required children in the order delete_tv, divider, fix_tv and
 * wraps them with the root. inflate builds the tree and binds it. A missing child makes bind throw
 * a NullPointerException naming its id.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class PopWindowEraseBinding
implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView deleteTv;
    /**
     * Kept as a plain View because its lookup below does no cast, so a view of any type with this
     * id binds.
     */
    public final View divider;
    public final AppCompatTextView fixTv;

    private PopWindowEraseBinding(ConstraintLayout constraintLayout, AppCompatTextView deleteTv, View view, AppCompatTextView fixTv) {
        this.rootView = constraintLayout;
        this.deleteTv = deleteTv;
        this.divider = view;
        this.fixTv = fixTv;
    }

    public static PopWindowEraseBinding bind(View view) {
        // id is updated before each lookup so the error names the first child found absent, for
        // example R.id.fix_tv when only that one is gone.
        int id = R.id.delete_tv;
        AppCompatTextView deleteTv = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.delete_tv);
        if (deleteTv != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, R.id.divider);
            if (divider != null) {
                id = R.id.fix_tv;
                AppCompatTextView fixTv = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.fix_tv);
                if (fixTv != null) {
                    // The unchecked root cast runs only after all three children are found.
                    return new PopWindowEraseBinding((ConstraintLayout)view, deleteTv, divider, fixTv);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PopWindowEraseBinding inflate(LayoutInflater layoutInflater) {
        return PopWindowEraseBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Detached inflation, then a manual addView when asked; attachToParent true with a null parent
     * throws NullPointerException.
     */
    public static PopWindowEraseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.pop_window_erase, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return PopWindowEraseBinding.bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
