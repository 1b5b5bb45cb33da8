/*
 * Feeds a RecyclerView with rows built from MoreKnowEntety.ListBean items, each showing text, a
 * relative time, a user name, a reply count and an expert badge. onCreateViewHolder inflates
 * item_more_1, and MyViewHolder binds its widgets. onBindViewHolder fills them, registers the
 * adapter itself as click listener and stores the row's position in each clickable view's tag.
 * onClick reads that tag back and starts either the discussion or the answer screen, passing the
 * matching list item as an extra.
 */
package com.cytedor.iroad.adapter.more;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.More.More_Answer_Activity;
import com.cytedor.iroad.activity.More.More_Discuss_Activity;
import com.cytedor.iroad.bean.MoreKnowEntety;
import com.cytedor.iroad.utils.TimeUtil;

import java.util.ArrayList;

/**
 * 更多内容RecyclerView的数据适配器
 */

public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.MyViewHolder>
        implements View.OnClickListener {

    private LayoutInflater inflater;
    private ArrayList<MoreKnowEntety.ListBean> data;
    private Context context;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnRecyclerViewItemClickListener mListener;

    /**
     * This constructor leaves context, data and inflater null, so getItemCount returns 0 and no
     * rows are created.
     */
    public MoreAdapter() {
    }

    @Override
    public void onClick(View v) {
        // The tag is the adapter position written in onBindViewHolder, and the cast unboxes an
        // Integer. A view whose id matches no case falls through the switch and does nothing.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.more_tv_discuss:
            case R.id.moreknowdiscuss:
            case R.id.more_ll:
                Intent distent = new Intent(context, More_Discuss_Activity.class);
                // putExtra accepts the ListBean only because the bean is Serializable or
                // Parcelable.
                distent.putExtra("discuss", data.get(position));
                context.startActivity(distent);
                break;
            case R.id.more_tv_answer:
            case R.id.moreknowsanswer:
                Intent answerIntent = new Intent(context, More_Answer_Activity.class);
                answerIntent.putExtra("answer", data.get(position));
                context.startActivity(answerIntent);
                break;
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The same context inflates the rows and starts the activities in onClick.
     */
    public MoreAdapter(Context context, ArrayList<MoreKnowEntety.ListBean> list) {
        this.context = context;
        data = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(
                R.layout.item_more_1, parent, false);
        inflate.setOnClickListener(this);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Each bind rewrites every text, listener and tag, because a recycled holder still carries
        // the values of the row it showed before.
        holder.moreTvTitle.setText(data.get(position).getTxt());
        String s = TimeUtil.twoDateDistance(data.get(position).getRdate());
        holder.moreTvTime.setText(s);
        holder.moreTvUser.setText(data.get(position).getRname());
        holder.moreTvDiscuss.setText(String.valueOf(data.get(position).getReplycount()));
        holder.moreknowdiscuss.setOnClickListener(this);
        holder.moreTvDiscuss.setOnClickListener(this);
        holder.moreknowdiscuss.setTag(position);
        holder.moreTvDiscuss.setTag(position);
        holder.moreTvAnswer.setOnClickListener(this);
        holder.moreknowsanswer.setOnClickListener(this);
        holder.moreTvAnswer.setTag(position);
        holder.moreknowsanswer.setTag(position);
        holder.more_ll.setOnClickListener(this);
        holder.more_ll.setTag(position);
        // The row itself also routes here (onCreateViewHolder), so it needs the tag as well.
        holder.itemView.setTag(position);
        // Expert status is the literal string 是, and getIsExpert must not return null here.
        // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift.
        holder.more_iv_experts.setVisibility(data.get(position).getIsExpert().equals("是")? View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return data != null ? data.size() : 0;
    }

    /**
     * The field names must match the injector, which assigns them directly and so needs package
     * access.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.more_tv_title)
        TextView moreTvTitle;

        @InjectView(R.id.more_tv_time)
        TextView moreTvTime;

        @InjectView(R.id.more_tv_user)
        TextView moreTvUser;

        @InjectView(R.id.moreknowdiscuss)
        ImageView moreknowdiscuss;

        @InjectView(R.id.more_tv_discuss)
        TextView moreTvDiscuss;

        @InjectView(R.id.moreknowsanswer)
        ImageView moreknowsanswer;

        @InjectView(R.id.more_iv_experts)
        ImageView more_iv_experts;

        @InjectView(R.id.more_tv_answer)
        TextView moreTvAnswer;

        @InjectView(R.id.more_ll)
        LinearLayout more_ll;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
