package com.cytedor.iroad.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * A sheet at the bottom of the screen: a title, then one row of entries for each menu inflated
 * into it (side by side when the orientation is 0, else one under the other). Tapping an entry
 * hands its Item to the row's listener.
 */
public class BottomDialog {
    private final Context context;
    private final Dialog dialog;
    private final LinearLayout content;
    private final TextView titleView;
    private int orientation = LinearLayout.HORIZONTAL;

    public BottomDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 30, 0, 30);
        titleView.setVisibility(View.GONE);
        content.addView(titleView);
        dialog.setContentView(content);
    }

    public BottomDialog title(int title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    /** 0 横排 (LinearLayout.HORIZONTAL), 1 竖排; applies to the menus inflated after it. */
    public BottomDialog orientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public BottomDialog inflateMenu(int menu, final OnItemClickListener listener) {
        PopupMenu popupMenu = new PopupMenu(context, content);
        popupMenu.inflate(menu);
        Menu items = popupMenu.getMenu();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(orientation);
        for (int i = 0; i < items.size(); i++) {
            MenuItem menuItem = items.getItem(i);
            final Item item = new Item(menuItem.getItemId(), String.valueOf(menuItem.getTitle()), menuItem.getIcon());
            TextView entry = new TextView(context);
            entry.setId(item.getId());
            entry.setText(item.getTitle());
            entry.setGravity(Gravity.CENTER);
            entry.setPadding(30, 20, 30, 20);
            entry.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.click(item);
                }
            });
            row.addView(entry);
        }
        if (orientation == LinearLayout.HORIZONTAL) {
            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.addView(row);
            content.addView(scroll);
        } else {
            content.addView(row);
        }
        return this;
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(Utils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void close() {
        dialog.dismiss();
    }
}
