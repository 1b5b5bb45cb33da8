/*
 * Activity that sets the shared activity_conserve layout. Its nine @InjectView fields are filled
 * by ConserveAty$$ViewInjector. It also declares adapters, list state, paging counters, a Handler
 * and a request parameter map. The user id is captured from Userutils when the instance is
 * constructed. onCreate only calls super and sets the layout.
 */
package com.cytedor.iroad.activity.Conserve;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.conserve.ConAdapter;
import com.cytedor.iroad.adapter.conserve.ConserAdapter;
import com.cytedor.iroad.bean.ConServeEntety3;
import com.cytedor.iroad.bean.PatrolRoadBean;
import com.cytedor.iroad.bean.CuringReport;
import com.cytedor.iroad.utils.Userutils;

import java.util.ArrayList;
import java.util.TreeMap;

public class ConserveAty extends AppCompatActivity {

    @InjectView(R.id.iv_tooltext_black)//返回
    ImageView ivTooltextBlack;
    @InjectView(R.id.tv_tooltext_content)//抬头，公共的
    TextView tvTooltextContent;

    @InjectView(R.id.conserve_map)//地图
    ImageView conserveMap;
    @InjectView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout mSwipeRefreshWidget;


    @InjectView(R.id.conserve_rv2)
    RecyclerView conserveRv2;
    @InjectView(R.id.activity_conserve)
    LinearLayout activityConserve;
    @InjectView(R.id.toolbar_back)
    LinearLayout toolbar_back;
    /**
     * Both data lists start empty rather than null.
     */
    private ArrayList<PatrolRoadBean> conserveEnteties = new ArrayList<>();
    private ConAdapter conAdapter = new ConAdapter();
    private ConServeEntety3 conserveInfo;
    private ArrayList<Integer> color;
    /**
     * A sorted map, so its entries iterate in key order. It stays null until something assigns it.
     */
    private TreeMap<String, String> params;
    private ArrayList<CuringReport.ListBean> conserveEntety2s = new ArrayList<>();
    private ConserAdapter conAdapter2;
    private boolean isLoading = false;
    private int currtentPage = 1;  //开始加载页码
    private Handler handler = new Handler();
    private LinearLayoutManager layoutManager;//layou控制器
    private int lastVisibleItem;
    private int lastVisibleItemPosition1;
    private int index;//item的索引
    private View footView;
    /**
     * Declared after the private fields but still bound, because the injector assigns fields by
     * name and not by position.
     */
    @InjectView(R.id.conserve_rv)
    RecyclerView conserveRv;
    @InjectView(R.id.conserve_share)
    ImageView conserveShare;
    /**
     * Read once when the activity is constructed, so a later change in Userutils is not seen by
     * this instance.
     */
    private String user_id = Userutils.getUser_id();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as ConserveActivity, so both injectors resolve identical ids.
        setContentView(R.layout.activity_conserve);
    }

}
