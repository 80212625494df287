/*
 * Defines the two preference page ids as a source-retained IntDef, so lint can check annotated
 * fields and parameters.
 */
package com.solravan.ai.feature.preferences

import androidx.annotation.IntDef

@IntDef(
    PreferencesItemId.NATIVE_LANGUAGE,
    PreferencesItemId.ENGLISH_LEVEL
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
internal annotation class PreferencesItemId {
    companion object {
        /**
         * Only these two values are valid for PreferencesItemId.
         */
        const val NATIVE_LANGUAGE: Int = 1
        const val ENGLISH_LEVEL: Int = 2
    }
}
