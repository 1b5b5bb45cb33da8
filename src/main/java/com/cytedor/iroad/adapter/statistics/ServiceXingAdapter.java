/*
 * Lists StatisticDetailsEntetyBT items, each showing a name, a level and an on/off toggle, and
 * records the items toggled on in switchNo. Callers can read switchNo with getSwitchNo or seed it
 * with setSwitchNo. getView recycles rows through a holder kept in the view tag, redraws each
 * toggle from switchNo membership and rebinds the listeners for the current position. Because of
 * this, switchNo rather than the row views decides what shows as on while rows scroll. Taps on a
 * row's container go by position to the OnLayoutClickListener, which must be set before any row is
 * tapped.
 */
package com.cytedor.iroad.adapter.statistics;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.StatisticDetailsEntetyBT;
import com.cytedor.iroad.custom.view.ToggleButton;

import java.util.ArrayList;
import java.util.List;

public class ServiceXingAdapter extends BaseAdapter {
    private List<StatisticDetailsEntetyBT> data;
    private Context context;
    private CompoundButton.OnCheckedChangeListener listener;
    /**
     * Items currently toggled on; contains and remove match elements through the element type's
     * equals.
     */
    private List<StatisticDetailsEntetyBT> switchNo;
    private OnLayoutClickListener onLayoutClickListener;

    public void setOnLayoutClickListener(OnLayoutClickListener onLayoutClickListener) {
        this.onLayoutClickListener = onLayoutClickListener;

    }

    public interface OnLayoutClickListener {
        void LayoutClick(int i);
    }

    /**
     * data must be non-null, since its size is logged here.
     */
    public ServiceXingAdapter(List<StatisticDetailsEntetyBT> data, Context context, String key) {
        this.data = data;
        this.context = context;
        Log.e("size", data.size() + "");
        switchNo = new ArrayList<>();
    }

    /**
     * Stores the caller's list reference itself, so later toggles in the list add to and remove
     * from the caller's list.
     */
    public void setSwitchNo(List<StatisticDetailsEntetyBT> switchNo) {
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
        final MyViewHolde holde;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listitemdetailser, null);
            holde = new MyViewHolde();
            holde.listitemdetailse_ll = (LinearLayout) view.findViewById(R.id.listitemdetailse_ll);
            holde.name = (TextView) view.findViewById(R.id.det_tv_ser_name);
            holde.value = (TextView) view.findViewById(R.id.det_tv_ser);
            holde.item_detail_switch = (com.cytedor.iroad.custom.view.ToggleButton) view.findViewById(R.id.itemdetailser_switch);
            view.setTag(holde);
        } else {
            holde = (MyViewHolde) view.getTag();
        }
        // A new click listener is set on every bind, so a recycled row reports its current
        // position rather than the one it was first built for.
        holde.listitemdetailse_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLayoutClickListener.LayoutClick(position);
            }
        });
        if (position % 2 == 0) {
            view.setBackgroundColor(Color.parseColor("#D0D7E7"));
        } else {
            view.setBackgroundColor(Color.parseColor("#E9EEF4"));
        }

        // Toggle state is restored from switchNo on each bind; otherwise a recycled row would keep
        // the toggle state of the item it showed before.
        if (switchNo.contains(data.get(position))) {
            holde.item_detail_switch.setToggleOn();

        } else {
            holde.item_detail_switch.setToggleOff();
        }

        holde.item_detail_switch.setTag(position);
        holde.name.setText(data.get(position).getName());
        holde.value.setText(data.get(position).getLevel());

        // Replaced on every bind, so the add or remove acts on the item at this row's current
        // position.
        holde.item_detail_switch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    //保存选中的条目
                    switchNo.add(data.get(position));
                } else {
                    if (switchNo.contains(data.get(position)))
                        switchNo.remove(data.get(position));
                }
            }
        });
        holde.roadNumber = data.get(position).getNumber();

        return view;
    }


    class MyViewHolde {
        TextView name;
        TextView value;
        String roadNumber;
        LinearLayout listitemdetailse_ll;
        com.cytedor.iroad.custom.view.ToggleButton item_detail_switch;
    }

    /**
     * Returns the live list, so the caller sees later toggles, and any changes the caller makes
     * affect what getView shows.
     */
    public List<StatisticDetailsEntetyBT> getSwitchNo() {
        return switchNo;
    }
}
