/*
 * Binds the item_sentence layout. inflate builds the view tree from that layout and hands it to
 * bind, which looks up four required children by id. bind then wraps them, together with the root,
 * in a holder whose fields are all final. Callers read the public view fields directly and use
 * getRoot to place the tree. If any child is absent, bind throws a NullPointerException naming the
 * missing id, so the layout's ids and this class must change together.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemSentenceBinding
implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView likeImg;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;
    public final AppCompatImageView voiceImg;

    private ItemSentenceBinding(ConstraintLayout rootView, AppCompatImageView likeImg, AppCompatTextView subtitle, AppCompatTextView title, AppCompatImageView voiceImg) {
        this.rootView = rootView;
        this.likeImg = likeImg;
        this.subtitle = subtitle;
        this.title = title;
        this.voiceImg = voiceImg;
    }

    public static ItemSentenceBinding bind(View view) {
        // id tracks the lookup in progress so the exception at the end names the first child not
        // found; each step overwrites it before looking up.
        int id = R.id.like_img;
        AppCompatImageView likeImg = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.like_img);
        if (likeImg != null) {
            id = R.id.subtitle;
            AppCompatTextView subtitle = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.subtitle);
            if (subtitle != null) {
                id = R.id.title;
                AppCompatTextView title = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    id = R.id.voice_img;
                    AppCompatImageView voiceImg = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.voice_img);
                    if (voiceImg != null) {
                        // The root is cast to ConstraintLayout unchecked, so a root of another
                        // type throws ClassCastException instead of the missing-view error.
                        return new ItemSentenceBinding((ConstraintLayout)view, likeImg, subtitle, title, voiceImg);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if like_img exists but subtitle
        // does not, id still holds R.id.subtitle and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemSentenceBinding inflate(LayoutInflater layoutInflater) {
        return ItemSentenceBinding.inflate(layoutInflater, null, false);
    }

    public static ItemSentenceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach false even when the caller wants attaching, so the parent still
        // supplies layout params, then adds the view by hand below. A null parent with
        // attachToParent true throws NullPointerException at addView.
        View view = layoutInflater.inflate(R.layout.item_sentence, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ItemSentenceBinding.bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
