/*
 * Lists one vote's options; @Keep stops code shrinking from removing or renaming it.
 */
package com.solravan.ai.data.bean

import androidx.annotation.Keep

@Keep
data class Vote(val optionList: List<Option>)
