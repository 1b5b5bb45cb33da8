/*
 * Supplies the rows of a toll-gate search-result list, reusing the item_search_road layout that
 * roads also use. getCount shows at most 20 GateListBean entries unless isLoadingAll is set.
 * getView inflates a new row for each position and fills in the gate name and the road number
 * joined to the centre stake. It also sets a fixed gate icon and the distance when that distance
 * is not "0.0".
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

//SearchResult_gateListAdapter[收费站数据列表适配器]
public class  SearchResult_gateListAdapter extends BaseAdapter {

    Context context;
    List<SearchResultEntety.GateListBean> mdata;
    /**
     * Lifts the 20-row limit in getCount when true.
     */
    boolean isLoadingAll;

    public SearchResult_gateListAdapter(Context context, List<SearchResultEntety.GateListBean> mdata, boolean isLoadingAll) {
        this.context = context;
        this.mdata = mdata;
        this.isLoadingAll = isLoadingAll;
    }

    //设置最多返回20列
    @Override
    public int getCount() {
        // For example, 8 gates give 8 rows, and 50 gates give 20 unless isLoadingAll is true.
        return mdata.size()<20||isLoadingAll?mdata.size():20;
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
        //将item view 与 myadapter 绑定
        View v =LayoutInflater.from(context).inflate(R.layout.item_search_road,null);
        // The row is inflated anew each call; the view argument passed in is never used.
        MyViewHolder  holder = new MyViewHolder(v);

        // The line below always appends CenterPNO after three spaces with dots turned to plus
        // signs, so "S1" with "3.2" shows "S1   3+2".
        holder.name.setText(mdata.get(i).getGateName());
        //Gate中使用RoadNumber 和CenterPNO
        holder.num.setText(mdata.get(i).getRoadNumber()+"   "+mdata.get(i).getCenterPNO().replace(".","+"));
        // The shared road layout has an icon slot, so each gate row overrides it with the same
        // gate icon.
        holder.icon.setImageResource(R.mipmap.icon_gate);
        // A distance of exactly "0.0" is skipped and the view keeps its layout text.
        if (!mdata.get(i).getDistance().equals("0.0")){
            holder.distance.setText("距您 "+mdata.get(i).getDistance()+"km");
        }

        return v;
    }

    class MyViewHolder{
        ImageView icon ;
        TextView name;
        TextView num;
        TextView hot;
        TextView distance;

        public MyViewHolder(View itemView) {
            icon = (ImageView)itemView.findViewById(R.id.searchroadIcon);
            name = (TextView) itemView.findViewById(R.id.searchroadName);
            num = (TextView)itemView.findViewById(R.id.searchroadNum);
            hot = (TextView)itemView.findViewById(R.id.roadHot);
            distance = (TextView)itemView.findViewById(R.id.roadDistance);
        }
    }
}
