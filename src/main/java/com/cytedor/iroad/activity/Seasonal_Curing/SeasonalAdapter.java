/*
 * Binds seasonal curing records to item_construct rows and reports taps on rows. Each bind stores
 * the row's position as the item view's tag and makes the adapter itself the click listener.
 * onClick reads the tag back and passes the view and position to the MyBarClickChangeMap given to
 * setOnItemClick. The list is kept by reference.
 */
package com.cytedor.iroad.activity.Seasonal_Curing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.cytedor.iroad.R;
import com.cytedor.iroad.callback.MyBarClickChangeMap;

import java.util.List;

public class SeasonalAdapter extends RecyclerView.Adapter<SeasonalAdapter.MyViewHolder> implements View.OnClickListener {
    private MyViewHolder myViewHolder;
    private Context context;
    private List<Seasonal_CuringDataBean.LISTDATABean> listdata;
    /**
     * Null until setOnItemClick is called; until then, taps are ignored.
     */
    private MyBarClickChangeMap myItemClickListener;

    public SeasonalAdapter(Context context, List<Seasonal_CuringDataBean.LISTDATABean> listdata) {
        this.listdata = listdata;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_construct, parent, false);
        myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // onClick turns this tag back into a position, so it has to be set again on every bind as
        // rows are recycled.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        if (listdata.get(position) != null) {
            Seasonal_CuringDataBean.LISTDATABean listdataBean = listdata.get(position);
            // Only a non-empty TPDZ address is loaded. Glide shows a placeholder while loading and
            // the zhanweiminimage drawable if the load fails.
            if (listdataBean.getTPDZ() != null && !listdataBean.getTPDZ().equals("")) {
                Glide.with(context).load(listdataBean.getTPDZ()).placeholder(R.drawable.__picker_ic_photo_black_48dp).
                        error(R.mipmap.zhanweiminimage).centerCrop().into(holder.img);
            } else {
                // Cancels any Glide load still aimed at this recycled view, so an earlier row's
                // picture cannot arrive later, then blanks the image.
                Glide.clear(holder.img);
                holder.img.setImageDrawable(null);
            }
            // Stake values show the dot as a plus: QDZH 12.345 and ZDZH 15.6 become k12+345 -
            // k15+6.
            String qd = listdataBean.getQDZH().replace(".","+");
            String zd = listdataBean.getZDZH().replace(".","+");
            holder.name.setText(listdataBean.getLXMC());
            holder.zh.setText("k" + qd + " - k" + zd);
            holder.dwmc.setText(listdataBean.getGYDWMC());
            holder.lx.setText(listdataBean.getGCXM());
            // The T between date and time in SBSJ becomes a space.
            holder.time.setText(listdataBean.getSBSJ().replace("T"," "));
        }
    }

    public void setOnItemClick(MyBarClickChangeMap myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listdata == null ? 0 : listdata.size();
    }

    @Override
    public void onClick(View v) {
        if(myItemClickListener!=null)
            myItemClickListener.onItemClick(v, (int) v.getTag());
    }

    /**
     * ButterKnife.inject(this, itemView) fills the six fields through
     * SeasonalAdapter$MyViewHolder$$ViewInjector, and throws if any id is missing from the item
     * view.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.seasonal_img)
        ImageView img;
        @InjectView(R.id.seasonal_item_name)
        TextView name;
        @InjectView(R.id.seasonal_item_zh)
        TextView zh;
        @InjectView(R.id.seasonal_item_gydwmc)
        TextView dwmc;
        @InjectView(R.id.seasonal_item_lx)
        TextView lx;
        @InjectView(R.id.seasonal_item_time)
        TextView time;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
}
