/*
 * Binds data into a RecyclerView row without view binding, looking child views up by id. Every
 * setter goes through getView, which runs findViewById once per id and then serves the view from a
 * per-holder cache, so repeated binds of a recycled holder skip the tree search. Text setters
 * accept plain text, string resources or HTML. Color setters resolve color resource ids. Image
 * setters either load through Glide or set the drawable straight on the ImageView. Click handling
 * is attached to the whole row.
 */
package com.common.foundation.widget

import android.content.Context
import android.text.Html
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * 通用ViewHolder
 */
open class VHNoBinding(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Cache keyed by view id. It is filled lazily and stays valid because a holder keeps the same
     * itemView for its whole life.
     */
    private val mViews = SparseArray<View>()

    fun getContext(): Context {
        return itemView.context
    }

    fun setText(viewId: Int, text: CharSequence?) {
        val view = getView<TextView>(viewId)
        view.text = text
    }

    fun setHtmlText(viewId: Int, text: String) {
        val view = getView<TextView>(viewId)
        // Html.fromHtml turns the markup into styled spans, so tags such as <b> render as
        // formatting rather than as literal text.
        view.text = Html.fromHtml(text)
    }

    fun setHtmlText(viewId: Int, strRes: Int) {
        val view = getView<TextView>(viewId)
        view.text = Html.fromHtml(view.resources.getString(strRes))
    }

    fun setText(viewId: Int, strRes: Int) {
        val view = getView<TextView>(viewId)
        view.setText(strRes)
    }

    fun setTextAndColor(viewId: Int, strRes: Int, colorRes: Int) {
        val view = getView<TextView>(viewId)
        view.setText(strRes)
        // colorRes must be a color resource id. getColor looks it up and throws
        // Resources.NotFoundException for an id that is not a resource, such as a raw ARGB value.
        view.setTextColor(view.context.resources.getColor(colorRes))
    }

    fun setTextAndColor(viewId: Int, str: CharSequence?, colorRes: Int) {
        val view = getView<TextView>(viewId)
        view.text = str
        view.setTextColor(view.context.resources.getColor(colorRes))
    }

    fun setImageResource(viewId: Int, drawableRes: Int) {
        val view = getView<ImageView>(viewId)
        // Glide loads the drawable as a bitmap and ties the request to this view's lifecycle.
        // setImageResourceDirectly sets it directly instead.
        Glide.with(view).asBitmap().load(drawableRes).into(view)
    }

    fun clearImageResource(viewId: Int) {
        val view = getView<ImageView>(viewId)
        // Resource id 0 leaves the ImageView with no drawable.
        view.setImageResource(0)
    }

    fun setImageResourceDirectly(viewId: Int, drawableRes: Int) {
        val view = getView<ImageView>(viewId)
        view.setImageResource(drawableRes)
    }

    fun setTextViewBackground(viewId: Int, drawableRes: Int) {
        val view = getView<TextView>(viewId)
        view.setBackgroundResource(drawableRes)
    }

    fun setBackgroundResource(viewId: Int, resid: Int) {
        getView<View>(viewId).setBackgroundResource(resid)
    }

    fun clearBackgroundResource(viewId: Int) {
        // Android treats background resource 0 as removing the background.
        getView<View>(viewId).setBackgroundResource(0)
    }

    fun setImageUrl(viewId: Int, url: String, placeHolder: Int = 0) {
        val view = getView<ImageView>(viewId)
        Glide.with(view).load(url).placeholder(placeHolder).into(view)
    }

    fun setTextColor(viewId: Int, colorRes: Int) {
        val view = getView<TextView>(viewId)
        view.setTextColor(getContext().resources.getColor(colorRes))
    }

    /**
     * On a miss the found view is stored, so later calls skip the search. T is picked by the
     * caller and is not checked here, so asking for the wrong view type fails where the result is
     * used.
     */
    fun <T : View> getView(viewId: Int): T {
        var view = mViews[viewId]
        if (view == null) {
            view = itemView.findViewById(viewId)
            mViews.put(viewId, view)
        }
        return view as T
    }

    fun setVisibility(viewId: Int, isVisible: Boolean) {
        getView<View>(viewId).apply {
            // GONE also frees the view's layout space, unlike INVISIBLE.
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    fun setOnItemClickListener(l: View.OnClickListener?) {
        // Applies to the whole row; passing null removes the listener.
        itemView.setOnClickListener(l)
    }

}
