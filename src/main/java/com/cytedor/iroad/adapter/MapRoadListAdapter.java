/*
 * ListView adapter that shows each road-asset name as a Switch, using the static
 * StatisticData.selecRoadAssetMent as the shared record of the chosen name. When a row is built,
 * its switch is checked only if its name equals that value. tagSwitch tracks the switch widget
 * that is currently on. Turning another switch on turns the tracked one off first, and every
 * change is reported through OnSwichChangedListener.swichType with the switch, its new state and
 * the row position.
 */
package com.cytedor.iroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.callback.OnSwichChangedListener;

import java.util.List;

public class MapRoadListAdapter extends BaseAdapter {
    private List<String> mData;
    private Context context;
    OnSwichChangedListener listener;
    private Switch tagSwitch;//当前选中的Switch

    public MapRoadListAdapter(List<String> mData, Context context, OnSwichChangedListener listener) {
        this.mData = mData;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // mData must not be null, as it is read here without a check.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored, so each row gets
        // its own switch and holder.
        View v = LayoutInflater.from(context).inflate(R.layout.maproadlistitem, viewGroup, false);
        MyViewHolde myViewHolde = new MyViewHolde(v);

        myViewHolde.aSwitch.setText(mData.get(i));
        if (mData.get(i).equals(StatisticData.selecRoadAssetMent)) {

            myViewHolde.aSwitch.setChecked(true);
            // Remembers the checked switch so a later switch turned on can uncheck this one.
            tagSwitch = myViewHolde.aSwitch;
        } else {
            myViewHolde.aSwitch.setChecked(false);
        }
        // The row index is kept in the holder so the callback can report which row changed.
        myViewHolde.pos = i;
        // The name is stored as the tag because the callback reads it back to update the shared
        // selection.
        myViewHolde.aSwitch.setTag(mData.get(i));
        // The listener is attached after setChecked, so setting the initial state does not fire a
        // callback.
        myViewHolde.aSwitch.setOnCheckedChangeListener(myViewHolde.onCheckedChangeListener);
        return v;
    }

    class MyViewHolde {

        Switch aSwitch;
        int pos;
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

        public MyViewHolde(View view) {

            aSwitch = (Switch) view.findViewById(R.id.map_swichtypeitem);
            onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {//是开关打开状态
                        StatisticData.selecRoadAssetMent = aSwitch.getTag().toString();
                        // When no switch is tracked yet, the new one is reported and remembered.
                        // If the tracked switch is this same one, nothing is reported.
                        if (tagSwitch == null) {
                            listener.swichType(aSwitch, b, pos);
                            tagSwitch = aSwitch;
                        } else if (tagSwitch != aSwitch) {
                            tagSwitch.setChecked(false);
                            tagSwitch = aSwitch;
                            listener.swichType(aSwitch, b, pos);
                        }
                    } else {
                        // The shared selection is cleared only when the user turns off the tracked
                        // switch while it still holds the name. An off caused by another switch
                        // turning on leaves the new name in place.
                        if (tagSwitch == aSwitch && aSwitch.getTag().toString().equals(StatisticData.selecRoadAssetMent)) {
                            tagSwitch = null;
                            StatisticData.selecRoadAssetMent = "";
                        }
                        // Every turn-off is reported, whether or not the selection was cleared.
                        listener.swichType(aSwitch, b, pos);
                    }
                }
            };
        }
    }
}
