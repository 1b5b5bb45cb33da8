/*
 * Lists curing-report groups, each row showing its pno as text above a horizontal nested list that
 * ConAdapter3 fills from that group's type list. Unlike ConAdapter2 it has no footer, so the count
 * is exactly the list size. A click listener can be registered, but binding attaches no click
 * handlers to the rows.
 */
package com.cytedor.iroad.adapter.conserve;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.more.MoreAdapter;
import com.cytedor.iroad.bean.CuringReport;

import java.util.ArrayList;

public class ConserAdapter extends RecyclerView.Adapter<ConserAdapter.MyViewHolder>{
    private final LayoutInflater inflater;
    private final ArrayList<CuringReport.ListBean> mList;
    private final Context context;
    public ConserAdapter(Context context, ArrayList<CuringReport.ListBean> list) {
        this.context=context;;
        this.mList = list;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_conserve2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A null pno is handed to setText as is, while ConAdapter2 concatenates it into the string
        // "null".
        String pno = mList.get(position).getPno();
        holder.tvCon2_pno.setText(pno);
        // A new layout manager and inner adapter are set on every bind, so a recycled row never
        // keeps the previous group's photos.
        holder.conItemRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ConAdapter3 conAdapter3 = new ConAdapter3(context, mList.get(position));
        holder.conItemRv.setAdapter(conAdapter3);
    }
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
    private MoreAdapter.OnRecyclerViewItemClickListener mListener;
    /**
     * Takes MoreAdapter's listener type rather than the interface declared just above.
     */
    public void setOnItemClickListener(MoreAdapter.OnRecyclerViewItemClickListener listener) {
        this.mListener = listener;
    }
    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than throwing.
        return mList!=null ? mList.size():0;
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView conItemRv;
        private final TextView tvCon2_pno;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvCon2_pno = (TextView) itemView.findViewById(R.id.con2_tv_pno);
            conItemRv = (RecyclerView) itemView.findViewById(R.id.con_item_rv);
        }
    }
}
