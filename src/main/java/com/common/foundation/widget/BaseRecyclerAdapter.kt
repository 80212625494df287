package com.common.foundation.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.common.foundation.viewbind.inflateBinding

/**
 * ViewHolder of a BaseRecyclerAdapter row; it holds the row's binding.
 */
class VH(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * A list adapter whose rows are the binding class that the subclass names as VB; the subclass
 * only fills a row in [bindData].
 */
abstract class BaseRecyclerAdapter<T, VB : ViewBinding>(
    protected val context: Context,
    list: ArrayList<T>
) : RecyclerView.Adapter<VH>() {

    /**
     * The list given to the constructor, so the caller and the adapter see the same items.
     */
    val dataList: ArrayList<T> = list

    abstract fun bindData(holder: VH, binding: VB, data: T, position: Int)

    /**
     * Replaces the items with [list] and redraws every row.
     */
    fun refreshData(list: List<T>) {
        val items = ArrayList(list)
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(inflateBinding<VB>(javaClass, LayoutInflater.from(context), parent))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        bindData(holder, holder.binding as VB, dataList[position], position)
    }

    override fun getItemCount(): Int = dataList.size
}
