/*
 * Positions PopupWindows on screen: showInCenter centers one over a given view, and showInBottom
 * places one near the bottom of an activity's content. Both measure the popup's content with
 * unspecified limits to learn its natural size and use getStatusBarHeight in the offset. Each then
 * shows the window, sets focus and touch flags and calls update() so the flags reach the window
 * that is already showing. getContentView supplies the anchor for showInBottom, and
 * getBottomStatusHeight supplies the extra offset it adds on Android 7 and later.
 */
package com.cytedor.iroad.utils.pupwindou;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.andview.refreshview.utils.Utils;

public class popupUtils {

    /**
     *
     * showInCenter:(显示popuwidow到屏幕中间位置)
     *
     * @param context
     * @param mainView
     * @param popupWindow
     */
    public static void showInCenter(Context context, View mainView, PopupWindow popupWindow) {
        // 获取父视图的高宽
        int width = mainView.getWidth();
        // mainView must already be laid out; before layout its width and height are 0, so x and y
        // are computed from zero and the popup lands off center.
        int height = mainView.getHeight();

        int x = 0, y = 0;

        int StatusBarHeight = getStatusBarHeight(context);
        // 获取自身的长宽高
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int viewHeight = popupWindow.getContentView().getMeasuredHeight();
        int viewWidth = popupWindow.getContentView().getMeasuredWidth();

        // 计算外部偏移量
        x = (width - viewWidth) / 2;
        // Example: a 1080×1920 parent, a 600×400 popup and a 72 px status bar give x = 240 and y =
        // 760 + 72 = 832.
        y = (height - viewHeight) / 2 + StatusBarHeight;

        // 这行代码是将该弹出框适应软件盘弹出，相当于在AndroidManfest文件中设置
        // 该Activity的属性android:windowSoftInputMode="adjustResize"
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 显示在父视图的什么位置，依据Gravity
        popupWindow.showAtLocation(mainView, Gravity.NO_GRAVITY, x, y);

        // These flags are set after showing, so they only reach the visible window through the
        // update() call at the end.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // setAttachedInDecor exists only from API 22, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            popupWindow.setAttachedInDecor(false);
        }

        popupWindow.update();

    }

    /**
     *
     * showInBottom:(显示popuwidow到当前视图底部)
     *
     * @param context
     * @param activity
     * @param popupWindow
     * @param marginBottom
     *            距离底部的距离
     */
    public static void showInBottom(Context context, Activity activity, PopupWindow popupWindow, int marginBottom) {

        // 获取当前Activity的内容视图
        View view = getContentView(activity);

        int StatusBarHeight = getStatusBarHeight(context);

        // Height of the root view not covered by the content view; y is pulled up by this amount.
        int BottomStatusBarHeight = view.getRootView().getHeight() - view.getHeight() ;
        // 获取自身的长宽高
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Example: marginBottom 0, a 500 px popup, a 72 px status bar and 144 px uncovered give y
        // = 0 − 500 + 72 − 144 = −572, so showAsDropDown lifts the popup above the anchor's bottom
        // edge.
        int viewHeight = popupWindow.getContentView().getMeasuredHeight();

        // 计算外部偏移量
        int y = marginBottom - viewHeight +StatusBarHeight-BottomStatusBarHeight;

        // 取系统主版本号
        String release = String.valueOf(android.os.Build.VERSION.RELEASE);//如4.4.4;7.1.1
        // Only the part before the first dot is parsed, so "7.1.1" gives 7.0 and "10" gives 10.0.
        // A release string whose first part is not a number makes Double.valueOf throw.
        String substring = release.split("\\.")[0];
        Double twoCode = Double.valueOf(substring);
        if (twoCode >= 7.0) {
            // On 7 and later the popup hangs from the content view with offset y, increased by
            // getBottomStatusHeight when that height is non-zero.
            if (getBottomStatusHeight(context) == 0) {
                popupWindow.showAsDropDown(view, 0, y);
            } else {
                popupWindow.showAsDropDown(view, 0, getBottomStatusHeight(context) + y);
            }
            Log.i("走的这里", "是这里");
        } else {
            // Below 7 the popup is pinned to the window bottom with no offset; y and the bottom
            // height are only logged.
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            Log.i("高度是多少y", y + "      yyyyyy");
            Log.i("高度是多少y", getBottomStatusHeight(context) + "      虚拟按键");
            Log.i("高度是多少", getBottomStatusHeight(context) + y + "      有");
            Log.i("走的这里", "是这里11");
        }
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Unlike showInCenter, this popup stays non-focusable and ignores outside touches;
        // update() then applies these flags and the background to the showing window.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.update();

    }

    public static View getContentView(Activity activity) {
        // Returns the first child of the window's android.R.id.content frame, the root of the
        // layout set as content; getChildAt gives null when no content has been set.
        return ((FrameLayout) ((ViewGroup) activity.getWindow().getDecorView()).findViewById(android.R.id.content))
                .getChildAt(0);
    }

    /**
     * 获得状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusHeight = 0;
        // getIdentifier returns 0 when the platform has no "status_bar_height" dimension, so the
        // height then stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }

    /**
     * 获得虚拟按键的高度
     */
    public static int getBottomStatusHeight(Context context) {
        // The difference between the two heights reported by the library's Utils.getDpi and
        // Utils.getScreenHeight; showInBottom treats 0 as no extra bottom offset.
        int totalHeight = Utils.getDpi(context);
        int contentHeight = Utils.getScreenHeight(context);
        return totalHeight - contentHeight;
    }

}
