/*
 * Shows selectable text labels from either the top-level ListBeanX entries (type 0) or the nested
 * ListBean entries (type 1) of a PatrolEventEntety. The row at curr gets a white background and
 * every other row gets grey. Tapping a label stores its position in curr and passes it to the
 * registered listener. The adapter does not notify itself, so the highlight moves only when rows
 * are rebound.
 */
package com.cytedor.iroad.adapter.patrol;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.PatrolEventEntety;

import java.util.List;

/**
 * 核查标准化
 */

public class PatrolNorAdapter extends RecyclerView.Adapter<PatrolNorAdapter.MyViewHolder> implements View.OnClickListener {

    private final Context context;
    private List<PatrolEventEntety.ListBeanX> data1;
    private List<PatrolEventEntety.ListBeanX.ListBean> data2;
    /**
     * Starts at 0, so the first row is highlighted until another one is tapped.
     */
    private int curr = 0;
    private final int type;
    private final LayoutInflater inflater;

    /**
     * listdata is cast without a check to match type; any type other than 0 or 1 leaves both lists
     * null, and getItemCount then returns 0.
     */
    public PatrolNorAdapter(Context mainActivity, Object listdata, int type) {
        super();
        this.context = mainActivity;
        if (type == 0) data1 = (List<PatrolEventEntety.ListBeanX>) listdata;
        else if (type == 1) data2 = (List<PatrolEventEntety.ListBeanX.ListBean>) listdata;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_event, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Opaque white marks the current row and opaque light grey marks the rest.
        if (curr == position) {
            holder.tv.setBackgroundColor(0xFFFFFFFF);
        } else {
            holder.tv.setBackgroundColor(0xFFC3C3C3);
        }
        if (type == 0) {
            holder.tv.setText(data1.get(position).getLabel());
        } else if (type == 1) {
            holder.tv.setText(data2.get(position).getLabel());
        }
        // The position tag lets the shared onClick know which row was tapped.
        holder.tv.setTag(position);
        holder.tv.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        if (type == 0) {
            return data1.size();
        } else if (type == 1) {
            return data2.size();
        }
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final  TextView tv;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.event_item);
        }
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    @Override
    public void onClick(View v) {
        //注意这里使用getTag方法获取position
        curr = (int) v.getTag();
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }

    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
