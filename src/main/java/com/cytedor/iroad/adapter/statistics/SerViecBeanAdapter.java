/*
 * Fills a three-column service statistics table with one row per ServiceTextBean, showing a name,
 * a numeric count and a percent. Row 0 is a header with its own background and light text: its
 * middle column is a fixed label, while its first and third columns come from data element 0.
 * Later rows alternate two backgrounds by even or odd position. Data rows with a non-zero count
 * get an underlined, recoloured name, which sets them apart from rows with a count of 0.
 */
package com.cytedor.iroad.adapter.statistics;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.statistic.ServiceTextBean;

import java.util.ArrayList;

public class SerViecBeanAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<ServiceTextBean> data;

    public SerViecBeanAdapter(ArrayList<ServiceTextBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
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
        // A new holder and row view are built on every call; the incoming recycled view is
        // overwritten, so no row is reused.
        MyViewHolde holde = new MyViewHolde();
        view = LayoutInflater.from(context).inflate(R.layout.listitemservice, null);
        holde.name = (TextView) view.findViewById(R.id.item_tv_service_1);
        holde.number = (TextView) view.findViewById(R.id.item_tv_service_2);
        holde.percent = (TextView) view.findViewById(R.id.item_tv_service_3);

        if (i == 0) {
            view.setBackgroundColor(Color.parseColor("#4F81FE"));
            holde.name.setTextColor(Color.parseColor("#fafafa"));
            holde.number.setTextColor(Color.parseColor("#fafafa"));
            holde.percent.setTextColor(Color.parseColor("#fafafa"));
            holde.name.setText(data.get(i).getName());
            holde.number.setText("数量(个)");
            holde.percent.setText(data.get(i).getPercent());


        } else if (i % 2 == 0) {
            view.setBackgroundColor(Color.parseColor("#D0D7E7"));
            // Gravity flags are combined with +, which matches | because they share no bits: LEFT
            // 3 + CENTER_VERTICAL 16 = 19 = 3 | 16, and RIGHT 5 + 16 = 21.
            holde.name.setGravity(Gravity.LEFT+ Gravity.CENTER_VERTICAL);
            holde.number.setGravity(Gravity.RIGHT+ Gravity.CENTER_VERTICAL);
            holde.percent.setGravity(Gravity.RIGHT+ Gravity.CENTER_VERTICAL);
            holde.name.setText(data.get(i).getName());
            // Appending "" turns the numeric count into a String; a bare int passed to setText
            // would be read as a string resource id.
            holde.number.setText(data.get(i).getValue() + "");
            holde.percent.setText(data.get(i).getPercent());

        } else {
            view.setBackgroundColor(Color.parseColor("#E9EEF4"));
            holde.name.setGravity(Gravity.LEFT+ Gravity.CENTER_VERTICAL);
            holde.number.setGravity(Gravity.RIGHT+ Gravity.CENTER_VERTICAL);
            holde.percent.setGravity(Gravity.RIGHT+ Gravity.CENTER_VERTICAL);
            holde.name.setText(data.get(i).getName());
            holde.number.setText(data.get(i).getValue()+"");
            holde.percent.setText(data.get(i).getPercent());
        }

        // Skips the header. For data rows, a count of 0 keeps the default name style, and any
        // other count ORs the underline flag into the existing paint flags and recolours the name,
        // so a count of 3 is underlined and a count of 0 is not.
        if (i != 0) {
            if (data.get(i).getValue() == 0) {
            } else {
                holde.name.setPaintFlags(holde.name.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);//下划线
                holde.name.setTextColor(Color.parseColor("#4F81FA"));

            }
        }

        return view;
    }

    class MyViewHolde {
        TextView name;
        TextView number;
        TextView percent;
    }
}
