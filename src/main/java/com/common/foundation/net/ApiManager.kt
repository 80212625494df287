/*
 * Builds a Retrofit ApiService on an OkHttp client with 30-second read, write and connect
 * timeouts, a logging interceptor, HeaderInterceptor, Gson conversion and RxJava2 call adapters.
 * Nothing is cached: each call to getInstance, instance, getApiDefaultService or apiDefaultService
 * creates a new ApiManager, or a new client and Retrofit instance.
 */
package com.common.foundation.net

import com.project.AppConstant
import com.solravan.ai.BuildConfig
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiManager @Inject constructor() {
    private fun provideLog(): HttpLoggingInterceptor {
        val log = HttpLoggingInterceptor()
        // Bodies carry passwords and tokens, so only a debug build logs them.
        log.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        return log
    }

    private fun provideRetrofit(logInterceptor: HttpLoggingInterceptor): Retrofit {
        val client = OkHttpClient.Builder()
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
            .addInterceptor(logInterceptor)
            .addInterceptor(HeaderInterceptor())
            .build()

        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(BASE_URL)
            .build()
    }

    private fun createApiService() =
        provideRetrofit(provideLog()).create(ApiService::class.java)

    fun getApiDefaultService() = createApiService()

    val apiDefaultService: ApiService
        /**
         * JvmName keeps this getter from clashing on the JVM with the getApiDefaultService
         * function, which has the same signature.
         */
        @JvmName("apiDefaultService") get() = getApiDefaultService()

    companion object {
        // Read once, when the companion object is first initialised.
        private val BASE_URL = AppConstant.getApiBaseUrl()
        const val DEFAULT_TIMEOUT: Long = 30000

        fun getInstance() = ApiManager()

        val instance: ApiManager
            // Renamed for the same reason as apiDefaultService, since its default getter name
            // would clash with getInstance.
            @JvmName("instance") get() = getInstance()
        fun getBaseUrl() = BASE_URL
    }


}
