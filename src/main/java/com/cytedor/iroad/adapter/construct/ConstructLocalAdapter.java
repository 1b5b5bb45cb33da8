/*
 * Shows each UpDataConBean as an item_check row in which only the checkbox is bound, through
 * ButterKnife. Row taps go to the MyBarClickChangeMap listener with the position captured at bind
 * time. Selection flags live in a static isSelected map keyed by position, which is separate from
 * ConstructAdapter's map. The constructor rebuilds that map, setAll fills it, checkbox clicks
 * toggle it, and each bind while showAll is false resets it to all false.
 */
package com.cytedor.iroad.adapter.construct;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Construct.UpDataConBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;

import java.util.ArrayList;
import java.util.HashMap;

public class ConstructLocalAdapter extends RecyclerView.Adapter<ConstructLocalAdapter.MyViewHolder> {
    private boolean showAll;
    private MyViewHolder myViewHolder;
    private MyBarClickChangeMap myItemClickListener;
    /**
     * Shared by all instances of this class; a new adapter replaces it, so an older adapter still
     * in use reads the newer map.
     */
    private static HashMap<Integer,Boolean> isSelected;
    private Context context;
    private ArrayList<UpDataConBean> list;
    private final LayoutInflater from;

    public ConstructLocalAdapter(Context context, ArrayList<UpDataConBean> list) {
        this.context = context;
        this.list = list;
        from = LayoutInflater.from(context);
        isSelected=new HashMap<Integer, Boolean>();
        initDate();
    }
    //初始化 设置所有item都为未选择
    private void initDate() {
        // Gives every current position an entry, which the Boolean unboxing in the click handler
        // and in setChecked relies on; positions added to list later have no entry.
        for (int i = 0; i < list.size(); i++) {
            //把所有Item都设置为没有选中
            isSelected.put(i, false);
        }
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> TestisSelected) {
        isSelected = TestisSelected;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = from.inflate(R.layout.item_check, parent, false);
        myViewHolder =new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Because the hidden branch clears all selections on each bind, switching showAll off and
        // back on starts with nothing checked.
        if (showAll){
            holder.checkCheckbox.setVisibility(View.VISIBLE);
        }else {
            holder.checkCheckbox.setVisibility(View.GONE);
            initDate();
        }

        // A tap on the row opens that draft.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, position);
                }
            }
        });

        //监听集合 移除或者增加选中项
        holder.checkCheckbox.setTag(position);
        holder.checkCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored flag to follow the CheckBox, which has already toggled itself
                // on click; position is the value captured at bind.
                if (isSelected.get(position)) {
                    isSelected.put(position, false);
                    setIsSelected(isSelected);
                }else {
                    isSelected.put(position, true);
                    setIsSelected(isSelected);
                }
            }
        });
        //判断 当前的item是否被选中过 若选中将结果记录并赋值给checkBox 使之保持选中状态
        holder.checkCheckbox.setChecked(getIsSelected().get(position));

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    //绑定ViewHolder
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.check_checkbox)
        CheckBox checkCheckbox;

        /**
         * ButterKnife.inject fills checkCheckbox through the matching ViewInjector, so the field
         * is set before onBindViewHolder uses it.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }





    public void setOnItemClick(MyBarClickChangeMap myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    //设置全选和反选 操作集合 刷新数据
    public void setAll(boolean isAll) {
        // Marks every position with isAll and redraws so all visible boxes match.
        for (int i = 0; i < list.size(); i++) {
            getIsSelected().put(i, isAll);
        }
        notifyDataSetChanged();
    }
    /**
     * A redraw is needed for rows to show or hide the box.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }
}
