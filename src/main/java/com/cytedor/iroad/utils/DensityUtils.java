package com.cytedor.iroad.utils;

import android.content.Context;

/**
 * dp to pixels and the screen width.
 */
public class DensityUtils {

    public static int dp2px(Context context, int dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getSecreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
