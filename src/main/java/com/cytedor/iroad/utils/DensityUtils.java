package com.cytedor.iroad.utils;

import android.content.Context;

import com.cytedor.iroad.share.Utils;

/**
 * dp to pixels and the screen width.
 */
public class DensityUtils {

    public static int dp2px(Context context, int dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getSecreenWidth(Context context) {
        return Utils.getScreenWidth(context);
    }
}
