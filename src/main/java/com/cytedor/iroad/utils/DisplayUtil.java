package com.cytedor.iroad.utils;

import android.content.Context;

/**
 * dp to pixels.
 */
public class DisplayUtil {

    public static int dip2px(Context context, int dipValue) {
        return DensityUtils.dp2px(context, dipValue);
    }
}
