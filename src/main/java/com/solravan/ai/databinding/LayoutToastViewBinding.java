/*
 * Binds the layout_toast_view layout, a LinearLayout holding one required text view. bind looks up
 * tv_toast_text and wraps it with the root, and inflate builds the tree and passes it to bind.
 * Without that child, bind throws a NullPointerException naming its id.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class LayoutToastViewBinding
implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvToastText;

    private LayoutToastViewBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.tvToastText = textView;
    }

    public static LayoutToastViewBinding bind(View view) {
        // With a single child, the id for the error message is a constant instead of a tracked
        // variable.
        TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_toast_text);
        if (textView != null) {
            // The root cast is unchecked; a root that is not a LinearLayout throws
            // ClassCastException.
            return new LayoutToastViewBinding((LinearLayout)view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_toast_text)));
    }

    public static LayoutToastViewBinding inflate(LayoutInflater layoutInflater) {
        return LayoutToastViewBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Inflated detached so the parent supplies layout params, then added by hand if attachToParent
     * is set; true with a null parent throws.
     */
    public static LayoutToastViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.layout_toast_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return LayoutToastViewBinding.bind(view);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
