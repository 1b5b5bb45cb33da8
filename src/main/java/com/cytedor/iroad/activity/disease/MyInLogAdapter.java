/*
 * Lists DbRzLog entries in a RecyclerView with swipeable rows; each row shows a time, an upload
 * state and a unit, with a delete view behind the swipe. Row taps and delete taps both go to the
 * OnItemClickListener given to setItem, with the row position read back from the tapped view's
 * tag. The item manager records each row's swipe state on bind. colse() closes every item and
 * rebinds, with no deferred flag to handle on the next bind.
 */
package com.cytedor.iroad.activity.disease;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.orm.DbRzLog;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;

public class MyInLogAdapter extends RecyclerSwipeAdapter<MyInLogAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<DbRzLog> list;
    private LayoutInflater from;
    private OnItemClickListener myBarClickChangeMap;

    public MyInLogAdapter(Context context, ArrayList<DbRzLog> list) {
        this.context = context;
        this.list = list;
        from = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = from.inflate(R.layout.item_logbefore, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Storing the position on ll_item lets the shared onClick recover the row. The tag is
        // refreshed on every bind because holders are reused.
        holder.ll_item.setTag(position);
        holder.ll_item.setOnClickListener(this);

        DbRzLog upBusDataBean = list.get(position);

        String dcsj = upBusDataBean.getTime();

        // The stored time string is shown as it is, with no splitting or reordering.
        holder.tv_eventTime.setText(dcsj);

        String state = upBusDataBean.getState();
        // The first two states are shown with their own text in red (#FF0000), and the third in
        // green (#37C000). Any other state leaves the view unchanged.
        if (state.equals("未上传")||state.equals("上传失败")) {
            holder.tv_eventState.setText(state);
            holder.tv_eventState.setTextColor(Color.parseColor("#FF0000"));
        } else if (state.equals("已上传")) {
            holder.tv_eventState.setText("已上传");
            holder.tv_eventState.setTextColor(Color.parseColor("#37C000"));
        }

        holder.tv_eventUnit.setText(upBusDataBean.getUnit());

        holder.tv_delete.setTag(position);
        // A delete tap passes the tagged position to the listener and then closes every open row.
        // The holder's swipe layout is removed from the shown set even when no listener is set.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myBarClickChangeMap != null) {
                    myBarClickChangeMap.onItemClick(view, (int) view.getTag());
                    mItemManger.closeAllItems();
                }
                mItemManger.removeShownLayouts(holder.swipeLayout);
            }
        });
        // Registers this row's SwipeLayout with the item manager so it applies the open state it
        // tracks for this position.
        mItemManger.bindView(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Closes open items immediately and then rebinds all rows.
     */
    public void colse(){
        mItemManger.closeAllItems();
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_eventTime;
        private final SwipeLayout swipeLayout;

        private final LinearLayout ll_item;

        private final TextView tv_eventState;
        private final TextView tv_eventUnit;
        private final TextView tv_delete;

        public MyViewHolder(View itemView) {
            super(itemView);

            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe_check);

            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);

            ll_item = ((LinearLayout)itemView.findViewById(R.id.ll_item));

            tv_eventTime = ((TextView) itemView.findViewById(R.id.tv_eventTime));
            tv_eventUnit = ((TextView) itemView.findViewById(R.id.tv_eventUnit));
            tv_eventState = ((TextView)itemView.findViewById(R.id.tv_eventState));
        }
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_check;
    }

    /**
     * Replaces any previous listener. Passing null turns off both row and delete callbacks.
     */
    public void setItem(final OnItemClickListener myBarClickChangeMap) {
        this.myBarClickChangeMap = myBarClickChangeMap;
    }

    @Override
    public void onClick(View v) {
        if(myBarClickChangeMap != null){
            myBarClickChangeMap.onItemClick(v,(int)v.getTag());
        }
    }

    /**
     * Both the row view and the delete view call onItemClick, so an implementation tells them
     * apart by the id of the view it receives.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }
}
