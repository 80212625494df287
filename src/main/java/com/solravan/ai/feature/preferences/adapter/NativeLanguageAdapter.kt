/*
 * Binds a list of NativeLanguage items to rows showing an icon and a title. A tap on a row passes
 * that row's item to onItemClick.
 */
package com.solravan.ai.feature.preferences.adapter

import android.content.Context
import com.common.foundation.widget.BaseRecyclerAdapter
import com.common.foundation.widget.VH
import com.solravan.ai.data.bean.NativeLanguage
import com.solravan.ai.databinding.ItemSelectNativeLanguageBinding
import java.util.ArrayList

class NativeLanguageAdapter(
    mContext: Context,
    mData: ArrayList<NativeLanguage>,
    var onItemClick: (data: NativeLanguage) -> Unit
) : BaseRecyclerAdapter<NativeLanguage, ItemSelectNativeLanguageBinding>(
    mContext,
    mData
) {
    override fun bindData(
        holder: VH,
        binding: ItemSelectNativeLanguageBinding,
        data: NativeLanguage,
        position: Int
    ) {
        binding.apply {
            ivIcon.setImageResource(data.resId)
            tvTitle.setText(data.title)
            // The listener is replaced on each bind, so a recycled row reports its current item.
            // The var callback is read at tap time.
            clContainer.setOnClickListener {
                onItemClick.invoke(data)
            }
        }
    }
}
