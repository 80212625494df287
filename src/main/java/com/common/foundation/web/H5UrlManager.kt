/*
 * Holds the web addresses the app opens. The privacy, service and order pages are built by
 * appending a path to a base URL, while the share links and the contact address are fixed strings.
 */
package com.common.foundation.web

import com.project.AppConstant

object H5UrlManager {
    /**
     * Read once, when the object is first used, so the derived URLs keep the value it returned
     * then.
     */
    private val BASE_H5_URL = AppConstant.getH5BaseUrl()
    // 隐私政策
    val PRIVACY_URL = BASE_H5_URL + "protocol/privacy.html"
    // 用户协议
    val SERVICE_URL = BASE_H5_URL + "protocol/service.html"
    // 订单
    val ORDER_CENTER = BASE_H5_URL + "order.html"
    // telegram
    val TELEGRAM_SHARE_URL = "https://telegram.example/invite"
    // twitter
    val TWITTER_SHARE_URL = "https://twitter.example/app"
    // facebook
    val FACEBOOK_SHARE_URL = "https://facebook.example/app"
    // bilibili
    val BILIBILI_SHARE_URL = "https://bilibili.example/space"
    // 邮箱
    val EMAIL = "contact@mail.example"
}
