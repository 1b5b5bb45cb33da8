// Stand-in for the yanzhenjie SwipeRecyclerView 1.0.x SwipeMenuItem (the served 1.1.4 has another API):
// keeps the text, colours and size of one menu button; SwipeMenuAdapter builds a TextView from it.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenuItem {
    private final Context context;
    private int backgroundResId;
    private String text;
    private int textColor = Color.BLACK;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackgroundDrawable(int resId) {
        backgroundResId = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    TextView createView() {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        if (backgroundResId != 0) {
            view.setBackgroundResource(backgroundResId);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(params);
        return view;
    }
}
