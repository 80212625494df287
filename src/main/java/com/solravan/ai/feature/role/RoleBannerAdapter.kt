/*
 * Banner adapter for role cards. Each page shows an avatar, name, nationality and play icon, plus
 * an inner ViewPager2 with two pages, voice styles and personalities, tracked by a
 * TabPageIndicator. A full bind goes through BannerAdapter to onBindView and then bindData. A
 * partial bind carrying the PLAY payload, such as the one SelfHandler posts, only replays the
 * bound role's style audio. Picking a style plays it and calls onSelectStyle, and picking a
 * personality calls onSelectPersonality with its name.
 */
package com.solravan.ai.feature.role

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.data.bean.EmotionListWrapper
import com.solravan.ai.data.bean.PersonalityListWrapper
import com.solravan.ai.data.bean.PersonalityWrapper
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.VoiceStyle
import com.solravan.ai.feature.animation.FrameAnimationHelper
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.login.StyleEmotionItemBinder
import com.solravan.ai.feature.login.StylePersonalityItemBinder
import com.solravan.ai.widget.TabPageIndicator
import com.solravan.ai.widget.TabPagerViewPagerObserver
import com.youth.banner.adapter.BannerAdapter

class RoleBannerAdapter(
    mDatas: ArrayList<Roles>,
    var mContext: Context,
    val onSelectStyle: (voiceStyle: VoiceStyle) -> Unit,
    val onSelectPersonality: (personality: String) -> Unit,
) : BannerAdapter<Roles, RoleBannerAdapter.ItemRoleVH>(mDatas) {

    companion object {
        const val TAG = "RoleBannerAdapter"
        /**
         * Payload that turns a notifyItemChanged into an audio replay instead of a rebind.
         */
        const val PLAY = "PLAY"
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ItemRoleVH {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_role_banner, parent, false)
        return ItemRoleVH(itemView)
    }

    /**
     * An empty payload list means a full bind, delegated to BannerAdapter. Otherwise each PLAY
     * entry plays the role's style, and any other payload is ignored, so nothing is redrawn for
     * it.
     */
    override fun onBindViewHolder(holder: ItemRoleVH, position: Int, payloads: MutableList<Any>) {
        Log.d(TAG, "onBindViewHolder: $position $payloads")
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                if (payload == PLAY) {
                    Log.d(TAG, "onBindViewHolder: ${holder.role.style}")
                    // If style is null, a PLAY payload does nothing.
                    holder.role.style?.let { holder.playAudio(it) }
                }
            }
        }
    }

    /**
     * BannerAdapter passes a nullable holder, and a null one is skipped.
     */
    override fun onBindView(holder: ItemRoleVH?, data: Roles, position: Int, size: Int) {
        holder?.bindData(data)
    }

    /**
     * The list is replaced in place and every page is redrawn. If datas is the same object as
     * mDatas, clear() empties it first and the banner ends up empty.
     */
    fun refreshData(datas: ArrayList<Roles>) {
        mDatas.clear()
        mDatas.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * position must lie in 0 until mDatas.size, otherwise this throws IndexOutOfBoundsException.
     */
    fun getRoleByPos(position: Int): Roles {
        return mDatas[position]
    }

    inner class ItemRoleVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivAvatar: ImageView = itemView.findViewById(R.id.avatar)
        private val tvName: TextView = itemView.findViewById(R.id.tvName)
        private val tvNationality: TextView = itemView.findViewById(R.id.tvNationality)

        private val indicator: TabPageIndicator = itemView.findViewById(R.id.indicator)
        private val viewPager2: ViewPager2 = itemView.findViewById(R.id.view_pager2)

        val ivPlay: ImageView = itemView.findViewById(R.id.ivPlay)

        /**
         * This is set only by bindData, and the PLAY path reads it, so a holder must be fully
         * bound before a PLAY payload arrives.
         */
        lateinit var role: Roles

        private val mAdapter by lazy {
            RoleStyleAdapter(
                mContext,
                arrayListOf()
            ) { position, voiceStyle ->
                playAudio(voiceStyle)
                onSelectStyle.invoke(voiceStyle)
            }
        }

        /**
         * ivPlay follows playback only when its drawable is an AnimationDrawable. On start, stop()
         * then start() restarts the animation from its first frame as a loop. On stop or pause, it
         * switches to one-shot and starts, so it runs through once and halts.
         */
        fun playAudio(voiceStyle: VoiceStyle) {
            Log.d(TAG, "onBindViewHolder playAudio: $voiceStyle")
            AudioPlayManager.playAudio(voiceStyle.url, object : AudioPlayManager.PlayListener {
                override fun onPlayStart() {
                    val drawable = ivPlay.drawable
                    if (drawable is AnimationDrawable) {
                        drawable.isOneShot = false
                        drawable.stop()
                        drawable.start()
                    }
                }

                override fun onPlayStop() {
                    val drawable = ivPlay.drawable
                    if (drawable is AnimationDrawable) {
                        drawable.isOneShot = true
                        drawable.start()
                    }
                }

                override fun onPlayPause() {
                    onPlayStop()
                }
            })
        }

        fun bindData(role: Roles) {
            this.role = role
            tvName.text = role.username
            tvNationality.text = role.nationality
            Glide.with(ivAvatar).load(role.headUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop())).into(ivAvatar)
            Log.d(
                TAG,
                "arraylist test: ${arrayListOf<String>().hashCode()} ${arrayListOf<String>().hashCode()}"
            )

            // ivPlay is reset through FrameAnimationHelper on every bind, before any playback
            // animates it.
            FrameAnimationHelper.setVoiceAnimWhiteRight(ivPlay)

            // A new MultiTypeAdapter is built on each bind, so a recycled holder keeps no pages or
            // callbacks from the previous role.
            val typeAdapter = MultiTypeAdapter()
            typeAdapter.register(
                EmotionListWrapper::class.java,
                StyleEmotionItemBinder { voiceStyle ->
                    playAudio(voiceStyle)
                    onSelectStyle.invoke(voiceStyle)
                })
            typeAdapter.register(
                PersonalityListWrapper::class.java,
                StylePersonalityItemBinder {
                    onSelectPersonality.invoke(it.name)
                })
            viewPager2.setAdapter(typeAdapter)

            // Only the first personality is marked selected. For example, [a, b, c] gives flags
            // true, false, false, and an empty list gives an empty page.
            val personalityWrapper = arrayListOf<PersonalityWrapper>()
            role.personality.forEachIndexed { index, s ->
                personalityWrapper.add(PersonalityWrapper(s, index == 0))
            }
            // The order fixes the indicator tabs: page 0 holds styles and page 1 holds
            // personalities.
            typeAdapter.items = (
                listOf(
                    EmotionListWrapper(list = role.styleList),
                    PersonalityListWrapper(list = personalityWrapper)
                )
            )
            typeAdapter.notifyDataSetChanged()
            // The observer overrides nothing, and the indicator starts on page 0.
            indicator.setViewPager(viewPager2, object : TabPagerViewPagerObserver {
            }, 0)
        }
    }
}
