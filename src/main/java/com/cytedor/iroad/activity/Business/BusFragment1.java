/*
 * Collects one road inspection record made of three lists of damage entries, then either uploads
 * it as JSON or stores it in a local database. Each list (1, 2, 3) feeds its own swipe-to-delete
 * RecyclerView. Add buttons and item taps open Bussiness_NewGatherActivity with request code 101,
 * and onActivityResult appends or replaces a row depending on edit flags set before the launch.
 * Base data (route, route id, weather, time, inspector, text) is read as an &-separated string
 * from BusFragment0, the first fragment of the host Business_Fm_Activity. SaveOrUp builds the JSON
 * on a worker thread into the shared json field, then posts tag 1 or 2 to a Handler that runs
 * save() or upData() on the thread that created the fragment.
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
import com.cytedor.iroad.adapter.business.BusNewMyAdapter;
import com.cytedor.iroad.bean.zggk.Busniss.UpBusDataBean;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.orm.DbBus;
import com.cytedor.iroad.orm.DiseaseType;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.JsonUtil;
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

@SuppressWarnings("all")
public class BusFragment1 extends Fragment {

    /**
     * Each view field is filled by BusFragment1$$ViewInjector.inject during onCreateView and set
     * back to null by its reset in onDestroyView.
     */
    @InjectView(R.id.tv_gps)
    TextView tvGps;
    @InjectView(R.id.tv_gps_str)
    TextView tvGpsStr;
    @InjectView(R.id.lu_rlv)
    SwipeMenuRecyclerView luRlv;
    @InjectView(R.id.qiao_rlv)
    SwipeMenuRecyclerView qiaoRlv;
    @InjectView(R.id.han_rlv)
    SwipeMenuRecyclerView hanRlv;

    @InjectView(R.id.bt_ok)
    Button btOk;
    @InjectView(R.id.tv_addGl)
    LinearLayout tvAddGl;
    @InjectView(R.id.tv_addQl)
    LinearLayout tvAddQl;
    @InjectView(R.id.tv_addSd)
    LinearLayout tvAddSd;
    @InjectView(R.id.bt_save)
    Button btSave;
    /**
     * These are the adapters over list1, list2 and list3, in that order. Each wraps the list
     * object itself, so rows appear or vanish only by changing a list and then calling notify on
     * its adapter.
     */
    private BusNewMyAdapter myAdapter1;
    private BusNewMyAdapter myAdapter2;
    private BusNewMyAdapter myAdapter3;
    private Business_Fm_Activity activity;
    /**
     * These hold the rows for categories 1, 2 and 3. The number matches the switch value sent to
     * and returned from the gather screen; list1, list2 and list3 back luRlv, qiaoRlv and hanRlv.
     */
    private ArrayList<UpBusDataBean> list1 = new ArrayList<>();
    private ArrayList<UpBusDataBean> list2 = new ArrayList<>();
    private ArrayList<UpBusDataBean> list3 = new ArrayList<>();
    private String baseUrl;
    private Dao dao;
    /**
     * SaveOrUp fills these base fields by splitting BusFragment0's data, and setData reuses them
     * when it builds new rows.
     */
    private String name;
    private String path;
    private String pathid;
    private String time;
    private String weather;
    /**
     * This is the upload or storage payload. The SaveOrUp worker thread writes it, and save() and
     * upData() read it after the Handler delivers the tag.
     */
    private String json;
    private CeShiDialog dialog;
    private ArrayList<OrganBean> mlist1 = new ArrayList<>();
    /**
     * positionwhere, xcbhbean and bhmcs hold the last result returned by the gather screen, and
     * setData consumes them.
     */
    private int positionwhere;
    private UpBusDataBean.XCBHBean xcbhbean;
    private String bhmcs;
    private ArrayList<ArrayList<DiseaseType>> arrayLists = new ArrayList<>();
    //tab按钮点击不同传不同标识
    private int aSwitch = 0;
    /**
     * These are edit flags. Tapping a row in the matching list sets its flag true, so the next
     * result replaces that row instead of appending. startactvity clears all three before an add.
     */
    private boolean boolean1;
    private boolean boolean2;
    private boolean boolean3;
    private boolean isfirst;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.bus_fragment1, null);
        // Injection must come before initView, because initView uses tvGps and the three
        // RecyclerViews through the injected fields.
        ButterKnife.inject(this, inflate);
        initView();
        initListener();
        return inflate;
    }

    private void initView() {
        // The cast requires the host to be Business_Fm_Activity, whose getFragment() is later used
        // to reach BusFragment0.
        activity = (Business_Fm_Activity) getActivity();
        // This is the server root for the upload URL. An empty string is the default when nothing
        // is stored under zgBaseHttp.
        baseUrl = SharedPreferencesUtil.getString(activity, "zgBaseHttp", "");
        // Alpha runs from 0.1 to 1.0 over 1000 ms and repeats in reverse forever, so tvGps fades
        // up in 1 s and back down in the next 1 s.
        AlphaAnimation anima = new AlphaAnimation(0.1f, 1.0f);
        anima.setDuration(1000);// 闪烁时间间隔
        anima.setRepeatCount(Animation.INFINITE);// 无限循环
        anima.setRepeatMode(Animation.REVERSE);// 动画反方向执行
        tvGps.setAnimation(anima);// 文字闪烁
        anima.start();
        luRlv.setLayoutManager(new LinearLayoutManager(activity));// 布局管理器。
        // All three lists share one menu creator, but each gets its own click listener, so a
        // delete removes from the right list and notifies the right adapter.
        luRlv.setSwipeMenuCreator(swipeMenuCreator);
        luRlv.setSwipeMenuItemClickListener(menuItemClickListener1);
        myAdapter1 = new BusNewMyAdapter(activity, list1);
        luRlv.setAdapter(myAdapter1);

        qiaoRlv.setLayoutManager(new LinearLayoutManager(activity));// 布局管理器。
        qiaoRlv.setSwipeMenuCreator(swipeMenuCreator);
        qiaoRlv.setSwipeMenuItemClickListener(menuItemClickListener2);
        myAdapter2 = new BusNewMyAdapter(activity, list2);
        qiaoRlv.setAdapter(myAdapter2);

        hanRlv.setLayoutManager(new LinearLayoutManager(activity));// 布局管理器。
        hanRlv.setSwipeMenuCreator(swipeMenuCreator);
        hanRlv.setSwipeMenuItemClickListener(menuItemClickListener3);
        myAdapter3 = new BusNewMyAdapter(activity, list3);
        hanRlv.setAdapter(myAdapter3);
    }

    private void initListener() {
        // Tapping a row reopens the gather screen on that row. The row bean goes under bus and its
        // index under position, and boolean1 marks the coming result as an edit of that index.
        myAdapter1.setItem(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                UpBusDataBean upBusDataBean = list1.get(position);
                //需要跳转页面
                Intent intent = new Intent(activity, Bussiness_NewGatherActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("bus", upBusDataBean);
                //进入编辑的标识
                intent.putExtra("position", position);
                intent.putExtras(bundle1);
                BusFragment0 frg = (BusFragment0) activity.getFragment().get(0);
                String data = frg.getData();
                Logger.e("必要的基本信息", "fragment1" + data);
                // BusFragment0's data splits into index 0 path, 1 path id, 2 weather, 3 time and 4
                // name; the extras below take them by these indexes.
                String[] split1 = data.split("&");
                intent.putExtra("path", split1[0]);
                intent.putExtra("pathid", split1[1]);
                intent.putExtra("time", split1[3]);
                intent.putExtra("name", split1[4]);
                intent.putExtra("weather", split1[2]);
                intent.putExtra("lxpoint", frg.getLx());
                //点击列表点击的类型
                aSwitch = 1;
                intent.putExtra("switch", aSwitch);
                // Request code 101 is the only one onActivityResult acts on.
                startActivityForResult(intent, 101);
                boolean1 = true;

            }
        });
        // This follows the same flow as list 1, but sends switch 2 and sets boolean2, so the
        // result goes back into list2.
        myAdapter2.setItem(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {

                UpBusDataBean upBusDataBean = list2.get(position);
                //需要跳转页面
                Intent intent = new Intent(activity, Bussiness_NewGatherActivity.class);
                Bundle bundle1 = new Bundle();
                upBusDataBean.getXCBH().get(0).getPIC().get(0).getPicDataBlob();
                bundle1.putSerializable("bus", upBusDataBean);
                //传位置用来编辑
                intent.putExtra("position", position);
                intent.putExtras(bundle1);
                BusFragment0 frg = (BusFragment0) activity.getFragment().get(0);
                String data = frg.getData();
                String[] split1 = data.split("&");

                intent.putExtra("path", split1[0]);
                intent.putExtra("pathid", split1[1]);
                intent.putExtra("time", split1[3]);
                intent.putExtra("name", split1[4]);
                intent.putExtra("weather", split1[2]);
                intent.putExtra("lxpoint", frg.getLx());
                aSwitch = 2;
                intent.putExtra("switch", aSwitch);
                startActivityForResult(intent, 101);
                boolean2 = true;
            }
        });

        // This follows the same flow for list 3; switch 3 and boolean3 route the result back into
        // list3 at the sent position.
        myAdapter3.setItem(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                UpBusDataBean upBusDataBean = list3.get(position);
                //需要跳转页面
                Intent intent = new Intent(activity, Bussiness_NewGatherActivity.class);
                Bundle bundle1 = new Bundle();
                upBusDataBean.getXCBH().get(0).getPIC().get(0).getPicDataBlob();
                bundle1.putSerializable("bus", upBusDataBean);
                intent.putExtra("position", position);
                intent.putExtras(bundle1);
                //传基本信息
                BusFragment0 frg = (BusFragment0) activity.getFragment().get(0);
                String data = frg.getData();
                String[] split1 = data.split("&");
                intent.putExtra("path", split1[0]);
                intent.putExtra("pathid", split1[1]);
                intent.putExtra("time", split1[3]);
                intent.putExtra("name", split1[4]);
                intent.putExtra("weather", split1[2]);
                intent.putExtra("lxpoint", frg.getLx());
                aSwitch = 3;
                intent.putExtra("switch", aSwitch);
                startActivityForResult(intent, 101);
                boolean3 = true;

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the injector's reset, which nulls every injected view field, so no view of the
        // destroyed hierarchy stays referenced from the fragment.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.bt_ok, R.id.tv_addGl, R.id.tv_addQl, R.id.tv_addSd, R.id.bt_save})
    public void onClick(View view) {
        // bt_ok uploads (tag 2) and bt_save stores locally (tag 1). The three add views open an
        // empty gather screen for category 1, 2 or 3.
        switch (view.getId()) {
            case R.id.bt_ok:
                //防止多次点击
                if (JsonUtil.isFastClick()) {

                    SaveOrUp(2);
                }
                break;
            case R.id.bt_save:
                if (JsonUtil.isFastClick()) {
                    SaveOrUp(1);
                }
                break;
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

    /**
     * 保存到本地或上传数据
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 runs save() and what 2 runs upData(). Both read the json field that SaveOrUp
            // wrote before it sent the message.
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

    /**
     * Builds the whole record on a new thread, then hands tag to the Handler: 1 leads to save()
     * and 2 leads to upData().
     */
    private void SaveOrUp(final int tag) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                BusFragment0 frg = (BusFragment0) activity.getFragment().get(0);
                String data = frg.getData();
                // For example, data "R&17&Sun&T&&==" splits into path R, path id 17, weather Sun,
                // time T, an empty name (replaced by the user name below) and the text
                // placeholder.
                String[] split = data.split("&");
                ArrayList<String> pic1 = frg.getPic1();
                Logger.e("===++++++", frg.getData());
                name = split[4];
                path = split[0];
                pathid = split[1];
                time = split[3];
                weather = split[2];
                UpBusDataBean upBusDataBean = new UpBusDataBean();
                ArrayList<UpBusDataBean.XCRZBean> xcrz = new ArrayList<>();
                UpBusDataBean.XCRZBean xcrzbean = new UpBusDataBean.XCRZBean();
                ArrayList<UpBusDataBean.XCRZBean.PICBean> picBeen = new ArrayList<>();
                // Each picture path is encoded with ImageUtils.bitmapToString and stored as a jpg
                // entry whose file name is the current time in milliseconds.
                for (int i = 0; i < pic1.size(); i++) {
                    String s = pic1.get(i);
                    String s1 = ImageUtils.bitmapToString(s);
                    UpBusDataBean.XCRZBean.PICBean picBean = new UpBusDataBean.XCRZBean.PICBean();
                    picBean.setPicDataBlob(s1);
                    picBean.setPicFileName(System.currentTimeMillis() + ".jpg");
                    picBean.setPicFileType("jpg");
                    picBeen.add(picBean);
                    Logger.e("============", pic1.get(i));
                }
                xcrzbean.setPIC(picBeen);
                // The == placeholder stands for empty text. It also keeps index 5 present, because
                // String.split drops trailing empty fields.
                if (split[5].equals("==")) {
                    xcrzbean.setXCNR("");
                } else {
                    xcrzbean.setXCNR(split[5]);
                }
                String dcLXAndXCXZ = frg.getDcLXAndXCXZ();
                // The second string has DCLX at index 0 and XCXZ at 1, then three optional fields
                // where = means leave unset. For example, "a&b&=&x&=" sets only CLJL, to x.
                String[] split2 = dcLXAndXCXZ.split("&");
                xcrzbean.setDCLX(split2[0]);
                xcrzbean.setXCXZ(split2[1]);
                if (!split2[2].equals("=")) {
                    xcrzbean.setCZWT(split2[2]);
                }
                if (!split2[3].equals("=")) {
                    xcrzbean.setCLJL(split2[3]);
                }
                if (!split2[4].equals("=")) {
                    xcrzbean.setCLYQ(split2[4]);
                }
                //巡查情况记录
                ArrayList<OrganBean> jl = frg.getJl();
                // Joins the GYDWID of every OrganBean with commas, so ids 3, 8 and 9 give "3,8,9".
                // With no entries, the free text from getXcxzEd() is used instead.
                String s3 = "";
                for (int i = 0; i < jl.size(); i++) {
                    if (i == 0) {
                        s3 = jl.get(i).getGYDWID();
                    } else {
                        s3 = s3 + "," + jl.get(i).getGYDWID();
                    }
                }
                if (jl.size() == 0) {
                    xcrzbean.setXCQKJL(frg.getXcxzEd());
                } else {
                    xcrzbean.setXCQKJL(s3);
                }
                xcrzbean.setGYDW(Userutils.getZGGKuser_id());
                xcrzbean.setXCLD(pathid);
                xcrzbean.setLDMC(path);
                xcrzbean.setXCSJ(time);
                xcrzbean.setTQ(weather);
                // An empty inspector name falls back to the logged-in user's name, which is also
                // what CREATOR is set to.
                if (TextUtils.isEmpty(name)) {
                    name = Userutils.getZGGKuser_ren();
                }
                xcrzbean.setXCR(name);
                xcrzbean.setCREATOR(Userutils.getZGGKuser_ren());
                xcrz.add(xcrzbean);
                upBusDataBean.setXCRZ(xcrz);
                ArrayList<UpBusDataBean.XCBHBean> xcbh = new ArrayList<>();
                // XCBH is flattened from the first XCBHBean of each row: list1 rows first, then
                // list2, then list3. Rows built by setData hold exactly one XCBHBean.
                for (int i = 0; i < list1.size(); i++) {
                    UpBusDataBean upBusDataBean1 = list1.get(i);
                    List<UpBusDataBean.XCBHBean> xcbh1 = upBusDataBean1.getXCBH();
                    UpBusDataBean.XCBHBean xcbhBean = xcbh1.get(0);
                    xcbh.add(xcbhBean);
                }
                for (int j = 0; j < list2.size(); j++) {
                    UpBusDataBean upBusDataBean1 = list2.get(j);
                    List<UpBusDataBean.XCBHBean> xcbh1 = upBusDataBean1.getXCBH();
                    UpBusDataBean.XCBHBean xcbhBean = xcbh1.get(0);
                    xcbh.add(xcbhBean);
                }
                for (int k = 0; k < list3.size(); k++) {
                    UpBusDataBean upBusDataBean1 = list3.get(k);
                    List<UpBusDataBean.XCBHBean> xcbh1 = upBusDataBean1.getXCBH();
                    UpBusDataBean.XCBHBean xcbhBean = xcbh1.get(0);
                    xcbh.add(xcbhBean);
                }
                upBusDataBean.setXCBH(xcbh);
                Gson gson = new Gson();
                json = gson.toJson(upBusDataBean);
                // The tag is sent last, so the Handler reads json only after it is fully built.
                handler.sendEmptyMessage(tag);
            }
        }).start();


    }

    /**
     * 上传数据
     */
    private void upData() {
        Logger.e("==============", json);
        // Posts the JSON as the form field json to MobileService.asmx/MobileXcrz under baseUrl.
        OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/MobileXcrz")
                .addParams("json", json)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
                Toast.makeText(activity, "网络出现问题,上传失败", Toast.LENGTH_SHORT).show();
                showSaveDialog(1);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e("=============", response);
                // The reply must be a JSON object whose state is the string "1" for success.
                // Success empties all three lists and closes the host activity; any other state
                // only shows a toast and keeps the lists.
                JSONObject jsonObject = JSONObject.fromObject(response.toString());
                String data = (String) jsonObject.get("data");
                String state = (String) jsonObject.get("state");
                LoadingUtils.closeDialogLoad();
                if (state.equals("1")) {
                    Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
                    list1.clear();
                    list2.clear();
                    list3.clear();
                    //更新数据
                    myAdapter1.notifyDataSetChanged();
                    myAdapter2.notifyDataSetChanged();
                    myAdapter3.notifyDataSetChanged();
                    activity.finish();
                } else {
                    Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
        //调后台log日志接口
        OkHttpUtils.post().url(getString(R.string.base_url) + "statistic/user/setBusinessLog.json")
                .addParams("typeName", "巡查")
                .addParams("paramsData", json)
                .addParams("userName", Userutils.getZGGKuser_user())
                .addParams("userPwd", Userutils.getZGGKuser_pass())
                .addParams("regionName", Userutils.getZGGKuser_yhdwmc())
                .addParams("gps", StatisticData.Longitude + "," + StatisticData.Latitude)
                .build()
                .execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }

    /**
     * 保存提示
     *
     * @param type
     */
    private void showSaveDialog(int type) {
        // The dialog width is four fifths of the screen, using integer math: 1080 px gives
        // 1080/5*4 = 864, and 1079 px gives 215*4 = 860.
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        dialog = new CeShiDialog.Builder(activity)
                .cancelTouchout(false)
                .view(R.layout.savedialog)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .widthpx(display.getWidth() / 5 * 4)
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
                        dialog.dismiss();
                        save();
                    }
                })
                .build();
        TextView tv_textviewcontent = (TextView) dialog.findViewById(R.id.tv_textviewcontent);
        // type 0 words the prompt as no network, and any other value as upload failed. Either way,
        // tv_save dismisses the dialog and calls save().
        if (type == 0) {
            tv_textviewcontent.setText("无网络,是否保存到本地");
        } else {
            tv_textviewcontent.setText("上传失败,是否保存到本地");

        }
        dialog.show();
    }

    private void save() {
        Logger.e("==============", json);
        // Stores json as one DbBus row tagged with the user id. On success the host activity
        // closes; on SQLException a toast reports the failure and the screen stays open.
        MyOpenHelper helper = MyOpenHelper.getHelper(activity);
        try {
            dao = helper.getDao(DbBus.class);
            DbBus diseaseType = new DbBus();
            diseaseType.setBlrz(json);
            diseaseType.setUserid(Userutils.getZGGKuser_id());
            dao.create(diseaseType);
            Toast.makeText(activity, "保存本地成功！", Toast.LENGTH_LONG).show();
            activity.finish();

        } catch (SQLException e) {
            e.printStackTrace();
            Toast.makeText(activity, "保存本地失败！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true as soon as any network entry reports CONNECTED. A missing ConnectivityManager
     * or an empty entry array gives false, and each scanned entry's state and type is printed
     * along the way.
     */
    public boolean isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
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
     * For any of the eight listed category names, adds xcbh.size() rows to list1, and every row is
     * a new bean sharing the very same xcbh and xcrz lists. So three entries give three rows,
     * while any other category adds nothing.
     */
    private void switchList(String categorycode, List<UpBusDataBean.XCBHBean> xcbh, List<UpBusDataBean.XCRZBean> xcrz, String bhmc) {
        switch (categorycode) {
            case "设施":
            case "其它":
            case "路基":
            case "绿化":
            case "隧道":
            case "桥梁":
            case "路面（水泥）":
            case "路面（沥青）":
                for (int i = 0; i < xcbh.size(); i++) {
                    UpBusDataBean upBusDataBean = new UpBusDataBean();
                    upBusDataBean.setXCBH(xcbh);
                    upBusDataBean.setXCRZ(xcrz);
                    upBusDataBean.setBhmc(bhmc);
                    list1.add(upBusDataBean);
                }
                myAdapter1.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 删除菜单的创建器。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The item_height dimension is used as the menu item's width. The height is a fixed 33
            // dp converted to pixels.
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);

            int weight = getResources().getDimensionPixelSize(R.dimen.item_width);


            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                // Only one right-side item is added, so menu position 0 in the three click
                // listeners is always this delete item.
                SwipeMenuItem deleteItem = new SwipeMenuItem(activity)
                        .setBackgroundDrawable(R.drawable.selector_red)// 点击的背景。
                        .setText("删除")// 文字，还可以设置文字颜色，大小等。。
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ScreenUtil.dip2px(activity, 33));

                // 添加一条右侧菜单，可以添加多条
                swipeRightMenu.addMenuItem(deleteItem);
            }
        }
    };


    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnSwipeMenuItemClickListener menuItemClickListener1 = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            closeable.smoothCloseMenu();
            // 左侧还是右侧菜单：
            if (menuPosition == 0) {
                // Removes the swiped row and animates just that position. The list and its adapter
                // change together, so later indexes still match the rows shown.
                list1.remove(adapterPosition);
                myAdapter1.notifyItemRemoved(adapterPosition);
            }
        }
    };
    private OnSwipeMenuItemClickListener menuItemClickListener2 = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            closeable.smoothCloseMenu();
            // 左侧还是右侧菜单：
            if (menuPosition == 0) {
                list2.remove(adapterPosition);
                myAdapter2.notifyItemRemoved(adapterPosition);
            }
        }
    };
    private OnSwipeMenuItemClickListener menuItemClickListener3 = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            closeable.smoothCloseMenu();
            // 左侧还是右侧菜单：
            if (menuPosition == 0) {
                list3.remove(adapterPosition);
                myAdapter3.notifyItemRemoved(adapterPosition);
            }
        }
    };


    /**
     * Returns the field itself, not a copy. Callers see later changes, and their edits change the
     * adapter's data.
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

    public void startactvity(int type) {
        BusFragment0 frg = (BusFragment0) activity.getFragment().get(0);
        // If the route label still shows the prompt "请选择检查路线", no route has been chosen, and only
        // a toast is shown.
        if (!frg.getLx().equals("请选择检查路线")) {
            String data = frg.getData();
            String[] split1 = data.split("&");
            Intent i = new Intent(activity, Bussiness_NewGatherActivity.class);
            i.putExtra("path", split1[0]);
            i.putExtra("pathid", split1[1]);
            i.putExtra("time", split1[3]);
            i.putExtra("name", split1[4]);
            i.putExtra("weather", split1[2]);
            i.putExtra("lxpoint", frg.getLx());
            // switch comes from type, which onClick has already copied into aSwitch as well.
            i.putExtra("switch", type);
            // Clearing all three edit flags makes the returned entry append, rather than overwrite
            // a row that was tapped earlier.
            boolean1 = false;
            boolean2 = false;
            boolean3 = false;
            startActivityForResult(i, 101);
        } else {
            Toast.makeText(getActivity(), "请选择路线", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 101 with RESULT_OK. The result carries the damage name, the edited
        // index (0 if absent), the category switch and one XCBHBean under bus.
        if (requestCode == 101 && activity.RESULT_OK == resultCode) {
            bhmcs = data.getStringExtra("bhmcs");
            //取值区分，是填写保存的还是编辑保存
            positionwhere = data.getIntExtra("position", 0);
            //区分路面路基桥梁也区分
            aSwitch = data.getIntExtra("switch", 0);
            xcbhbean = (UpBusDataBean.XCBHBean) data.getSerializableExtra("bus");
            String bhmc = xcbhbean.getBHMC();
            // aSwitch becomes "1", "2" or "3" for setData; any other value, including the default
            // 0, changes no list.
            setData(aSwitch + "");
        }
    }

    /**
     * Builds a row with one XCRZ entry, holding the user id, the creator and the path, path id,
     * time and name that SaveOrUp last filled. The row also gets the returned bhmcs and XCBHBean.
     */
    private void setData(String categorycode) {
        switch (categorycode) {
            case "1":
                UpBusDataBean upBusDataBean1 = new UpBusDataBean();
                ArrayList<UpBusDataBean.XCRZBean> xcrz1 = new ArrayList<>();
                UpBusDataBean.XCRZBean xcrzbean1 = new UpBusDataBean.XCRZBean();
                xcrzbean1.setGYDW(Userutils.getZGGKuser_id());
                xcrzbean1.setCREATOR(Userutils.getZGGKuser_ren());
                xcrzbean1.setLDMC(path);
                xcrzbean1.setXCLD(pathid);
                xcrzbean1.setXCSJ(time);
                xcrzbean1.setXCR(name);
                xcrz1.add(xcrzbean1);
                upBusDataBean1.setXCRZ(xcrz1);
                upBusDataBean1.setBhmc(bhmcs);
                ArrayList<UpBusDataBean.XCBHBean> xcbh1 = new ArrayList<>();
                xcbh1.add(xcbhbean);
                upBusDataBean1.setXCBH(xcbh1);
                // For example, tapping row 2 of list1 set boolean1 and sent position 2, so this
                // result replaces list1[2] and clears the flag. After an add, the same result
                // would be appended at the end instead.
                if (boolean1) {
                    list1.set(positionwhere, upBusDataBean1);
                    boolean1 = false;
                } else {
                    list1.add(upBusDataBean1);
                }
                myAdapter1.notifyDataSetChanged();
                break;
            case "2":
                UpBusDataBean upBusDataBean2 = new UpBusDataBean();
                ArrayList<UpBusDataBean.XCRZBean> xcrz2 = new ArrayList<>();
                UpBusDataBean.XCRZBean xcrzbean2 = new UpBusDataBean.XCRZBean();
                xcrzbean2.setGYDW(Userutils.getZGGKuser_id());
                xcrzbean2.setCREATOR(Userutils.getZGGKuser_ren());
                xcrzbean2.setLDMC(path);
                xcrzbean2.setXCLD(pathid);
                xcrzbean2.setXCSJ(time);
                xcrzbean2.setXCR(name);
                xcrz2.add(xcrzbean2);
                upBusDataBean2.setXCRZ(xcrz2);
                upBusDataBean2.setBhmc(bhmcs);
                ArrayList<UpBusDataBean.XCBHBean> xcbh2 = new ArrayList<>();
                xcbh2.add(xcbhbean);
                upBusDataBean2.setXCBH(xcbh2);
                if (boolean2) {
                    list2.set(positionwhere, upBusDataBean2);
                    boolean2 = false;
                } else {
                    list2.add(upBusDataBean2);
                }
                myAdapter2.notifyDataSetChanged();
                break;
            case "3":
                UpBusDataBean upBusDataBean3 = new UpBusDataBean();
                ArrayList<UpBusDataBean.XCRZBean> xcrz3 = new ArrayList<>();
                UpBusDataBean.XCRZBean xcrzbean3 = new UpBusDataBean.XCRZBean();
                xcrzbean3.setGYDW(Userutils.getZGGKuser_id());
                xcrzbean3.setCREATOR(Userutils.getZGGKuser_ren());
                xcrzbean3.setLDMC(path);
                xcrzbean3.setXCLD(pathid);
                xcrzbean3.setXCSJ(time);
                xcrzbean3.setXCR(name);
                xcrz3.add(xcrzbean3);
                upBusDataBean3.setXCRZ(xcrz3);
                upBusDataBean3.setBhmc(bhmcs);
                ArrayList<UpBusDataBean.XCBHBean> xcbh3 = new ArrayList<>();
                xcbh3.add(xcbhbean);
                upBusDataBean3.setXCBH(xcbh3);
                if (boolean3) {
                    list3.set(positionwhere, upBusDataBean3);
                    boolean3 = false;
                } else {
                    list3.add(upBusDataBean3);
                }
                myAdapter3.notifyDataSetChanged();
                break;
        }

    }


}
