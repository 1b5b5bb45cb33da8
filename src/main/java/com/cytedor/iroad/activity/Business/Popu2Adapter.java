package com.cytedor.iroad.activity.Business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedor.iroad.R;

import java.util.List;

/**
 * Popup list of "VALUE&TEXT" entries (the patrol natures); each row shows the TEXT after the "&".
 */
public class Popu2Adapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public Popu2Adapter(Context context, List<String> list) {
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
        String item = list.get(position);
        tv.setText(item.substring(item.indexOf("&") + 1));
        return convertView;
    }
}
