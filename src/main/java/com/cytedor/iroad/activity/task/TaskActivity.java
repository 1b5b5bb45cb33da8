/*
 * Lists records from the QueryRwpfList service and lets the user filter them by route, type and a
 * pending or handled tab, select rows, pick a unit and a due date, and then act on the selection.
 * onCreate reads the base URL, loads dropdown data and a task number from QueryRwpf, and loads the
 * first list. Every reload goes through a getParmaData overload, whose response replaces allbhlist
 * and, through setBhselector, the adapter rows, the selection map and checkList, so row positions
 * in list, map and allbhlist stay aligned. Selection lives in the static map read by the adapter,
 * in checkList, and in xcbhBeanBundls, which holds edits returned from TaskInfoActivity. The
 * action menu opened from bt_ok leads to showDialogg, which posts a dispatch form through upData
 * for the first option and a status code through saveBhChuzhi for the others.
 */
package com.cytedor.iroad.activity.task;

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
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.ChuzhiAdapter;
import com.cytedor.iroad.adapter.PopuAdapter;
import com.cytedor.iroad.adapter.task.TaskAdapter;
import com.cytedor.iroad.adapter.task.TaskPopuAdapter2;
import com.cytedor.iroad.bean.TaskBean;
import com.cytedor.iroad.bean.zggk.Busniss.BusGydwBean;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.bean.zggk.Task.TaskActivityBean;
import com.cytedor.iroad.bean.zggk.Task.TaskBhBean;
import com.cytedor.iroad.bean.zggk.Task.TaskBhlxBean;
import com.cytedor.iroad.bean.zggk.Task.TaskLxBean;
import com.cytedor.iroad.bean.zggk.Task.UpTaskDataBean;
import com.cytedor.iroad.bean.zggk.ZgTaskBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.NetUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.sf.json.JSONObject;

import okhttp3.Call;

import org.apache.commons.lang.StringUtils;

/**
 * Serves both as click listener for its own views and as the adapter's checkbox listener, so
 * onClick and checkItemClick are the two entry points for user input.
 */
public class TaskActivity extends AppCompatActivity implements View.OnClickListener, TaskAdapter.onCheckItemClickListener {
    private ImageView mIvBlack;
    private TextView mTvTitle;
    private TextView mTvToolrigth;
    private ImageView mIvTask;
    private ImageView mIvCut;
    private TextView mTaskTvTaskunit;
    private LinearLayout mLlUnitTextview;
    private TextView mTaskTvPath;
    private LinearLayout mTaskLlTabTime;
    private ImageView mTaskIvUnit;
    private LinearLayout mTaskLlUnit;
    private ImageView mTaskIvState;
    private LinearLayout mTaskLlState;
    private ImageView mTaskIvTime;
    private LinearLayout mTaskLlTime;
    private ImageView mTaskIvPath;
    private LinearLayout mTaskLlPath;
    private ImageView mTaskIvType;
    private LinearLayout mTaskLlType;
    private LinearLayout mTaskLl;
    private RecyclerView mTaskRecyclerview;
    private Button mBtOk;
    private ArrayList<UpTaskDataBean> upTaskDataBeens;
    private View view1;
    /**
     * Route filter sent as lxcode; it is empty until a route is picked, and picking the all-routes
     * entry sets it back to empty.
     */
    private String luxianId = "";
    /**
     * Type filter sent as bhlx, with the same empty meaning as luxianId.
     */
    private String binghaiId = "";
    private ListView listView;
    private View view;
    private TimePickerView pvTime;
    /**
     * Rows shown by taskAdapter; after setBhselector, index i here, key i in map and index i in
     * allbhlist refer to the same record.
     */
    private ArrayList<TaskBean> list = new ArrayList<>();
    private boolean isAll = false;
    /**
     * Set to true before the picker opens; the picker writes the due date into mTaskTvPath only
     * while this is true.
     */
    private boolean finishTime = false;
    private ArrayList<OrganBean> unitList = new ArrayList<OrganBean>();
    /**
     * Filter choices for the route and type popups; entry 0 is the catch-all with an empty id, and
     * ids and labels sit in the GYDWID and GYDWMC slots of OrganBean.
     */
    private ArrayList<OrganBean> pathList = new ArrayList<OrganBean>();
    private ArrayList<OrganBean> typeList = new ArrayList<OrganBean>();
    /**
     * Unit tree flattened by depth in setSgdw: mlist1 holds the top level, mlist2 the second,
     * mlist3 the third, mlist4 the fourth; each entry keeps its parent id so the popup can rebuild
     * the nesting by matching PARENTID.
     */
    private ArrayList<OrganBean> mlist1 = new ArrayList<>();
    private ArrayList<OrganBean> mlist2 = new ArrayList<>();
    private ArrayList<OrganBean> mlist3 = new ArrayList<>();
    private ArrayList<OrganBean> mlist4 = new ArrayList<>();
    /**
     * Contents of the second and third columns of the unit popup; the column adapters hold these
     * very list objects, so they are cleared and refilled in place rather than replaced.
     */
    private ArrayList<OrganBean> tempList1 = new ArrayList<>();
    private ArrayList<OrganBean> tempList2 = new ArrayList<>();
    private ArrayList<OrganBean> tempList3 = new ArrayList<>();
    /**
     * Shared by the route, type, unit and action popups; item listeners dismiss whichever window
     * this field holds when they run.
     */
    private PopupWindow popupWindow;

    private String paifa;
    /**
     * Parameters for MobileBhcz, created once and cleared on each later call.
     */
    private HashMap<String, String> paramp;
    private HashMap<String, String> paramsMap;
    private TaskAdapter taskAdapter;
    private boolean isOkTask;
    /**
     * Task number from QueryRwpf; it goes into the dispatch form and is passed to the details
     * screen.
     */
    private String rwdh;
    private String sgdwid;
    private ArrayList<Integer> tags = new ArrayList<>();

    private UpTaskDataBean.XCBHBean xcbhBeanBundl;
    /**
     * Edits returned from TaskInfoActivity, keyed by row position; onActivityResult clears it
     * before storing, so it holds at most one entry.
     */
    private HashMap<Integer, UpTaskDataBean.XCBHBean> xcbhBeanBundls = new HashMap<>();
    private CeShiDialog dialog;
    private CeShiDialog dialogBH;
    private int itemposition1;
    /**
     * Row index to checked flag, handed to the adapter with setIsSelected; being static, it is
     * shared by every instance of the activity, and initdata replaces it on each creation.
     */
    public static HashMap<Integer, Boolean> map;
    private HashMap<Integer, Boolean> getNet = new HashMap<>();
    private int tag;
    private boolean state;
    private LinearLayout need_dealt;
    private LinearLayout have_dealt;
    private TextView need_dealt_tv;
    private View need_dealt_view;
    private TextView have_dealt_tv;
    private View have_dealt_view;
    /**
     * 0 for the pending tab and 1 for the handled tab; sent as listtype on every reload.
     */
    private int positiondealt = 0;
    /**
     * Row whose edits came back last from TaskInfoActivity; toJson attaches stored edits only to
     * this row index.
     */
    private int backposition;
    private LinearLayout bt_ok_ll;
    /**
     * Parallel to chuzhilistnumber: the label at index i goes with the code at index i, e.g. index
     * 1 pairs the second label with 13.
     */
    private ArrayList<String> chuzhilist = new ArrayList<>();
    private List<Integer> chuzhilistnumber = new ArrayList<>();
    private List<ZgTaskBean.BHLISTBean> bhlist;
    /**
     * Raw records from the last list response; checkList stores objects taken from here by row
     * position.
     */
    private List<ZgTaskBean.BHLISTBean> allbhlist;
    /**
     * Records chosen for an action; saveBhChuzhi sends their BHIDs, and every action path refuses
     * to run while it is empty.
     */
    private List<ZgTaskBean.BHLISTBean> checkList = new ArrayList<>();
    /**
     * True means the next press on task_ll_unit selects everything; each press flips it.
     */
    private boolean isChecked = true;
    private boolean isOtherChecked = true;
    /**
     * Scratch list of BHIDs for the MobileBhcz request, emptied again on each outcome.
     */
    private List<String> guidlist = new ArrayList<>();
    /**
     * Service root read from shared preferences under zgBaseHttp; every request URL is built from
     * it, so it must be set before getData and getParmaData run.
     */
    private String baseUrl;

    @InjectView(R.id.task_danwei)
    LinearLayout taskDanwei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task3);
        // Injection runs first; initView then sets this activity as listener on most of the same
        // views, replacing the injected listeners, and both paths end in onClick.
        ButterKnife.inject(this);
        // initView must precede initdata, which attaches the adapter to the RecyclerView that
        // initView looks up.
        initView();
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");

        // initdata creates taskAdapter, which initListener needs right after.
        initdata();
        getData();//抓取所有是否有单位和类型
        initListener();
        // The first list uses the user's own unit id, empty route and type filters and the pending
        // tab.
        getParmaData();
    }

    private void initView() {
        mIvBlack = (ImageView) findViewById(R.id.iv_black);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvToolrigth = (TextView) findViewById(R.id.tv_toolrigth);
        mIvTask = (ImageView) findViewById(R.id.iv_task);
        mIvCut = (ImageView) findViewById(R.id.iv_cut);
        mTaskTvTaskunit = (TextView) findViewById(R.id.task_tv_taskunit);
        mLlUnitTextview = (LinearLayout) findViewById(R.id.ll_unit_textview);
        mTaskTvPath = (TextView) findViewById(R.id.task_tv_path);
        mTaskLlTabTime = (LinearLayout) findViewById(R.id.task_ll_tab_time);
        mTaskIvUnit = (ImageView) findViewById(R.id.task_iv_unit);
        mTaskLlUnit = (LinearLayout) findViewById(R.id.task_ll_unit);
        mTaskIvState = (ImageView) findViewById(R.id.task_iv_state);
        mTaskLlState = (LinearLayout) findViewById(R.id.task_ll_state);
        mTaskIvTime = (ImageView) findViewById(R.id.task_iv_time);
        mTaskLlTime = (LinearLayout) findViewById(R.id.task_ll_time);
        mTaskIvPath = (ImageView) findViewById(R.id.task_iv_path);
        mTaskLlPath = (LinearLayout) findViewById(R.id.task_ll_path);
        mTaskIvType = (ImageView) findViewById(R.id.task_iv_type);
        mTaskLlType = (LinearLayout) findViewById(R.id.task_ll_type);
        mTaskLl = (LinearLayout) findViewById(R.id.task_ll);
        mTaskRecyclerview = (RecyclerView) findViewById(R.id.task_recyclerview);
        mBtOk = (Button) findViewById(R.id.bt_ok);
        need_dealt = (LinearLayout) findViewById(R.id.need_dealt);
        have_dealt = (LinearLayout) findViewById(R.id.have_dealt);
        bt_ok_ll = (LinearLayout) findViewById(R.id.bt_ok_ll);
        need_dealt_tv = (TextView) findViewById(R.id.need_dealt_tv);
        need_dealt_view = findViewById(R.id.need_dealt_view);
        have_dealt_tv = (TextView) findViewById(R.id.have_dealt_tv);
        have_dealt_view = findViewById(R.id.have_dealt_view);

        mBtOk.setOnClickListener(this);
        mIvBlack.setOnClickListener(this);
        mIvTask.setOnClickListener(this);
        mIvCut.setOnClickListener(this);
        mTaskLlTabTime.setOnClickListener(this);
        mTaskLlUnit.setOnClickListener(this);
        mTaskLlPath.setOnClickListener(this);
        mTaskLlType.setOnClickListener(this);
        mTaskIvState.setOnClickListener(this);
        mTaskLlState.setOnClickListener(this);
        mTaskIvUnit.setOnClickListener(this);
        mTaskIvPath.setOnClickListener(this);
        mTaskIvType.setOnClickListener(this);
        mTaskTvTaskunit.setOnClickListener(this);
        need_dealt.setOnClickListener(this);
        have_dealt.setOnClickListener(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Fills the action menu, builds the due-date picker and attaches an empty adapter bound to
     * list; called once from onCreate.
     */
    private void initdata() {
        chuzhilist.clear();
        chuzhilistnumber.clear();
        chuzhilist.add("立即派发");//12
        chuzhilist.add("保通观察");//13
        chuzhilist.add("集中处置");//14
        chuzhilist.add("列为大中修");//15
        chuzhilistnumber.add(12);
        chuzhilistnumber.add(13);
        chuzhilistnumber.add(14);
        chuzhilistnumber.add(15);
        Calendar selectedDate = Calendar.getInstance();
        // Only the year, month and day wheels are shown for YEAR_MONTH_DAY, so the picked value is
        // written at day precision through getTime.
        pvTime = new TimePickerView.Builder(TaskActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (finishTime) {
                    mTaskTvPath.setText(getTime(date));
                }
            }
        }).setLabel("年", "月", "日", "时", "分", "秒")
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setDate(selectedDate)
                .build();

        // A new map per creation; setBhselector fills it with one false entry per row.
        map = new HashMap<>();
        mTaskRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new TaskAdapter(TaskActivity.this, list);
        taskAdapter.setOnCheckItemClickListener(this);
        mTaskRecyclerview.setAdapter(taskAdapter);
    }

    /**
     * Fetches the QueryRwpf bundle for the logged-in unit: a unit dropdown list, route and type
     * lists as text, and a task number. When offline it returns without a request or a message.
     */
    public void getData() {
        if (NetUtil.isNetworkAvailable(this)) {
            LoadingUtils.showDialogLoad(TaskActivity.this);
            OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/QueryRwpf")
                    .addParams("gydwid", Userutils.getZGGKuser_id())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LoadingUtils.closeDialogLoad();
                    Toast.makeText(TaskActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    Logger.e("task", response);
                    // The service sends arrays as quoted strings; removing the quotes around
                    // brackets and all backslashes turns, e.g., "A":"[{\"x\":1}]" into
                    // "A":[{"x":1}] so the bean parser sees real arrays.
                    String responses = response.replaceAll("\"\\[", "[").replaceAll("]\"", "]").replaceAll("\\\\", "");
                    Log.i("responses", "onResponse: " + responses);
                    TaskActivityBean bean = JsonUtil.json2Bean(responses, TaskActivityBean.class);
                    ArrayList<String> gydwmc = new ArrayList<>();
                    ArrayList<String> gydwid = new ArrayList<>();
                    // With no unit list the task_danwei header gets no listener, so tapping it
                    // does nothing.
                    if (bean.getGYDWXLK() == null || bean.getGYDWXLK().size() == 0) {

                    } else {
                        for (TaskActivityBean.GYDWXLKBean gydwxlkBean : bean.getGYDWXLK()) {
                            gydwmc.add(gydwxlkBean.getGYDWMC());
                            gydwid.add(gydwxlkBean.getGYDWID());
                        }

                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        view1 = inflater.inflate(R.layout.pop, null);
                        listView = (ListView) view1.findViewById(R.id.lv_listview);
                        TextView textView = (TextView) view1.findViewById(R.id.tv_popuptext);
                        textView.setText("单位");
                        PopuAdapter popuAdapter = new PopuAdapter(TaskActivity.this, gydwmc);
                        listView.setAdapter(popuAdapter);
                        // This local window shadows the popupWindow field and lives only in the
                        // two listeners below.
                        final PopupWindow popupWindow = new PopupWindow(view1, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        popupWindow.setFocusable(true);
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setBackgroundDrawable(new BitmapDrawable());
                        taskDanwei.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.showAsDropDown(taskDanwei);
                            }
                        });

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                // gydwmc and gydwid were filled in the same order, so the clicked
                                // position gives the matching unit id for the reload.
                                getParmaData(gydwid.get(position));
                                popupWindow.dismiss();

                            }
                        });
                    }


                    //处理单位类型
                    JSONObject jsonObject = JSONObject.fromObject(response.toString());
                    // The raw response is read here, so these values arrive as text and the String
                    // casts hold; setPath and setBhlx parse the route and type text themselves.
                    String BHLXDATA = (String) jsonObject.get("BHLXDATA");
                    String s = (String) jsonObject.get("GYDW");//单位
                    String LXDATA = (String) jsonObject.get("LXDATA");//路线
                    String RWDH = (String) jsonObject.get("RWDH");
                    String state = (String) jsonObject.get("state");

                    // Only state "1" counts as success; the route and type lists are rebuilt only
                    // when their text is present.
                    if (state.equals("1")) {
                        rwdh = RWDH;
                        if (LXDATA != null) {
                            setPath(LXDATA);
                        }
                        if (BHLXDATA != null) {
                            setBhlx(BHLXDATA);
                        }
                    } else {
                        showToast("请求失败");
                    }
                    LoadingUtils.closeDialogLoad();
                }
            });
        }
    }

    /**
     * A row tap opens TaskInfoActivity with request code 101 when online. Before that it maps the
     * unit name shown in the header to an id by scanning mlist3 only; the last matching name wins,
     * and with no match sgdwid keeps its previous value.
     */
    private void initListener() {
        taskAdapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                if (!NetUtil.isNetworkAvailable(TaskActivity.this)) {
                    showToast("未连接网络");
                } else {
                    Intent intent = new Intent(TaskActivity.this, TaskInfoActivity.class);
                    String s = mTaskTvTaskunit.getText().toString();
                    for (int i = 0; i < mlist3.size(); i++) {
                        if (s.equals(mlist3.get(i).getGYDWMC())) {
                            sgdwid = mlist3.get(i).getGYDWID();
                        }
                    }
                    itemposition1 = position;
                    String s1 = mTaskTvPath.getText().toString();
                    // The tapped position is also sent as an extra and comes back in
                    // onActivityResult, where it indexes allbhlist.
                    intent.putExtra("bhid", list.get(position).getId());
                    intent.putExtra("lxbm", list.get(position).getPath());
                    intent.putExtra("rwdh", rwdh);
                    intent.putExtra("sgdwid", sgdwid);
                    intent.putExtra("finshtime", s1);
                    intent.putExtra("position", position);
                    tag = position;
                    intent.putExtra("state", list.get(position).getState());
                    intent.putExtra("SPDWDJ", list.get(position).getSPDWDJ());
                    startActivityForResult(intent, 101);

                }
            }
        });
    }


    /**
     * Turns the GYDW text into the unit tree and opens the unit picker. One character is cut from
     * each end and each pair of backslashes is removed, so a quoted text "[...]" becomes [...] and
     * is then wrapped as {"GydwList":[...]} for parsing.
     */
    private void setSgdw(String gydw) {
        Log.e("replace+++", gydw);
        String rep = gydw.substring(1, gydw.length() - 1);
        String replace = rep.replace("\\\\", "");
        String s = "{\"GydwList\":" + replace + "}";
        Log.e("replace===", s);
        // All four level lists are rebuilt from scratch, so opening the picker again does not
        // duplicate entries.
        mlist1.clear();
        mlist2.clear();
        mlist3.clear();
        mlist4.clear();
        BusGydwBean busGydwBean = JsonUtil.json2Bean(s, BusGydwBean.class);
        List<BusGydwBean.BHLXListBean> bhlxList = busGydwBean.getGydwList();
        Log.e("bhlxList", bhlxList.size() + "");
        if (bhlxList == null || bhlxList.size() == 0) {
            //没数据
        } else {
            //有数据
            for (int i = 0; i < bhlxList.size(); i++) {
                BusGydwBean.BHLXListBean bhlxListBean = bhlxList.get(i);
                List<BusGydwBean.BHLXListBean.ChildrenBeanX> children = bhlxListBean.getChildren();
                String parentid = bhlxListBean.getPARENTID();
                String gydwid = bhlxListBean.getGYDWID();
                String gydwmc = bhlxListBean.getGYDWMC();
                // Each node goes into the list for its depth with its own id, name and parent id;
                // the nesting itself is not stored.
                mlist1.add(new OrganBean(gydwid, gydwmc, parentid));
                if (children == null || children.size() == 0) {
                    //没数据
                } else {
                    //有数据
                    for (int j = 0; j < children.size(); j++) {
                        BusGydwBean.BHLXListBean.ChildrenBeanX childrenBeanX = children.get(j);
                        List<BusGydwBean.BHLXListBean.ChildrenBeanX.ChildrenBean> children1 = childrenBeanX.getChildren();
                        String parentid1 = childrenBeanX.getPARENTID();
                        String gydwid1 = childrenBeanX.getGYDWID();
                        String gydwmc1 = childrenBeanX.getGYDWMC();
                        mlist2.add(new OrganBean(gydwid1, gydwmc1, parentid1));

                        if (children1 == null || children1.size() == 0) {
                            //没数据
                        } else {
                            //有数据
                            for (int k = 0; k < children1.size(); k++) {
                                BusGydwBean.BHLXListBean.ChildrenBeanX.ChildrenBean childrenBean = children1.get(k);
                                String parentid2 = childrenBean.getPARENTID();

                                String gydwid2 = childrenBean.getGYDWID();
                                String gydwmc2 = childrenBean.getGYDWMC();
                                mlist3.add(new OrganBean(gydwid2, gydwmc2, parentid2));

                                List<BusGydwBean.BHLXListBean.ChildrenBeanX.ChildrenBean.ChildrenBeanXX> children2 = childrenBean.getChildren();
                                if (children2 == null || children2.size() == 0) {

                                } else {
                                    for (int l = 0; l < children2.size(); l++) {
                                        BusGydwBean.BHLXListBean.ChildrenBeanX.ChildrenBean.ChildrenBeanXX childrenBeanXX = children2.get(l);
                                        String parentid3 = childrenBeanXX.getPARENTID();

                                        String gydwid3 = childrenBeanXX.getGYDWID();
                                        String gydwmc3 = childrenBeanXX.getGYDWMC();
                                        mlist4.add(new OrganBean(gydwid3, gydwmc3, parentid3));
                                    }
                                }
                            }

                        }

                    }
                }
            }


        }
        //单位数据已就绪，弹出选择单位的popupwindow
        showUnitPopu();


    }


    /**
     * Fills the rows from a record list given as text, like setBhselector does from parsed beans,
     * but also copies SPDWDJ onto each row and splits DCSJ only at its first two 'T'-separated
     * parts.
     */
    private void setBh(String bhlist) {
        String bhlxdata = JsonUtil.stringToJson(bhlist);
        String rep = "{" + "\"BhlxList\"" + ":" + bhlxdata + "}";
        Log.e("BhlxList", rep);
        TaskBhBean taskBhBean = JsonUtil.json2Bean(rep, TaskBhBean.class);
        List<TaskBhBean.BhlxListBean> bhlxList = taskBhBean.getBhlxList();

        list.clear();
        map.clear();
        if (bhlxList != null) {
            for (int i = 0; i < bhlxList.size(); i++) {
                TaskBhBean.BhlxListBean bhlistBean = bhlxList.get(i);
                String bhzt = bhlistBean.getBHZT();
                String dcsj = bhlistBean.getDCSJ();
                Logger.e("==============", dcsj);
                if (!TextUtils.isEmpty(dcsj)) {
                    // For a value shaped yyyy-MM-ddTHH:mm:ss this gives yyyy-MM-dd, CR LF,
                    // HH:mm:ss, shown on two lines.
                    String[] ts = dcsj.split("T");
                    String t = ts[0] + "\r\n" + ts[1];
                    Logger.e("==============", t);
                    TaskBean taskBean = new TaskBean(bhzt, t, bhlistBean.getLXBM(), bhlistBean.getBHMC(), bhlistBean.getBHID(), bhlistBean.getDCR());
                    taskBean.setSPDWDJ(bhlistBean.getSPDWDJ());
                    list.add(taskBean);
                } else {
                    TaskBean taskBean = new TaskBean(bhzt, "", bhlistBean.getLXBM(), bhlistBean.getBHMC(), bhlistBean.getBHID(), bhlistBean.getDCR());
                    taskBean.setSPDWDJ(bhlistBean.getSPDWDJ());
                    list.add(taskBean);
                }
                // The key is the row index, the same index the adapter and the dispatch code use.
                map.put(i, false);
            }
            taskAdapter.setIsSelected(map);
            taskAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Parses the BHLXDATA text into typeList behind a leading all-types entry whose empty id
     * clears the bhlx filter; two types from the server give three menu entries.
     */
    private void setBhlx(String lx) {
        typeList.clear();
        String bhlxdata = JsonUtil.stringToJson(lx);
        String rep = "{" + "\"BhlxList\"" + ":" + bhlxdata + "}";
        Log.e("BhlxList", rep);
        TaskBhlxBean taskBhlxBean = JsonUtil.json2Bean(rep, TaskBhlxBean.class);
        List<TaskBhlxBean.BhlxListBean> bhlxList = taskBhlxBean.getBhlxList();
        typeList.add(new OrganBean("", "所有类型", ""));
        for (int i = 0; i < bhlxList.size(); i++) {
            // Type id and label go into the unit-named slots of OrganBean with no parent, so the
            // shared popup code can read them through getGYDWID and getGYDWMC.
            typeList.add(new OrganBean(bhlxList.get(i).getBHLXID(), bhlxList.get(i).getBHLX(), null));
        }

    }

    /**
     * Same as setBhlx for routes: pathList becomes an all-routes entry with an empty id followed
     * by one entry per LXID and LXMC pair.
     */
    public void setPath(String lx) {
        pathList.clear();
        String s = JsonUtil.stringToJson(lx);
        String rep = "{" + "\"LXList\"" + ":" + s + "}";
        TaskLxBean taskLxBean = JsonUtil.json2Bean(rep, TaskLxBean.class);
        List<TaskLxBean.LXListBean> lxList = taskLxBean.getLXList();
        pathList.add(new OrganBean("", "所有路线", ""));
        for (int i = 0; i < lxList.size(); i++) {
            pathList.add(new OrganBean(lxList.get(i).getLXID(), lxList.get(i).getLXMC(), null));

        }

    }

    /**
     * Day precision only, yyyy-MM-dd; toJson later appends the current time of day to this text.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Dispatches by view id; several ids reach here both through the injected listeners and
     * through initView's registrations.
     */
    @Override
    @OnClick({R.id.iv_black, R.id.task_iv_unit, R.id.task_iv_path, R.id.task_iv_state, R.id.task_ll_state, R.id.task_ll_unit, R.id.task_ll_path, R.id.task_ll_time, R.id.task_tv_taskunit, R.id.task_ll_type, R.id.bt_ok, R.id.task_iv_type, R.id.iv_task, R.id.iv_cut, R.id.task_ll_tab_time, R.id.task_iv_time, R.id.need_dealt, R.id.have_dealt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ok://处置按钮
                // Style 0 opens the action menu at three quarters of the screen width and a fifth
                // of its height, centred under bt_ok_ll.
                showBusPopu1(TaskActivity.this, "您希望如何处置", chuzhilist, mBtOk, bt_ok_ll, 0);
                break;
            case R.id.need_dealt://待处理
                need_dealt_tv.setTextColor(getResources().getColor(R.color.cp_blu));
                need_dealt_view.setBackgroundColor(getResources().getColor(R.color.red));
                have_dealt_tv.setTextColor(getResources().getColor(R.color.black));
                have_dealt_view.setBackgroundColor(getResources().getColor(R.color.white));
                // positiondealt becomes listtype, so switching tabs reloads with 0 or 1 while the
                // route and type filters carry over.
                positiondealt = 0;
                getParmaData();
                break;
            case R.id.have_dealt://已处理

                need_dealt_tv.setTextColor(getResources().getColor(R.color.black));
                need_dealt_view.setBackgroundColor(getResources().getColor(R.color.white));
                have_dealt_tv.setTextColor(getResources().getColor(R.color.cp_blu));
                have_dealt_view.setBackgroundColor(getResources().getColor(R.color.red));
                positiondealt = 1;
                getParmaData();
                break;
            case R.id.iv_black://返回键
                finish();
                break;

            case R.id.iv_task:
                showToast("task");
                break;

            case R.id.iv_cut:
                showToast("cut");
                break;
            case R.id.task_tv_taskunit://点击选择单位
                getUnit();
                break;
            case R.id.task_ll_tab_time://预期完成时间
                // Must be set before show, since the picker ignores selections while it is false.
                finishTime = true;
                showTime();
                break;
            case R.id.task_ll_unit://病害批量修改
                // Select-all toggle that does nothing until a list has loaded. Turning it on marks
                // all rows in the adapter, while checkList receives only records whose BHZT is not
                // 3, 9 or 10; turning it off empties checkList.
                if (allbhlist != null) {
                    if (isChecked) {
                        taskAdapter.setAll(true);
                        isChecked = false;
                        //如果设置全选，将符合要求的加入到集合里
                        checkList.clear();
                        for (int i = 0; i < allbhlist.size(); i++) {
                            ZgTaskBean.BHLISTBean bhlistBean = allbhlist.get(i);
                            String bhzt = bhlistBean.getBHZT();
                            if (!(bhzt.equals("3") || bhzt.equals("9") || bhzt.equals("10"))) {
                                checkList.add(allbhlist.get(i));
                            }
                        }
                        Log.i("checkList", checkList.size() + "");
                    } else {
                        checkList.clear();
                        taskAdapter.setAll(false);
                        isChecked = true;
                    }
                }

                break;
            case R.id.task_iv_unit://病害批量修改
                // Flips isAll and passes it to the adapter; checkList and isChecked are not
                // touched here.
                isAll = !isAll;
                taskAdapter.setAll(isAll);
                break;

            case R.id.task_ll_path://路线选择
                showlxPopu(pathList);
                break;
            case R.id.task_ll_type://病害类型
                showtypePopu(typeList);
                break;
        }
    }

    /**
     * Fetches the QueryRwpf bundle again, this time for its GYDW unit tree, and opens the unit
     * picker with it; offline it only shows a toast.
     */
    private void getUnit() {
        if (NetUtil.isNetworkAvailable(this)) {
            LoadingUtils.showDialogLoad(TaskActivity.this);
            OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/QueryRwpf")
                    .addParams("gydwid", Userutils.getZGGKuser_id())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LoadingUtils.closeDialogLoad();
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("请求失败", response);
                    //处理单位类型
                    JSONObject jsonObject = JSONObject.fromObject(response);
                    String GYDW = (String) jsonObject.get("GYDW");//单位
                    String state = (String) jsonObject.get("state");

                    Log.e("JSONObject", GYDW);
                    Log.e("JSONObject", state);
                    // Only state "0" counts as failure; any other state goes on to setSgdw.
                    if (state.equals("0")) {
                        LoadingUtils.closeDialogLoad();
                        showToast("请求失败");
                    } else {
                        LoadingUtils.closeDialogLoad();
                        setSgdw(GYDW);//弹出单位的popupwindow
                    }
                }
            });
        } else {
            showToast("未连接到网络");
        }

    }


    /**
     * Checks the unit, the due date and the row selection, and refuses when a selected row has
     * either of two state labels. It then opens a confirmation dialog showing task number, unit
     * and date.
     */
    private void showTaskDialog() {
        if (TextUtils.isEmpty(mTaskTvTaskunit.getText().toString())) {
            showToast("请选择施工单位");
            return;
        }
        if (TextUtils.isEmpty(mTaskTvPath.getText().toString())) {
            showToast("请选完成时间");
            return;
        }
        HashMap<Integer, Boolean> isSelected = taskAdapter.getIsSelected();//获取病害的状态
        // Loops over keys 0 to size-1, relying on setBhselector having put a key for every row.
        for (int i = 0; i < isSelected.size(); i++) {
            if (isSelected.get(i)) {
                isOkTask = true;
            }
        }
        if (!isOkTask) {
            showToast("请选择一条病害!");
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (isSelected.get(i)) {
                String state = list.get(i).getState();
                if ("已派发".equals(state)) {
                    showToast("已派发不能再次生成派发单,请检查选中项!");
                    return;
                } else if ("待审批".equals(state)) {
                    showToast("待审批不能生成派发单,请检查选中项!");
                    return;
                }
            }
        }

        //单选病害后，必须要弹出dialog确认单位，给dialog赋值。
        dialog = new CeShiDialog.Builder(this)
                .cancelTouchout(false)
                .view(R.layout.taskdialog)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .widthdp(300)
                .style(R.style.Dialog)

                .addViewOnclick(R.id.tv_order_ok, new View.OnClickListener() {//确定按钮
                    @Override
                    public void onClick(View view) {
                        // upData runs only when JsonUtil.isFastClick returns true; the dialog
                        // closes either way.
                        if (JsonUtil.isFastClick()) {
                            upData();
                        }
                        dialog.dismiss();

                    }
                })
                .addViewOnclick(R.id.tv_order_clear, new View.OnClickListener() {//取消按钮
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .build();
        TextView tv_order_number = (TextView) dialog.findViewById(R.id.tv_order_number);
        TextView tv_order_unit = (TextView) dialog.findViewById(R.id.tv_order_unit);
        TextView tv_order_time = (TextView) dialog.findViewById(R.id.tv_order_time);

        tv_order_number.setText(rwdh);
        tv_order_unit.setText(mTaskTvTaskunit.getText().toString());
        tv_order_time.setText(mTaskTvPath.getText().toString().trim());
        dialog.show();
    }


    /**
     * Posts the form built by toJson as the json field of MobileRwpf, without a loading dialog.
     */
    private void upData() {
        String s = toJson();
        Log.e("json111", s);
        OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/MobileRwpf")
                .addParams("json", s)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("TaskActivity", "upData: " + e.toString());
                guidlist.clear();
                Toast.makeText(TaskActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("TaskActivity", "upData: " + response);
                JSONObject jsonObject = JSONObject.fromObject(response);
                String data = (String) jsonObject.get("data");
                String state = (String) jsonObject.get("state");
                // On state "1" the server's data text is shown, every selection is cleared and the
                // current tab reloads; otherwise only guidlist is cleared.
                if (state.equals("1")) {
                    showToast(data);
                    guidlist.clear();
                    taskAdapter.setAll(false);
                    checkList.clear();
                    getParmaData();
                    taskAdapter.notifyDataSetChanged();
                } else {
                    guidlist.clear();
                    showToast("上传失败");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used when opening TaskInfoActivity.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // itemposition "1" means the details screen returned edits for one row; any other
            // value just reloads the list.
            if (data.getStringExtra("itemposition").equals("1")) {
                backposition = data.getIntExtra("position", 0);
                // Clearing first keeps only the latest edits, so after editing two rows in turn
                // only the second row's edits reach toJson.
                xcbhBeanBundls.clear();
                xcbhBeanBundl = (UpTaskDataBean.XCBHBean) data.getSerializableExtra("xcbhBean");
                xcbhBeanBundls.put(backposition, xcbhBeanBundl);
                taskAdapter.setOther(backposition, true);
                // The record is taken from allbhlist at the returned position and added once,
                // which matches the row only if the list was not reloaded in between.
                if (!checkList.contains(allbhlist.get(backposition))) {
                    checkList.add(allbhlist.get(backposition));
                }
                taskAdapter.notifyDataSetChanged();

                // These checks only show a reminder; the edits and the check mark are already
                // stored whether or not they pass.
                if (TextUtils.isEmpty(mTaskTvTaskunit.getText().toString())) {
                    showToast("请选择施工单位");
                    return;
                }
                if (TextUtils.isEmpty(mTaskTvPath.getText().toString())) {
                    showToast("请选完成时间");
                    return;
                }
            } else {
                getParmaData();
                taskAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the MobileRwpf payload: one PFDXX header with due time, task number, dispatch time,
     * creator, recording unit, chosen unit id and dispatcher, plus one XCBH entry per checked row
     * in list order, then serialises it with Gson.
     */
    private String toJson() {
        UpTaskDataBean upTaskDataBean = new UpTaskDataBean();
        ArrayList<UpTaskDataBean.PFDXXBean> pfdxxBeens = new ArrayList<>();
        UpTaskDataBean.PFDXXBean pfdxxBean = new UpTaskDataBean.PFDXXBean();

        SimpleDateFormat sDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date1 = sDateFormat1.format(new Date());
        Log.i("时分秒", mTaskTvPath.getText().toString() + date1.split(" ")[1]);
        // The current clock time is appended directly to the day text, e.g. a day text D and a
        // clock of 14:05:09 give D followed by 14:05:09.
        pfdxxBean.setYQWCSJ(mTaskTvPath.getText().toString() + date1.split(" ")[1]);


        pfdxxBean.setGZZLBH(rwdh);


        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new Date());
        // Dispatch time is now with dashes replaced by slashes, giving yyyy/MM/dd HH:mm:ss.
        String replace2 = date.replace("-", "/");


        Log.e("time", "==" + replace2);
        pfdxxBean.setRWXDSJ(replace2);
        pfdxxBean.setCREATOR(Userutils.getZGGKuser_ren());
        pfdxxBean.setJLDW(Userutils.getZGGKuser_id());
        // The unit id is looked up by displayed name in three levels; each break leaves only its
        // own loop, so a match in mlist3 overrides one in mlist2, which overrides mlist1, and with
        // no match SGDW stays unset.
        for (int i = 0; i < mlist1.size(); i++) {
            String gydwmc = mlist1.get(i).getGYDWMC();
            if (gydwmc.equals(mTaskTvTaskunit.getText().toString())) {
                pfdxxBean.setSGDW(mlist1.get(i).getGYDWID());
                break;
            }
        }
        for (int i = 0; i < mlist2.size(); i++) {
            String gydwmc = mlist2.get(i).getGYDWMC();
            if (gydwmc.equals(mTaskTvTaskunit.getText().toString())) {
                pfdxxBean.setSGDW(mlist2.get(i).getGYDWID());
                break;
            }
        }
        for (int i = 0; i < mlist3.size(); i++) {
            String gydwmc = mlist3.get(i).getGYDWMC();
            if (gydwmc.equals(mTaskTvTaskunit.getText().toString())) {
                pfdxxBean.setSGDW(mlist3.get(i).getGYDWID());
                break;
            }
        }

        Log.e("mTaskTvTaskunit", mTaskTvTaskunit.getText().toString() + "=" + pfdxxBean.getSGDW());
        pfdxxBean.setPFR(Userutils.getZGGKuser_ren());
        pfdxxBeens.add(pfdxxBean);
        upTaskDataBean.setPFDXX(pfdxxBeens);

        ArrayList<UpTaskDataBean.XCBHBean> xcbhBeens = new ArrayList<>();

        HashMap<Integer, Boolean> isSelected = taskAdapter.getIsSelected();//获取病害的状态
        for (int i = 0; i < list.size(); i++) {
            // isSelected.get(i) is unboxed, so every row index needs a key in the map;
            // setBhselector provides one per row.
            if (isSelected.get(i)) {
                UpTaskDataBean.XCBHBean xcbhBean = new UpTaskDataBean.XCBHBean();
                xcbhBean.setGUID_OBJ(list.get(i).getId());

                // Only the row stored as backposition can carry edits; xcbhBeanBundls holds at
                // most one entry, so the inner loop runs once or not at all, and when it is empty
                // the two text fields are left unset.
                if (backposition == i) {
                    for (int j = 0; j < xcbhBeanBundls.size(); j++) {
                        // A non-null CZFA list comes from a details screen where the plan was
                        // changed, so QDZHPF, CZFAMC and CZFA are copied; otherwise both text
                        // fields are sent empty.
                        if (xcbhBeanBundls.get(i).getCZFA() != null) {
                            Log.e("upTaskDataBeens", "进入过详情界面,修改");
                            UpTaskDataBean.XCBHBean bean = xcbhBeanBundls.get(i);
                            xcbhBean.setQDZHPF(bean.getQDZHPF());
                            xcbhBean.setCZFAMC(bean.getCZFAMC());
                            List<UpTaskDataBean.XCBHBean.CZFABean> czfa = bean.getCZFA();
                            xcbhBean.setCZFA(czfa);

                        } else {
                            Log.e("upTaskDataBeens", "进入过详情界面,未修改");
                            xcbhBean.setQDZHPF("");
                            xcbhBean.setCZFAMC("");
                        }
                    }
                } else {
                    Log.e("upTaskDataBeens", "未进入过详情界面");
                    xcbhBean.setQDZHPF("");
                    xcbhBean.setCZFAMC("");
                }
                xcbhBeens.add(xcbhBean);
            }

        }

        upTaskDataBean.setXCBH(xcbhBeens);
        Gson gson = new Gson();
        String s1 = gson.toJson(upTaskDataBean);
        Log.e("upTaskDataBeens", s1);


        return s1;
    }

    /**
     * Opens a full-width list of route names under mTaskLl; picking one stores its id as the route
     * filter and reloads, and the all-routes entry stores an empty id, removing the filter.
     */
    private void showlxPopu(final ArrayList<OrganBean> mlist) {
        view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_listview);
        TextView textView = (TextView) view.findViewById(R.id.tv_popuptext);
        textView.setVisibility(View.GONE);
        List<String> strings = new ArrayList<>();
        for (OrganBean list : mlist
        ) {
            strings.add(list.getGYDWMC());
        }
        final PopuAdapter popuAdapter = new PopuAdapter(TaskActivity.this, strings);
        listView.setAdapter(popuAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选择之后，RV刷新，加载数据
                luxianId = mlist.get(position).getGYDWID();
                // This reload uses the user's own unit id, the current tab and the type filter.
                getParmaData();
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(mTaskLl);


    }

    /**
     * Same as showlxPopu for the type filter: the picked id goes into binghaiId and the list
     * reloads.
     */
    private void showtypePopu(ArrayList<OrganBean> mlist) {
        view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_listview);
        TextView textView = (TextView) view.findViewById(R.id.tv_popuptext);
        textView.setVisibility(View.GONE);
        List<String> strings = new ArrayList<>();
        for (OrganBean list : mlist
        ) {
            strings.add(list.getGYDWMC());
        }

        final PopuAdapter popuAdapter = new PopuAdapter(TaskActivity.this, strings);
        listView.setAdapter(popuAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选择之后，RV刷新，加载数据
                binghaiId = mlist.get(position).getGYDWID();
                getParmaData();
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(mTaskLl);


    }

    /**
     * Three side-by-side lists form a cascading unit picker: column one shows mlist1, and columns
     * two and three show tempList1 and tempList2, filled on tap with children whose PARENTID
     * equals the tapped id. A tap on an entry without children, a double tap in column one or two,
     * or any tap in column three writes that name into mTaskTvTaskunit and closes the popup.
     * mlist4 is never shown.
     */
    private void showUnitPopu() {
        view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popu_unit, null);
        RecyclerView unit_popu_rlv1 = (RecyclerView) view.findViewById(R.id.unit_popu_rlv1);
        RecyclerView unit_popu_rlv2 = (RecyclerView) view.findViewById(R.id.unit_popu_rlv2);
        RecyclerView unit_popu_rlv3 = (RecyclerView) view.findViewById(R.id.unit_popu_rlv3);


        unit_popu_rlv1.setLayoutManager(new LinearLayoutManager(this));
        unit_popu_rlv2.setLayoutManager(new LinearLayoutManager(this));
        unit_popu_rlv3.setLayoutManager(new LinearLayoutManager(this));
        // The adapters hold the temp lists themselves, so in-place changes followed by
        // notifyDataSetChanged are what update columns two and three.
        final TaskPopuAdapter2 taskPopuAdapter1 = new TaskPopuAdapter2(TaskActivity.this, mlist1);
        final TaskPopuAdapter2 taskPopuAdapter2 = new TaskPopuAdapter2(TaskActivity.this, tempList1);
        final TaskPopuAdapter2 taskPopuAdapter3 = new TaskPopuAdapter2(TaskActivity.this, tempList2);

        unit_popu_rlv1.setAdapter(taskPopuAdapter1);
        unit_popu_rlv2.setAdapter(taskPopuAdapter2);
        unit_popu_rlv3.setAdapter(taskPopuAdapter3);

        Log.e("mlist1", mlist1.size() + "=" + mlist2.size() + "+" + mlist3.size() + "+" + mlist4.size());
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.showAsDropDown(mLlUnitTextview);

        taskPopuAdapter1.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(final View view, int position) {
                //根据id查找父id位这个guid的
                final String s = mlist1.get(position).getGYDWID();
                Log.e("mlist1", s);

                // Column two is rebuilt here; column three keeps whatever it showed before.
                tempList1.clear();
                for (int j = 0; j < mlist2.size(); j++) {
                    if (mlist2.get(j).getPARENTID().equals(s)) {
                        tempList1.add(mlist2.get(j));
                    }
                }
                // No children means a leaf, and the clicked row's text becomes the unit name,
                // which needs the adapter's item view to be a TextView.
                if (tempList1.size() == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                            TextView v = (TextView) view;
                            mTaskTvTaskunit.setText(v.getText().toString());

                        }
                    });

                }
                // runOnUiThread runs the block right away when already on the UI thread, otherwise
                // posts it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        taskPopuAdapter2.notifyDataSetChanged();
                    }
                });
            }
        });
        taskPopuAdapter1.setOnDoubleTapListener(new TaskPopuAdapter2.OnDoubleTapListener() {
            @Override
            public void onDoubleTapListenerCall(final int position) {

                String s = mlist1.get(position).getGYDWID();
                tempList2.clear();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                        mTaskTvTaskunit.setText(mlist1.get(position).getGYDWMC());
                    }
                });
            }
        });
        taskPopuAdapter2.setOnDoubleTapListener(new TaskPopuAdapter2.OnDoubleTapListener() {
            @Override
            public void onDoubleTapListenerCall(final int position) {
                String s = tempList1.get(position).getGYDWID();
                tempList2.clear();

                // Choosing from column two by double tap also refetches the QueryRwpf bundle,
                // which refreshes the route and type lists and rwdh.
                getData();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();

                    }
                });
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The name is read from tempList1 when the posted block runs, so it
                        // reflects the list at that moment.
                        mTaskTvTaskunit.setText(tempList1.get(position).getGYDWMC());
                    }
                });

            }
        });
        taskPopuAdapter2.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(final View view, int position) {
                //根据id查找父id位这个guid的
                final String s = tempList1.get(position).getGYDWID();
                // Same cascade one level down, matching against mlist3 to fill column three.
                tempList2.clear();
                for (int j = 0; j < mlist3.size(); j++) {
                    if (mlist3.get(j).getPARENTID().equals(s)) {
                        tempList2.add(mlist3.get(j));
                    }
                }
                if (tempList2.size() == 0) {
                    final TextView v = (TextView) view;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                            TextView v = (TextView) view;
                            mTaskTvTaskunit.setText(v.getText().toString());

                        }
                    });

                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        taskPopuAdapter3.notifyDataSetChanged();
                    }
                });
            }
        });
        taskPopuAdapter3.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(final View view, int position) {
                // Choosing in column three empties both temp lists, so columns two and three start
                // empty after this choice.
                tempList1.clear();
                tempList2.clear();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                        TextView v = (TextView) view;
                        mTaskTvTaskunit.setText(v.getText().toString());
                    }
                });
            }
        });
    }

    /**
     * Reloads the list with the logged-in user's unit id plus the current route, type and tab
     * filters, always with an empty date range. The response replaces allbhlist and every
     * selection through setBhselector.
     */
    private void getParmaData() {
        LoadingUtils.showDialogLoad(TaskActivity.this);

        if (paramsMap == null) {
            paramsMap = new HashMap<String, String>();
        }
        // paramsMap is shared by both overloads and cleared each time, so no key from an earlier
        // call survives.
        paramsMap.clear();

        paramsMap.put("starttime", "");
        paramsMap.put("endtime", "");
        paramsMap.put("lxcode", luxianId);//路线编码
        paramsMap.put("bhlx", binghaiId);//病害类型
        paramsMap.put("gydwid", Userutils.getZGGKuser_id());
        paramsMap.put("listtype", positiondealt + "");
        Log.i("传入参数", paramsMap.toString());
        OkHttpUtils
                .post()
                .url(baseUrl + "/MobileService.asmx/QueryRwpfList")
                .params(paramsMap)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(TaskActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                LoadingUtils.closeDialogLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("返回数据", response);
                ZgTaskBean zgTaskBean = JsonUtil.json2Bean(response, ZgTaskBean.class);
                // allbhlist is replaced together with the rows, since later code indexes it by row
                // position.
                allbhlist = zgTaskBean.getBHLIST();
                setBhselector(allbhlist);
                LoadingUtils.closeDialogLoad();
            }
        });
    }

    /**
     * Same request as getParmaData() but for a unit id picked from the task_danwei dropdown; later
     * plain reloads, e.g. after a tab switch, go back to the user's own unit id.
     */
    private void getParmaData(String gydwid) {
        LoadingUtils.showDialogLoad(this);

        if (paramsMap == null) {
            paramsMap = new HashMap<String, String>();
        }
        paramsMap.clear();

        paramsMap.put("starttime", "");
        paramsMap.put("endtime", "");
        paramsMap.put("lxcode", luxianId);//路线编码
        paramsMap.put("bhlx", binghaiId);//病害类型
        paramsMap.put("gydwid", gydwid);
        paramsMap.put("listtype", positiondealt + "");
        Log.i("传入参数", paramsMap.toString());
        OkHttpUtils
                .post()
                .url(baseUrl + "/MobileService.asmx/QueryRwpfList")
                .params(paramsMap)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(TaskActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                LoadingUtils.closeDialogLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("返回数据", response);
                ZgTaskBean zgTaskBean = JsonUtil.json2Bean(response, ZgTaskBean.class);
                allbhlist = zgTaskBean.getBHLIST();
                setBhselector(allbhlist);
                LoadingUtils.closeDialogLoad();
            }
        });

    }

    /**
     * Resets map, list, checkList and xcbhBeanBundls, then adds one unchecked row per record in
     * the same order, so row i, map key i and allbhlist index i name the same record.
     */
    private void setBhselector(List<ZgTaskBean.BHLISTBean> bhlist) {
        map.clear();
        list.clear();
        checkList.clear();
        xcbhBeanBundls.clear();

        if (bhlist != null) {
            for (int i = 0; i < bhlist.size(); i++) {
                ZgTaskBean.BHLISTBean bhlistBean = bhlist.get(i);
                String bhzt = bhlistBean.getBHZT();
                String dcsj = bhlistBean.getDCSJ();
                String dcr = bhlistBean.getDCR();
                // Every 'T' in DCSJ becomes CR LF, so yyyy-MM-ddTHH:mm:ss shows as two lines; a
                // missing value shows as empty text.
                String t = dcsj == null ? "" : dcsj.replace("T", "\r\n");
                list.add(new TaskBean(bhzt, t, bhlistBean.getLXBM(), bhlistBean.getBHMC(), bhlistBean.getBHID(), dcr));
                map.put(i, false);
            }
            taskAdapter.setIsSelected(map);
            taskAdapter.notifyDataSetChanged();
        }
    }

    private void showTime() {
        pvTime.show();
    }

    private void showToast(String s) {
        Toast.makeText(TaskActivity.this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the same action menu as a dialog instead of a popup: it refills the label and code
     * lists, sizes the dialog from the display and hides the second and third columns of the
     * popu_unit layout.
     */
    private void initPopu() {
        chuzhilist.clear();
        chuzhilistnumber.clear();
        chuzhilist.add("立即派发");
        chuzhilist.add("保通观察");
        chuzhilist.add("集中处置");
        chuzhilist.add("列为大中修");
        chuzhilistnumber.add(12);
        chuzhilistnumber.add(13);
        chuzhilistnumber.add(14);
        chuzhilistnumber.add(15);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Integer division sets the size; on a 1080 by 1920 display the dialog is 1080/4*3 = 810
        // wide and 1920/4*2 = 960 high.
        dialogBH = new CeShiDialog.Builder(this)
                .cancelTouchout(true)
                .view(R.layout.popu_unit)
                .heightpx((display.getHeight() / 4) * 2)
                .widthpx((display.getWidth() / 4) * 3)
                .style(R.style.Dialog)
                .build();


        RecyclerView unit_popu_rlv1 = (RecyclerView) dialogBH.findViewById(R.id.unit_popu_rlv1);
        RecyclerView unit_popu_rlv2 = (RecyclerView) dialogBH.findViewById(R.id.unit_popu_rlv2);
        RecyclerView unit_popu_rlv3 = (RecyclerView) dialogBH.findViewById(R.id.unit_popu_rlv3);

        unit_popu_rlv2.setVisibility(View.GONE);
        unit_popu_rlv3.setVisibility(View.GONE);

        unit_popu_rlv1.setLayoutManager(new LinearLayoutManager(this));

        final ChuzhiAdapter taskPopuAdapter1 = new ChuzhiAdapter(TaskActivity.this, chuzhilist);
        unit_popu_rlv1.setAdapter(taskPopuAdapter1);

        taskPopuAdapter1.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                // The dialog closes before the checks, so a failed check leaves only the toast.
                dialogBH.dismiss();

                if (position == 0) {//立即派发--过滤
                    if (TextUtils.isEmpty(mTaskTvTaskunit.getText().toString())) {
                        showToast("请选择施工单位");
                        return;
                    }
                    if (TextUtils.isEmpty(mTaskTvPath.getText().toString())) {
                        showToast("请选完成时间");
                        return;
                    }
                    if (checkList.size() == 0) {
                        showToast("请选择所需处理病害条目");
                        return;
                    }
                } else {//不过滤
                    if (checkList.size() == 0) {
                        showToast("请选择所需处理病害条目");
                        return;
                    }
                }
                showDialogg(position);
            }
        });
    }

    /**
     * Sends the chosen status code for every record in checkList to MobileBhcz. position indexes
     * chuzhilistnumber, e.g. position 2 sends 14, and the record ids go as one comma-joined string
     * such as id1,id2.
     */
    public void saveBhChuzhi(int position) {
        LoadingUtils.showDialogLoad(this);
        guidlist.clear();
        if (paramp == null) {
            paramp = new HashMap<>();
        } else {
            paramp.clear();
        }
        for (int i = 0; i < checkList.size(); i++) {
            guidlist.add(checkList.get(i).getBHID());
        }
        Log.i("所有病害id", StringUtils.join(guidlist.toArray(), ","));
        // guidlist is rebuilt from checkList on each call, so its order follows the order in which
        // records were checked.
        paramp.put("bhguid", StringUtils.join(guidlist.toArray(), ","));
        paramp.put("bhzt", chuzhilistnumber.get(position) + "");//12,13,14,15
        paramp.put("user", Userutils.getZGGKuser_ren());
        Log.i("传入参数", paramp.toString());
        Log.i("请求地址", baseUrl + "/MobileService.asmx/MobileBhcz");
        OkHttpUtils.post()
                .url(baseUrl + "/MobileService.asmx/MobileBhcz")
                .params(paramp)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(TaskActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                guidlist.clear();
                LoadingUtils.closeDialogLoad();
            }

            @Override
            public void onResponse(String response, int id) {
//                {"state":"1"}
                JSONObject jsonObject = JSONObject.fromObject(response.toString());
                String state = (String) jsonObject.get("state");
                // State "1" resets the selection and reloads the current tab; any other state
                // keeps the selection so the same records can be sent again.
                if (state.equals("1")) {
                    showToast("修改成功");
                    guidlist.clear();
                    taskAdapter.setAll(false);
                    checkList.clear();
                    getParmaData();
                    taskAdapter.notifyDataSetChanged();
                } else {
                    showToast("修改失败");
                    guidlist.clear();
                }
                //关闭加载框
                LoadingUtils.closeDialogLoad();

            }
        });
    }

    /**
     * Confirms before acting; position 0 posts the full dispatch form through upData, so its code
     * 12 never goes through saveBhChuzhi, while positions 1 to 3 send codes 13 to 15.
     */
    public void showDialogg(final int position) {
        new AlertDialog.Builder(this).setMessage("是否确定处理这些病害")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (position == 0) {
                            upData();
                        } else {
                            saveBhChuzhi(position);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(false)//点击外部不会消失
                .create()
                .show();
    }

    /**
     * Keeps checkList in step with a row checkbox: checking appends allbhlist's record at that
     * position, unchecking removes every entry with the same BHID.
     */
    @Override
    public void checkItemClick(int position, boolean isChecked) {
        Log.i("ischecked", isChecked + "");
        //先将选中的数组添加到checkList
        if (isChecked) {
            taskAdapter.setOther(position, true);
            checkList.add(allbhlist.get(position));
        } else {
            taskAdapter.setOther(position, false);
            for (int i = 0; i < checkList.size(); i++) {
                if (checkList.get(i).getBHID().equals(allbhlist.get(position).getBHID())) {
                    checkList.remove(i);
                    // Stepping back keeps i on the element that slid into the removed slot, so
                    // adjacent duplicates are all removed.
                    i--;
                }
            }
        }
        Log.i("checkList", checkList.size() + "");
        taskAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the labels in the list parameter, which shadows the row field, under parentll with the
     * given title; style 0 uses three quarters of the screen width and a fifth of its height, any
     * other style half the width and the content height.
     */
    public void showBusPopu1(final Context activity, String title, final ArrayList<String> list, final TextView parent, LinearLayout parentll, final int style) {

        view1 = ((LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop, null);
        listView = (ListView) view1.findViewById(R.id.lv_listview);
        TextView tv_poputext = (TextView) view1.findViewById(R.id.tv_popuptext);
        tv_poputext.setText(title);
        PopuAdapter popuAdapter = new PopuAdapter(activity, list);
        listView.setAdapter(popuAdapter);

        final WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        if (style == 0) {
            popupWindow = new PopupWindow(view1, (display.getWidth()) / 4 * 3
                    , display.getHeight() / 5);
        } else {
            popupWindow = new PopupWindow(view1, (display.getWidth()) / 2
                    , LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Centres the window: on a 1080-wide screen a style 0 width of 810 gives an x offset of
        // 540 - 405 = 135 from parentll.
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        popupWindow.showAsDropDown(parentll, xPos, 0);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // The checks run before the window is dismissed, so on failure the menu stays open
                // with a toast; option 0 also needs a unit and a due date because upData sends
                // them.
                if (position == 0) {//立即派发--过滤
                    if (TextUtils.isEmpty(mTaskTvTaskunit.getText().toString())) {
                        showToast("请选择施工单位");
                        return;
                    }
                    if (TextUtils.isEmpty(mTaskTvPath.getText().toString())) {
                        showToast("请选完成时间");
                        return;
                    }
                    if (checkList.size() == 0) {
                        showToast("请选择所需处理病害条目");
                        return;
                    }
                } else {//不过滤
                    if (checkList.size() == 0) {
                        showToast("请选择所需处理病害条目");
                        return;
                    }
                }

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                showDialogg(position);
            }
        });
    }
}
