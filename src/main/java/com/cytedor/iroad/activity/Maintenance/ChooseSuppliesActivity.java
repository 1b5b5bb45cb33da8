/*
 * Lets the user pick an item of the kind 物资 or 设备 and dispatch a quantity of it to the record
 * named by the yjguid intent extra. onCreate reads the base URL and extras, builds the list and
 * the dispatch dialog, and flattens the unit tree stored under the gydw preference into three
 * level lists. It then loads the list filtered by the gydwid, wzlx and zdguid fields. The two
 * filter bars open popups that rewrite those fields and call getData again. Tapping a row calls
 * getWuData, whose reply fills and opens the dialog; the dialog's confirm button runs upData,
 * which posts the dispatch and closes the screen on success.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.Maintenance.ChooseSuppliesAdapter;
import com.cytedor.iroad.adapter.task.TaskPopuAdapter;
import com.cytedor.iroad.adapter.task.TaskPopuAdapter2;
import com.cytedor.iroad.bean.zggk.Busniss.BusGydwBean;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.bean.zggk.supplies.SuppliesBean;
import com.cytedor.iroad.bean.zggk.supplies.UpDataBean;
import com.cytedor.iroad.bean.zggk.supplies.WuziBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.KeyboardUtils;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import okhttp3.Call;

public class ChooseSuppliesActivity extends AppCompatActivity {

    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.iv_supplies1)
    ImageView ivSupplies1;
    @InjectView(R.id.ll_supplies_site)
    LinearLayout llSuppliesSite;
    @InjectView(R.id.iv_supplies2)
    ImageView ivSupplies2;
    @InjectView(R.id.ll_supplies_type)
    LinearLayout llSuppliesType;
    @InjectView(R.id.ll_selector)
    LinearLayout llSelector;
    @InjectView(R.id.xre_choosesupplies)
    XRecyclerView mRecyclerView;
    @InjectView(R.id.tv_supplies_zd)
    TextView tvSuppliesZd;
    @InjectView(R.id.tv_supplies_type)
    TextView tvSuppliesType;
    private TaskPopuAdapter taskPopuAdapter;
    private int times;
    private long refreshTime;
    private TextView tv_11;
    private TextView tv_22;
    private TextView tv_33;
    private EditText tv_44;
    private String baseUrl;
    private String yjguid;
    /**
     * Type filter sent with the list query. Empty means no type filter; otherwise it holds the id
     * of a typeList entry, "0" or "1".
     */
    private String wzlx = "";
    /**
     * Unit filter for the list query. It starts as the logged-in user's unit id, and the unit
     * popup replaces it with the GYDWID of the chosen node.
     */
    private String gydwid = Userutils.getZGGKuser_id();
    private TextView task_popu_tv;
    private RecyclerView task_popu_rlv;
    private PopupWindow popupWindow;
    private ArrayList<OrganBean> typeList;
    private ArrayList<OrganBean> lelveList;
    private ChooseSuppliesAdapter adapter;
    /**
     * Rows shown by adapter. getData clears and refills this same instance rather than replacing
     * it, then notifies adapter, which was constructed with it.
     */
    private ArrayList<SuppliesBean.WZLISTBean> list;
    /**
     * First detail entry from the last getWuData reply. upData reads its ZDGUID, and the dialog
     * holding the confirm button is only shown after this field is assigned.
     */
    private WuziBean.WZDDMXBean wuziBean;
    /**
     * GUID of the tapped row. It is sent as wzguid to the detail request and as WZ_OR_SB_GUID_OBJ
     * in the dispatch.
     */
    private String wzidList;
    /**
     * Type of the tapped row. It is sent as wzlx to the detail request and as STATE in the
     * dispatch.
     */
    private int wzlxlist;
    private TextView tv_title;
    private CeShiDialog dialog;
    private String gydw;
    private String zdid;
    /**
     * Station filter from the zdguid extra. onCreate turns a missing or empty extra into "".
     */
    private String zdguid="";
    private PopupWindow popupWindowll;
    private String wzguid;
    /**
     * Flattened unit tree levels filled by setgydw: mlist1 holds the top nodes, mlist2 their
     * children and mlist3 the grandchildren. Each entry keeps its parent id so the unit popup can
     * find a node's children.
     */
    private ArrayList<OrganBean> mlist1=new ArrayList<>();
    private ArrayList<OrganBean> mlist2=new ArrayList<>();
    private ArrayList<OrganBean> mlist3=new ArrayList<>();
    /**
     * Contents of the unit popup's second and third columns. They are rebuilt from mlist2 and
     * mlist3 on each tap and emptied when the popup is dismissed.
     */
    private ArrayList<OrganBean> tempList1=new ArrayList<>();
    private ArrayList<OrganBean> tempList2=new ArrayList<>();
    /**
     * Root of the last popup layout inflated by the layout-based showPopu; the popupWindow built
     * at the end of that method wraps it.
     */
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplies);
        ButterKnife.inject(this);
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        yjguid = getIntent().getStringExtra("yjguid");
        zdguid = getIntent().getStringExtra("zdguid");
        if (TextUtils.isEmpty(zdguid)) zdguid ="";
        // Order matters. initView creates adapter and dialog and fills mlist1 to mlist3, which
        // initListener then uses. getData needs baseUrl and zdguid set above, and adapter for its
        // reply.
        initView();
        initPopu();
        getData();
        initListener();
    }

    private void initView() {
        tvTitle.setText("选择物资");
        // Type popup choices. Each OrganBean carries the type code in its id slot, so picking 物资
        // sets wzlx to "0" and 设备 sets it to "1".
        typeList = new ArrayList<>();
        typeList.add(new OrganBean("0", "物资", null));
        typeList.add(new OrganBean("1", "设备", null));
        lelveList = new ArrayList<>();
        lelveList.add(new OrganBean(Userutils.getZGGKuser_id(), Userutils.getZGGKuser_yhdwmc(), null));

        list=new ArrayList<>();
        list.clear();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(25);
        mRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerView.setPullRefreshEnabled(true);
        adapter = new ChooseSuppliesAdapter(this,list);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.refresh();

        WindowManager windowManager = getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        // Dispatch dialog, four fifths of the screen width with integer division; for example, a
        // 1080 px display gives 1080 / 5 * 4 = 864. Touches outside do not cancel it. Its back and
        // close buttons only dismiss it, and its ok button runs upData.
        dialog = new CeShiDialog.Builder(this)
                .cancelTouchout(false)
                .view(R.layout.call_dialog)
                .heightpx(LinearLayout.LayoutParams.WRAP_CONTENT)
                .widthpx(defaultDisplay.getWidth() / 5 * 4)
                .style(R.style.Dialog)
                .addViewOnclick(R.id.tv_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        upData();
                    }
                })
                .addViewOnclick(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .build();
        // tv_11 shows ZDMC and tv_33 YDDSL. tv_22 shows DQKC, the stock upData compares against,
        // and tv_44 is the quantity the user types.
        tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        tv_11 = (TextView) dialog.findViewById(R.id.tv_11);
        tv_22 = (TextView) dialog.findViewById(R.id.tv_22);
        tv_33 = (TextView) dialog.findViewById(R.id.tv_33);
        tv_44 = (EditText) dialog.findViewById(R.id.tv_44);
        // initListener later registers another dismiss listener on the same dialog, and that one
        // also clears tv_44.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardUtils.hideSoftInput(ChooseSuppliesActivity.this);
            }
        });

        // The gydw preference holds the unit tree as a string that setgydw parses, so it needs at
        // least two characters for the substring there.
        gydw = SharedPreferencesUtil.getString(this, "gydw", "");
        setgydw(gydw);
    }

    /**
     * Parses the stored unit tree and flattens its three levels into mlist1, mlist2 and mlist3,
     * clearing them first so a repeated call does not duplicate entries. The first and last
     * characters are cut off, every pair of backslashes is removed, and the rest is wrapped as the
     * GydwList member of an object. For example, a value of the form "[…]" becomes
     * {"GydwList":[…]}, which JsonUtil maps to BusGydwBean.
     */
    private void setgydw(String gydw) {
        mlist1.clear();
        mlist2.clear();
        mlist3.clear();
        Log.e("replace+++",gydw);
        String rep = gydw.substring(1, gydw.length() - 1);
        String replace = rep.replace("\\\\", "");
        String s = "{\"GydwList\":"+replace+"}";
        Log.e("replace+++",s);
        BusGydwBean busGydwBean = JsonUtil.json2Bean(s, BusGydwBean.class);
        List<BusGydwBean.BHLXListBean> bhlxList = busGydwBean.getGydwList();
        Log.e("bhlxList", "" + bhlxList.size());
        // Nodes are appended level by level in tree order, so mlist2 and mlist3 mix children of
        // different parents. Only the PARENTID kept in each OrganBean links an entry back to its
        // parent.
        if (bhlxList != null && bhlxList.size() != 0) {
            for (int i = 0; i < bhlxList.size(); i++) {
                BusGydwBean.BHLXListBean bhlxListBean = bhlxList.get(i);
                List<BusGydwBean.BHLXListBean.ChildrenBeanX> children = bhlxListBean.getChildren();
                String parentid = bhlxListBean.getPARENTID();
                String gydwid = bhlxListBean.getGYDWID();
                String gydwmc = bhlxListBean.getGYDWMC();
                mlist1.add(new OrganBean(gydwid,  gydwmc,parentid));
                if (children != null && children.size() != 0) {
                    for (int j = 0; j < children.size(); j++) {
                        BusGydwBean.BHLXListBean.ChildrenBeanX childrenBeanX = children.get(j);
                        List<BusGydwBean.BHLXListBean.ChildrenBeanX.ChildrenBean> children1 = childrenBeanX.getChildren();
                        String parentid1 = childrenBeanX.getPARENTID();
                        String gydwid1 = childrenBeanX.getGYDWID();
                        String gydwmc1 = childrenBeanX.getGYDWMC();
                        mlist2.add(new OrganBean(gydwid1,  gydwmc1,parentid1));
                        if (children1 != null && children1.size() != 0) {
                            for (int k = 0; k < children1.size(); k++) {
                                BusGydwBean.BHLXListBean.ChildrenBeanX.ChildrenBean childrenBean = children1.get(k);
                                String parentid2 = childrenBean.getPARENTID();
                                String gydwid2 = childrenBean.getGYDWID();
                                String gydwmc2 = childrenBean.getGYDWMC();
                                mlist3.add(new OrganBean(gydwid2,  gydwmc2,parentid2));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks the entered quantity against the stock shown in tv_22, then posts a single-element
     * JSON array describing the dispatch. For example, with stock 10, entering 12 only shows a
     * toast. Entering 5 sends F01 "5" with the tapped row's GUID and type, the detail's ZDGUID and
     * yjguid.
     */
    private void upData() {
        if (TextUtils.isEmpty(tv_44.getText().toString())) {
            Toast.makeText(this, "调度数量不能为空", Toast.LENGTH_SHORT).show();
        } else {
            int stock = Integer.parseInt(tv_22.getText().toString());
            int count = Integer.parseInt(tv_44.getText().toString());
            if (stock < count) {
                Toast.makeText(this, "调度数量不能超过库存数量", Toast.LENGTH_SHORT).show();
            } else {
                LoadingUtils.showDialogLoad(this);
                UpDataBean upDataBean = new UpDataBean();
                upDataBean.setF01(tv_44.getText().toString());
                upDataBean.setCREATOR(Userutils.getZGGKuser_ren());
                upDataBean.setGYDWID(Userutils.getZGGKuser_id());
                upDataBean.setSTATE("" + wzlxlist);
                upDataBean.setWZ_OR_SB_GUID_OBJ(wzidList);
                upDataBean.setWZZD_GUID_OBJ(wuziBean.getZDGUID());
                upDataBean.setYJCL_GUID_OBJ(yjguid);
                ArrayList<UpDataBean> upDataBeens = new ArrayList<>();
                upDataBeens.add(upDataBean);
                Gson gson = new Gson();
                // Gson serialises the one-element list, so the server receives a JSON array under
                // the json parameter.
                final String tojson = gson.toJson(upDataBeens);
                Logger.e("++++++++", tojson);
                OkHttpUtils.post().url(baseUrl + getString(R.string.zg_MobileSaveWzdd))
                        .addParams("json", tojson)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ChooseSuppliesActivity.this, "网络出现问题!", Toast.LENGTH_SHORT).show();
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("++++++++", response);
                        JSONObject jsonObject = JSONObject.fromObject(response);
                        String state = (String) jsonObject.get("state");
                        String data = (String) jsonObject.get("data");
                        if (state.equals("1")) {
                            Toast.makeText(ChooseSuppliesActivity.this, data, Toast.LENGTH_SHORT).show();
                            // Only a state of "1" counts as success: the server's data text is
                            // shown and the screen closes.
                            finish();
                        } else {
                            Toast.makeText(ChooseSuppliesActivity.this, "上报失败", Toast.LENGTH_SHORT).show();
                        }
                        LoadingUtils.closeDialogLoad();
                    }
                });
                // The dialog is dismissed as soon as the request is sent, without waiting for the
                // reply, and its dismiss listener clears the quantity field.
                dialog.dismiss();
            }
        }
    }

    /**
     * Builds popupWindowll from popu_task for the String-based showPopu. It is focusable, ignores
     * outside touches and gets a background drawable.
     */
    private void initPopu() {
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popu_task, null);
        task_popu_tv = ((TextView) view.findViewById(R.id.task_popu_tv));
        task_popu_rlv = ((RecyclerView) view.findViewById(R.id.task_popu_rlv));
        task_popu_rlv.setLayoutManager(new LinearLayoutManager(this));

        popupWindowll = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindowll.setFocusable(true);
        popupWindowll.setOutsideTouchable(false);
        popupWindowll.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Loads the list for the current gydwid, wzlx and zdguid filters and keeps the loading dialog
     * up until a reply or an error arrives. Every filter change in the popups ends here. A state
     * other than "1" leaves the previous rows in place, since list is only cleared on success.
     */
    private void getData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.showDialogLoad(ChooseSuppliesActivity.this);
            }
        });
        OkHttpUtils.post().url(baseUrl+getString(R.string.zg_QueryWzddList))
                .addParams("gydwid", gydwid)
                .addParams("wzlx", wzlx)
                .addParams("zdguid", zdguid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ChooseSuppliesActivity.this, "网络出现问题!", Toast.LENGTH_SHORT).show();
                        LoadingUtils.closeDialogLoad();
                    }
                });
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e("+++++++",response);
                final SuppliesBean suppliesBean = JsonUtil.json2Bean(response, SuppliesBean.class);
                if (suppliesBean.getState().equals("1")) {
                  ArrayList<SuppliesBean.WZLISTBean> wzlist  = suppliesBean.getWZLIST();
                    // Old rows are cleared before the new ones are added, so results from an
                    // earlier filter are not left mixed in.
                    list.clear();
                    list.addAll(wzlist);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                }else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ChooseSuppliesActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Closes the loading dialog for both the success state and the failure state.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingUtils.closeDialogLoad();
                    }
                });
            }
        });
    }

    /**
     * Attaches the row click and the dialog's dismiss handling. The loops only log the unit names
     * setgydw produced, so they must run after initView.
     */
    private void initListener() {
        for (int i = 0; i < mlist1.size(); i++) {
            Logger.e("=========+++++++++=",mlist1.get(i).getGYDWMC());
        }
        for (int i = 0; i < mlist2.size(); i++) {
            Logger.e("=========+++++++++=",mlist2.get(i).getGYDWMC());
        }
        for (int i = 0; i < mlist3.size(); i++) {
            Logger.e("=========+++++++++=",mlist3.get(i).getGYDWMC());
        }
        adapter.setOnItemClickListener(new ChooseSuppliesAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The tapped row's type and GUID are kept in fields because upData reads them
                // later, after the detail reply and the user's confirmation.
                wzlxlist = list.get(position).getWZLX();
                wzidList = list.get(position).getWZID();
                tv_title.setText(list.get(position).getWZMC());
                getWuData(wzlxlist,wzidList);
            }
        });
        // Clearing tv_44 on every dismiss means the next row opens the dialog with an empty
        // quantity, whether the dialog was closed by back, close or a sent dispatch.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tv_44.setText("");
                KeyboardUtils.hideSoftInput(ChooseSuppliesActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Requests dispatch details for one item within the yjguid record. When the reply has state
     * "1" and at least one WZDDMX entry, it keeps the first entry in wuziBean, writes its fields
     * into the dialog and shows it. An empty WZDDMX list shows nothing, and any other state gives
     * a failure toast.
     */
    private void getWuData(int wzlx, String wzid) {
        OkHttpUtils.post().url(baseUrl+getString(R.string.zg_StartWzdd))
                .addParams("wzguid",wzid)
                .addParams("yjguid",yjguid)
                .addParams("wzlx", wzlx+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ChooseSuppliesActivity.this, "网络出现问题!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e("getWuData",response);
                WuziBean bean = JsonUtil.json2Bean(response, WuziBean.class);
                if (bean.getState().equals("1")) {
                    List<WuziBean.WZDDMXBean> wzddmx = bean.getWZDDMX();
                    if (wzddmx.size() != 0) {
                        wuziBean = wzddmx.get(0);
                        tv_11.setText(wuziBean.getZDMC());
                        // The empty-string prefix turns the values into text. upData later parses
                        // tv_22 back with Integer.parseInt, so it must hold digits only.
                        tv_22.setText(""+wuziBean.getDQKC());
                        tv_33.setText(""+wuziBean.getYDDSL());
                        dialog.show();
                    }
                } else {
                    Toast.makeText(ChooseSuppliesActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows popupWindowll under the given bar with mlist as the choices and string as the header,
     * and tapping the header clears both filters and reloads. Tapping an entry sets gydwid when
     * the header is 全部站点, or wzlx when it is 全部类型, using the entry's GYDWID in both cases. It then
     * updates that bar's label and reloads.
     */
    private void showPopu(final String string, final ArrayList<OrganBean> mlist, LinearLayout llEventType) {
        task_popu_tv.setText(string);
        taskPopuAdapter = new TaskPopuAdapter(this, mlist);
        task_popu_rlv.setAdapter(taskPopuAdapter);

        task_popu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wzlx = "";
                gydwid = "";
                tvSuppliesZd.setText("全部站点");
                tvSuppliesType.setText("全部类型");
                getData();
                popupWindowll.dismiss();
            }
        });
        taskPopuAdapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                TextView view1 = (TextView) view;
                if (string.equals("全部站点")) {
                    gydwid = mlist.get(position).getGYDWID();
                    tvSuppliesZd.setText(mlist.get(position).getGYDWMC());
                    getData();
                } else if (string.equals("全部类型")) {
                    wzlx = mlist.get(position).getGYDWID();
                    tvSuppliesType.setText(mlist.get(position).getGYDWMC());
                    getData();
                }
                popupWindowll.dismiss();
            }
        });
        popupWindowll.showAsDropDown(llEventType);
    }

    /**
     * Routes the three bound clicks. Back closes the screen, and the type bar opens the type popup
     * with typeList. The site bar opens the three-column unit popup, which reads mlist1 to mlist3
     * instead of the list argument.
     */
    @OnClick({R.id.tv_back, R.id.ll_selector, R.id.ll_supplies_site})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_selector:
                showPopu(R.layout.popu_task, "全部类型", typeList, false);
                break;
            case R.id.ll_supplies_site:
                showPopu(R.layout.popu_unit, "全部单位", null, false);
                break;
        }

    }

    /**
     * Builds a new PopupWindow around a freshly inflated layout on each call. For popu_unit it
     * shows a three-column cascade over the unit tree; for popu_task it shows mlist with text as
     * the header. The new window replaces popupWindow, and its dismiss listener empties tempList1
     * and tempList2.
     */
    private void showPopu(final int layoutRes, final String text, final ArrayList<OrganBean> mlist, boolean flag) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        if (layoutRes == R.layout.popu_unit) {
            view = inflater.inflate(layoutRes, null);
            RecyclerView unit_popu_rlv1 = ((RecyclerView) view.findViewById(R.id.unit_popu_rlv1));
            RecyclerView unit_popu_rlv2 = ((RecyclerView) view.findViewById(R.id.unit_popu_rlv2));
            RecyclerView unit_popu_rlv3 = ((RecyclerView) view.findViewById(R.id.unit_popu_rlv3));
            unit_popu_rlv1.setLayoutManager(new LinearLayoutManager(this));
            unit_popu_rlv2.setLayoutManager(new LinearLayoutManager(this));
            unit_popu_rlv3.setLayoutManager(new LinearLayoutManager(this));
            // Column one always shows mlist1. Columns two and three are built on tempList1 and
            // tempList2, which the tap handlers refill in place before notifying their adapters.
            final TaskPopuAdapter2 taskPopuAdapter1 = new TaskPopuAdapter2(this, mlist1);
            final TaskPopuAdapter2 taskPopuAdapter2 = new TaskPopuAdapter2(this, tempList1);
            final TaskPopuAdapter2 taskPopuAdapter3 = new TaskPopuAdapter2(this, tempList2);
            unit_popu_rlv1.setAdapter(taskPopuAdapter1);
            unit_popu_rlv2.setAdapter(taskPopuAdapter2);
            unit_popu_rlv3.setAdapter(taskPopuAdapter3);
            Log.e("mlist1",mlist1.size()+"="+mlist2.size()+"+"+mlist3.size());
            taskPopuAdapter1.setOnItemClick(new MyBarClickChangeMap() {
                @Override
                public void onItemClick(View view, final int position) {
                    // A tap lists the node's children in column two by matching each mlist2
                    // PARENTID against the node's GYDWID. For example, tapping a top node with id
                    // A copies every mlist2 entry whose PARENTID is A. If there are none, gydwid
                    // becomes A, the list reloads and the popup closes.
                    String s = mlist1.get(position).getGYDWID();
                    Log.e("mlist1",s);
                    tempList1.clear();
                    for (int j = 0; j < mlist2.size(); j++) {
                        if (mlist2.get(j).getPARENTID().equals(s)) {
                            tempList1.add(mlist2.get(j));
                        }
                    }
                    if (tempList1.size()==0){
                        gydwid = mlist1.get(position).getGYDWID();
                        getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvSuppliesZd.setText(mlist1.get(position).getGYDWMC());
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
            // A double tap picks the top node as the filter even when it has children.
            taskPopuAdapter1.setOnDoubleTapListener(new TaskPopuAdapter2.OnDoubleTapListener() {
                @Override
                public void onDoubleTapListenerCall(final int position) {
                    String gydwid1 = mlist1.get(position).getGYDWID();
                    gydwid = mlist1.get(position).getGYDWID();
                    getData();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                            tvSuppliesZd.setText(mlist1.get(position).getGYDWMC());
                        }
                    });
                }
            });
            // A double tap in column two picks that node as the filter without listing its
            // children.
            taskPopuAdapter2.setOnDoubleTapListener(new TaskPopuAdapter2.OnDoubleTapListener() {
                @Override
                public void onDoubleTapListenerCall(final int position) {
                    // the second column shows tempList1; read the entry before dismissing clears it
                    final OrganBean selected = tempList1.get(position);
                    String gydwid2 = selected.getGYDWID();
                    gydwid = selected.getGYDWID();
                    getData();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvSuppliesZd.setText(selected.getGYDWMC());
                            popupWindow.dismiss();
                        }
                    });
                }
            });
            // Same cascade one level down: children come from mlist3 by PARENTID, and a node
            // without children is chosen directly.
            taskPopuAdapter2.setOnItemClick(new MyBarClickChangeMap() {
                @Override
                public void onItemClick(View view, final int position) {
                    // the second column shows tempList1; read the entry before dismissing clears it
                    final OrganBean selected = tempList1.get(position);
                    String s = selected.getGYDWID();
                    tempList2.clear();
                    for (int j = 0; j < mlist3.size(); j++) {
                        if (mlist3.get(j).getPARENTID().equals(s)) {
                            tempList2.add(mlist3.get(j));
                        }
                    }
                    if (tempList2.size()==0){
                        TextView itemText = (TextView) view;
                        gydwid = selected.getGYDWID();
                        getData();
                       runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               popupWindow.dismiss();
                               tvSuppliesZd.setText(selected.getGYDWMC());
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
            // Column three matches the tapped text against mlist3 names instead of using the
            // position. The loop does not stop at the first hit, so the last mlist3 entry with
            // that name sets gydwid. If nothing matches, gydwid keeps its earlier value.
            taskPopuAdapter3.setOnItemClick(new MyBarClickChangeMap() {
                @Override
                public void onItemClick(View view, int position) {
                    final TextView textView = (TextView) view;
                    for (int j = 0; j < mlist3.size(); j++) {
                        if (textView.getText().toString().equals(mlist3.get(j).getGYDWMC())){
                            gydwid = mlist3.get(j).getGYDWID();
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                            tvSuppliesZd.setText(textView.getText().toString());
                        }
                    });
                    // On the UI thread the runnable above runs at once, so the popup is already
                    // closed when the reload starts.
                    getData();
                }
            });
        } else if (layoutRes == R.layout.popu_task) {
            view = null;
            view = inflater.inflate(layoutRes, null);
            TextView task_popu_tv = ((TextView) view.findViewById(R.id.task_popu_tv));
            RecyclerView task_popu_rlv = ((RecyclerView) view.findViewById(R.id.task_popu_rlv));
            task_popu_tv.setText(text);
            task_popu_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the header text 全部类型 clears the type filter; any other header text just
                    // reloads with the current filters.
                    if (text.equals("全部类型")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvSuppliesType.setText("全部类型");
                            }
                        });
                        wzlx = "";
                    }
                    getData();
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
                    final TextView itemText = (TextView) view;
                    // runOnUiThread runs the runnable at once when called on the UI thread, as a
                    // tap handler is, so wzlx is already updated when getData reads it. Tapping 设备
                    // therefore reloads with wzlx "1".
                    if (text.equals("全部类型")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                wzlx = mlist.get(position).getGYDWID();
                                tvSuppliesType.setText(mlist.get(position).getGYDWMC());
                            }
                        });
                        getData();
                    }
                    // The popup closes on every entry tap, whatever the header text.
                    popupWindow.dismiss();
                }
            });
        }

        // Wraps whichever layout the branch above inflated. It is shown under the site bar for
        // popu_unit, and under llSuppliesType rather than the clicked ll_selector for the type
        // header.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        if (layoutRes == R.layout.popu_unit) {
            popupWindow.showAsDropDown(llSuppliesSite);
        } else if (layoutRes == R.layout.popu_task) {
            if (text.equals("全部类型")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.showAsDropDown(llSuppliesType);
                    }
                });

            }
        }


        // Emptying the temporary columns on dismiss means the next unit popup opens with only the
        // top level filled.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tempList1.clear();
                tempList2.clear();
            }
        });
    }

}
