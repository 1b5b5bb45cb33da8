/*
 * Feeds one of four lists from an AllBean into a list widget as centred pop_item rows. listType
 * picks the list for the count, the item and the text alike. 0 uses getSjlxdataBean, 2 uses
 * getSjmc, 3 uses getLxdata, and every other value, 1 included, uses getWeather.
 */
package com.cytedor.iroad.adapter.Maintenance;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Emergency.AllBean;

public class EmAdapter extends BaseAdapter {
    private AllBean bean;
    private Context context;
    private final int listType;

    public EmAdapter(Context activity, AllBean groups, int listType) {
        context = activity;
        this.bean = groups;
        this.listType = listType;
    }

    @Override
    public int getCount() {
        // The three chained tests must stay in step with getItem and getView, or a row would read
        // from a different list than the one the count came from.
        return listType == 0 ? bean.getSjlxdataBean().size() :
                listType == 2 ? bean.getSjmc().size() : listType == 3 ? bean.getLxdata().size() : bean.getWeather().size();
    }

    @Override
    public Object getItem(int position) {
        return listType == 0 ? bean.getSjlxdataBean().get(position) :
                listType == 2 ? bean.getSjmc().get(position) : listType == 3 ? bean.getLxdata().get(position) : bean.getWeather().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the layout parameters of the pop_item root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_item, null);
            holder = new ViewHolder();
            // The holder is stored as the row's tag, so a recycled convertView reuses its TextView
            // without another findViewById.
            convertView.setTag(holder);
            holder.groupItem = (TextView) convertView.findViewById(R.id.tv_popup);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.groupItem.setGravity(Gravity.CENTER);
        if (listType == 0) {
            holder.groupItem.setText(bean.getSjlxdataBean().get(position).getSJLXMC());
        } else if (listType == 2) {
            holder.groupItem.setText(bean.getSjmc().get(position).getXMMC());
        } else if (listType == 3) {
            holder.groupItem.setText(bean.getLxdata().get(position).getLXMC());
        } else {
            // Weather entries are cast straight to CharSequence, so that list must hold text
            // values.
            holder.groupItem.setText((CharSequence) bean.getWeather().get(position));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView groupItem;
    }

}
