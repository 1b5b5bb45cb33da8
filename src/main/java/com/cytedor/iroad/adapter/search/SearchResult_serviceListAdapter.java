/*
 * Supplies the rows of a service-area search-result list from ServiceListBean entries, each on a
 * new item_search_service view. getCount shows at most 20 entries unless isLoadingAll is set.
 * getView fills the road number with stake, the service name and a nonzero distance. It then maps
 * the ServiceLevel text to one of five star images.
 */
package com.cytedor.iroad.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.SearchResultEntety;

import java.util.List;

//SearchResult_serviceListAdapter[服务区数据列表适配器]
public class  SearchResult_serviceListAdapter extends BaseAdapter {

    Context context;
    List<SearchResultEntety.ServiceListBean> mData;
    /**
     * Removes the 20-row limit in getCount when true.
     */
    boolean isLoadingAll;

    public SearchResult_serviceListAdapter(Context context, List<SearchResultEntety.ServiceListBean> mData, boolean isLoadingAll) {
        this.context = context;
        this.mData = mData;
        this.isLoadingAll = isLoadingAll;
    }

    @Override
    public int getCount() {

        // For example, 40 service areas give 20 rows, or all 40 if isLoadingAll is true.
        return mData.size()<20||isLoadingAll?mData.size():20;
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
    public View getView(int i, View view, ViewGroup viewGroup) {

        View v  = LayoutInflater.from(context).inflate(R.layout.item_search_service, null);
        // The number line that follows always joins RoadNumber and CenterPNO with three spaces and
        // turns dots into plus signs, so "G2" with "88.1" shows "G2   88+1".
        MyViewHolder holder = new MyViewHolder(v);

        //服务区启用RoadNumber和CenterPNO
        holder.num.setText(mData.get(i).getRoadNumber()+"   "+mData.get(i).getCenterPNO().replace(".","+"));
        holder.name.setText(mData.get(i).getServiceName());

        // An exact "0.0" distance is not shown; the view keeps its layout text.
        if (!mData.get(i).getDistance().equals("0.0")){
            holder.distance.setText("距您 "+mData.get(i).getDistance()+"km");
        }

        //根据ServiceLevel来显示星级
        switch (mData.get(i).getServiceLevel()){
            // Each star level string picks its own image. A null level throws NullPointerException
            // from the String switch.
            case "一星":
                holder.type.setImageResource(R.mipmap.star1);
                break;

            case "二星":
                holder.type.setImageResource(R.mipmap.star2);
                break;

            case "三星":
                holder.type.setImageResource(R.mipmap.star3);
                break;
            case "四星" :
                holder.type.setImageResource(R.mipmap.star4);
                break;
            case "五星":
                holder.type.setImageResource(R.mipmap.star5);
                break;
            // An empty level, like any string not listed, sets no image and leaves the layout
            // default.
            case  "":
                break;

        }
        return v;
    }

    class MyViewHolder{
        TextView name;
        TextView num;
        TextView hot;
        TextView distance;
        ImageView type;
        TextView fujia;

        /**
         * Looks up the five row views by id; fujia is not assigned here.
         */
        public MyViewHolder(View itemView) {
            name = (TextView) itemView.findViewById(R.id.searchserviceName);
            num = (TextView)itemView.findViewById(R.id.searchserviceNum);
            hot = (TextView)itemView.findViewById(R.id.serviceHot);
            distance = (TextView)itemView.findViewById(R.id.serviceDistance);
            type =(ImageView)itemView.findViewById(R.id.searchserviceType);
        }
    }
}
