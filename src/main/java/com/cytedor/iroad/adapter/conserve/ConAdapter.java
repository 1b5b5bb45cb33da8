/*
 * Shows patrol road entries as selectable rows, each with its type text, a colored number badge
 * and a selector image that is visible only when that position is selected. The row list and the
 * selection map are static, so every instance and the static helpers share whichever list was
 * passed to the latest two-argument constructor. A row tap reads the position stored in the row's
 * tag and forwards it to the registered OnItemClickListener. Selection changes made through the
 * static helpers only reach the screen when the rows are bound again.
 */
package com.cytedor.iroad.adapter.conserve;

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

import java.util.ArrayList;

public class ConAdapter extends RecyclerView.Adapter<ConAdapter.MyViewHolder> implements View.OnClickListener{
    /**
     * Static, so the constructor's assignment replaces the list for all instances and for the
     * static selection helpers.
     */
    private static ArrayList<PatrolRoadBean> list;
    private static boolean isAll;
    /**
     * Keys are row positions, not items; a position never stored reads as false.
     */
    private static SparseBooleanArray isSelect=new SparseBooleanArray();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Leaves context and inflater unset; only the two-argument constructor prepares the adapter
     * for creating rows.
     */
    public ConAdapter() {
    }
    public ConAdapter(Context context, ArrayList<PatrolRoadBean> list) {
        this.context=context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }
    //切换该位置的选中状态
    public static void setItemSelected(int position) {
        getSelected(position);
        // Stores the inverse of the current state, e.g. an unset position 3 reads false and
        // becomes true, and a second call sets it back to false.
        isSelect.put(position, !getSelected(position));
    }
    //判断哪一个位置是否已经选中
    public static boolean getSelected(int position) {
        return isSelect.get(position);
    }
    //选中了全部
    public static boolean isAllSelected() {
        // Checks every row position of list in isSelect. With no rows the loop never runs and the
        // result is true.
        for (int i=0;i<(list!=null ?list.size():0);i++) {
            if (isSelect.get(i)!=true) {
                return false;
            }
        }
        return true;
    }
    //清除所有位置的选中状态
    public static void selectedAll() {
        // Writes false for each index of the shared list, so it throws a NullPointerException if
        // no list has been set yet.
        for (int i=0;i<list.size();i++) {
            isSelect.put(i, false);
        }
    }
    /**
     * item的监听事件实现
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (mListener!=null){
            // The tag holds the boxed position written in onBindViewHolder, so the cast unboxes
            // the row index.
            mListener.itemClick(v,(int)v.getTag());
        }
    }
    /**
     * 定义item的接口回调
     */
    public interface OnItemClickListener{
        void itemClick(View view, int pos);
    }
    private OnItemClickListener mListener;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener=listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_conserve, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.con_type.setText(list.get(position).getType());
        holder.con_color.setBackgroundResource(list.get(position).getColor());
        holder.con_color.setText(list.get(position).getNumber());
        // INVISIBLE rather than GONE keeps the selector's space, so the row layout does not shift
        // when selection changes.
        holder.con_selector.setVisibility(getSelected(position) ? View.VISIBLE : View.INVISIBLE);

        // Re-tagged on every bind because recycled holders move to new positions.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list!=null ?list.size():0;
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView con_selector;
        private TextView con_color;
        private TextView con_type;
        public MyViewHolder(View itemView) {
            super(itemView);
            con_selector = (ImageView) itemView.findViewById(R.id.con_selector);
            con_color= (TextView) itemView.findViewById(R.id.con_color);
            con_type= (TextView) itemView.findViewById(R.id.con_type);

        }
    }
}
