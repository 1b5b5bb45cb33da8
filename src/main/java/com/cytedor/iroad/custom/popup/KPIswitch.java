/*
 * A drop-down popup that lists road indicators, each with a switch. The constructor inflates the
 * layout, binds the list through ButterKnife and shows a fixed set of six names. setmData rebuilds
 * the shown list from that fixed set minus the names it is given. Turning a row on stores its name
 * in StatisticData.selecRoadAssetMent, closes the popup and posts an EventBus_Switch. Turning a
 * row off clears that value and posts only while the popup is still showing.
 */
package com.cytedor.iroad.custom.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.StatisticData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KPIswitch extends PopupWindow {
    private Context mContext;
    @InjectView(R.id.iroad_touch_roadList)
    ListView listView;
    /**
     * The list the adapter reads on every call, so replacing it and then notifying the adapter is
     * enough to redraw.
     */
    private List<String> mData;
    /**
     * The fixed six indicators; setmData copies from it and never changes it.
     */
    private List<String> baseData;
    private MyAdapter adapter;


    private int isRoadAssetMentList = -1;
    private Switch aSwitch;

    public KPIswitch(Context context) {
        mContext = context;
        View detailView = LayoutInflater.from(context).inflate(R.layout.iroadtouchroadlist, null);
        // Must run before listView is used below, because the injector is what assigns listView.
        ButterKnife.inject(this, detailView);
        this.setContentView(detailView);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The BitmapDrawable set a few lines down replaces this color, so the last call decides
        // the background.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());

        this.setFocusable(false);
        baseData = new ArrayList<>();
        baseData.add("PQI");
        baseData.add("PCI");
        baseData.add("RQI");
        baseData.add("RDI");
        baseData.add("SRI");
        baseData.add("PSSI");
        // At first the shown list is the same object as baseData; setmData later swaps in a copy.
        mData = baseData;
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
    }


    /**
     * 从基础指标集合中去掉传入的指标后刷新列表
     *
     * @param roadMentList
     */
    public void setmData(List<String> roadMentList) {
        // A fresh copy each call means earlier removals do not carry over. For example,
        // ["PCI","SRI"] leaves PQI, RQI, RDI, PSSI. A name given twice is removed once, because
        // the contains check skips the second. A null list throws at size().
        mData = new ArrayList<>(baseData);
        Log.i("长度", roadMentList.size() + "");
        Log.i("长度", roadMentList.toString());
        Log.i("长度", mData.size() + "");
        Log.i("长度", mData.toString());
        for (String s : roadMentList) {
            if (mData.contains(s)) {
                mData.remove(s);
            }
        }
        adapter.notifyDataSetChanged();


    }

    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row view is inflated on every call and convertView is ignored, so each row
            // gets a fresh holder and switch with no state recycled from another row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.maproadlistitem, parent, false);
            MyViewHolde hodler = new MyViewHolde(convertView);
            hodler.aSwitch.setText(mData.get(position));

//            根据当前选中的指标设置开关状态
            if (mData.get(position).equals(StatisticData.selecRoadAssetMent)) {
                Log.i("默认值是", hodler.aSwitch.isChecked() + "");
                hodler.aSwitch.setChecked(true);
            } else if (mData.get(position).equals("")) {
                hodler.aSwitch.setChecked(false);
            }
            hodler.pos = position;
            // The indicator name goes into the tag, which the listener reads back when it builds
            // the event.
            hodler.aSwitch.setTag(mData.get(position));
            // The listener is attached after setChecked above, so restoring the checked state does
            // not fire an event.
            hodler.aSwitch.setOnCheckedChangeListener(hodler.onCheckedChangeListener);

            return convertView;
        }

        class MyViewHolde {
            int pos;
            Switch aSwitch;
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

            public MyViewHolde(View view) {
                aSwitch = (Switch) view.findViewById(R.id.map_swichtypeitem);
                onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking updates the global selection before dismissing, so the next
                        // getView sees it, then posts the name with true.
                        if (isChecked) {
                            Log.i("第一次", "进来了");
                            Log.i("里面布尔值", "进来了123" + isChecked);
                            StatisticData.selecRoadAssetMent = aSwitch.getTag().toString();

                            dismiss();
                            EventBus.getDefault().post(new EventBus_Switch(aSwitch.getTag().toString(), isChecked));
                        } else {
                            Log.i("第二次", "进来了");
                            StatisticData.selecRoadAssetMent = "";
                            // The guard means an uncheck that arrives after the popup has already
                            // closed changes the selection but posts nothing.
                            if (isShowing()) {
                                dismiss();
                                EventBus.getDefault().post(new EventBus_Switch(aSwitch.getTag().toString(), isChecked));
                            }
                        }


                    }
                };
            }
        }
    }
}
