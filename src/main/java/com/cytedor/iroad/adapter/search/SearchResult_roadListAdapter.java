/*
 * Supplies the rows of a road search-result list, drawing each row from a RoadListBean on a
 * freshly inflated item_search_road view. getCount limits the rows to 20 unless isLodingAll is
 * true. getView first fills the name, number-plus-mileage line and plate number. It then switches
 * on RoadGrade to pick the icon and decide which title overlays and colours apply. Ordinary grades
 * clear the overlay titles. Expressway grades fill them from the road name, and the provincial
 * expressway grade also puts the province name in the distance view.
 */
package com.cytedor.iroad.adapter.search;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.SearchResultEntety;

import java.util.List;

//SearchResult_roadListAdapter[道路数据列表适配器]
public class SearchResult_roadListAdapter extends BaseAdapter {

    Context context ;
    List<SearchResultEntety.RoadListBean> mdata;
    /**
     * When true, every road is listed; when false, at most 20.
     */
    boolean isLodingAll ;

    public SearchResult_roadListAdapter(Context context, List<SearchResultEntety.RoadListBean> mdata, boolean isLodingAll) {
        this.context = context;
        this.mdata = mdata;
        this.isLodingAll = isLodingAll;

    }

    @Override
    public int getCount() {

        // With 30 roads and isLodingAll false this returns 20; with 5 roads it returns 5.
        return mdata.size()<20||isLodingAll?mdata.size():20;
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
        // Each call inflates and binds a brand-new row rather than reusing the passed view.
        MyViewHolder  holder = new MyViewHolder(v);
        String num = mdata.get(i).getRoadNumber();

        //赋值
        holder.name.setText(mdata.get(i).getRoadName());
        // The road number and mileage share one line, so "G4" with CountMile "120" shows "G4
        // 里程120km".
        holder.num.setText(num+" 里程"+mdata.get(i).getCountMile()+"km");
        // The plate text is the road number for every grade; the provincial and county cases below
        // recolour it black.
        holder.noName.setText(mdata.get(i).getRoadNumber());

         //根据路的种类，显示不同的图标以及路面
       /* RoadGrade
        国道
        国高
        省高
        省道
        县道*/

        switch (mdata.get(i).getRoadGrade()){
            // A switch on a String throws NullPointerException when RoadGrade is null. A grade
            // that matches none of the five cases leaves the icon, titles and colours as the
            // layout defines them.
            case "国道":
                holder.icon.setImageResource(R.mipmap.icon_guodao);
                // For ordinary roads both overlay titles are cleared, so only the icon and plate
                // number show.
                holder.iconT.setText("");
                holder.iconSubT.setText("");
                break;
            case "省道":
                holder.noName.setTextColor(Color.parseColor("#000000"));
                holder.icon.setImageResource(R.mipmap.icon_shengdao);
                holder.iconT.setText("");
                holder.iconSubT.setText("");
                break;
            case "县道":
                holder.noName.setTextColor(Color.parseColor("#000000"));
                holder.icon.setImageResource(R.mipmap.icon_xiandao);
                holder.iconT.setText("");
                holder.iconSubT.setText("");
                break;
            case "国高":
                holder.icon.setImageResource(R.mipmap.icon_guogao);
                // National expressways get a fixed title with the road name as subtitle.
                holder.iconT.setText("国家高速");
                holder.iconSubT.setText(mdata.get(i).getRoadName());
                break;
            case "省高":
                holder.icon.setImageResource(R.mipmap.icon_shenggao);
                // The provincial expressway title is built from AbbrName, so an AbbrName of X
                // shows "X高速", drawn in black.
                holder.iconT.setText(mdata.get(i).getAbbrName()+"高速");
                holder.iconT.setTextColor(Color.parseColor("#000000"));
                // Only this grade writes to the distance view, and it writes the province name
                // rather than a distance.
                holder.distance.setText(mdata.get(i).getProvinceName());
                holder.iconSubT.setText(mdata.get(i).getRoadName());
                break;
        }

        return v;
    }

    class MyViewHolder{

        TextView name;
        TextView num;
        TextView hot;
        TextView distance;
        ImageView icon ;
        TextView iconT;
        TextView noName;
        TextView iconSubT;

        /**
         * Binds all eight row views by id; getView writes through these references.
         */
        public MyViewHolder(View itemView) {
            name = (TextView) itemView.findViewById(R.id.searchroadName);
            num = (TextView)itemView.findViewById(R.id.searchroadNum);
            hot = (TextView)itemView.findViewById(R.id.roadHot);
            distance = (TextView)itemView.findViewById(R.id.roadDistance);
            icon = (ImageView)itemView.findViewById(R.id.searchroadIcon);
            iconT = (TextView)itemView.findViewById(R.id.searchroad_icontitle);
            noName = (TextView)itemView.findViewById(R.id.searchroad_noName);
            iconSubT = (TextView)itemView.findViewById(R.id.searchroad_iconsubtitle);
        }
    }
}
