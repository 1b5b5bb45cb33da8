/*
 * Shows the XCBH entries of the host's UpBusDataBean in three swipe lists, split by each entry's
 * getAswitch value, and lets the user edit or add entries through Bussiness_NewGatherActivity. It
 * then saves the whole record to the local database or uploads it. Header values come from the
 * host's first fragment as '&'-joined strings and are read by fixed index. Saving and uploading
 * share one path: a worker thread builds the JSON into the json field, and a Handler message then
 * runs save or upData. Edits return through onActivityResult, where the boolean1..3 flags and
 * positionwhere decide whether a row is replaced or appended.
 */
package com.cytedor.iroad.activity.Business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.business.BusRzDbAdapter;
import com.cytedor.iroad.bean.zggk.Busniss.UpBusDataBean;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.orm.DbBus;
import com.cytedor.iroad.orm.DiseaseType;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.ScreenUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import okhttp3.Call;

/**
 * 业务工作的fragment————加入业务内容
 */

public class BusLocalFragment1 extends Fragment {

    /**
     * These views are filled in onCreateView by ButterKnife.inject and nulled in onDestroyView, so
     * they are valid only between those two calls.
     */
    @InjectView(R.id.tv_gps)
    TextView tvGps;
    @InjectView(R.id.tv_gps_str)
    TextView tvGpsStr;

    /**
     * One list per kind: luRlv shows list1, qiaoRlv shows list2 and hanRlv shows list3, as wired
     * in initView.
     */
    @InjectView(R.id.lu_rlv)
    SwipeMenuRecyclerView luRlv;
    @InjectView(R.id.qiao_rlv)
    SwipeMenuRecyclerView qiaoRlv;
    @InjectView(R.id.han_rlv)
    SwipeMenuRecyclerView hanRlv;
    @InjectView(R.id.bt_ok)
    Button btOk;
    /**
     * The three add entries are hidden in initView; a click opens the gather screen for a new
     * entry of kind 1, 2 or 3.
     */
    @InjectView(R.id.tv_addGl)
    LinearLayout tvAddGl;
    @InjectView(R.id.tv_addQl)
    LinearLayout tvAddQl;
    @InjectView(R.id.tv_addSd)
    LinearLayout tvAddSd;
    @InjectView(R.id.bt_save)
    Button btSave;
    /**
     * The host is cast in initView, so this fragment works only inside Bus_Local_Activity, whose
     * first fragment must be a BusLocalFragment0.
     */
    private Bus_Local_Activity activity;
    private BusRzDbAdapter myAdapter1;
    private BusRzDbAdapter myAdapter2;
    private BusRzDbAdapter myAdapter3;
    private MyOpenHelper helper;
    private int position;
    /**
     * This is the database row being edited: save updates it, and a successful upload deletes it.
     */
    private DbBus dbBuses;
    private Dao<DbBus, Integer> dao;
    /**
     * Holds the JSON last built by the SaveOrUp worker thread. save and upData read it after the
     * handler message, so they see the payload written just before that message.
     */
    private String json;
    private String baseUrl;
    /**
     * initView and setData put exactly one XCBH entry into each wrapper, which is why readers take
     * getXCBH().get(0). list1 holds kind 1, list2 kind 2 and list3 kind 3.
     */
    private ArrayList<UpBusDataBean> list1 = new ArrayList<>();
    private ArrayList<UpBusDataBean> list2 = new ArrayList<>();
    private ArrayList<UpBusDataBean> list3 = new ArrayList<>();
    /**
     * These header values are copied from BusLocalFragment0 by SaveOrUp and reused by setData;
     * they stay null until SaveOrUp has run once.
     */
    private String path;
    private String pathid;
    private String name;
    private String time;
    private String weather;
    private String bhmcs;
    /**
     * Row index returned by the gather screen; used together with boolean1..3 to pick the row to
     * replace.
     */
    private int positionwhere;
    private UpBusDataBean.XCBHBean xcbhbean;
    /**
     * Set when an existing row of list1, list2 or list3 is opened for editing, so that setData
     * replaces the row instead of appending. setData clears a flag after one use, and startactvity
     * clears all three.
     */
    private boolean boolean1;
    private boolean boolean2;
    private boolean boolean3;
    private CeShiDialog dialog;
    private ArrayList<OrganBean> mlist1 = new ArrayList<>();
    private ArrayList<ArrayList<DiseaseType>> arrayLists = new ArrayList<>();
    private UpBusDataBean bean;

    /**
     * aSwitch
     * 1,公路
     * 2,桥梁
     * 3,隧道
     */
    private int aSwitch = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.bus_fragment1, null);
        // Order matters here: inject fills the view fields that initView uses, and initView
        // creates the adapters that initListener attaches to. Swapping any two steps dereferences
        // null.
        ButterKnife.inject(this, inflate);
        initView();
        initListener();
        return inflate;
    }


    private void initListener() {
        // Tapping a row sends that row's wrapper and index to the gather screen with request code
        // 102. It also marks list1 as being edited, so the result replaces that row instead of
        // adding one.
        myAdapter1.setItem(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                UpBusDataBean.XCBHBean xcbhBean = list1.get(position).getXCBH().get(0);
                UpBusDataBean upBusDataBean = list1.get(position);
                Intent intent = new Intent(activity, Bussiness_NewGatherActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bus", upBusDataBean);
                intent.putExtra("position", position);
                intent.putExtras(bundle);
                BusLocalFragment0 busLocalFragment0 = (BusLocalFragment0) activity.getFragment().get(0);
                String s = busLocalFragment0.getData();
                // getData is split at '&': index 0 is path, 1 pathid, 2 weather, 3 time and 4
                // name. Fewer than five fields throws ArrayIndexOutOfBoundsException.
                String[] split = s.split("&");
                intent.putExtra("path", split[0]);
                intent.putExtra("pathid", split[1]);
                intent.putExtra("time", split[3]);
                intent.putExtra("name", split[4]);
                intent.putExtra("weather", split[2]);
                intent.putExtra("lxpoint", busLocalFragment0.getLx());
                // The kind is sent as 'switch' and read back from the result in onActivityResult
                // to choose the list that setData changes.
                aSwitch = 1;
                intent.putExtra("switch", aSwitch);
                startActivityForResult(intent, 102);
                // Setting the flag after the launch works because the result is delivered later,
                // in onActivityResult.
                boolean1 = true;
            }
        });

        // Same steps as the list1 handler, but for list2, kind 2 and boolean2.
        myAdapter2.setItem(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                UpBusDataBean.XCBHBean xcbhBean = list2.get(position).getXCBH().get(0);
                UpBusDataBean upBusDataBean = list2.get(position);
                Intent intent = new Intent(activity, Bussiness_NewGatherActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bus", upBusDataBean);
                intent.putExtra("position", position);
                intent.putExtras(bundle);
                BusLocalFragment0 busLocalFragment0 = (BusLocalFragment0) activity.getFragment().get(0);
                String s = busLocalFragment0.getData();
                String[] split = s.split("&");
                intent.putExtra("path", split[0]);
                intent.putExtra("pathid", split[1]);
                intent.putExtra("time", split[3]);
                intent.putExtra("name", split[4]);
                intent.putExtra("weather", split[2]);
                intent.putExtra("lxpoint", busLocalFragment0.getLx());
                aSwitch = 2;
                intent.putExtra("switch", aSwitch);
                startActivityForResult(intent, 102);
                boolean2 = true;
            }
        });

        // Same steps as the list1 handler, but for list3, kind 3 and boolean3.
        myAdapter3.setItem(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                UpBusDataBean.XCBHBean xcbhBean = list3.get(position).getXCBH().get(0);
                UpBusDataBean upBusDataBean = list3.get(position);
                Intent intent = new Intent(activity, Bussiness_NewGatherActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bus", upBusDataBean);
                intent.putExtra("position", position);
                intent.putExtras(bundle);
                BusLocalFragment0 busLocalFragment0 = (BusLocalFragment0) activity.getFragment().get(0);
                String s = busLocalFragment0.getData();
                String[] split = s.split("&");
                intent.putExtra("path", split[0]);
                intent.putExtra("pathid", split[1]);
                intent.putExtra("time", split[3]);
                intent.putExtra("name", split[4]);
                intent.putExtra("weather", split[2]);
                intent.putExtra("lxpoint", busLocalFragment0.getLx());
                aSwitch = 3;
                intent.putExtra("switch", aSwitch);
                startActivityForResult(intent, 102);
                boolean3 = true;
            }
        });
    }


    private void initView() {
        // The add entries start hidden.
        tvAddGl.setVisibility(View.INVISIBLE);
        tvAddQl.setVisibility(View.INVISIBLE);
        tvAddSd.setVisibility(View.INVISIBLE);
        activity = (Bus_Local_Activity) getActivity();
        dbBuses = activity.getDbBuses();
        helper = MyOpenHelper.getHelper(activity);
        baseUrl = SharedPreferencesUtil.getString(activity, "zgBaseHttp", "");
        //定位图片
        final AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(1000);//闪烁时间间隔
        animation.setRepeatCount(Animation.INFINITE);//设置动画为重复动画
        animation.setRepeatMode(Animation.REVERSE);//设置反方向执行
        // tvGps fades between 10% and full opacity over one second, reverses each time and repeats
        // forever.
        tvGps.setAnimation(animation);
        animation.start();

        // bean and position come from the host; upData later uses position as this record's slot
        // when trimming the stored local strings.
        bean = activity.getBean();
        position = activity.getPosition();
        List<UpBusDataBean.XCBHBean> xcbh = bean.getXCBH();

        // Sorts the record's XCBH entries into the three lists by getAswitch, one wrapper per
        // entry. Entries with any other value are not shown, and SaveOrUp leaves them out when it
        // rebuilds the record. Example: kinds [公路, 隧道, 公路] give list1 two rows and list3 one row.
        // A null getAswitch throws at equals.
        for (int i = 0; i < xcbh.size(); i++) {
            UpBusDataBean.XCBHBean xcbhBean = xcbh.get(i);
            String bhmc = xcbhBean.getAswitch();
            if (bhmc.equals("公路")) {
                UpBusDataBean bean = new UpBusDataBean();
                List<UpBusDataBean.XCBHBean> list = new ArrayList<>();
                list.add(xcbhBean);
                bean.setXCBH(list);
                list1.add(bean);
            } else if (bhmc.equals("桥梁")) {
                UpBusDataBean bean = new UpBusDataBean();
                List<UpBusDataBean.XCBHBean> list = new ArrayList<>();
                list.add(xcbhBean);
                bean.setXCBH(list);
                list2.add(bean);
            } else if (bhmc.equals("隧道")) {
                UpBusDataBean bean = new UpBusDataBean();
                List<UpBusDataBean.XCBHBean> list = new ArrayList<>();
                list.add(xcbhBean);
                bean.setXCBH(list);
                list3.add(bean);
            }
        }

        // All three lists share one swipe menu creator but each gets its own click listener,
        // because a removal must hit the matching list and adapter.
        luRlv.setLayoutManager(new LinearLayoutManager(activity));
        luRlv.setSwipeMenuCreator(swipeMenuCreator);
        luRlv.setSwipeMenuItemClickListener(menuItemClickListener1);
        myAdapter1 = new BusRzDbAdapter(activity, list1);
        luRlv.setAdapter(myAdapter1);

        qiaoRlv.setLayoutManager(new LinearLayoutManager(activity));
        qiaoRlv.setSwipeMenuCreator(swipeMenuCreator);
        qiaoRlv.setSwipeMenuItemClickListener(menuItemClickListener2);
        myAdapter2 = new BusRzDbAdapter(activity, list2);
        qiaoRlv.setAdapter(myAdapter2);

        hanRlv.setLayoutManager(new LinearLayoutManager(activity));
        hanRlv.setSwipeMenuCreator(swipeMenuCreator);
        hanRlv.setSwipeMenuItemClickListener(menuItemClickListener3);
        myAdapter3 = new BusRzDbAdapter(activity, list3);
        hanRlv.setAdapter(myAdapter3);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * The Handler is built when the fragment is constructed, so it runs messages on that thread's
     * looper. what 1 and 2 match the tags sent by SaveOrUp(1) and SaveOrUp(2).
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    save();
                    break;
                case 2:
                    upData();
                    break;
            }
        }
    };

    @OnClick({R.id.bt_ok, R.id.bt_save, R.id.tv_addGl, R.id.tv_addQl, R.id.tv_addSd})
    public void onClick(View view) {
        switch (view.getId()) {
            // bt_ok uploads (tag 2) and bt_save stores locally (tag 1); both first rebuild json
            // through SaveOrUp.
            case R.id.bt_ok:
                //上传动作
                SaveOrUp(2);
                break;
            case R.id.bt_save:
                //保存动作
                SaveOrUp(1);
                break;
            // aSwitch is set here and the same kind is also passed to startactvity.
            case R.id.tv_addGl:
                aSwitch = 1;
                startactvity(1);
                break;
            case R.id.tv_addQl:
                aSwitch = 2;
                startactvity(2);
                break;
            case R.id.tv_addSd:
                aSwitch = 3;
                startactvity(3);
                break;
        }
    }


    //保存，或者上传
    private void SaveOrUp(final int tag) {
        // Reading fragment 0 and encoding the pictures run off the main thread. The result comes
        // back through handler, so save and upData, with their toasts and database calls, run on
        // the handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BusLocalFragment0 busLocalFragment0 = (BusLocalFragment0) activity.getFragment().get(0);
                String s = busLocalFragment0.getData();
                // Same '&' layout as in the row handlers, plus index 5 for the text content, so
                // getData must yield at least six fields here.
                String[] split = s.split("&");
                ArrayList<String> picpath1 = busLocalFragment0.getPic1();

                Logger.e("===++++++", busLocalFragment0.getData());
                name = split[4];
                path = split[0];
                pathid = split[1];
                time = split[3];
                weather = split[2];

                UpBusDataBean upBusDataBean = new UpBusDataBean();
                ArrayList<UpBusDataBean.XCRZBean> xcrzBeens = new ArrayList<>();
                UpBusDataBean.XCRZBean xcrzBean = new UpBusDataBean.XCRZBean();

                ArrayList<UpBusDataBean.XCRZBean.PICBean> picBeanArrayList = new ArrayList<>();
                // Each picture path from getPic1 becomes a PICBean holding the
                // ImageUtils.bitmapToString output, named after the current millisecond with a
                // .jpg suffix.
                for (int i = 0; i < picpath1.size(); i++) {
                    String picpath = picpath1.get(i);
                    String s1 = ImageUtils.bitmapToString(picpath);
                    UpBusDataBean.XCRZBean.PICBean picBean = new UpBusDataBean.XCRZBean.PICBean();
                    picBean.setPicDataBlob(s1);
                    picBean.setPicFileName(System.currentTimeMillis() + ".jpg");
                    picBean.setPicFileType("jpg");
                    picBeanArrayList.add(picBean);
                    Logger.e("============", picpath1.get(i));
                }
                xcrzBean.setPIC(picBeanArrayList);

                // '==' in field 5 marks empty text. String.split drops trailing empty fields, so a
                // marker is needed to keep that index present.
                if (split[5].equals("==")) {
                    xcrzBean.setXCNR("");
                } else {
                    xcrzBean.setXCNR(split[5]);
                }
                String dcLXAndXCXZ = busLocalFragment0.getDcLXAndXCXZ();
                // getDcLXAndXCXZ yields five '&' fields: DCLX, XCXZ, then CZWT, CLJL and CLYQ,
                // where '=' means leave unset. Example: 'a&b&=&c&=' sets CLJL to 'c' and leaves
                // CZWT and CLYQ unset.
                String[] split1 = dcLXAndXCXZ.split("&");
                xcrzBean.setDCLX(split1[0]);
                xcrzBean.setXCXZ(split1[1]);
                if (!split1[2].equals("=")) {
                    xcrzBean.setCZWT(split1[2]);
                }
                if (!split1[3].equals("=")) {
                    xcrzBean.setCLJL(split1[3]);
                }
                if (!split1[4].equals("=")) {
                    xcrzBean.setCLYQ(split1[4]);
                }
                ArrayList<OrganBean> jl = busLocalFragment0.getJl();
                // Joins each GYDWID with commas, so ids 11 and 12 give '11,12'. With no entries,
                // the text from getXcxzEd is used instead.
                String printString = "";
                for (int i = 0; i < jl.size(); i++) {
                    if (i == 0) {
                        printString = jl.get(i).getGYDWID();
                    } else {
                        printString += "," + jl.get(i).getGYDWID();
                    }
                }
                if (jl.size() == 0) {
                    xcrzBean.setXCQKJL(busLocalFragment0.getXcxzEd());
                } else {
                    xcrzBean.setXCQKJL(printString);
                }
                xcrzBean.setGYDW(Userutils.getZGGKuser_id());
                xcrzBean.setXCLD(pathid);
                xcrzBean.setLDMC(path);
                xcrzBean.setXCSJ(time);
                xcrzBean.setTQ(weather);
                // An empty name from the header falls back to the logged-in user.
                if (TextUtils.isEmpty(name)) {
                    name = Userutils.getZGGKuser_ren();
                }
                xcrzBean.setXCR(name);
                xcrzBean.setCREATOR(Userutils.getZGGKuser_ren());
                xcrzBeens.add(xcrzBean);
                upBusDataBean.setXCRZ(xcrzBeens);

                // The three lists are flattened back into one XCBH list in the order list1, list2,
                // list3, taking each wrapper's single entry, so rows removed by swipe are left
                // out.
                ArrayList<UpBusDataBean.XCBHBean> xcbhBeans = new ArrayList<>();
                for (int i = 0; i < list1.size(); i++) {
                    UpBusDataBean upBusDataBean1 = list1.get(i);
                    List<UpBusDataBean.XCBHBean> xcbh = upBusDataBean1.getXCBH();
                    UpBusDataBean.XCBHBean xcbhBean = xcbh.get(0);
                    xcbhBeans.add(xcbhBean);
                }
                for (int i = 0; i < list2.size(); i++) {
                    UpBusDataBean upBusDataBean1 = list2.get(i);
                    List<UpBusDataBean.XCBHBean> xcbh = upBusDataBean1.getXCBH();
                    UpBusDataBean.XCBHBean xcbhBean = xcbh.get(0);
                    xcbhBeans.add(xcbhBean);
                }
                for (int i = 0; i < list3.size(); i++) {
                    UpBusDataBean upBusDataBean1 = list3.get(i);
                    List<UpBusDataBean.XCBHBean> xcbh = upBusDataBean1.getXCBH();
                    UpBusDataBean.XCBHBean xcbhBean = xcbh.get(0);
                    xcbhBeans.add(xcbhBean);
                }
                upBusDataBean.setXCBH(xcbhBeans);

                Gson gson = new Gson();
                json = gson.toJson(upBusDataBean);
                // json is assigned before the message is sent, so the handler reads the new
                // payload.
                handler.sendEmptyMessage(tag);
            }
        }).start();
    }

    /**
     * 数据上传
     */
    private void upData() {

        //下面是本地问题图片的删除与更新
        final String disease_local = SharedPreferencesUtil.getString(activity, "disease_local", "");
        // Removes the entry at this record's position from the '&'-joined disease_local string and
        // rejoins the rest, which shifts later entries down. Example: 'a&b&c' with position 1
        // becomes 'a&c'. If nothing is left, an empty string is stored.
        String[] split00 = disease_local.split("&");
        // 先减掉原位置的
        for (int i = 0; i < split00.length; i++) {
            if (i == position) {
                split00[i] = "";
            }
        }
        String disease = "";
        for (int i = 0; i < split00.length; i++) {
            if (!TextUtils.isEmpty(split00[i]))
                disease += split00[i] + "&";
        }
        if (!TextUtils.isEmpty(disease)) {
            SharedPreferencesUtil.saveString(activity, "disease_local", disease.substring(0, disease.length() - 1));
        } else {
            SharedPreferencesUtil.saveString(activity, "disease_local", "");
        }

        //下面是本地照片的删除与更新
        final String fragment0Pic = SharedPreferencesUtil.getString(activity, "fragment0Pic", "");
        // Photo slots are joined with '@'. The slot at position is overwritten with '|&|&|' rather
        // than removed, so the other slots keep their indexes. Example: 'p0@p1@p2' with position 1
        // becomes 'p0@|&|&|@p2'.
        String[] split0 = fragment0Pic.split("@");
        // 先减掉原位置的
        for (int i = 0; i < split0.length; i++) {
            if (i == position) {
                split0[i] = "|&|&|";
            }
        }
        String pic = "";
        for (int i = 0; i < split0.length; i++) {
            if (i == 0) {
                pic = split0[i] + "@";
            } else {
                pic += split0[i] + "@";
            }
        }
        SharedPreferencesUtil.saveString(activity, "fragment0Pic", pic.substring(0, pic.length() - 1));
        Logger.e("==============", SharedPreferencesUtil.getString(activity, "fragment0Pic", ""));

        // Posts json to the MobileXcrz endpoint under the stored zgBaseHttp base; both preference
        // edits above are already saved when the request goes out.
        OkHttpUtils.post()//
                .url(baseUrl + "/MobileService.asmx/MobileXcrz")
                .addParams("json", json)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                        SharedPreferencesUtil.saveString(activity, "disease_local", disease_local);
                        SharedPreferencesUtil.saveString(activity, "fragment0Pic", fragment0Pic);
                        Toast.makeText(activity, "网络出现问题,上传失败", Toast.LENGTH_SHORT).show();
                        showSaveDialog(1);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("=============", response);
                        // The response is read as a JSON object. Only state '1' counts as success;
                        // any other value just shows a failure toast.
                        JSONObject jsonObject = JSONObject.fromObject(response.toString());
                        String s = (String) jsonObject.get("data");
                        String state = (String) jsonObject.get("state");
                        LoadingUtils.closeDialogLoad();
                        if (state.equals("1")) {
                            Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
                            // On success the lists are emptied, the DbBus row is deleted and the
                            // host is finished. A SQLException at that point is only printed, and
                            // the screen stays open.
                            list1.clear();
                            list2.clear();
                            list3.clear();
                            myAdapter1.notifyDataSetChanged();
                            myAdapter2.notifyDataSetChanged();
                            myAdapter3.notifyDataSetChanged();
                            //上传成功后删除本地对应对象,退回到前一个页面
                            try {
                                dao = helper.getDao(DbBus.class);
                                dao.delete(dbBuses);
                                activity.fin();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


        //业务数据日志的上传
        OkHttpUtils.post()
                .url(getString(R.string.base_url) + "statistic/user/setBusinessLog.json")
                .addParams("typeName", "巡查")
                .addParams("paramsData", json)
                .addParams("userName", Userutils.getZGGKuser_user())
                .addParams("userPwd", Userutils.getZGGKuser_pass())
                .addParams("regionName", Userutils.getZGGKuser_yhdwmc())
                .addParams("gps", StatisticData.Longitude + "," + StatisticData.Latitude)
                .build()//
                .execute(new AESCallBack() {
                    // This second post logs the same json with the user's credentials and
                    // StatisticData's last coordinates. It is sent right after the upload request
                    // whatever that request's outcome, and both of its callbacks do nothing.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }


    /**
     * 判断是否有网
     */
    public boolean isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取网络连接管理的对象
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    System.out.println(i + "===状态===" + info[i].getState());
                    System.out.println(i + "===类型===" + info[i].getTypeName());
                    // 判断当前网络状态是否为连接状态
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 显示保存dialog
     *
     * @param i 0,无网络,1上传失败
     */
    private void showSaveDialog(int i) {
        // The dialog is four fifths of the display width, computed with integers: a 1080 px
        // display gives 1080 / 5 * 4 = 864 px.
        WindowManager windowManager = activity.getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        dialog = new CeShiDialog.Builder(activity).cancelTouchout(false).view(R.layout.savedialog)
                .heightpx(-2)
                .widthpx(defaultDisplay.getWidth() / 5 * 4)
                .style(R.style.Dialog)
                .addViewOnclick(R.id.tv_no_save, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_save, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before save runs, because save finishes the host
                        // on success.
                        dialog.dismiss();
                        save();
                    }
                }).build();
        TextView tv_textviewcontent = (TextView) dialog.findViewById(R.id.tv_textviewcontent);
        // i == 0 shows the no-network text; any other value shows the upload-failed text.
        tv_textviewcontent.setText(i == 0 ? "无网络,是否保存到本地" : "上传失败,是否保存到本地");
        dialog.show();
    }

    //修改数据库
    private void save() {
        // Writes json into the record's blrz column and updates the row. On success the host is
        // finished; on SQLException a toast is shown and the screen stays.
        Logger.e("==============", json);
        MyOpenHelper helper = MyOpenHelper.getHelper(activity);
        try {
            dao = helper.getDao(DbBus.class);
            dbBuses.setBlrz(json);
            dao.update(dbBuses);
            Toast.makeText(activity, "保存本地成功！", Toast.LENGTH_LONG).show();
            activity.fin();
        } catch (SQLException e) {
            e.printStackTrace();
            Toast.makeText(activity, "保存本地失败！", Toast.LENGTH_LONG).show();
        }
    }

    //构建侧滑菜单
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Each row gets one right-side delete item, so menuPosition 0 in the click listeners
            // is that item. Its height is 33 dp converted to pixels.
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            int width1 = getResources().getDimensionPixelSize(R.dimen.item_width);
            SwipeMenuItem deleteItem = new SwipeMenuItem(activity).setBackgroundDrawable(R.drawable.selector_red)
                    .setText("删除") // 文字。
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setWidth(width)
                    .setHeight(ScreenUtil.dip2px(activity, 33));
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧。
        }
    };

    //侧滑监听时间
    private OnSwipeMenuItemClickListener menuItemClickListener1 = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // The menu is closed before the row is removed. The row leaves only list1 here; the
            // stored record changes only when the next save or upload writes the rebuilt JSON.
            closeable.smoothCloseMenu();
            if (menuPosition == 0) {
                list1.remove(adapterPosition);
                myAdapter1.notifyItemRemoved(adapterPosition);
            }
        }
    };
    /**
     * Same removal, for list2 and myAdapter2.
     */
    private OnSwipeMenuItemClickListener menuItemClickListener2 = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            if (menuPosition == 0) {
                list2.remove(adapterPosition);
                myAdapter2.notifyItemRemoved(adapterPosition);
            }
        }
    };
    /**
     * Same removal, for list3 and myAdapter3.
     */
    private OnSwipeMenuItemClickListener menuItemClickListener3 = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            if (menuPosition == 0) {
                list3.remove(adapterPosition);
                myAdapter3.notifyItemRemoved(adapterPosition);
            }
        }
    };


    private void switchList(String bhmc, List<UpBusDataBean.XCBHBean> xcbhbean, List<UpBusDataBean.XCRZBean> xcrzBean, String bhmcs) {
        switch (bhmc) {

            case "设施":
            case "其它":
            case "路基":
            case "绿化":
            case "隧道":
            case "桥梁":
            case "路面（水泥）":
            case "路面（沥青）":
                for (int i = 0; i < xcbhbean.size(); i++) {
                    UpBusDataBean bean = new UpBusDataBean();
                    bean.setXCBH(xcbhbean);
                    bean.setXCRZ(xcrzBean);
                    bean.setBhmc(bhmcs);
                    list1.add(bean);
                }
                myAdapter1.notifyDataSetChanged();
                break;
        }
    }

    /**
     * These getters return the live lists, so changes made through them show up in this fragment.
     */
    public ArrayList<UpBusDataBean> getList1() {
        return list1;
    }

    public ArrayList<UpBusDataBean> getList2() {
        return list2;
    }

    public ArrayList<UpBusDataBean> getList3() {
        return list3;
    }

    //前往采集界面
    public void startactvity(int n) {

        // The route prompt text in getLx means no route was chosen, so a toast is shown instead of
        // opening the gather screen.
        BusLocalFragment0 busLocalFragment0 = (BusLocalFragment0) activity.getFragment().get(0);
        if (!busLocalFragment0.getLx().equals("请选择检查路线")) {
            String s = busLocalFragment0.getData();
            String[] split = s.split("&");
            Intent intent = new Intent(activity, Bussiness_NewGatherActivity.class);
            intent.putExtra("path", split[0]);
            intent.putExtra("pathid", split[1]);
            intent.putExtra("time", split[3]);
            intent.putExtra("name", split[4]);
            intent.putExtra("weather", split[2]);
            intent.putExtra("lxpoint", busLocalFragment0.getLx());
            intent.putExtra("switch", n);
            // Clears every edit flag so that no earlier row tap is still marked for replacement.
            boolean2 = boolean1 = boolean3 = false;
            startActivityForResult(intent, 101);
        } else {
            Toast.makeText(getActivity(), "请选择路线", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 102 with RESULT_OK is handled. The result carries the edited XCBH entry,
        // its row index and its kind in 'switch', and missing ints default to 0. A kind of 0
        // matches no case in setData, so nothing changes.
        if (requestCode == 102 && resultCode == activity.RESULT_OK) {
            bhmcs = data.getStringExtra("bhmcs");
            positionwhere = data.getIntExtra("position", 0);
            aSwitch = data.getIntExtra("switch", 0);
            xcbhbean = (UpBusDataBean.XCBHBean) data.getSerializableExtra("bus");
            String bhmc = xcbhbean.getBHMC();
            setData(aSwitch + "");
        }
    }

    /**
     * Builds a wrapper holding one XCRZ, made from the user and header fields, plus the single
     * returned XCBH entry. It then replaces row positionwhere when that kind's flag is set, and
     * appends otherwise. Example: tapping row 2 of list2 sets boolean2, and a result with position
     * 2 and switch 2 replaces list2[2] and clears boolean2.
     */
    private void setData(String bhmc) {
        switch (bhmc) {
            case "3":
                UpBusDataBean upBusDataBean4 = new UpBusDataBean();
                ArrayList<UpBusDataBean.XCRZBean> xcrzBeens4 = new ArrayList<>();
                UpBusDataBean.XCRZBean xcrzBean4 = new UpBusDataBean.XCRZBean();
                xcrzBean4.setGYDW(Userutils.getZGGKuser_id());
                xcrzBean4.setCREATOR(Userutils.getZGGKuser_ren());
                xcrzBean4.setLDMC(path);
                xcrzBean4.setXCLD(pathid);
                xcrzBean4.setXCSJ(time);
                xcrzBean4.setXCR(name);
                xcrzBeens4.add(xcrzBean4);
                upBusDataBean4.setXCRZ(xcrzBeens4);
                upBusDataBean4.setBhmc(bhmcs);

                ArrayList<UpBusDataBean.XCBHBean> xcbhBeans4 = new ArrayList<>();
                xcbhBeans4.add(xcbhbean);
                upBusDataBean4.setXCBH(xcbhBeans4);
                if (boolean3) {
                    list3.set(positionwhere, upBusDataBean4);
                    boolean3 = false;
                } else {
                    list3.add(upBusDataBean4);
                }
                myAdapter3.notifyDataSetChanged();
                break;
            case "2":
                UpBusDataBean upBusDataBean2 = new UpBusDataBean();
                ArrayList<UpBusDataBean.XCRZBean> xcrzBeens2 = new ArrayList<>();
                UpBusDataBean.XCRZBean xcrzBean2 = new UpBusDataBean.XCRZBean();
                xcrzBean2.setGYDW(Userutils.getZGGKuser_id());
                xcrzBean2.setCREATOR(Userutils.getZGGKuser_ren());
                xcrzBean2.setLDMC(path);
                xcrzBean2.setXCLD(pathid);
                xcrzBean2.setXCSJ(time);
                xcrzBean2.setXCR(name);
                xcrzBeens2.add(xcrzBean2);
                upBusDataBean2.setXCRZ(xcrzBeens2);
                upBusDataBean2.setBhmc(bhmcs);

                ArrayList<UpBusDataBean.XCBHBean> xcbhBeans2 = new ArrayList<>();
                xcbhBeans2.add(xcbhbean);
                upBusDataBean2.setXCBH(xcbhBeans2);
                if (boolean2) {
                    list2.set(positionwhere, upBusDataBean2);
                    boolean2 = false;
                } else {
                    list2.add(upBusDataBean2);
                }
                myAdapter2.notifyDataSetChanged();
                break;
            case "1":
                UpBusDataBean upBusDataBean = new UpBusDataBean();
                ArrayList<UpBusDataBean.XCRZBean> xcrzBeens = new ArrayList<>();
                UpBusDataBean.XCRZBean xcrzBean = new UpBusDataBean.XCRZBean();
                xcrzBean.setGYDW(Userutils.getZGGKuser_id());
                xcrzBean.setCREATOR(Userutils.getZGGKuser_ren());
                xcrzBean.setLDMC(path);
                xcrzBean.setXCLD(pathid);
                xcrzBean.setXCSJ(time);
                xcrzBean.setXCR(name);
                xcrzBeens.add(xcrzBean);
                upBusDataBean.setXCRZ(xcrzBeens);
                upBusDataBean.setBhmc(bhmcs);

                ArrayList<UpBusDataBean.XCBHBean> xcbhBeans = new ArrayList<>();
                xcbhBeans.add(xcbhbean);
                upBusDataBean.setXCBH(xcbhBeans);
                if (boolean1) {
                    list1.set(positionwhere, upBusDataBean);
                    boolean1 = false;
                } else {
                    list1.add(upBusDataBean);
                }
                myAdapter1.notifyDataSetChanged();
                updata();
                break;
        }

    }

    private void updata() {


    }
}
