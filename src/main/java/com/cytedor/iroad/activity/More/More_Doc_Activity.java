/*
 * Shows a paged list of rows fetched from the statistic/qa/searchList.json endpoint, with
 * pull-to-refresh, scroll-to-end paging and a keyword search. Each path posts a page number and
 * user_id, plus a keyword where one applies, and fills the shared data list behind the adapter:
 * page 1 replaces its rows and later pages append. The first load and paging go through
 * NetUtil.requestData and return in onRequestFinish, while search and refresh post through
 * OkHttpUtils with their own callbacks. index, keyword and isLoading carry the paging state
 * between these paths, so a reset to page 1 also decides what happens to a paging reply still
 * pending.
 */
package com.cytedor.iroad.activity.More;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.more.MoreAdapter;
import com.cytedor.iroad.bean.MoreKnowEntety;
import com.cytedor.iroad.callback.JsonRequestCallback;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.NetUtil;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import okhttp3.Call;

public class More_Doc_Activity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, JsonRequestCallback {


    @InjectView(R.id.more_edit)
    EditText moreEdit;
    @InjectView(R.id.more_tv)
    TextView moreTv;
    @InjectView(R.id.more_recyclerview)
    RecyclerView moreRecyclerview;
    @InjectView(R.id.activity_more_)
    LinearLayout activityMore;
    @InjectView(R.id.iv_tooltext_black)
    ImageView iv_tooltext_black;
    @InjectView(R.id.tv_tooltext_content)
    TextView tv_tooltext_content;
    @InjectView(R.id.tv_tooltext_list)
    TextView tv_tooltext_list;
    @InjectView(R.id.more_swipe)
    SwipeRefreshLayout moreSwipe;
    private MoreAdapter mAdapter;
    /**
     * list holds the rows of the latest page or search reply. data holds everything shown and is
     * handed to the adapter, so it is only changed in place with clear and addAll and never
     * reassigned.
     */
    private ArrayList<MoreKnowEntety.ListBean> list = new ArrayList<>();
    private ArrayList<MoreKnowEntety.ListBean> data = new ArrayList<>();
    /**
     * Page number of the last request, starting at 1. loadMore raises it by one and an empty
     * paging reply lowers it again.
     */
    private int index = 1;
    /**
     * Empty until a search finds rows. loadMore sends it only when non-empty and onRefresh clears
     * it, so paging follows whichever of the two ran last.
     */
    private String keyword = "";
    /**
     * Read once when the activity is constructed and never reassigned afterwards.
     */
    private String user_id = Userutils.getUser_id();
    private LinearLayoutManager layoutManager;
    //上次可见的最后一个itemPosition
    private int lastVisibleItem;

    /**
     * True from the scroll trigger until onRequestFinish runs; while true, the scroll trigger
     * starts no second paging request.
     */
    private boolean isLoading;
    private View parentView;
    /**
     * Created by getAllData and loadMore. onRefresh clears and reuses it, so it relies on
     * getAllData having run in init first.
     */
    private TreeMap<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentView = getLayoutInflater().inflate(R.layout.activity_more_, null);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//键盘弹出时平移界面
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//屏幕正方向
        setContentView(parentView);
        // Must follow setContentView, since the views are looked up in the activity's content.
        // init and initListener then use the bound fields.
        ButterKnife.inject(this);
        init();
        initListener();
    }

    private void init() {
        tv_tooltext_content.setText("更多");
        tv_tooltext_list.setText("提问");
        moreSwipe.setColorSchemeResources(R.color.dark, R.color.red, R.color.green_normal);
        moreSwipe.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(this);
        moreRecyclerview.setLayoutManager(layoutManager);
        mAdapter = new MoreAdapter(this, data);
        moreRecyclerview.setAdapter(mAdapter);

        // Asks for the first page without a keyword; its reply arrives in onRequestFinish with
        // index 1 and fills data.
        getAllData();
    }

    private void initListener() {
        //添加滑动监听器
        moreRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动停止在最后一个条目时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() && !isLoading
                        && mAdapter.getItemCount() >= 10) {
                    isLoading = true;
                    moreSwipe.setRefreshing(true);
                    moreSwipe.setProgressViewOffset(false, 0, 100);
                    loadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so the idle check above sees the position where
                // scrolling stopped.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void loadMore() {
        // index is raised before the request. onRequestFinish lowers it again if the reply is
        // empty, so the same page is asked for on the next try.
        index++;
        params = new TreeMap<>();
        params.put("pageNO", String.valueOf(index));
        params.put("user_id", user_id);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        NetUtil.requestData(getString(R.string.base_url) + "statistic/qa/searchList.json", params, this);

        // The spinner started by the scroll trigger is switched off as soon as requestData
        // returns, whatever the reply.
        moreSwipe.setRefreshing(false);
    }

    private void getAllData() {
        index = 1;
        params = new TreeMap<>();
        params.put("pageNO", String.valueOf(index));
        params.put("user_id", user_id);
        NetUtil.requestData(getString(R.string.base_url) + "statistic/qa/searchList.json", params, this);
    }

    @OnClick({R.id.iv_tooltext_black, R.id.tv_tooltext_content, R.id.tv_tooltext_list, R.id.more_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back icon and the title both close the screen. tv_tooltext_list opens
            // More_Questions_Activity and more_tv runs the search.
            case R.id.iv_tooltext_black:
                finish();
                break;
            case R.id.tv_tooltext_content:
                finish();
                break;
            case R.id.tv_tooltext_list:
                Intent intent = new Intent(this, More_Questions_Activity.class);
                startActivity(intent);
                break;
            case R.id.more_tv:
                search();
                break;
            default:
                break;

        }
    }

    //搜索
    private void search() {
        // A later loadMore asks for page 2 with the keyword of the shown results, so paging after
        // a search continues the search results.
        index = 1;
        // The text is read and trimmed when the search starts. An empty text is still sent, as an
        // empty keyword.
        final String text = moreEdit.getText().toString().trim();
        OkHttpUtils.post().url(getString(R.string.base_url) + "statistic/qa/searchList.json").
                addParams("pageNO", String.valueOf(index)).
                addParams("keyword", text).
                addParams("user_id", user_id)
                .build().connTimeOut(5000).execute(new AESCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(More_Doc_Activity.this, "网络出现问题,请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                MoreKnowEntety moreKnowEntety = JsonUtil.json2Bean(response, MoreKnowEntety.class);
                if (moreKnowEntety != null) {
                    list = moreKnowEntety.getList();
                    if (list.size() == 0) {
                        Toast.makeText(More_Doc_Activity.this, "未找到与该问题相关的信息！", Toast.LENGTH_SHORT).show();

                    } else {

                        // The result replaces the rows in data, which the adapter shows. An
                        // empty result leaves the rows shown before in place.
                        data.clear();
                        data.addAll(list);
                        // keyword changes only when rows were found, so an empty result keeps
                        // paging on the previous keyword.
                        keyword = text;
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        index = 1;
        keyword = "";
        // Reuses the map built by the last getAllData or loadMore call. Clearing it drops any
        // keyword before page 1 is set.
        params.clear();
        params.put("pageNO", String.valueOf(index));
        params.put("user_id", user_id);
        OkHttpUtils.post()
                .url(getString(R.string.base_url) + "statistic/qa/searchList.json")
                .params(params)
                .build().connTimeOut(5000).execute(new AESCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                moreSwipe.setRefreshing(false);
                Toast.makeText(More_Doc_Activity.this, "网络出现问题,请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                moreSwipe.setRefreshing(false);
                if (!TextUtils.isEmpty(response)) {
                    MoreKnowEntety moreKnowEntety = JsonUtil.json2Bean(response, MoreKnowEntety.class);
                    if (moreKnowEntety != null) {
                        if (moreKnowEntety.getPageCount() == 0) {
                            Toast.makeText(More_Doc_Activity.this, "没有数据", Toast.LENGTH_SHORT).show();
                        } else {
                            // index is read when the reply arrives, not when it was sent. If
                            // loadMore raised it in the meantime, this page-1 reply is appended
                            // instead of replacing data.
                            if (index == 1) {

                                data.clear();  //如果是第一刷新，则清空数据，让下拉刷新有效果

                                data.addAll(moreKnowEntety.getList());
                                mAdapter.notifyDataSetChanged();
                            } else {  //第二页以上追加数据
                                // Clearing the old list leaves data intact, since addAll copied
                                // its elements into data.
                                list.clear();
                                list = moreKnowEntety.getList();
                                data.addAll(list);
                                mAdapter.notifyDataSetChanged();
                                if (list.size() == 0) {
                                    Toast.makeText(More_Doc_Activity.this, "没有跟多数据！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }


                } else {
                    Toast.makeText(More_Doc_Activity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRequestFinish(String json) {
        // A page asked for before a refresh or a search set index back to 1: its rows are dropped.
        if (isLoading && index == 1) {
            isLoading = false;
            return;
        }
        moreSwipe.setRefreshing(false);
        isLoading = false;
        if (!TextUtils.isEmpty(json)) {
            MoreKnowEntety moreKnowEntety = JsonUtil.json2Bean(json, MoreKnowEntety.class);
            if (moreKnowEntety != null) {
                // A reply with a page count of 0 leaves data as it is and only shows a message.
                if (moreKnowEntety.getPageCount() == 0) {
                    Toast.makeText(More_Doc_Activity.this, "没有数据", Toast.LENGTH_SHORT).show();
                } else {
                    // getAllData replies land here with index 1 and replace data. loadMore replies
                    // have index 2 or more and append.
                    if (index == 1) {

                        data.clear();  //如果是第一刷新，则清空数据，让下拉刷新有效果

                        data.addAll(moreKnowEntety.getList());
                        mAdapter.notifyDataSetChanged();
                    } else {  //第二页以上追加数据
                        list.clear();
                        list = moreKnowEntety.getList();
                        data.addAll(list);
                        mAdapter.notifyDataSetChanged();
                        if (list.size() == 0) {
                            Toast.makeText(More_Doc_Activity.this, "没有更多数据！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }


        } else {
            // An empty reply undoes the page step of loadMore. After a failed request for page 3,
            // index goes back to 2 and the next scroll asks for page 3 again. Page 1 is never
            // lowered.
            if (index > 1) {
                index--;
            }
            Toast.makeText(this, "网络出现问题", Toast.LENGTH_SHORT).show();
        }

    }


}
