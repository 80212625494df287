/*
 * Activity-state checks, a shared click debounce and the installed version code.
 */
package com.common.foundation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import com.solravan.ai.App;

public class Util {

    private static long lastClickTime;

    public static boolean isValidActivity(Activity ac) {
        // Before JELLY_BEAN_MR1 only isFinishing is checked, because isDestroyed is not available
        // on those versions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                ? ac != null && !(ac.isFinishing() || ac.isDestroyed())
                : ac != null && !(ac.isFinishing());
    }

    /**
     * Returns true when called again within 700 ms of the previous call.
     */
    public static boolean filterClick(){
        long now = SystemClock.elapsedRealtime();
        long interval = now - lastClickTime;
        // lastClickTime is static, so every caller in the process shares one debounce window. Each
        // call resets the window, even a call that gets filtered.
        lastClickTime = now;
        return interval < 700L;
    }

    /**
     * 当前版本
     */
    public static int getPackageVersion() {
        int versionCode = 0;
        Context context = App.Companion.getAppContext();
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // If the package lookup throws, the stack trace is printed and 0 is returned, so
            // callers cannot tell a failed lookup from version 0.
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
