package com.cytedor.iroad.adapter.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedor.iroad.R;

import java.util.List;

/**
 * One text row per entry ("所属路线 :  G104 …") for the bridge and tunnel report tabs.
 */
public class ListAdapter_BridgeBaseList extends BaseAdapter {
    private Context context;
    private List<String> mData;

    public ListAdapter_BridgeBaseList(Context context, List<String> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_text, parent, false);
        }
        ((TextView) convertView).setText(mData.get(position));
        return convertView;
    }
}
