/*
 * Lists tunnels from a TunnelApkBean result in a ListView, reusing the bridge search row layout.
 * Each row shows the name, the road number with the stake position, the type name, the distance
 * and a fixed tunnel icon. Rows are recycled through convertView, with the holder stored as the
 * view's tag.
 */
package com.cytedor.iroad.adapter.statistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.TunnelApkBean;

import java.util.List;

public class TunnelSpkAdapter extends BaseAdapter {

    Context context;
    List<TunnelApkBean.ListBean> list;

    public TunnelSpkAdapter(Context context, List<TunnelApkBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty instead of failing.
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
    public View getView(int position, View convertView, ViewGroup parent) {

        MyViewHolder hodler;
        // Only a fresh row is inflated and tagged. A recycled row returns its holder from the tag,
        // so every field must be reset below.
        if(convertView == null){

            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_bridge,null);
            hodler = new MyViewHolder(convertView);
            convertView.setTag(hodler);
        }else {
            hodler = (MyViewHolder) convertView.getTag();
        }
        hodler.name.setText(list.get(position).getName());
        String mgps = list.get(position).getMgps();
        // The dot is escaped because split takes a regex. A center value of "12.345" becomes
        // "12+345" after the road number. The value must contain a dot, because PNO[1] is read.
        String[] PNO = list.get(position).getCenterPNO().split("\\.");
        hodler.num.setText(list.get(position).getRoadNumber()+"　　 "+ PNO[0]+"+"+PNO[1]);
        hodler.type.setText(list.get(position).getTypeName());
        // A distance of exactly 0 hides the text, so a tunnel at zero distance shows no distance
        // line.
        if(list.get(position).getDistance() != 0) {
            hodler.distance.setText("距您 " + list.get(position).getDistance() + "km");
        } else {
            hodler.distance.setText("");
        }
        hodler.icon.setImageResource(R.mipmap.icon_tunnel);
        return convertView;
    }

    /**
     * Looks up all six views of the search row once per inflation.
     */
    class MyViewHolder{
        TextView name;
        TextView num;
        TextView hot;
        TextView distance;
        TextView type;
        ImageView icon;
        public MyViewHolder(View view){
            name = (TextView) view.findViewById(R.id.searchbridgeName);
            num = (TextView) view.findViewById(R.id.searchbridgeNum);
            hot = (TextView) view.findViewById(R.id.bridgeHot);
            distance = (TextView) view.findViewById(R.id.bridgeDistance);
            type = (TextView) view.findViewById(R.id.searchbridgeType);
            icon = (ImageView) view.findViewById(R.id.searchbridgeIcon);

        }
    }
}
