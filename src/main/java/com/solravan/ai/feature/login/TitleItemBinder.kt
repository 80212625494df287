/*
 * Binds a plain String into a title row, writing the text into the layout's title view.
 */
package com.solravan.ai.feature.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R

class TitleItemBinder : ItemViewBinder<String, TitleItemBinder.Holder>() {

    companion object {
        const val TAG = "TitleItemBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.item_title, parent, false)
        return Holder(root)
    }

    override fun onBindViewHolder(holder: Holder, item: String) {
        // Bind only sets the text, so a recycled row simply shows the new string in place of the
        // previous one.
        holder.title.text = item
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val title: TextView = itemView.findViewById(R.id.title)
    }
}
