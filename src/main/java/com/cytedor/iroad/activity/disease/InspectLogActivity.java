/*
 * Shows an inspection-log form that works in three modes chosen in onCreate from the launching
 * intent: editing a locally stored log when both a "bus" bean and a "dbRzLog" row are passed,
 * viewing a server log with editing disabled when only "rzid" is passed, or writing a new one.
 * initView fills the route, survey-type and inspection-nature lists from JSON cached in
 * SharedPreferences, and later steps rely on those lists; initData or setData then overwrite the
 * form. On submit, SaveOrUp builds an UpBusDataBean on a worker thread, keeps its JSON in json and
 * messages MyHandler, which calls upData for a new log or upLog for an edit. Speech dictation
 * appends text to the field picked by speech, and photo picker results replace the photo
 * selection.
 */
package com.cytedor.iroad.activity.disease;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.StringRes;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.cytedor.iroad.activity.Business.Addadapter;
import com.cytedor.iroad.activity.Business.BigPicActivity;
import com.cytedor.iroad.activity.Business.DCLX;
import com.cytedor.iroad.activity.Business.PhotoNorAdapter;
import com.cytedor.iroad.activity.Business.PhotoPicAdapter;
import com.cytedor.iroad.activity.Business.Popu2Adapter;
import com.cytedor.iroad.activity.Business.XCXZTREE;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.business.RecyclerItemClickListener;
import com.cytedor.iroad.bean.zggk.Busniss.LXbean;
import com.cytedor.iroad.bean.zggk.Busniss.RzListBean;
import com.cytedor.iroad.bean.zggk.Busniss.UpBusDataBean;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.orm.DbRzLog;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.JsonParser;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.ListViewUtils;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.PopopUtils;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.j256.ormlite.dao.Dao;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import okhttp3.Call;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the click listener for both photo adapters: onItemClick for local photos and
 * onItemClick1 for server photos.
 */
public class InspectLogActivity extends AppCompatActivity implements PhotoNorAdapter.OnItemClickListener, PhotoPicAdapter.OnItemClickListener1 {

    /**
     * These fields are assigned by the generated injector when ButterKnife.inject runs in
     * onCreate, and are null before that call.
     */
    @InjectView(R.id.ll_back_bus)
    LinearLayout llBackBus;
    @InjectView(R.id.tv_toolcontent)
    TextView tvToolcontent;
    @InjectView(R.id.tv_number)
    TextView tvNumber;
    @InjectView(R.id.fl_tool_right)
    FrameLayout flToolRight;
    @InjectView(R.id.ll_sh)
    LinearLayout llSh;
    @InjectView(R.id.et_bus_fm_name)
    TextView etBusFmName;
    @InjectView(R.id.bus_new_tv_path)
    TextView busNewTvPath;
    @InjectView(R.id.bus_new_ll_path)
    LinearLayout busNewLlPath;
    @InjectView(R.id.bus_new_linear1)
    LinearLayout busNewLinear1;
    @InjectView(R.id.bus_new_tv_time)
    TextView busNewTvTime;
    @InjectView(R.id.bus_new_tv_weather)
    TextView busNewTvWeather;
    @InjectView(R.id.bus_new_linear_weather)
    LinearLayout busNewLinearWeather;
    @InjectView(R.id.bus_new_linear2)
    LinearLayout busNewLinear2;
    @InjectView(R.id.bus_new_tv_Investigation_type)
    TextView busNewTvInvestigationType;
    @InjectView(R.id.bus_new_Investigation_type)
    LinearLayout busNewInvestigationType;
    @InjectView(R.id.ll_Investigation_type)
    LinearLayout llInvestigationType;
    @InjectView(R.id.tv_addView)
    TextView tvAddView;
    @InjectView(R.id.ll_add)
    LinearLayout llAdd;
    @InjectView(R.id.add_list)
    ListView addList;
    @InjectView(R.id.et_add)
    EditText etAdd;
    @InjectView(R.id.et_bus_des)
    EditText etBusDes;
    @InjectView(R.id.iv_bus_speech)
    ImageView ivBusSpeech;
    @InjectView(R.id.tv_bus_number)
    TextView tvBusNumber;
    @InjectView(R.id.et_bus_problem)
    EditText etBusProblem;
    @InjectView(R.id.iv_bus_speech_problem)
    ImageView ivBusSpeechProblem;
    @InjectView(R.id.tv_bus_number_problem)
    TextView tvBusNumberProblem;
    @InjectView(R.id.et_bus_Ask_for)
    EditText etBusAskFor;
    @InjectView(R.id.iv_bus_speech_Ask_for)
    ImageView ivBusSpeechAskFor;
    @InjectView(R.id.tv_bus_number_Ask_for)
    TextView tvBusNumberAskFor;
    @InjectView(R.id.et_bus_record)
    EditText etBusRecord;
    @InjectView(R.id.iv_bus_speech_record)
    ImageView ivBusSpeechRecord;
    @InjectView(R.id.tv_bus_number_record)
    TextView tvBusNumberRecord;
    @InjectView(R.id.rlv_bus_left)
    RecyclerView rlvBusLeft;
    @InjectView(R.id.scrollView)
    NestedScrollView scrollView;
    @InjectView(R.id.bt_up)
    Button btUp;
    @InjectView(R.id.rlv)
    RecyclerView rlv;

    /**
     * Created on the first showAddView call and reused afterwards.
     */
    private PopupWindow popupWindow;
    private MyOpenHelper helper;
    /**
     * ORMLite DAO for local log rows: upDbRzLog inserts rows through it and upLog updates the row
     * that was passed in.
     */
    private Dao<DbRzLog, Integer> dao;

    /**
     * Assigned by SaveOrUp on the worker thread and read back by upDbRzLog and upLog for the time
     * and route, so those two run only after a SaveOrUp.
     */
    private UpBusDataBean upBusDataBean;
    private ArrayList<String> weather;

    /**
     * Built in initView; shown from onClick only in new-log mode.
     */
    private TimePickerView pvTime;//时间选择

    //路线名称
    private ArrayList<String> path = new ArrayList<>();

    //路线的ID
    private ArrayList<String> pathId = new ArrayList<>();

    /**
     * Entries have the form "VALUE&TEXT", one per inspection-nature node; showAddView splits on
     * "&" and uses index 1 as the label.
     */
    private ArrayList<String> recordList;
    /**
     * Survey-type nodes from the cached JSON; SaveOrUp maps the shown TEXT back to a VALUE through
     * this list.
     */
    private List<DCLX.DclxBean> dclx;
    /**
     * Labels of the survey-type nodes, in the same order as dclx, shown in the survey-type popup.
     */
    private ArrayList<String> dclxList;
    /**
     * Inspection-nature nodes, each with its own list of checklist items; initData, setData,
     * showAddView and SaveOrUp all iterate it.
     */
    private List<XCXZTREE.XcxztreeBean> xcxztree;
    private ArrayList<String> xcxztreeList;

    /**
     * One buffer per dictated field, cleared by that field's watcher when the field is empty;
     * printResult uses a local buffer of the same name, not these.
     */
    private StringBuffer resultBuffer = new StringBuffer();
    private StringBuffer resultBuffer2 = new StringBuffer();
    private StringBuffer resultBuffer3 = new StringBuffer();
    private StringBuffer resultBuffer4 = new StringBuffer();

    //照片集合
    private ArrayList<String> selectedPhotoslift = new ArrayList<>();

    /**
     * Route id picked from pathId in getData.
     */
    private String pathstring;
    /**
     * Server log id; when non-empty and no edit data is passed, the form is loaded from the server
     * and most editing is disabled.
     */
    private String rzid;
    private UpBusDataBean bus;
    /**
     * Local row passed for editing; upLog updates this same object in place.
     */
    private DbRzLog dbRzLog;
    /**
     * Raw inspection-nature JSON; initData and setData test dictated tokens against it with a
     * substring check.
     */
    private String bHxcxztreeList;
    private List<RzListBean.PICBean> pic;
    private List<RzListBean.XcrzMxBean> xcrzMx;
    private List<String> picList = new ArrayList<>();
    /**
     * Selects the field that dictation writes into: 1 etBusDes, 2 etBusProblem, 3 etBusAskFor, 4
     * etBusRecord; it stays 0 until a speech icon is tapped.
     */
    private int speech = 0;
    /**
     * Set to true in onResult and reset by printResult, so each result is handled once.
     */
    private boolean first;
    private String baseUrl;
    /**
     * Upload JSON from SaveOrUp, read by upData, upDbRzLog and upLog.
     */
    private String json;

    /**
     * Checklist items shown in addList; SaveOrUp joins each item's getGYDWID with commas.
     */
    private ArrayList<OrganBean> recordList2;
    private Addadapter addadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the focused field visible by moving the window rather than resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //设置强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_inspect_log);
        // Must follow setContentView, since the injector looks the views up immediately.
        ButterKnife.inject(this);

        helper = MyOpenHelper.getHelper(this);
        try {
            dao = helper.getDao(DbRzLog.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // A setting of "2" hides and disables the free-text entry etAdd; initView can change its
        // visibility again right after.
        String updatePosition = Userutils.getUpdatePosition();
        if (updatePosition.equals("2")){
            etAdd.setEnabled(false);
            etAdd.setFocusable(false);
            etAdd.setVisibility(View.GONE);
        }else {
            etAdd.setEnabled(true);
            etAdd.setFocusable(true);
            etAdd.setVisibility(View.VISIBLE);
        }

        //接收的rzid
        Intent intent = getIntent();
        // Only one of the three loads below runs, chosen by which extras are present.
        rzid = intent.getStringExtra("rzid");
        bus = (UpBusDataBean) intent.getSerializableExtra("bus");
        dbRzLog = (DbRzLog) intent.getSerializableExtra("dbRzLog");

        // initView must come before initData and getNetData, which use xcxztree, recordList2,
        // bHxcxztreeList and the adapters it sets up.
        initView();

        initListener();

        // Edit mode needs both extras; with only one of them present and no rzid, the form falls
        // through to new-log mode.
        if (bus != null && dbRzLog != null) {
            initData();
        } else if (!TextUtils.isEmpty(rzid)){
            // View mode: speech icons, counters and the submit button are hidden and the four text
            // areas disabled; onClick also refuses the pickers while rzid is set.
            ivBusSpeech.setVisibility(View.INVISIBLE);
            ivBusSpeechProblem.setVisibility(View.INVISIBLE);
            ivBusSpeechAskFor.setVisibility(View.INVISIBLE);
            ivBusSpeechRecord.setVisibility(View.INVISIBLE);
            tvBusNumber.setVisibility(View.INVISIBLE);
            tvBusNumberProblem.setVisibility(View.INVISIBLE);
            tvBusNumberAskFor.setVisibility(View.INVISIBLE);
            tvBusNumberRecord.setVisibility(View.INVISIBLE);
            btUp.setVisibility(View.GONE);
            etBusProblem.setFocusable(false);
            etBusProblem.setEnabled(false);
            etBusAskFor.setFocusable(false);
            etBusAskFor.setEnabled(false);
            etBusRecord.setFocusable(false);
            etBusRecord.setEnabled(false);
            etBusDes.setFocusable(false);
            etBusDes.setEnabled(false);
            // The form is filled later, asynchronously, when the server reply arrives.
            getNetData();

        }else {
            ivBusSpeech.setVisibility(View.VISIBLE);
            ivBusSpeechProblem.setVisibility(View.VISIBLE);
            ivBusSpeechAskFor.setVisibility(View.VISIBLE);
            ivBusSpeechRecord.setVisibility(View.VISIBLE);
            tvBusNumber.setVisibility(View.VISIBLE);
            tvBusNumberProblem.setVisibility(View.VISIBLE);
            tvBusNumberAskFor.setVisibility(View.VISIBLE);
            tvBusNumberRecord.setVisibility(View.VISIBLE);
            etBusProblem.setFocusable(true);
            etBusProblem.setEnabled(true);
            etBusAskFor.setFocusable(true);
            etBusAskFor.setEnabled(true);
            etBusRecord.setFocusable(true);
            etBusRecord.setEnabled(true);
            etBusDes.setFocusable(true);
            etBusDes.setEnabled(true);
            // New-log mode keeps the defaults from initView and labels the button for an immediate
            // upload.
            tvToolcontent.setText("新日志");
            btUp.setText("立即上报");
            btUp.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Reads the server base address and cached lookup JSON, sets default values, and builds the
     * adapters, pickers and dictation dialog used later.
     */
    private void initView() {

        // With no stored address this is empty, and request URLs then start with the service path
        // alone.
        baseUrl = SharedPreferencesUtil.getString(this,"zgBaseHttp","");

        String lx = SharedPreferencesUtil.getString(this, "LXData", "");
        Logger.e("+++++++++lx+++", lx);
        if (recordList == null) {
            recordList = new ArrayList<>();
        }
        recordList.clear();
        // A null bean leaves path and pathId empty; then no shown route can be found in path and
        // the submit button only shows the route warning.
        LXbean lXbean = JsonUtil.json2Bean(lx, LXbean.class);
        if (lXbean != null) {
            List<LXbean.LddataBean> lddata = lXbean.getLddata();
            // path and pathId are appended together, so index i of one matches index i of the
            // other, which getData relies on.
            for (int i = 0; i < lddata.size(); i++) {
                path.add(lddata.get(i).getLDMC());
                pathId.add(lddata.get(i).getLXID());

            }
        }

        // The route used at the last new-log submit, saved under rz_lx, takes the place of the
        // first route.
        String rz_lx = SharedPreferencesUtil.getString(this, "rz_lx", "");
        if (TextUtils.isEmpty(rz_lx)){
            if (path != null && path.size() != 0){
                busNewTvPath.setText(path.get(0));
            }
        }else {
            busNewTvPath.setText(rz_lx);
        }


        //用于回显 调查类型
        String bHdclxList = SharedPreferencesUtil.getString(this, "BHdclxList", "");
        Logger.e("++++++++++++", bHdclxList);
        if (!TextUtils.isEmpty(bHdclxList)) {
            DCLX dclxbean = JsonUtil.json2Bean(bHdclxList, DCLX.class);
            dclx = dclxbean.getDclx();
            if (dclxList == null) {
                dclxList = new ArrayList<>();
            }
            if (dclx != null) {
                if (dclx.size() != 0){
                    // The first survey type is the default label; SaveOrUp later maps whatever
                    // label is shown back to its VALUE.
                    busNewTvInvestigationType.setText(dclx.get(0).getTEXT());
                }
                dclxList.clear();
                for (int i = 0; i < dclx.size(); i++) {
                    dclxList.add(dclx.get(i).getTEXT());
                }
            }

        }

        recordList2 = new ArrayList<>();

        //用于回显 巡查项目
        bHxcxztreeList = SharedPreferencesUtil.getString(this, "BHxcxztreeList", "");
        Logger.e("++++++++++++", bHxcxztreeList);
        if (!TextUtils.isEmpty(bHxcxztreeList)) {
            XCXZTREE xcxztreebean = JsonUtil.json2Bean(bHxcxztreeList, XCXZTREE.class);
            xcxztree = xcxztreebean.getXcxztree();
            if (xcxztreeList == null) {
                xcxztreeList = new ArrayList<>();
            }
            if (xcxztree != null) {
                //设置默认第一条
                if (xcxztree.size() != 0){
                    // The first nature becomes the default label, and the loop below loads the
                    // checklist of the node with that label.
                    tvAddView.setText(xcxztree.get(0).getTEXT());
                }


                recordList2.clear();
                // Collects the items of every node whose TEXT equals the label. Example: nodes A
                // with items a1 and a2, and B with b1 → the label is A's text and recordList2
                // holds a1 and a2.
                if (xcxztree.size() != 0){
                    for (int i = 0; i < xcxztree.size(); i++) {
                        XCXZTREE.XcxztreeBean xcxztreeBean = xcxztree.get(i);
                        if (xcxztreeBean.getTEXT().equals(tvAddView.getText().toString())){
                            List<XCXZTREE.XcxztreeBean.XCNRBean> xcnr = xcxztreeBean.getXCNR();
                            for (int j = 0; j < xcnr.size(); j++) {
                                XCXZTREE.XcxztreeBean.XCNRBean xcnrBean1 = xcnr.get(j);
                                recordList2.add(new OrganBean(xcnrBean1.getVALUE(),xcnrBean1.getTEXT(),""));

                            }
                        }

                    }
                }

                // Refilled from scratch so repeated calls do not duplicate popup entries.
                recordList.clear();
                for (int i = 0; i < xcxztree.size(); i++) {
                    recordList.add(xcxztree.get(i).getVALUE() + "&" + xcxztree.get(i).getTEXT());
                }

                // The free-text field is shown only when the default nature has no checklist
                // items.
                if (recordList2.size() == 0){
                    etAdd.setVisibility(View.VISIBLE);
                }else {
                    etAdd.setVisibility(View.GONE);
                }


            }

        }

        // The adapter works directly on recordList2, so every change below is followed by
        // notifyDataSetChanged.
        addadapter = new Addadapter(this,recordList2);
        addList.setAdapter(addadapter);
        // Called again after each change to recordList2 in this class, since the height is set
        // from the list's current children.
        ListViewUtils.setListViewHeightBasedOnChildren(addList);
        // Tapping an item removes it; when the last one goes, etAdd is shown so the record can
        // still be typed. Example: with one item left, removing it leaves 0 and etAdd becomes
        // visible.
        addadapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View v, int position) {
                if (recordList2.size() == 1){
                    recordList2.remove(position);
                    addadapter.notifyDataSetChanged();
                    ListViewUtils.setListViewHeightBasedOnChildren(addList);
                    etAdd.setVisibility(View.VISIBLE);
                }else {
                    recordList2.remove(position);
                    addadapter.notifyDataSetChanged();
                    ListViewUtils.setListViewHeightBasedOnChildren(addList);
                }

            }
        });

        //设置名字
        String GYDWMC = Userutils.getZGGKuser_ren();
        // Default inspector name; SaveOrUp also falls back to this user name when the field is
        // empty.
        etBusFmName.setText(GYDWMC);


        //初始化天气
        weather = new ArrayList<>();
        weather.add("晴");
        weather.add("阴");
        weather.add("雨");
        weather.add("雪");
        weather.add("雾");
        // The "-" separators of this pattern become "/" in getData, which upDbRzLog and upLog then
        // split on.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date());
        busNewTvTime.setText(date);
        busNewTvWeather.setText("晴");


        //选择时间
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);

        // The picker writes its choice through getTime, so the text keeps the same pattern as the
        // default.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                busNewTvTime.setText(getTime(date));
            }
        })
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setType(TimePickerView.Type.ALL)
                .setDate(selectedDate)
                .build();

        //照片
        rlvBusLeft.setLayoutManager(new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL));
        // The adapter shares selectedPhotoslift, so picker results show after
        // notifyDataSetChanged.
        photoAdapterlift = new PhotoNorAdapter(this, selectedPhotoslift);
        photoAdapterlift.setOnItemClickListener(this);
        rlvBusLeft.setAdapter(photoAdapterlift);
        Log.i("点击第几个", "" + selectedPhotoslift.size());

        //语音听写
        mIatDialog = new RecognizerDialog(this, mInitListener);
        // Sets the recogniser to dictation in Mandarin Chinese; its result listener is attached
        // only when requestPermission shows the dialog.
        if (null != mIatDialog) {
            mIatDialog.setParameter("domain", "iat");
            mIatDialog.setParameter("language", "zh_cn");
            mIatDialog.setParameter("accent", "mandarin ");

        }

        //设置默认显示顶部
        scrollView.post(new Runnable() {
            // Posted so the scroll runs after layout, when the content height is known.
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });

        //大图展示
        rlv.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
        // The adapter shares picList, which setData refills from the server reply.
        picAdapter = new PhotoPicAdapter(this, picList);
        Log.i("点击第几个", "" + picList.size());
        picAdapter.setOnItemClickListener1(this);
        rlv.setAdapter(picAdapter);

    }


    private PhotoPicAdapter picAdapter;
    /**
     * Opens the tapped local photo full-size; position indexes selectedPhotoslift directly.
     */
    @Override
    public void onItemClick(View view, int position) {
        Log.i("点击第几个", "" + position);
        Intent intent = new Intent(this, BigPicActivity.class);
        intent.putExtra("path", selectedPhotoslift.get(position));
        startActivity(intent);



    }


    /**
     * Opens the tapped server photo; position indexes picList.
     */
    @Override
    public void onItemClick1(View view, int position) {
        Log.i("点击第几个", "" + position);
        Intent intent = new Intent(this, BigPicActivity.class);
        intent.putExtra("path", picList.get(position));
        startActivity(intent);
    }

    private ArrayList<String> photos;
    private PhotoNorAdapter photoAdapterlift;

    /**
     * Attaches the photo-grid touch handling, the four length-limited text watchers and the
     * keyboard hiding on scroll.
     */
    private void initListener() {

        // An item of view type 1 opens the picker for one photo with the current selection preset;
        // any other item opens a preview at that position. Both return through onActivityResult.
        rlvBusLeft.addOnItemTouchListener(new RecyclerItemClickListener(InspectLogActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (photoAdapterlift.getItemViewType(position) == 1) {
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotoslift)
                            .start(InspectLogActivity.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotoslift)
                            .setCurrentItem(position)
                            .start(InspectLogActivity.this);
                }

            }
        }));

        // The four watchers differ only in field, counter and buffer; the counter shows
        // "length/300", and when tem is over 300 characters the range from one before the cursor
        // to the selection end is removed. Example: cursor at 301, no selection → range 300 to
        // 301, one character.
        etBusDes.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvBusNumber.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etBusDes.getSelectionStart();
                selectionEnd = etBusDes.getSelectionEnd();
                if (tem.length() > 300) {
                    showToast("只能输入最多300个文字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etBusDes.setText(s);
                    etBusDes.setSelection(tempSelection);
                }
                // When tem is empty, the buffer tied to this field is reset as well.
                if (tem.length() == 0) {
                    resultBuffer.delete(0, resultBuffer.length());
                }

            }
        });


        // Same scheme for the problem field, counted in tvBusNumberProblem and clearing
        // resultBuffer2.
        etBusProblem.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvBusNumberProblem.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etBusProblem.getSelectionStart();
                selectionEnd = etBusProblem.getSelectionEnd();
                if (tem.length() > 300) {
                    showToast("只能输入最多300个文字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etBusProblem.setText(s);
                    etBusProblem.setSelection(tempSelection);
                }
                if (tem.length() == 0) {
                    resultBuffer2.delete(0, resultBuffer2.length());
                }

            }
        });


        // Same scheme for the ask-for field, counted in tvBusNumberAskFor and clearing
        // resultBuffer3.
        etBusAskFor.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvBusNumberAskFor.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etBusAskFor.getSelectionStart();
                selectionEnd = etBusAskFor.getSelectionEnd();
                if (tem.length() > 300) {
                    showToast("只能输入最多300个文字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etBusAskFor.setText(s);
                    etBusAskFor.setSelection(tempSelection);
                }
                if (tem.length() == 0) {
                    resultBuffer3.delete(0, resultBuffer3.length());
                }

            }
        });


        // Same scheme for the record field, counted in tvBusNumberRecord and clearing
        // resultBuffer4.
        etBusRecord.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvBusNumberRecord.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etBusRecord.getSelectionStart();
                selectionEnd = etBusRecord.getSelectionEnd();
                if (tem.length() > 300) {
                    showToast("只能输入最多300个文字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etBusRecord.setText(s);
                    etBusRecord.setSelection(tempSelection);
                }
                if (tem.length() == 0) {
                    resultBuffer4.delete(0, resultBuffer4.length());
                }

            }
        });

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any scroll of the form hides the soft keyboard.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (imm !=null ){
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }

            }
        });
    }

    private InputMethodManager imm;
    /**
     * Fills the form from the passed bus bean and the photo paths from dbRzLog; it loops over
     * xcxztree, so it needs initView to have loaded the inspection-nature tree.
     */
    private void initData() {
        ivBusSpeech.setVisibility(View.VISIBLE);
        ivBusSpeechProblem.setVisibility(View.VISIBLE);
        ivBusSpeechAskFor.setVisibility(View.VISIBLE);
        ivBusSpeechRecord.setVisibility(View.VISIBLE);
        tvBusNumber.setVisibility(View.VISIBLE);
        tvBusNumberProblem.setVisibility(View.VISIBLE);
        tvBusNumberAskFor.setVisibility(View.VISIBLE);
        tvBusNumberRecord.setVisibility(View.VISIBLE);
        etBusProblem.setFocusable(true);
        etBusProblem.setEnabled(true);
        etBusAskFor.setFocusable(true);
        etBusAskFor.setEnabled(true);
        etBusRecord.setFocusable(true);
        etBusRecord.setEnabled(true);
        etBusDes.setFocusable(true);
        etBusDes.setEnabled(true);
        // The title shows the state held in the passed bean.
        tvToolcontent.setText(bus.getState());
        btUp.setText("确定");
        btUp.setVisibility(View.VISIBLE);

        List<UpBusDataBean.XCRZBean> xcrz = bus.getXCRZ();
        // Every XCRZ entry writes the same widgets, so what shows is the last entry's values.
        for (int i = 0; i < xcrz.size(); i++) {
            UpBusDataBean.XCRZBean xcrzBean = xcrz.get(i);
            etBusFmName.setText(xcrzBean.getXCR());

            String ldmc = xcrzBean.getLDMC();
            busNewTvPath.setText(ldmc);
            busNewTvTime.setText(xcrzBean.getXCSJ());
            busNewTvWeather.setText(xcrzBean.getTQ());


            //回显巡查性质
            for (int j = 0; j < xcxztree.size(); j++) {
                XCXZTREE.XcxztreeBean xcxztreeBean = xcxztree.get(j);
                if (xcxztreeBean.getVALUE().equals(xcrzBean.getXCXZ())) {
                    tvAddView.setText(xcxztreeBean.getTEXT());
                    break;
                }
            }

            //回显巡查情况记录
            recordList2.clear();
            String xcqkjl = xcrzBean.getXCQKJL();
            if (!TextUtils.isEmpty(xcqkjl)){
                // A comma token that does not occur anywhere in the raw tree JSON becomes a row
                // with itself as value and text; a token that does occur adds one row per item
                // whose VALUE equals it. Example: "x,y" with only y an item value → rows (x,x) and
                // (y, y's text).
                String[] split = xcqkjl.split("\\,");
                for (int k = 0; k < split.length; k++) {
                    String s = split[k];
                    if (!TextUtils.isEmpty(s)){
                        String text = bHxcxztreeList;
                        if (!text.contains(s)){
                            recordList2.add(new OrganBean(s,s,""));

                        }else {
                            for (int j = 0; j < xcxztree.size(); j++) {
                                XCXZTREE.XcxztreeBean xcxztreeBean = xcxztree.get(j);
                                List<XCXZTREE.XcxztreeBean.XCNRBean> xcnr = xcxztreeBean.getXCNR();
                                for (int l = 0; l < xcnr.size(); l++) {
                                    XCXZTREE.XcxztreeBean.XCNRBean xcnrBean = xcnr.get(l);
                                    if (xcnrBean.getVALUE().equals(s)){
                                        recordList2.add(new OrganBean(xcnrBean.getVALUE(),xcnrBean.getTEXT(),""));
                                    }
                                }
                            }
                        }

                    }
                }
                addadapter.setReadOnly();
                addadapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeightBasedOnChildren(addList);

                //是否显示编辑框
                etAdd.setVisibility(View.GONE);

            }else {
                etAdd.setVisibility(View.GONE);
            }

            //回显存在问题
            String czwt = xcrzBean.getCZWT();
            // Comma-separated values are shown one per line with empty pieces dropped, and a
            // single piece is shown as is. Example: "a,,b" → "a\nb\n"; "a," → "a", since split
            // drops trailing empties.
            if (TextUtils.isEmpty(czwt)) {
                etBusProblem.setText("");
            } else {
                String text3 = "";
                String[] str = czwt.split(",");
                if (str.length == 1) {
                    etBusProblem.setText(str[0]);
                } else {
                    for (int j = 0; j < str.length; j++) {
                        if (!TextUtils.isEmpty(str[j])) {
                            text3 = text3 + str[j] + "\n";
                        }
                    }
                    etBusProblem.setText(text3);
                }
            }

            //回显处理要求
            String clyq = xcrzBean.getCLYQ();
            // Same comma-to-line scheme for the ask-for text.
            if (TextUtils.isEmpty(clyq)) {
                etBusAskFor.setText("");
            } else {
                String text3 = "";
                String[] str = clyq.split(",");
                if (str.length == 1) {
                    etBusAskFor.setText(str[0]);
                } else {
                    for (int j = 0; j < str.length; j++) {
                        if (!TextUtils.isEmpty(str[j])) {
                            text3 = text3 + str[j] + "\n";
                        }
                    }
                    etBusAskFor.setText(text3);
                }
            }

            //回显处理记录
            String cljl = xcrzBean.getCLJL();
            // Same comma-to-line scheme for the record text.
            if (TextUtils.isEmpty(cljl)) {
                etBusRecord.setText("");
            } else {
                String text3 = "";
                String[] str = cljl.split(",");
                if (str.length == 1) {
                    etBusRecord.setText(str[0]);
                } else {
                    for (int j = 0; j < str.length; j++) {
                        if (!TextUtils.isEmpty(str[j])) {
                            text3 = text3 + str[j] + "\n";
                        }
                    }
                    etBusRecord.setText(text3);
                }
            }

            //回显描述
            String xcnr = xcrzBean.getXCNR();
            // The description uses "&" as separator rather than commas, but the same
            // line-per-piece display.
            if (TextUtils.isEmpty(xcnr)) {
                etBusDes.setText("");
            } else {
                String text3 = "";
                String[] str = xcnr.split("&");
                if (str.length == 1) {
                    etBusDes.setText(str[0]);
                } else {
                    for (int j = 0; j < str.length; j++) {
                        if (!TextUtils.isEmpty(str[j])) {
                            text3 = text3 + str[j] + "\n";
                        }
                    }
                    etBusDes.setText(text3);
                }
            }

        }

        //图片显示
        String picurl = dbRzLog.getPicurl();
        // Both branches show the local grid and hide the server grid; a stored comma list of paths
        // is loaded into selectedPhotoslift so it can be edited, matching the join in upLog.
        if (TextUtils.isEmpty(picurl)) {
            rlv.setVisibility(View.GONE);
            rlvBusLeft.setVisibility(View.VISIBLE);

        } else {
            rlv.setVisibility(View.GONE);
            rlvBusLeft.setVisibility(View.VISIBLE);

            String[] split = picurl.split(",");
            selectedPhotoslift.clear();

            List<String> strings = Arrays.asList(split);
            for (int i = 0; i < strings.size(); i++) {
                selectedPhotoslift.add(strings.get(i));
            }
            photoAdapterlift.notifyDataSetChanged();
        }

    }

    //获取全部日志信息
    private void getNetData() {
        // Posts rzid to the QueryRzMX service and fills the form through setData when state is
        // "1"; both the error and the response path close the loading dialog.
        LoadingUtils.showDialogLoad(this);
        OkHttpUtils.post()
                .url(baseUrl+"/MobileService.asmx/QueryRzMX")
                .addParams("rzid",rzid)
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(InspectLogActivity.this,"网络出现问题",Toast.LENGTH_SHORT).show();
                        LoadingUtils.closeDialogLoad();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("+++11111+++",response);
                        // A reply that fails to parse gives a null bean and is reported as a
                        // failed request.
                        RzListBean rzListBean = JsonUtil.json2Bean(response, RzListBean.class);
                        if (rzListBean != null && rzListBean.getState().equals("1")){

                            pic = rzListBean.getPIC();
                            xcrzMx = rzListBean.getXcrzMx();
                            setData();

                        }else {
                            Toast.makeText(InspectLogActivity.this,"请求失败",Toast.LENGTH_SHORT).show();
                        }
                        LoadingUtils.closeDialogLoad();
                       
                    }
                });

    }

    //回显数据
    private void setData(){
        // Fills the form from the server reply like initData does, but also turns commas in the
        // route into line breaks and "T" in the time into a space.
        if (xcrzMx != null && xcrzMx.size() != 0){
            for (int i = 0; i < xcrzMx.size(); i++) {
                RzListBean.XcrzMxBean xcrzMxBean = xcrzMx.get(i);
                etBusFmName.setText(xcrzMxBean.getXCR());
                String ldmc = xcrzMxBean.getLDMC();
                busNewTvPath.setText(ldmc.replace(",","\r\n"));
                // Replacing "T" turns a date-time of the form dateTtime into the space-separated
                // form used elsewhere in this form.
                busNewTvTime.setText(xcrzMxBean.getXCSJ().replace("T", " "));
                busNewTvWeather.setText(xcrzMxBean.getTQ());

                //回显巡查性质
                for (int j = 0; j < xcxztree.size(); j++) {
                    XCXZTREE.XcxztreeBean xcxztreeBean = xcxztree.get(j);
                    if (xcxztreeBean.getVALUE().equals(xcrzMxBean.getXCXZ())) {
                        tvAddView.setText(xcxztreeBean.getTEXT());
                        break;
                    }
                }

                //回显巡查情况记录
                recordList2.clear();
                String xcqkjl = xcrzMxBean.getXCQKJL();
                if (!TextUtils.isEmpty(xcqkjl)){
                    String[] split = xcqkjl.split("\\,");
                    for (int k = 0; k < split.length; k++) {
                        String s = split[k];
                        if (!TextUtils.isEmpty(s)){
                            String text = bHxcxztreeList;
                            if (!text.contains(s)){
                                recordList2.add(new OrganBean(s,s,""));

                            }else {
                                for (int j = 0; j < xcxztree.size(); j++) {
                                    XCXZTREE.XcxztreeBean xcxztreeBean = xcxztree.get(j);
                                    List<XCXZTREE.XcxztreeBean.XCNRBean> xcnr = xcxztreeBean.getXCNR();
                                    for (int l = 0; l < xcnr.size(); l++) {
                                        XCXZTREE.XcxztreeBean.XCNRBean xcnrBean = xcnr.get(l);
                                        if (xcnrBean.getVALUE().equals(s)){
                                            recordList2.add(new OrganBean(xcnrBean.getVALUE(),xcnrBean.getTEXT(),""));
                                        }
                                    }
                                }
                            }

                        }
                    }

                    //是否显示编辑框
                    if (recordList2.size() == 0){
                        // recordList2 stays empty only when every token occurs in the tree JSON
                        // yet equals no item VALUE; etAdd then shows the first token as text.
                        etAdd.setVisibility(View.VISIBLE);
                        etAdd.setText(split[0]);
                    }else {
                        etAdd.setVisibility(View.GONE);
                    }
                    addadapter.setReadOnly();
                    addadapter.notifyDataSetChanged();
                    ListViewUtils.setListViewHeightBasedOnChildren(addList);

                }

                //回显存在问题
                String czwt = xcrzMxBean.getCZWT();
                if (TextUtils.isEmpty(czwt)) {
                    etBusProblem.setText("");
                } else {
                    String text3 = "";
                    String[] str = czwt.split(",");
                    if (str.length == 1) {
                        etBusProblem.setText(str[0]);
                    } else {
                        for (int j = 0; j < str.length; j++) {
                            if (!TextUtils.isEmpty(str[j])) {
                                text3 = text3 + str[j] + "\n";
                            }
                        }
                        etBusProblem.setText(text3);
                    }
                }

                //回显处理要求
                String clyq = xcrzMxBean.getCLYQ();
                if (TextUtils.isEmpty(clyq)) {
                    etBusAskFor.setText("");
                } else {
                    String text3 = "";
                    String[] str = clyq.split(",");
                    if (str.length == 1) {
                        etBusAskFor.setText(str[0]);
                    } else {
                        for (int j = 0; j < str.length; j++) {
                            if (!TextUtils.isEmpty(str[j])) {
                                text3 = text3 + str[j] + "\n";
                            }
                        }
                        etBusAskFor.setText(text3);
                    }
                }

                //回显处理记录
                String cljl = xcrzMxBean.getCLJL();
                if (TextUtils.isEmpty(cljl)) {
                    etBusRecord.setText("");
                } else {
                    String text3 = "";
                    String[] str = cljl.split(",");
                    if (str.length == 1) {
                        etBusRecord.setText(str[0]);
                    } else {
                        for (int j = 0; j < str.length; j++) {
                            if (!TextUtils.isEmpty(str[j])) {
                                text3 = text3 + str[j] + "\n";
                            }
                        }
                        etBusRecord.setText(text3);
                    }
                }

                //回显描述
                String xcnr = xcrzMxBean.getXCNR();
                if (TextUtils.isEmpty(xcnr)) {
                    etBusDes.setText("");
                } else {
                    String text3 = "";
                    String[] str = xcnr.split("&");
                    if (str.length == 1) {
                        etBusDes.setText(str[0]);
                    } else {
                        for (int j = 0; j < str.length; j++) {
                            if (!TextUtils.isEmpty(str[j])) {
                                text3 = text3 + str[j] + "\n";
                            }
                        }
                        etBusDes.setText(text3);
                    }
                }

            }
        }

        //照片数据
        picList.clear();
        // pic comes from the same reply as xcrzMx; each FILEPATH becomes one entry in the server
        // grid.
        for (int i = 0; i < pic.size(); i++) {
            RzListBean.PICBean picBean = pic.get(i);
            picList.add(picBean.getFILEPATH());

        }
        picAdapter.notifyDataSetChanged();

        // With no photos both grids are hidden; otherwise only the server grid shows, so view mode
        // never shows the local photo grid.
        if (picList.size() == 0){
            rlv.setVisibility(View.GONE);
            rlvBusLeft.setVisibility(View.GONE);
        }else {
            rlv.setVisibility(View.VISIBLE);
            rlvBusLeft.setVisibility(View.GONE);
        }
    }


    /**
     * All pickers and popups require bus to be null and rzid empty, so only new-log mode can
     * change route, time, weather, survey type or nature; the speech icons check bus alone.
     */
    @OnClick({R.id.ll_back_bus, R.id.bus_new_ll_path, R.id.bt_up, R.id.bus_new_tv_time,
            R.id.bus_new_linear_weather, R.id.bus_new_Investigation_type, R.id.tv_addView,
            R.id.iv_bus_speech,        R.id.iv_bus_speech_problem,
            R.id.iv_bus_speech_Ask_for,        R.id.iv_bus_speech_record
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_bus:
                finish();
                break;
            case R.id.bus_new_ll_path:
                if (bus == null){
                    if (TextUtils.isEmpty(rzid)){
                        PopopUtils.showBusPopu(InspectLogActivity.this, "路线信息", path, busNewTvPath, busNewLinear1, 0);
                    }
                }

                break;
            case R.id.bus_new_tv_time:
                if (bus == null){
                    if (TextUtils.isEmpty(rzid)) {
                        pvTime.show();
                    }
                }

                break;
            case R.id.bus_new_linear_weather:
                if (bus == null){
                    if (TextUtils.isEmpty(rzid)) {
                        PopopUtils.showBusPopu(InspectLogActivity.this, "天气情况", weather, busNewTvWeather, busNewLinear2, 1);
                    }
                }

                break;
            case R.id.bt_up:
                if (JsonUtil.isFastClick()){
                    // The shown route must be one of the loaded names, because getData uses its
                    // index in path to fetch the id from pathId, and index -1 has no id.
                    if (path.indexOf(busNewTvPath.getText().toString()) < 0){
                        showToast("请选择路线信息");
                        break;
                    }
                    // A new log stores the route for next time and uses tag 1 (upload and insert);
                    // an edit uses tag 2 (update the passed row).
                    if (bus == null){
                        SharedPreferencesUtil.saveString(this,"rz_lx",busNewTvPath.getText().toString());
                        SaveOrUp(1);

                    }
                    else {
                        SaveOrUp(2);
                    }
                }


                break;
            case R.id.bus_new_Investigation_type:
                if (bus == null){
                    if (TextUtils.isEmpty(rzid)) {
                        PopopUtils.showBusPopu(InspectLogActivity.this, "调查类型", dclxList, busNewTvInvestigationType, llInvestigationType, 1);
                    }
                }

                break;
            case R.id.tv_addView:
                if (bus == null){
                    if (TextUtils.isEmpty(rzid)) {
                        showAddView();
                    }
                }

                break;

            case R.id.iv_bus_speech:
                if (bus == null){
                    // Records which field the dictation goes to before the dialog opens.
                    speech = 1;
                    requestPermission();
                }

                break;
            case R.id.iv_bus_speech_problem:
                if (bus == null){
                    speech = 2;
                    requestPermission();
                }

                break;
            case R.id.iv_bus_speech_Ask_for:
                if (bus == null){
                    speech = 3;
                    requestPermission();
                }

                break;
            case R.id.iv_bus_speech_record:
                if (bus == null){
                    speech = 4;
                    requestPermission();
                }
                break;
            default:
                break;
        }
    }



    /**
     * Builds the upload bean on a new thread, keeps its Gson JSON in json, then sends tag to
     * mHandler so upData or upLog run on the thread that created the handler.
     */
    private void SaveOrUp(final int tag) {
        LoadingUtils.showDialogLoad(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                //1.先拼接字符换,用&分割
                //0 路线信息
                //1 路线ID
                //2 天气情况
                //3 巡查时间
                //4 发明人
                //5 描述
                String data = getData();
                // Indices follow getData: 0 route name, 1 route id, 2 weather, 3 time, 4
                // inspector, 5 description.
                String[] split = data.split("&");

                upBusDataBean = new UpBusDataBean();
                ArrayList<UpBusDataBean.XCRZBean> xcrzBeens = new ArrayList<>();
                UpBusDataBean.XCRZBean xcrzBean = new UpBusDataBean.XCRZBean();

                xcrzBean.setGYDW(Userutils.getZGGKuser_id());
                xcrzBean.setXCLD(split[1]);
                xcrzBean.setLDMC(split[0]);
                xcrzBean.setXCNR(etBusDes.getText().toString());
                // DCLX is set only when the shown survey label matches a node's TEXT.
                for (int i = 0; i < dclx.size(); i++) {
                    if (dclx.get(i).getTEXT().equals(busNewTvInvestigationType.getText().toString())){
                        xcrzBean.setDCLX(dclx.get(i).getVALUE());
                        break;
                    }
                }

                xcrzBean.setCZWT(etBusProblem.getText().toString());
                xcrzBean.setCLJL(etBusRecord.getText().toString());
                xcrzBean.setCLYQ(etBusAskFor.getText().toString());

                // XCXZ is likewise set only when the shown nature label matches a node's TEXT.
                for (int i = 0; i < xcxztree.size(); i++) {
                    if (xcxztree.get(i).getTEXT().equals(tvAddView.getText().toString())){
                        xcrzBean.setXCXZ(xcxztree.get(i).getVALUE());
                        break;
                    }
                }

                //巡查情况与记录
                String pp = "";
                // Joins the item ids with commas. Example: ids a, b and c → "a,b,c".
                for (int i = 0; i < recordList2.size(); i++) {
                    if(i == 0){
                        pp = recordList2.get(i).getGYDWID();
                    }else{
                        pp = pp + ","+ recordList2.get(i).getGYDWID();
                    }
                }

                // Visibility decides the source: with etAdd hidden the checklist ids are sent,
                // otherwise the typed text.
                if (etAdd.getVisibility() == View.GONE){
                    xcrzBean.setXCQKJL(pp);
                }else {
                    xcrzBean.setXCQKJL(etAdd.getText().toString());
                }

                xcrzBean.setXCSJ(split[3]);
                xcrzBean.setTQ(split[2]);
                // An empty inspector name falls back to the logged-in user's name.
                if (TextUtils.isEmpty(split[4])){
                    split[4] = Userutils.getZGGKuser_ren();
                }
                xcrzBean.setXCR(split[4]);

                xcrzBean.setCREATOR(Userutils.getZGGKuser_ren());

                //照片
                ArrayList<UpBusDataBean.XCRZBean.PICBean> picBeens = new ArrayList<>();
                for (int i = 0; i < selectedPhotoslift.size(); i++) {
                    String path = selectedPhotoslift.get(i);
                    // Each selected path is encoded by ImageUtils.bitmapToString into the string
                    // sent as picture data.
                    String base = ImageUtils.bitmapToString(path);
                    UpBusDataBean.XCRZBean.PICBean picBean = new UpBusDataBean.XCRZBean.PICBean();
                    picBean.setPicDataBlob(base);
                    // The file name is the current time in milliseconds followed by ".jpg".
                    picBean.setPicFileName(System.currentTimeMillis() + ".jpg");
                    picBean.setPicFileType("jpg");
                    picBeens.add(picBean);
                    Logger.e("============",selectedPhotoslift.get(i));

                }

                xcrzBean.setPIC(picBeens);
                xcrzBeens.add(xcrzBean);
                upBusDataBean.setXCRZ(xcrzBeens);

                Gson gson = new Gson();
                json = gson.toJson(upBusDataBean);
                // The JSON is assigned before the message is sent, so the handler side reads the
                // finished value.
                mHandler.sendEmptyMessage(tag);
            }
        }).start();



    }

    //获取全部数据
    public String getData(){
        // Joins route name, route id, weather, time with "-" turned into "/", and trimmed
        // inspector name with "&", then the description; an empty description becomes "==" so
        // split keeps index 4. Example: empty name and description → "r&id&w&t&&==" gives six
        // parts with index 4 empty, while "r&id&w&t&&" would give four.
        int i = path.indexOf(busNewTvPath.getText().toString());
        pathstring = pathId.get(i);
        String text = busNewTvPath.getText().toString();
        String[] split = text.split(" ");
        String data = busNewTvPath.getText().toString() + "&" + pathstring + "&" + busNewTvWeather.getText().toString() + "&"
                + busNewTvTime.getText().toString().replace("-", "/") + "&" + etBusFmName.getText().toString().trim();
        if (TextUtils.isEmpty(etBusDes.getText().toString())){
            data = data + "&" + "==";
        }else {
            data = data + "&" + etBusDes.getText().toString();
        }
        Logger.e("必要的基本信息",data);
        return data;
    }

    /**
     * 显示巡查性质选择弹窗
     */
    private void showAddView() {
        //布局加载器
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        //填充视图，用指定的xml文件
        View view = inflater.inflate(R.layout.pop, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_listview);
        TextView tvPopupText = (TextView) view.findViewById(R.id.tv_popuptext);
        tvPopupText.setText("巡查性质");
        // The popup lists recordList entries, shown through Popu2Adapter.
        Popu2Adapter popuAdapter = new Popu2Adapter(this, recordList);
        listView.setAdapter(popuAdapter);

        //窗口管理器
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Width is half the display width.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, display.getWidth() / 2, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
        }

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Centres the popup horizontally relative to llAdd's left edge. Example: 1080-pixel
        // display and 540-pixel popup → offset 540 − 270 = 270.
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAsDropDown(llAdd, xPos, 0);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // The label is the text part of the "VALUE&TEXT" entry.
                String[] split = recordList.get(position).split("&");
                tvAddView.setText(split[1]);

                for (int i = 0; i < xcxztree.size(); i++) {
                    XCXZTREE.XcxztreeBean xcxztreeBean = xcxztree.get(i);
                    if (xcxztreeBean.getTEXT().equals(split[1])){
                        List<XCXZTREE.XcxztreeBean.XCNRBean> xcnr = xcxztreeBean.getXCNR();
                        // A node with no items empties the checklist and shows etAdd; otherwise
                        // the checklist becomes that node's items and etAdd is hidden.
                        if (xcnr.size() == 0){
                            recordList2.clear();
                            addadapter.notifyDataSetChanged();
                            ListViewUtils.setListViewHeightBasedOnChildren(addList);
                            etAdd.setVisibility(View.VISIBLE);
                        }else{
                            recordList2.clear();
                            for (int j = 0; j < xcnr.size(); j++) {

                                XCXZTREE.XcxztreeBean.XCNRBean xcnrBean = xcnr.get(j);
                                recordList2.add(new OrganBean(xcnrBean.getVALUE(),xcnrBean.getTEXT(),""));


                            }
                            addadapter.notifyDataSetChanged();
                            ListViewUtils.setListViewHeightBasedOnChildren(addList);
                            etAdd.setVisibility(View.GONE);
                        }

                        break;
                    }

                }
            }
        });

    }

    //
    // 语音听写部分开始
    //

    private RecognizerDialog mIatDialog;

    /**
     * Runs once per onResult because of the first flag: stores the parsed text under the result's
     * sn, joins the stored pieces in insertion order, appends them to the field chosen by speech
     * and moves the cursor to the end. Since the map is cleared at the end, each call appends only
     * its own text.
     */
    private void printResult(RecognizerResult results) {
        if (first) {
            String text = JsonParser.parseIatResult(results.getResultString());
            String sn = null;
            // 读取json结果中的sn字段
            try {
                JSONObject resultJson = new JSONObject(results.getResultString());
                // If the JSON cannot be parsed, sn stays null and the text is stored under a null
                // key, which the map accepts.
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mIatResults.put(sn, text);
            StringBuffer resultBuffer = new StringBuffer();
            if (speech == 1) {
                for (String key : mIatResults.keySet()) {
                    resultBuffer.append(mIatResults.get(key));
                }
                etBusDes.setText(etBusDes.getText().toString() + resultBuffer.toString());
                etBusDes.setSelection(etBusDes.length());
            } else if (speech == 2) {
                for (String key : mIatResults.keySet()) {
                    resultBuffer.append(mIatResults.get(key));
                }
                etBusProblem.setText(etBusProblem.getText().toString() + resultBuffer.toString());
                etBusProblem.setSelection(etBusProblem.length());
            } else if (speech == 3) {
                for (String key : mIatResults.keySet()) {
                    resultBuffer.append(mIatResults.get(key));
                }
                etBusAskFor.setText(etBusAskFor.getText().toString() + resultBuffer.toString());
                etBusAskFor.setSelection(etBusAskFor.length());
            } else if (speech == 4) {
                for (String key : mIatResults.keySet()) {
                    resultBuffer.append(mIatResults.get(key));
                }
                etBusRecord.setText(etBusRecord.getText().toString() + resultBuffer.toString());
                etBusRecord.setSelection(etBusRecord.length());
            }
            mIatResults.clear();
            first = false;
        }


    }


    /**
     * Attaches the result listener and shows the dictation dialog.
     */
    private void requestPermission() {
        mIatDialog.setListener(mRecognizerDialogListener);
        mIatDialog.show();
    }


    /**
     * Created while the activity is constructed, so messages are handled on the main thread.
     */
    protected final Handler mHandler = new MyHandler(InspectLogActivity.this);

    /**
     * Holds the activity through a weak reference; a message that arrives after the activity has
     * been collected is dropped.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<InspectLogActivity> mActivity;

        public MyHandler(InspectLogActivity activity) {
            mActivity = new WeakReference<InspectLogActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            InspectLogActivity activity = mActivity.get();
            if (activity != null) {
                activity.requestOver(msg);
            }
        }
    }

    /**
     * what 1 uploads a new log, what 2 updates the local row; any other value is ignored.
     */
    public void requestOver(Message msg){
        switch (msg.what){
            case 1:
                upData();
                break;
            case 2:
                upLog();
                break;

        }
    }

    private void save(){
    }
    //**************************************************
    // 立刻上报
    //**************************************************
    private void upData() {
        // Sends two posts: the MobileXcrz reply decides the state stored in the local row, and the
        // statistics post is sent alongside it.
        Logger.e("==============>",json);
        OkHttpUtils
                .post()
                .url(baseUrl+"/MobileService.asmx/MobileXcrz")
                .addParams("json", json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络出现问题,上传失败");
                        // On a failed upload the log is still inserted locally, marked as not
                        // uploaded, and the screen closes.
                        upDbRzLog("未上传");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("=============", response.toString());
                        String substring = response.toString();
                        net.sf.json.JSONObject js = net.sf.json.JSONObject.fromObject(substring);
                        // The reply must be a JSON object with a string state; "1" means the
                        // upload was accepted.
                        String state = (String) js.get("state");

                        if (state.equals("1")) {
                            showToast("上传成功");
                            upDbRzLog("已上传");
                        } else {
                            showToast("上传失败");
                            upDbRzLog("未上传");
                        }
                    }
                });
        //将巡查日志上报
        OkHttpUtils
                .post()
                .url(getString(R.string.base_url) + "statistic/user/setBusinessLog.json")
                .addParams("typeName", "巡查")
                .addParams("paramsData",json)// 参数Json
                .addParams("userName", Userutils.getZGGKuser_user())//登录名
                .addParams("userPwd", Userutils.getZGGKuser_pass())//登录密码
                .addParams("regionName",Userutils.getZGGKuser_yhdwmc())//登录单位
                .addParams("gps", StatisticData.Longitude + "," + StatisticData.Latitude)//gps经度维度
                .build()
                .execute(new AESCallBack() {
                    // The statistics post's reply and errors are ignored and do not affect the
                    // local row or the screen.
                    @Override
                    public void onError(Call call, Exception e, int id) {}
                    @Override
                    public void onResponse(String response, int id) {}
                });
    }
    private void upDbRzLog(String msg) {
        try {
            // Inserts a new row with the given state; time and to_time come from XCSJ. Example:
            // "Y/M/D h:m:s" → time "M-D", to_time "Y-M".
            DbRzLog dbRzLog = new DbRzLog();
            dbRzLog.setJson(json);
            dbRzLog.setState(msg);
            dbRzLog.setUnit(Userutils.getZGGKuser_yhdwmc());
            String[] sst = upBusDataBean.getXCRZ().get(0).getXCSJ().split(" ");
            String[] split = sst[0].split("\\/");
            dbRzLog.setTime(split[1] + "-" + split[2]);
            dbRzLog.setTo_time(split[0] + "-" + split[1]);
            dbRzLog.setUser_id(Userutils.getZGGKuser_id());
            dbRzLog.setPath(upBusDataBean.getXCRZ().get(0).getLDMC());
            if (selectedPhotoslift.size() != 0){
                // Only the first selected photo path is stored for a new row.
                dbRzLog.setPicurl(selectedPhotoslift.get(0));
            }
            dao.create(dbRzLog);
            // The loading dialog is closed and the screen finished only after the insert succeeds.
            LoadingUtils.closeDialogLoad();
            finish();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void upLog() {
        try {
            // Updates the passed row in place with the new JSON, times and route; its state is
            // left as it was.
            dbRzLog.setJson(json);
            String[] sst = upBusDataBean.getXCRZ().get(0).getXCSJ().split(" ");
            String[] split = sst[0].split("\\/");
            dbRzLog.setTime(split[1] + "-" + split[2]);
            dbRzLog.setTo_time(split[0] + "-" + split[1]);
            dbRzLog.setPath(upBusDataBean.getXCRZ().get(0).getLDMC());
            if (selectedPhotoslift.size() != 0){
                // All paths are joined with commas, the form initData splits again; with no photos
                // the stored path is cleared.
                dbRzLog.setPicurl(StringUtils.join(selectedPhotoslift, ","));
            } else {
                dbRzLog.setPicurl(null);
            }
            dao.update(dbRzLog);
            LoadingUtils.closeDialogLoad();
            finish();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //听写监听器
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        // Each result, partial or last, is appended as it arrives; islast is only logged.
        @Override
        public void onResult(RecognizerResult results, boolean islast) {
            first = true;
            Logger.e("11111111111111111111",islast+"");
            printResult(results);
        }

        /**
         * 识别回调错误.
         */
        @Override
        public void onError(SpeechError error) {
            // Shows the recogniser's error text and drops any stored pieces.
            showToast(error.getPlainDescription(true));
            mIatResults.clear();
        }
    };

    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    /**
     * Only logs the init code; a failed init is not acted on here.
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d("code", "SpeechRecognizer init() code = " + code);
        }
    };

    //
    // 语音听写部分结束
    //
    //照片选择的返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts results from both the picker and the preview; the selection is cleared and, when
        // a list came back, replaced by it.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            selectedPhotoslift.clear();

            if (photos != null) {
                selectedPhotoslift.addAll(photos);
                photoAdapterlift.notifyDataSetChanged();
            }


        }


    }
    /*给TextView填充数据*/
    public static String getTime(Date date) {
        // Same pattern as the default time in initView, so getData's "-" to "/" replacement gives
        // the same shape for both.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Short toast used for validation, upload and dictation messages.
     */
    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    private void showToastRes(@StringRes int s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }
}
