package com.cytedor.iroad.utils;

import android.content.Context;

/**
 * Screen sizes and dp to pixels.
 */
public class ScreenUtil {

    public static int dip2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Status bar height in pixels (0 when the system doesn't say).
     */
    public static int getStatusbar(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
