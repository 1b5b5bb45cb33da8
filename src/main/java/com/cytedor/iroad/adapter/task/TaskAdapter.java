/*
 * Shows TaskBean rows with alternating shading, a state label, time, path, type and dcr text, plus
 * a checkbox. Checkbox state is kept in the static position-to-boolean map isSelected, which the
 * constructor fills with false for each index. onBindViewHolder reads that map to set each box,
 * while setOther and setAll write to it and then call notifyDataSetChanged so every row rebinds.
 * Row taps send the row position to the MyBarClickChangeMap listener, and checkbox taps send
 * (position, checked) to onCheckItemClickListener. Items in state 3, 9 or 10 are kept unselected
 * on every path.
 */
package com.cytedor.iroad.adapter.task;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.TaskBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<TaskBean> list;
    private MyViewHolder myViewHolder;
    private LayoutInflater from;
    private MyBarClickChangeMap myItemClickListener;
    public int savePosition;
    private boolean showAll;
    private boolean isAll;
    /**
     * Static, so every TaskAdapter instance shares one map; each constructor and setIsSelected
     * replace it, and its keys are adapter positions.
     */
    private static HashMap<Integer, Boolean> isSelected;//存放已被选中CheckBox的位置
    private onCheckItemClickListener onCheckItemClickListener;

    /**
     * list must be non-null here, because initDate calls list.size().
     */
    public TaskAdapter(Context context, ArrayList<TaskBean> list) {
        this.context = context;
        this.list = list;
        from = LayoutInflater.from(context);
        isSelected = new HashMap<>();
        initDate();
    }

    /**
     * Puts false for indices 0 to size-1, so a 3-item list yields {0=false, 1=false, 2=false}; no
     * entries are added here for positions beyond the size at construction.
     */
    private void initDate(){
        for(int i=0;i<list.size();i++) {
            getIsSelected().put(i,false);
        }
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        TaskAdapter.isSelected = isSelected;
    }

    @Override
    public TaskAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = from.inflate(R.layout.item_task, parent, false);
        myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final TaskAdapter.MyViewHolder holder, final int position) {
        // Even positions get the lighter shade and odd ones the darker, so position 4 gives
        // #E8EDF3 and position 5 gives #CFD8E6; the dcr text view keeps its own background.
        if (position%2 == 0){
            holder.taskTvState.setBackgroundColor(Color.parseColor("#E8EDF3"));
            holder.taskTvItemTime.setBackgroundColor(Color.parseColor("#E8EDF3"));
            holder.taskTvItemPath.setBackgroundColor(Color.parseColor("#E8EDF3"));
            holder.taskTvItemType.setBackgroundColor(Color.parseColor("#E8EDF3"));
        }else{
            holder.taskTvState.setBackgroundColor(Color.parseColor("#CFD8E6"));
            holder.taskTvItemTime.setBackgroundColor(Color.parseColor("#CFD8E6"));
            holder.taskTvItemPath.setBackgroundColor(Color.parseColor("#CFD8E6"));
            holder.taskTvItemType.setBackgroundColor(Color.parseColor("#CFD8E6"));
        }

        // The state string picks the label text and colour. ll_checkbox turns dark grey for states
        // 3, 9 and 10 and transparent for the rest. A state matching no branch leaves whatever
        // label and colours the reused holder last showed, and getState must not be null.
        if (list.get(position).getState().equals("2")) {//新病害
            holder.taskTvState.setText("新病害");
            holder.taskTvState.setTextColor(Color.RED);
            holder.ll_checkbox.setBackgroundColor(Color.TRANSPARENT);
        } else if (list.get(position).getState().equals("3")) {
            holder.taskTvState.setText("已派发");
            holder.taskTvState.setTextColor(Color.GREEN);
            holder.ll_checkbox.setBackgroundColor(Color.parseColor("#575A5C"));
        } else if (list.get(position).getState().equals("9")) {
            holder.taskTvState.setText("待确认");
            holder.taskTvState.setTextColor(Color.YELLOW);
            holder.ll_checkbox.setBackgroundColor(Color.parseColor("#575A5C"));
        } else if (list.get(position).getState().equals("10")) {
            holder.taskTvState.setText("待审核");
            holder.taskTvState.setTextColor(Color.GREEN);
            holder.ll_checkbox.setBackgroundColor(Color.parseColor("#575A5C"));
        } else if (list.get(position).getState().equals("11")) {
            holder.taskTvState.setText("已处置");
            holder.taskTvState.setTextColor(Color.GREEN);
            holder.ll_checkbox.setBackgroundColor(Color.TRANSPARENT);
        } else if (list.get(position).getState().equals("12")) {
            holder.taskTvState.setText("立即处置");
            holder.taskTvState.setTextColor(Color.GREEN);
            holder.ll_checkbox.setBackgroundColor(Color.TRANSPARENT);
        } else if (list.get(position).getState().equals("13")) {
            holder.taskTvState.setText("保通观察");
            holder.taskTvState.setTextColor(Color.GREEN);
            holder.ll_checkbox.setBackgroundColor(Color.TRANSPARENT);
        } else if (list.get(position).getState().equals("14")) {
            holder.taskTvState.setText("集中处置");
            holder.taskTvState.setTextColor(Color.GREEN);
            holder.ll_checkbox.setBackgroundColor(Color.TRANSPARENT);
        } else if (list.get(position).getState().equals("15")) {
            holder.taskTvState.setText("纳入大中修");
            holder.taskTvState.setTextColor(Color.GREEN);
            holder.ll_checkbox.setBackgroundColor(Color.TRANSPARENT);
        }
        holder.taskTvItemTime.setText(list.get(position).getTime());
        holder.taskTvItemPath.setText(list.get(position).getPath());
        holder.taskTvItemType.setText(list.get(position).getType());
        holder.taskTvItemxcry.setText(list.get(position).getDcr());

        // The position goes in the tag so the shared click logic reads it from the clicked view.
        holder.task_ll_item.setTag(position);
        holder.task_ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });


        holder.checkBox.setTag(position);
        // get(position) is unboxed, so the map must hold an entry for every bound position.
        holder.checkBox.setChecked(getIsSelected().get(position));
        // The CheckBox toggles itself before onClick runs, so isChecked() already gives the new
        // state. For states 3, 9 and 10 the box is reset to false and the listener is not told.
        // With no listener set, the toggle stays visible until the next rebind.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onCheckItemClickListener!=null){//“已派发”“待确认”“待审核”的不可选中
                    Log.i("点击item状态",list.get(position).getState());
                    if(list.get(position).getState().equals("3")||list.get(position).getState().equals("9")||list.get(position).getState().equals("10")){
                        holder.checkBox.setChecked(false);
                    }else{
                        // 可选中
                        Log.i("position",position+"---"+holder.checkBox.isChecked());
                        onCheckItemClickListener.checkItemClick(position, holder.checkBox.isChecked());
                    }
                }
            }
        });
    }

    public void setOnItemClick(MyBarClickChangeMap itemClickListener) {
        this.myItemClickListener = itemClickListener;
    }

    public void setOnCheckItemClickListener(TaskAdapter.onCheckItemClickListener onCheckItemClickListener) {
        this.onCheckItemClickListener = onCheckItemClickListener;
    }

    /**
     * A null list counts as zero rows.
     */
    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


   static class MyViewHolder extends RecyclerView.ViewHolder {
       @InjectView(R.id.task_tv_state)
       TextView taskTvState;
       @InjectView(R.id.task_tv_item_time)
       TextView taskTvItemTime;
       @InjectView(R.id.ll_checkbox)
       LinearLayout ll_checkbox;
       @InjectView(R.id.task_tv_item_path)
       TextView taskTvItemPath;
       @InjectView(R.id.task_tv_item_type)
       TextView taskTvItemType;
       @InjectView(R.id.task_tv_item_xcry)
       TextView taskTvItemxcry;
       @InjectView(R.id.task_checkbox)
       CheckBox checkBox;
       @InjectView(R.id.task_ll_item)
       LinearLayout task_ll_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Records one position's selection, storing false for states 3, 9 and 10 whatever b is; for
     * example, position 2 in state "3" with b=true stores false. It then rebinds all rows so the
     * boxes match the map.
     */
    public  void setOther(int position,boolean b){
        Log.i("返回值",(list.get(position).getState().equals("3")||list.get(position).getState().equals("9")||list.get(position).getState().equals("10"))+"");
        if(list.get(position).getState().equals("3")||list.get(position).getState().equals("9")||list.get(position).getState().equals("10")){
            getIsSelected().put(position, false);
        }else{
            getIsSelected().put(position, b);
        }
        notifyDataSetChanged();
    }

    /**
     * Applies b to every index with the same state 3, 9, 10 override as setOther, then rebinds
     * once after the loop instead of once per item.
     */
    public void setAll(boolean b) {
        for(int i=0;i<list.size();i++){
        Log.i("返回值",(list.get(i).getState().equals("3")||list.get(i).getState().equals("9")||list.get(i).getState().equals("10"))+"");
        if(list.get(i).getState().equals("3")||list.get(i).getState().equals("9")||list.get(i).getState().equals("10")){
            getIsSelected().put(i, false);
        }else{
            getIsSelected().put(i, b);
        }
    }
        notifyDataSetChanged();

    }

    /**
     * Stores the flag and triggers a full rebind of the visible rows.
     */
    public  void setShowAll(boolean b){
        this.showAll=b;
        this.notifyDataSetChanged();
    }

    /**
     * Receives the tapped position and the box's checked state after its toggle, and only for
     * items not in state 3, 9 or 10.
     */
    public interface onCheckItemClickListener{
        void checkItemClick(int position,boolean checked);
    }
}
