/*
 * Builds one-shot frame animations for a voice-play icon in three variants: blue facing right,
 * white facing right, and white facing left. Each method clears any view animation on the
 * ImageView, builds four frames of DEFAULT_DURATION each, and sets the result as the image
 * drawable. None of these methods calls start(), so the animation only runs if a caller starts it.
 */
package com.solravan.ai.feature.animation

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import com.solravan.ai.R

object FrameAnimationHelper {
    /**
     * Frame duration in milliseconds, so four frames make one pass of 800 ms.
     */
    const val DEFAULT_DURATION = 200

    fun setVoiceAnimBlueRight(iv: ImageView) {
        // clearAnimation stops only a view Animation, not an AnimationDrawable; the old drawable
        // is simply replaced by setImageDrawable.
        iv.clearAnimation()
        val res = iv.resources
        val frameAnimation = AnimationDrawable()

        // 0.2 s
        frameAnimation.addFrame(res.getDrawable(R.drawable.ic_play_2_blue_right), DEFAULT_DURATION)
        frameAnimation.addFrame(res.getDrawable(R.drawable.ic_play_0), DEFAULT_DURATION)
        frameAnimation.addFrame(res.getDrawable(R.drawable.ic_play_1_blue_right), DEFAULT_DURATION)
        frameAnimation.addFrame(res.getDrawable(R.drawable.ic_play_2_blue_right), DEFAULT_DURATION)

        // A one-shot animation plays once and holds its last frame instead of looping.
        frameAnimation.isOneShot = true;
        iv.setImageDrawable(frameAnimation)
    }

    /**
     * Same frame order and timing as the blue variant, using the white right-facing images.
     */
    fun setVoiceAnimWhiteRight(iv: ImageView) {
        iv.clearAnimation()
        val res = iv.getResources()
        val frameAnimation = AnimationDrawable()
        // 0.2 s
        frameAnimation.addFrame(res.getDrawable(R.drawable.ic_play_2_white_right), DEFAULT_DURATION)
        frameAnimation.addFrame(res.getDrawable(R.drawable.ic_play_0), DEFAULT_DURATION)
        frameAnimation.addFrame(res.getDrawable(R.drawable.ic_play_1_white_right), DEFAULT_DURATION)
        frameAnimation.addFrame(res.getDrawable(R.drawable.ic_play_2_white_right), DEFAULT_DURATION)
        frameAnimation.isOneShot = true;
        iv.setImageDrawable(frameAnimation)
    }

    /**
     * Same frame order and timing as the other two variants, using the white left-facing images.
     */
    fun setVoiceAnimWhiteLeft(iv: ImageView) {
        iv.clearAnimation()
        val res = iv.getResources()
        val frameAnimation = AnimationDrawable()
        // 0.2 s
        frameAnimation.addFrame(res.getDrawable(R.drawable.ic_play_2_white_left), DEFAULT_DURATION)
        frameAnimation.addFrame(res.getDrawable(R.drawable.ic_play_0), DEFAULT_DURATION)
        frameAnimation.addFrame(res.getDrawable(R.drawable.ic_play_1_white_left), DEFAULT_DURATION)
        frameAnimation.addFrame(res.getDrawable(R.drawable.ic_play_2_white_left), DEFAULT_DURATION)
        frameAnimation.isOneShot = true;
        iv.setImageDrawable(frameAnimation)
    }
}
