/*
 * Shows a list of emergency warnings fetched over HTTP, in one of two modes chosen by the Marking
 * intent extra. With marking 1, the list is filtered by a year-month from a time picker and by a
 * level from a popup, and it supports pull-refresh and page-by-page loading. In any other mode, it
 * is filtered by level and type from popups and loads in one request. onCreate binds the views,
 * builds the list, filter data and popup, then calls getData, and each filter change calls getData
 * again; getData replaces the list contents while loadMore appends to them. Tapping a row opens
 * EmAboutMeActivity with that row's GUID_OBJ and the mode.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.Maintenance.EmwarningAdapter;
import com.cytedor.iroad.adapter.task.TaskPopuAdapter;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.bean.zggk.emwarning.EmWarningBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

/**
 * 应急预警
 */
public class Emwarning extends AppCompatActivity {

    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.iv_emwarning1)
    ImageView ivEmwarning1;
    @InjectView(R.id.ll_emwarning_level)
    LinearLayout llEmwarningLevel;
    @InjectView(R.id.iv_emwarning2)
    ImageView ivEmwarning2;
    @InjectView(R.id.ll_emwarning_type)
    LinearLayout llEmwarningType;
    @InjectView(R.id.ll_emwarning)
    LinearLayout llEmwarning;
    @InjectView(R.id.xre_emwarning)
    XRecyclerView xreEmwarning;
    @InjectView(R.id.tv_emwarning_lelve)
    TextView tvEmwarningLelve;
    @InjectView(R.id.tv_emwarning_type)
    TextView tvEmwarningType;
    /**
     * The four level entries fill this list in both modes; typeList is filled only when marking is
     * not 1.
     */
    private ArrayList<OrganBean> levelList;
    private ArrayList<OrganBean> typeList;
    private TextView task_popu_tv;
    private TaskPopuAdapter taskPopuAdapter;
    private RecyclerView task_popu_rlv;
    private PopupWindow popupWindowll;
    /**
     * Read from SharedPreferences key "zgBaseHttp" with an empty default; every request URL is
     * this value followed by a string resource.
     */
    private String baseUrl;
    /**
     * Taken from the "Marking" extra; the value 1 selects the paged, month-filtered mode, and any
     * other value selects the level/type mode.
     */
    private int marking;
    private EmwarningAdapter adapter;
    private ArrayList<EmWarningBean.YJYJLISTBean> list;
    /**
     * An empty string means no filter; level is sent as "yjdj" in both modes, and type is sent as
     * "yjlx" only outside mode 1.
     */
    private String type = "";
    private String level = "";
    private long refreshTime;
    private int times;
    /**
     * True after an empty page or a state other than "1". False after a page that returned rows,
     * an error, or a pull-refresh. onLoadMore reads it to decide whether to request another page.
     */
    private boolean isLoadMore;
    /**
     * pageSize and pageIndex are sent only by the mode 1 requests; pageIndex counts from 1.
     */
    private int pageSize = 100;
    private int pageIndex = 1;
    /**
     * Built only when marking is 1, and onClick shows it only in that mode.
     */
    private TimePickerView pvTime;
    /**
     * A "yyyy-MM" month string sent as the "time" parameter; it is set only in mode 1, the only
     * mode that sends it.
     */
    private String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emwarning);
        ButterKnife.inject(this);
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        // A missing extra yields 0, which selects the level/type mode.
        marking = getIntent().getIntExtra("Marking", 0);
        initView();
        initPopu();
        initDialog();
        getData();
        initListener();
    }

    private void initView() {
        list = new ArrayList<>();
        list.clear();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        xreEmwarning.setLayoutManager(layoutManager);
        xreEmwarning.setRefreshProgressStyle(22);
        xreEmwarning.setLoadingMoreProgressStyle(7);
        xreEmwarning.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Pull-refresh is turned on only in mode 1; the other mode's callbacks never call
        // refreshComplete.
        xreEmwarning.setPullRefreshEnabled(marking == 1);
        // The adapter is given this same list instance, so the callbacks mutate it in place and
        // then call notifyDataSetChanged.
        adapter = new EmwarningAdapter(this, list, marking);
        xreEmwarning.setAdapter(adapter);
        xreEmwarning.refresh();
        // The lists are created once and cleared before filling, so another call would not
        // duplicate entries.
        if (levelList==null||typeList==null){
            levelList = new ArrayList<>();
            typeList = new ArrayList<>();
        }
        levelList.clear();
        typeList.clear();
        // The first argument is the ID that becomes the level filter via getGYDWID when picked,
        // and the second is the label shown via getGYDWMC.
        levelList.add(new OrganBean("1", "省Ⅰ级", null));
        levelList.add(new OrganBean("2", "省Ⅱ级", null));
        levelList.add(new OrganBean("3", "省Ⅲ级", null));
        levelList.add(new OrganBean("4", "省Ⅳ级", null));
        // In mode 1 the text views swap roles: tvEmwarningType shows the level filter and
        // tvEmwarningLelve shows the selected month.
        if (marking == 1) {
            tvEmwarningType.setText("全部等级");
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM");
            String date = sDateFormat.format(new Date());
            tvEmwarningLelve.setText(date);
            // The arrow next to the month row is hidden in this mode.
            ivEmwarning1.setVisibility(View.INVISIBLE);
            //初始化time
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            startDate.set(2013, 0, 23);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2019, 11, 28);
            // On selection, the label and time both get the date formatted by getTime, paging goes
            // back to page 1, and the list reloads.
            pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    tvEmwarningLelve.setText(getTime(date));
                    time = getTime(date);
                    pageIndex = 1;
                    getData();
                }
            }).setLabel("年", "月", "日", "时", "分", "秒")
                    .setType(TimePickerView.Type.YEAR_MONTH)
                    .setDate(selectedDate)
                    .build();
            // Seeding time from the label makes the first request use the current month, in the
            // same "yyyy-MM" form that getTime produces.
            time = tvEmwarningLelve.getText().toString();
        } else {
            tvEmwarningType.setText("全部类型");
            // Types are offered only outside mode 1.
            typeList.add(new OrganBean("1", "自然灾害", null));
            typeList.add(new OrganBean("2", "事故灾害", null));
            typeList.add(new OrganBean("3", "社会灾害", null));
        }

    }

    private void initDialog() {
    }

    private void initPopu() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popu_task, null);//自定义布局
        task_popu_tv = (TextView) layout.findViewById(R.id.task_popu_tv);
        task_popu_rlv = (RecyclerView) layout.findViewById(R.id.task_popu_rlv);
        task_popu_rlv.setLayoutManager(new LinearLayoutManager(this));
        // The popup spans the full width and wraps its content's height; showPopu reuses this one
        // window for both the level and type lists.
        popupWindowll = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowll.setFocusable(true);
        popupWindowll.setOutsideTouchable(false);
        popupWindowll.setBackgroundDrawable(new BitmapDrawable());// 要为popu_task设置一个背景才有效
    }

    /**
     * Shows the loading dialog, and each callback closes it. Mode 1 posts the user ID, month,
     * level and paging values; the other mode posts only level and type. Both clear the list
     * before reading the state, so a response replaces what was shown rather than appending to it.
     */
    private void getData() {
        Logger.e("++++++", time + "时间");
        Logger.e("++++++", type + "等级");
        LoadingUtils.showDialogLoad(this);
        if (marking == 1) {
            OkHttpUtils.post().url(baseUrl + getString(R.string.zg_emwarming_zs))
                    .addParams("gydwid", Userutils.getZGGKuser_id())
                    .addParams("time", time)
                    .addParams("orderby", "FBSJ")
                    .addParams("yjdj", level)
                    .addParams("pageSize", pageSize + "")
                    .addParams("pageIndex", pageIndex + "")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(Emwarning.this, "网络出现问题!", Toast.LENGTH_SHORT).show();
                            // The view is checked for null before ending the pull-refresh
                            // indicator.
                            if (xreEmwarning != null) {
                                xreEmwarning.refreshComplete();
                            }
                            LoadingUtils.closeDialogLoad();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.e("++++++", response);
                            EmWarningBean emWarningBean = JsonUtil.json2Bean(response, EmWarningBean.class);
                            String state = emWarningBean.getState();
                            // The list is emptied before the state is checked, so a state other
                            // than "1" leaves no rows in it.
                            list.clear();
                            if (state.equals("1")) {
                                ArrayList<EmWarningBean.YJYJLISTBean> yjyjlist = emWarningBean.getYJYJLIST();
                                list.addAll(yjyjlist);
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(Emwarning.this, "请求失败", Toast.LENGTH_SHORT).show();
                            }
                            if (xreEmwarning != null) {
                                xreEmwarning.refreshComplete();
                            }
                            LoadingUtils.closeDialogLoad();
                        }
                    });
        } else {
            OkHttpUtils.post().url(baseUrl + getString(R.string.zg_emwarming))
                    .addParams("yjdj", level)
                    .addParams("yjlx", type)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(Emwarning.this, "网络出现问题!", Toast.LENGTH_SHORT).show();
                            LoadingUtils.closeDialogLoad();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.e("++++++", response);
                            EmWarningBean emWarningBean = JsonUtil.json2Bean(response, EmWarningBean.class);
                            String state = emWarningBean.getState();
                            list.clear();
                            if (state.equals("1")) {
                                ArrayList<EmWarningBean.YJYJLISTBean> yjyjlist = emWarningBean.getYJYJLIST();
                                list.addAll(yjyjlist);
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(Emwarning.this, "请求失败", Toast.LENGTH_SHORT).show();
                            }
                            LoadingUtils.closeDialogLoad();
                        }
                    });
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        //刷新，加载更多
        xreEmwarning.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Resets to the first page and re-enables paging, then reloads the list with replacing
            // semantics.
            @Override
            public void onRefresh() {
                pageIndex = 1;
                isLoadMore = false;
                getData();
            }

            @Override
            public void onLoadMore() {
                // In marking 1 mode with the flag false, the next page is requested. Otherwise
                // paging resets to 1 and the footer shows no more.
                if (marking == 1 && !isLoadMore) {
                    // The page number is advanced before the request; for example, after the first
                    // page, loadMore sends pageIndex 2.
                    pageIndex += 1;
                    loadMore();
                } else {
                    pageIndex = 1;
                    xreEmwarning.loadMoreComplete();
                    xreEmwarning.setNoMore(true);
                }
            }
        });
        // position indexes straight into list, the same instance the adapter displays.
        adapter.setOnItemClickListener(new EmwarningAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                String guid_obj = list.get(position).getGUID_OBJ();
                Intent intent = new Intent(Emwarning.this, EmAboutMeActivity.class);
                intent.putExtra("guid_obj", guid_obj);
                intent.putExtra("marking", marking);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the same parameters as the mode 1 branch of getData, but appends the returned rows
     * instead of clearing the list first.
     */
    private void loadMore() {
        OkHttpUtils.post().url(baseUrl + getString(R.string.zg_emwarming_zs))
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .addParams("time", time)
                .addParams("orderby", "FBSJ")
                .addParams("yjdj", level)
                .addParams("pageSize", pageSize + "")
                .addParams("pageIndex", pageIndex + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(Emwarning.this, "网络出现问题!", Toast.LENGTH_SHORT).show();
                        if (xreEmwarning != null) {
                            xreEmwarning.loadMoreComplete();
                        }
                        // An error leaves the flag false, so the next scroll to the bottom
                        // requests another page.
                        isLoadMore = false;
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("++++++", response);
                        EmWarningBean emWarningBean = JsonUtil.json2Bean(response, EmWarningBean.class);
                        String state = emWarningBean.getState();
                        if (state.equals("1")) {
                            ArrayList<EmWarningBean.YJYJLISTBean> yjyjlist = emWarningBean.getYJYJLIST();
                            list.addAll(yjyjlist);
                            adapter.notifyDataSetChanged();
                            // An empty page sets the flag true.
                            if (yjyjlist.size() == 0) {
                                isLoadMore = true;
                            } else {
                                isLoadMore = false;
                            }
                        } else {
                            // A state other than "1" stops further paging until a pull-refresh
                            // clears the flag.
                            isLoadMore = true;
                        }
                        if (xreEmwarning != null) {
                            xreEmwarning.loadMoreComplete();
                        }
                        LoadingUtils.closeDialogLoad();
                    }
                });
    }

    /**
     * Dispatches by view ID. In mode 1, the level row opens the month picker and the type row
     * opens the level popup below llEmwarningLevel. In the other mode, each row opens its own
     * popup below itself.
     */
    @OnClick({R.id.tv_back, R.id.ll_emwarning_level, R.id.ll_emwarning_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_emwarning_level:
                if (marking == 1) {
                    pvTime.show();
                } else {
                    showPopu("全部等级", levelList, llEmwarningLevel);
                }
                break;
            case R.id.ll_emwarning_type:
                if (marking == 1) {
                    showPopu("全部等级", levelList, llEmwarningLevel);
                } else {
                    showPopu("全部类型", typeList, llEmwarningType);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 应急预警  popu
     */
    private void showPopu(final String title, final ArrayList<OrganBean> mlist, LinearLayout llEventType) {
        task_popu_tv.setText(title);
        taskPopuAdapter = new TaskPopuAdapter(this, mlist);
        task_popu_rlv.setAdapter(taskPopuAdapter);
        task_popu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Which label shows the level follows the role swap set up in initView:
                // tvEmwarningType in mode 1, tvEmwarningLelve otherwise.
                if (title.equals("全部等级")) {
                    level = "";
                    if (marking == 1) {
                        tvEmwarningType.setText("全部等级");
                    } else {
                        tvEmwarningLelve.setText("全部等级");
                    }
                } else if (title.equals("全部类型")) {
                    type = "";
                    tvEmwarningType.setText("全部类型");
                }
                pageIndex = 1;
                getData();
                popupWindowll.dismiss();
            }
        });
        taskPopuAdapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                TextView mTaskAdapter = (TextView) view;
                if (title.equals("全部等级")) {
                    // For example, picking the third level entry sets level to "3", and the next
                    // request sends yjdj=3.
                    level = mlist.get(position).getGYDWID();
                    if (marking == 1) {
                        tvEmwarningType.setText(mlist.get(position).getGYDWMC());
                    } else {
                        tvEmwarningLelve.setText(mlist.get(position).getGYDWMC());
                    }
                    pageIndex = 1;
                    getData();
                } else if (title.equals("全部类型")) {
                    // The type branch reloads without setting pageIndex; outside mode 1, getData
                    // sends no paging values.
                    type = mlist.get(position).getGYDWID();
                    tvEmwarningType.setText(mlist.get(position).getGYDWMC());
                    getData();
                }
                // The popup is dismissed after either branch, including when the title matches
                // neither string.
                popupWindowll.dismiss();
            }
        });
        // The shared window is anchored below the row passed in.
        popupWindowll.showAsDropDown(llEventType);
    }

    /**
     * Formats with a new SimpleDateFormat on each call, giving a four-digit year, a dash and a
     * two-digit month; initView uses the same pattern for the initial label.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

}
