/*
 * Binds the item_topic_detail layout: bind finds four required children by id and wraps them with
 * the root. The root ConstraintLayout is held twice, as the private root returned by getRoot and
 * as the public field rootView, so both refer to one view. inflate builds the tree and always
 * routes through bind. A missing child makes bind throw a NullPointerException naming its id.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemTopicDetailBinding
implements ViewBinding {
    /**
     * Holds the same object as the public rootView field; getRoot reads this one.
     */
    private final ConstraintLayout root;
    public final CardView cvContainer;
    public final AppCompatImageView ivTopic;
    /**
     * Public alias of the root, filled from the same cast in bind rather than from a child lookup.
     */
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvNativeTopicName;
    public final TextView tvTopicName;

    private ItemTopicDetailBinding(ConstraintLayout root, CardView cardView, AppCompatImageView appCompatImageView, ConstraintLayout rootView, AppCompatTextView appCompatTextView, TextView textView) {
        this.root = root;
        this.cvContainer = cardView;
        this.ivTopic = appCompatImageView;
        this.rootView = rootView;
        this.tvNativeTopicName = appCompatTextView;
        this.tvTopicName = textView;
    }

    public static ItemTopicDetailBinding bind(View view) {
        // id is moved forward before each lookup so the error message names the first id that
        // returned null.
        int id = R.id.cvContainer;
        CardView cardView = (CardView)ViewBindings.findChildViewById(view, R.id.cvContainer);
        if (cardView != null) {
            id = R.id.ivTopic;
            AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.ivTopic);
            if (appCompatImageView != null) {
                // This cast needs no id. If the root is not a ConstraintLayout it throws
                // ClassCastException here, before the last two lookups run.
                ConstraintLayout constraintLayout = (ConstraintLayout)view;
                id = R.id.tv_native_topic_name;
                AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_native_topic_name);
                if (appCompatTextView != null) {
                    id = R.id.tvTopicName;
                    TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tvTopicName);
                    if (textView != null) {
                        // constraintLayout is passed twice, filling both root and rootView.
                        return new ItemTopicDetailBinding(constraintLayout, cardView, appCompatImageView, constraintLayout, appCompatTextView, textView);
                    }
                }
            }
        }
        // For example, if tv_native_topic_name is missing, id holds R.id.tv_native_topic_name on
        // falling through and its resource name is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemTopicDetailBinding inflate(LayoutInflater layoutInflater) {
        return ItemTopicDetailBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so the parent supplies layout params, then adds the view by hand if asked;
     * attaching with a null parent throws NullPointerException.
     */
    public static ItemTopicDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_topic_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ItemTopicDetailBinding.bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
