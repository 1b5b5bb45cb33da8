/*
 * RecyclerView adapter that lists contacts from three PlanDesBean types in item_plan rows, each
 * showing a name, a unit line and a phone number. onBindViewHolder writes those fields, then
 * copies the displayed phone text into the phone layout's tag and registers the adapter as that
 * layout's click listener. onClick reads the number back from the tapped view's tag and opens the
 * dialer with it filled in, which does not place the call itself.
 */
package com.cytedor.iroad.adapter.Maintenance;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.plan.PlanDesBean;

import java.util.ArrayList;

public class PlanFragmentAdapter extends RecyclerView.Adapter<PlanFragmentAdapter.MyViewHolder> implements View.OnClickListener {


    private final Context context;
    private final ArrayList<Object> list;
    private final LayoutInflater from;

    public PlanFragmentAdapter(Context context, ArrayList<Object> list) {
        this.context = context;
        this.list = list;
        // Built once here and reused for every row that is created.
        from = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the row root's layout params
        // without adding the row, since RecyclerView attaches it itself.
        View view = from.inflate(R.layout.item_plan, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Object object = list.get(position);

        if (object instanceof PlanDesBean.YJZJDATABean) {

            PlanDesBean.YJZJDATABean yjzjdataBean = (PlanDesBean.YJZJDATABean) object;
            holder.tvName.setText(yjzjdataBean.getXM());
            // The unit line is GYDW, SZKS and ZW joined with no separator between them.
            holder.tvUnit.setText(yjzjdataBean.getGYDW() + yjzjdataBean.getSZKS() + yjzjdataBean.getZW());
            holder.tvPhoneNumber.setText(yjzjdataBean.getLXDH());

        }
        if (object instanceof PlanDesBean.YJGZZDATABean) {

            PlanDesBean.YJGZZDATABean yjzjdataBean = (PlanDesBean.YJGZZDATABean) object;
            holder.tvName.setText(yjzjdataBean.getXM());
            holder.tvUnit.setText(yjzjdataBean.getGYDW() + yjzjdataBean.getSZKS() + yjzjdataBean.getZW());
            holder.tvPhoneNumber.setText(yjzjdataBean.getLXDH());

        }
        if (object instanceof PlanDesBean.XCGZZDATABean) {

            PlanDesBean.XCGZZDATABean xcgzzdataBean = (PlanDesBean.XCGZZDATABean) object;
            holder.tvName.setText(xcgzzdataBean.getXM());
            holder.tvUnit.setText(xcgzzdataBean.getGYDW() + xcgzzdataBean.getSZKS() + xcgzzdataBean.getZW());
            holder.tvPhoneNumber.setText(xcgzzdataBean.getLXDH());

        }
        // Read back from the text view so one step covers all three bean types, and trim drops
        // surrounding spaces before the text becomes the dial number.
        String phoneNumber = holder.tvPhoneNumber.getText().toString().trim();
        holder.llPhone.setTag(phoneNumber);
        holder.llPhone.setOnClickListener(this);

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {

        // This is the tag set in onBindViewHolder, and a tag of "123" gives the URI tel:123.
        String s = (String) v.getTag();

        // ACTION_DIAL only opens the dialer with the number, so it needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + s));
        // NEW_TASK is needed when the context is not an Activity, because Android requires it to
        // start an activity from such a context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_unit)
        TextView tvUnit;
        @InjectView(R.id.tv_phoneNumber)
        TextView tvPhoneNumber;
        @InjectView(R.id.ll_phone)
        LinearLayout llPhone;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @InjectView fields by looking up their ids in itemView.
            ButterKnife.inject(this, itemView);
        }
    }
}
