/*
 * Shows road detail rows, each with a toggle, and tracks the toggled-on rows in a selection list
 * shared by the toggles and by callers. getView inflates a fresh row each time, sets the toggle
 * from whether the row's bean is in the selection, fills name, colour, length, value and grade,
 * then wires the toggle to add or remove that bean. A tap on the row's layout passes its position
 * to a listener that must be set beforehand.
 */
package com.cytedor.iroad.adapter.report;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.RoadReportEntety;
import com.cytedor.iroad.custom.view.ToggleButton;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter_RoadDetai extends BaseAdapter{

    private List<RoadReportEntety.DetailListBean> mData;
    private Context context;
    /**
     * Selected rows; membership is tested with contains, so it follows the bean's equals.
     */
    private List<RoadReportEntety.DetailListBean> switchNo;

    /**
     * Returns the live list itself, so a caller that changes it changes the adapter's selection.
     */
    public List<RoadReportEntety.DetailListBean> getSwitchNo() {
        return switchNo;
    }

    /**
     * Merges or removes a batch without duplicates: with isadd true each bean not yet present is
     * added, otherwise each present bean is removed. Example: selection [A], call with [A, B] and
     * true gives [A, B]; then [A] and false gives [B].
     */
    public void setSwitchNo(List<RoadReportEntety.DetailListBean> switchNo,boolean isadd) {
        if (isadd) {
            for (RoadReportEntety.DetailListBean bean:switchNo)
                if (!this.switchNo.contains(bean))
                    this.switchNo.add(bean);
        }else {
            for (RoadReportEntety.DetailListBean bean:switchNo)
                if (this.switchNo.contains(bean))
                    this.switchNo.remove(bean);
        }
    }
    /**
     * Empties the selection without calling notifyDataSetChanged, so rows already drawn are not
     * refreshed by this call.
     */
    public void removeAll (){
        this.switchNo.clear();
    }
    public ListAdapter_RoadDetai(Context context,List<RoadReportEntety.DetailListBean> mData) {
        this.mData=mData;
        this.context=context;
        // The selection starts empty and belongs to this adapter.
        this.switchNo=new ArrayList<RoadReportEntety.DetailListBean>();
    }


    @Override
    public int getCount() {
        // Logs the row count on every call.
        Log.e("ok",""+mData.size());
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
    public View getView( final int i, View view, ViewGroup viewGroup) {
        // convertView is not reused: each call inflates a new row and builds a new holder.
        view = LayoutInflater.from(context).inflate(R.layout.listitemdetailkpi,null);
        ViewHodler holde=new ViewHodler(view);
        view.setTag(holde);
        // The toggle state is restored from the selection before this row's toggle listener is
        // attached.
        if (switchNo.contains(mData.get(i))) {
            holde.map.setToggleOn();
        } else {
            holde.map.setToggleOff();
        }
        holde.name.setText(mData.get(i).getName());
        // The stored colour has no leading hash, so one is added; Color.parseColor throws
        // IllegalArgumentException for text that is not a valid colour.
        holde.tv_color_kpi.setBackgroundColor(Color.parseColor("#"+mData.get(i).getColor()));
        // Appending "" turns the length and value into strings before they are shown.
        holde.len.setText(mData.get(i).getLenMile()+"");
        holde.velue.setText(mData.get(i).getLenValue()+"");
        holde.level.setText(mData.get(i).getGradeName());
        holde.map.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // The final i lets the listener reach this row's bean; switching on adds it
                // without a contains check, while switching off removes it only if present.
                if (on){
                    switchNo.add(mData.get(i));
                }else {
                    if (switchNo.contains(mData.get(i)))
                        switchNo.remove(mData.get(i));
                }
            }
        });
        holde.roadNumber = mData.get(i).getRoadNumber();
        holde.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onLayoutClickListener must be set before the first tap, or this call throws
                // NullPointerException.
                onLayoutClickListener.LayoutClick(i);
            }
        });
        return view;
    }
    public  interface OnLayoutClickListener{
        void LayoutClick(int position);
    }
    public OnLayoutClickListener onLayoutClickListener;

    public void setOnLayoutClickListener(OnLayoutClickListener onLayoutClickListener) {
        this.onLayoutClickListener = onLayoutClickListener;
    }

    /**
     * Caches the row's views; roadNumber holds the row's road number, copied in during getView.
     */
    class ViewHodler{
        TextView name;
        TextView len;
        TextView velue;
        TextView level;
        TextView tv_color_kpi;
        ToggleButton map;
        LinearLayout linearLayout;
        String roadNumber;

        public ViewHodler(View view) {
            name= (TextView) view.findViewById(R.id.itemdetail_nameKPI);
            len= (TextView) view.findViewById(R.id.itemdetail_lenKPI);
            velue= (TextView) view.findViewById(R.id.itemdetail_valueKPI);
            level= (TextView) view.findViewById(R.id.itemdetail_levelKPI);
            map= (ToggleButton) view.findViewById(R.id.itemdetail_switch);
            tv_color_kpi= (TextView) view.findViewById(R.id.tv_color_kpi);
            linearLayout= (LinearLayout) view.findViewById(R.id.detailkip_ll);
        }
    }
}
