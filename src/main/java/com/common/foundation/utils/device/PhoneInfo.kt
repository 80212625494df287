/*
 * Reads cellular signal strength and the Bluetooth device name from Android system services.
 * getCellularSignalLevel walks the device's cell list and uses getSignalStrength to turn each cell
 * into a dBm value. The value 1 acts as the fallback at every level: unsupported API level,
 * missing service or list, empty list, unknown cell type or exception.
 */
package com.common.foundation.utils.device

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager

object PhoneInfo {

    fun getCellularSignalLevel(context: Context):Int{
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return 1
                val cellInfoList = telephonyManager.allCellInfo ?: return 1
                if (cellInfoList.isNotEmpty()) {
                    var strength = 1
                    // Returns the strength of the first registered cell; if none is registered,
                    // the loop leaves the strength of the last cell in the list.
                    cellInfoList.forEach { cellInfo ->
                        strength = getSignalStrength(cellInfo)
                        if (cellInfo.isRegistered)
                            return strength
                    }
                    return strength
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 1
    }

    private fun getSignalStrength(i:CellInfo):Int{
        try {
            return when(i){
                is CellInfoGsm -> {
                    i.cellSignalStrength.dbm
                }
                is CellInfoCdma -> {
                    i.cellSignalStrength.dbm
                }
                is CellInfoLte -> {
                    i.cellSignalStrength.dbm
                }
                is CellInfoWcdma -> {
                    // The WCDMA dBm value is read only on API 18 and above; older versions get the
                    // fallback 1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        i.cellSignalStrength.dbm
                    }else 1
                }
                else -> 1
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return 1
    }

    fun getBluetoothName(context: Context):String?{
        // Reads the "bluetooth_name" secure setting, which can be null when it is not set.
        return Settings.Secure.getString(context.contentResolver, "bluetooth_name")
    }
}
