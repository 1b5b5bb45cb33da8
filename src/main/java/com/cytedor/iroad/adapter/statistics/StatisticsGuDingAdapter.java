/*
 * Fills the nested statistics list with four fixed sections, each a two-column grid of
 * icon-and-label entries shown by StatisticsGuDingAdapterIm. The constructor builds the four entry
 * lists once. Each bind then chooses a list by position, gives it to a new inner adapter along
 * with the fragment, and sets the section title.
 */
package com.cytedor.iroad.adapter.statistics;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.statistic.TypeBean;
import com.cytedor.iroad.fragment.Statistics_Fragment;

import java.util.ArrayList;

public class StatisticsGuDingAdapter extends RecyclerView.Adapter<StatisticsGuDingAdapter.MyViewHolder> {

    private final LayoutInflater from;
    /**
     * Entries for section 0, which has no title; typeBeen1 to typeBeen3 feed sections 1 to 3.
     */
    private final ArrayList<TypeBean> typeBeen;
    private final ArrayList<TypeBean> typeBeen1;
    private final ArrayList<TypeBean> typeBeen2;
    private final ArrayList<TypeBean> typeBeen3;
    private Context context;
    private int item;
    private Statistics_Fragment fragment;

    public StatisticsGuDingAdapter(Context context, Statistics_Fragment statistics_fragment) {
        this.context = context;
        this.fragment = statistics_fragment;
        from = LayoutInflater.from(context);
        typeBeen = new ArrayList<>();
        typeBeen1 = new ArrayList<>();
        typeBeen2 = new ArrayList<>();
        typeBeen3 = new ArrayList<>();
        typeBeen.add(new TypeBean(R.mipmap.administrative,"行政等级"));
        typeBeen.add(new TypeBean(R.mipmap.technicalgrade,"技术等级"));
        typeBeen.add(new TypeBean(R.mipmap.roadsurfacetype,"路面类型"));
        typeBeen.add(new TypeBean(R.mipmap.trafficmetrics,"路况指标"));
        typeBeen1.add(new TypeBean(R.mipmap.classificationmodels,"跨径分类"));
        typeBeen1.add(new TypeBean(R.mipmap.structuretype,"  结构类型 \n(暂不公开)"));
        typeBeen1.add(new TypeBean(R.mipmap.rating,"评定等级"));
        typeBeen2.add(new TypeBean(R.mipmap.classificationmodels2,"跨径分类"));
        typeBeen2.add(new TypeBean(R.mipmap.rating2,"评定等级"));
        typeBeen3.add(new TypeBean(R.mipmap.startype,"星级"));
        typeBeen3.add(new TypeBean(R.mipmap.servicetype,"服务类型"));
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = from.inflate(R.layout.item_rlv, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // With two columns, section 0's four entries fill two grid rows, and section 1's three
        // entries leave one cell of the second row empty.
        holder.item_list_rlv_rlv.setLayoutManager(new GridLayoutManager(context,2));

        // Holders are recycled, so the title is made visible again here; otherwise a holder that
        // last showed section 0 would keep its title hidden.
        holder.item_rlv_rlv_tv.setVisibility(View.VISIBLE);
        if (position==0) {
            holder.item_rlv_rlv_tv.setVisibility(View.GONE);
            holder.item_list_rlv_rlv.setAdapter(new StatisticsGuDingAdapterIm(context,fragment,typeBeen));
        }else if (position==1) {
            holder.item_list_rlv_rlv.setAdapter(new StatisticsGuDingAdapterIm(context,fragment,typeBeen1));
            holder.item_rlv_rlv_tv.setText("桥梁");
        }else if (position==2) {
            holder.item_list_rlv_rlv.setAdapter(new StatisticsGuDingAdapterIm(context,fragment,typeBeen2));
            holder.item_rlv_rlv_tv.setText("隧道");
        }else if (position==3) {
            holder.item_list_rlv_rlv.setAdapter(new StatisticsGuDingAdapterIm(context,fragment,typeBeen3));
            holder.item_rlv_rlv_tv.setText("服务区");
        }
    }



    @Override
    public int getItemCount() {
        // Positions 0 to 3 each have their own branch in onBindViewHolder.
        return 4;
    }
    /**
     * Holds a section's title and its inner grid list.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView item_rlv_rlv_tv;
        private final RecyclerView item_list_rlv_rlv;
        private final LinearLayout add_ll;

        public MyViewHolder(View itemView) {
            super(itemView);
            item_rlv_rlv_tv = (TextView) itemView.findViewById(R.id.item_rlv_rlv_tv);
            item_list_rlv_rlv = (RecyclerView) itemView.findViewById(R.id.item_list_rlv_rlv);
            add_ll = (LinearLayout) itemView.findViewById(R.id.add_ll);
        }
    }
}
