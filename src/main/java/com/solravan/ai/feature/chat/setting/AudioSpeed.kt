/*
 * Source-retained annotation whose companion holds the three speed strings cached as audio speed;
 * the settings screen treats any other string as normal.
 */
package com.solravan.ai.feature.chat.setting

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 语速选择
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class AudioSpeed {
    companion object {
        const val SLOW = "slow"
        const val NORMAL = "default"
        const val FAST = "fast"
    }
}
