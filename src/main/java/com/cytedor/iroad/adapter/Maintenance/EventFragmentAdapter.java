/*
 * Fills rows of item_eventfragment from a mixed list and picks what each row shows by the entry's
 * type: current and past plan entries (DQYADATABean, LSYADATABean) show a name and a level, and
 * supply entries (WZDATABean) show a site, an item name and an amount. A holder stored as the
 * row's tag caches three text views plus the original text of tv_look. That text is restored on
 * every bind before the type-specific values are written.
 */
package com.cytedor.iroad.adapter.Maintenance;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.plan.PlanBeanList;
import com.cytedor.iroad.bean.zggk.supplies.SuppliesBeanList;

import java.util.ArrayList;

public class EventFragmentAdapter extends BaseAdapter {

    private final Context context;
    /**
     * May be null, in which case getCount reports zero rows.
     */
    private final ArrayList<Object> list;

    public EventFragmentAdapter(Context context, ArrayList<Object> mHistoryList) {
        this.list = mHistoryList;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_eventfragment, null);
            holde = new MyViewHolde(convertView);
            convertView.setTag(holde);
        }else{
            holde = (MyViewHolde) convertView.getTag();
        }
        // The underline is applied again on every bind, and the OR keeps any paint flags the view
        // already had.
        holde.tv_look.setPaintFlags(holde.tv_look.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Restores the layout's text because only supply rows overwrite tv_look, so a recycled
        // supply row would otherwise carry its amount into a plan row.
        holde.tv_look.setText(holde.lookDefault);
        Object obj = list.get(position);

        if (obj instanceof PlanBeanList.DQYADATABean){

            PlanBeanList.DQYADATABean dqyadataBean = (PlanBeanList.DQYADATABean) obj;
            holde.tv_eventName.setText(dqyadataBean.getYAMC());
            // The level is followed by 级, so a YADJ of 2 is shown as "2级".
            holde.tv_Level.setText(dqyadataBean.getYADJ()+"级");
        }else if(obj instanceof PlanBeanList.LSYADATABean){

            PlanBeanList.LSYADATABean yadataBean = (PlanBeanList.LSYADATABean) obj;
            holde.tv_eventName.setText(yadataBean.getYAMC());
            holde.tv_Level.setText(yadataBean.getYADJ()+"级");

        }else if (obj instanceof SuppliesBeanList.WZDATABean) {

            SuppliesBeanList.WZDATABean wzdataBean = (SuppliesBeanList.WZDATABean) obj;
            holde.tv_eventName.setText(wzdataBean.getZDMC());
            holde.tv_Level.setText(wzdataBean.getWZMC());
            // Supply rows replace the default look text with the WZSL value followed directly by
            // the WZDW value.
            holde.tv_look.setText(wzdataBean.getWZSL() + wzdataBean.getWZDW() );

        }


        return convertView;
    }

    class MyViewHolde{
        TextView tv_Level;
        TextView tv_eventName;
        TextView tv_look;
        CharSequence lookDefault;

        public MyViewHolde(View convertView) {
            tv_Level = (TextView) convertView.findViewById(R.id.tv_Level);
            tv_eventName = (TextView) convertView.findViewById(R.id.tv_eventName);
            tv_look = (TextView) convertView.findViewById(R.id.tv_look);
            // Read once when the holder is built, before any bind changes the view, so it is the
            // layout's own text.
            lookDefault = tv_look.getText();
        }


    }
}
