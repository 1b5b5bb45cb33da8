/*
 * Shows one row per FisishBean.YJSJTREEBean in item_eventfragment4, reusing recycled rows through
 * a holder kept in the row's tag. For each entry getView writes a two-line time, the SJJD value as
 * the state text and the GYDW value as the description. The image view is looked up and cached but
 * not set here.
 */
package com.cytedor.iroad.adapter.Maintenance;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.supplies.FisishBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EventFragment4Adapter extends BaseAdapter {

    private final Context context;
    /**
     * May be null, in which case getCount reports zero rows.
     */
    private final ArrayList<FisishBean.YJSJTREEBean> list;

    public EventFragment4Adapter(Context context, ArrayList<FisishBean.YJSJTREEBean> mList) {
        this.list = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list!=null?list.size():0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolde holde;
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_eventfragment4, null);
            holde = new MyViewHolde();
            holde.tv_eventfragment4_des = (TextView) convertView.findViewById(R.id.tv_eventfragment4_des);
            holde.tv_eventfragment4_state = (TextView) convertView.findViewById(R.id.tv_eventfragment4_state);
            holde.tv_eventfragment4_time = (TextView) convertView.findViewById(R.id.tv_eventfragment4_time);
            holde.iv_eventfragment4 = (ImageView) convertView.findViewById(R.id.iv_eventfragment4);
            convertView.setTag(holde);
        }else{
            holde = (MyViewHolde) convertView.getTag();
        }

        FisishBean.YJSJTREEBean yjsjtreeBean = list.get(position);
        // TextUtils.isEmpty treats both null and "" as missing, so either case falls through to
        // the current time.
        if (!TextUtils.isEmpty(yjsjtreeBean.getTIMES())){
            // Puts date and time on two lines, so yyyy-MM-ddTHH:mm:ss becomes the date, a CRLF,
            // then the time.
            String replace = (yjsjtreeBean.getTIMES()).replace("T","\r\n");
            holde.tv_eventfragment4_time.setText(replace);
        }else{
            // no time given: show the current time instead
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Formatted in the device's default time zone and locale, and the space is then
            // swapped for a line break so the result matches the two-line layout of server times.
            String date = sDateFormat.format(new Date());
            holde.tv_eventfragment4_time.setText(date.replace(" ","\r\n"));
        }
        holde.tv_eventfragment4_state.setText(yjsjtreeBean.getSJJD());
        holde.tv_eventfragment4_des.setText(yjsjtreeBean.getGYDW());

        return convertView;
    }

    class MyViewHolde{
        TextView tv_eventfragment4_des, tv_eventfragment4_state, tv_eventfragment4_time;
        ImageView iv_eventfragment4;
    }
}
