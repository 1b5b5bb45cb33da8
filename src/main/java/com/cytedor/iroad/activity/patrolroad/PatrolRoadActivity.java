/*
 * Shows a patrol screen with a one-row grid of five road-defect categories and a list of three
 * identical rows, all from hard-coded data. onCreate sets the layout, binds the views through
 * ButterKnife, then runs initData before initListener, because initListener sets the handler on
 * mAdapter1, which initData creates. Tapping a grid cell marks that position selected in the
 * adapter and redraws the grid. The back icon and both bottom buttons all close the screen.
 */
package com.cytedor.iroad.activity.patrolroad;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.patrolroad.PatrolRoadAdapter;
import com.cytedor.iroad.adapter.patrolroad.PatrolRoadAdapter2;
import com.cytedor.iroad.bean.PatrolRoadBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;

import java.util.ArrayList;

public class PatrolRoadActivity extends AppCompatActivity {

    @InjectView(R.id.iv_black)
    ImageView ivBlack;
    @InjectView(R.id.tv_toolcontent)
    TextView tvToolcontent;
    @InjectView(R.id.tv_toolrigth)
    TextView tvToolrigth;
    @InjectView(R.id.iv_list)
    ImageView ivList;
    @InjectView(R.id.patrolroad_rlv1)
    RecyclerView patrolroadRlv1;
    @InjectView(R.id.patrolroad_rlv2)
    RecyclerView patrolroadRlv2;
    @InjectView(R.id.patrolroad_swipe)
    SwipeRefreshLayout patrolroadSwipe;
    @InjectView(R.id.bt_up)
    Button btUp;
    @InjectView(R.id.bt_all)
    Button btAll;
    @InjectView(R.id.task_ll_button)
    LinearLayout taskLlButton;


    /**
     * Category beans shown by mAdapter1; the adapter gets this same list instance.
     */
    private ArrayList<PatrolRoadBean> mList1 = new ArrayList<PatrolRoadBean>();
    private ArrayList<String> mList2 = new ArrayList<String>();
    /**
     * Five drawables in the same order as the categories, so entry i of mList1 uses color.get(i).
     */
    private ArrayList<Integer> color;
    private PatrolRoadAdapter mAdapter1;
    private PatrolRoadAdapter2  mAdapter2;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_road);
        // Must follow setContentView, since the lookups search the layout just set; the annotated
        // fields stay null until this call.
        ButterKnife.inject(this);
        initData();
        initListener();
    }

    private void initData() {
        tvToolcontent.setText("巡路");

        // INVISIBLE keeps the icon's space in the toolbar while hiding it, unlike GONE.
        ivList.setVisibility(View.INVISIBLE);

        color = new ArrayList<>();
        color.add(R.drawable.cirimage);
        color.add(R.drawable.cirimage1);
        color.add(R.drawable.cirimage2);
        color.add(R.drawable.cirimage3);
        color.add(R.drawable.cirimage4);

        // Each category gets a label, a number string, the drawable at its own index and false as
        // its last argument.
        mList1.add(new PatrolRoadBean("坑槽", "2", color.get(0), false));
        mList1.add(new PatrolRoadBean("裂缝", "4", color.get(1), false));
        mList1.add(new PatrolRoadBean("龟裂", "6", color.get(2), false));
        mList1.add(new PatrolRoadBean("破碎板", "10", color.get(3), false));
        mList1.add(new PatrolRoadBean("车辙", "15", color.get(4), false));
        // A span of 5 equals the five entries, so they fill exactly one row.
        patrolroadRlv1.setLayoutManager(new GridLayoutManager(this, 5));
        mAdapter1 = new PatrolRoadAdapter(this, mList1);
        patrolroadRlv1.setAdapter(mAdapter1);

        // Fills the lower list with three copies of the same string.
        for (int i = 0; i < 3; i++) {
            mList2.add("ssss");
        }
        patrolroadRlv2.setLayoutManager(new LinearLayoutManager(this));
        mAdapter2 = new PatrolRoadAdapter2(this, mList2);
        patrolroadRlv2.setAdapter(mAdapter2);
    }

    private void initListener() {
        // Selection state is held by the adapter; notifyDataSetChanged then redraws every cell
        // rather than only the tapped one.
        mAdapter1.setOnMyItemClickListener(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                mAdapter1.setItemSelected(position);
                mAdapter1.notifyDataSetChanged();
            }
        });
    }

    /**
     * All three ids end in finish(), so the cases differ only in which view was tapped.
     */
    @OnClick({R.id.bt_up, R.id.bt_all,R.id.iv_black})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_up:
                finish();
                break;
            case R.id.bt_all:
                finish();
                break;
            case R.id.iv_black:
                finish();
                break;
        }
    }
}
