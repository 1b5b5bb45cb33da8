package com.cytedor.iroad.adapter.statistics.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one row layout: subclasses fill a row from its model in convert.
 */
public abstract class AbsCommonAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final int mLayoutId;
    private final List<T> mDatas = new ArrayList<T>();

    public AbsCommonAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public abstract void convert(AbsViewHolder helper, T item, int pos);

    /**
     * isMore appends the rows (a further page); otherwise they replace the shown ones.
     */
    public void addData(List<T> datas, boolean isMore) {
        if (!isMore) {
            mDatas.clear();
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearData(boolean notify) {
        mDatas.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new AbsViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AbsViewHolder) convertView.getTag();
        }
        convert(holder, mDatas.get(position), position);
        return convertView;
    }
}
