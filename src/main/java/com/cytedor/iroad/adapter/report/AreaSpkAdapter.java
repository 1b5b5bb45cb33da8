/*
 * Fills a list with one row per entry of the given list, inflating a row layout and keeping its
 * views in a holder stored as the row's tag. Each row shows the entry's name, its road number
 * joined with its centre value, and its distance in km.
 */
package com.cytedor.iroad.adapter.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.AreaBean;

import java.util.List;

public class AreaSpkAdapter extends BaseAdapter{
    /**
     * Entries to show; may be null, in which case the list shows no rows.
     */
    List<AreaBean.ListBean> list;
    Context context;
    String roadNumber;

    public AreaSpkAdapter(Context context,List<AreaBean.ListBean> list,String roadNumber) {
        this.context=context;
        this.list=list;
        this.roadNumber=roadNumber;
    }


    /**
     * A null list counts as zero rows, so the adapter can be built before any data arrives.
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
        // A row is inflated and given a new holder only when there is no view to reuse; a recycled
        // view brings its holder back through the tag.
        if (convertView==null) {
            convertView= LayoutInflater.from(context).inflate(R.layout.item_search_service,null);
            hodler=new MyViewHolder(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (MyViewHolder) convertView.getTag();
        }
        hodler.name.setText(list.get(position).getServiceAreaName());
        String mgps=list.get(position).getMgps();
        String centerPNO=list.get(position).getCenterPNO();
        // split takes a regular expression, so the dot is escaped. Example: "12.345" splits into
        // "12" and "345" and shows as the entry's road number, two full-width spaces, then
        // "12+345"; "12" alone shows without the plus part.
        String[] split = centerPNO.split("\\.");
        if (split.length==2){
            hodler.num.setText(list.get(position).getRoadNumber()+"　　"+split[0]+"+"+split[1]);
        }else if (split.length==1){
            hodler.num.setText(list.get(position).getRoadNumber()+"　　"+split[0]);
        }

        hodler.distance.setText("距您 "+list.get(position).getDistance()+"km");
        return convertView;
    }
    class MyViewHolder{
        TextView name;
        TextView num;
        TextView distance;
        TextView hot;
        ImageView type;

        public MyViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.searchserviceName);
            num = (TextView) view.findViewById(R.id.searchserviceNum);
            hot = (TextView) view.findViewById(R.id.serviceHot);
            distance = (TextView) view.findViewById(R.id.serviceDistance);
            type = (ImageView) view.findViewById(R.id.searchserviceType);
        }
    }
}
