/*
 * Holds the string action names for level, learning language, native language 2 and tutor change
 * events.
 */
package com.solravan.ai.feature.login

class LoginConst {
    companion object {
        const val ACTION_LEARN_LEVEL_CHANGE = "learn_level_change"
        const val ACTION_LEARN_LANGUAGE_CHANGE = "learn_language_change"
        const val ACTION_NATIVE_LANGUAGE2_CHANGE = "native_language2_change"
        const val ACTION_TUTOR_CHANGE = "tutor_change"
    }
}
