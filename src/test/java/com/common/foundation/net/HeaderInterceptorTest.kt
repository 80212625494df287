/*
 * Checks, through a real OkHttp client, that HeaderInterceptor copies CacheManager's token into
 * each request's token header and sends none once the token is removed.
 */
package com.common.foundation.net

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solravan.ai.cahce.CacheManager
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HeaderInterceptorTest {

    /**
     * The request as it leaves HeaderInterceptor; a last interceptor answers it, so nothing goes
     * on the network.
     */
    private fun sentRequest(): Request {
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor { chain ->
                sent = chain.request()
                // A full 200 response with a body lets execute() return normally, and close() then
                // releases that body.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }
            .build()
        client.newCall(Request.Builder().url("http://127.0.0.1/api/user/v1/info").build()).execute().close()
        // execute() runs the interceptors on this thread, so sent is already set when it returns.
        return sent!!
    }

    @Test
    fun theStoredTokenGoesOnEveryRequestAndNoneWhenLoggedOut() {
        CacheManager.token = "token-42"
        assertEquals("token-42", sentRequest().header(HeaderInterceptor.HEADER_TOKEN))

        // After removal the header is absent, not merely empty.
        CacheManager.removeToken()
        assertNull(sentRequest().header(HeaderInterceptor.HEADER_TOKEN))
    }
}
