/*
 * Selectable voice style whose equality and hash depend only on key, ignoring isSelected and URLs.
 */
package com.solravan.ai.data.bean

data class VoiceStyle(
    var isSelected: Boolean = false,
    val videoUrl: String? = null,
    val value: String? = null,
    val key: String?,
    val url: String? = null,
) {
    // 重写 equals() 方法以比较对象内容，而不是引用
    override fun equals(other: Any?): Boolean {
        if (other !is VoiceStyle) return false
        return this.key == other.key
    }

    // 重写 hashCode() 方法，确保与 equals() 一致
    override fun hashCode(): Int {
        // Two null keys count as equal, so both hash to 0.
        return key?.hashCode() ?: 0
    }
}
