/*
 * Shows a list of DiseaseBean records in a RecyclerView whose rows can be swiped open, relying on
 * the swipe library's item manager to track which rows are open. Each bind fills a row from the
 * record at its position and tags two tappable views with that position. Taps on either view go to
 * the MyBarClickChangeMap given to setItem, together with the position. colse() sets a flag and
 * rebinds every row, and the first bind that follows closes all items and clears the flag again.
 */
package com.cytedor.iroad.activity.disease;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytedor.iroad.R;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.orm.DiseaseBean;
import com.cytedor.iroad.utils.Logger;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;

public class DiseaseAdapter extends RecyclerSwipeAdapter<DiseaseAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<DiseaseBean> list;
    private LayoutInflater from;
    /**
     * Stays null until setItem is called. Until then, row taps do nothing and the delete view only
     * drops its swipe layout from the shown set.
     */
    private MyBarClickChangeMap myBarClickChangeMap;
    // non-empty means all swipe items should be closed on the next bind
    private String colse = "";

    public DiseaseAdapter(Context context, ArrayList<DiseaseBean> list) {
        this.context = context;
        this.list = list;
        from = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = from.inflate(R.layout.item_new_dis, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The position tag lets the shared onClick find which row was tapped. Because holders are
        // reused, the tag is rewritten on every bind.
        holder.ll_item.setTag(position);
        holder.ll_item.setOnClickListener(this);

        DiseaseBean upBusDataBean = list.get(position);

        String dcsj = upBusDataBean.getTime();

        String[] split = dcsj.split(" ");
        // date and time separated by a space
        if (split.length != 1) {
            // For a value "A B", split gives [A, B], and the view shows B, a line break, then A.
            // Any parts after the second are ignored.
            holder.tv_eventTime.setText(split[1]+"\r\n"+split[0]);

        } else {
            // date and time separated by 'T'
            String[] split2 = dcsj.split("T");
            // For a value "ATB", split2 gives [A, B], and the view shows B over A in the same way.
            holder.tv_eventTime.setText(split2[1]+"\r\n"+split2[0]);
        }

        String ldmc = upBusDataBean.getPath();

        // Only the text before the first space becomes the road number, so "X Y" shows X. For an
        // empty or null path this view is not set.
        if (!TextUtils.isEmpty(ldmc)) {
            String[] split1 = ldmc.split(" ");
            holder.tv_roadNumber.setText(split1[0]);
        }

        holder.tv_eventName.setText("\r\n"+upBusDataBean.getType());
        // With a comma in the picture string, only the part before the first comma is loaded, so
        // "u1,u2" loads u1. Otherwise the whole string is loaded. Glide shows the placeholder
        // while loading and the error image if the load fails.
        if(!TextUtils.isEmpty(upBusDataBean.getPicUrl()) && upBusDataBean.getPicUrl().contains(",")){
            Glide.with(context)
                    .load(upBusDataBean.getPicUrl().split("\\,")[0]).placeholder(R.drawable.__picker_ic_photo_black_48dp).error(R.mipmap.zhanweiminimage)
                    .into(holder.iv_event);
        }else {
            Glide.with(context)
                    .load(upBusDataBean.getPicUrl()).placeholder(R.drawable.__picker_ic_photo_black_48dp).error(R.mipmap.zhanweiminimage)
                    .into(holder.iv_event);
        }
        // The two states tested first are shown with their own text in red (#FF0000), and the
        // third in green (#37C000). Any other state leaves the text and color as they were.
        String state = upBusDataBean.getState();
        if (state.equals("未上传")||state.equals("上传失败")) {
            holder.tv_eventState.setText(state);
            holder.tv_eventState.setTextColor(Color.parseColor("#FF0000"));
        } else if (state.equals("已上传")) {
            holder.tv_eventState.setText("已上传");
            holder.tv_eventState.setTextColor(Color.parseColor("#37C000"));
        }

        // Only the first bind after colse() enters this block, because it resets the flag. That
        // bind closes every open item and removes this holder's layout from the shown set.
        if(!TextUtils.isEmpty(colse)){
            mItemManger.closeAllItems();
            mItemManger.removeShownLayouts(holder.swipeLayout);
            colse = "";
        }

        Logger.e("dddddddddd",upBusDataBean.getTjPoint()+"=");
        holder.tv_eventPoint.setText(upBusDataBean.getTjPoint());

        holder.textViewPos.setTag(position);
        // A delete tap reports the position taken from the view's tag. Open rows are closed only
        // when a listener exists, but the holder's swipe layout is removed from the shown set
        // either way.
        holder.textViewPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myBarClickChangeMap != null) {
                    myBarClickChangeMap.onItemClick(view, (int) view.getTag());
                    mItemManger.closeAllItems();
                }
                mItemManger.removeShownLayouts(holder.swipeLayout);
            }
        });
        // Lets the item manager attach to this row's SwipeLayout and apply the open state it
        // tracks for this position to the reused view.
        mItemManger.bindView(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Closes all items at once and sets the flag, so during the refresh started by
     * notifyDataSetChanged the first bound row closes them again and clears the flag.
     */
    public void colse(){
        colse = "1";
        mItemManger.closeAllItems();
        notifyDataSetChanged();
    }

    /**
     * Finds each child view once per inflated row, so a bind only sets content and listeners.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_roadNumber;
        private final TextView tv_eventName;
        private final TextView tv_eventPoint;
        private final ImageView iv_event;
        private final TextView tv_eventTime;
        private final TextView tv_eventState;

        private final LinearLayout ll_item;

        private final SwipeLayout swipeLayout;

        private final TextView textViewPos;

        public MyViewHolder(View itemView) {
            super(itemView);

            iv_event = ((ImageView) itemView.findViewById(R.id.iv_event));
            ll_item = ((LinearLayout)itemView.findViewById(R.id.ll_item));

            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe_check);

            textViewPos = (TextView) itemView.findViewById(R.id.tv_delete);

            tv_roadNumber = ((TextView) itemView.findViewById(R.id.tv_roadNumber));
            tv_eventPoint = ((TextView) itemView.findViewById(R.id.tv_eventPoint));
            tv_eventState = ((TextView) itemView.findViewById(R.id.tv_eventState));
            tv_eventName = ((TextView) itemView.findViewById(R.id.tv_eventName));

            tv_eventTime = ((TextView) itemView.findViewById(R.id.tv_eventTime));
        }
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_check;
    }

    public void setItem(final MyBarClickChangeMap myBarClickChangeMap) {
        this.myBarClickChangeMap = myBarClickChangeMap;
    }

    @Override
    public void onClick(View v) {
        if(myBarClickChangeMap != null){
            myBarClickChangeMap.onItemClick(v,(int)v.getTag());
        }
    }
}
