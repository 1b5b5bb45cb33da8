/*
 * Adapter that turns a list of colour strings into fixed-size swatches. Each swatch is a fifth of
 * the screen width and 50dp tall, and holds a 30-pixel-high coloured bar. getView builds a fresh
 * pair of nested LinearLayouts on every call and paints the bar with the colour at its position.
 * The list is kept by reference, so the padding done in notifyDataSetChanged also changes the
 * caller's list.
 */
package com.cytedor.iroad.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytedor.iroad.utils.DensityUtils;

import java.util.List;

public class Mic_ColorAdapter extends BaseAdapter {
    List<String> indexData;
    Context context;

    public Mic_ColorAdapter(List<String> indexData, Context context) {
        this.indexData = indexData;
        this.context = context;
    }

    /**
     * Two "#fafafa" entries are added at each end, then observers are told. Every call pads
     * again: 3 colours become 7, then 11.
     */
    @Override
    public void notifyDataSetChanged() {
        indexData.add(0, "#fafafa");
        indexData.add(0, "#fafafa");
        indexData.add(indexData.size(), "#fafafa");
        indexData.add(indexData.size(), "#fafafa");
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return indexData.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the colour string.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View v;
        v = new LinearLayout(context);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        v.setLayoutParams(layoutParams);
        LinearLayout linearLayout = new LinearLayout(context);
        // Example: on a 1080-pixel-wide screen each swatch is 216 pixels wide, so five fit across.
        int width = DensityUtils.getSecreenWidth(context) / 5;
        ViewGroup.LayoutParams lp2 = new ViewGroup.LayoutParams(width, DensityUtils.dp2px(context, 50));
        linearLayout.setLayoutParams(lp2);
        linearLayout.setGravity(Gravity.CENTER);
        // The padding is in pixels, so the bar is 40 pixels narrower than the swatch.
        linearLayout.setPadding(20, 0, 20, 0);
        ImageView i = new ImageView(context);
        // The height of 30 is in pixels, not dp, so the bar's size changes with screen density.
        ViewGroup.LayoutParams ims = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30);
        i.setLayoutParams(ims);
        linearLayout.addView(i);
        ((LinearLayout) v).addView(linearLayout);
        // The outer view's tag holds the bar ImageView.
        v.setTag(i);

        // With one entry or none, the bar gets no colour. Otherwise each entry must be a string
        // Color.parseColor accepts, such as "#fafafa", or it throws IllegalArgumentException.
        if (indexData.size() > 1) {
            i.setBackgroundColor(Color.parseColor(indexData.get(position)));
        }
        return v;

    }

    class Viewholder {
        ImageView ivBox;

        public Viewholder(View v) {
        }
    }
}
