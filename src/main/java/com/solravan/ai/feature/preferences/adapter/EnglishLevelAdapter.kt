/*
 * Binds a list of EnglishLevel items to rows showing an icon, a level and a description. A tap on
 * a row passes that row's item to the onItemClick callback.
 */
package com.solravan.ai.feature.preferences.adapter

import android.content.Context
import com.common.foundation.widget.BaseRecyclerAdapter
import com.common.foundation.widget.VH
import com.solravan.ai.data.bean.EnglishLevel
import com.solravan.ai.databinding.ItemSelectEnglishLevelBinding
import java.util.ArrayList

class EnglishLevelAdapter(
    mContext: Context,
    mData: ArrayList<EnglishLevel>,
    var onItemClick: (data: EnglishLevel) -> Unit
) : BaseRecyclerAdapter<EnglishLevel, ItemSelectEnglishLevelBinding>(
    mContext,
    mData
) {
    override fun bindData(
        holder: VH,
        binding: ItemSelectEnglishLevelBinding,
        data: EnglishLevel,
        position: Int
    ) {
        binding.apply {
            binding.ivIcon.setImageResource(data.resId)
            binding.tvLevel.setText(data.level)
            binding.tvLevelDesc.setText(data.desc)
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows. onItemClick is read when the tap happens, so assigning a new callback also
            // affects rows already bound.
            binding.clContainer.setOnClickListener {
                onItemClick.invoke(data)
            }
        }
    }
}
