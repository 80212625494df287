/*
 * Reads battery, Wi-Fi and cellular readings from Android system services, the sticky battery
 * broadcast, sysfs files and a hidden framework class, and returns them as plain values or data
 * objects. getBatteryIntent supplies the latest battery broadcast to the level, scale and snapshot
 * readers. currBatteryInfo also calls getBatteryCapacity and getBatteryCycleCount, so a single
 * call gathers every battery field. Failures are never thrown to callers: they turn into -1, 0 or
 * null.
 */
package com.common.foundation.utils.device

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

object BatteryInfo {

    /**
     * Registering a null receiver attaches no listener; the call only returns the last sticky
     * ACTION_BATTERY_CHANGED intent, or null if it is missing or the call throws.
     */
    private fun getBatteryIntent(context: Context): Intent? {
        return try {
            context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 最大电池容量
     */
    fun getMaxBattery(context: Context): Int {
        // Returns -1 both when no battery intent is available and when the scale extra is missing.
        val batteryStatus = getBatteryIntent(context) ?: return -1
        return batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
    }

    /**
     * 电池电量
     */
    fun getLevelBattery(context: Context): Int {
        val batteryStatus = getBatteryIntent(context) ?: return -1
        return batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
    }

    /**
     * 设计容量
     */
    fun getBatteryCapacity(context: Context): Int {
        try {
            // PowerProfile is a hidden framework class, so it is reached through reflection; any
            // lookup, cast or invoke failure falls to the catch and the method returns 0.
            val powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                .getConstructor(Context::class.java)
                .newInstance(context)
            var batteryCapacity = Class
                .forName("com.android.internal.os.PowerProfile")
                .getMethod("getAveragePower", String::class.java)
                .invoke(powerProfile, "battery.capacity") as Double
            // Scales down values reported in a larger unit until they are below 10000, e.g.
            // 40000.0 becomes 4000.0 and is returned as 4000.
            while (batteryCapacity >= 10000) {
                batteryCapacity *= 0.1
            }
            return batteryCapacity.toInt()
        } catch (e: Exception) {
        }
        return 0
    }

    /**
     * 获取电池信息
     */
    fun currBatteryInfo(context: Context): CurrBatteryInfo? {
        val batteryStatus = getBatteryIntent(context) ?: return null

        // This is the design capacity from getBatteryCapacity, not EXTRA_SCALE, so it is 0 when
        // reflection fails.
        val maxBattery = getBatteryCapacity(context)
        val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

        var batteryTemperature: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)

        //如果大于100 则换算
        while (batteryTemperature > 100) {
            // Divides by ten until the value is 100 or less, e.g. 315 becomes 31 (31.5 truncated),
            // while 1000 stops at 100.
            val temperature = batteryTemperature * 0.1f
            batteryTemperature = temperature.toInt()
        }

        val voltage: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)

        //电充状态
        val chargingStatus = batteryStatus.getIntExtra(
            BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN
        )

        //电池的健康状态
        val health = batteryStatus.getIntExtra(
            BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN
        )
        // 0 means unplugged; any other value is a plug type, which is why isCharging is derived
        // from it rather than from chargingStatus.
        val chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)

        //处理一些机型获取不到的问题
        val cycle = getBatteryCycleCount()

        //充电可能包含无线充电
        val isCharging = chargePlug != 0
        return CurrBatteryInfo(
            maxBattery,
            level,
            scale,
            batteryTemperature,
            voltage,
            chargingStatus,
            health,
            chargePlug,
            cycle,
            isCharging
        )
    }

    fun getBatteryCycleCount(): Int {
        // 先读取专用的循环次数节点
        val count = arrayOf(
            "/sys/class/power_supply/battery/battery_cycle",
            "/sys/class/power_supply/bms/cycle_count"
        ).asSequence().map {
            // The sequence is lazy, so the second path is read only if the first yields nothing
            // positive; a read failure maps to -1, which the positive filter rejects just like
            // null.
            try {
                FileUtil.readFileAsString(it).trim().toIntOrNull()
            } catch (e: Exception) {
                -1
            }
        }.firstOrNull { it != null && it > 0 } ?: 0

        // 读取不到时再从 uevent 中解析
        if (count == 0) {
            // This pass reads the same two supply nodes' uevent files with the key
            // POWER_SUPPLY_CYCLE_COUNT and separator "=", and falls back to 0 when neither gives a
            // positive number.
            return arrayOf(
                "/sys/class/power_supply/battery/uevent",
                "/sys/class/power_supply/bms/uevent"
            ).asSequence().map {
                FileUtil.readFileAsString(it, "POWER_SUPPLY_CYCLE_COUNT", "=").trim()
                    .toIntOrNull()
            }.firstOrNull { it != null && it > 0 } ?: 0
        }

        return count
    }

}
