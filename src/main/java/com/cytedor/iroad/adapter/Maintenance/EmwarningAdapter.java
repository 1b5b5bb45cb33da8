/*
 * Lists emergency warnings in a RecyclerView, choosing at construction between two row layouts and
 * two sets of fields through marking. With marking 1, rows use item_emwarning2 and show YJNR, YJDJ
 * and GYDWMC. With any other value, rows use item_emwarning and show YJNAME and YJJB. Both layouts
 * are bound through the same MyViewHolder. Each whole row is tagged with its position and wired to
 * the adapter, whose onClick hands that position to the registered listener.
 */
package com.cytedor.iroad.adapter.Maintenance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.emwarning.EmWarningBean;

import java.util.ArrayList;

public class EmwarningAdapter extends RecyclerView.Adapter<EmwarningAdapter.MyViewHolder>
        implements View.OnClickListener {
    int itemLayout = R.layout.item_emwarning;
    /**
     * Fixed for the adapter's life, so every holder is created and bound under the same branch and
     * the two layouts never mix in one list.
     */
    private final int marking;
    private final Context context;
    private final LayoutInflater inflater;
    private final ArrayList<EmWarningBean.YJYJLISTBean> list;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnRecyclerViewItemClickListener mListener;

    public EmwarningAdapter(Context context, ArrayList<EmWarningBean.YJYJLISTBean> list, int marking) {
        this.context = context;
        this.list = list;
        this.marking = marking;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate;
        if(marking==1){
            inflate= inflater.inflate(R.layout.item_emwarning2, parent, false);
        }else {
            inflate= inflater.inflate(R.layout.item_emwarning, parent, false);
        }
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        EmWarningBean.YJYJLISTBean YJYJLISTBean = list.get(position);
        if(marking==1){
            holder.tvEmwarningName.setText(YJYJLISTBean.getYJNR());
            // Only the text before the first T of FBSJ is kept, so YYYY-MM-DDThh:mm:ss shows as
            // YYYY-MM-DD.
            String[] sss = YJYJLISTBean.getFBSJ().split("T");
            holder.tvEmwarningTime.setText(sss[0]);
            holder.tvEmwarningLevle.setText(YJYJLISTBean.getYJDJ());
            holder.tvEmwarningLook.setText(YJYJLISTBean.getGYDWMC());
        }else {
            holder.tvEmwarningName.setText(YJYJLISTBean.getYJNAME());
            String[] sss = YJYJLISTBean.getFBSJ().split("T");
            holder.tvEmwarningTime.setText(sss[0]);
            // tvEmwarningLook is left untouched in this branch, so it keeps whatever text the
            // inflated layout gives it.
            holder.tvEmwarningLevle.setText(YJYJLISTBean.getYJJB());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return null != list ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // Reads back the Integer position that onBindViewHolder set on itemView.
            mListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_emwarningName)
        TextView tvEmwarningName;
        @InjectView(R.id.tv_emwarningTime)
        TextView tvEmwarningTime;
        @InjectView(R.id.tv_emwarningLevle)
        TextView tvEmwarningLevle;
        @InjectView(R.id.tv_emwarningDuties)
        TextView tvEmwarningDuties;
        @InjectView(R.id.tv_emwarningLook)
        TextView tvEmwarningLook;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
