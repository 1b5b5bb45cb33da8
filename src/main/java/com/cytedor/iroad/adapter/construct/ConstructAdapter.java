/*
 * Binds each construction record into an item_check row: a photo loaded by Glide, road code,
 * chainage, type, due time and a state label picked from positionhealt and savelist. Row taps go
 * to the MyBarClickChangeMap listener with the position captured at bind time. Checkbox state
 * lives in the static isSelected map, keyed by position. The constructor rebuilds that map, setAll
 * fills it, checkbox clicks toggle it, and every bind while showAll is false resets it to all
 * false. setState and setPositionhealt only store their values, so the caller must trigger a
 * refresh for rows to show them.
 */
package com.cytedor.iroad.adapter.construct;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.ConstructBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;

import java.util.HashMap;
import java.util.List;

public class ConstructAdapter extends RecyclerView.Adapter<ConstructAdapter.MyViewHolder> {
    private Context context;
    private List<ConstructBean.BHLISTBean> list;
    private MyBarClickChangeMap myItemClickListener;
    private LayoutInflater from;
    private int positionhealt;
    private List<String> savelist;
    private MyViewHolder myViewHolder;
    private boolean showAll;
    /**
     * Static, so it is shared by every ConstructAdapter instance; each new adapter replaces it,
     * and an older adapter still in use then reads the newer map.
     */
    private static HashMap<Integer, Boolean> isSelected;
    private int which;
    private boolean isAll;
    public ConstructAdapter(Context context, List<ConstructBean.BHLISTBean> list, int position, List<String> stringlist) {
        this.context = context;
        this.list = list;
        this.positionhealt = position;
        this.savelist = stringlist;
        from = LayoutInflater.from(context);
        isSelected = new HashMap<Integer, Boolean>();
        initDate();
    }
    //初始化 设置所有item都为未选择
    private void initDate() {
        // Puts false for each index from 0 to size-1, so every position has an entry; the checkbox
        // click and setChecked unbox the stored Boolean and need that entry present.
        for (int i = 0; i < list.size(); i++) {
            //把所有Item都设置为没有选中
            getIsSelected().put(i, false);
        }
    }
    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replaces the static map for all instances; the click handlers pass back the same map they
     * just changed.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> TestisSelected) {
        isSelected = TestisSelected;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = from.inflate(R.layout.item_check, parent, false);
        myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Memory cache is skipped and disk caching is off, so the image at getTPDZ is fetched
        // again on every bind, with the placeholder shown until it arrives.
        Glide.with(context)
                .load(list.get(position).getTPDZ())
                .placeholder(R.mipmap.unlogin_icon) //占位符 也就是加载出来之前的图片，尽量放一个固定在本地的图片
                .centerCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.iv_event);

        holder.tv_roadNumber.setText(list.get(position).getLXBM());
        Log.i("桩号",list.get(position).getQDZH() + "");
        Log.i("桩号",(list.get(position).getQDZH() == null ? 0 : list.get(position).getQDZH().length()) + "");
        // The part before the first dot follows K and the next part follows +, so "12.345" shows
        // as K12+345, "12" as K12, and "1.2.3" as K1+2; null or empty shows nothing.
        String zhuanghao =list.get(position).getQDZH();
        if (zhuanghao!=null&&!zhuanghao.equals("")){
            String[] split = zhuanghao.split("\\.");
            if (split.length>1){
                holder.tv_eventPoint.setText("K" + split[0] + "+" + split[1]);
            }else{
                holder.tv_eventPoint.setText("K" + split[0]);
            }
        }else{
            holder.tv_eventPoint.setText("");
        }

        holder.tv_eventName.setText(list.get(position).getBHLX());

        // The text is split at a space and shown second part first, so "d t" shows t, a line
        // break, then d; without a space it is split at T the same way, otherwise shown as is;
        // null or empty leaves the TextView untouched.
        String dcsj = list.get(position).getYQWCSJ();
        Log.i("返回时间",dcsj + "");
        if (dcsj !=null&&!dcsj.equals("")){
            String[] split = dcsj.split( " ");
            if (split.length!=1){
                holder.tv_eventTime.setText(split[1]+"\r\n"+split[0]);
            }else {
                String[] split1 = dcsj.split("T");
                if (split1.length>1){
                    holder.tv_eventTime.setText(split1[1]+"\r\n"+split1[0]);
                }else {
                    holder.tv_eventTime.setText(dcsj);
                }
            }
        }
        holder.ll_item.setTag(position);
        // position is fixed when the row is bound, so the listener reports that value rather than
        // reading a position at click time.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, position);
                }
            }
        });
        //复选框是否可见
        if (showAll) {
            holder.checkCheckbox.setVisibility(View.VISIBLE);
        } else {
            holder.checkCheckbox.setVisibility(View.GONE);
            // Runs on each bind while showAll is false, so hiding the checkboxes also clears every
            // selection.
            initDate();
        }
        //状态文字和颜色
        Log.i("positionhealt",positionhealt+"");
        // State 0 reads savelist at the same position, so savelist needs at least as many entries
        // as list; it shows the waiting-upload or upload-failed label, otherwise to-be-built, all
        // in red, while any other state shows built in green.
        if (positionhealt == 0) {
            if (savelist.get(position).equals("等待上传")){
                holder.tv_eventState.setText("等待上传");
            }else if (savelist.get(position).equals("上传失败")) {
                holder.tv_eventState.setText("上传失败");
            }else{
                holder.tv_eventState.setText("待施工");
            }
            holder.tv_eventState.setTextColor(Color.parseColor("#e45e58"));
        } else {
            holder.tv_eventState.setTextColor(Color.parseColor("#37C000"));
            holder.tv_eventState.setText("已施工");
        }
        //监听集合 移除或者增加选中项
        holder.checkCheckbox.setTag(position);
        holder.checkCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored flag to follow the CheckBox, which has already toggled itself
                // on click, so both stay in step when the map matched at bind.
                if (isSelected.get(position)) {
                    isSelected.put(position, false);
                    setIsSelected(isSelected);
                } else {
                    isSelected.put(position, true);
                    setIsSelected(isSelected);
                }
            }
        });
        //判断 当前的item是否被选中过 若选中将结果记录并赋值给checkBox 使之保持选中状态
        holder.checkCheckbox.setChecked(getIsSelected().get(position));

    }

    public void setOnItemClick(MyBarClickChangeMap myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Stores the state only; rows change after the caller triggers a redraw.
     */
    public void setPositionhealt(int position) {
        this.positionhealt = position;
    }

    //这里是刷新时数据变化了 状态也要变化
    public void setState(List<String> stringlist) {
        // Replaces the labels list without a redraw; it must cover every position before state 0
        // rows are bound.
        this.savelist = stringlist;
    }

    //设置全选和反选 操作集合 刷新数据
    public void setAll(boolean isAll) {
        // Sets every position to isAll, then redraws all rows so the boxes match.
        for (int i = 0; i < list.size(); i++) {
            getIsSelected().put(i, isAll);
        }
        notifyDataSetChanged();
    }

    /**
     * A redraw is needed for rows to show or hide the box; turning it off resets selections on the
     * following binds.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }

    //绑定ViewHolder
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_event;
        private final LinearLayout ll_item;
        private final TextView textViewPos;
        private final TextView tv_roadNumber;
        private final TextView tv_eventPoint;
        private final TextView tv_eventState;
        private final TextView tv_eventName;
        private final TextView tv_eventTime;
        private CheckBox checkCheckbox;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_event = itemView.findViewById(R.id.iv_event);
            ll_item = itemView.findViewById(R.id.ll_item);
            textViewPos = itemView.findViewById(R.id.tv_delete);
            tv_roadNumber = itemView.findViewById(R.id.tv_roadNumber);
            tv_eventPoint = itemView.findViewById(R.id.tv_eventPoint);
            tv_eventState = itemView.findViewById(R.id.tv_eventState);
            tv_eventName = itemView.findViewById(R.id.tv_eventName);
            tv_eventTime = itemView.findViewById(R.id.tv_eventTime);
            checkCheckbox = itemView.findViewById(R.id.check_checkbox);
        }
    }

}
