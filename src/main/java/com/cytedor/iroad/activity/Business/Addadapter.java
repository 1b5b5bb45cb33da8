package com.cytedor.iroad.activity.Business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;

import java.util.List;

/**
 * The patrol items recorded on a log (GYDWID the item's value, GYDWMC its text). Each row has a
 * delete mark that reports the row to the listener; setReadOnly turns the list read-only (no marks).
 */
public class Addadapter extends BaseAdapter {
    private Context context;
    // kept by reference: the caller changes it and calls notifyDataSetChanged
    private List<OrganBean> list;
    private MyBarClickChangeMap onItemClick;
    private boolean readOnly;

    public Addadapter(Context context, List<OrganBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClick(MyBarClickChangeMap onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Shown only: the rows lose their delete marks.
     */
    public void setReadOnly() {
        readOnly = true;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_record, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_record_name);
        ImageView delete = (ImageView) convertView.findViewById(R.id.iv_record_delete);
        name.setText(list.get(position).getGYDWMC());
        delete.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }
}
