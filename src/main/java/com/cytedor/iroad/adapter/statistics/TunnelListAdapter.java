/*
 * Fills a ListView table of tunnel statistics, one row per ListViewAdapterEntety3 entry, with
 * name, value, percent and a second value. Row 0 is styled as a header with a blue background and
 * light text. Later rows alternate between two background shades and show a color swatch from the
 * hex strings in array. The swatch index is shifted by one, so data row i uses array entry i-1
 * because the header row has no swatch.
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
import com.cytedor.iroad.bean.ListViewAdapterEntety3;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;

public class TunnelListAdapter extends BaseAdapter {
    private List<ListViewAdapterEntety3> data_3;
    /**
     * Hex color digits without the leading '#'. Entry k belongs to data row k+1.
     */
    private ArrayList<String> array;
    private JSONArray color;
    private Context context;
    public TunnelListAdapter(List<ListViewAdapterEntety3> data_3, Context context, ArrayList<String> array){
        this.data_3=data_3;
        this.context =context;
        this.array = array;
    }
    @Override
    public int getCount() {

            // The count includes the header row, so data_3 element 0 supplies the header labels.
            return data_3.size();

    }

    @Override
    public Object getItem(int i) {
        // Both getItem and getItemId return constants here, so callers cannot look up rows through
        // them.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        //设置布局

            view = LayoutInflater.from(context).inflate(R.layout.listitem5, null);
            // A new row is inflated on every call, so every branch below starts from the layout
            // defaults rather than a previous row's styling. The holder is only a local grouping
            // of views.
            MyViewHolde holde = new MyViewHolde();
            holde.name = (TextView) view.findViewById(R.id.item5_name);
            holde.value = (TextView) view.findViewById(R.id.item5_value);
            holde.percent = (TextView) view.findViewById(R.id.item5_percent);
            holde.value2 = (TextView) view.findViewById(R.id.item5_value2);
            holde.tv_color = (TextView) view.findViewById(R.id.tv_color);
            // Position 0 gets no underline, no gravity changes and no swatch, unlike the data
            // rows.
            if (i == 0) {
                view.setBackgroundColor(Color.parseColor("#4F81FE"));
                holde.name.setTextColor(Color.parseColor("#fafafa"));
                holde.value.setTextColor(Color.parseColor("#fafafa"));
                holde.percent.setTextColor(Color.parseColor("#fafafa"));
                holde.value2.setTextColor(Color.parseColor("#fafafa"));
            }
            else if(i%2==0) {
                view.setBackgroundColor(Color.parseColor("#D0D7E7"));
                holde.name.getPaint().setFlags(holde.name.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
                holde.name.setTextColor(Color.parseColor("#4F81FA"));
                holde.name.setGravity(Gravity.CENTER); //居中
                holde.value.setGravity(Gravity.LEFT | Gravity.CENTER);
                holde.percent.setGravity(Gravity.CENTER);
                holde.value2.setGravity(Gravity.CENTER);
                holde.tv_color.setVisibility(View.VISIBLE);
                // With a null array, the swatch is still made visible but keeps its layout
                // background.
                if (array != null) {
                    holde.tv_color.setBackgroundColor(Color.parseColor("#" + array.get(i - 1)));

                }
            }
            else{
                view.setBackgroundColor(Color.parseColor("#E9EEF4"));
                holde.name.getPaint().setFlags(holde.name.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
                holde.name.setTextColor(Color.parseColor("#4F81FA"));
                holde.name.setGravity(Gravity.CENTER); //居中
                holde.value.setGravity(Gravity.LEFT | Gravity.CENTER);
                holde.percent.setGravity(Gravity.CENTER);
                holde.value2.setGravity(Gravity.CENTER);
                holde.tv_color.setVisibility(View.VISIBLE);
                if (array != null) {
                    holde.tv_color.setBackgroundColor(Color.parseColor("#" + array.get(i - 1)));

                }
            }
            holde.name.setText(data_3.get(i).getName());
            holde.value.setText(data_3.get(i).getValue());
            holde.percent.setText(data_3.get(i).getPercent());
            holde.value2.setText(data_3.get(i).getValue2());



        return view;
    }
    class MyViewHolde{
        TextView name, value, percent,tv_color,value2;

    }
}
