package com.common.foundation.utils.device

/**
 * One reading of the battery, as BatteryInfo.currBatteryInfo takes it.
 */
data class CurrBatteryInfo(
    val maxBattery: Int,
    val level: Int,
    val scale: Int,
    val batteryTemperature: Int,
    val voltage: Int,
    val chargingStatus: Int,
    val health: Int,
    val chargePlug: Int,
    val cycle: Int,
    val isCharging: Boolean,
)
