/*
 * Shows a role's voice styles as single-choice items. Each binding reflects the item's isSelected
 * flag, and a click moves the selection to the tapped item and reports it.
 */
package com.solravan.ai.feature.role

import android.content.Context

import com.common.foundation.widget.BaseRecyclerAdapter
import com.common.foundation.widget.VH
import com.solravan.ai.data.bean.VoiceStyle
import com.solravan.ai.databinding.ItemRoleStyleBinding

class RoleStyleAdapter(
    mContext: Context,
    mData: ArrayList<VoiceStyle>,
    val onSelectStyle: (position: Int, voiceStyle: VoiceStyle) -> Unit
) : BaseRecyclerAdapter<VoiceStyle, ItemRoleStyleBinding>(mContext, mData) {
    override fun bindData(
        holder: VH,
        binding: ItemRoleStyleBinding,
        data: VoiceStyle,
        position: Int
    ) {
        with(binding) {
            tvStyle.isSelected = data.isSelected
            tvStyle.text = data.value
            // Every flag is cleared before the callback runs and data is marked afterwards.
            // onSelectStyle therefore sees no item selected, and layoutPosition is read at click
            // time.
            tvStyle.setOnClickListener {
                dataList.forEach { voiceStyle ->
                    voiceStyle.isSelected = false
                }
                onSelectStyle(holder.layoutPosition, data)
                data.isSelected = true
                notifyDataSetChanged()
            }
        }
    }
}
