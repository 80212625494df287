/*
 * Binds each SceneItem into an ItemTopicDetailBinding row: Glide loads its icon, the formatted and
 * native titles fill the two text views, and taps on the card container go to the onItemClick
 * callback. The same mData list is handed to BaseRecyclerAdapter.
 */
package com.solravan.ai.feature.home.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.common.foundation.widget.BaseRecyclerAdapter
import com.common.foundation.widget.VH
import com.solravan.ai.data.bean.SceneItem
import com.solravan.ai.databinding.ItemTopicDetailBinding
import java.util.ArrayList

class SceneTopicAdapter(
    mContext: Context,
    var mData: ArrayList<SceneItem>,
    var onItemClick: (SceneItem) -> Unit
) : BaseRecyclerAdapter<SceneItem, ItemTopicDetailBinding>(mContext, mData) {


    override fun bindData(
        holder: VH,
        binding: ItemTopicDetailBinding,
        data: SceneItem,
        position: Int
    ) {
        binding.apply {
            Glide.with(ivTopic).load(data.icon).into(ivTopic)
            tvTopicName.text = data.getFormatTitle()
            tvNativeTopicName.text = data.nativeTitle
            // The listener captures this row's data, so a tap reports the item bound at that time.
            cvContainer.setOnClickListener {
               onItemClick.invoke(data)
            }
        }
    }
}
