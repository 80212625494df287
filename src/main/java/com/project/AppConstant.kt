package com.project

/**
 * Fixed base URLs, both ending in "/" so relative paths append directly.
 */
object AppConstant {
    @JvmStatic
    fun getH5BaseUrl(): String {
        return "https://h5.service-b.example/"
    }

    /**
     * 注意，该url 结尾必须带"/"
     */
    @JvmStatic
    fun getApiBaseUrl(): String {
        return "https://api.service-a.example/"
    }
}
