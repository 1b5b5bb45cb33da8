/*
 * Binds a list of PatrolRoadBean items to item_conserve rows, showing each item's type, a
 * background resource taken from its color and its number, plus a selector image that is visible
 * only when that row's flag is set in a static SparseBooleanArray. Every row shares the adapter as
 * its click listener, which reads the row position from the view tag and forwards it to the
 * registered MyBarClickChangeMap. Selection flags are static, so all instances share them and keep
 * them after this adapter is replaced. setItemSelected does not notify the adapter, so a toggled
 * row shows its new state only when it is bound again.
 */
package com.cytedor.iroad.adapter.patrolroad;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.PatrolRoadBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;

import java.util.ArrayList;

public class PatrolRoadAdapter extends RecyclerView.Adapter<PatrolRoadAdapter.MyViewHolder> implements View.OnClickListener {


    /**上下文对象*/
    private Context context;
    /**数据源*/
    private ArrayList<PatrolRoadBean> mList;
    /**转换服务*/
    private LayoutInflater inflater;

    private MyBarClickChangeMap myItemClickListener;
    /**
     * Flags are keyed by adapter position, not by bean, and a missing key reads as false, so every
     * row starts unselected.
     */
    private static SparseBooleanArray isSelect = new SparseBooleanArray();


    public PatrolRoadAdapter(Context context, ArrayList<PatrolRoadBean> mList) {
        this.context = context;
        this.mList = mList;
        inflater = LayoutInflater.from(context);


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_conserve, parent, false);

        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.con_type.setText(mList.get(position).getType());
        // getColor is passed as a drawable or color resource id for the number badge background.
        holder.con_color.setBackgroundResource(mList.get(position).getColor());
        holder.con_color.setText(mList.get(position).getNumber());

        holder.con_selector.setVisibility(getSelected(position) ? View.VISIBLE : View.INVISIBLE);


        // The position is boxed as an Integer here and read back by onClick, so the tag always
        // matches the last bind of this view.
        holder.itemView.setTag(position);

        holder.itemView.setOnClickListener(this);


    }

    /**
     * 传递正在被点击的条目的position值
     */
    public static void setItemSelected(int position) {
        getSelected(position);
        // Flips the stored flag, e.g. position 3 never set reads false and is stored true, and the
        // next call stores false again.
        isSelect.put(position, !getSelected(position));


    }

    public static boolean getSelected(int position) {
        return isSelect.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Looks up the three views once per inflated row so binding does not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView con_type;
        private TextView con_color;
        private ImageView con_selector;

        public MyViewHolder(View itemView) {
            super(itemView);

            con_selector = (ImageView) itemView.findViewById(R.id.con_selector);
            con_color = (TextView) itemView.findViewById(R.id.con_color);
            con_type = (TextView) itemView.findViewById(R.id.con_type);

        }
    }

    /**
     * Until this is called the listener is null and row clicks are silently ignored.
     */
    public void setOnMyItemClickListener(MyBarClickChangeMap listener) {
        this.myItemClickListener = listener;
    }


    @Override
    public void onClick(View v) {
        if (myItemClickListener != null) {
            // The cast relies on onBindViewHolder having tagged the view with an Integer position.
            myItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }
}
