package com.solravan.ai.data.bean

import androidx.annotation.DrawableRes

data class EnglishLevel(val id: Int, @DrawableRes val resId: Int, val level: String, val desc: String)
