/*
 * Fills a list with one bridge row per entry, reusing recycled rows through a holder kept in the
 * view's tag. Each row shows the bridge name, the adapter's road number with the centre value
 * written as two parts joined by a plus, the span and structure names, and the distance when it is
 * nonzero.
 */
package com.cytedor.iroad.adapter.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.BridgeSpkBean;

import java.util.List;

public class BridgeSpkAdapter extends BaseAdapter{
    List<BridgeSpkBean.ListBean> list;
    Context context;
    /**
     * Set once for the whole adapter and put in front of every row's centre value, whatever the
     * row's own data holds.
     */
    String roadNumber;

    public BridgeSpkAdapter(Context context,List<BridgeSpkBean.ListBean> list,String roadNumber) {
        this.context = context;
        this.list = list;
        this.roadNumber = roadNumber;
    }

    /**
     * A null list counts as zero rows.
     */
    @Override
    public int getCount() {
        return list!=null?list.size():0;
    }

    /**
     * Rows are not exposed through the adapter: every position gives null here and 0 from
     * getItemId.
     */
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
        // Inflation and holder creation happen only when no view is offered; otherwise the holder
        // comes back from the tag. Because rows are reused, every field below is written again,
        // and the else branches clear text left over from an earlier row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_bridge, null);
            hodler = new MyViewHolder(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (MyViewHolder) convertView.getTag();
        }
        hodler.name.setText(list.get(position).getBridgeName());

        // Example: "8.120" with roadNumber "G1" shows "G1", one full-width space, then "8+120".
        // The number text is filled only when there is exactly one dot; otherwise it is cleared.
        String[] split = list.get(position).getCenterPNO().split("\\.");
        if (split.length==2){
            hodler.num.setText(roadNumber+"　"+split[0]+"+"+split[1]);
        } else {
            hodler.num.setText("");
        }

        // Span name and structure name share one text field, joined by a single full-width space.
        hodler.type.setText(list.get(position).getSpanCName()+"　"+list.get(position).getStructureName());

        // The distance text is written only for a nonzero distance; otherwise it is cleared.
        if (list.get(position).getDistance()!=0.0){
            hodler.distance.setText("距您 "+list.get(position).getDistance()+"km");
        } else {
            hodler.distance.setText("");
        }

        return convertView;
    }
    /**
     * Holds the row's views, looked up once when the row is inflated and reused for every later
     * bind.
     */
    class MyViewHolder{
        TextView name;
        TextView num;
        TextView distance;
        TextView hot;
        TextView type;

        public MyViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.searchbridgeName);
            num = (TextView) view.findViewById(R.id.searchbridgeNum);
            hot = (TextView) view.findViewById(R.id.bridgeHot);
            distance = (TextView) view.findViewById(R.id.bridgeDistance);
            type = (TextView) view.findViewById(R.id.searchbridgeType);
        }
    }
}
