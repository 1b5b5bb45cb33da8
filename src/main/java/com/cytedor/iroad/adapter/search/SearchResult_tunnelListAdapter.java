/*
 * Supplies the rows of a tunnel search-result list, reusing the bridge item layout with its icon
 * slot set to a tunnel icon. getCount limits the rows to 20 unless isLoadingAll is true. getView
 * builds a new row per position from the TunnelListBean there. It fills in the road number with an
 * optional centre stake, the tunnel name, the tunnel type and any nonzero distance.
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

public class SearchResult_tunnelListAdapter extends BaseAdapter {
    Context context;
    List<SearchResultEntety.TunnelListBean> mData;
    /**
     * When true, every tunnel in mData is shown; otherwise, at most 20.
     */
    boolean isLoadingAll;

    public SearchResult_tunnelListAdapter(Context context, List<SearchResultEntety.TunnelListBean> mData, boolean isLoadingAll) {
        this.context = context;
        this.mData = mData;
        this.isLoadingAll = isLoadingAll;
    }

    @Override
    public int getCount() {

        // With 25 tunnels and isLoadingAll false this returns 20; with 7 it returns 7.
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

        //新建后的数据显示
        View v = LayoutInflater.from(context).inflate(R.layout.item_search_bridge, null);
        // Tunnels use item_search_bridge, so the holder looks up the bridge ids plus
        // searchbridgeIcon.
        MyViewHolder holder = new MyViewHolder(v);

        //Tunnel 根据RoadNumber 和CenterPNO
        if (mData.get(i).getCenterPNO()==null||mData.get(i).getCenterPNO().equals("")){
            // A null or empty stake shows the road number alone; the null test comes first so
            // equals is never called on null.
            holder.num.setText(mData.get(i).getRoadNumber());
        }else {
            // Here the stake follows three spaces with dots as plus signs, so "G5" with "7.3"
            // shows "G5   7+3".
            holder.num.setText(mData.get(i).getRoadNumber()+"   "+mData.get(i).getCenterPNO()
                    .replace(".","+"));
        }
        // Replaces the layout's icon so tunnel rows are told apart from bridge rows sharing the
        // layout.
        holder.icon.setImageResource(R.mipmap.icon_tunnel);
        holder.name.setText(mData.get(i).getTunnelName());
        holder.type.setText(mData.get(i).getTunneltypename());
        // Only a distance other than "0.0" is written.
        if (!mData.get(i).getDistance().equals("0.0")){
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
        ImageView icon ;

        /**
         * Binds the bridge layout's views by id, including the icon slot set in getView.
         */
        public MyViewHolder(View itemView) {

             name = (TextView)itemView.findViewById(R.id.searchbridgeName);
             num =(TextView)itemView.findViewById(R.id.searchbridgeNum);
             hot = (TextView)itemView.findViewById(R.id.bridgeHot);
             distance = (TextView)itemView.findViewById(R.id.bridgeDistance);
             type = (TextView)itemView.findViewById(R.id.searchbridgeType);
             icon = (ImageView)itemView.findViewById(R.id.searchbridgeIcon);
        }

    }
}
