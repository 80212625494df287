/*
 * Persists user, settings and onboarding state in KVCache under keys from CacheKey. Objects are
 * stored as Gson JSON strings and read back with an empty-string default that maps to null, while
 * flags, numbers and plain strings are stored directly. The setters for native language 2, learn
 * language, roles and learn level also send a local broadcast so listeners can react to the
 * change. The property block at the end exposes the same values as Kotlin properties routed
 * through these functions.
 */
package com.solravan.ai.cahce

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.common.foundation.cache.KVCache
import com.common.foundation.utils.gson.GsonUtil
import com.solravan.ai.App
import com.solravan.ai.data.bean.EnglishLevel
import com.solravan.ai.data.bean.LearnLanguage
import com.solravan.ai.data.bean.NativeLanguage
import com.solravan.ai.data.bean.NativeLanguage2
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.User
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.LoginConst

object CacheManager {
    const val TAG = "CacheManager"

    fun canShowInternalTest(): Boolean {
        // Defaults to true, so a fresh install keeps showing the prompt until
        // setNoNeedShowInternalTest stores false.
        var need = KVCache.getBoolean(CacheKey.KEY_NEED_SHOW_INTERNAL_TEST, true)
        if (!need) return false

        // With no stored time the -1 default makes the elapsed time exceed a day, so the first
        // check passes. Shown at t and checked at t + 86,400,001 ms, it passes again; at exactly t
        // + 86,400,000 it does not.
        var lastShowTs = KVCache.getLong(CacheKey.KEY_LAST_SHOW_INTERNAL_TEST_TS, -1)
        // 超过一天
        return System.currentTimeMillis() - lastShowTs > 24 * 60 * 60 * 1000
    }

    fun setNoNeedShowInternalTest() {
        KVCache.setBoolean(CacheKey.KEY_NEED_SHOW_INTERNAL_TEST, false)
    }

    fun setLastShowInternalTestTs(ts: Long) {
        KVCache.setLong(CacheKey.KEY_LAST_SHOW_INTERNAL_TEST_TS, ts)
    }

    fun cacheNativeLanguage(nativeLanguage: NativeLanguage) {
        KVCache.setString(CacheKey.KEY_NATIVE_LANGUAGE, GsonUtil.toJson(nativeLanguage))
    }

    fun getNativeLanguage(): NativeLanguage? {
        val jsonStr = KVCache.getString(CacheKey.KEY_NATIVE_LANGUAGE, "")
        // A missing key and a stored empty string both return null before Gson sees any input.
        if (jsonStr.isNullOrEmpty()) {
            return null
        }
        return GsonUtil.fromJson(jsonStr, NativeLanguage::class.java)
    }

    fun cacheNativeLanguage2(nativeLanguage2: NativeLanguage2) {
        // LocalBroadcastManager only queues delivery on the main looper, so when this runs on the
        // main thread, receivers run after the write below has finished.
        LocalBroadcastManager.getInstance(App.appContext).sendBroadcast(Intent(LoginConst.ACTION_NATIVE_LANGUAGE2_CHANGE))
        KVCache.setString(CacheKey.KEY_NATIVE_LANGUAGE2, GsonUtil.toJson(nativeLanguage2))
    }

    fun getNativeLanguage2(): NativeLanguage2? {
        val jsonStr = KVCache.getString(CacheKey.KEY_NATIVE_LANGUAGE2, "")
        if (jsonStr.isNullOrEmpty()) {
            return null
        }
        return GsonUtil.fromJson(jsonStr, NativeLanguage2::class.java)

    }


    fun cacheLearnLanguage(learnLanguage: LearnLanguage) {
        LocalBroadcastManager.getInstance(App.appContext).sendBroadcast(Intent(LoginConst.ACTION_LEARN_LANGUAGE_CHANGE))
        KVCache.setString(CacheKey.KEY_LEARN_LANGUAGE, GsonUtil.toJson(learnLanguage))
    }

    fun learnEnglish(): Boolean {
        val learnLanguage = getLearnLanguage()
        // Exact, case-sensitive match on the stored name; no saved language gives false.
        return learnLanguage?.name == "English"
    }

    fun getLearnLanguage(): LearnLanguage? {
        val jsonStr = KVCache.getString(CacheKey.KEY_LEARN_LANGUAGE, "")
        if (jsonStr.isNullOrEmpty()) {
            return null
        }
        return GsonUtil.fromJson(jsonStr, LearnLanguage::class.java)
    }

    fun cacheEnglishLevel(englishLevel: EnglishLevel) {
        KVCache.setString(CacheKey.KEY_ENGLISH_LEVEL, GsonUtil.toJson(englishLevel))
    }


    fun getEnglishLevel(): EnglishLevel? {
        val jsonStr = KVCache.getString(CacheKey.KEY_ENGLISH_LEVEL, "")
        if (jsonStr.isNullOrEmpty()) {
            return null
        }
        return GsonUtil.fromJson(jsonStr, EnglishLevel::class.java)
    }

    fun cacheSelectedRoles(roles: Roles) {
        Log.d(TAG, "cacheSelectedRoles: $roles")
        LocalBroadcastManager.getInstance(App.appContext).sendBroadcast(Intent(LoginConst.ACTION_TUTOR_CHANGE))
        KVCache.setString(CacheKey.KEY_SELECTED_ROLES, GsonUtil.toJson(roles))
    }

    fun getSelectedRoles(): Roles? {
        val jsonStr = KVCache.getString(CacheKey.KEY_SELECTED_ROLES, "")
        if (jsonStr.isNullOrEmpty()) {
            return null
        }
        return GsonUtil.fromJson(jsonStr, Roles::class.java)
    }

    fun setAudioSpeed(speed: String) {
        KVCache.setString(CacheKey.KEY_CHAT_SETTING_AUDIO_SPEED, speed)
    }


    fun getAudioSpeed(): String {
        // Returns "default" until a speed is saved.
        return KVCache.getString(CacheKey.KEY_CHAT_SETTING_AUDIO_SPEED, "default")
    }


    fun isAutoBlur(): Boolean {
        return KVCache.getBoolean(CacheKey.KEY_CHAT_SETTING_AUTO_BLUR, false)
    }

    fun setAutoBlur(isBlur: Boolean) {
        KVCache.setBoolean(CacheKey.KEY_CHAT_SETTING_AUTO_BLUR, isBlur)
    }

    fun isAutoPlay(): Boolean {
        // Auto play defaults to on, while blur and speech assessment default to off.
        return KVCache.getBoolean(CacheKey.KEY_CHAT_SETTING_AUTO_PLAY, true)
    }

    fun setAutoPlay(isPlay: Boolean) {
        KVCache.setBoolean(CacheKey.KEY_CHAT_SETTING_AUTO_PLAY, isPlay)
    }


    fun isAutoSpeechAssessment(): Boolean {
        return KVCache.getBoolean(CacheKey.KEY_CHAT_SETTING_AUTO_SPEECH_ASSESS, false)
    }

    fun setAutoSpeechAssessment(isPlay: Boolean) {
        KVCache.setBoolean(CacheKey.KEY_CHAT_SETTING_AUTO_SPEECH_ASSESS, isPlay)
    }

    fun setToken(token: String) {
        KVCache.setString(CacheKey.KEY_TOKEN, token)
    }

    fun removeToken() {
        // After removal, getToken returns "" again.
        KVCache.removeValueForKey(CacheKey.KEY_TOKEN)
    }

    fun getToken(): String {
        return KVCache.getString(CacheKey.KEY_TOKEN, "")
    }

    fun setLearnLevel(level: Int) {
        LocalBroadcastManager.getInstance(App.appContext).sendBroadcast(Intent(LoginConst.ACTION_LEARN_LEVEL_CHANGE))
        KVCache.setInt(CacheKey.KEY_LEARN_LEVEL, level)
    }

    fun getLearnLevel(): Int {
        // The read value is one below the stored one: stored 3 reads as 2, and a never-set level
        // reads as -1 - 1 = -2. Callers that write back a value they read must add the 1
        // themselves.
        return KVCache.getInt(CacheKey.KEY_LEARN_LEVEL, -1) - 1
    }

    fun setVote(voteId: Int, optionId: Int) {
        Log.d(TAG, "setVote: $optionId $voteId")
        // The key is the token key with the vote id appended, so voteId 7 uses "key_token7".
        // getVote reads the same key and returns -1 when no option is saved.
        KVCache.setInt(CacheKey.KEY_TOKEN + voteId, optionId)
    }

    fun getVote(voteId: Int): Int {
        return KVCache.getInt(CacheKey.KEY_TOKEN + voteId, -1)
    }

    fun setNickName(nickName: String) {
        KVCache.setString(CacheKey.KEY_NICKNAME, nickName)
    }

    fun getNickName(): String? {
        // A null default, so a never-set nickname reads as null rather than "".
        return KVCache.getString(CacheKey.KEY_NICKNAME, null)
    }

    fun setUser(user: User?) {
        // A null user is ignored and leaves any saved account in place, so this cannot clear the
        // account.
        if (user == null) {
            return
        }
        // Any serialization failure is swallowed, keeping the previously stored JSON.
        try {
            val jsonStr: String = GsonUtil.toJson(user)
            KVCache.setString(CacheKey.KEY_ACCOUNT, jsonStr)
        } catch (_: Throwable) {
        }
    }

    fun getUser(): User? {
        val jsonStr: String = KVCache.getString(CacheKey.KEY_ACCOUNT, "")
        if (jsonStr.isEmpty()) {
            return null
        }
        return GsonUtil.fromJson(jsonStr, User::class.java)
    }


    fun setIntroStep(introProcess: IntroProcess) {
        // Stores the enum name. Reading it back goes through IntroProcess.from, which also
        // receives "" when no step was ever saved.
        KVCache.setString(CacheKey.KEY_INTRO_STEP, introProcess.name)
    }

    fun getIntroStep(): IntroProcess? {
        return IntroProcess.from(KVCache.getString(CacheKey.KEY_INTRO_STEP, ""))
    }

    fun isNormalLogin(): Boolean {
        // A missing login type counts as a normal login.
        return KVCache.getInt(CacheKey.KEY_LOGIN_TYPE, CacheKey.TYPE_LOGIN_NORMAL) == CacheKey.TYPE_LOGIN_NORMAL
    }

    fun setLoginType(loginType: Int) {
        KVCache.setInt(CacheKey.KEY_LOGIN_TYPE, loginType)
    }

    // The property forms that callers use. Each goes through the functions above, so every value
    // keeps its one key; the JVM names keep them apart from those functions.
    var token: String
        /**
         * Both accessors delegate to getToken and setToken, so the empty-string default applies.
         */
        @JvmName("token") get() = getToken()
        @JvmName("token") set(value) = setToken(value)

    var user: User?
        @JvmName("user") get() = getUser()
        /**
         * Assigning null changes nothing, because setUser returns early.
         */
        @JvmName("user") set(value) = setUser(value)

    var loginType: Int
        /**
         * Reads the key directly with the same default that isNormalLogin uses.
         */
        @JvmName("loginType") get() = KVCache.getInt(CacheKey.KEY_LOGIN_TYPE, CacheKey.TYPE_LOGIN_NORMAL)
        @JvmName("loginType") set(value) = setLoginType(value)

    var nickName: String?
        @JvmName("nickName") get() = getNickName()
        /**
         * Null is saved as "", so after clearing, the getter returns "" instead of null.
         */
        @JvmName("nickName") set(value) = setNickName(value.orEmpty())

    val selectedRoles: Roles?
        @JvmName("selectedRoles") get() = getSelectedRoles()

    val learnLanguage: LearnLanguage?
        @JvmName("learnLanguage") get() = getLearnLanguage()

    val nativeLanguage2: NativeLanguage2?
        @JvmName("nativeLanguage2") get() = getNativeLanguage2()

    val nativeLanguage: NativeLanguage?
        @JvmName("nativeLanguage") get() = getNativeLanguage()

    val englishLevel: EnglishLevel?
        @JvmName("englishLevel") get() = getEnglishLevel()

    val learnLevel: Int
        /**
         * Carries the minus-one offset of getLearnLevel.
         */
        @JvmName("learnLevel") get() = getLearnLevel()

    val introStep: IntroProcess?
        @JvmName("introStep") get() = getIntroStep()

    val audioSpeed: String
        @JvmName("audioSpeed") get() = getAudioSpeed()

    val isAutoPlay: Boolean
        @JvmName("autoPlay") get() = isAutoPlay()

    val isAutoSpeechAssessment: Boolean
        @JvmName("autoSpeechAssessment") get() = isAutoSpeechAssessment()
}
