package com.solravan.ai.data.bean

/**
 * Every field has a default, so User() builds an empty user with id 0.
 */
data class User(
    //type
    var type: String? = "",
    //id
    var id: Long = 0,
    //email
    var email: String = "",
    //nativeLanguage
    var nativeLanguage: String? = ""
)
