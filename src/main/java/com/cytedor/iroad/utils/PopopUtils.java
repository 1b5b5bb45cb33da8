package com.cytedor.iroad.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.PopuAdapter;

import java.util.ArrayList;

/**
 * Pick-one-of-a-list popups: the item picked is written into the given TextView.
 */
public class PopopUtils {

    /**
     * The list under the anchor row with the title on top. type 0 drops it down under the anchor,
     * any other type shows it in the middle of the screen.
     */
    public static void showBusPopu(Activity activity, String title, final ArrayList<String> list,
                                   final TextView textView, LinearLayout anchor, int type) {
        View view = activity.getLayoutInflater().inflate(R.layout.pop, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_popuptext);
        tvTitle.setText(title);
        final PopupWindow popupWindow = listPopup(activity, view, list, textView,
                type == 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
        if (type == 0) {
            showAsDropDown(popupWindow, anchor, 0, 0);
        } else {
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * The list dropped down under the anchor, without a title.
     */
    public static void showPopu(Activity activity, LinearLayout anchor, final TextView textView,
                                final ArrayList<String> list, String title) {
        View view = activity.getLayoutInflater().inflate(R.layout.pop, null);
        view.findViewById(R.id.tv_popuptext).setVisibility(View.GONE);
        PopupWindow popupWindow = listPopup(activity, view, list, textView, anchor.getWidth());
        showAsDropDown(popupWindow, anchor, 0, 0);
    }

    private static PopupWindow listPopup(Activity activity, View view, final ArrayList<String> list,
                                         final TextView textView, int width) {
        ListView listView = (ListView) view.findViewById(R.id.lv_listview);
        listView.setAdapter(new PopuAdapter(activity, list));
        if (width <= 0) {
            // anchor not laid out yet
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        final PopupWindow popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                textView.setText(list.get(position));
                popupWindow.dismiss();
            }
        });
        return popupWindow;
    }

    /**
     * showAsDropDown that also works from Android 7, where a popup of full height covers the
     * anchor: the popup gets the height left below the anchor.
     */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            if (height > 0) {
                popupWindow.setHeight(height);
            }
        }
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }
}
