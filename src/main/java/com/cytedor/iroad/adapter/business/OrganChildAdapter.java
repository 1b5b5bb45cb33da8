package com.cytedor.iroad.adapter.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.OrganChildBean;

import java.util.List;

/**
 * The units below the last unit of the path in OrganActivity, one name per cell.
 */
public class OrganChildAdapter extends BaseAdapter {
    private final List<OrganChildBean> data;
    private final Context context;

    public OrganChildAdapter(List<OrganChildBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_organ_child, parent, false);
        }
        ((TextView) view.findViewById(R.id.tv_organ_name)).setText(data.get(position).getGYDWMC());
        return view;
    }
}
