/*
 * Lets the user pick a plan for an event whose id comes in with the intent, filter the plan list
 * by level and type, and post the chosen match to a server. onCreate reads the event id and base
 * URL, builds the views, dialog and filter popup, then getData fetches plans for the current user.
 * If any plans come back, it shows a banner naming the first plan's level and narrows the filter
 * to that level through selector. The filter popup and its reset header also call selector, which
 * clears and refetches the list. A plan row opens its detail, and its confirm button opens a
 * dialog whose save button posts the match via chooseplan.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.Maintenance.ChoosePlanAdapter;
import com.cytedor.iroad.adapter.task.TaskPopuAdapter;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.bean.zggk.Scheduling.SelectorPlanBean;
import com.cytedor.iroad.bean.zggk.plan.PlanBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.sf.json.JSONObject;

import okhttp3.Call;

public class ChoosePlanActivity extends AppCompatActivity {

    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.iv_event1)
    ImageView ivEvent1;
    @InjectView(R.id.ll_event_level)
    LinearLayout llEventLevel;
    @InjectView(R.id.iv_event2)
    ImageView ivEvent2;
    @InjectView(R.id.ll_event_type)
    LinearLayout llEventType;
    @InjectView(R.id.ll_selector)
    LinearLayout llSelector;
    @InjectView(R.id.xre_choosePlan)
    XRecyclerView mRecyclerView;
    @InjectView(R.id.ll_choose_plan_title)
    LinearLayout llChoosePlanTitle;
    @InjectView(R.id.tv_plan_level)
    TextView tvPlanLevel;
    @InjectView(R.id.tv_plan_type)
    TextView tvPlanType;
    private ChoosePlanAdapter adapter;
    /**
     * Non-focusable banner holding textView, shown under the title row after the first successful
     * load.
     */
    private PopupWindow popupWindow;
    private TextView textView;
    /**
     * Fixed filter options: each OrganBean's GYDWID is the value sent as a filter and its GYDWMC
     * is the label shown and matched.
     */
    private ArrayList<OrganBean> lelveList;
    private ArrayList<OrganBean> typeList;
    private int times;
    private String baseUrl;
    /**
     * Current level and type filters sent with every list request; the initial request and the
     * popup header's reset both send empty strings.
     */
    private String yadj = "", yalx = "";
    /**
     * The adapter is built on this same list object; the code changes it in place and then calls
     * notifyDataSetChanged to refresh the view.
     */
    private ArrayList<PlanBean.YALISTBean> yalist = new ArrayList<>();
    private long refreshTime;
    /**
     * One popup reused for both filters; showPopu swaps in the header text and adapter for
     * whichever row was tapped.
     */
    private PopupWindow popupWindowll;
    private TextView task_popu_tv;
    private RecyclerView task_popu_rlv;
    private TaskPopuAdapter taskPopuAdapter;
    private CeShiDialog dialog;
    /**
     * Event id from the launching intent's Yjid extra; passed on to the detail screen and sent
     * when a plan is matched.
     */
    private String yjid;
    /**
     * Id of the plan row last clicked; it is set on every row click, so chooseplan sends the plan
     * whose confirm button opened the dialog.
     */
    private String yaguid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_plan);
        // Injection must come before initView, which uses mRecyclerView and other bound views.
        ButterKnife.inject(this);
        yjid = getIntent().getStringExtra("Yjid");
        // Every request URL is this stored base plus a path from string resources; an empty base
        // is used if the preference was never written.
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        // initView creates the adapter, so it has to run before initListener attaches the item
        // listener; getData also relies on textView and popupWindow built here.
        initView();
        initDialog();
        initPopu();
        getData();
        initListener();
    }

    private void initPopu() {
        // Builds the filter dropdown once: a header text view above a vertical list, later filled
        // by showPopu for either levels or types.
        View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popu_task, null);
        task_popu_tv = (TextView) contentView.findViewById(R.id.task_popu_tv);
        task_popu_rlv = (RecyclerView) contentView.findViewById(R.id.task_popu_rlv);
        task_popu_rlv.setLayoutManager(new LinearLayoutManager(this));
        popupWindowll = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowll.setFocusable(true);
        popupWindowll.setOutsideTouchable(false);
        popupWindowll.setBackgroundDrawable(new BitmapDrawable());
    }

    private void initView() {
        // This text is only initial; getData replaces it with the level of the first plan
        // returned.
        textView = new TextView(this);
        textView.setText("该事件已达到省Ⅲ级标准，已自动为您切换到省Ⅲ级预案");
        textView.setBackgroundColor(Color.parseColor("#ffc000"));
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(10, 10, 10, 10);
        popupWindow = new PopupWindow(textView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the activity keeps receiving input while the banner is visible.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        //设置刷新样式
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        mRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerView.setPullRefreshEnabled(true);
        // yalist is still empty here; the network callbacks fill it.
        adapter = new ChoosePlanAdapter(this, yalist);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.refresh();
        // Level ids run from one to four. Their labels must equal the YADJ strings the server
        // returns, or getData's automatic level selection finds no match.
        lelveList = new ArrayList<>();
        lelveList.add(new OrganBean("1", "Ⅰ级", null));
        lelveList.add(new OrganBean("2", "Ⅱ级", null));
        lelveList.add(new OrganBean("3", "Ⅲ级", null));
        lelveList.add(new OrganBean("4", "Ⅳ级", null));

        typeList = new ArrayList<>();
        typeList.add(new OrganBean("1", "自然灾害", null));
        typeList.add(new OrganBean("2", "事故灾害", null));
        typeList.add(new OrganBean("3", "社会灾害", null));

    }

    private void initDialog() {
        WindowManager wm = this.getWindowManager();
        Display d = wm.getDefaultDisplay();
        // Width is four fifths of the display width in integer arithmetic; for example, a
        // 1080-pixel display gives 1080 / 5 * 4 = 864. Touches outside the dialog do not cancel
        // it.
        dialog = new CeShiDialog.Builder(this).cancelTouchout(false).view(R.layout.savedialog).heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .widthpx(d.getWidth() / 5 * 4).style(R.style.Dialog)
                .addViewOnclick(R.id.tv_no_save, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).addViewOnclick(R.id.tv_save, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // chooseplan only starts an asynchronous request, so the dialog closes
                        // without waiting for the server's answer.
                        chooseplan();
                        dialog.dismiss();
                    }
                }).build();

    }

    /**
     * Sends the match between the selected plan and the current event. The record carries the
     * event id, plan id, the user's unit id and name, and a timestamp to the minute. It is wrapped
     * in a one-element list, so the json parameter holds a JSON array.
     */
    private void chooseplan() {
        LoadingUtils.showDialogLoad(this);
        SelectorPlanBean planBean = new SelectorPlanBean();
        planBean.setYJCLGUID(yjid);
        planBean.setYJYUGUID(yaguid);
        planBean.setCZDW(Userutils.getZGGKuser_id());
        planBean.setCZR(Userutils.getZGGKuser_ren());
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The dashes in the pattern are replaced by slashes, giving year/month/day hour:minute.
        String CZSJ = sDateFormat.format(new Date()).replace("-", "/");
        planBean.setCZSJ(CZSJ);

        ArrayList<SelectorPlanBean> selectorPlanBeen = new ArrayList<>();
        selectorPlanBeen.add(planBean);

        Gson gson = new Gson();
        String tojson = gson.toJson(selectorPlanBeen);
        Logger.e("tojson",tojson);


        OkHttpUtils
                .post()
                .url(baseUrl+getString(R.string.zg_okplan))
                .addParams("json", tojson)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                        Toast.makeText(ChoosePlanActivity.this, "网络出现问题!", Toast.LENGTH_SHORT).show();
                    }

                    @Override

                    public void onResponse(String response, int id) {
                        // The response's state field is read as a string; 1 means success and
                        // closes this screen, while any other value leaves it open for another
                        // try.
                        JSONObject jsonObject= JSONObject.fromObject(response);
                        String state = (String) jsonObject.get("state");
                        LoadingUtils.closeDialogLoad();
                        if (state.equals("1")){
                            Toast.makeText(ChoosePlanActivity.this, "预案匹配成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            Toast.makeText(ChoosePlanActivity.this, "预案匹配失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Initial load. Unlike selector, it appends to yalist without clearing it first, then uses the
     * first plan's level to choose a level filter.
     */
    private void getData() {
        LoadingUtils.showDialogLoad(this);
        OkHttpUtils
                .post()
                .url(baseUrl+getString(R.string.zg_chooseplan))
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .addParams("yadj", yadj)
                .addParams("yalx", yalx)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ChoosePlanActivity.this, "网络出现问题!", Toast.LENGTH_SHORT).show();
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("++++++", Userutils.getZGGKuser_id());
                        Logger.e("++++++", response);
                        PlanBean planBean = JsonUtil.json2Bean(response, PlanBean.class);
                        // State 1 is success; any other state only shows a failure toast.
                        if (planBean.getState().equals("1")) {
                            if (planBean.getYALIST().size()!=0){
                                yalist.addAll(planBean.getYALIST());
                                adapter.notifyDataSetChanged();
                                // The first returned plan decides both the banner text and the
                                // level to filter by.
                                String yadj_new = yalist.get(0).getYADJ();
                                textView.setText("该事件已达到" + yadj_new + "标准，已自动为您切换到" + yadj_new + "预案");
                                // The banner is shown at once. After 1.5 seconds the show call is
                                // repeated on the UI thread, and the banner is dismissed one
                                // second later.
                                popupWindow.showAsDropDown(llChoosePlanTitle);
                                // The sleep runs on a new thread so the UI thread is not blocked;
                                // runOnUiThread brings the popup calls back to the UI thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SystemClock.sleep(1500);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                popupWindow.showAsDropDown(llChoosePlanTitle);
                                                mRecyclerView.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        popupWindow.dismiss();
                                                    }
                                                }, 1000);
                                            }
                                        });
                                    }
                                }).start();
                                // Maps the level label back to its id. For example, a first plan
                                // whose YADJ is Ⅲ级 matches the third option, sets yadj to 3 and
                                // calls selector, which clears the list and refetches it filtered.
                                // With no match, the appended list stays unfiltered.
                                for (int i = 0; i < lelveList.size(); i++) {
                                    OrganBean organBean = lelveList.get(i);
                                    if (organBean.getGYDWMC().equals(yadj_new)) {
                                        yadj = organBean.getGYDWID();
                                        selector();
                                    }
                                }

                            }
                        } else {
                            Toast.makeText(ChoosePlanActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                        LoadingUtils.closeDialogLoad();
                    }
                });

    }

    private void initListener() {
        // Each click first records the row's plan id in yaguid, then acts according to which child
        // view was clicked.
        adapter.setOnItemClickListener(new ChoosePlanAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                final PlanBean.YALISTBean bean = yalist.get(position);
                yaguid = bean.getYAGUID();
                switch (v.getId()) {
                    // The row body opens the plan detail screen with the plan id, event id, plan
                    // name and plan level.
                    case R.id.ll_plan:
                        Intent intent = new Intent(ChoosePlanActivity.this, NewPlanActivity.class);
                        intent.putExtra("yaid", yaguid);
                        intent.putExtra("yjid", yjid);
                        intent.putExtra("YAMC",bean.getYAMC());
                        intent.putExtra("YADJ",bean.getYADJ());
                        startActivity(intent);
                        break;
                    // The confirm button fills the shared dialog's title and message with this
                    // plan's name and level before showing it; the save button then calls
                    // chooseplan with the yaguid set above.
                    case R.id.tv_choose_yes:
                        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
                        TextView tv_textviewcontent = (TextView) dialog.findViewById(R.id.tv_textviewcontent);
                        tv_title.setText("确定匹配预案?");
                        tv_textviewcontent.setText("\t\t是否将预案“"+bean.getYAMC()+"  "+bean.getYADJ()+"”\r\n匹配给当前事件？");
                        tv_textviewcontent.setTextColor(Color.parseColor("#b4b4b4"));
                        dialog.show();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.ll_event_level, R.id.ll_event_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Result code 102 with no data is what the caller receives when the user backs
                // out.
                setResult(102, null);
                finish();
                break;
            case R.id.ll_event_level:
                showPopu("全部等级", lelveList, llEventLevel);
                break;
            case R.id.ll_event_type:
                showPopu("全部类型", typeList, llEventType);
                break;
        }
    }

    /**
     * The header label also acts as the mode: an item click sets yadj when it is the level label
     * and yalx when it is the type label, so callers must pass exactly one of those two strings.
     * The third parameter is only the anchor for the dropdown.
     */
    private void showPopu(final String string, final ArrayList<OrganBean> mlist, LinearLayout llEventType) {
        task_popu_tv.setText(string);
        taskPopuAdapter = new TaskPopuAdapter(this, mlist);
        task_popu_rlv.setAdapter(taskPopuAdapter);
        task_popu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header tap clears both filters and both labels, not only the one this popup
                // shows, then reloads.
                yadj = "";
                yalx = "";
                tvPlanLevel.setText("全部等级");
                tvPlanType.setText("全部类型");
                selector();
                popupWindowll.dismiss();
            }
        });
        // The listener is replaced on each call, so string and mlist always refer to the popup
        // currently shown.
        taskPopuAdapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                TextView view1 = (TextView) view;
                if (string.equals("全部等级")) {
                    yadj = mlist.get(position).getGYDWID();
                    tvPlanLevel.setText(mlist.get(position).getGYDWMC());
                    selector();
                } else if (string.equals("全部类型")) {
                    yalx = mlist.get(position).getGYDWID();
                    tvPlanType.setText(mlist.get(position).getGYDWMC());
                    selector();
                }
                popupWindowll.dismiss();
            }
        });
        popupWindowll.showAsDropDown(llEventType);
    }

    /**
     * Refetches with the current yadj and yalx. Clearing and notifying first empties the visible
     * list while the request runs, so the results replace the old ones instead of adding to them.
     */
    private void selector() {
        yalist.clear();
        adapter.notifyDataSetChanged();
        LoadingUtils.showDialogLoad(this);
        OkHttpUtils
                .post()
                .url(baseUrl+getString(R.string.zg_chooseplan))
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .addParams("yadj", yadj)
                .addParams("yalx", yalx)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ChoosePlanActivity.this, "网络出现问题!", Toast.LENGTH_SHORT).show();
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("++++++", Userutils.getZGGKuser_id());
                        Logger.e("++++++", response);
                        PlanBean planBean = JsonUtil.json2Bean(response, PlanBean.class);
                        if (planBean.getState().equals("1")) {
                            // Unlike getData there is no size check, so an empty result simply
                            // leaves the list empty.
                            yalist.addAll(planBean.getYALIST());
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(ChoosePlanActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                        // Closed after either branch, so the loading dialog opened at the start of
                        // selector does not stay up.
                        LoadingUtils.closeDialogLoad();
                    }
                });
    }
}
