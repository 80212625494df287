/*
 * Static converters between dp, sp and pixels, using the display metrics of the application
 * context.
 */
package com.common.foundation.utils;

import com.solravan.ai.App;

/**
 * 转换工具类
 */
public class UIHelper {
    public static int dp2px(int dp){
        float density = App.Companion.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; density 2.75 and 10 dp give
        // 27.5 + 0.5, which becomes 28.
        return(int) (density * dp + 0.5);
    }

    public static float dp2pxF(int dp){
        float density = App.Companion.getAppContext().getResources().getDisplayMetrics().density;
        return density * dp;
    }

    public static int px2dp(float px) {
        float scale = App.Companion.getAppContext().getResources().getDisplayMetrics().density;
        // A zero density would make the division meaningless, so 0 is returned instead.
        if (scale == 0)
            return 0;
        return (int) (px / scale + 0.5);
    }

    public static int sp2px(float spValue) {
        final float fontScale = App.Companion.getAppContext().getResources().
                getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font-size setting, so sp values grow with it, unlike
        // dp.
        return (int) (fontScale * spValue + 0.5);
    }

    public static float sp2pxF(int sp){
        float scale = App.Companion.getAppContext().getResources().getDisplayMetrics().scaledDensity;
        return scale * sp;
    }
}
