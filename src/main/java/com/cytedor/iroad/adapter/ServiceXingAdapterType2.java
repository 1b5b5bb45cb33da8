/*
 * List adapter for StatisticDetailsEntetyBT rows, each showing a name, a red key prefix, the rest
 * of the level text, and a toggle. switchNo holds the entities whose toggle is on. getView sets
 * each toggle from membership in switchNo, and the toggle callback adds or removes that row's
 * entity, so the caller reads the selection through getSwitchNo. Row clicks pass the position to
 * the registered OnLayoutClickListener. Even and odd rows use two alternating background colours.
 */
package com.cytedor.iroad.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.StatisticDetailsEntetyBT;
import com.cytedor.iroad.custom.view.ToggleButton;

import java.util.ArrayList;
import java.util.List;

public class ServiceXingAdapterType2 extends BaseAdapter {

    private final List<StatisticDetailsEntetyBT> data;
    private final Context context;
    private final String key;
    /**
     * Membership is tested with contains and remove, so it relies on the entity's equals.
     */
    private List<StatisticDetailsEntetyBT> switchNo;
    private OnLayoutClickListener onLayoutClickListener;

    public void setOnLayoutClickListener(OnLayoutClickListener onLayoutClickListener) {
        this.onLayoutClickListener = onLayoutClickListener;
    }

    public ServiceXingAdapterType2(List<StatisticDetailsEntetyBT> data, Context context, String key) {
        this.data = data;
        this.key = key;
        this.context = context;
        // Starts empty, so every toggle is off until the user turns one on or a list is supplied.
        switchNo = new ArrayList<>();
    }

    /**
     * When the argument is an ArrayList, Java picks this overload over the raw List one. Both keep
     * the caller's list by reference, so later toggles change that list too.
     */
    public void setSwitchNo(ArrayList<StatisticDetailsEntetyBT> switchNo) {
        this.switchNo = switchNo;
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        MyViewHolde myViewHolde;
        // A new row's holder is stored in the tag; a recycled row reuses the holder and only has
        // its contents and listeners replaced below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listitemdetailser2, null);
            myViewHolde = new MyViewHolde();
            myViewHolde.listitemdetailser_ll = (LinearLayout) view.findViewById(R.id.listitemdetailser_ll);
            myViewHolde.name = (TextView) view.findViewById(R.id.det_tv_ser_name2);
            myViewHolde.value = (TextView) view.findViewById(R.id.det_tv_sers1);
            myViewHolde.value2 = (TextView) view.findViewById(R.id.det_tv_sers2);
            myViewHolde.item_detail_switch = (ToggleButton) view.findViewById(R.id.itemdetailser_switch2);
            view.setTag(myViewHolde);
        } else {
            myViewHolde = (MyViewHolde) view.getTag();
        }

        // The listener is replaced on every bind so the captured position matches the row.
        // onLayoutClickListener must be set before a row is clicked, because it is called without
        // a null check.
        myViewHolde.listitemdetailser_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLayoutClickListener.LayoutClick(position);
            }
        });
        // The toggle is set from switchNo on every bind, so a recycled row does not keep the
        // previous row's state.
        if (switchNo.contains(data.get(position))) {

            myViewHolde.item_detail_switch.setToggleOn();
        } else {
            myViewHolde.item_detail_switch.setToggleOff();
        }

        // Even positions get #D0D7E7 and odd positions get #E9EEF4.
        if (position % 2 == 0) {
            view.setBackgroundColor(Color.parseColor("#D0D7E7"));
        } else {
            view.setBackgroundColor(Color.parseColor("#E9EEF4"));
        }
        myViewHolde.item_detail_switch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    // Turning on appends the entity, and turning off removes one occurrence if
                    // present.
                    switchNo.add(data.get(position));
                } else {
                    if (switchNo.contains(data.get(position))) {

                        switchNo.remove(data.get(position));
                    }
                }
            }
        });
        myViewHolde.name.setText(data.get(position).getName());

        String level = data.get(position).getLevel();

        // With key "A", the level "B、A、C" loses "A、" and becomes "B、C"; with no "A" left, that
        // text is shown.
        String replace = level.replace(key + "、", "");
        if (replace.contains(key)) {
            // Example: with key "A", the level "B、A" has no "A、", so the text still contains "A";
            // this replacement starts from the original level and removes "、A", showing "B".
            String replace1 = level.replace("、" + key, "");
            myViewHolde.value2.setText(replace1);
        } else {
            myViewHolde.value2.setText(replace);
        }

        // The key is always shown in red with "、" appended, in front of the remaining level text.
        myViewHolde.value.setText(key + "、");
        myViewHolde.value.setTextColor(Color.parseColor("#ED1C24"));
        myViewHolde.roadNumber = data.get(position).getNumber();
        return view;
    }

    /**
     * This overload takes a raw List and keeps it by reference like the other.
     */
    public void setSwitchNo(List switchNo) {
        this.switchNo = switchNo;
    }

    public List<StatisticDetailsEntetyBT> getSwitchNo() {
        return switchNo;
    }

    class MyViewHolde {
        LinearLayout listitemdetailser_ll;
        TextView name;
        TextView value;
        TextView value2;
        String roadNumber;
        ToggleButton item_detail_switch;
    }

    public interface OnLayoutClickListener {
        void LayoutClick(int pos);
    }
}
