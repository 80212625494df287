package com.project

/**
 * Base URLs, both ending in "/" so relative paths append directly. The system property (or environment
 * variable) solravan.api.base / SOLRAVAN_API_BASE and solravan.h5.base / SOLRAVAN_H5_BASE overrides them,
 * e.g. to point the app at the stand-in backend in stubs/server.
 */
object AppConstant {
    @JvmStatic
    fun getH5BaseUrl(): String {
        return System.getProperty("solravan.h5.base") ?: System.getenv("SOLRAVAN_H5_BASE") ?: "https://h5.service-b.example/"
    }

    /**
     * 注意，该url 结尾必须带"/"
     */
    @JvmStatic
    fun getApiBaseUrl(): String {
        return System.getProperty("solravan.api.base") ?: System.getenv("SOLRAVAN_API_BASE") ?: "https://api.service-a.example/"
    }
}
