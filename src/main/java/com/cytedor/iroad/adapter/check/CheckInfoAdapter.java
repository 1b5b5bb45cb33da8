/*
 * Shows a list of bean groups as alternating row types. Even positions inflate the top layout and
 * show the first bean's Famc, an underlined SGDW and Mc. Odd positions inflate the other layout
 * and bind no data. getItemViewType picks the type from the position alone, so onCreateViewHolder
 * and onBindViewHolder agree on which holder class each row uses.
 */
package com.cytedor.iroad.adapter.check;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Check.CheckFaBean;

import java.util.ArrayList;

public class CheckInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<ArrayList<CheckFaBean>> list;
    private final LayoutInflater inflater;
    private final Context context;
    private static final int Top = 0;
    private static final int Nor = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Log.e("list",list.size()+"");
        // Chooses the layout and holder class from the view type, which onBindViewHolder relies on
        // when it casts the holder.
        if (viewType == Top) {
            View view = inflater.inflate(R.layout.item_checkinfo_top, parent, false);
            viewHolder = new TopViewHolder(view);
        }else{
            View view = inflater.inflate(R.layout.item_checkinfo_nor, parent, false);
            viewHolder = new NorViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Each position maps to one group; only a Top row reads from it, and only element 0, so a
        // Top position needs a non-empty group.
        ArrayList<CheckFaBean> checkFaBeen = list.get(position);
        Log.e("checkFaBeen",""+position);
        if (viewType == Top) {
            TopViewHolder paramVH = (TopViewHolder) holder;
            paramVH.tv_item_top_method.setText(checkFaBeen.get(0).getFamc());
            // Adds underline to the paint's flags, keeping any flags
            // set before.
            paramVH.tv_item_top_unit1.getPaint().setFlags(paramVH.tv_item_top_unit1.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            paramVH.tv_item_top_unit1.setText(checkFaBeen.get(0).getSGDW());
            Log.e("checkFaBee",checkFaBeen.get(0).getMc());
            paramVH.tv_item_top_phase.setText(checkFaBeen.get(0).getMc());
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Parity alone decides the type: positions 0, 2 and 4 are Top and positions 1 and 3 are
        // Nor, whatever the group holds.
        return position % 2 ==0 ? Top : Nor;
    }

    public CheckInfoAdapter(Context context, ArrayList<ArrayList<CheckFaBean>> objects) {
        this.context = context;
        this.list = objects;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (list == null) ? 0 : list.size();
    }

    //创建自定义ViewHolder
    class TopViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_item_top_method;
        private final TextView tv_item_top_unit1;
        private final TextView tv_item_top_phase;

        //在这里实例化item组件
        public TopViewHolder(View itemView) {
            super(itemView);
            tv_item_top_method = (TextView) itemView.findViewById(R.id.tv_item_top_method);
            tv_item_top_unit1 = (TextView) itemView.findViewById(R.id.tv_item_top_unit1);
            tv_item_top_phase = (TextView) itemView.findViewById(R.id.tv_item_top_phase);
        }
    }

    //创建自定义ViewHolder
    class NorViewHolder extends RecyclerView.ViewHolder {

        /**
         * Odd rows keep no view references because nothing is bound to them.
         */
        public NorViewHolder(View itemView) {
            super(itemView);
        }
    }
}
