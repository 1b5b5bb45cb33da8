package com.cytedor.iroad.adapter.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.OrganChildBean;

import java.util.List;

/**
 * The path of units chosen so far in OrganActivity, from the root. The last unit below the root
 * carries a delete mark that steps the path back one level.
 */
public class OrganFatherAdapter extends BaseAdapter {
    private final List<OrganChildBean> data;
    private final Context context;
    private IvDelClickListener listener;

    public OrganFatherAdapter(List<OrganChildBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setListener(IvDelClickListener listener) {
        this.listener = listener;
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
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_organ_father, parent, false);
        }
        ((TextView) view.findViewById(R.id.tv_organ_name)).setText(data.get(position).getGYDWMC());
        ImageView del = (ImageView) view.findViewById(R.id.iv_organ_del);
        del.setVisibility(position > 0 && position == data.size() - 1 ? View.VISIBLE : View.GONE);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.delClickListener(position);
                }
            }
        });
        return view;
    }

    public interface IvDelClickListener {
        void delClickListener(int position);
    }
}
