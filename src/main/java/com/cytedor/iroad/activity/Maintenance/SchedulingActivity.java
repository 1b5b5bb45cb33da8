/*
 * Shows a pull-to-refresh list of event records and lets the user narrow it by type, state, sort
 * order and a three-level unit tree chosen from dropdown popups. onStart calls getData, which
 * fetches the unfiltered list and the unit tree, flattens the tree into mlist1, mlist2 and mlist3,
 * and fills list with SchEmBean.YjclDATABean items. The popups write typeId, stateId, sortId or
 * unitId and then call selector or selectorDou, which post all four fields to a filter endpoint
 * and replace list with SchEmBean2.YJCLLISTBean items. Because list can hold either bean type,
 * every row tap handler checks for both.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.Maintenance.EventAdapter;
import com.cytedor.iroad.adapter.task.TaskPopuAdapter;
import com.cytedor.iroad.adapter.task.TaskPopuAdapter2;
import com.cytedor.iroad.bean.zggk.Busniss.BusGydwBean;
import com.cytedor.iroad.bean.zggk.GwzzBean;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.bean.zggk.Scheduling.SchEmBean;
import com.cytedor.iroad.bean.zggk.Scheduling.SchEmBean2;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.sf.json.JSONObject;

import okhttp3.Call;

public class SchedulingActivity extends AppCompatActivity {

    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.tv_event_species)
    TextView tvEventSpecies;
    @InjectView(R.id.tv_event_classification)
    TextView tvEventClassification;
    @InjectView(R.id.tv_event_state)
    TextView tvEventState;
    @InjectView(R.id.tv_event_sorting)
    TextView tvEventSorting;
    @InjectView(R.id.ll_selector)
    LinearLayout llSelector;
    @InjectView(R.id.xre)
    XRecyclerView mRecyclerView;

    /**
     * Rows shown by the adapter. It is only cleared and refilled in place before
     * notifyDataSetChanged, and it holds SchEmBean.YjclDATABean items after getData or
     * SchEmBean2.YJCLLISTBean items after a filter query, hence the Object element type.
     */
    private ArrayList<Object> list = new ArrayList<>();
    private EventAdapter adapter;
    /**
     * Fixed option lists for the task popup, filled in initView; OrganBean is reused so that
     * GYDWID carries the value posted to the server and GYDWMC the shown label, with no parent id.
     */
    private ArrayList<OrganBean> stateList;
    private ArrayList<OrganBean> typeList;
    private ArrayList<OrganBean> sortList;
    /**
     * Content view and window of the most recent popup; every popup callback dismisses through
     * popupWindow, so it always refers to the window built by the latest showPopu call.
     */
    private View view;
    private PopupWindow popupWindow;
    private ArrayList<OrganBean> mlist = new ArrayList<>();
    /**
     * The unit tree from getData flattened by depth: roots, second level, third level. Entries
     * keep their PARENTID, which is how the cascade finds a unit's children by scanning the next
     * list.
     */
    private ArrayList<OrganBean> mlist1 = new ArrayList<>();
    private ArrayList<OrganBean> mlist2 = new ArrayList<>();
    private ArrayList<OrganBean> mlist3 = new ArrayList<>();

    /**
     * Children of the unit tapped in the first and second popup columns; these lists back the
     * second and third column adapters, are rebuilt in place on each tap and are emptied when the
     * popup closes.
     */
    private ArrayList<OrganBean> tempList1 = new ArrayList<>();
    private ArrayList<OrganBean> tempList2 = new ArrayList<>();
    private boolean tdouble;

    /**
     * Current filter values posted by selector and selectorDou; an empty string means no filter
     * for type, state and order.
     */
    private String typeId = "";
    private String stateId = "";
    private String sortId = "";
    /**
     * Starts as the logged-in user's id, read when the activity object is created; onRefresh
     * treats this value as no unit filter.
     */
    private String unitId = Userutils.getZGGKuser_id();
    /**
     * Server root read in onCreate; every request URL is this plus an endpoint path from string
     * resources.
     */
    private String baseUrl;
    private int times;
    /**
     * Reused request parameters, created on the first filter query.
     */
    private HashMap<String, String> paramsMap;
    private long refreshTime;

    /**
     * ButterKnife.inject must run before initView and initListener, which use the injected views;
     * baseUrl is read here, before onStart issues the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        ButterKnife.inject(this);
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        initView();
        initListener();
    }

    /**
     * Runs each time the activity comes back to the foreground, for example after
     * EvenProgressActivity or SchedulingMapActivity closes, and each time it replaces the shown
     * rows with the unfiltered list from getData.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getData();
    }

    private void initView() {
        // Vertical list with pull-to-refresh on; its refresh and load-more callbacks are set in
        // initListener.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(25);
        mRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerView.setPullRefreshEnabled(true);

        // The adapter is given the list object itself; later loads change that object in place
        // instead of assigning a new list.
        adapter = new EventAdapter(this, list);
        mRecyclerView.setAdapter(adapter);

        // State ids are posted as the state parameter; the Chinese strings are the labels shown in
        // the popup and on tvEventState.
        stateList = new ArrayList<>();
        stateList.add(new OrganBean("1", "新事件", null));
        stateList.add(new OrganBean("3", "已匹配", null));
        stateList.add(new OrganBean("4", "已调度", null));
        stateList.add(new OrganBean("5", "已结束", null));

        typeList = new ArrayList<>();
        typeList.add(new OrganBean("1", "自然灾害", null));
        typeList.add(new OrganBean("2", "事故灾害", null));
        typeList.add(new OrganBean("3", "社会灾害", null));

        // Sort ids are words rather than numbers and go out as the order parameter.
        sortList = new ArrayList<>();
        sortList.add(new OrganBean("time", "时间", null));
        sortList.add(new OrganBean("state", "状态", null));
        sortList.add(new OrganBean("yzcd", "严重程度", null));

        //获取麦克风权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    /**
     * Wires pull-to-refresh and row taps; it must run after initView because it uses the adapter
     * created there.
     */
    private void initListener() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // With every filter at its default, refresh reloads the full list through getData;
                // otherwise it repeats the filtered query so the current filter is kept. For
                // example, after picking only the state option with id 3, stateId is 3, so refresh
                // calls selector, which builds its request from the four fields rather than from
                // its arguments.
                if (TextUtils.isEmpty(typeId) && TextUtils.isEmpty(stateId) && TextUtils.isEmpty(sortId) &&
                        unitId.equals(Userutils.getZGGKuser_id())) {
                    getData();
                } else {
                    selector(null, "");
                    showToast("youxuanz");
                }
            }

            @Override
            public void onLoadMore() {
                // There is no paging: each response carries the whole list, so load-more ends at
                // once.
                mRecyclerView.loadMoreComplete();
            }
        });

        adapter.setOnItemClickListener(new EventAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on the responsibility view inside a row asks the server for post duties; a
                // tap anywhere else in the row opens the event's progress screen.
                switch (view.getId()) {
                    case R.id.tv_responsibility:
                        Object o = list.get(position);
                        // The two branches cover the bean types list can hold; any other object is
                        // ignored here.
                        if (o instanceof SchEmBean.YjclDATABean) {
                            SchEmBean.YjclDATABean schEmBean = (SchEmBean.YjclDATABean) o;
                            getGwzz(schEmBean.getYJID());
                        } else if (o instanceof SchEmBean2.YJCLLISTBean) {
                            SchEmBean2.YJCLLISTBean yjclDATABean = (SchEmBean2.YJCLLISTBean) o;
                            getGwzz(yjclDATABean.getYJID());
                        }
                        break;
                    default:
                        Intent intent = new Intent(SchedulingActivity.this, EvenProgressActivity.class);
                        Object ooo = list.get(position);

                        // yjid and sjzt are copied from whichever bean type the row holds; for any
                        // other type the screen still starts, without these extras.
                        if (ooo instanceof SchEmBean.YjclDATABean) {
                            SchEmBean.YjclDATABean evenBean = (SchEmBean.YjclDATABean) ooo;
                            intent.putExtra("yjid", evenBean.getYJID());
                            intent.putExtra("sjzt", evenBean.getSJZT());
                        } else if (ooo instanceof SchEmBean2.YJCLLISTBean) {
                            SchEmBean2.YJCLLISTBean evenBean = (SchEmBean2.YJCLLISTBean) ooo;
                            intent.putExtra("yjid", evenBean.getYJID());
                            intent.putExtra("sjzt", evenBean.getSJZT());
                        }
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * 查询岗位职责并提示
     */
    private void getGwzz(String yjguid) {
        // Posts the user's unit id and the event id; a response with state 1 and at least one GWZZ
        // entry shows the first entry's text as a toast, while errors and other states show
        // nothing.
        Logger.e("===========", yjguid);
        Logger.e("===========", Userutils.getZGGKuser_id());
        OkHttpUtils
                .post()
                .url(baseUrl + getString(R.string.zg_QueryGwzz))
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .addParams("yjguid", yjguid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("===========", response);
                        GwzzBean gwzzBean = JsonUtil.json2Bean(response, GwzzBean.class);
                        String state = gwzzBean.getState();
                        if (state.equals("1")) {
                            List<GwzzBean.GWZZBean> gwzz = gwzzBean.getGWZZ();
                            if (gwzz != null && gwzz.size() != 0) {
                                GwzzBean.GWZZBean gwzzBean1 = gwzz.get(0);
                                showToast(gwzzBean1.getGWZZ());
                            }

                        }
                    }
                });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The loading dialog opened here is closed by both callbacks. The response is a JSON
        // object whose YJCLLIST and GYDW members are themselves strings of JSON, hence the String
        // casts and the second parse in the setters.
        LoadingUtils.showDialogLoad(this);
        OkHttpUtils.post()
                .url(baseUrl+getString(R.string.zg_scheduling))
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                        showToast("网络出现问题!");
                        mRecyclerView.refreshComplete();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("++++++", response);
                        LoadingUtils.closeDialogLoad();
                        JSONObject jsonObject = JSONObject.fromObject(response);
                        String state = (String) jsonObject.get("state");
                        String sjlxdata = (String) jsonObject.get("SJLXDATA");
                        String yjcllist = (String) jsonObject.get("YJCLLIST");
                        String gydw = (String) jsonObject.get("GYDW");
                        // Only state 0 counts as failure; any other value goes on to parse the
                        // payload. On success, refreshComplete is called inside setyjcllist.
                        if (state.equals("0")) {
                            showToast("请求失败");
                            mRecyclerView.refreshComplete();
                        } else {
                            // The unit tree is parsed before the list, and the raw GYDW string is
                            // also saved in shared preferences under the key gydw.
                            setgydw(gydw);
                            setyjcllist(yjcllist);
                            SharedPreferencesUtil.saveString(SchedulingActivity.this, "gydw", gydw);
                        }
                    }
                });
    }

    /**
     * Turns the GYDW string into the three depth lists; the lists are cleared first so repeated
     * loads do not pile up entries.
     */
    private void setgydw(String gydw) {
        mlist1.clear();
        mlist2.clear();
        mlist3.clear();
        Log.e("replace+++", gydw);
        // Drops the first and last character, then deletes every pair of backslashes (the Java
        // literal holds two backslash characters) and wraps the rest as the GydwList member. For
        // example, a value of 10 characters keeps characters 2 to 9; a backslash pair inside it
        // disappears entirely, while a single backslash stays.
        String rep = gydw.substring(1, gydw.length() - 1);
        String replace = rep.replace("\\\\", "");
        String s = "{\"GydwList\":" + replace + "}";
        Log.e("replace+++", s);
        BusGydwBean busGydwBean = JsonUtil.json2Bean(s, BusGydwBean.class);
        List<BusGydwBean.BHLXListBean> bhlxList = busGydwBean.getGydwList();
        Log.e("bhlxList", "" + bhlxList.size());
        if (bhlxList != null && bhlxList.size() != 0) {
            // Walks at most three levels: a root goes to mlist1, its children to mlist2 and theirs
            // to mlist3, each entry stored with the parent id it came with. Units nested deeper
            // are not kept.
            for (int i = 0; i < bhlxList.size(); i++) {
                BusGydwBean.BHLXListBean bhlxListBean = bhlxList.get(i);
                List<BusGydwBean.BHLXListBean.ChildrenBeanX> children = bhlxListBean.getChildren();
                String parentid = bhlxListBean.getPARENTID();
                String gydwid = bhlxListBean.getGYDWID();
                String gydwmc = bhlxListBean.getGYDWMC();
                mlist1.add(new OrganBean(gydwid, gydwmc, parentid));
                if (children != null && children.size() != 0) {
                    for (int j = 0; j < children.size(); j++) {
                        BusGydwBean.BHLXListBean.ChildrenBeanX childrenBeanX = children.get(j);
                        List<BusGydwBean.BHLXListBean.ChildrenBeanX.ChildrenBean> children1 = childrenBeanX.getChildren();
                        String parentid1 = childrenBeanX.getPARENTID();
                        String gydwid1 = childrenBeanX.getGYDWID();
                        String gydwmc1 = childrenBeanX.getGYDWMC();
                        mlist2.add(new OrganBean(gydwid1, gydwmc1, parentid1));
                        if (children1 != null && children1.size() != 0) {
                            for (int k = 0; k < children1.size(); k++) {
                                BusGydwBean.BHLXListBean.ChildrenBeanX.ChildrenBean childrenBean = children1.get(k);
                                String parentid2 = childrenBean.getPARENTID();
                                String gydwid2 = childrenBean.getGYDWID();
                                String gydwmc2 = childrenBean.getGYDWMC();
                                mlist3.add(new OrganBean(gydwid2, gydwmc2, parentid2));
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Same wrapping as setgydw but without the backslash removal: strips the first and last
     * character, wraps the rest as the YJCLLIST member, parses it as SchEmBean and replaces the
     * rows with its YjclDATA items.
     */
    private void setyjcllist(String yjcllist) {
        String rep = yjcllist.substring(1, yjcllist.length() - 1);
        String s = "{\"YJCLLIST\":" + rep + "}";
        Logger.e("yjcllist", s);
        SchEmBean schEmBean = JsonUtil.json2Bean(s, SchEmBean.class);
        list.clear();
        list.addAll(schEmBean.getYjclDATA());
        // Ends the pull-to-refresh animation on the success path of getData.
        mRecyclerView.refreshComplete();
        adapter.notifyDataSetChanged();
    }

    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * 展示下拉布局
     */
    private void showPopu(int layout, final String string, ArrayList<OrganBean> mlist, boolean falg) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layout == R.layout.popu_unit) {
            view = inflater.inflate(layout, null);
            RecyclerView unit_popu_rlv1 = (RecyclerView) view.findViewById(R.id.unit_popu_rlv1);
            RecyclerView unit_popu_rlv2 = (RecyclerView) view.findViewById(R.id.unit_popu_rlv2);
            RecyclerView unit_popu_rlv3 = (RecyclerView) view.findViewById(R.id.unit_popu_rlv3);

            unit_popu_rlv1.setLayoutManager(new LinearLayoutManager(this));
            unit_popu_rlv2.setLayoutManager(new LinearLayoutManager(this));
            unit_popu_rlv3.setLayoutManager(new LinearLayoutManager(this));

            // Columns two and three show tempList1 and tempList2; since taps rebuild those lists
            // in place, their adapters only need notifyDataSetChanged.
            final TaskPopuAdapter2 taskPopuAdapter1 = new TaskPopuAdapter2(this, mlist1);
            final TaskPopuAdapter2 taskPopuAdapter2 = new TaskPopuAdapter2(this, tempList1);
            final TaskPopuAdapter2 taskPopuAdapter3 = new TaskPopuAdapter2(this, tempList2);

            unit_popu_rlv1.setAdapter(taskPopuAdapter1);
            unit_popu_rlv2.setAdapter(taskPopuAdapter2);
            unit_popu_rlv3.setAdapter(taskPopuAdapter3);

            Log.e("mlist1", mlist1.size() + "=" + mlist2.size() + "+" + mlist3.size());

            taskPopuAdapter1.setOnItemClick(new MyBarClickChangeMap() {
                @Override
                public void onItemClick(View view, final int position) {
                    // A single tap on a root fills column two with its children; for example, a
                    // root with GYDWID 10 collects every mlist2 entry whose PARENTID is 10. A root
                    // with no children is a leaf and is chosen at once: unitId is set, the list is
                    // re-queried, the label is updated and the popup closes.
                    tdouble = false;
                    String s = mlist1.get(position).getGYDWID();
                    Log.e("mlist1", s);
                    tempList1.clear();
                    for (int j = 0; j < mlist2.size(); j++) {
                        if (mlist2.get(j).getPARENTID().equals(s)) {
                            tempList1.add(mlist2.get(j));
                        }
                    }
                    if (tempList1.size() == 0) {
                        unitId = mlist1.get(position).getGYDWID();
                        selectorDou(mlist1.get(position), "unit");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvEventClassification.setText(mlist1.get(position).getGYDWMC());
                                popupWindow.dismiss();
                            }
                        });
                    }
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
                    // A double tap chooses the root as the unit filter even when it has children.
                    tdouble = true;
                    String s = mlist1.get(position).getGYDWID();
                    tempList2.clear();
                    unitId = mlist1.get(position).getGYDWID();
                    selectorDou(mlist1.get(position), "unit");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                            tvEventClassification.setText(mlist1.get(position).getGYDWMC());
                        }
                    });
                }
            });
            taskPopuAdapter2.setOnDoubleTapListener(new TaskPopuAdapter2.OnDoubleTapListener() {
                @Override
                public void onDoubleTapListenerCall(final int position) {
                    // A double tap in column two chooses that second-level unit directly, without
                    // opening column three.
                    tdouble = true;
                    // the second column shows tempList1; keep the bean before dismissing clears it
                    final OrganBean organBean = tempList1.get(position);
                    tempList2.clear();
                    unitId = organBean.getGYDWID();
                    selectorDou(organBean, "unit");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                            tvEventClassification.setText(organBean.getGYDWMC());
                        }
                    });
                }
            });
            taskPopuAdapter2.setOnItemClick(new MyBarClickChangeMap() {
                @Override
                public void onItemClick(View view, final int position) {
                    // Same cascade one level down: column three gets the third-level units whose
                    // PARENTID matches the tapped unit, and a unit with none is chosen right away.
                    tdouble = false;
                    final OrganBean organBean = tempList1.get(position);
                    String s = organBean.getGYDWID();
                    tempList2.clear();
                    for (int j = 0; j < mlist3.size(); j++) {
                        if (mlist3.get(j).getPARENTID().equals(s)) {
                            tempList2.add(mlist3.get(j));
                        }
                    }
                    if (tempList2.size() == 0) {
                        TextView textView = (TextView) view;
                        unitId = organBean.getGYDWID();
                        selectorDou(organBean, "unit");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                popupWindow.dismiss();
                                tvEventClassification.setText(organBean.getGYDWMC());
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
                public void onItemClick(View view, final int position) {
                    // Picking a third-level unit always ends the cascade. The tapped bean is read
                    // before both temp lists are cleared, because position indexes tempList2.
                    tdouble = false;
                    final OrganBean clicked = tempList2.get(position);
                    tempList1.clear();
                    tempList2.clear();
                    final TextView textView = (TextView) view;
                    // find the unit by the clicked name under its parent
                    for (int j = 0; j < mlist3.size(); j++) {
                        // If several entries share the name and parent, the last match sets
                        // unitId; with no match, unitId keeps its old value.
                        if (mlist3.get(j).getGYDWMC().equals(textView.getText().toString())
                                && mlist3.get(j).getPARENTID().equals(clicked.getPARENTID())) {
                            unitId = mlist3.get(j).getGYDWID();
                        }
                    }
                    selectorDou(mlist3.get(position), "unit");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                            tvEventClassification.setText(textView.getText().toString());
                        }
                    });
                }
            });
        } else if (layout == R.layout.popu_task) {
            view = null;
            view = inflater.inflate(layout, null);
            final TextView task_popu_tv = (TextView) view.findViewById(R.id.task_popu_tv);
            RecyclerView task_popu_rlv = (RecyclerView) view.findViewById(R.id.task_popu_rlv);

            task_popu_tv.setText(string);
            // The header resets the filter named by string to its default: empty for type, state
            // and sort, and the user's id for unit. It then re-queries with all four current
            // fields and closes the popup.
            task_popu_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (string.equals("全部单位")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvEventClassification.setText("全部单位");
                            }
                        });
                        unitId = Userutils.getZGGKuser_id();
                    }
                    if (string.equals("全部种类")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvEventSpecies.setText("全部种类");
                            }
                        });
                        typeId = "";
                    }
                    if (string.equals("全部状态")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvEventState.setText("全部状态");
                            }
                        });
                        stateId = "";
                    }
                    if (string.equals("排序方式")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvEventSorting.setText("排序方式");
                            }
                        });
                        sortId = "";
                    }
                    selector(null, "type");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                        }
                    });
                }
            });

            task_popu_rlv.setLayoutManager(new LinearLayoutManager(this));
            TaskPopuAdapter taskPopuAdapter = new TaskPopuAdapter(this, mlist);
            task_popu_rlv.setAdapter(taskPopuAdapter);

            taskPopuAdapter.setOnItemClick(new MyBarClickChangeMap() {
                @Override
                public void onItemClick(View view, final int position) {
                    // A tap on an option stores its GYDWID in the field that string selects, shows
                    // its GYDWMC on the matching header view and re-queries; for example, tapping
                    // the second type option sets typeId to 2.
                    final TextView textView = (TextView) view;
                    if (string.equals("全部种类")) {
                        typeId = mlist.get(position).getGYDWID();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvEventSpecies.setText(mlist.get(position).getGYDWMC());
                            }
                        });
                        selector(mlist.get(position), "type");
                    } else if (string.equals("全部状态")) {
                        stateId = mlist.get(position).getGYDWID();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvEventState.setText(mlist.get(position).getGYDWMC());
                            }
                        });
                        selector(mlist.get(position), "state");
                    } else if (string.equals("排序方式")) {
                        sortId = mlist.get(position).getGYDWID();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvEventSorting.setText(mlist.get(position).getGYDWMC());
                            }
                        });
                        selector(mlist.get(position), "sort");
                    }
                    popupWindow.dismiss();
                }
            });
        }
        // The window is built after its content; the listeners created above read popupWindow only
        // when tapped, so they reach this window.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup drops below the header view that matches the filter being edited.
        if (layout == R.layout.popu_unit) {
            popupWindow.showAsDropDown(tvEventClassification);
        } else if (layout == R.layout.popu_task) {
            tdouble = false;
            if (string.equals("全部种类")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.showAsDropDown(tvEventSpecies);
                    }
                });
            } else if (string.equals("全部状态")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.showAsDropDown(tvEventState);
                    }
                });
            } else if (string.equals("排序方式")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.showAsDropDown(tvEventSorting);
                    }
                });
            }
        }
        // Closing the popup, whether by a choice or otherwise, empties both cascade columns, so
        // the next unit popup opens with only the root column filled.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tdouble = false;
                tempList1.clear();
                tempList2.clear();
            }
        });
    }

    /**
     * Used by the unit cascade. Posts the four filter fields to the filter endpoint. A response
     * with state 1 replaces the rows with its YJCLLIST items; any other state keeps the rows and
     * shows a failure toast. A network error also shows a toast.
     */
    private void selectorDou(OrganBean organBean, String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.showDialogLoad(SchedulingActivity.this);
            }
        });
        // Created on first use and cleared each time so no key from an earlier request survives;
        // all four keys are always sent, empty ones included.
        if (paramsMap == null) {
            paramsMap = new HashMap<String, String>();
        }
        paramsMap.clear();
        paramsMap.put("sjlx", typeId);
        paramsMap.put("gydwid", unitId);
        paramsMap.put("state", stateId);
        paramsMap.put("order", sortId);
        Logger.e("paramsMap", paramsMap.get("sjlx") + "==");
        Logger.e("paramsMap", paramsMap.get("gydwid") + "==");
        Logger.e("paramsMap", paramsMap.get("state") + "==");
        Logger.e("paramsMap", paramsMap.get("order") + "==");
        OkHttpUtils.post().url(baseUrl + getString(R.string.zg_scheduling_selector)).params(paramsMap)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The callbacks wrap view work in runOnUiThread, so each update runs on the main
                // thread whichever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.refreshComplete();
                        LoadingUtils.closeDialogLoad();
                        showToast("网络出现问题");
                    }
                });

            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e("selector", response);
                SchEmBean2 schEmBean2 = JsonUtil.json2Bean(response, SchEmBean2.class);

                String state = schEmBean2.getState();
                ArrayList<SchEmBean2.YJCLLISTBean> evenBeen = schEmBean2.getYJCLLIST();

                if (state.equals("1")) {
                    list.clear();
                    list.addAll(evenBeen);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("请求失败");
                        }
                    });
                }
                // Both outcomes end the refresh animation and close the loading dialog opened at
                // the start.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.refreshComplete();
                        LoadingUtils.closeDialogLoad();
                    }
                });

            }
        });
    }

    /**
     * Used by pull-to-refresh and the task popup. It builds and posts the same request as
     * selectorDou and handles the response the same way, except that a network error only stops
     * the refresh and closes the dialog, with no toast.
     */
    private void selector(final OrganBean organBean, String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.showDialogLoad(SchedulingActivity.this);
            }
        });
        if (paramsMap == null) {
            paramsMap = new HashMap<String, String>();
        }
        paramsMap.clear();
        paramsMap.put("sjlx", typeId);
        paramsMap.put("gydwid", unitId);
        paramsMap.put("state", stateId);
        paramsMap.put("order", sortId);
        Logger.e("paramsMap", paramsMap.get("sjlx") + "==");
        Logger.e("paramsMap", paramsMap.get("gydwid") + "==");
        Logger.e("paramsMap", paramsMap.get("state") + "==");
        Logger.e("paramsMap", paramsMap.get("order") + "==");
        OkHttpUtils.post().url(baseUrl + getString(R.string.zg_scheduling_selector)).params(paramsMap)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.refreshComplete();
                        LoadingUtils.closeDialogLoad();
                    }
                });

            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e("selector", response);
                SchEmBean2 schEmBean2 = JsonUtil.json2Bean(response, SchEmBean2.class);

                String state = schEmBean2.getState();
                ArrayList<SchEmBean2.YJCLLISTBean> evenBeen = schEmBean2.getYJCLLIST();

                if (state.equals("1")) {
                    list.clear();
                    list.addAll(evenBeen);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("请求失败");
                        }
                    });
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.refreshComplete();
                        LoadingUtils.closeDialogLoad();
                    }
                });
            }
        });
    }

    /**
     * Shared handler for the header views. The unit popup passes null options because its cascade
     * reads mlist1 to mlist3; the others pass their fixed option list and the header text, which
     * also names the filter.
     */
    @OnClick({R.id.tv_back, R.id.tv_right, R.id.tv_event_species, R.id.tv_event_classification, R.id.tv_event_state, R.id.tv_event_sorting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, SchedulingMapActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_event_species:
                showPopu(R.layout.popu_task, "全部种类", typeList, false);
                break;
            case R.id.tv_event_classification:
                showPopu(R.layout.popu_unit, "全部单位", null, false);
                break;
            case R.id.tv_event_state:
                showPopu(R.layout.popu_task, "全部状态", stateList, false);
                break;
            case R.id.tv_event_sorting:
                showPopu(R.layout.popu_task, "排序方式", sortList, false);
                break;
        }
    }
}
