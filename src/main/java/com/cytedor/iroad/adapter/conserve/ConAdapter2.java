/*
 * Lists curing-report groups, each row showing the group's pno over a horizontal nested list that
 * ConAdapter3 builds from that group's type list. When a footer view has been supplied it is
 * appended as one extra last position and starts hidden, and footVisible and footGone switch it on
 * and off. The item count, the view type of the last position and the holder choice in
 * onCreateViewHolder together decide whether that last position becomes the footer.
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
import com.cytedor.iroad.bean.CuringReport;

import java.util.ArrayList;

public class ConAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private final LayoutInflater inflater;
    private final Context context;
    private final ArrayList<CuringReport.ListBean> mList;
    private View footView;

    public ConAdapter2(Context context, ArrayList<CuringReport.ListBean> list) {
        this.context = context;
        this.mList = list;
        inflater = LayoutInflater.from(context);
    }

    public void setFootView(View footView) {
        this.footView = footView;
        // A newly set footer starts GONE until footVisible is called.
        footGone();
    }

    public void footGone() {
        if (footView != null) {
            footView.setVisibility(View.GONE);
        }
    }

    public void footVisible() {
        if (footView != null) {
            footView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Both conditions are needed: without a footer view the last position still reports
        // TYPE_FOOTER, and it falls through here to an ordinary item row.
        if (viewType == TYPE_FOOTER && footView != null) {
            holder = new FootViewHolder(footView);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_conserve2, parent, false);
            holder = new MyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // Only item holders reach mList, so the footer position, one past the list's end, is
            // never used as an index.
            String pno = mList.get(position).getPno();

            ((MyViewHolder) holder).tvCon2_pno.setText("" + pno);
            ((MyViewHolder) holder).conItemRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // A fresh inner adapter is created on every bind, so the nested list always matches
            // the group now at this position.
            ConAdapter3 conAdapter3 = new ConAdapter3(context, mList.get(position));
            ((MyViewHolder) holder).conItemRv.setAdapter(conAdapter3);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is treated as the footer, e.g. 3 groups plus a footer give a count of
        // 4 and position 3 is TYPE_FOOTER.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else if (footView == null) {
            return mList.size();
        } else {
            // One extra slot for the footer view.
            return mList.size() + 1;
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView conItemRv;
        private final TextView tvCon2_pno;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvCon2_pno = (TextView) itemView.findViewById(R.id.con2_tv_pno);
            conItemRv = (RecyclerView) itemView.findViewById(R.id.con_item_rv);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        /**
         * Wraps the single shared footer view, which only works while one footer slot exists.
         */
        public FootViewHolder(View view) {
            super(view);
        }
    }
}
