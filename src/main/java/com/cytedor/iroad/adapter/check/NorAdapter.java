/*
 * A RecyclerView adapter that shows one CheckFaBean per row, with its Gcxm, Jsgs, Sl and Dw values
 * in four text views. The holder's fields are annotated with view ids and filled by ButterKnife
 * through the generated injector when the holder is built, so binding only sets text.
 */
package com.cytedor.iroad.adapter.check;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Check.CheckFaBean;

import java.util.ArrayList;

public class NorAdapter extends RecyclerView.Adapter<NorAdapter.MyViewHolder> {

    private final Context context;
    private final ArrayList<CheckFaBean> list;
    private final LayoutInflater from;

    public NorAdapter(Context context, ArrayList<CheckFaBean> list) {
        this.context = context;
        this.list = list;
        from = LayoutInflater.from(this.context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout, since no view type is overridden.
        View inflate = from.inflate(R.layout.item_noradapter, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Rows map one-to-one onto list entries, so the position indexes the list directly.
        CheckFaBean checkFaBean = list.get(position);
        holder.tvItemBreakdown.setText(checkFaBean.getGcxm());
        holder.etFormula.setText(checkFaBean.getJsgs());
        holder.tvItemNumber.setText(checkFaBean.getSl());
        holder.tvItemUnit.setText(checkFaBean.getDw());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (list == null) ? 0 : list.size();
    }

    //创建自定义ViewHolder
    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_item_breakdown)
        TextView tvItemBreakdown;
        @InjectView(R.id.et_formula)
        TextView etFormula;
        @InjectView(R.id.tv_item_number)
        TextView tvItemNumber;
        @InjectView(R.id.tv_item_unit)
        TextView tvItemUnit;

        //在这里实例化item组件
        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields; without it they stay null and the setText calls in
            // onBindViewHolder throw NullPointerException.
            ButterKnife.inject(this, itemView);
        }
    }
}
