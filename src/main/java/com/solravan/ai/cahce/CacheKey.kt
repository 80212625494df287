/*
 * Holds the string keys under which CacheManager stores values in KVCache, plus the login type
 * codes stored under KEY_LOGIN_TYPE. Changing a key string makes values saved under the old string
 * unreachable.
 */
package com.solravan.ai.cahce

object CacheKey {
    const val KEY_INTRO_STEP = "intro_step"
    const val KEY_ACCOUNT = "key_account"
    const val KEY_NATIVE_LANGUAGE = "key_native_language"
    const val KEY_NATIVE_LANGUAGE2 = "native_language2"
    const val KEY_LEARN_LANGUAGE = "learn_language"
    const val KEY_SELECTED_ROLES = "key_selected_roles"
    const val KEY_CHAT_SETTING_AUDIO_SPEED = "key_chat_setting_audio_speed"
    const val KEY_CHAT_SETTING_AUTO_BLUR = "key_chat_setting_auto_blur"
    const val KEY_CHAT_SETTING_AUTO_PLAY = "key_chat_setting_auto_play"
    const val KEY_CHAT_SETTING_AUTO_SPEECH_ASSESS = "key_chat_setting_auto_speech_assess"
    const val KEY_ENGLISH_LEVEL = "key_english_level"
    const val KEY_LEARN_LEVEL = "learn_level"
    const val KEY_TOKEN = "key_token"
    const val KEY_NICKNAME = "nickname"
    const val KEY_VOTE = "vote"
    /**
     * Values stored under KEY_LOGIN_TYPE; CacheManager treats a missing value as
     * TYPE_LOGIN_NORMAL.
     */
    const val TYPE_LOGIN_NORMAL = 1
    const val TYPE_LOGIN_GOOGLE = 2
    const val KEY_LOGIN_TYPE = "login_type"

    /**
     * Flag and timestamp read together by CacheManager.canShowInternalTest.
     */
    const val KEY_NEED_SHOW_INTERNAL_TEST = "need_show_internal_test"
    const val KEY_LAST_SHOW_INTERNAL_TEST_TS = "last_show_internal_test_ts"
}
