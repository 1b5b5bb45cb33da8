/*
 * Supplies rows for a statistics table with name, value and percent columns to a ListView. Row 0
 * is styled as a header, and later rows alternate two backgrounds by even or odd position. The tag
 * given to the constructor picks the layout: tags 0 to 3 inflate listitem3 and run the same
 * styling and text binding, while tag 4 inflates listitem4 with an extra value2 column and only
 * sets colours. getCount reads the list size, and getView reads list elements by position,
 * inflating a new row on every call without using convertView.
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

import java.util.List;

public class MyStatisticAdapter extends BaseAdapter {

    private final Context context;
    private final List<ListViewAdapterEntety3> list;
    /**
     * Layout selector fixed at construction: 0 to 3 give three-column listitem3 rows and 4 gives
     * four-column listitem4 rows; the switch in getView has no case for any other value.
     */
    private final int tag;
    /**
     * Holds the row built by the latest handled getView call; it is a field rather than a local,
     * so its value carries over between calls.
     */
    private View view;

    public MyStatisticAdapter(Context context, List<ListViewAdapterEntety3> list,int tag) {
        this.context = context;
        this.list = list;
        this.tag = tag;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView asks getView for no positions in that
        // case.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Cases 0 to 3 contain identical code, so a change to one must be copied to the other
        // three to keep those tables alike.
        switch(tag){
            case 0:
                // Inflated with a null parent, so the layout parameters of the row's root element
                // are not applied; a fresh view is built on every call.
                view = LayoutInflater.from(context).inflate(R.layout.listitem3, null);
                MyViewHolde holde = new MyViewHolde();
                holde.name = (TextView) view.findViewById(R.id.item3_name);
                holde.value = (TextView) view.findViewById(R.id.item3_value);
                holde.percent = (TextView) view.findViewById(R.id.item3_percent);

                // Position 0 is the header: it gets the header background and light text in all
                // three columns.
                if (i == 0) {
                    view.setBackgroundColor(Color.parseColor("#4F81FA"));
                    holde.name.setTextColor(Color.parseColor("#fafafa"));
                    holde.value.setTextColor(Color.parseColor("#fafafa"));
                    holde.percent.setTextColor(Color.parseColor("#fafafa"));
                    // These labels are overwritten below by list element 0's name, value and
                    // percent, so the header shows whatever the first list element holds.
                    holde.name.setText("行政等级");
                    holde.value.setText("里程(km)");
                    holde.percent.setText("比例(%)");
                } else if (i % 2 == 0) {
                    view.setBackgroundColor(Color.parseColor("#D0D7E7"));
                    // Names align left and both numeric columns align right, so figures line up
                    // down the column.
                    holde.name.setGravity(Gravity.LEFT);
                    holde.value.setGravity(Gravity.RIGHT);
                    holde.percent.setGravity(Gravity.RIGHT);
                } else if (i == 2) {
                    holde.name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
                    holde.name.setTextColor(Color.parseColor("#4F81FA"));
                    holde.value.setTextColor(Color.parseColor("#fafafa"));
                    holde.percent.setTextColor(Color.parseColor("#fafafa"));
                    holde.name.setGravity(Gravity.LEFT);
                    holde.value.setGravity(Gravity.RIGHT);
                    holde.percent.setGravity(Gravity.RIGHT);

                } else {
                    view.setBackgroundColor(Color.parseColor("#E9EEF4"));
                    holde.name.setGravity(Gravity.LEFT);
                    holde.value.setGravity(Gravity.RIGHT);
                    holde.percent.setGravity(Gravity.RIGHT);
                }

                // Runs for every position, including the header, copying the three string fields
                // of the list element at the same index.
                holde.name.setText(list.get(i).getName());
                holde.value.setText(list.get(i).getValue());
                holde.percent.setText(list.get(i).getPercent());

                break;
            // Same inflation, styling and binding as case 0.
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.listitem3, null);
                MyViewHolde holde1 = new MyViewHolde();
                holde1.name = (TextView) view.findViewById(R.id.item3_name);
                holde1.value = (TextView) view.findViewById(R.id.item3_value);
                holde1.percent = (TextView) view.findViewById(R.id.item3_percent);

                if (i == 0) {
                    view.setBackgroundColor(Color.parseColor("#4F81FA"));
                    holde1.name.setTextColor(Color.parseColor("#fafafa"));
                    holde1.value.setTextColor(Color.parseColor("#fafafa"));
                    holde1.percent.setTextColor(Color.parseColor("#fafafa"));
                    holde1.name.setText("行政等级");
                    holde1.value.setText("里程(km)");
                    holde1.percent.setText("比例(%)");
                } else if (i % 2 == 0) {
                    view.setBackgroundColor(Color.parseColor("#D0D7E7"));
                    holde1.name.setGravity(Gravity.LEFT);
                    holde1.value.setGravity(Gravity.RIGHT);
                    holde1.percent.setGravity(Gravity.RIGHT);
                } else if (i == 2) {
                    holde1.name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
                    holde1.name.setTextColor(Color.parseColor("#4F81FA"));
                    holde1.value.setTextColor(Color.parseColor("#fafafa"));
                    holde1.percent.setTextColor(Color.parseColor("#fafafa"));
                    holde1.name.setGravity(Gravity.LEFT);
                    holde1.value.setGravity(Gravity.RIGHT);
                    holde1.percent.setGravity(Gravity.RIGHT);
                } else {
                    view.setBackgroundColor(Color.parseColor("#E9EEF4"));
                    holde1.name.setGravity(Gravity.LEFT);
                    holde1.value.setGravity(Gravity.RIGHT);
                    holde1.percent.setGravity(Gravity.RIGHT);
                }

                holde1.name.setText(list.get(i).getName());
                holde1.value.setText(list.get(i).getValue());
                holde1.percent.setText(list.get(i).getPercent());
                break;
            // Same inflation, styling and binding as case 0.
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.listitem3, null);
                MyViewHolde holde2 = new MyViewHolde();
                holde2.name = (TextView) view.findViewById(R.id.item3_name);
                holde2.value = (TextView) view.findViewById(R.id.item3_value);
                holde2.percent = (TextView) view.findViewById(R.id.item3_percent);

                if (i == 0) {
                    view.setBackgroundColor(Color.parseColor("#4F81FA"));
                    holde2.name.setTextColor(Color.parseColor("#fafafa"));
                    holde2.value.setTextColor(Color.parseColor("#fafafa"));
                    holde2.percent.setTextColor(Color.parseColor("#fafafa"));
                    holde2.name.setText("行政等级");
                    holde2.value.setText("里程(km)");
                    holde2.percent.setText("比例(%)");
                } else if (i % 2 == 0) {
                    view.setBackgroundColor(Color.parseColor("#D0D7E7"));
                    holde2.name.setGravity(Gravity.LEFT);
                    holde2.value.setGravity(Gravity.RIGHT);
                    holde2.percent.setGravity(Gravity.RIGHT);
                } else if (i == 2) {
                    holde2.name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
                    holde2.name.setTextColor(Color.parseColor("#4F81FA"));
                    holde2.value.setTextColor(Color.parseColor("#fafafa"));
                    holde2.percent.setTextColor(Color.parseColor("#fafafa"));
                    holde2.name.setGravity(Gravity.LEFT);
                    holde2.value.setGravity(Gravity.RIGHT);
                    holde2.percent.setGravity(Gravity.RIGHT);
                } else {
                    view.setBackgroundColor(Color.parseColor("#E9EEF4"));
                    holde2.name.setGravity(Gravity.LEFT);
                    holde2.value.setGravity(Gravity.RIGHT);
                    holde2.percent.setGravity(Gravity.RIGHT);
                }

                holde2.name.setText(list.get(i).getName());
                holde2.value.setText(list.get(i).getValue());
                holde2.percent.setText(list.get(i).getPercent());
                break;
            // Same inflation, styling and binding as case 0.
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.listitem3, null);
                MyViewHolde holde3 = new MyViewHolde();
                holde3.name = (TextView) view.findViewById(R.id.item3_name);
                holde3.value = (TextView) view.findViewById(R.id.item3_value);
                holde3.percent = (TextView) view.findViewById(R.id.item3_percent);
                if (i == 0) {
                    view.setBackgroundColor(Color.parseColor("#4F81FA"));
                    holde3.name.setTextColor(Color.parseColor("#fafafa"));
                    holde3.value.setTextColor(Color.parseColor("#fafafa"));
                    holde3.percent.setTextColor(Color.parseColor("#fafafa"));
                    holde3.name.setText("行政等级");
                    holde3.value.setText("里程(km)");
                    holde3.percent.setText("比例(%)");
                } else if (i % 2 == 0) {
                    view.setBackgroundColor(Color.parseColor("#D0D7E7"));
                    holde3.name.setGravity(Gravity.LEFT);
                    holde3.value.setGravity(Gravity.RIGHT);
                    holde3.percent.setGravity(Gravity.RIGHT);
                } else if (i == 2) {
                    holde3.name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
                    holde3.name.setTextColor(Color.parseColor("#4F81FA"));
                    holde3.value.setTextColor(Color.parseColor("#fafafa"));
                    holde3.percent.setTextColor(Color.parseColor("#fafafa"));
                    holde3.name.setGravity(Gravity.LEFT);
                    holde3.value.setGravity(Gravity.RIGHT);
                    holde3.percent.setGravity(Gravity.RIGHT);
                } else {
                    view.setBackgroundColor(Color.parseColor("#E9EEF4"));
                    holde3.name.setGravity(Gravity.LEFT);
                    holde3.value.setGravity(Gravity.RIGHT);
                    holde3.percent.setGravity(Gravity.RIGHT);
                }

                holde3.name.setText(list.get(i).getName());
                holde3.value.setText(list.get(i).getValue());
                holde3.percent.setText(list.get(i).getPercent());
                break;
            case 4:
                // Tag 4 uses the four-column listitem4 layout, whose extra value2 column is found
                // through holde4.value2.
                view = LayoutInflater.from(context).inflate(R.layout.listitem4, null);
                MyViewHolde holde4 = new MyViewHolde();
                holde4.name = (TextView) view.findViewById(R.id.item4_name);
                holde4.value = (TextView) view.findViewById(R.id.item4_value);
                holde4.value2 = (TextView) view.findViewById(R.id.item4_value2);
                holde4.percent = (TextView) view.findViewById(R.id.item4_percent);

                // This case sets only colours: header colours at position 0 and the same even/odd
                // stripes as the other cases; no text is read from the list.
                if (i == 0) {
                    // The header background literal here, "#4F81FE", differs from the "#4F81FA"
                    // used in cases 0 to 3.
                    view.setBackgroundColor(Color.parseColor("#4F81FE"));
                    holde4.name.setTextColor(Color.parseColor("#fafafa"));
                    holde4.value.setTextColor(Color.parseColor("#fafafa"));
                    holde4.value2.setTextColor(Color.parseColor("#fafafa"));
                    holde4.percent.setTextColor(Color.parseColor("#fafafa"));

                } else if (i % 2 == 0) {
                    view.setBackgroundColor(Color.parseColor("#D0D7E7"));
                } else {
                    view.setBackgroundColor(Color.parseColor("#E9EEF4"));
                }
                break;

        }
        // For tags 0 to 4 this is the row just inflated; for any other tag the switch does
        // nothing, and the view from an earlier call is returned, or null if there was none.
        return view;
    }

    /**
     * Bundle of one row's text views. It is built fresh on each call and never stored with setTag,
     * so it only groups the findViewById results within a single getView; value2 is filled only
     * for tag 4.
     */
    class MyViewHolde {

        TextView name;
        TextView value;
        TextView value2;
        TextView percent;
    }

}
