/*
 * Checks that CacheManager's properties and setter functions use the same KVCache keys. The test
 * writes values in one sequence and reads each back, either from KVCache directly or through the
 * matching property.
 */
package com.solravan.ai.cahce

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.common.foundation.cache.KVCache
import com.solravan.ai.data.bean.User
import com.solravan.ai.feature.login.IntroProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CacheManagerTest {

    @Test
    fun thePropertiesReadAndWriteTheSameKeysAsTheFunctions() {
        CacheManager.token = "token-1"
        assertEquals("token-1", KVCache.getString(CacheKey.KEY_TOKEN, null))
        // After removeToken the token property reads as an empty string, not null.
        CacheManager.removeToken()
        assertEquals("", CacheManager.token)

        CacheManager.nickName = "Ann"
        assertEquals("Ann", KVCache.getString(CacheKey.KEY_NICKNAME, null))

        CacheManager.loginType = CacheKey.TYPE_LOGIN_GOOGLE
        assertFalse(CacheManager.isNormalLogin())

        // The learn level reads back one lower than the value passed: setting 3 gives 2.
        CacheManager.setLearnLevel(3)
        assertEquals(2, CacheManager.learnLevel)

        // No intro step has been set yet, so the property reads null until setIntroStep stores
        // one.
        assertNull(CacheManager.introStep)
        CacheManager.setIntroStep(IntroProcess.NICK_NAME)
        assertEquals(IntroProcess.NICK_NAME, CacheManager.introStep)

        CacheManager.setAutoPlay(false)
        assertFalse(CacheManager.isAutoPlay)

        // A null user leaves the stored one in place.
        CacheManager.user = User(id = 7, email = "ann@mail.example")
        CacheManager.user = null
        assertEquals(7L, CacheManager.user?.id)
    }
}
