/*
 * Lists the markers of one map cluster held by a TogDotInfo, one row per marker, and fills each
 * row according to the object attached to the marker. Rows for ResListBean show road number, name
 * and province, hide marker_iv and have no tap action. Rows for DiseListBean and HandListBean show
 * road number, region and the formatted start_pno value. Tapping them opens Map_last1_Activity or
 * Map_last2_Activity with the bean in the extras. Row count comes from getDotCount while rows are
 * read from getmClusterItems, so the two must agree. Any other object type leaves a recycled row's
 * views unchanged.
 */
package com.cytedor.iroad.adapter.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Map.Map_last1_Activity;
import com.cytedor.iroad.activity.Map.Map_last2_Activity;
import com.cytedor.iroad.activity.Map.TogDotInfo;
import com.cytedor.iroad.bean.MapRequest;

import java.util.List;

public class MarkerAdapter extends RecyclerView.Adapter<MarkerAdapter.MyViewHolder> {

    /**
     * Created once from the context in the constructor and reused for every row.
     */
    private final LayoutInflater inflater;
    private final Context context;
    private final TogDotInfo data;
    /**
     * Taken from dotInfo once, in the constructor; each row reads the marker at its adapter
     * position.
     */
    private final List<Marker> markers;

    public MarkerAdapter(Context context, TogDotInfo dotInfo) {
        this.context = context;
        this.data = dotInfo;
        inflater = LayoutInflater.from(context);
        markers = data.getmClusterItems();
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_map_marker, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder,int position) {
        // The attached object, not the marker itself, decides which fields and which activity the
        // row uses.
        Marker marker = markers.get(position);
        Object object = marker.getObject();
        if (object instanceof MapRequest.ResListBean ) {
            MapRequest.ResListBean bean = (MapRequest.ResListBean) object;
            holder.marker_tv_path.setText(bean.getRoad_number());
            holder.marker_tv1.setText(bean.getName());
            holder.marker_tv2.setText(bean.getProvince_name());
            // Road rows hide marker_iv and open nothing when tapped.
            holder.marker_iv.setVisibility(View.INVISIBLE);
            // Clearing the listener drops one that a recycled holder may still carry from a
            // clickable row.
            holder.itemView.setOnClickListener(null);
        } else if (object instanceof MapRequest.DiseListBean) {
            final MapRequest.DiseListBean diseListBean = (MapRequest.DiseListBean) object;
            // Made visible again because a recycled holder may come from a road row that hid it.
            holder.marker_iv.setVisibility(View.VISIBLE);
            holder.marker_tv_path.setText(diseListBean.getRoad_number());
            holder.marker_tv1.setText(diseListBean.getRegioname());
            // A stake such as "12.345" is shown as "12+345". null clears the text. A value that
            // does not split into exactly two parts is shown as it is.
            String start_pno = diseListBean.getStart_pno();
            if (start_pno != null) {
                String[] split = start_pno.split("\\.");
                if (split.length == 2) {
                    holder.marker_tv2.setText(split[0] + "+" + split[1]);
                } else {
                    holder.marker_tv2.setText(start_pno);
                }
            }else {
                // Empty text replaces whatever a recycled row showed in marker_tv2.
                holder.marker_tv2.setText("");
            }
            // diseListBean is final so the click sends this row's own bean.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Map_last1_Activity.class);
                    Bundle bundle = new Bundle();
                    // The bean goes in the intent extras under the key "yanghu". putSerializable
                    // takes a Serializable, so the bean must be one.
                    bundle.putSerializable("yanghu", diseListBean);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if (object instanceof MapRequest.HandListBean) {
            final MapRequest.HandListBean handListBean = (MapRequest.HandListBean) object;
            holder.marker_iv.setVisibility(View.VISIBLE);
            holder.marker_tv_path.setText(handListBean.getRoad_number());
            holder.marker_tv1.setText(handListBean.getRegionname());
            // Same formatting as the DiseListBean branch: "12.345" shows as "12+345", null shows
            // empty text, and any other split count shows the raw text.
            String start_pno = handListBean.getStart_pno();
            if (start_pno != null) {
                String[] split = start_pno.split("\\.");
                if (split.length == 2) {
                    holder.marker_tv2.setText(split[0] + "+" + split[1]);
                } else {
                    holder.marker_tv2.setText(start_pno);
                }
            }else {
                holder.marker_tv2.setText("");
            }
            // Replaces any earlier listener, so a recycled row opens the activity for its current
            // bean.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends handListBean to Map_last2_Activity under the key "yingji".
                    Intent intent = new Intent(context, Map_last2_Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("yingji", handListBean);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null TogDotInfo gives 0 rows; otherwise the count is getDotCount, which must not
        // exceed the marker list size.
        int count = 0;
        if (data != null) {
            count = data.getDotCount();
        }
        return count;
    }

    /**
     * Row holder; all five views are looked up once from item_map_marker when the row is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView marker_tv_path;
        private final TextView marker_tv1;
        private final TextView marker_tv2;
        private final TextView marker_tv3;
        private final ImageView marker_iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            marker_tv_path = (TextView) itemView.findViewById(R.id.marker_tv_path);
            marker_tv1 = (TextView) itemView.findViewById(R.id.marker_tv1);
            marker_tv2 = (TextView) itemView.findViewById(R.id.marker_tv2);
            marker_tv3 = (TextView) itemView.findViewById(R.id.marker_tv3);
            marker_iv = (ImageView) itemView.findViewById(R.id.marker_iv);
        }
    }
}
