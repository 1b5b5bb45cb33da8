package com.cytedor.iroad.utils;

import android.content.Context;

/**
 * dp to pixels.
 */
public class DisplayUtil {

    public static int dip2px(Context context, int dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
