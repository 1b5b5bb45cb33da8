/*
 * Fills RecyclerView rows from a list of CheckBean.BHLISTBean records. Each row gets a
 * Glide-loaded image, the road code, start point and name text, a time string split onto two
 * lines, a status label chosen by positionhealt, and a checkbox. Checkbox state lives in a static
 * position-to-Boolean map that the constructor fills with false for every item. Checkbox clicks
 * flip one entry, and setAll writes one flag into every entry. setShowAll decides whether
 * checkboxes are visible, and binding while they are hidden resets the map; row taps go to the
 * MyBarClickChangeMap listener with the row position.
 */
package com.cytedor.iroad.adapter.check;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.cytedor.iroad.bean.zggk.CheckBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;

import java.util.ArrayList;
import java.util.HashMap;

public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.MyViewHolder> {
    private MyViewHolder myViewHolder;
    private Context context;
    private ArrayList<CheckBean.BHLISTBean> list;
    private MyBarClickChangeMap myItemClickListener;
    /**
     * Zero makes every row show the not-yet-accepted label in the first color; any other value
     * shows the accepted label in the second color.
     */
    private int positionhealt;
    private boolean isAll;
    private LayoutInflater from;
    /**
     * Static, so all CheckAdapter instances share one map and constructing a new adapter replaces
     * it; keys are list positions and values say whether that row is checked.
     */
    private static HashMap<Integer, Boolean> isSelected;
    private boolean showAll;

    public CheckAdapter(Context context, ArrayList<CheckBean.BHLISTBean> list, int positionhealt) {
        this.context = context;
        this.list = list;
        this.positionhealt = positionhealt;
        from = LayoutInflater.from(context);
        isSelected = new HashMap<Integer, Boolean>();
        initDate();
    }

    // 初始化 设置所有item都为未选择
    private void initDate() {
        // Adds one false entry per item currently in the list, so an item appended later has no
        // key until this runs again.
        for (int i = 0; i < list.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        CheckAdapter.isSelected = isSelected;
    }

    //创建自定义ViewHolder
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_event;
        private final LinearLayout ll_item;
        private final TextView textViewPos;
        private final TextView tv_roadNumber;
        private final TextView tv_eventPoint;
        private final TextView tv_eventState;
        private final TextView tv_eventName;
        private final TextView tv_eventTime;
        private CheckBox checkCheckbox;
        //在这里实例化item组件
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_event = (ImageView) itemView.findViewById(R.id.iv_event);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            textViewPos = (TextView) itemView.findViewById(R.id.tv_delete);
            tv_roadNumber = (TextView) itemView.findViewById(R.id.tv_roadNumber);
            tv_eventPoint = (TextView) itemView.findViewById(R.id.tv_eventPoint);
            tv_eventState = (TextView) itemView.findViewById(R.id.tv_eventState);
            tv_eventName = (TextView) itemView.findViewById(R.id.tv_eventName);
            tv_eventTime = (TextView) itemView.findViewById(R.id.tv_eventTime);
            checkCheckbox = (CheckBox) itemView.findViewById(R.id.check_checkbox);

        }
    }

    /**
     * 作用：将加载的View传递给我们的自定义的ViewHolder实例，方法结尾返回一个ViewHolder实例
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = from.inflate(R.layout.item_check, parent, false);
        return myViewHolder = new MyViewHolder(inflate);
    }

    /**
     * 给RecyclerView中的item布局添加数据
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Memory and disk caching are both off, so the getTPDZ image is fetched again on every
        // bind, with the placeholder showing until it arrives.
        Glide.with(context)
                .load(list.get(position).getTPDZ())
                .placeholder(R.mipmap.unlogin_icon) //占位图
                .centerCrop() //中心剪切
                .skipMemoryCache(true) //不使用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE) // 禁用硬盘缓存
                .into(holder.iv_event);//设置给哪个控件。

        holder.tv_roadNumber.setText(list.get(position).getLXBM());
        holder.tv_eventPoint.setText(list.get(position).getQDZH());
        holder.tv_eventName.setText(list.get(position).getBHMC());

        // A value "A B" is shown as "B" above "A", and only the first two space-separated parts
        // are used; a value without a space but with a T, such as "ATB", is split on T the same
        // way; a value with neither is shown unchanged; an empty or null value sets nothing.
        String dcsj = list.get(position).getXFSJ();
        if (!TextUtils.isEmpty(dcsj)) {
            String[] split = dcsj.split(" ");
            if (split.length == 1) {
                String[] split2 = dcsj.split("T");
                holder.tv_eventTime.setText(split2.length > 1 ? split2[1] + "\r\n" + split2[0] : dcsj);
            } else {
                holder.tv_eventTime.setText(split[1] + "\r\n" + split[0]);
            }

        }

        // The position is kept on the view so the click handler reads it back from the tag.
        holder.ll_item.setTag(position);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, (int) v.getTag());
                }
            }
        });

        // 判断控件
        if (showAll) {
            holder.checkCheckbox.setVisibility(View.VISIBLE);
        } else {
            holder.checkCheckbox.setVisibility(View.GONE);
            // Because this runs on every bind while checkboxes are hidden, calling
            // setShowAll(false) discards all earlier selections.
            initDate();
        }

        if (positionhealt == 0) {
            holder.tv_eventState.setText("未验收");
            holder.tv_eventState.setTextColor(Color.parseColor("#e45e58"));
        } else {
            holder.tv_eventState.setText("已验收");
            holder.tv_eventState.setTextColor(Color.parseColor("#37C000"));
        }

        // checkBox 设置监听器
        holder.checkCheckbox.setTag(position);
        // Each click inverts this row's map entry, and setIsSelected is handed the same map, so
        // the static field keeps pointing at it; the CheckBox toggles its own checked display.
        holder.checkCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelected.get(position)) {

                    isSelected.put(position, false);
                    setIsSelected(isSelected);
                } else {
                    isSelected.put(position, true);
                    setIsSelected(isSelected);
                }
            }
        });
        // A missing entry, such as one for an item added after construction, reads as null and
        // shows unchecked instead of failing on unboxing.
        Boolean checked = getIsSelected().get(position);
        holder.checkCheckbox.setChecked(checked != null && checked);

    }


    //用来暴露给activity调用，添加自定义点击事件
    public void setOnItemClick(MyBarClickChangeMap myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * 获取数据的数量
     */
    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    /**
     * Only stores the value; rows show the new status label once they are rebound.
     */
    public void setPositionhealt(int positionhealt) {
        this.positionhealt = positionhealt;
    }

    /**
     * For example, setAll(true) on three items leaves {0=true, 1=true, 2=true}; the redraw then
     * makes each checkbox reflect its entry.
     */
    public void setAll(boolean flag) {
        for (int i = 0; i < list.size(); i++) {
            getIsSelected().put(i, flag);
        }
        notifyDataSetChanged();
    }

    public void setShowAll(boolean showAll){
        this.showAll = showAll;
        notifyDataSetChanged();
    }


}
