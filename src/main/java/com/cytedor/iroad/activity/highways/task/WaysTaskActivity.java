/*
 * Shows a list of items waiting to be dispatched, lets the user filter it, choose a unit and a
 * deadline, and submits the ticked items to a web service. onCreate binds the views, reads the
 * base URL and role from shared preferences, builds the adapter, date picker and dialog, and
 * flattens the stored unit tree into four per-level lists. onStart then loads the full list, and
 * the same response also fills the route and type filter choices. Filter popups reload the list
 * through getParmaData, and the confirm button runs showTaskDialog and upData, which reloads it
 * again on success. The row list, the static selection map and the adapter's selection state are
 * replaced together so that positions stay aligned.
 */
package com.cytedor.iroad.activity.highways.task;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.cytedor.iroad.activity.highways.bean.EventBean;
import com.cytedor.iroad.activity.highways.bean.SelectorBean;
import com.cytedor.iroad.activity.highways.bean.WaysTaskBean;
import com.cytedor.iroad.activity.highways.bean.WaysTaskData;
import com.cytedor.iroad.activity.highways.bean.WaysTaskListBean;
import com.cytedor.iroad.adapter.task.TaskPopuAdapter;
import com.cytedor.iroad.adapter.task.TaskPopuAdapter2;
import com.cytedor.iroad.bean.TaskBean;
import com.cytedor.iroad.bean.zggk.Busniss.BusGydwBean;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.bean.zggk.Task.TaskLxBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.NetUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.sf.json.JSONObject;

import okhttp3.Call;

public class WaysTaskActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.inject in onCreate through the generated injector, so none of these
     * views may be used before that call.
     */
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_toolrigth)
    TextView tvToolrigth;
    @InjectView(R.id.iv_task)
    ImageView ivTask;
    @InjectView(R.id.iv_cut)
    ImageView ivCut;
    @InjectView(R.id.task_tv_taskunit)
    TextView taskTvTaskunit;
    @InjectView(R.id.ll_unit_textview)
    LinearLayout llUnitTextview;
    @InjectView(R.id.task_tv_path)
    TextView taskTvPath;
    @InjectView(R.id.task_ll_tab_time)
    LinearLayout taskLlTabTime;
    @InjectView(R.id.task_iv_unit)
    ImageView taskIvUnit;
    @InjectView(R.id.task_ll_unit)
    LinearLayout taskLlUnit;
    @InjectView(R.id.task_iv_state)
    ImageView taskIvState;
    @InjectView(R.id.task_ll_state)
    LinearLayout taskLlState;
    @InjectView(R.id.task_iv_time)
    ImageView taskIvTime;
    @InjectView(R.id.task_ll_time)
    LinearLayout taskLlTime;
    @InjectView(R.id.task_iv_path)
    ImageView taskIvPath;
    @InjectView(R.id.task_ll_path)
    LinearLayout taskLlPath;
    @InjectView(R.id.task_iv_type)
    ImageView taskIvType;
    @InjectView(R.id.task_ll_type)
    LinearLayout taskLlType;
    @InjectView(R.id.task_ll)
    LinearLayout taskLl;
    @InjectView(R.id.task_recyclerview)
    RecyclerView taskRecyclerview;
    @InjectView(R.id.bt_ok)
    Button btOk;
    /**
     * Rows behind taskAdapter; position i here corresponds to key i in map, and setBh and setList
     * clear and refill both together.
     */
    private ArrayList<TaskBean> list = new ArrayList<>();
    private WaysTaskAdapter taskAdapter;
    /**
     * Toggle flags for the filter headers; resetAll sets all four back to false whenever a popup
     * closes.
     */
    private boolean state,unit,path,type;//添加数据显示的时候的点击
    private TimePickerView pvTime;
    private View view;
    private PopupWindow popupWindow;
    /**
     * Choices for the filter popups: pathList and typeList are refilled from each getData
     * response, while the unit popup reads the per-level lists below.
     */
    private ArrayList<OrganBean> unitList = new ArrayList<>();// 筛选
    private ArrayList<OrganBean> pathList = new ArrayList<>();
    private ArrayList<OrganBean> typeList = new ArrayList<>();
    private boolean finishTime; //是否选择了时间
    private String role,baseUrl;
    /**
     * Set by scanning the selection just before upData; upData refuses to submit while it is false
     * and clears it again after sending.
     */
    private boolean selectored;
    private AlertDialog.Builder dialog;
    /**
     * Selection state keyed by row position and handed to the adapter with setIsSelected; initView
     * creates a new map on every onCreate, replacing any earlier one held in this static field.
     */
    public static HashMap<Integer, Boolean> map;
    private boolean isAll;// 是否全选
    private HashMap<String, String> paramsMap;
    /**
     * The stored unit tree flattened by depth in getUnit; each OrganBean keeps its parent id, so
     * the unit popup can find children by comparing PARENTID.
     */
    private ArrayList<OrganBean> mlist1=new ArrayList<>();//第1层级
    private ArrayList<OrganBean> mlist2=new ArrayList<>();//第2层级
    private ArrayList<OrganBean> mlist3=new ArrayList<>();//第3层级
    private ArrayList<OrganBean> mlist4=new ArrayList<>();//第4层级
    /**
     * Children currently shown in the second and third columns of the unit popup; refilled on each
     * tap and cleared by resetAll when the popup closes.
     */
    private ArrayList<OrganBean> tempList1=new ArrayList<>();//2的缓存数组
    private ArrayList<OrganBean> tempList2=new ArrayList<>();//3的缓存数组

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        // Must run before initView, which calls methods on the injected views; baseUrl and role
        // are read here because every request, and the SJZT value chosen in upData, depend on
        // them.
        ButterKnife.inject(this);
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        role = SharedPreferencesUtil.getString(this, "role","");
        initView();
        getUnit();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading in onStart refreshes the list each time the screen becomes visible again, for
        // example after returning from the detail screen opened with request code 101.
        getData();
    }

    private void initView() {
        tvTitle.setText("派发");
        btOk.setText("审　核");
        // The map must exist before any load, since setBh and setList clear it and hand it to the
        // adapter.
        map=new HashMap<>();
        taskRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new WaysTaskAdapter(this, list);
        taskRecyclerview.setAdapter(taskAdapter);

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Day-precision picker preset to the current date; the chosen day is written into
        // taskTvPath as yyyy-MM-dd, and upData later sends that text as the deadline.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                taskTvPath.setText(getTime(date));
            }
        }).setLabel("年", "月", "日", "时", "分", "秒")
                .setType(TimePickerView.Type.YEAR_MONTH_DAY).setDate(selectedDate).build();

        dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(false);
        dialog.setTitle("施工单位");
        dialog.setMessage("是否选择施工单位,如果不选将派发到安保部门");
        // The negative button rescans the selection and submits with whatever unit text is
        // currently set; the positive button only closes the dialog so the user can pick a unit
        // first.
        dialog.setNegativeButton("不选", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stops at the first ticked position; selectored keeps its previous value when
                // nothing is ticked.
                for (int i = 0; i < taskAdapter.getIsSelected().size(); i++) {
                    if (taskAdapter.getIsSelected().get(i)) {
                        selectored = true;
                        break;
                    }
                }
                upData();
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("重新选择", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

    }

    private void getData() {
        // Without a network connection nothing is requested and the current list stays as it is.
        if (NetUtil.isNetworkAvailable(this)) {
            // The loading dialog is closed in both onError and onResponse, so every finished
            // request removes it.
            LoadingUtils.showDialogLoad(this);
            OkHttpUtils.post()
                    .url(baseUrl + "/MobileService_Lzgl.asmx/QueryRwpf_LZ")
                    .addParams("gydwid", Userutils.getZGGKuser_id())
                    .addParams("role",role)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(WaysTaskActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                            LoadingUtils.closeDialogLoad();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.e("task", response);
                            WaysTaskBean waysTaskBean = JsonUtil.json2Bean(response, WaysTaskBean.class);
                            // State "1" marks success; the response carries three JSON arrays as
                            // strings, which fill the route choices, the type choices and the row
                            // list in that order.
                            if (waysTaskBean != null && waysTaskBean.getState().equals("1")) {
                                String lxdata = waysTaskBean.getLXDATA();
                                String sjlxdata = waysTaskBean.getSJLXDATA();
                                String sjlist = waysTaskBean.getSJLIST();
                                setPath(lxdata);
                                setBhlx(sjlxdata);
                                setBh(sjlist);
                            } else {
                                showToast("请求失败");
                            }
                            LoadingUtils.closeDialogLoad();
                        }
                    });
        }
    }

    private void initListener() {
        taskAdapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                if (!NetUtil.isNetworkAvailable(WaysTaskActivity.this)) {
                    showToast("未连接网络");
                }else {
                    Intent intent = new Intent(WaysTaskActivity.this, WaysTaskInfoActivity.class);
                    // The row's TaskBean is passed as a Serializable extra, so list must still
                    // hold the row shown at this position when the item is tapped.
                    intent.putExtra("task", (Serializable) list.get(position));
                    startActivityForResult(intent,101);
                }
            }
        });
    }

    private void setPath(String lxdata) {
        pathList.clear();
        // The bare array is wrapped in an object with an LXList key so it can be read into
        // TaskLxBean; each route becomes an OrganBean of LXID and LXMC with no parent.
        String rep = "{\"LXList\":" + lxdata + "}";
        Log.e("eventlist", rep);
        TaskLxBean taskLxBean = JsonUtil.json2Bean(rep, TaskLxBean.class);
        List<TaskLxBean.LXListBean> lxList = taskLxBean.getLXList();
        for (int i = 0; i < lxList.size(); i++) {
            pathList.add(new OrganBean(lxList.get(i).getLXID(),lxList.get(i).getLXMC(),null));
        }
    }

    private void setBhlx(String sjlxdata) {
        typeList.clear();
        String rep = "{\"eventlist\":" + sjlxdata + "}";
        Log.e("eventlist", rep);
        EventBean eventBean = JsonUtil.json2Bean(rep, EventBean.class);
        List<EventBean.EventlistBean> eventlist = eventBean.getEventlist();
        for (int i = 0; i < eventlist.size(); i++) {
            // Types carry no separate id, so SJLX serves as both id and name; that id later goes
            // to the server as the sjlx filter.
            typeList.add(new OrganBean(eventlist.get(i).getSJLX(),eventlist.get(i).getSJLX(),null));
        }
    }

    /**
     * Rebuilds list and map together from SJLIST. If the array is null, both stay empty and the
     * adapter is still notified.
     */
    private void setBh(String mlist) {
        String rep = "{\"sjlist\":" + mlist + "}";
        Log.e("sjlist", rep);
        WaysTaskListBean waysTaskListBean = JsonUtil.json2Bean(rep, WaysTaskListBean.class);
        List<WaysTaskListBean.SjlistBean> sjlist = waysTaskListBean.getSjlist();
        list.clear();
        map.clear();
        if(sjlist != null){
            for (int i = 0; i < sjlist.size(); i++) {
                WaysTaskListBean.SjlistBean sjlistBean = sjlist.get(i);
                String sjzt = sjlistBean.getSJZT();
                String dcsj = sjlistBean.getDCSJ();
                Logger.e("==============", dcsj );
                if (!TextUtils.isEmpty(dcsj)){
                    // Splits the timestamp at "T" and shows the part after it first: a DCSJ of
                    // "xTy" becomes "y\r\nx" across two lines. A non-empty DCSJ must contain "T",
                    // since ts[1] is read unconditionally.
                    String[] ts = dcsj.split("T");
                    String t = ts[1]+"\r\n"+ts[0];
                    Logger.e("==============", t );
                    TaskBean taskBean = new TaskBean(sjzt,t,sjlistBean.getLXBM(),sjlistBean.getSJLX(),sjlistBean.getLZID());
                    list.add(taskBean);
                }else {
                    TaskBean taskBean = new TaskBean(sjzt,"",sjlistBean.getLXBM(),sjlistBean.getSJLX(),sjlistBean.getLZID());
                    list.add(taskBean);
                }
                // Every row starts unticked, and the keys run 0..n-1 in step with list.
                map.put(i,false);
            }
        }
        // showTaskDialog and upData read the ticks back through taskAdapter.getIsSelected rather
        // than from map directly.
        taskAdapter.setIsSelected(map);
        taskAdapter.notifyDataSetChanged();


    }

    @OnClick({R.id.iv_black,R.id.task_tv_taskunit, R.id.task_ll_tab_time, R.id.task_iv_unit, R.id.task_ll_unit, R.id.task_iv_state, R.id.task_ll_state, R.id.task_iv_time, R.id.task_ll_time, R.id.task_iv_path, R.id.task_ll_path, R.id.task_iv_type, R.id.task_ll_type, R.id.bt_ok})
    public void onClick(View view) {
        // One handler serves every clickable header view and tells them apart by id; an icon and
        // its row share a case, so either target does the same thing.
        switch (view.getId()) {
            case R.id.bt_ok:
                showTaskDialog();
                break;
            case R.id.iv_black:
                finish();
                break;
            case R.id.task_tv_taskunit:
                // Opens the three-column unit picker, which reads mlist1 and the two temp lists
                // and writes the chosen name into taskTvTaskunit.
                showPopu(R.layout.popu_unit,"施工单位",unitList,taskIvPath,false);
                break;
            case R.id.task_ll_tab_time:
                pvTime.show();
                break;
            case R.id.task_iv_unit:
            case R.id.task_ll_unit:
                // Each tap flips select-all and pushes the new value to the adapter, so a second
                // tap passes false.
                isAll = !isAll;
                taskAdapter.setAll(isAll);
                break;
            case R.id.task_iv_path:
            case R.id.task_ll_path:
                path = !path;
                showPath(path);
                break;
            case R.id.task_iv_type:
            case R.id.task_ll_type:
                type = !type;
                showType(type);
                break;
        }
    }

    /**
     * 返回施工单位
     */
    private void getUnit() {
        // Reads the cached unit tree from shared preferences; the stored text is a run of JSON
        // objects, so it is wrapped as {"GydwList":[...]} before parsing.
        String zg_gydw_bus = SharedPreferencesUtil.getString(this, "zg_gydw_bus","");
        Log.e("replace===",zg_gydw_bus);
        String zg_gydw_bus_replace = "{\"GydwList\":[" + zg_gydw_bus + "]}";
        Log.e("replace===",zg_gydw_bus_replace);
        mlist1.clear();
        mlist2.clear();
        mlist3.clear();
        mlist4.clear();
        BusGydwBean busGydwBean = JsonUtil.json2Bean(zg_gydw_bus_replace, BusGydwBean.class);
        List<BusGydwBean.BHLXListBean> bhlxList = busGydwBean.getGydwList();
        Log.e("bhlxList",bhlxList.size()+"");
        // Walks four nesting levels and appends every node to the list for its depth, so mlist1
        // holds the roots and mlist4 the deepest nodes; the PARENTID each node keeps is what links
        // the levels afterwards.
        if(bhlxList!=null && bhlxList.size()!=0){
            for (int i = 0; i < bhlxList.size(); i++) {
                BusGydwBean.BHLXListBean bhlxListBean = bhlxList.get(i);
                List<BusGydwBean.BHLXListBean.ChildrenBeanX> children = bhlxListBean.getChildren();//第二层
                String parentid = bhlxListBean.getPARENTID();
                String gydwid = bhlxListBean.getGYDWID();
                String gydwmc = bhlxListBean.getGYDWMC();
                OrganBean organBean = new OrganBean(gydwid,gydwmc, parentid);
                mlist1.add(organBean);
                if(children!=null && children.size()!=0){
                    for (int j = 0; j < children.size(); j++) {
                        BusGydwBean.BHLXListBean.ChildrenBeanX childrenBeanX = children.get(j);
                        List<BusGydwBean.BHLXListBean.ChildrenBeanX.ChildrenBean> children1 = childrenBeanX.getChildren();//第三层
                        String parentid1 = childrenBeanX.getPARENTID();
                        String gydwid1 = childrenBeanX.getGYDWID();
                        String gydwmc1 = childrenBeanX.getGYDWMC();
                        OrganBean organBean1 = new OrganBean(gydwid1,gydwmc1, parentid1);
                        mlist2.add(organBean1);
                        if(children1!=null && children1.size()!=0){
                            for (int k = 0; k < children1.size(); k++) {
                                BusGydwBean.BHLXListBean.ChildrenBeanX.ChildrenBean childrenBean = children1.get(k);
                                String parentid2 = childrenBean.getPARENTID();
                                String gydwid2 = childrenBean.getGYDWID();
                                String gydwmc2 = childrenBean.getGYDWMC();
                                OrganBean organBean2 = new OrganBean(gydwid2,gydwmc2, parentid2);
                                mlist3.add(organBean2);
                                List<BusGydwBean.BHLXListBean.ChildrenBeanX.ChildrenBean.ChildrenBeanXX> children2 = childrenBean.getChildren();//第四层
                                if(children2!=null && children2.size()!=0){
                                    for (int l = 0; l < children2.size(); l++) {
                                        BusGydwBean.BHLXListBean.ChildrenBeanX.ChildrenBean.ChildrenBeanXX childrenBeanXX = children2.get(l);
                                        String parentid3 = childrenBeanXX.getPARENTID();
                                        String gydwid3 = childrenBeanXX.getGYDWID();
                                        String gydwmc3 = childrenBeanXX.getGYDWMC();
                                        OrganBean organBean3 = new OrganBean(gydwid3,gydwmc3, parentid3);
                                        mlist4.add(organBean3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Sets the route icon's selected state and opens the route choices in the single-column popup.
     */
    private void showPath(boolean p) {
        Logger.e("eventlist",pathList.size()+"====");
        taskIvPath.setSelected(p);
        path = !path;
        showPopu(R.layout.popu_task, "所有路线",pathList,taskIvPath,unit);
    }

    private void showType(boolean t) {
        Logger.e("eventlist",typeList.size()+"====");
        taskIvType.setSelected(t);
        type = !type;
        showPopu(R.layout.popu_task, "所有类型",typeList,taskIvType,type);
    }

    private void showTaskDialog() {
        // Sets selectored when any position in the adapter's map is ticked, then hands over to
        // upData, which rejects the submission if none is.
        for (int i = 0; i < taskAdapter.getIsSelected().size(); i++) {
            if (taskAdapter.getIsSelected().get(i)) {
                selectored = true;
                break;
            }
        }
        upData();
    }

    private void upData() {
        // Builds a WaysTaskData from the current user, the present time in yyyy/MM/dd HH:mm:ss,
        // the chosen unit and deadline, and the ticked row ids. It posts this as JSON and reloads
        // the list on success.
        if (!selectored) {
            showToast("请选择条目!");
        } else  {
            LoadingUtils.showDialogLoad(this);
            HashMap<Integer, Boolean> isSelected = taskAdapter.getIsSelected();
            WaysTaskData pfdxxBean = new WaysTaskData();
            pfdxxBean.setCREATOR(Userutils.getZGGKuser_ren());
            pfdxxBean.setJLDW(Userutils.getZGGKuser_id());
            pfdxxBean.setPFR(Userutils.getZGGKuser_ren());
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String date = sDateFormat.format(new java.util.Date());
            pfdxxBean.setRWXDSJ(date);

            // The unit is held by name, so its id is found by matching GYDWMC in mlist1, then
            // mlist2, then mlist3; a match in a later list overwrites an earlier one, and with no
            // match SGDW stays unset.
            if(!TextUtils.isEmpty(taskTvTaskunit.getText().toString())){
                for (int i = 0; i < mlist1.size(); i++) {
                    String gydwmc = mlist1.get(i).getGYDWMC();
                    if (gydwmc.equals(taskTvTaskunit.getText().toString())) {
                        pfdxxBean.setSGDW(mlist1.get(i).getGYDWID());//施工单位
                        break;
                    }
                }
                for (int i = 0; i < mlist2.size(); i++) {
                    String gydwmc = mlist2.get(i).getGYDWMC();
                    if (gydwmc.equals(taskTvTaskunit.getText().toString())) {
                        pfdxxBean.setSGDW(mlist2.get(i).getGYDWID());//施工单位
                        break;
                    }
                }
                for (int i = 0; i < mlist3.size(); i++) {
                    String gydwmc = mlist3.get(i).getGYDWMC();
                    if (gydwmc.equals(taskTvTaskunit.getText().toString())) {
                        pfdxxBean.setSGDW(mlist3.get(i).getGYDWID());//施工单位
                        break;
                    }
                }
            }


            //中队长2 大队长3 安保人员4
            if(role.equals("中队长")){
                // A role other than these three leaves SJZT unset in the payload.
                pfdxxBean.setSJZT("2");
            }else if(role.equals("大队长")){
                pfdxxBean.setSJZT("3");
            }else if(role.equals("安保人员")){
                pfdxxBean.setSJZT("4");
            }
            if(!TextUtils.isEmpty(taskTvPath.getText().toString())){
                // The picker writes yyyy-MM-dd; replacing the dashes gives yyyy/MM/dd, the same
                // separator the RWXDSJ timestamp uses.
                pfdxxBean.setYQWCSJ(taskTvPath.getText().toString().replace("-","/"));
            }

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                // Unboxing isSelected.get(i) requires a key for every row index, which holds while
                // list and map are rebuilt together.
                if (isSelected.get(i)) {
                    sb.append(",").append(list.get(i).getId());
                }
            }
            /*最终传到后台的*/
            String ids = sb.toString();
            // Every id is prefixed with a comma, so dropping the first character leaves a plain
            // list: ticked ids a and c give ",a,c" and then "a,c". This branch runs only after a
            // ticked position was found, so ids is expected to hold at least one entry.
            String substring = ids.substring(1, ids.length());
            pfdxxBean.setGUID_OBJ(substring);

            //创建Gson对象
            Gson gson = new Gson();
            String json = gson.toJson(pfdxxBean);
            Logger.e("eventlist",json);
            OkHttpUtils.post()
                    .url(baseUrl + "/MobileService_Lzgl.asmx/MobileRwpf_LZ")
                    .addParams("json",json)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("网络出现问题");
                            LoadingUtils.closeDialogLoad();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.e("111111111111111",response);
                            // The reply is parsed with net.sf.json and only its state entry is
                            // used; "1" means success and triggers a full reload through getData.
                            net.sf.json.JSONObject jsonObject = net.sf.json.JSONObject.fromObject(response);
                            String state = (String) jsonObject.get("state");
                            if(state.equals("1")) {
                                showToast("审核成功");
                                getData();
                            }else {
                                showToast("审核失败");
                            }
                            LoadingUtils.closeDialogLoad();
                        }
                    });
            // Cleared right after sending, so the next submission has to find a ticked row again.
            selectored = false;
        }
    }

    /**
     * Inflates one of two popup layouts into the shared view field, wires its lists, then shows it
     * below the matching header. For popu_unit the lists come from mlist1 and the two temp lists.
     * For popu_task, mlist fills a single list and title decides which filter a tap applies, while
     * image and b only set the icon's selected state. popupWindow is replaced on each call, and
     * the listeners dismiss whatever it holds when they run.
     */
    private void showPopu(int layoutId,String title,ArrayList<OrganBean> mlist,final ImageView image,final boolean b) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //使用inflate方法将布局文件转化为view
        if (layoutId == R.layout.popu_unit) {
            view = inflater.inflate(layoutId, null);
            RecyclerView unit_popu_rlv1 = (RecyclerView) view.findViewById(R.id.unit_popu_rlv1);
            RecyclerView unit_popu_rlv2 = (RecyclerView) view.findViewById(R.id.unit_popu_rlv2);
            RecyclerView unit_popu_rlv3 = (RecyclerView) view.findViewById(R.id.unit_popu_rlv3);
            unit_popu_rlv1.setLayoutManager(new LinearLayoutManager(this));
            unit_popu_rlv2.setLayoutManager(new LinearLayoutManager(this));
            unit_popu_rlv3.setLayoutManager(new LinearLayoutManager(this));
            // The adapters for columns two and three wrap tempList1 and tempList2 themselves, so
            // refilling those lists and notifying is all it takes to change what those columns
            // show.
            final TaskPopuAdapter2 taskPopuAdapter1 = new TaskPopuAdapter2(this, mlist1);
            final TaskPopuAdapter2 taskPopuAdapter2= new TaskPopuAdapter2(this, tempList1);
            final TaskPopuAdapter2 taskPopuAdapter3 = new TaskPopuAdapter2(this, tempList2);
            unit_popu_rlv1.setAdapter(taskPopuAdapter1);
            unit_popu_rlv2.setAdapter(taskPopuAdapter2);
            unit_popu_rlv3.setAdapter(taskPopuAdapter3);
            Log.e("mlist1",mlist1.size()+"="+mlist2.size()+"+"+mlist3.size()+"+"+mlist4.size());
            taskPopuAdapter1.setOnItemClick(new MyBarClickChangeMap() {
                @Override
                public void onItemClick(View view, int position) {
                    final String gydwid = mlist1.get(position).getGYDWID();
                    Log.e("mlist1",gydwid);
                    tempList1.clear();
                    tempList2.clear();
                    // Collects the level-2 units whose PARENTID equals the tapped root's id; a
                    // root without children is taken as the final choice, its text goes into
                    // taskTvTaskunit and the popup closes.
                    for (int i = 0; i < mlist2.size(); i++) {
                        if(mlist2.get(i).getPARENTID().equals(gydwid)){
                            tempList1.add(mlist2.get(i));
                        }
                    }
                    if(tempList1.size()==0){
                        runOnUiThread(new Runnable() { //主线程刷新界面
                            @Override
                            public void run() {
                                popupWindow.dismiss();
                                TextView view1 = (TextView) view;
                                taskTvTaskunit.setText(view1.getText().toString());
                            }
                        });
                    }
                    // Columns two and three are refreshed in every case, after tempList2 was
                    // emptied, so the third column starts blank for the new root.
                    runOnUiThread(new Runnable() { //主线程刷新界面
                        @Override
                        public void run() {
                            //刷新界面
                            taskPopuAdapter2.notifyDataSetChanged();
                            taskPopuAdapter3.notifyDataSetChanged();
                        }
                    });

                }
            });

            // A double tap on a root picks it directly, whether or not it has children.
            taskPopuAdapter1.setOnDoubleTapListener(new TaskPopuAdapter2.OnDoubleTapListener() {
                @Override
                public void onDoubleTapListenerCall(int position) {
                    String gydwid = mlist1.get(position).getGYDWID();
                    tempList2.clear();
                    runOnUiThread(new Runnable() { //主线程刷新界面
                        @Override
                        public void run() {
                            //刷新界面
                            popupWindow.dismiss();
                            taskTvTaskunit.setText(mlist1.get(position).getGYDWMC());
                        }
                    });
                }
            });

            // Double-tapping a level-2 unit picks it, closes the popup and also reloads the whole
            // list through getData.
            taskPopuAdapter2.setOnDoubleTapListener(new TaskPopuAdapter2.OnDoubleTapListener() {
                @Override
                public void onDoubleTapListenerCall(int position) {
                    String gydwid = tempList1.get(position).getGYDWID();
                    final String gydwmc = tempList1.get(position).getGYDWMC();
                    tempList2.clear();
                    getData();
                    runOnUiThread(new Runnable() { //主线程刷新界面
                        @Override
                        public void run() {
                            //刷新界面
                            popupWindow.dismiss();
                        }
                    });
                    runOnUiThread(new Runnable() { //主线程刷新界面
                        @Override
                        public void run() {
                            //刷新界面
                            taskTvTaskunit.setText(gydwmc);
                        }
                    });
                }
            });

            // The same drill-down one level further: level-3 units whose PARENTID is the tapped id
            // go into tempList2, and a unit without any becomes the choice.
            taskPopuAdapter2.setOnItemClick(new MyBarClickChangeMap() {
                @Override
                public void onItemClick(View view, int position) {
                    final String gydwid = tempList1.get(position).getGYDWID();
                    tempList2.clear();
                    for (int i = 0; i < mlist3.size(); i++) {
                        if(mlist3.get(i).getPARENTID().equals(gydwid)){
                            tempList2.add(mlist3.get(i));
                        }
                    }
                    if(tempList2.size()==0){
                        TextView view1 = (TextView) view;
                        runOnUiThread(new Runnable() { //主线程刷新界面
                            @Override
                            public void run() {
                                popupWindow.dismiss();
                                TextView view1 = (TextView) view;
                                taskTvTaskunit.setText(view1.getText().toString());
                            }
                        });
                    }
                    runOnUiThread(new Runnable() { //主线程刷新界面
                        @Override
                        public void run() {
                            //刷新界面
                            taskPopuAdapter3.notifyDataSetChanged();
                        }
                    });

                }
            });

            // A tap in the third column always ends the choice, and its row text becomes the unit
            // name.
            taskPopuAdapter3.setOnItemClick(new MyBarClickChangeMap() {
                @Override
                public void onItemClick(View view, int position) {
                    tempList1.clear();
                    tempList2.clear();
                    runOnUiThread(new Runnable() { //主线程刷新界面
                        @Override
                        public void run() {
                            //刷新界面
                            popupWindow.dismiss();
                            TextView view1 = (TextView) view;
                            taskTvTaskunit.setText(view1.getText().toString());
                        }
                    });
                }
            });

        } else if (layoutId == R.layout.popu_task) {
            view = inflater.inflate(layoutId, null);
            TextView task_popu_tv = (TextView) view.findViewById(R.id.task_popu_tv);
            RecyclerView task_popu_rlv = (RecyclerView) view.findViewById(R.id.task_popu_rlv);
            task_popu_tv.setText(title);
            // Tapping the title row drops any route or type filter by reloading the unfiltered
            // list.
            task_popu_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                    popupWindow.dismiss();
                }
            });
            task_popu_rlv.setLayoutManager(new LinearLayoutManager(this));
            TaskPopuAdapter taskPopuAdapter = new TaskPopuAdapter(this,mlist);
            task_popu_rlv.setAdapter(taskPopuAdapter);
            taskPopuAdapter.setOnItemClick(new MyBarClickChangeMap() {
                @Override
                public void onItemClick(View view, int position) {
                    // The filter to apply is chosen by the title text, so these strings must match
                    // the titles passed by showPath and showType. The id comes from pathList or
                    // typeList at the tapped position, which assumes mlist is that same list.
                    TextView view1 = (TextView) view;
                    image.setSelected(b);
                    if(title.equals("所有路线")){
                        getParmaData(pathList.get(position).getGYDWID(),"path");
                    }else if(title.equals("所有类型")){
                        getParmaData(typeList.get(position).getGYDWID(),"type");
                    }
                    popupWindow.dismiss();
                }
            });
        }

        //new一个PopupWindow
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes input while open; the dismiss listener below resets the
        // header flags and the temp lists however the popup closes.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // The unit picker drops under the unit text row, and the filter lists under taskLl.
        if(layoutId == R.layout.popu_unit){
            popupWindow.showAsDropDown(llUnitTextview);
        }else if(layoutId == R.layout.popu_task){
            popupWindow.showAsDropDown(taskLl);
        }

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetAll();
            }
        });
    }

    /**
     * Queries the filtered list with the role, the current user's unit id and exactly one of
     * lxcode or sjlx set to ops, leaving the other one and both time bounds empty.
     */
    private void getParmaData(String ops,String tag) {
        LoadingUtils.showDialogLoad(this);
        if(paramsMap==null){
            paramsMap=new HashMap<>();
        }
        // The map is reused between calls and cleared first, so no key from an earlier filter
        // carries over.
        paramsMap.clear();
        paramsMap.put("role",role);
        switch (tag){
            case "path":
                paramsMap.put("starttime","");
                paramsMap.put("endtime","");
                paramsMap.put("lxcode",ops);
                paramsMap.put("sjlx","");
                paramsMap.put("gydwid",Userutils.getZGGKuser_id());
                break;
            case "type":
                paramsMap.put("starttime","");
                paramsMap.put("endtime","");
                paramsMap.put("lxcode","");
                paramsMap.put("sjlx",ops);
                paramsMap.put("gydwid",Userutils.getZGGKuser_id());
                break;
            // The time tag adds nothing, leaving role as the only parameter.
            case "time":
                break;
        }

        Logger.e("eventlist",paramsMap.toString());
        OkHttpUtils.post()
                .url(baseUrl + "/MobileService_Lzgl.asmx/QueryRwpfList_LZ")
                .params(paramsMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(WaysTaskActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("eventlist",response);
                        SelectorBean selectorBean = JsonUtil.json2Bean(response, SelectorBean.class);
                        // Only a parsed reply with state "1" replaces the rows; any other reply
                        // keeps the current list and shows a failure message.
                        if(selectorBean != null && selectorBean.getState().equals("1")){
                            setList(selectorBean);
                        }else {
                            showToast("请求失败");
                        }
                        LoadingUtils.closeDialogLoad();
                    }
                });
    }

    /**
     * Replaces the rows and the selection map from LZLIST in the same way as setBh, with every row
     * unticked.
     */
    private void setList(SelectorBean selectorBean) {
        List<SelectorBean.LZLISTBean> lzlist = selectorBean.getLZLIST();
        list.clear();
        map.clear();
        for (int i = 0; i < lzlist.size(); i++) {
            SelectorBean.LZLISTBean lzlistBean = lzlist.get(i);
            String sjzt = lzlistBean.getSJZT();
            String dcsj = lzlistBean.getDCSJ();
            Logger.e("==============", dcsj );
            if (!TextUtils.isEmpty(dcsj)){
                // Here the date part comes first: a DCSJ of "xTy" becomes "x\r\ny".
                String[] ts = dcsj.split("T");
                String t = ts[0]+"\r\n"+ts[1];
                Logger.e("==============", t );
                TaskBean taskBean = new TaskBean(sjzt,t,lzlistBean.getLXBM(),lzlistBean.getSJLX(),lzlistBean.getLZID());
                list.add(taskBean);
            }else {
                TaskBean taskBean = new TaskBean(sjzt,"",lzlistBean.getLXBM(),lzlistBean.getSJLX(),lzlistBean.getLZID());
                list.add(taskBean);
            }
            map.put(i,false);
        }
        taskAdapter.setIsSelected(map);
        taskAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on every popup dismissal: clears the four header flags, unselects their icons and
     * empties both unit-popup columns, so the next unit popup starts from the roots only.
     */
    private void resetAll() {
        state=false;
        unit=false;
        path=false;
        type=false;
        taskIvState.setSelected(state);
        taskIvUnit.setSelected(unit);
        taskIvPath.setSelected(path);
        taskIvType.setSelected(type);
        tempList1.clear();
        tempList2.clear();
    }

    /**
     * Builds a new formatter per call; upData later turns this yyyy-MM-dd output into the slash
     * form.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Short toast on this activity, used for the failure and result messages of the requests.
     */
    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }



}
