package com.cytedor.iroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedor.iroad.R;

import java.util.List;

/**
 * One text row per string, for the pick-one popups.
 */
public class PopuAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public PopuAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popu, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_item_popu);
        tv.setText(text(list.get(position)));
        return convertView;
    }

    /** What a row shows of its entry. */
    protected String text(String item) {
        return item;
    }
}
