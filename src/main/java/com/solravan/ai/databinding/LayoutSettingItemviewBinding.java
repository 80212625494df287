/*
 * Binds the layout_setting_itemview layout, which is inflated straight into a caller-given parent
 * rather than under a root of its own, so the binding's root is that parent. bind looks up four
 * required children by id under the given view and wraps them. inflate needs a non-null parent and
 * has no detached form. A missing child makes bind throw a NullPointerException naming its id.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

import java.util.Objects;

public final class LayoutSettingItemviewBinding
implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever container the caller supplied, not a view
     * from this layout.
     */
    private final View rootView;
    public final ImageView ivArrow;
    public final AppCompatImageView ivIcon;
    public final TextView tvDesc;
    public final TextView tvTitle;

    private LayoutSettingItemviewBinding(View view, ImageView imageView, AppCompatImageView appCompatImageView, TextView tvDesc, TextView tvTitle) {
        this.rootView = view;
        this.ivArrow = imageView;
        this.ivIcon = appCompatImageView;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    public static LayoutSettingItemviewBinding bind(View view) {
        // id follows the lookups so the exception reports the first child not found.
        int id = R.id.iv_arrow;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_arrow);
        if (imageView != null) {
            id = R.id.ivIcon;
            AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.ivIcon);
            if (appCompatImageView != null) {
                id = R.id.tv_desc;
                TextView tvDesc = (TextView)ViewBindings.findChildViewById(view, R.id.tv_desc);
                if (tvDesc != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        // view itself is kept as the root without any cast, so any container type
                        // works.
                        return new LayoutSettingItemviewBinding(view, imageView, appCompatImageView, tvDesc, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutSettingItemviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent fails here with the message "parent", before any inflation.
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches the layout's views to viewGroup, so bind runs on the
        // parent, where the children now live. Calling this twice on one parent adds a second copy
        // of the views.
        layoutInflater.inflate(R.layout.layout_setting_itemview, viewGroup);
        return LayoutSettingItemviewBinding.bind((View)viewGroup);
    }

    public View getRoot() {
        return this.rootView;
    }
}
