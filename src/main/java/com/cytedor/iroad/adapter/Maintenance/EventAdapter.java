/*
 * Binds a mixed list of events, each either a SchEmBean.YjclDATABean or a SchEmBean2.YJCLLISTBean,
 * into item_scheduling rows in a RecyclerView. onBindViewHolder checks each element's type and
 * fills the row from it: road code, pile text, event name, date, state, YZCD text and a
 * deal-or-look button. It then loads the element's picture with Glide. The whole row and
 * tvResponsibility both carry the row position as a tag and send taps to onClick, which passes
 * view and position to the one registered listener. baseUrl is read from SharedPreferences at
 * construction and appears only in the log lines.
 */
package com.cytedor.iroad.adapter.Maintenance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Scheduling.SchEmBean;
import com.cytedor.iroad.bean.zggk.Scheduling.SchEmBean2;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;

import java.util.ArrayList;

/**
 * 事件适配器
 */
public class EventAdapter extends RecyclerView.Adapter<EventAdapter.MyViewHolder>
        implements View.OnClickListener {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Elements are told apart by instanceof in onBindViewHolder. An element of any other type
     * leaves the recycled holder's views showing what they last displayed.
     */
    private final ArrayList<Object> list;
    private final String baseUrl;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnRecyclerViewItemClickListener mListener;

    public EventAdapter(Context context, ArrayList<Object> list) {
        this.context = context;
        this.list = list;
        // Read once here with an empty default, so later changes to the stored zgBaseHttp are not
        // seen by this adapter.
        baseUrl = SharedPreferencesUtil.getString(context, "zgBaseHttp", "");
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_scheduling, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Two views share one listener, so the listener receives either tvResponsibility or
        // itemView and must compare the view to tell a tvResponsibility tap from a row tap.
        holder.tvResponsibility.setTag(position);
        holder.tvResponsibility.setOnClickListener(this);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        Object object = list.get(position);

        if ((object instanceof SchEmBean.YjclDATABean)) {
            SchEmBean.YjclDATABean sListBean = (SchEmBean.YjclDATABean) object;

            // Only the exact value 处理 selects the deal background and label. Any other value shows
            // the look background with 查看.
            if (sListBean.getCLQX().equals("处理")) {
                holder.tvEventDeal.setBackgroundResource(R.mipmap.deal);
                holder.tvEventDeal.setText("处理");
            } else {
                holder.tvEventDeal.setBackgroundResource(R.mipmap.look);
                holder.tvEventDeal.setText("查看");
            }
            holder.tvRoadNumber.setText(sListBean.getLXBM());
            // Concatenating with an empty string turns QDZH into text before the dots are
            // replaced. A value printing as 12.345 shows as 12+345, and every dot is replaced, not
            // just the first.
            String Pile = (sListBean.getQDZH() + "").replace(".","+");
            holder.tvEventPoint.setText(Pile);
            holder.tvEventName.setText(sListBean.getSJMC());
            // When FXSJ is null or empty the time view is not written, so a recycled holder keeps
            // the date from its previous row.
            if (!TextUtils.isEmpty(sListBean.getFXSJ())) {
                String[] split = sListBean.getFXSJ().split("T");
                holder.tvEventTime.setText(split[0]);
            }
            holder.tvEventState.setText(sListBean.getSJZT());
            holder.tvEvent.setText(sListBean.getYZCD());
            Logger.e("pic==========", baseUrl + sListBean.getTPDZ());
            // Loads getTPDZ() as given, without baseUrl. The memory cache is skipped and disk
            // caching is off, so this picture is fetched again on every bind.
            Glide.with(context)
                    .load(sListBean.getTPDZ())
                    .placeholder(R.mipmap.imageloading)
                    .error(R.mipmap.zhanweiminimage)
                    .skipMemoryCache(true) // 禁用掉Glide的内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.ivEvent);
        } else if ((object instanceof SchEmBean2.YJCLLISTBean)) {
            SchEmBean2.YJCLLISTBean sListBean = (SchEmBean2.YJCLLISTBean) object;

            if (sListBean.getCLQX().equals("处理")) {
                holder.tvEventDeal.setBackgroundResource(R.mipmap.deal);
                holder.tvEventDeal.setText("处理");
            } else {
                holder.tvEventDeal.setBackgroundResource(R.mipmap.look);
                holder.tvEventDeal.setText("查看");
            }
            // Only in this branch is view_item hidden, and only at the last position; it is shown
            // everywhere else. The first branch leaves its visibility as the recycled holder had
            // it.
            if(position==list.size()-1){
                holder.view_item.setVisibility(View.GONE);
            } else {
                holder.view_item.setVisibility(View.VISIBLE);
            }
            holder.tvRoadNumber.setText(sListBean.getLXBM());
            String Pile = (sListBean.getQDZH() + "").replace(".","+");
            holder.tvEventPoint.setText(Pile);
            holder.tvEventName.setText(sListBean.getSJMC());
            if (!TextUtils.isEmpty(sListBean.getFXSJ())) {
                String[] split = sListBean.getFXSJ().split("T");
                holder.tvEventTime.setText(split[0]);
            }
            holder.tvEventState.setText(sListBean.getSJZT());
            holder.tvEvent.setText(sListBean.getYZCD());
            Logger.e("pic==========", baseUrl + sListBean.getTPDZ());
            // Unlike the first branch, this load keeps Glide's default memory and disk caching.
            Glide.with(context)
                    .load(sListBean.getTPDZ())
                    .placeholder(R.mipmap.imageloading)
                    .error(R.mipmap.zhanweiminimage)
                    .into(holder.ivEvent);
        }
    }

    @Override
    public int getItemCount() {
        return null != list ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_event)
        ImageView ivEvent;
        @InjectView(R.id.tv_roadNumber)
        TextView tvRoadNumber;
        @InjectView(R.id.tv_eventPoint)
        TextView tvEventPoint;
        @InjectView(R.id.tv_eventName)
        TextView tvEventName;
        @InjectView(R.id.tv_eventTime)
        TextView tvEventTime;
        @InjectView(R.id.tv_eventState)
        TextView tvEventState;
        @InjectView(R.id.tv_event)
        TextView tvEvent;
        @InjectView(R.id.tv_responsibility)
        TextView tvResponsibility;
        @InjectView(R.id.tv_eventDeal)
        TextView tvEventDeal;
        @InjectView(R.id.view_item)
        View view_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
