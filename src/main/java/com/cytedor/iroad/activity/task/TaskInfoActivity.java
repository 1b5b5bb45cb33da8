/*
 * Shows one record, identified by the bhid extra, and lets the user either return an edited
 * version to the calling screen or post a decision about it to the server. onCreate reads the
 * launch extras, builds the widgets and calls getData. Its response fills the header fields, the
 * saved plan rows, the photo strip and the alternative plans shown as labels. The state string
 * decides which panels and buttons appear and what the ok, no and up buttons do; each successful
 * outcome sets RESULT_OK with an itemposition extra and finishes. Voice dictation replaces the
 * text of one plan row through the shared fields edtextId, first and mIatResults.
 */
package com.cytedor.iroad.activity.task;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.ChuzhiAdapter;
import com.cytedor.iroad.adapter.PopuAdapter;
import com.cytedor.iroad.adapter.business.MethodAdapter;
import com.cytedor.iroad.adapter.business.TaskInfoPhotoAdapter;
import com.cytedor.iroad.adapter.check.NorListSGAdapter;
import com.cytedor.iroad.bean.zggk.Check.CheckFaBean;
import com.cytedor.iroad.bean.zggk.Task.TaskOtherFaBean;
import com.cytedor.iroad.bean.zggk.Task.UpTaskDataBean;
import com.cytedor.iroad.bean.zggk.TaskBhDesBean;
import com.cytedor.iroad.bean.zggk.XmBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.JsonParser;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.ListViewUtils;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.donkingliang.labels.LabelsView;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskInfoActivity extends AppCompatActivity {

    @InjectView(R.id.tv_taskinfo_back)
    TextView tv_taskinfo_back;
    @InjectView(R.id.et_taskinfo_point1)
    EditText etTaskinfoPoint1;
    @InjectView(R.id.et_taskinfo_point2)
    EditText etTaskinfoPoint2;
    @InjectView(R.id.ll_taskinfo_location)
    LinearLayout llTaskinfoLocation;
    @InjectView(R.id.tv_taskinfo_upordown)
    TextView tvTaskinfoUpordown;
    @InjectView(R.id.tv_taskinfo_type)
    TextView tvTaskinfoType;
    @InjectView(R.id.tv_taskinfo_luxian)
    TextView tv_taskinfo_luxian;
    @InjectView(R.id.tv_taskinfo_name)
    TextView tv_taskinfo_name;
    @InjectView(R.id.task_ll_luxian)
    LinearLayout task_ll_luxian;
    @InjectView(R.id.task_ll_kengcao)
    LinearLayout task_ll_kengcao;
    @InjectView(R.id.task_rlv_method)
    RecyclerView task_rlv_method;
    @InjectView(R.id.bus_new_scrollview)
    NestedScrollView busNewScrollview;
    @InjectView(R.id.bt_ok)
    Button btOk;
    @InjectView(R.id.task_labels)
    LabelsView task_labels;
    @InjectView(R.id.bt_no)
    Button btNo;
    @InjectView(R.id.bt_up)
    Button btUp;
    @InjectView(R.id.ll_show)
    LinearLayout llShow;
    @InjectView(R.id.tv_task_info_dw)
    TextView tvTaskInfoDw;
    @InjectView(R.id.ll_gw)
    LinearLayout llGw;
    @InjectView(R.id.tv_task_info_time)
    TextView tvTaskInfoTime;
    @InjectView(R.id.ll_time)
    LinearLayout llTime;
    @InjectView(R.id.tv_task_info_money)
    TextView tvTaskInfoMoney;
    @InjectView(R.id.ll_money)
    LinearLayout llMoney;
    @InjectView(R.id.tv_no_point)
    TextView tvNoPoint;
    @InjectView(R.id.ll_ok_point)
    LinearLayout llOkPoint;
    @InjectView(R.id.tv_item_top_method)
    TextView tvItemTopMethod;
    @InjectView(R.id.tv_item_top_unit1)
    TextView tvItemTopUnit1;
    @InjectView(R.id.tv_item_top_phase)
    TextView tvItemTopPhase;
    @InjectView(R.id.rlv_item_nor)
    ListView rlvItemNor;
    @InjectView(R.id.ll_sg)
    LinearLayout llSg;
    @InjectView(R.id.ll_show_method)
    LinearLayout llShowMethod;
    @InjectView(R.id.buss_ll_method_show)
    LinearLayout bussLlMethodShow;
    @InjectView(R.id.bt_ok_ll1)
    LinearLayout bt_ok_ll1;
    @InjectView(R.id.tv_textupordown)
    TextView tvTextupordown;
    @InjectView(R.id.tv_task_info_xcry)
    TextView tvTaskInfoXcry;
    @InjectView(R.id.info_recycler)
    RecyclerView infoRecycler;
    /**
     * Server root read from shared preferences under "zgBaseHttp" in onCreate; every request
     * appends a "/MobileService.asmx/..." path to it.
     */
    private String baseUrl;
    private ArrayList<View> bus_new_methods;
    /**
     * Rows of the plan list. This list is the one handed to methodAdapter, and every refill clears
     * it and the adapter, adds the rows, calls notifyDataSetChanged and then rebuilds the
     * adapter's index map.
     */
    private ArrayList<XmBean> methlist = new ArrayList<>();
    private ArrayList<String> lablesText = new ArrayList<>();
    /**
     * Rows for the read-only list in rlvItemNor, filled in setSgfs from saved entries that carry a
     * non-empty JSGS.
     */
    private ArrayList<CheckFaBean> objects1 = new ArrayList<>();
    private MethodAdapter methodAdapter;
    /**
     * Alternative plans parsed in setOnther; label i shows the CZFAMC of bhlxList.get(i), so label
     * positions index straight into this list.
     */
    private List<TaskOtherFaBean.CzfatreeBean> bhlxList;
    /**
     * Integer and fraction parts of the loaded start point, set in setBaseData; the point text
     * watchers compare the fields against split[0] and split[1] to decide whether the point was
     * edited.
     */
    private String[] split;
    /**
     * Turns true once a point field holds text that differs from the loaded value, or gets any
     * text before a record has loaded. backData then sends the edited point and plan instead of
     * only the id.
     */
    private boolean isChange;
    private String czfamc;
    /**
     * Parallel to chuzhilistnumber: the option at index i here is sent to the server as the code
     * at the same index (see saveBhChuzhi).
     */
    private ArrayList<String> chuzhilist = new ArrayList<>();
    private ListView listView;
    private List<Integer> chuzhilistnumber = new ArrayList<>();
    private InputMethodManager imm;
    private PopupWindow popupWindow;
    private List<TaskBhDesBean.CZFADATABean> czfadata;
    private View popupView;
    private String sgdwid;
    private String lxbm;
    private String bhid;
    /**
     * The caller's list position from the intent, returned unchanged by backData so the caller can
     * match the result to its item.
     */
    private int position;
    /**
     * Status string from the intent. "3", "9" and "10" give read-only layouts and a back action
     * without confirmation; "9" and "10" also decide what the up and no buttons post.
     */
    private String state;
    private CeShiDialog dialogBH;
    private String SPDWDJ;
    /**
     * Text of the last selected label; backData sends it as CZFAMC, and it stays null until the
     * label listener has run.
     */
    private String famc;
    private String rwdh;
    /**
     * Index of the label that stands for the saved plan in czfadata rather than for an entry of
     * bhlxList; setOnther sets it to 0.
     */
    private int noselect;
    private String finshtime;
    private String picpath;
    /**
     * Request parameters, reused across saveBhChuzhi calls by clearing instead of recreating.
     */
    private HashMap<String, String> paramp;
    private UpTaskDataBean.XCBHBean xg;
    /**
     * Row index in methodAdapter whose text the next dictation result replaces; set when a row's
     * voice action is tapped.
     */
    private int edtextId;
    private LinearLayout include_ll;
    private String pointstring;
    private int tag;
    private long firstTime = 0;
    /**
     * Receives the recognizer dialog's results for the dictation started in speech; errors are
     * ignored.
     */
    private RecognizerDialogListener mDialogListener = new RecognizerDialogListener() {
        /**
         * 识别回调结果
         */
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Every result sets first, so printResult writes each one, including the final
            // result (isLast true).
            first = true;
            printResult(results);
        }

        @Override
        public void onError(SpeechError error) {

        }
    };
    /**
     * 用HashMap存储听写结果
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    /**
     * Gate for printResult: set by each onResult and cleared once printResult has written the
     * text, so a call to printResult without a preceding onResult does nothing.
     */
    private boolean first;

    /**
     * The extras are read before initView because it branches on state and hands state to
     * MethodAdapter. initListener runs before getData, so the point watchers are already attached
     * when setBaseData writes the loaded point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_task_info);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        bhid = intent.getStringExtra("bhid");
        Log.i("病害id", bhid);
        sgdwid = intent.getStringExtra("sgdwid");
        lxbm = intent.getStringExtra("lxbm");
        finshtime = intent.getStringExtra("finshtime");
        rwdh = intent.getStringExtra("rwdh");
        state = intent.getStringExtra("state");
        SPDWDJ = intent.getStringExtra("SPDWDJ");
        position = intent.getIntExtra("position", 0);
        xg = (UpTaskDataBean.XCBHBean) intent.getSerializableExtra("xg");
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        initView();
        initListener();
        getData();

    }

    /**
     * Fills the option lists, shows or hides panels by state and wires the plan list. State "10"
     * shows llGw, llTime, llMoney and llShow, hides btOk and the editable point row, and shows the
     * fixed point text. State "9" does the same but hides llGw, llTime and llMoney. State "3"
     * shows those three but hides llShow. Any other state shows the editable point row and btOk
     * and hides the rest.
     */
    private void initView() {

        chuzhilist.clear();
        chuzhilistnumber.clear();
        chuzhilist.add("立即派发");
        chuzhilist.add("保通观察");
        chuzhilist.add("集中处置");
        chuzhilist.add("列为大中修");
        // Codes 12 to 15 pair with the four options above in order; for example, the third option
        // is sent as 14.
        chuzhilistnumber.add(12);
        chuzhilistnumber.add(13);
        chuzhilistnumber.add(14);
        chuzhilistnumber.add(15);
        Logger.e("========================", state);
        if ("9".equals(state) || "10".equals(state)) {
            if (!state.equals("9")) {
                llGw.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.VISIBLE);
                llMoney.setVisibility(View.VISIBLE);
            } else {
                llGw.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                llMoney.setVisibility(View.GONE);
            }
            llShow.setVisibility(View.VISIBLE);
            btOk.setVisibility(View.GONE);
            llOkPoint.setVisibility(View.GONE);
            tvNoPoint.setVisibility(View.VISIBLE);
            task_labels.setSelected(false);
        } else if ("3".equals(state)) {
            llGw.setVisibility(View.VISIBLE);
            llTime.setVisibility(View.VISIBLE);
            llMoney.setVisibility(View.VISIBLE);
            btOk.setVisibility(View.GONE);
            llOkPoint.setVisibility(View.GONE);
            tvNoPoint.setVisibility(View.VISIBLE);
            llShow.setVisibility(View.GONE);
            task_labels.setSelected(false);
        } else {
            llGw.setVisibility(View.GONE);
            llTime.setVisibility(View.GONE);
            llMoney.setVisibility(View.GONE);
            llShow.setVisibility(View.GONE);
            btOk.setVisibility(View.VISIBLE);
            tvNoPoint.setVisibility(View.GONE);
            llOkPoint.setVisibility(View.VISIBLE);
        }
        bus_new_methods = new ArrayList<>();
        task_rlv_method.setLayoutManager(new LinearLayoutManager(this));
        methodAdapter = new MethodAdapter(this, methlist, state);
        task_rlv_method.setAdapter(methodAdapter);
        // Position noselect (0) reloads the saved rows from czfadata. Any other position loads the
        // project items of bhlxList.get(position), passing null for the two middle XmBean
        // arguments. In both cases the row list and the index map are rebuilt the same way.
        task_labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(View label, String labelText, boolean isSelect, int position) {
                famc = labelText;
                tag = position;
                if (position != noselect) {
                    TaskOtherFaBean.CzfatreeBean czfatreeBean = bhlxList.get(position);
                    List<TaskOtherFaBean.CzfatreeBean.GCXMBean> gcxm = czfatreeBean.getGCXM();
                    methlist.clear();
                    methodAdapter.clear();
                    for (int i = 0; i < gcxm.size(); i++) {
                        TaskOtherFaBean.CzfatreeBean.GCXMBean gcxmBean = gcxm.get(i);
                        methlist.add(new XmBean(gcxmBean.getXMMC(), gcxmBean.getXMID(), null, null, gcxmBean.getJLDW()));
                    }
                    methodAdapter.notifyDataSetChanged();
                    // Index map kept by the adapter: the key is the row index, the value is
                    // getJsgs() and getGcxmid() joined by "|". backData reads the part before the
                    // bar for each row, so the map must be rebuilt after every refill of methlist.
                    HashMap<Integer, String> integerHashMap = new HashMap<>();
                    for (int i = 0; i < methlist.size(); i++) {
                        integerHashMap.put(i, methlist.get(i).getJsgs() + "|" + methlist.get(i).getGcxmid());
                    }
                    methodAdapter.setmap(integerHashMap);
                } else {
                    methlist.clear();
                    methodAdapter.clear();
                    // A record with no saved plan (no CZFADATA) shows no rows here.
                    for (int i = 0; czfadata != null && i < czfadata.size(); i++) {
                        TaskBhDesBean.CZFADATABean czfadataBean = czfadata.get(i);
                        methlist.add(new XmBean(czfadataBean.getGCXM(), czfadataBean.getGCXMID(), czfadataBean.getJSGS(),
                                czfadataBean.getSL(), czfadataBean.getDW()));
                    }
                    methodAdapter.notifyDataSetChanged();
                    HashMap<Integer, String> integerHashMap = new HashMap<>();
                    for (int i = 0; i < methlist.size(); i++) {
                        integerHashMap.put(i, methlist.get(i).getJsgs() + "|" + methlist.get(i).getGcxmid());
                    }
                    methodAdapter.setmap(integerHashMap);
                }
            }

        });
        // Tapping a row's voice control opens dictation and records which row the recognised text
        // belongs to.
        methodAdapter.setOnClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                speech(position);
                edtextId = position;
            }
        });

    }

    /**
     * Opens the recognizer dialog for Mandarin dictation (domain "iat", language "zh_cn"); its
     * results reach mDialogListener and then printResult.
     */
    private void speech(int position) {
            RecognizerDialog mIatDialog = new RecognizerDialog(this, null);

            mIatDialog.setParameter("domain", "iat");
            mIatDialog.setParameter("language", "zh_cn");
            mIatDialog.setParameter("accent", "mandarin ");
            mIatDialog.setListener(mDialogListener);
            mIatResults.clear();
            mIatDialog.show();
    }

    private void initListener() {
        // Length guard and change tracking for the integer part of the point; the fraction field
        // below does the same with a three-character limit.
        etTaskinfoPoint1.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = etTaskinfoPoint1.getText().toString();
                // split is null until a record has loaded, so any text typed before then counts as
                // a change.
                if (split == null || !s1.equals(split[0])) {
                    isChange = true;
                }
                selectionStart = etTaskinfoPoint1.getSelectionStart();
                selectionEnd = etTaskinfoPoint1.getSelectionEnd();
                // Over the limit, the character just before the cursor is deleted and the text is
                // set again. That setText runs this watcher once more, on the shortened text.
                if (tem.length() > 4) {
                    Toast.makeText(TaskInfoActivity.this, "只能输入最多4位数", Toast.LENGTH_SHORT).show();
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etTaskinfoPoint1.setText(s);
                    etTaskinfoPoint1.setSelection(tempSelection);
                }
            }
        });
        etTaskinfoPoint2.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String s2 = etTaskinfoPoint2.getText().toString();
                if (split == null || !s2.equals(split[1])) {
                    isChange = true;
                }
                selectionStart = etTaskinfoPoint2.getSelectionStart();
                selectionEnd = etTaskinfoPoint2.getSelectionEnd();
                if (tem.length() > 3) {
                    Toast.makeText(TaskInfoActivity.this, "只能输入最多3位数", Toast.LENGTH_SHORT).show();
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etTaskinfoPoint2.setText(s);
                    etTaskinfoPoint2.setSelection(tempSelection);
                }
            }
        });

        // Kept so the scroll listener below can close the keyboard without looking the service up
        // on every scroll.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Any scroll of the page closes the soft keyboard.
        busNewScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }

            }
        });

    }


    /**
     * Loads the record for bhid. setBaseData runs first because it sets czfamc, which setSgfs
     * copies into each read-only row. setOnther runs after czfadata is stored, because selecting
     * label noselect reads czfadata. The loading dialog is closed on failure and on success,
     * including when the body cannot be parsed.
     */
    public void getData() {
        LoadingUtils.showDialogLoad(this);
        OkHttpUtils
                .post()
                .url(baseUrl + "/MobileService.asmx/QueryBhmx")
                .addParams("bhid", bhid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                        Toast.makeText(TaskInfoActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("==================", response);
                        TaskBhDesBean taskBhDesBean = JsonUtil.json2Bean(response, TaskBhDesBean.class);
                        if (taskBhDesBean != null) {
                            List<TaskBhDesBean.BHDATABean> bhdata = taskBhDesBean.getBHDATA();
                            setBaseData(bhdata);
                            czfadata = taskBhDesBean.getCZFADATA();
                            setSgfs(czfadata);
                            setphoto(taskBhDesBean.getTPDZ());
                            String czfatree = taskBhDesBean.getCZFATREE();
                            setOnther(czfatree);
                        }
                        LoadingUtils.closeDialogLoad();
                    }
                });
    }

    /**
     * Each result's sn field is its key, so a repeated sn replaces its earlier text, and
     * LinkedHashMap keeps the keys in arrival order. The joined text then replaces row edtextId's
     * text. Example: results with sn 1 giving "ab" and sn 2 giving "cd" write "abcd". If the JSON
     * cannot be parsed, sn stays null and the text is stored under the null key.
     */
    private void printResult(RecognizerResult results) {

        if (first == true) {
            String text = JsonParser.parseIatResult(results.getResultString());
            String sn = null;
            // 读取json结果中的sn字段
            try {
                JSONObject resultJson = new JSONObject(results.getResultString());
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mIatResults.put(sn, text);

            // mIatResults is cleared when a dictation starts, so the joined text holds only the
            // segments of the current dictation.
            StringBuffer resultBuffer = new StringBuffer();
            for (String key : mIatResults.keySet()) {
                resultBuffer.append(mIatResults.get(key));
            }
            methodAdapter.setEdtext(edtextId, resultBuffer.toString());
            methodAdapter.notifyItemChanged(edtextId);
            first = false;
        }
    }

    /**
     * A null or empty tree adds no labels and leaves bhlxList null. The raw list text is wrapped
     * in an object so it matches TaskOtherFaBean: "[...]" becomes {"czfatree":[...]}. Label names
     * are appended to lablesText, then label 0 is selected, which is the position that setOnther
     * marks as noselect.
     */
    private void setOnther(String czfatree) {
        if (czfatree == null || czfatree.equals("")) {
            return;
        }
        Log.e("czfatree", czfatree);
        String rep = "{\"czfatree\":" + czfatree + "}";
        Log.e("setOnther", rep);
        TaskOtherFaBean taskOtherFaBean = JsonUtil.json2Bean(rep, TaskOtherFaBean.class);
        bhlxList = taskOtherFaBean.getCzfatree();
        for (int i = 0; i < bhlxList.size(); i++) {
            TaskOtherFaBean.CzfatreeBean czfatreeBean = bhlxList.get(i);
            lablesText.add(czfatreeBean.getCZFAMC());
        }
        task_labels.setLabels(lablesText);
        noselect = 0;
        task_labels.setSelects(0);
    }


    /**
     * Shows the photo entries in a horizontal RecyclerView.
     */
    private void setphoto(List<TaskBhDesBean.TPDZBean> tpdz) {
        TaskInfoPhotoAdapter photoAdapter = new TaskInfoPhotoAdapter(this, tpdz);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        infoRecycler.setLayoutManager(linearLayoutManager);
        infoRecycler.setAdapter(photoAdapter);
    }


    /**
     * A null list leaves both lists as they are. Otherwise the saved entries become the editable
     * plan rows, and only entries with a non-empty JSGS are also copied into objects1 for the
     * read-only list, each tagged with the czfamc that setBaseData set.
     */
    private void setSgfs(List<TaskBhDesBean.CZFADATABean> czfadata) {
        if (czfadata != null) {
            methlist.clear();
            methodAdapter.clear();
            for (int i = 0; i < czfadata.size(); i++) {
                TaskBhDesBean.CZFADATABean czfadataBean = czfadata.get(i);
                methlist.add(new XmBean(czfadataBean.getGCXM(), czfadataBean.getGCXMID(), czfadataBean.getJSGS(),
                        czfadataBean.getSL(), czfadataBean.getDW()));
            }
            methodAdapter.notifyDataSetChanged();
            HashMap<Integer, String> integerHashMap = new HashMap<>();
            for (int i = 0; i < methlist.size(); i++) {
                integerHashMap.put(i, methlist.get(i).getJsgs() + "|" + methlist.get(i).getGcxmid());
            }
            methodAdapter.setmap(integerHashMap);


            for (int i = 0; i < czfadata.size(); i++) {
                TaskBhDesBean.CZFADATABean sgczfaBean = czfadata.get(i);
                if (!TextUtils.isEmpty(sgczfaBean.getJSGS())) {
                    String dw = sgczfaBean.getDW();
                    String gcxm = sgczfaBean.getGCXM();
                    String gcxmid = sgczfaBean.getGCXMID();
                    String jsgs = sgczfaBean.getJSGS();
                    // TextUtils.isEmpty has already ruled out null, so this only turns the literal
                    // text "null" into an empty formula.
                    if (jsgs == null || jsgs.equals("null")) {
                        jsgs = "";
                    }
                    String sl = sgczfaBean.getSL();
                    objects1.add(new CheckFaBean("施工阶段", czfamc, "", gcxm, gcxmid, jsgs, sl, dw));
                }
            }

            NorListSGAdapter norAdapter = new NorListSGAdapter(this, objects1, state);
            rlvItemNor.setAdapter(norAdapter);
            ListViewUtils.setListViewHeightBasedOnChildren(rlvItemNor);
        }
    }

    /**
     * Only the first element is used; a null or empty list leaves the header blank. The start
     * point passes through a double, so "12.500" becomes 12.5 and then "12.5", giving the fields
     * "12" and "5" and the label "K12+5"; "12" becomes "12.0", giving "12" and "0".
     */
    private void setBaseData(List<TaskBhDesBean.BHDATABean> bhdata) {
        if (bhdata == null || bhdata.size() == 0 || bhdata.get(0) == null) {
            return;
        }
        TaskBhDesBean.BHDATABean bhdataBean = bhdata.get(0);
        double qdzh = Double.valueOf(bhdataBean.getQDZH());
        pointstring = String.valueOf(qdzh);
        Log.e("double", pointstring);
        // split is stored before the fields are set, so the watchers see text that matches it and
        // leave isChange false.
        split = pointstring.split("\\.");
        if (split.length == 2) {
            etTaskinfoPoint1.setText("" + Integer.parseInt(split[0]));
            etTaskinfoPoint2.setText(split[1]);
        } else {
            etTaskinfoPoint1.setText("" + Integer.parseInt(split[0]));
            etTaskinfoPoint2.setText("0");
        }
        tvNoPoint.setText("K" + pointstring.replace(".", "+"));

        String bhmc = bhdataBean.getBHMC();

        tvItemTopMethod.setText(bhdataBean.getCZFAMC());
        tv_taskinfo_luxian.setText(bhdataBean.getLXMC());
        tvTaskinfoType.setText(bhdataBean.getSHBW());
        bhdataBean.getBHLXID();
        // Kept for setSgfs, which runs right after this method in getData and tags each read-only
        // row with this name.
        czfamc = bhdataBean.getCZFAMC();
        selectorMethod(0);
        tv_taskinfo_name.setText(bhmc);
        String dcr = bhdataBean.getDCR();
        tvItemTopUnit1.setText(dcr);
        tvTaskInfoXcry.setText(dcr);
        bhdataBean.getDCSJ();
        String wzfx = bhdataBean.getWZFX();
        if (wzfx != null) {
            if (wzfx.equals("上行") || wzfx.equals("下行") || wzfx.equals("上行")) {
                tvTextupordown.setText("上下行");
            } else {
                tvTextupordown.setText("上下行");

            }
        }
        tvTaskinfoUpordown.setText(wzfx);
        tvTaskInfoDw.setText(bhdataBean.getSGDW());
        // Keeps only the part before "T", which is the date of a date-time string in ISO 8601
        // form.
        if (TextUtils.isEmpty(bhdataBean.getYQWCSJ())) {
            tvTaskInfoTime.setText("");
        } else {
            tvTaskInfoTime.setText(bhdataBean.getYQWCSJ().split("T")[0]);
        }
        tvTaskInfoMoney.setText(bhdataBean.getZJE() + "元");
    }


    /**
     * In states "3", "9" and "10" the back text closes at once; in any other state it asks for
     * confirmation first. The up and no buttons act only in state "9" (setQr with "0" or "1") or
     * "10" (setSp with "3" or "2"); in other states they do nothing.
     */
    @OnClick({R.id.bt_ok, R.id.bt_up, R.id.bt_no, R.id.tv_taskinfo_back, R.id.ll_taskinfo_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_taskinfo_back:
                if (state.equals("3") || state.equals("9") || state.equals("10")) {
                    finish();
                } else {
                    new android.support.v7.app.AlertDialog.Builder(this)
                            .setMessage("确定要退出吗")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .setCancelable(false)
                            .create()
                            .show();
                }
                break;
            case R.id.bt_ok:
                // Offers the chuzhilist options below bt_ok_ll1; picking one leads to showDialogg
                // with that option's index.
                showBusPopu1(this, "您希望如何处置", chuzhilist, btOk, bt_ok_ll1, 0);
                break;
            case R.id.bt_up:
                if (state.equals("9")) {
                    setQr("0");
                } else if (state.equals("10")) {
                    setSp("3");
                }
                break;
            case R.id.bt_no:
                if (state.equals("9")) {
                    setQr("1");
                } else if (state.equals("10")) {
                    setSp("2");
                }
                break;
            case R.id.ll_taskinfo_location:
                locat();
                break;
            default:
                break;
        }
    }

    /**
     * Posts SFCZ with BHGUID. Server state "1" returns RESULT_OK with itemposition "2" and closes
     * the screen; "0" only shows a failure toast, and any other value does nothing. The local
     * state here hides the field of the same name.
     */
    private void setQr(String s) {
        OkHttpUtils.post()
                .url(baseUrl + "/MobileService.asmx/UpdateBhsfcz")
                .addParams("SFCZ", s)
                .addParams("BHGUID", bhid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("TaskInfoActivity", "待确认上传onError: " + e.toString());
                        Toast.makeText(TaskInfoActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("TaskInfoActivity", "待确认上传onResponse: " + response);
                        net.sf.json.JSONObject jsonObject = net.sf.json.JSONObject.fromObject(response.toString());
                        String state = (String) jsonObject.get("state");
                        if (state.equals("1")) {
                            Toast.makeText(TaskInfoActivity.this, "成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.putExtra("itemposition", "2");
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else if (state.equals("0")) {
                            Toast.makeText(TaskInfoActivity.this, "失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Follows the same flow as setQr, but posts SPJG and sends the current user from Userutils as
     * spr.
     */
    private void setSp(String s) {
        OkHttpUtils.post()
                .url(baseUrl + "/MobileService.asmx/UpdateBhCjesp")
                .addParams("SPJG", s)
                .addParams("BHGUID", bhid)
                .addParams("spr", Userutils.getZGGKuser_ren())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("TaskInfoActivity", "审批上传onError: " + e.toString());
                        Toast.makeText(TaskInfoActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("TaskInfoActivity", "审批上传onResponse: " + response);
                        net.sf.json.JSONObject jsonObject = net.sf.json.JSONObject.fromObject(response.toString());
                        String state = (String) jsonObject.get("state");
                        if (state.equals("1")) {
                            Toast.makeText(TaskInfoActivity.this, "成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.putExtra("itemposition", "2");
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else if (state.equals("0")) {
                            Toast.makeText(TaskInfoActivity.this, "失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Returns the edits to the caller instead of posting them. If a point field or any adapter row
     * changed, the result carries the point as point1 + "." + point2 ("12" and "5" give "12.5"),
     * famc, and one CZFA per methlist row. Each CZFA holds the JSGS before the "|" in the adapter
     * map and the row's GCXMID. Otherwise it carries only GUID_OBJ and a null CZFA. itemposition
     * "1" here, against "2" after a server update, lets the caller tell the two results apart.
     */
    private void backData() {
        UpTaskDataBean.XCBHBean xcbhBean = new UpTaskDataBean.XCBHBean();
        boolean change = methodAdapter.getChange();
        Log.e("isChange", "" + isChange);
        if (isChange || change) {
            String s = etTaskinfoPoint1.getText().toString() + "." + etTaskinfoPoint2.getText().toString();
                xcbhBean.setQDZHPF(s);
                xcbhBean.setCZFAMC(famc);
                xcbhBean.setGUID_OBJ(bhid);
                HashMap<Integer, String> map = methodAdapter.getMap();
                ArrayList<UpTaskDataBean.XCBHBean.CZFABean> famclist = new ArrayList<>();
                for (int i = 0; i < methlist.size(); i++) {
                    UpTaskDataBean.XCBHBean.CZFABean czfaBean = new UpTaskDataBean.XCBHBean.CZFABean();
                    czfaBean.setJSGS(map.get(i).split("\\|")[0]);
                    czfaBean.setGCXMID(methlist.get(i).getGcxmid());
                    famclist.add(czfaBean);
                }
                xcbhBean.setCZFA(famclist);
        } else {
            xcbhBean.setGUID_OBJ(bhid);
            xcbhBean.setCZFA(null);
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("xcbhBean", xcbhBean);
        intent.putExtras(bundle);
        intent.putExtra("position", position);
        intent.putExtra("itemposition", "1");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Asks the server for the point that matches the current StatisticData longitude and latitude
     * for the user's unit. On state "1", BHLXDATA is split at "." into the two fields: "35.2"
     * gives "35" and "2", and a value without "." gives "0" as the fraction. The local split
     * leaves the loaded baseline intact, so the watchers mark isChange when the new point differs.
     * Network errors are ignored.
     */
    private void locat() {

        OkHttpUtils.post()
                .url(baseUrl + "/MobileService.asmx/QueryZHByJwd")
                .addParams("jd", "" + StatisticData.Longitude)
                .addParams("wd", "" + StatisticData.Latitude)
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("gps", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String bhlxdata = (String) jsonObject.get("BHLXDATA");
                            String state = (String) jsonObject.get("state");
                            if (state.equals("1")) {
                                String[] split = bhlxdata.split("\\.");
                                if (split.length == 2) {
                                    etTaskinfoPoint1.setText("" + Integer.parseInt(split[0]));
                                    etTaskinfoPoint2.setText(split[1]);
                                } else {
                                    etTaskinfoPoint1.setText("" + Integer.parseInt(split[0]));
                                    etTaskinfoPoint2.setText("0");
                                }
                                Log.e("splite", split.length == 2 ? split[0] + "+" + split[1] : split[0]);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Marks only the view at index i of bus_new_methods as selected and clears the others.
     */
    private void selectorMethod(int i) {
        for (int j = 0; j < bus_new_methods.size(); j++) {
            if (j == i) {
                bus_new_methods.get(j).setSelected(true);
            } else {
                bus_new_methods.get(j).setSelected(false);
            }
        }
    }


    /**
     * On each ACTION_DOWN, hides the keyboard when an EditText has focus and the touch falls
     * outside it; the event is always passed on, so the touched view still receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch position with the focused field's bounds in the window. The comparisons
     * are strict, so a touch exactly on an edge counts as outside: a field at left 100 and width
     * 200 keeps only touches with 100 < x < 300.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {//判断得到的焦点控件是否包含EditText
            int[] l = {0, 0};
            v.getLocationInWindow(l);//得到输入框在窗口中上下左右的位置
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom)
            // 保留点击EditText的事件
            {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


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
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        dialogBH = new CeShiDialog.Builder(this).cancelTouchout(true).view(R.layout.popu_unit).heightpx(display.getHeight() / 4 * 2).widthpx(display.getWidth() / 4 * 3).style(R.style.Dialog).build();
        RecyclerView unit_popu_rlv1 = (RecyclerView) dialogBH.findViewById(R.id.unit_popu_rlv1);
        RecyclerView unit_popu_rlv2 = (RecyclerView) dialogBH.findViewById(R.id.unit_popu_rlv2);
        RecyclerView unit_popu_rlv3 = (RecyclerView) dialogBH.findViewById(R.id.unit_popu_rlv3);
        unit_popu_rlv2.setVisibility(View.GONE);
        unit_popu_rlv3.setVisibility(View.GONE);
        unit_popu_rlv1.setLayoutManager(new LinearLayoutManager(this));
        ChuzhiAdapter taskPopuAdapter1 = new ChuzhiAdapter(this, chuzhilist);
        unit_popu_rlv1.setAdapter(taskPopuAdapter1);
        taskPopuAdapter1.setOnItemClick(new MyBarClickChangeMap() {

            @Override
            public void onItemClick(View view, int position) {
                dialogBH.dismiss();
                showDialogg(position);
            }


        });
    }

    /**
     * Posts the chosen option's code for bhid; for example, position 1 sends bhzt 13. Server state
     * "1" returns RESULT_OK with itemposition "2" and closes the screen; any other value shows a
     * failure toast. The loading dialog closes after every response and after an error.
     */
    public void saveBhChuzhi(int position) {
        LoadingUtils.showDialogLoad(this);
        if (paramp == null) {
            paramp = new HashMap<>();
        } else {
            paramp.clear();
        }
        Log.i("所有病害id", bhid);
        paramp.put("bhguid", bhid);
        paramp.put("bhzt", "" + String.valueOf(chuzhilistnumber.get(position)));
        paramp.put("user", Userutils.getZGGKuser_ren());
        Log.i("传入参数", paramp.toString());
        Log.i("请求地址", baseUrl + "/MobileService.asmx/MobileBhcz");
        OkHttpUtils
                .post()
                .url(baseUrl + "/MobileService.asmx/MobileBhcz")
                .params(paramp)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(TaskInfoActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        net.sf.json.JSONObject jsonObject = net.sf.json.JSONObject.fromObject(response.toString());
                        String state = (String) jsonObject.get("state");
                        if (state.equals("1")) {
                            showToast("修改成功");
                            Intent intent = new Intent();
                            intent.putExtra("itemposition", "2");
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            showToast("修改失败");
                        }
                        LoadingUtils.closeDialogLoad();
                    }
                });
    }

    /**
     * Asks for confirmation first. The first option (index 0) hands the edits back through
     * backData without a request; any other option is posted through saveBhChuzhi.
     */
    public void showDialogg(int position) {

        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage("是否确定处理这些病害")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (position == 0) {
                            backData();
                        } else {
                            saveBhChuzhi(position);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * 下拉框
     */
    public void showBusPopu1(Context activity, String title, ArrayList<String> list, TextView parent, LinearLayout parentll, int type) {
        // Builds a list popup titled title from list. type 0 uses three quarters of the display
        // width and a fifth of its height; other types use half the width and the content height.
        // Example with a 1080-pixel-wide display and type 0: the popup is 810 px wide and xPos is
        // 540 - 405 = 135, the offset passed to showAsDropDown below parentll.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.pop, null);
        listView = (ListView) popupView.findViewById(R.id.lv_listview);
        TextView tv_poputext = (TextView) popupView.findViewById(R.id.tv_popuptext);
        tv_poputext.setText(title);
        PopuAdapter popuAdapter = new PopuAdapter(activity, list);
        listView.setAdapter(popuAdapter);
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        if (type == 0) {
            popupWindow = new PopupWindow(popupView, display.getWidth() / 4 * 3, display.getHeight() / 5);
        } else {
            popupWindow = new PopupWindow(popupView, display.getWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Setting a background together with outside-touchable lets a touch outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int xPos = wm.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        // popuWindow被弹出后的弹出方式
        popupWindow.showAsDropDown(parentll, xPos, 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Called from bt_ok, the index follows chuzhilist order, which is the same index
                // that showDialogg and saveBhChuzhi use.
                showDialogg(position);
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
    }

    /**
     * 重写物理返回键
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key repeats the back text's behaviour from onClick and returns true, so the
        // default back handling does not close the screen as well; other keys go to the default
        // handling.
        boolean returnValue = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (state.equals("3") || state.equals("9") || state.equals("10")) {
                    finish();
                } else {
                    new android.support.v7.app.AlertDialog.Builder(this)
                            .setMessage("确定要退出吗")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .setCancelable(false)
                            .create()
                            .show();

                }


                returnValue = true;
                break;

            default:
                returnValue = super.onKeyUp(keyCode, event);
                break;
        }
        return returnValue;
    }

    private void showToast(String s) {
        Toast.makeText(TaskInfoActivity.this, s, Toast.LENGTH_SHORT).show();
    }


}
