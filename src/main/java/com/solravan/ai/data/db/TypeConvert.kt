package com.solravan.ai.data.db

import androidx.room.TypeConverter
import com.solravan.ai.data.bean.GrammarCheckRet

/**
 * Stores GrammarCheckRet as the Int of its value; an unknown Int reads back as NOT_CHECK.
 */
class TypeConvert {
    @TypeConverter
    fun grammarCheckRetToInt(grammarCheckRet: GrammarCheckRet): Int = grammarCheckRet.value

    @TypeConverter
    fun intToGrammarCheckRet(value: Int): GrammarCheckRet = GrammarCheckRet.from(value)
}
