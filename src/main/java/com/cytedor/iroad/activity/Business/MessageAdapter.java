/*
 * Shows message records in a RecyclerView, one row per entry of the list passed in.
 * onBindViewHolder fills each row from its record and tags the row's view-details text with the
 * row position. The adapter itself is the click listener for that text and passes the position on
 * to the OnRecyclerViewItemClickListener that was set.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Busniss.MessageBean;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> implements View.OnClickListener {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The list is kept as the reference passed in; a null list gives zero rows.
     */
    private final ArrayList<MessageBean.MESSAGEDATABean> list;
    private OnRecyclerViewItemClickListener mListener;

    public MessageAdapter(Context context, ArrayList<MessageBean.MESSAGEDATABean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_message, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        MessageBean.MESSAGEDATABean bean = list.get(position);
        holder.tvItemGo.setOnClickListener(this);
        // The tag carries the position to onClick, because one shared listener serves every row.
        // Rebinding a recycled row overwrites the tag.
        holder.tvItemGo.setTag(position);
        // The T between date and time in CREATETIME becomes a full-width space.
        holder.tvItemTime.setText(bean.getCREATETIME().replace("T", "　"));
        holder.tvItemTitle.setText(bean.getTSBT());
        // The second image shows only when TPDZ is set, loaded from the image host resource
        // followed by TPDZ. Otherwise the pending load is cleared and the view hidden, so a
        // recycled row does not keep another message's picture.
        if (bean.getTPDZ() != null) {
            holder.ivItemPic2.setVisibility(View.VISIBLE);
            Glide.with(context).load(context.getString(R.string.zg_image_host) + bean.getTPDZ()).placeholder(R.mipmap.imageloading).error(R.mipmap.zhanweiminimage).into((holder.ivItemPic2));
        } else {
            Glide.clear(holder.ivItemPic2);
            holder.ivItemPic2.setVisibility(View.GONE);
        }

        // For TSLX "1" only the first three space-separated words of TSNR are shown. For other
        // types each & in TSNR becomes a line break.
        if (bean.getTSLX().equals("1")){
            String[] split = bean.getTSNR().split(" ");
            holder.tvItemDes.setText(split[0] + " " + split[1] + " " + split[2]);
        }else {
            holder.tvItemDes.setText(bean.getTSNR().replace("&","\r\n"));
        }


        // SFCK "0" gives the 已查看 label and the text_shape2 background on tv_yuan; every other
        // value gives 查看详情 and text_shape.
        if (bean.getSFCK().equals("0")) {
            holder.tvItemGo.setText("已查看");
            holder.tv_yuan.setBackgroundResource(R.drawable.text_shape2);
        } else {
            holder.tvItemGo.setText("查看详情");
            holder.tv_yuan.setBackgroundResource(R.drawable.text_shape);
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Clicks made before setOnItemClickListener is called are ignored.
        if (mListener != null) {
            mListener.onItemClick(v, (int) v.getTag());
        }
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_item_time)
        TextView tvItemTime;
        @InjectView(R.id.tv_yuan)
        TextView tv_yuan;
        @InjectView(R.id.tv_item_title)
        TextView tvItemTitle;
        @InjectView(R.id.iv_item_pic)
        ImageView ivItemPic;
        @InjectView(R.id.tv_item_des)
        TextView tvItemDes;
        @InjectView(R.id.iv_item_pic2)
        ImageView ivItemPic2;
        @InjectView(R.id.tv_item_go)
        TextView tvItemGo;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
