/*
 * Maps integer result codes to grammar check states.
 */
package com.solravan.ai.data.bean

enum class GrammarCheckRet(val  value: Int) {
    NOT_CHECK(0), OK(1), FAIL(2), ERR_NETWORK(3);

    companion object {
        fun from(inValue: Int): GrammarCheckRet {
            // Codes without a match fall back to NOT_CHECK, so 7 returns NOT_CHECK.
            var ret = NOT_CHECK
            for (candidate in values()) {
              if(candidate.value == inValue) {
                ret = candidate
                break
              }
            }
            return ret
        }
    }
}
