/*
 * Shows one question passed in the "discuss" extra: its author, text, remark, reply count,
 * relative time and images. Below it is a paged list of replies from searchReplyData.json. netData
 * loads page 1 at start and on pull-to-refresh. loadMore asks for the next page when scrolling
 * stops on the last reply. Both answer through onRequestFinish, which uses the shared index to
 * replace or extend the list, rolls the page back on an empty or failed result, and clears
 * isLoading. The compose icon opens More_Answer_Activity for the same question.
 */
package com.cytedor.iroad.activity.More;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.map.MapLastAdapter;
import com.cytedor.iroad.adapter.more.MoreAnswerAdapter;
import com.cytedor.iroad.bean.MoreKnowAnswerEntety;
import com.cytedor.iroad.bean.MoreKnowEntety;
import com.cytedor.iroad.bean.Params;
import com.cytedor.iroad.callback.JsonRequestCallback;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.NetUtil;
import com.cytedor.iroad.utils.TimeUtil;
import com.cytedor.iroad.utils.Userutils;

import java.util.ArrayList;
import java.util.TreeMap;

public class More_Discuss_Activity extends AppCompatActivity implements JsonRequestCallback, SwipeRefreshLayout.OnRefreshListener {

    @InjectView (R.id.more_discuss_user)
    TextView moreDiscussUser;
    @InjectView(R.id.more_discuss_tv_title)
    TextView moreDiscussTvTitle;
    @InjectView(R.id.more_discuss_tv_info)
    TextView moreDiscussTvInfo;
    @InjectView(R.id.more_discuss_recyc1)
    RecyclerView moreDiscussRecyc1;
    @InjectView(R.id.more_discuss_tv_answernumber)
    TextView moreDiscussTvAnswernumber;
    @InjectView(R.id.more_discuss_tv_time)
    TextView moreDiscussTvTime;
    @InjectView(R.id.more_discuss_ll)
    LinearLayout moreDiscussLl;
    @InjectView(R.id.more_line)
    View moreLine;
    @InjectView(R.id.more_discuss_recyc2)
    RecyclerView moreDiscussRecyc2;
    @InjectView(R.id.more_iv_discuss)
    ImageView moreIvDiscuss;
    @InjectView(R.id.discuss_swipe)
    SwipeRefreshLayout discussSwipe;
    @InjectView(R.id.activity_more_discuss_)
    RelativeLayout activityMoreDiscuss;
    private MapLastAdapter mAdapter;
    /**
     * Starts as a 1000-element array of nulls given to the first image adapter. It is replaced by
     * the parts of imgname when the question has images.
     */
    String[] split;
    private MoreAnswerAdapter moreAnswerAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManager1;

    /**
     * Reused by both request methods, which clear it and put release_id, pageNO and the user id
     * each time.
     */
    private TreeMap<String,String>params = new TreeMap<>();
    /**
     * The 1-based page number of the last request. onRequestFinish reads it to choose between
     * replacing the list (page 1) and appending to it.
     */
    private int index = 1;
    private ArrayList<MoreKnowAnswerEntety.ListBean> list = new ArrayList<>();
    private MoreKnowEntety.ListBean discuss;
    private String user_id = Userutils.getUser_id();
    /**
     * Set by the scroll listener before loadMore and cleared in onRequestFinish, so only one
     * load-more runs at a time; netData does not set it.
     */
    private boolean isLoading;
    /**
     * Updated in onScrolled and compared with the item count when scrolling stops.
     */
    private int lastVisibleItem;
    @InjectView (R.id. iv_tooltext_black)
    ImageView iv_tooltext_black;
    @InjectView (R.id. tv_tooltext_content)
    TextView tv_tooltext_content;
    @InjectView (R.id. tv_tooltext_list)
    TextView tv_tooltext_list;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_discuss_);
        // Must come before init, which reads the injected views.
        ButterKnife.inject(this);
        init();
        initListener();
    }

    private void init() {
        split = new String[1000];
        tv_tooltext_list.setVisibility(View.INVISIBLE);
        // The caller must supply the question under "discuss"; the lines below read its fields at
        // once.
        discuss = (MoreKnowEntety.ListBean) getIntent().getSerializableExtra("discuss");
        moreDiscussUser.setText(discuss.getRname());
        moreDiscussTvTitle.setText(discuss.getTxt());
        moreDiscussTvInfo.setText(discuss.getDemark());
        moreDiscussTvAnswernumber.setText(String.valueOf(discuss.getReplycount())+"人回答");
        // Turns the question's date into the relative text shown beside the reply count.
        String s = TimeUtil.twoDateDistance(discuss.getRdate());
        moreDiscussTvTime.setText(s);
        String imgname = discuss.getImgname();
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        moreDiscussRecyc1.setLayoutManager(linearLayoutManager);
        mAdapter = new MapLastAdapter(this, split);
        moreDiscussRecyc1.setAdapter(mAdapter);
        // Empty or null imgname hides the image row. Otherwise the value is split on a literal "|"
        // (escaped for the regex), so "a|b" gives ["a", "b"].
        if (TextUtils.isEmpty(imgname)){
            moreDiscussRecyc1.setVisibility(View.GONE);
        }else {
            split = imgname.split("\\|");

            // The adapter holds the array it was built with, so it gets the new one.
            moreDiscussRecyc1.setAdapter(mAdapter = new MapLastAdapter(this, split));
        }

        // Pull-to-refresh calls onRefresh, which reloads page 1.
        discussSwipe.setColorSchemeResources(R.color.dark, R.color.red, R.color.green_normal);
        discussSwipe.setOnRefreshListener(this);
        linearLayoutManager1 = new LinearLayoutManager(this);
        moreDiscussRecyc2.setLayoutManager(linearLayoutManager1);

        moreAnswerAdapter = new MoreAnswerAdapter(this, list);
        moreDiscussRecyc2.setAdapter(moreAnswerAdapter);
        // First request, for page 1, whose result fills the reply list.
        netData();
    }

    private void initListener() {
        // init always assigns mAdapter before this runs, so the scroll listener is always added.
        if (mAdapter!=null){
            moreDiscussRecyc2.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //判断点和RecyclerView的状态
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == moreAnswerAdapter.getItemCount() && !isLoading) {
                        isLoading = true;
                        // Shows the spinner during the page load; onRequestFinish hides it.
                        discussSwipe.setRefreshing(true);
                        loadMore();

                    }

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    //获取最后一个显示得item得position
                    lastVisibleItem = linearLayoutManager1.findLastVisibleItemPosition();
                }
            });

        }
    }

    /**
     * Advances the page before the request. isLoading is cleared when the response arrives.
     */
    private void loadMore() {

        //请求数据
        index++;
        if (params != null) {
            params.clear();
            params.put("release_id", String.valueOf(discuss.getId()));
            // Sends the page number that was just incremented; onRequestFinish rolls it back if
            // that page brings nothing.
            params.put("pageNO", String.valueOf(index));
            params.put(Params.USERID, user_id);
            NetUtil.requestData(getString(R.string.base_url) + "statistic/qa/searchReplyData.json", params, this);
        }
    }

    private void netData() {
        // Going back to page 1 makes onRequestFinish replace the list rather than append to it.
        index=1;
        if (params != null) {
            params.clear();
            params.put("release_id", String.valueOf(discuss.getId()));
            params.put("pageNO", String.valueOf(index));
            params.put(Params.USERID, user_id);
            NetUtil.requestData(getString(R.string.base_url) + "statistic/qa/searchReplyData.json", params,  this);

        }
    }

    @OnClick({R.id.more_iv_discuss,R.id.iv_tooltext_black, R.id.tv_tooltext_content}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_iv_discuss:
                                Intent intent=new Intent(this,More_Answer_Activity.class);
                                // Passes the question under "answer", the key More_Answer_Activity
                                // reads.
                                intent.putExtra("answer",discuss);
                                startActivity(intent);

                break;
            case R.id.iv_tooltext_black:
                                        finish();
                break;
            case R.id.tv_tooltext_content:
                finish();
                break;
        }
    }

    /**
     * Used for both first-page and next-page results. Empty json, or json that parses to null, on
     * a later page lowers index so the same page is asked for again. For example, index 3 that
     * brings an empty list goes back to 2 and shows the "no more data" toast.
     */
    @Override
    public void onRequestFinish(String json) {
        if (!TextUtils.isEmpty(json)) {
            //解析数据
            MoreKnowAnswerEntety moreKnowAnswerEntety = JsonUtil.json2Bean(json, MoreKnowAnswerEntety.class);
            if (moreKnowAnswerEntety != null) {
                // Page 1 replaces what is shown, so a refresh does not duplicate replies.
                if (index == 1) {
                    list.clear();
                    list.addAll(moreKnowAnswerEntety.getList());
                    moreAnswerAdapter.notifyDataSetChanged();
                } else {
                    // A later page is appended. An empty page undoes the increment from loadMore,
                    // so the next scroll asks for that page again.
                    ArrayList<MoreKnowAnswerEntety.ListBean> loadList = moreKnowAnswerEntety.getList();
                    list.addAll(loadList);
                    moreAnswerAdapter.notifyDataSetChanged();
                    if (loadList != null && loadList.size() == 0) {
                        index--;
                        Toast.makeText(this, "没有更多数据!", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (index > 1) {
                index--;
            }
        } else {
            if (index > 1) {
                index--;
            }
            Toast.makeText(this, "网络出现问题,请下拉刷新", Toast.LENGTH_SHORT).show();

        }
        // Runs on every path, so a failed or empty load still allows the next scroll to trigger
        // loadMore and stops the spinner.
        isLoading = false;
        discussSwipe.setRefreshing(false);
    }
    /**
     * Pull-to-refresh restarts from page 1.
     */
    @Override public void onRefresh() {
        netData();
    }
}
