package com.common.foundation.utils.device

/**
 * Name, addresses and MAC of a network interface, as NetworkInfo fills them in.
 */
data class ConnectNetworkInfo(
    var name: String? = null,
    var ipv4: String? = null,
    var ipv6: String? = null,
    var mac: String? = null,
)
