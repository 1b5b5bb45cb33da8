/*
 * Lists the getGYDWMC text of each OrganBean, one row each, and tells single taps from double taps
 * on a row. onClick and a short-lived background thread share the waitDouble flag. A first tap
 * sets the flag and starts a 350 ms timer thread, and a second tap before that thread wakes clears
 * the flag and reports a double tap. Single taps reach the MyBarClickChangeMap listener only after
 * the delay, and double taps reach OnDoubleTapListener at once, each with the position taken from
 * the view's tag.
 */
package com.cytedor.iroad.adapter.task;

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
import com.cytedor.iroad.callback.MyBarClickChangeMap;

import java.util.ArrayList;

public class TaskPopuAdapter2 extends RecyclerView.Adapter<TaskPopuAdapter2.MyViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<OrganBean> list;
    /**
     * true means idle and false means a first tap is waiting for its 350 ms window to end.
     */
    private boolean waitDouble = true;
    private MyBarClickChangeMap myItemClickListener;
    private OnDoubleTapListener doubleTapListener;
    private final LayoutInflater from;


    public TaskPopuAdapter2(Context context, ArrayList<OrganBean> list) {
        this.context = context;
        this.list = list;
        from = LayoutInflater.from(context);

    }

    @Override
    public TaskPopuAdapter2.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = from.inflate(R.layout.item_task_popu, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TaskPopuAdapter2.MyViewHolder holder, int position) {
        holder.itemTaskPopuTv.setText(list.get(position).getGYDWMC());
        holder.itemTaskPopuTv.setTag(position);
        holder.itemTaskPopuTv.setOnClickListener(this);

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    public void setOnItemClick(MyBarClickChangeMap itemClickListener) {
        this.myItemClickListener = itemClickListener;
    }

    @Override
    public void onClick(final View v) {
        // a second click within 350 ms counts as a double tap
        if (waitDouble) {
            // Example: taps at 0 ms and 200 ms give one double-tap call and no single tap, while
            // taps at 0 ms and 500 ms give two single-tap calls, each 350 ms after its tap.
            waitDouble = false;
            Thread t = new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(350);
                        // If a second tap has already reset the flag to true, this first tap is
                        // dropped as part of a double tap.
                        if (!waitDouble) {
                            waitDouble = true;

                            if (myItemClickListener != null) {
                                // Runs on the timer thread, not the main thread, so the listener
                                // receives the single tap off the UI thread.
                                myItemClickListener.onItemClick(v, (Integer) v.getTag());
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            t.start();
        } else {
            // Resetting to true both ends this pair and tells the sleeping thread to skip its
            // single-tap call.
            waitDouble = true;
            if (doubleTapListener!=null){
                doubleTapListener.onDoubleTapListenerCall((Integer) v.getTag());
            }
        }

    }

    public void setOnDoubleTapListener(OnDoubleTapListener doubleTapListener) {
        this.doubleTapListener = doubleTapListener;
    }


   static class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.item_task_popu_tv)
        TextView itemTaskPopuTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Receives the tapped row's position when two taps fall within the 350 ms window.
     */
    public interface OnDoubleTapListener{
        void onDoubleTapListenerCall(int postion);
    }
}
