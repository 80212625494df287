/*
 * Reports details of the wlan0 interface and the current Wi-Fi signal strength.
 * getNetworkDetailInfo enumerates every network interface and keeps the first whose name or
 * display name is wlan0, ignoring case. From that interface it fills a ConnectNetworkInfo with a
 * display name, IPv4 and IPv6 addresses and a MAC string. When there is no match, it returns an
 * empty ConnectNetworkInfo instead of null.
 */
package com.common.foundation.utils.device

import android.content.Context
import android.net.wifi.WifiManager
import android.util.Log

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections

object NetworkInfo {
    @Throws(SocketException::class)
    fun getNetworkDetailInfo(): ConnectNetworkInfo {
        //遍例所有的网络接口
        val interfaces: MutableIterable<NetworkInterface> =
            Collections.list(NetworkInterface.getNetworkInterfaces())
        val connectNetworkInfo = interfaces.asSequence()
            //获取名字为wlan0的
            .filter { ni ->
                "wlan0".equals(ni.name, ignoreCase = true) ||
                        "wlan0".equals(ni.displayName, ignoreCase = true)
            }
            .map map@{ ni ->
                val connect = ConnectNetworkInfo()

                // Falls back to the system name when the display name is null or empty.
                connect.name = if (ni.displayName.isNullOrEmpty()) ni.name else ni.displayName

                // 从 NetworkInterface 获取 IP 地址
                val iter: Iterator<InetAddress> = ni.inetAddresses.iterator()
                // Each address of a family overwrites the previous one, so the last IPv4 and the
                // last IPv6 address listed are kept.
                while (iter.hasNext()) {
                    val address: InetAddress = iter.next()
                    val hostAddress = address.hostAddress ?: ""
                    when (address) {
                        is Inet4Address -> {
                            connect.ipv4 = hostAddress
                        }

                        is Inet6Address -> {
                            connect.ipv6 = hostAddress
                        }
                    }
                }

                // 从 NetworkInterface 获取 MAC 地址
                val macBytes =
                    ni.hardwareAddress ?: byteArrayOf()
                val sb = StringBuilder()
                for (b in macBytes) {
                    // The formatter treats a Byte as unsigned for %X, so bytes 0x0A, 0xFF give
                    // "0A:FF:" before the trailing colon is removed.
                    sb.append(String.format("%02X:", b))
                }

                if (sb.isNotEmpty()) {
                    sb.deleteCharAt(sb.length - 1)
                }
                connect.mac = sb.toString()
                connect
            }.firstOrNull()

        // Logs at error level on every call, including when no wlan0 interface exists.
        Log.e("NetworkInfo", "getNetworkDetailInfo = $connectNetworkInfo")
        return connectNetworkInfo ?: ConnectNetworkInfo()
    }

    fun getWifiSignalLevel(context: Context):Int{
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // RSSI is reported in dBm, so this is a negative value for a live connection.
        return wifiManager.connectionInfo.rssi
    }
}
