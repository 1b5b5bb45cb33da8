/*
 * Shows OrganBean rows, each a single text view filled from getGYDWMC, and turns taps on them into
 * single-tap or double-tap callbacks. Binding stores the row position as the view's tag and makes
 * the adapter the click listener, so onClick reads the position back from that tag. One
 * adapter-wide flag, waitDouble, tells a lone tap from a pair: a first tap opens a 350 ms window
 * on a background thread, and a second tap inside it reports a double tap instead.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.OrganBean;

import java.util.ArrayList;

public class MyDoubleAdapter extends RecyclerView.Adapter<MyDoubleAdapter.MyViewHolder> implements View.OnClickListener {
    private final LayoutInflater from;
    private ArrayList<OrganBean> list;
    private Context context;
    /**
     * True while no tap is pending; false from a first tap until the window ends or a second tap
     * arrives.
     */
    private boolean waitDouble = true;
    private OnDoubleTapListener doubleTapListener;
    private OnSingleTapListener singleTapListener;

    public MyDoubleAdapter(Context context, ArrayList<OrganBean> stateList) {
        this.context = context;
        this.list = stateList;
        from = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = from.inflate(R.layout.item_task_popu, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.itemTaskPopuTv.setText(list.get(position).getGYDWMC());
        // The tag carries the position to onClick, where it is cast back to Integer, so it must
        // stay an int.
        holder.itemTaskPopuTv.setTag(position);
        holder.itemTaskPopuTv.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a null stateList shows no rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onClick(final View v) {
        // Example: a tap at 0 ms sets the flag false and starts the timer; a tap at 200 ms takes
        // the else branch, sets it true and fires the double tap with that view's position; at 350
        // ms the thread finds true and reports nothing. With no second tap, the thread finds false
        // and reports a single tap.
        if (waitDouble) {
            waitDouble = false;
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(350);
                        if (!waitDouble) {
                            waitDouble = true;
                            if (singleTapListener != null) {
                                // Handed to the main thread, where the listener's UI work belongs.
                                v.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        singleTapListener.onSingleTapListenerCall((Integer) v.getTag());
                                    }
                                });
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            thread.start();
        } else {
            waitDouble = true;
            if (doubleTapListener != null) {
                doubleTapListener.onDoubleTapListenerCall((Integer) v.getTag());
            }
        }
    }

    public void setOnSingleTapListener(OnSingleTapListener singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    public void setOnDoubleTapListener(OnDoubleTapListener doubleTapListener) {
        this.doubleTapListener = doubleTapListener;
    }

    public interface OnSingleTapListener {
        void onSingleTapListenerCall(int position);
    }

    public interface OnDoubleTapListener {
        void onDoubleTapListenerCall(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.item_task_popu_tv)
        TextView itemTaskPopuTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


}
