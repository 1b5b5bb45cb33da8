/*
 * Lists highway tasks in a RecyclerView, one row per TaskBean, showing state, report time, road
 * section and type, plus a checkbox whose selection depends on the user's role. The role is read
 * once from SharedPreferences in the constructor, and each role may select rows in only one state:
 * "中队长" rows in "新事件", "大队长" rows in "中队长已审核", and "安保人员" rows in "大队长已审核". Selection lives in a
 * static position-to-boolean map. The constructor resets that map, checkbox clicks toggle it,
 * setAll fills it in bulk, and binding reads it back into each checkbox.
 */
package com.cytedor.iroad.activity.highways.task;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.TaskBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class WaysTaskAdapter extends RecyclerView.Adapter<WaysTaskAdapter.MyViewHolder>{
    private LayoutInflater from;
    private ArrayList<TaskBean> list;
    private MyViewHolder myViewHolder;
    private MyBarClickChangeMap myItemClickListener;
    private boolean showAll;

    /**
     * Static, so one map is shared by all adapter instances and is replaced each time an adapter
     * is constructed; keys are adapter positions, not task identities.
     */
    private static HashMap<Integer,Boolean> isSelected;//用来记录是否被选中
    private boolean isAll;
    private Context context;
    /**
     * Returns the live map, so callers read the current selection by position, and any change they
     * make shows on the next bind.
     */
    public HashMap<Integer,Boolean> getIsSelected(){
        return isSelected;
    }
    /**
     * Fixed at construction; an absent preference yields the empty string, which matches no role
     * branch, so every checkbox stays grey and every click is refused.
     */
    private final String  role;
    public WaysTaskAdapter(Context context, ArrayList<TaskBean> list) {
        this.context=context;
        this.list = list;
        from= LayoutInflater.from(context);
        isSelected=new HashMap<>();
        role=SharedPreferencesUtil.getString(context,"role","");
        // Seeds false for every position so the click handler's unboxing of isSelected.get finds a
        // value.
        initDate();
    }
    private void initDate(){
        for(int i=0; i<list.size();i++) {
            getIsSelected().put(i,false);
        }
    }

    /**
     * Replaces the map shared by every instance; the click handlers pass back the same map they
     * just changed.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        WaysTaskAdapter.isSelected = isSelected;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = from.inflate(R.layout.item_task_ways,parent,false);
        myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //设置item的颜色交替显示  item position按0递增
        if (position % 2 == 0) {
            // Even positions get the lighter shade and odd positions the darker one, e.g. position
            // 3 gets #CFD8E6; both branches set all four cells because a recycled holder keeps its
            // previous colours.
            holder.taskTvState.setBackgroundColor(Color.parseColor("#E8EDF3"));
            holder.taskTvItemTime.setBackgroundColor(Color.parseColor("#E8EDF3"));
            holder.taskTvItemPath.setBackgroundColor(Color.parseColor("#E8EDF3"));
            holder.taskTvItemType.setBackgroundColor(Color.parseColor("#E8EDF3"));
        }
        else
        {
            holder.taskTvState.setBackgroundColor(Color.parseColor("#CFD8E6"));
            holder.taskTvItemTime.setBackgroundColor(Color.parseColor("#CFD8E6"));
            holder.taskTvItemPath.setBackgroundColor(Color.parseColor("#CFD8E6"));
            holder.taskTvItemType.setBackgroundColor(Color.parseColor("#CFD8E6"));
        }
        // getState() must be non-null for every row, since the colour and permission checks below
        // call equals on it.
        holder.taskTvState.setText(list.get(position).getState());// 任务状态
        holder.taskTvItemTime.setText(list.get(position).getTime());// 上报时间
        holder.taskTvItemPath.setText(list.get(position).getPath());// 事件路段
        holder.taskTvItemType.setText(list.get(position).getType());// 事件类型

        if (list.get(position).getState().equals("新事件")) {
            // 红色
            holder.taskTvState.setTextColor(Color.RED);

        } else if (list.get(position).getState().equals("待审核")) {
            // 橙色
            holder.taskTvState.setTextColor(Color.parseColor("#ff7f27"));
        } else {
            // Set explicitly so a recycled holder that last showed a red or orange state does not
            // keep that colour.
            holder.taskTvState.setTextColor(Color.BLACK);
        }

        // 这里根据权限判断

        if ("中队长".equals(role)) {
            // A white background marks a row this role may select and grey marks one it may not;
            // the same role-to-state pairs gate the click handler and setAll.
            if (list.get(position).getState().equals("新事件")) {
                holder.checkBox.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                holder.checkBox.setBackgroundColor(Color.parseColor("#AAAAAA"));
            }
        } else if ("大队长".equals(role)) {
            if (list.get(position).getState().equals("中队长已审核")) {
                holder.checkBox.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                holder.checkBox.setBackgroundColor(Color.parseColor("#AAAAAA"));
            }
        } else if ("安保人员".equals(role)) {
            if (list.get(position).getState().equals("大队长已审核")) {
                holder.checkBox.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                holder.checkBox.setBackgroundColor(Color.parseColor("#AAAAAA"));
            }
        }
        else
        {
            // Any other role, including the empty default, sees every checkbox grey.
            holder.checkBox.setBackgroundColor(Color.parseColor("#AAAAAA"));
        }



        //设置Tag, 便于item 点击时设置事件监听器
        holder.task_ll_item.setTag(position);

        // 设置item 点击监听器
        holder.task_ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // The tag holds the position from bind time; clicks do nothing until
                    // setOnItemClick supplies a listener.
                    myItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });

        holder.checkBox.setTag(position);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled its own checked state when this runs, so
                // flipping the map keeps the two in step; position is the value captured when this
                // holder was bound.
                if(role.equals("中队长")) {
                    if(list.get(position).getState().equals("新事件")){
                        Boolean isSelected1 = isSelected.get(position);
                        if (isSelected1){
                            isSelected.put(position, false);
                            WaysTaskAdapter.setIsSelected(isSelected);
                        }else {
                            isSelected.put(position,true);
                            WaysTaskAdapter.setIsSelected(isSelected);
                        }
                    }else {
                        // A refused row is cleared in the map and visually unchecked, which undoes
                        // the box's own toggle.
                        Toast.makeText(context, "没有权限!", Toast.LENGTH_SHORT).show();
                        isSelected.put(position, false);
                        WaysTaskAdapter.setIsSelected(isSelected);
                        holder.checkBox.setChecked(false);
                    }
                }else if(role.equals("大队长")){
                    if(list.get(position).getState().equals("中队长已审核")){
                        Boolean isSelected1 = isSelected.get(position);
                        if (isSelected1){
                            isSelected.put(position, false);
                            WaysTaskAdapter.setIsSelected(isSelected);
                        }else {
                            isSelected.put(position,true);
                            WaysTaskAdapter.setIsSelected(isSelected);
                        }
                    }else {
                        Toast.makeText(context, "没有权限!", Toast.LENGTH_SHORT).show();
                        isSelected.put(position, false);
                        WaysTaskAdapter.setIsSelected(isSelected);
                        holder.checkBox.setChecked(false);
                    }
                }else if(role.equals("安保人员")){
                    if(list.get(position).getState().equals("大队长已审核")){
                        Boolean isSelected1 = isSelected.get(position);
                        if (isSelected1){
                            isSelected.put(position, false);
                            WaysTaskAdapter.setIsSelected(isSelected);
                        }else {
                            isSelected.put(position,true);
                            WaysTaskAdapter.setIsSelected(isSelected);
                        }
                    }else {
                        Toast.makeText(context, "没有权限!", Toast.LENGTH_SHORT).show();
                        isSelected.put(position, false);
                        WaysTaskAdapter.setIsSelected(isSelected);
                        holder.checkBox.setChecked(false);
                    }
                } else {
                    Toast.makeText(context, "没有权限!", Toast.LENGTH_SHORT).show();
                    isSelected.put(position, false);
                    WaysTaskAdapter.setIsSelected(isSelected);
                    holder.checkBox.setChecked(false);
                }
            }
        });
        // Covers positions beyond the list size seen by initDate, such as rows added after
        // construction, so the unboxing on the next line never meets null.
        if (!getIsSelected().containsKey(position)) {
            getIsSelected().put(position, false);
        }
        // setChecked does not fire the click listener, so restoring the state here leaves the map
        // untouched.
        holder.checkBox.setChecked(getIsSelected().get(position));
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnItemClick(MyBarClickChangeMap MyBarClickChangeMap) {
        this.myItemClickListener = MyBarClickChangeMap;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    static  class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.task_tv_state)
        TextView taskTvState;// 事件状态
        @InjectView(R.id.task_tv_item_time)
        TextView taskTvItemTime;// 上报时间
        @InjectView(R.id.task_tv_item_path)
        TextView taskTvItemPath;// 事件路段
        @InjectView(R.id.task_tv_item_type)
        TextView taskTvItemType;// 事件类型
        @InjectView(R.id.task_checkbox)
        CheckBox checkBox;
        @InjectView(R.id.task_ll_item)
        LinearLayout task_ll_item;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds each annotated field to the view with the matching id inside the inflated
            // item_task_ways row.
            ButterKnife.inject(this,itemView);
        }
    }

    /**
     * Rebuilds the whole selection: every row is first cleared, then only rows this role may act
     * on take isAll. For role "大队长" with states [新事件, 中队长已审核] and isAll true, the map ends as {0:
     * false, 1: true}.
     */
    public void setAll(boolean isAll){
        for (int i =0;i<list.size();i++) {
            isSelected.put(i, false);
        }
        if(role.equals("县局及施工单位")){
            // This role gets a refusal toast and every row stays cleared; any other unmatched role
            // also ends with every row cleared, but without a toast.
            Toast.makeText(context, "没有权限!", Toast.LENGTH_SHORT).show();
        }else {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(role) && role.equals("中队长") && list.get(i).getState().equals("新事件")) {
                    isSelected.put(i, isAll);
                }
                if (!TextUtils.isEmpty(role) && role.equals("大队长") && list.get(i).getState().equals("中队长已审核")) {
                    isSelected.put(i, isAll);
                }
                if (!TextUtils.isEmpty(role) && role.equals("安保人员") && list.get(i).getState().equals("大队长已审核")) {
                    isSelected.put(i, isAll);
                }
            }
        }
        // Rebinds every row so the checkboxes show the new map.
        this.notifyDataSetChanged();
    }

    public void setShowAll(boolean showAll) {
        // Stores the flag and rebinds every row.
        this.showAll = showAll;
        notifyDataSetChanged();
    }
}
