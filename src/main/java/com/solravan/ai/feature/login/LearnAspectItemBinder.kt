/*
 * Renders Option items as rows in a MultiType list and passes a tapped row's Option, together with
 * REQUEST_CODE 2, to the block given in the constructor. The binder itself is the click listener
 * for every row. onBindViewHolder stores the bound Option in the view's tag, and onClick reads it
 * back.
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
import com.solravan.ai.data.bean.Option

class LearnAspectItemBinder(val block: (requestCode: Int, item: Option) -> Unit) :
    ItemViewBinder<Option, LearnAspectItemBinder.Holder>(),
    View.OnClickListener {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): Holder {
        val view = inflater.inflate(R.layout.item_learn_aspect_option, parent, false)
        view.setOnClickListener(this)
        return Holder(view)
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: Option,
    ) {
        // The tag is refreshed on every bind, so a recycled row reports its current Option.
        holder.itemView.tag = item
        holder.tv.text = item.title
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val tv: TextView = itemView.findViewById<TextView>(R.id.tv)
    }

    override fun onClick(v: View?) {
        val item = v?.tag as Option
        block.invoke(REQUEST_CODE, item)
    }

    companion object {
        const val TAG = "LearnAspectItemBinder"
        const val REQUEST_CODE = 2
    }
}
