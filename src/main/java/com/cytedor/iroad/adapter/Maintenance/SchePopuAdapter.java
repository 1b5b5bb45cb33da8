/*
 * RecyclerView adapter that lists OrganBean names (GYDWMC) in item_task_popu rows and reports each
 * tap, with the tapped position, to an optional MyBarClickChangeMap listener. Each bind stores the
 * position in the text view's tag and registers the adapter as that view's click listener. onClick
 * reads the tag back and passes it on.
 */
package com.cytedor.iroad.adapter.Maintenance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;

import java.util.ArrayList;

public class SchePopuAdapter extends RecyclerView.Adapter<SchePopuAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<OrganBean> list;
    private final LayoutInflater from;
    /**
     * Null until setOnItemClick is called, and taps made before then are ignored.
     */
    private MyBarClickChangeMap myItemClickListener;


    public SchePopuAdapter(Context context, ArrayList<OrganBean> stateList) {
        this.context = context;
        this.list = stateList;
        from = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = from.inflate(R.layout.item_task_popu, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.itemTaskPopuTv.setText(list.get(position).getGYDWMC());
        // The tag is rewritten on every bind, so a recycled view that is bound again reports its
        // new position.
        holder.itemTaskPopuTv.setTag(position);
        holder.itemTaskPopuTv.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    //设置监听的方法   被点击的位置
    public void setOnItemClick(MyBarClickChangeMap myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (this.myItemClickListener != null) {
            // Unboxes the Integer tag set in onBindViewHolder, so a view tagged 3 reports position
            // 3.
            this.myItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }


    /**
     * Static holder that keeps a reference only to its row's views, not to the adapter.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.item_task_popu_tv)
        TextView itemTaskPopuTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
