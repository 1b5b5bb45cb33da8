/*
 * List adapter that shows strings as 16sp text rows for Statistic_List_Activity, with a section
 * header above some rows. The context must be a Statistic_List_Activity, because the constructor
 * casts it and the headers read its year field. At rows 0, 5, 8, 11, 13 and 30 the header layout
 * is made visible, and its title is the year followed by a fixed section name. Other rows keep the
 * header's visibility as set in the layout.
 */
package com.cytedor.iroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.statistic.Statistic_List_Activity;

import java.util.List;

public class spAdepter extends BaseAdapter {
    List<String> mData;
    Context context;
    Statistic_List_Activity act;

    public spAdepter(List<String> mData, Context context) {
        this.mData = mData;
        this.context = context;
        // The cast throws ClassCastException for any other kind of context.
        act = (Statistic_List_Activity) context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, so a header made visible for one position never
        // carries over to another row.
        View v = LayoutInflater.from(context).inflate(R.layout.item_simple, null);
        MyViewHolder myViewHolder = new MyViewHolder(v);
        myViewHolder.textView.setText(mData.get(i));
        // setTextSize with one argument uses sp units.
        myViewHolder.textView.setTextSize(16);
        // Example: rows 1 to 4 have no header and sit under the section that starts at row 0,
        // while row 13 opens the ranking section with the year in front.
        switch (i) {
            case 0:
                myViewHolder.ll.setVisibility(View.VISIBLE);
                myViewHolder.tv_title.setText(act.year + "年全国公路统计图");
                break;
            case 5:
                myViewHolder.ll.setVisibility(View.VISIBLE);

                myViewHolder.tv_title.setText(act.year + "年全国公路基本情况");
                break;
            case 8:
                myViewHolder.ll.setVisibility(View.VISIBLE);
                myViewHolder.tv_title.setText(act.year + "年全国桥隧情况统计");
                break;
            case 11:
                myViewHolder.ll.setVisibility(View.VISIBLE);
                myViewHolder.tv_title.setText(act.year + "年全国村镇通达情况");
                break;
            case 13:
                myViewHolder.ll.setVisibility(View.VISIBLE);
                myViewHolder.tv_title.setText(act.year + "年全国公路基本情况排名");
                break;
            case 30:
                myViewHolder.ll.setVisibility(View.VISIBLE);
                myViewHolder.tv_title.setText(act.year + "全国公路发展趋势");
                break;
        }
        return v;

    }

    class MyViewHolder {
        TextView textView;
        TextView tv_title;
        LinearLayout ll;

        public MyViewHolder(View v) {
            textView = (TextView) v.findViewById(R.id.live_online_item);
            ll = (LinearLayout) v.findViewById(R.id.list_folderitem);
            tv_title = (TextView) v.findViewById(R.id.tv_title);
        }
    }
}
