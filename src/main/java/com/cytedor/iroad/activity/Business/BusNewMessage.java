/*
 * Shows the logged-in user's messages by merging rows from a local ORMLite MessageHistory table
 * with messages from a cached JSON string in shared preferences and from a MessageShow web
 * service. onCreate loads the first ten stored rows, and getData turns them into the shared `list`
 * that the adapter renders. getData then prepends any cached messages not yet in the table and
 * writes them to it. Pull-to-refresh posts to the server and prepends and stores each returned
 * message, while load-more pages further rows from the table ten at a time using the `tag`
 * counter. Tapping an item marks it viewed in memory and in the table, opens a screen chosen by
 * its TSLX code, then closes this activity.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Maintenance.Emwarning;
import com.cytedor.iroad.activity.Maintenance.SchedulingActivity;
import com.cytedor.iroad.activity.Seasonal_Curing.Seasonal_CuringActivity;
import com.cytedor.iroad.activity.check.CheckActivity;
import com.cytedor.iroad.activity.construct.ConstructActivity;
import com.cytedor.iroad.activity.construct.ConstructInfoActivity;
import com.cytedor.iroad.activity.task.TaskActivity;
import com.cytedor.iroad.activity.task.TaskInfoActivity;
import com.cytedor.iroad.bean.zggk.Busniss.MessageBean;
import com.cytedor.iroad.orm.MessageHistory;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.ScreenUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.j256.ormlite.dao.Dao;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BusNewMessage extends AppCompatActivity {
    private TextView tv_back;
    private XRecyclerView listView;
    private PopupWindow popupWindow;
    private TextView tv_toolrigth;
    /**
     * First page of stored rows, filled in onCreate and read only by getData.
     */
    private List<MessageHistory> messageHistories;

    private LinearLayout ll_title;
    /**
     * Backing list for the adapter; getData, refreshData and loadMore all change it in place and
     * then notify the adapter, so it must keep the same instance the adapter was built with.
     */
    private ArrayList<MessageBean.MESSAGEDATABean> list = new ArrayList<>();
    private MessageAdapter adapter;
    private String baseUrl;
    private MyOpenHelper helper;
    /**
     * Set in onCreate and fetched again on each item click; getData, isStored, refreshData and
     * loadMore all use it.
     */
    private Dao<MessageHistory, Integer> dao;
    /**
     * Set to true once a load-more query returns no rows; onLoadMore then stops querying.
     */
    private boolean load;
    /**
     * Page index for loadMore, where page n starts at offset n*10; after two load-mores tag is 2
     * and the query skips 20 rows.
     */
    private int tag = 0;
    private List<MessageHistory> allHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_new_message);
        // Base address for refreshData, read from the zgBaseHttp preference; the service path is
        // appended to it.
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        tv_back = (TextView) findViewById(R.id.tv_black);
        listView = (XRecyclerView) findViewById(R.id.listView_message);
        tv_toolrigth = (TextView) findViewById(R.id.tv_toolrigth);
        ll_title = (LinearLayout) findViewById(R.id.ll_title);

        // initView must run before initListener, because initListener registers the item listener
        // on the adapter that initView creates.
        initView();
        initpopuWindow();
        initListener(); //点击事件

        helper = MyOpenHelper.getHelper(this);
        try {
            dao = helper.getDao(MessageHistory.class);

            // Offset 0, limit 10, restricted to the current user's DLID; the order is whatever the
            // database returns, as no ordering is set.
            messageHistories = dao.queryBuilder().offset(0L).limit((long) 10).where().eq("DLID", Userutils.getZGGKuser_id()).query();

            // Runs only if the DAO and the first query succeed; on a SQLException the list stays
            // empty.
            getData();
        } catch (SQLException e) {
            e.printStackTrace();
        }


    }



    /**
     * Sets up a vertical list with pull-to-refresh and binds the adapter to the shared list.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);

        listView.setRefreshProgressStyle(22);
        listView.setLoadingMoreProgressStyle(7);
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);
        listView.setPullRefreshEnabled(true);  //下拉刷新
        // The list is emptied before the adapter is created, so the adapter starts with no rows.
        list.clear();
        adapter = new MessageAdapter(this, list);

        listView.setAdapter(adapter);

    }

    private void initListener() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new MessageAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The in-memory item is marked viewed ("0") first, so the row redraws even if the
                // database update below fails.
                list.get(position).setSFCK("0");
                adapter.notifyDataSetChanged();
                //将sfck的状态更改
                helper = MyOpenHelper.getHelper(BusNewMessage.this);
                try {
                    dao = helper.getDao(MessageHistory.class);
                    // This query's result is used only to log how many rows exist.
                    List<MessageHistory> s = dao.queryBuilder().offset(0L).limit((long) 10).where().eq("DLID", Userutils.getZGGKuser_id()).query();
                    Logger.e("==========+++===",s.size()+"本地");
                    MessageBean.MESSAGEDATABean messagedataBean = list.get(position);
                    // A stored row is matched by user id, content TSNR and time, the same key
                    // isStored uses; get(0) needs at least one match, which holds when the message
                    // was written by getData or refreshData.
                    MessageHistory messageHistory = dao.queryBuilder().where().eq("DLID", Userutils.getZGGKuser_id()).and().eq("TSNR",messagedataBean.getTSNR()).and().eq("time",messagedataBean.getCREATETIME()).query().get(0);
                    messageHistory.setSFCK("0");
                    dao.update(messageHistory);
                }catch (SQLException e){
                    e.printStackTrace();
                    Logger.e("==========+++===","失败");

                }


                // Each type code is tested with its own if rather than else-if; codes "1" to "8"
                // open module screens, and "6" and "8" both open Emwarning.
                if (list.get(position).getTSLX().equals("1")){
                     //巡检养护
                     startActivity(new Intent(BusNewMessage.this,BusinessNewActivity.class));
                 }
                if (list.get(position).getTSLX().equals("2")){
                    //代办任务
                    startActivity(new Intent(BusNewMessage.this, TaskActivity.class));
                }
                if (list.get(position).getTSLX().equals("3")){
                    //养护计划模块
                    startActivity(new Intent(BusNewMessage.this, ConstructActivity.class));
                }
                if (list.get(position).getTSLX().equals("4")){
                    //周期养护模块
                    startActivity(new Intent(BusNewMessage.this, CheckActivity.class));
                 }
                 if (list.get(position).getTSLX().equals("5")){
                     //季节性养护
                     startActivity(new Intent(BusNewMessage.this,Seasonal_CuringActivity.class));
                 }
                if (list.get(position).getTSLX().equals("6")){
                    //应急预警
                    startActivity(new Intent(BusNewMessage.this, Emwarning.class));
                }
                if (list.get(position).getTSLX().equals("7")){
                    //排班
                     startActivity(new Intent(BusNewMessage.this, SchedulingActivity.class));
                 }
                if (list.get(position).getTSLX().equals("8")){
                    //气象预警
                    startActivity(new Intent(BusNewMessage.this, Emwarning.class));
                }
                // Compound codes have the form "kind&id". For example, "9&123" opens
                // ConstructInfoActivity with bhid "123", and "10&123" opens TaskInfoActivity with
                // that bhid and the pending-approval state; split[1] requires text after the "&".
                if (list.get(position).getTSLX().contains("&")){
                     String[] split = list.get(position).getTSLX().split("&");
                     if (split[0].equals("9")){
                         //养护方案
                         Intent intent = new Intent(BusNewMessage.this,ConstructInfoActivity.class);
                         intent.putExtra("bhid",split[1]);
                         startActivity(intent);
                     }else if (split[0].equals("10")){
                         //巡查任务
                         Intent intent = new Intent(BusNewMessage.this,TaskInfoActivity.class);
                         intent.putExtra("bhid",split[1]);
                         intent.putExtra("state","待审批");
                         startActivity(intent);
                     }
                 }
                // These two checks use contains rather than equals and have empty bodies, so a
                // matching code opens nothing.
                if (list.get(position).getTSLX().contains("11")){
                    //养护统计
                 }
                if (list.get(position).getTSLX().contains("12")){
                    //绩效统计
                 }
                // finish runs after whatever screen was started, so this activity closes even when
                // no code matched.
                finish();

            }
        });
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() { //下拉刷新
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // load is never cleared in this branch, so once the end of the table is reached,
                // each later load-more only resets tag and stops the spinner.
                if (!load) {
                    tag++;
                    loadMore(tag);
                } else {
                    tag = 0;
                    listView.loadMoreComplete();
                }
            }
        });
        tv_toolrigth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup appears directly below the tool button, with no offset.
                popupWindow.showAsDropDown(tv_toolrigth, 0, 0);
            }
        });

    }


    /**
     * Builds the drop-down popup with three year options; each option only dismisses the popup.
     */
    private void initpopuWindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.window, null);
        TextView tv_year_1 = (TextView) inflate.findViewById(R.id.tv_year_1);
        TextView tv_year_2 = (TextView) inflate.findViewById(R.id.tv_year_2);
        TextView tv_year_3 = (TextView) inflate.findViewById(R.id.tv_year_3);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_year_1:
                        popupWindow.dismiss();
                        break;
                    case R.id.tv_year_2:
                        popupWindow.dismiss();
                        break;
                    case R.id.tv_year_3:
                        popupWindow.dismiss();
                        break;
                }

            }
        };
        tv_year_1.setOnClickListener(listener);
        tv_year_2.setOnClickListener(listener);
        tv_year_3.setOnClickListener(listener);
        // Width is 80dp converted to pixels, and height wraps the content.
        popupWindow = new PopupWindow(inflate, ScreenUtil.dip2px(this, 80), WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key events such as back while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //控制popupwindow外部哦事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

    }

    /**
     * Rebuilds the list from the first stored page, then merges in the cached server response and
     * stores any messages not already in the table.
     */
    private void getData() {
        // Emptied first so that repeated calls do not stack copies of the stored rows.
        list.clear();
        // Walks the stored page backwards, so query rows A, B, C end up in the list as C, B, A.
        for (int i = (messageHistories.size() - 1); i >= 0; i--) {
            MessageHistory messageHistory = messageHistories.get(i);
            MessageBean.MESSAGEDATABean bean = new MessageBean.MESSAGEDATABean();
            Logger.e("==========+++===",messageHistory.getSFCK()+"本地");
            bean.setSFCK(messageHistory.getSFCK());
            bean.setGUID_OBJ(messageHistory.getGUID_OBJ());
            bean.setGYDW(messageHistory.getGYDW());
            bean.setTPDZ(messageHistory.getTPDZ());
            bean.setTSBT(messageHistory.getTSBT());
            bean.setTSLX(messageHistory.getTSLX());
            bean.setTSNR(messageHistory.getTSNR());
            bean.setCREATETIME(messageHistory.getTime());
            list.add(bean);
        }
        // Last server response kept as JSON under the "message" preference; if it parses to null,
        // only the stored rows are shown.
        String meaasge = SharedPreferencesUtil.getString(this, "message", "");
        Logger.e("=======11111=====",meaasge);
        MessageBean messageBean = JsonUtil.json2Bean(meaasge, MessageBean.class);
        if (messageBean != null) {
            // A state of "1" is taken as success; any other state shows a failure toast and leaves
            // the stored rows in place.
            if (messageBean.getState().equals("1")) {
                ArrayList<MessageBean.MESSAGEDATABean> messagedata = messageBean.getMESSAGEDATA();
                if (messagedata.size() == 0) {
                   // With no cached messages, only the refresh spinner is stopped; the stored rows
                   // already in the list are not redrawn here.
                   listView.refreshComplete();
                } else {
                    try {
                        // Walking backwards while inserting at index 0 keeps the server order at
                        // the top; cached [X, Y] become [X, Y, stored...].
                        for (int i = (messagedata.size() - 1); i >= 0; i--) {
                            MessageBean.MESSAGEDATABean messagedataBean = messagedata.get(i);
                            if (!isStored(messagedataBean)) {
                                list.add(0, messagedataBean);
                            }
                        }
                        // Rows are written only after the first pass, so isStored in the first
                        // pass sees none of them. If the cache holds two messages with the same
                        // content and time, both are shown, but only the first is stored, because
                        // the second then passes isStored.
                        for (int i = 0; i < messagedata.size(); i++) {
                            MessageBean.MESSAGEDATABean messagedataBean = messagedata.get(i);
                            if (isStored(messagedataBean)) {
                                continue;
                            }
                            MessageHistory messageHistory = new MessageHistory();
                            messageHistory.setSFCK(messagedataBean.getSFCK());
                            messageHistory.setGUID_OBJ(messagedataBean.getGUID_OBJ());
                            messageHistory.setGYDW(messagedataBean.getGYDW());
                            messageHistory.setTPDZ(messagedataBean.getTPDZ());
                            messageHistory.setTSBT(messagedataBean.getTSBT());
                            messageHistory.setTSLX(messagedataBean.getTSLX());
                            messageHistory.setTSNR(messagedataBean.getTSNR());
                            messageHistory.setDLID(Userutils.getZGGKuser_id());
                            messageHistory.setTime(messagedataBean.getCREATETIME());
                            dao.create(messageHistory);
                        }
                        //刷新
                        adapter.notifyDataSetChanged();
                    } catch (SQLException e) {
                        Logger.e("=====================", "创建失败");
                        e.printStackTrace();
                    }

                }

            } else {

                Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * A message counts as stored when a row for the current user has the same content TSNR and
     * time; no other field is compared.
     */
    private boolean isStored(MessageBean.MESSAGEDATABean bean) throws SQLException {
        return !dao.queryBuilder().where().eq("DLID", Userutils.getZGGKuser_id()).and().eq("TSNR", bean.getTSNR()).and().eq("time", bean.getCREATETIME()).query().isEmpty();
    }

    /**
     * Posts empty start and end times with the user id as gydwid and the user name, then prepends
     * and stores whatever the server returns.
     */
    private void refreshData() {
        OkHttpUtils.post().url(baseUrl+"/MobileService.asmx/MessageShow")
                .addParams("starttime","")
                .addParams("endtime","")
                .addParams("gydwid",Userutils.getZGGKuser_id())
                .addParams("username",Userutils.getZGGKuser_ren())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error, a toast is shown and the refresh spinner is stopped,
                        // leaving the list unchanged.
                        Toast.makeText(BusNewMessage.this, "网络出现问题!", Toast.LENGTH_SHORT).show();
                        listView.refreshComplete();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("=================",response);
                        // Unlike getData, this path has no isStored check, so a message that a
                        // later refresh returns again is prepended and stored once more.
                        MessageBean messageBean = JsonUtil.json2Bean(response, MessageBean.class);
                        if (messageBean != null && messageBean.getState().equals("1")){
                            ArrayList<MessageBean.MESSAGEDATABean> messagedatas = messageBean.getMESSAGEDATA();
                            if (messagedatas.size()==0){
                                // An empty result only stops the spinner.
                                listView.refreshComplete();
                               }else {
                                try {
                                    //数据库存储
                                    for (int i = (messagedatas.size()-1); i >=0; i--) {
                                        MessageBean.MESSAGEDATABean messagedataBean = messagedatas.get(i);
                                        list.add(0,messagedataBean);
                                    }
                                    for (int i = 0; i <messagedatas.size() ; i++) {
                                        MessageBean.MESSAGEDATABean messagedataBean = messagedatas.get(i);
                                        MessageHistory messageHistory = new MessageHistory();
                                        messageHistory.setSFCK(messagedataBean.getSFCK());
                                        messageHistory.setGUID_OBJ(messagedataBean.getGUID_OBJ());
                                        messageHistory.setGYDW(messagedataBean.getGYDW());
                                        messageHistory.setTPDZ(messagedataBean.getTPDZ());
                                        messageHistory.setTSBT(messagedataBean.getTSBT());
                                        messageHistory.setTSLX(messagedataBean.getTSLX());
                                        messageHistory.setTSNR(messagedataBean.getTSNR());
                                        messageHistory.setDLID(Userutils.getZGGKuser_id());
                                        messageHistory.setTime(messagedataBean.getCREATETIME());
                                        dao.create(messageHistory);
                                    }
                                    //先刷新界面
                                    adapter.notifyDataSetChanged();
                                    // The spinner is stopped only after the rows are written and
                                    // the adapter is notified.
                                    listView.refreshComplete();

                                } catch (SQLException e) {
                                    // Items already prepended stay in the list, so the adapter is
                                    // still notified, although rows written before the failure
                                    // remain in the table and later ones are not stored.
                                    Logger.e("=====================","创建失败");
                                    e.printStackTrace();
                                    adapter.notifyDataSetChanged();
                                    listView.refreshComplete();
                                }

                            }

                        }else {
                            // A null parse or a state other than "1" stops the spinner and shows a
                            // failure toast.
                            listView.refreshComplete();
                            Toast.makeText(BusNewMessage.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Appends page contuns of the current user's stored rows; for contuns 2 the query skips 20
     * rows and returns at most rows 21 to 30.
     */
    private void loadMore(long contuns) {
        try {
            //加载更多,数据库查询,每次加载10个,放入list,刷新
            List<MessageHistory>  query  = dao.queryBuilder().offset(contuns * 10).limit(10L).where().eq("DLID", Userutils.getZGGKuser_id()).query();
            Logger.e("========================",query.size()+"===");
            if (query.size()!= 0) {
                for (int i = 0; i < query.size(); i++) {
                    MessageHistory messageHistory = query.get(i);
                    // Only rows whose DLID equals the current user id are turned into list items.
                    if (messageHistory.getDLID().equals(Userutils.getZGGKuser_id())){
                        MessageBean.MESSAGEDATABean bean = new MessageBean.MESSAGEDATABean();
                        bean.setSFCK(messageHistory.getSFCK());
                        bean.setGUID_OBJ(messageHistory.getGUID_OBJ());
                        bean.setGYDW(messageHistory.getGYDW());
                        bean.setTPDZ(messageHistory.getTPDZ());
                        bean.setTSBT(messageHistory.getTSBT());
                        bean.setTSLX(messageHistory.getTSLX());
                        bean.setTSNR(messageHistory.getTSNR());
                        bean.setCREATETIME(messageHistory.getTime());
                        list.add(bean);
                    }
                }
                // A non-empty page keeps load-more active, even when fewer than ten rows came
                // back.
                load = false;
            }else{
                // An empty page marks the end, so the next onLoadMore does not query again.
                load = true;
            }
            // The adapter is notified even for an empty page, then the load-more spinner is
            // stopped.
            adapter.notifyDataSetChanged();
            listView.loadMoreComplete();
        } catch (SQLException e) {
            e.printStackTrace();
            // On a query failure, the spinner is stopped and load is left unchanged, so the next
            // load-more moves on to the following page.
            listView.loadMoreComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }
}
