/*
 * Reads the screen width in pixels from the display metrics of the given context's resources.
 */
package com.cytedor.iroad.share;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {
    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;

    }
}
