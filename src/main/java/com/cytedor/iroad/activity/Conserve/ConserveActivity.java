/*
 * Screen that shows the activity_conserve layout. Its view fields carry @InjectView ids that match
 * those ConserveActivity$$ViewInjector assigns and clears. Alongside them it declares list,
 * adapter and paging state for two RecyclerViews. onCreate only calls super and sets the content
 * view, so the fields keep their initial values.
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
import com.cytedor.iroad.adapter.conserve.ConAdapter2;
import com.cytedor.iroad.bean.ConServeEntety3;
import com.cytedor.iroad.bean.PatrolRoadBean;
import com.cytedor.iroad.bean.CuringReport;

import java.util.ArrayList;

public class ConserveActivity extends AppCompatActivity {

    /**
     * Annotated fields are package-private because the generated injector in this package writes
     * them directly by name.
     */
    @InjectView(R.id.iv_tooltext_black)
    ImageView ivTooltextBlack;
    @InjectView(R.id.tv_tooltext_content)
    TextView tvTooltextContent;
    @InjectView(R.id.conserve_share)
    ImageView conserveShare;
    @InjectView(R.id.conserve_map)
    ImageView conserveMap;
    @InjectView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout mSwipeRefreshWidget;
    @InjectView(R.id.conserve_rv)
    RecyclerView conserveRv;
    @InjectView(R.id.conserve_rv2)
    RecyclerView conserveRv2;
    @InjectView(R.id.activity_conserve)
    LinearLayout activityConserve;
    @InjectView(R.id.toolbar_back)
    LinearLayout toolbar_back;
    /**
     * Starts as an empty list rather than null, as does the second list below, so size checks work
     * before any data arrives.
     */
    private ArrayList<PatrolRoadBean> conserveEnteties = new ArrayList<>();
    private ConAdapter conAdapter = new ConAdapter();
    private ConServeEntety3 conserveInfo;
    private String[] split;
    private ArrayList<Integer> color;
    private ArrayList<CuringReport.ListBean> conserveEntety2s = new ArrayList<>();
    private ConAdapter2 conAdapter2;
    private boolean isLoading = false;
    /**
     * Paging starts at page 1, with isLoading false meaning no load is in progress.
     */
    private int currtentPage = 1;
    /**
     * Created during construction, so it is bound to the Looper of the thread that instantiates
     * the activity.
     */
    private Handler handler = new Handler();
    private LinearLayoutManager layoutManager;
    private int lastVisibleItemPosition1;
    private View footView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_conserve is also the layout ConserveAty sets, so both classes bind the same
        // view ids.
        setContentView(R.layout.activity_conserve);
    }
}
