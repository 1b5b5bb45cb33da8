package com.cytedor.iroad.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedor.iroad.R;

import java.util.ArrayList;

/**
 * The search history; each entry is "regionCode+keyword" (SearchActivity.saveHistroy).
 */
public class Search_Adapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> mData;

    public Search_Adapter(Context context, ArrayList<String> mData) {
        this.context = context;
        this.mData = mData;
    }

    /** The keyword of an entry. */
    public String getNumber(int position) {
        String entry = mData.get(position);
        return entry.substring(entry.indexOf('+') + 1);
    }

    /** The region code the entry was searched in. */
    public String getProviceName(int position) {
        String entry = mData.get(position);
        return entry.indexOf('+') < 0 ? "000000" : entry.substring(0, entry.indexOf('+'));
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
        ((TextView) convertView).setText(getNumber(position));
        return convertView;
    }
}
