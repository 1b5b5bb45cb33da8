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
 * The details of the picture shown in LiveOnlineActivity, one line each (当前位置, 当前桩号, …).
 */
public class LiveOnlineDetailsAdapter extends BaseAdapter {
    protected List<String> mData;
    private Context context;

    public LiveOnlineDetailsAdapter(List<String> mData, Context context) {
        this.mData = mData;
        this.context = context;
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
        ((TextView) convertView).setText(text(position));
        return convertView;
    }

    /** What the row of an entry shows. */
    protected String text(int position) {
        return mData.get(position);
    }
}
