package com.solravan.ai.data.bean

import androidx.annotation.DrawableRes

data class NativeLanguage(val id: Int, @DrawableRes val resId: Int, val title: String)
