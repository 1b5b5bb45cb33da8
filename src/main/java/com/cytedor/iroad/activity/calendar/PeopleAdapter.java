/*
 * Shows staff attendance records in a RecyclerView, one row per BZYGBean: the name, a status label
 * chosen from the KQZT code, a role label when BZZ equals the name, and a highlighted frame on the
 * last clicked row. onBindViewHolder stores each row's position as the item view's tag and makes
 * the adapter the click listener. onClick reads that tag back, reports it to the registered
 * MyBarClickChangeMap, records it as the selected position and redraws every row. Clicks do
 * nothing until setOnItemClick has set a listener.
 */
package com.cytedor.iroad.activity.calendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.callback.MyBarClickChangeMap;

import java.util.ArrayList;

public class PeopleAdapter extends RecyclerView.Adapter<PeopleAdapter.MyViewHolder> implements View.OnClickListener {
    private final Context context;
    private final LayoutInflater from;
    private final ArrayList<AttendanceBean.BZYGBean> mList;
    //自定义的单击事件监听器
    private MyBarClickChangeMap myItemClickListener;
    /**
     * No position equals -1, so no row is highlighted until the first click.
     */
    private int tag = -1;//默认是-1

    public PeopleAdapter(Context context, ArrayList<AttendanceBean.BZYGBean> mList) {
        this.context = context;
        this.mList = mList;
        from = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = from.inflate(R.layout.item_attendance, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The tag is set on every bind because holders are reused across positions, and onClick
        // reads it back as the row index.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        holder.tvName.setText(mList.get(position).getYGXM());
        // Only KQZT codes "1" to "5" set text and background. Any other code leaves tvState as the
        // reused holder last had it.
        if (mList.get(position).getKQZT().equals("1")) {
            holder.tvState.setText("全勤");
            holder.tvState.setBackgroundResource(R.drawable.shape_blue);
        } else if (mList.get(position).getKQZT().equals("2")) {
            holder.tvState.setText("请假");
            holder.tvState.setBackgroundResource(R.drawable.shape_blue);
        } else if (mList.get(position).getKQZT().equals("3")) {
            holder.tvState.setText("早退");
            holder.tvState.setBackgroundResource(R.drawable.shape_or);
        } else if (mList.get(position).getKQZT().equals("4")) {
            holder.tvState.setText("迟到");
            holder.tvState.setBackgroundResource(R.drawable.shape_or);
        } else if (mList.get(position).getKQZT().equals("5")) {
            holder.tvState.setText("缺勤");
            holder.tvState.setBackgroundResource(R.drawable.shape_red);
        }
        // The role label shows only when BZZ is non-empty and equal to YGXM. INVISIBLE keeps the
        // label's space, so the row layout does not shift.
        if (!TextUtils.isEmpty(mList.get(position).getBZZ())) {
            if (mList.get(position).getBZZ().equals(mList.get(position).getYGXM())) {
                holder.tvBz.setText("站长");
                holder.tvBz.setVisibility(View.VISIBLE);
            } else {
                holder.tvBz.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tvBz.setVisibility(View.INVISIBLE);
        }

        // Both branches set a background, so a reused holder never keeps an old highlight. For
        // example, after a click on row 2, only row 2 gets shape_attendancell.
        if (position == getSelector()) {
            holder.llOk.setBackgroundResource(R.drawable.shape_attendancell);
        } else {
            holder.llOk.setBackgroundResource(R.drawable.shape_attendancell2);
        }
    }

    private int getSelector() {
        return tag;
    }

    private void setSelector(int s) {
        tag = s;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (myItemClickListener != null) {
            // The listener is told first. Then the selection changes, and notifyDataSetChanged
            // rebinds all rows so the old highlight is cleared and the new one drawn.
            myItemClickListener.onItemClick(v, (int) v.getTag());
            setSelector((int) v.getTag());
            notifyDataSetChanged();
        }
    }

    public void setOnItemClick(MyBarClickChangeMap listener) {
        myItemClickListener = listener;
    }

    /**
     * The constructor fills these package-visible fields through ButterKnife.inject, which the
     * generated injector assigns directly.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv)
        ImageView iv;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_bz)
        TextView tvBz;
        @InjectView(R.id.tv_state)
        TextView tvState;
        @InjectView(R.id.ll_ok)
        LinearLayout llOk;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
