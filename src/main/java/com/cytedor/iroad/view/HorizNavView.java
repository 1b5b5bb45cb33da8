package com.cytedor.iroad.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.MicroscopeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 路况色带：每个路段一格颜色，五格占满一屏宽；停下时居中的那格路段交给 MicroscopeActivity.onchange。
 * 布局里它包着 id 为 recycler 的 RecyclerView。
 */
public class HorizNavView extends LinearLayout {
    private List<String> datas = new ArrayList<>();
    private MicroscopeActivity activity;
    private int recyclerviewWidth;

    public HorizNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDatas(ArrayList<String> datas, MicroscopeActivity activity) {
        this.datas = new ArrayList<>(datas);
        this.activity = activity;
    }

    public void setRecyclerviewWidth(int recyclerviewWidth) {
        this.recyclerviewWidth = recyclerviewWidth;
    }

    public void initColorBand() {
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        final int itemWidth = recyclerviewWidth / 5;
        // 两端各补两格空白，第一格和最后一格路段才能滚到正中
        final List<String> colors = new ArrayList<>(datas);
        for (int i = 0; i < 2; i++) {
            colors.add(0, "#fafafa");
            colors.add("#fafafa");
        }
        final LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View cell = new View(parent.getContext());
                cell.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                holder.itemView.setBackgroundColor(Color.parseColor(colors.get(position)));
            }

            @Override
            public int getItemCount() {
                return colors.size();
            }
        });
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // 居中的格子 = 第一个可见格 + 2，减去开头补的两格就是路段序号
                if (newState == RecyclerView.SCROLL_STATE_IDLE && activity != null) {
                    activity.onchange(manager.findFirstVisibleItemPosition());
                }
            }
        });
    }
}
