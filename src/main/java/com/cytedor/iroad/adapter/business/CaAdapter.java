/*
 * Lists strings one per text row and reports taps, with the tapped position, to an optional
 * OnClick callback. The adapter is the single click listener for all rows: each bind stores the
 * row position in the text view's tag, and onClick reads it back.
 */
package com.cytedor.iroad.adapter.business;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytedor.iroad.R;

import java.util.ArrayList;

public class CaAdapter extends RecyclerView.Adapter<CaAdapter.MyViewHolder> implements View.OnClickListener {

    private final LayoutInflater from;
    private Context context;
    private ArrayList<String> strings;

    public CaAdapter(Context context, ArrayList<String> s) {
        this.context = context;
        this.strings = s;
        from = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = from.inflate(R.layout.item_text, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        myViewHolder.cal_tv.setText(strings.get(i));
        // The listener and tag are set on every bind, so a recycled view's tag always holds its
        // current position.
        myViewHolder.cal_tv.setOnClickListener(this);
        myViewHolder.cal_tv.setTag(i);
    }

    @Override
    public int getItemCount() {
        // strings has no null check, so a null list throws here.
        return strings.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView cal_tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            cal_tv = (TextView) itemView.findViewById(R.id.cal_tv);
        }
    }

    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onClick(View v) {
        if (onClick != null) {
            // The tag is cast back to the int stored at bind time. itemLongClick is never called
            // by this adapter.
            onClick.itemClick(v, (int) v.getTag());
        }
    }

    // 点击事件的接口
    public interface OnClick {
        void itemClick(View view, int position);

        void itemLongClick(RecyclerView.ViewHolder holder, View view, int position);
    }


}
