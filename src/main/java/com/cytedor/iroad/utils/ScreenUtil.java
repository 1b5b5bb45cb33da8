package com.cytedor.iroad.utils;

import android.content.Context;

import com.cytedor.iroad.utils.pupwindou.popupUtils;

/**
 * Screen sizes and dp to pixels.
 */
public class ScreenUtil {

    public static int dip2px(Context context, int dpValue) {
        return DensityUtils.dp2px(context, dpValue);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Status bar height in pixels (0 when the system doesn't say).
     */
    public static int getStatusbar(Context context) {
        return popupUtils.getStatusBarHeight(context);
    }
}
