/*
 * Loads bundled three-dot loading GIFs from assets into image views with shared Glide options, and
 * clears them again.
 */
package com.common.foundation.utils.glide

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Glide相关拓展辅助类
 */
object GlideUtils {
    const val threeDotLoadingGifUrl = "file:///android_asset/gif/loading.gif"
    const val threeDotLoadingBlueGifUrl = "file:///android_asset/gif/loading_blue.gif"

    /**
     * Built once on first use: memory caching is skipped, DiskCacheStrategy.DATA keeps the source
     * on disk, and fitCenter scales the GIF.
     */
    val gifRequestOptions by lazy<RequestOptions> {
        RequestOptions()
            .fitCenter()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
    }

    /**
     * 设置Loading图片
     */
    fun setLoadingGif(iv: ImageView) {
        Glide.with(iv)
            .asGif()
            .load(threeDotLoadingGifUrl)
            .apply(gifRequestOptions)
            .into(iv)
    }

    /**
     * 设置蓝色Loading图片
     */
    fun setLoadingBlueGif(iv: ImageView) {
        Glide.with(iv)
            .asGif()
            .load(threeDotLoadingBlueGifUrl)
            .apply(gifRequestOptions)
            .into(iv)
    }

    /**
     * 清理指定GIF占位图
     */
    fun clearLoadGif(iv: ImageView) {
        // Cancels any pending load for the view and releases its resources.
        Glide.with(iv).clear(iv)
    }
}
