/*
 * Binds each NativeLanguage2 to a row that shows its name and its translated name, and reports
 * taps through block. The binder itself is the click listener for every row it creates. On each
 * bind it stores the current item in the row's tag, so one listener can tell which language was
 * tapped even as rows are recycled.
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
import com.solravan.ai.data.bean.NativeLanguage2

class NativeLanguageItemBinder(val block: (NativeLanguage2) -> Unit) :
    ItemViewBinder<NativeLanguage2, NativeLanguageItemBinder.Holder>(), View.OnClickListener {

    companion object {
        const val TAG = "NativeLanguageItemBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_native_language, parent, false)
        view.setOnClickListener(this)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: NativeLanguage2) {
        // The tag is replaced on every bind, so a recycled row always reports the language it
        // currently shows.
        holder.itemView.tag = item
        holder.title.text = item.name
        holder.content.text = item.translationName
    }

    override fun onClick(v: View?) {
        // The hard cast relies on onBindViewHolder having set the tag. A null view or a tag of
        // another type throws instead of being ignored.
        val info = v?.tag as NativeLanguage2
        block.invoke(info)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val title: TextView = itemView.findViewById(R.id.title)
        val content: TextView = itemView.findViewById(R.id.content)
    }
}
