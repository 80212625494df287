/*
 * Lists the intro steps in order, each with a numeric value and the progress-bar percentage shown
 * for it, and maps a value to the fragment class that renders that step. The two from functions
 * look up a step by value or by enum name with a linear scan and return null when nothing matches.
 */
package com.solravan.ai.feature.login

import com.solravan.ai.feature.login.fragment.IntroFinishFragment
import com.solravan.ai.feature.login.fragment.IntroNameFragment
import com.solravan.ai.feature.login.fragment.LearnAspectFragment
import com.solravan.ai.feature.login.fragment.LearnChannelFragment
import com.solravan.ai.feature.login.fragment.LearnLanguageFragment
import com.solravan.ai.feature.login.fragment.LearnLevelFragment
import com.solravan.ai.feature.login.fragment.LearnPurposeFragment
import com.solravan.ai.feature.login.fragment.NativeLanguage2Fragment
import com.solravan.ai.feature.login.fragment.TutorFragment

enum class IntroProcess(val value: Int, val progress: Int) {
    LEARN_LANGUAGE(0, 10),
    TUTOR(1, 22),
    NICK_NAME(2, 34),
    NATIVE_LANGUAGE(3, 46),
    LEARN_LEVEL(4, 58),
    LEARN_PURPOSE(5, 70),
    /**
     * Progress rises by 12 per step through LEARN_PURPOSE (70), then by 10 per step to reach 100
     * at INTRO_FINISH.
     */
    LEARN_ASPECT(6, 80),
    LEARN_CHANNEL(7, 90),
    INTRO_FINISH(8, 100);

    companion object {

        /**
         * A value outside 0..8, such as 9 or -1, falls back to IntroFinishFragment, so this never
         * returns null.
         */
        fun getFragmentClazz(value: Int): Class<*> = when {
            value == LEARN_LANGUAGE.value -> LearnLanguageFragment::class.java
            value == TUTOR.value -> TutorFragment::class.java
            value == NICK_NAME.value -> IntroNameFragment::class.java
            value == NATIVE_LANGUAGE.value -> NativeLanguage2Fragment::class.java
            value == LEARN_LEVEL.value -> LearnLevelFragment::class.java
            value == LEARN_PURPOSE.value -> LearnPurposeFragment::class.java
            value == LEARN_ASPECT.value -> LearnAspectFragment::class.java
            value == LEARN_CHANNEL.value -> LearnChannelFragment::class.java
            value == INTRO_FINISH.value -> IntroFinishFragment::class.java
            else -> IntroFinishFragment::class.java
        }

        fun from(value: Int): IntroProcess? {
            for (process in values()) {
                if (process.value == value) {
                    return process
                }
            }
            return null
        }

        fun from(name: String): IntroProcess? {
            for (process in values()) {
                if (process.name == name) {
                    return process
                }
            }
            return null
        }
    }
}
