/*
 * Lists the getGYDWMC text of each OrganBean, one row each, with at most one row highlighted. The
 * adapter itself is the click listener for every row and reads the position from the view's tag
 * before passing it to the MyBarClickChangeMap listener. The highlight changes only when the
 * caller calls setSelectItem.
 */
package com.cytedor.iroad.adapter.task;

import android.content.Context;
import android.graphics.Color;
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

public class TaskPopuAdapter extends RecyclerView.Adapter<TaskPopuAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<OrganBean> list;
    private boolean waitDouble = true;
    private MyBarClickChangeMap myItemClickListener;
    private OnDoubleTapListener doubleTapListener;
    private final LayoutInflater from;
    /**
     * -1 matches no position, since positions start at 0, so no row is highlighted until
     * setSelectItem runs.
     */
    private int selectItem = -1;


    public TaskPopuAdapter(Context context, ArrayList<OrganBean> list) {
        this.context = context;
        this.list = list;
        from = LayoutInflater.from(context);

    }

    @Override
    public TaskPopuAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = from.inflate(R.layout.item_task_popu, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TaskPopuAdapter.MyViewHolder holder, int position) {
        holder.itemTaskPopuTv.setText(list.get(position).getGYDWMC());
        holder.itemTaskPopuTv.setTag(position);
        // All rows share this one listener, so the tag set just above is the only way onClick
        // learns the position.
        holder.itemTaskPopuTv.setOnClickListener(this);

        // Both branches set the text colour and background, so a reused holder never keeps the
        // highlight of the row it showed before.
        if (selectItem ==position){
            holder.itemTaskPopuTv.setTextColor(Color.WHITE);
            holder.itemTaskPopuTv.setBackgroundResource(R.drawable.shape_gay_button);
        }else{
            holder.itemTaskPopuTv.setTextColor(Color.BLACK);
            holder.itemTaskPopuTv.setBackground(null);
        }

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    public void setOnItemClick(MyBarClickChangeMap itemClickListener) {
        this.myItemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (myItemClickListener != null) {
            myItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnDoubleTapListener(OnDoubleTapListener doubleTapListener) {
        this.doubleTapListener = doubleTapListener;
    }


   static class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.item_task_popu_tv)
        TextView itemTaskPopuTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


    public interface OnDoubleTapListener {
        void onDoubleTapListenerCall(int postion);
    }

    /**
     * Rebinds all rows so the old highlighted row reverts to black text with no background while
     * the new one turns white on the button shape.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }
}
