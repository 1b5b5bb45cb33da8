/*
 * Supplies the rows of a bridge search-result list. Each row is a freshly inflated
 * item_search_bridge view, filled from the BridgeListBean at the same position in the list passed
 * to the constructor. getCount limits the list to 20 rows unless isLoadingAll is set. getView then
 * sets the road number with an optional centre stake, the bridge name, the span type and, when it
 * is nonzero, the distance.
 */
package com.cytedor.iroad.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.SearchResultEntety;

import java.util.List;

//SearchResult_bridgeListAdapter[桥梁数据列表适配器]
public class SearchResult_bridgeListAdapter extends BaseAdapter{

    Context context;
    List<SearchResultEntety.BridgeListBean> mData;
    /**
     * When true, getCount exposes every bean in mData; when false, it exposes at most the first
     * 20.
     */
    boolean isLoadingAll;

    public SearchResult_bridgeListAdapter(Context context, List<SearchResultEntety.BridgeListBean> mData, boolean isLoadingAll) {
        this.context = context;
        this.mData = mData;
        this.isLoadingAll = isLoadingAll;
    }

    @Override
    public int getCount() {

        // With 35 beans and isLoadingAll false this gives 20. With 12 beans it gives 12 whatever
        // the flag. With 35 beans and isLoadingAll true it gives 35.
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
        // A new view and holder are built on every call, so the recycled view argument is never
        // read.
        View v = LayoutInflater.from(context).inflate(R.layout.item_search_bridge, null);
        MyViewHolder holder = new MyViewHolder(v);

        //根据RoadNumber和CenterPNO 拼接在前面
        if (mData.get(i).getCenterPNO()==null||mData.get(i).getCenterPNO().equals("")){
            holder.num.setText(mData.get(i).getRoadNumber());
        }else {
            // Dots in CenterPNO become plus signs, joined to the road number by two spaces, so
            // "G4" with "12.5" shows "G4  12+5".
            holder.num.setText(mData.get(i).getRoadNumber()+"  "+mData.get(i).getCenterPNO()
                    .replace(".","+"));
        }
        holder.name.setText(mData.get(i).getBridgeName());

        //根据Bridgespanname 显示桥的类型
        holder.type.setText(mData.get(i).getBridgespanname());

        //根据Distance
        if (!mData.get(i).getDistance().equals("0.0")){
            // Only a distance other than the exact string "0.0" is written, so a zero distance
            // leaves the view with its layout text.
            holder.distance.setText("距您 "+mData.get(i).getDistance()+"km");
        }

        return v;
    }

    class  MyViewHolder{
        TextView name ;
        TextView num;
        TextView hot;
        TextView distance;
        TextView  type;

        /**
         * Looks up the five views by id once per inflated row; getView then writes to them through
         * this holder.
         */
        public MyViewHolder(View itemView) {
             name = (TextView) itemView.findViewById(R.id.searchbridgeName);
             num =(TextView)itemView.findViewById(R.id.searchbridgeNum);
             hot = (TextView)itemView.findViewById(R.id.bridgeHot);
             distance = (TextView)itemView.findViewById(R.id.bridgeDistance);
             type = (TextView)itemView.findViewById(R.id.searchbridgeType);
        }
    }
}
