/*
 * A fragment holds one form record: route, time, weather, person, description, an investigation
 * type, a record node with its content items, three free-text fields and photos. When its view is
 * created it fills choice lists from the hosting activity and shared preferences, sets defaults,
 * and wires character counters, photo picking, a time picker and a speech dialog that appends text
 * to whichever of four fields was chosen last. The save and confirm buttons remember the route,
 * and then SaveOrUp builds an UpBusDataBean on a worker thread from this form and the three lists
 * of the activity's second fragment. The worker serializes the bean into the json field and posts
 * a message. The handler then either stores json in the local database or posts it to the server,
 * offering a local save if the upload fails.
 */
package com.cytedor.iroad.activity.Business;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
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
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.business.RecyclerItemClickListener;
import com.cytedor.iroad.bean.zggk.Busniss.LXbean;
import com.cytedor.iroad.bean.zggk.Busniss.UpBusDataBean;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.orm.DbBus;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.JsonParser;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.ListViewUtils;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.NetUtil;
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

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建 页面1
 */

public class BusFragment0 extends Fragment {

    /**
     * These fields are package-private because the generated injector assigns them directly. They
     * are null before onCreateView injects them and again after onDestroyView resets them.
     */
    @InjectView(R.id.et_bus_fm_name)
    EditText etBusFmName;//发名
    @InjectView(R.id.bus_new_tv_path)
    TextView busNewTvPath;//路线信息
    @InjectView(R.id.bus_new_ll_path)
    LinearLayout busNewLlPath;
    @InjectView(R.id.bus_new_linear1)
    LinearLayout busNewLinear1;

    @InjectView(R.id.bus_new_tv_time)
    TextView busNewTvTime;//出发时间
    @InjectView(R.id.bus_new_tv_weather)
    TextView busNewTvWeather;//天气

    @InjectView(R.id.bus_new_linear_weather)
    LinearLayout busNewLinearWeather;//天气
    @InjectView(R.id.bus_new_linear2)
    LinearLayout busNewLinear2;
    @InjectView(R.id.et_bus_des)
    EditText etBusDes;//工作描述
    @InjectView(R.id.iv_bus_speech)
    ImageView ivBusSpeech;//工作描述语音
    @InjectView(R.id.tv_bus_number)
    TextView tvBusNumber;//工作描述字数
    @InjectView(R.id.rlv_bus_left)
    RecyclerView rlvLeft;//图片展示
    @InjectView(R.id.bt_fragment0_ok)
    Button btFragment0Ok;//确定
    @InjectView(R.id.scrollView)
    NestedScrollView scrollView;
    @InjectView(R.id.add_list)
    ListView addList;
    @InjectView(R.id.tv_addView)
    TextView tvAddView;
    @InjectView(R.id.ll_add)
    LinearLayout llAdd;
    @InjectView(R.id.bt_fragment0_save)
    Button btFragment0Save;//保存
    @InjectView(R.id.bus_new_tv_Investigation_type)
    TextView busNewTvInvestigationType;//调查类型
    @InjectView(R.id.bus_new_Investigation_type)
    LinearLayout busNewInvestigationType;
    @InjectView(R.id.ll_Investigation_type)
    LinearLayout llInvestigationType;
    @InjectView(R.id.et_add)
    EditText etAdd;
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
    /**
     * Read from preferences in initView and used as the prefix of the upload URL. It is empty when
     * nothing was stored.
     */
    private String baseUrl;
    /**
     * path and pathid are parallel lists: entry i of path is a route name and entry i of pathid is
     * its id. getData depends on that pairing to turn the displayed name back into an id.
     */
    private ArrayList<String>  path    = new ArrayList<>();
    private ArrayList<String>  pathid    = new ArrayList<>();

    private TimePickerView pvTime;

    /**
     * The five options offered by the weather popup. initView shows the first one as the default.
     */
    private ArrayList<String> weather;

    /**
     * Entries have the form VALUE&TEXT, one per record node. showAddView splits an entry on '&'
     * and uses part 1 as the text to match, so an entry "4&B" shows "B".
     */
    private ArrayList<String> recordList;
    private ArrayList<String> xcxztreeList;
    /**
     * The content items currently listed in addList. SaveOrUp joins their GYDWID values with
     * commas, and tapping a row removes it.
     */
    private ArrayList<OrganBean> recordList2;
    private Addadapter addadapter;
    private Business_Fm_Activity activity;

    /**
     * Photo paths shown by photoAdapterlift, which was given this same list. That is why it is
     * refilled in place with clear and addAll rather than replaced.
     */
    private ArrayList<String> selectedPhotoslift = new ArrayList<>();

    private PhotoNorAdapter photoAdapterlift;
    /**
     * dclxList holds the TEXT of each bean in dclx, in the same order, for the popup. The chosen
     * text is later matched back against dclx to find its VALUE.
     */
    private ArrayList<String> dclxList;
    private List<DCLX.DclxBean> dclx;
    private List<XCXZTREE.XcxztreeBean> xcxztree;
    private Dao<DbBus, Integer> dao;
    /**
     * Written by the worker thread in SaveOrUp and read on the handler thread by save and upData.
     * It is assigned before the message is sent, so the handler always sees the json for that
     * request.
     */
    private String json;
    /**
     * Set to 0 whenever an image cell is tapped. onActivityResult copies returned photos into
     * selectedPhotoslift only when it is 0.
     */
    private int whoSelector;
    private PhotoNorAdapter photoAdapter;
    private String pathstring;
    private ArrayList<String> photos;
    private CeShiDialog dialog;
    private RecognizerDialog mIatDialog;
    /**
     * Holds one of the whole numbers 1 to 4, assigned exactly in onClick, so the == comparisons in
     * printResult match.
     */
    private double speech;//1:工作描述语音 2:问题描述语音 3:处置要求 4:处置记录
    /**
     * Set by onResult just before printResult and cleared at its end, so each recognizer result is
     * applied once.
     */
    private boolean first;
    private InputMethodManager imm;
    private PopupWindow popupWindow;

    /**
     * Keyed by the result's sn field. It is cleared before every put, so it never holds more than
     * the latest result.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    private StringBuffer resultBuffer = new StringBuffer();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.bus_fragment0, null);
        // Must run before initView and initListener, which read and write the injected views.
        ButterKnife.inject(this,inflate);
        initView();
        // Runs after initView because the listeners use activity, which initView assigns.
        initListener();
        return inflate;


    }

    private void initView() {
        baseUrl = SharedPreferencesUtil.getString(getActivity(), "zgBaseHttp", "");
        //从activity拿到巡查路线
        activity = (Business_Fm_Activity) getActivity();
        // getLx yields a JSON string. When parsing gives null, path and pathid stay empty and the
        // route text keeps the value from the layout.
        String lx = activity.getLx();
        LXbean lXbean = JsonUtil.json2Bean(lx, LXbean.class);
        if (lXbean!=null){
            path.clear();
            pathid.clear();
            List<LXbean.LddataBean> lddata = lXbean.getLddata();
            for (int i = 0; i < lddata.size(); i++) {
                path.add(lddata.get(i).getLDMC());
                pathid.add(lddata.get(i).getLDID());
            }
            // rz_lx is the route saved by the save or confirm button last time. It is restored
            // only if it is still one of the current routes; otherwise the first route is shown.
            // For example, a saved "A" that is missing from ["B","C"] gives "B".
            String rz_lx = SharedPreferencesUtil.getString(getActivity(), "rz_lx", "");

            if ( TextUtils.isEmpty(rz_lx) || !path.contains(rz_lx)){
                if (path!=null&&path.size()!=0){
                    busNewTvPath.setText(path.get(0));
                }
            }else {
                busNewTvPath.setText(rz_lx);
            }

        }
        //添加现场
        String bhJg = SharedPreferencesUtil.getString(getActivity(), "XCJLData", "");
        // Created before parsing, so showAddView works on an empty list when no tree is stored.
        recordList = new ArrayList<>();
        //调查类型
        String bHdclxList = SharedPreferencesUtil.getString(getActivity(), "BHdclxList", "");
        Logger.e("++++++++++++", bHdclxList);
        // With no stored types, dclx stays null. getDcLXAndXCXZ and SaveOrUp test dclx for null
        // before looping over it.
        if (!TextUtils.isEmpty(bHdclxList)) {
            DCLX dclxbean = JsonUtil.json2Bean(bHdclxList, DCLX.class);
            dclx = dclxbean.getDclx();

            if (dclxList == null) {
                dclxList = new ArrayList<>();
            }
            // The first type's TEXT becomes the default selection. It appears in dclxList at index
            // 0 as well.
            if (dclx.size() != 0) {
                busNewTvInvestigationType.setText(dclx.get(0).getTEXT());
            }
            dclxList.clear();
            for (int i = 0; i < dclx.size(); i++) {
                dclxList.add(dclx.get(i).getTEXT());
            }
        }

        //巡查现状记录
        recordList2 = new ArrayList<>();
        String bHxcxztreeList = SharedPreferencesUtil.getString(getActivity(), "BHxcxztreeList", "");
        Logger.e("++++++++++++", bHxcxztreeList);
        if (!TextUtils.isEmpty(bHxcxztreeList)) {
            XCXZTREE xcxztreebean = JsonUtil.json2Bean(bHxcxztreeList, XCXZTREE.class);
            xcxztree = xcxztreebean.getXcxztree();

            if (xcxztreeList == null) {
                xcxztreeList = new ArrayList<>();
            }
            if (xcxztree.size() != 0) {
                tvAddView.setText(xcxztree.get(0).getTEXT());
            }
            recordList2.clear();
            // Only the first content item of the first node is preloaded, matching the first
            // node's TEXT set into tvAddView above. Choosing a node later in showAddView loads all
            // of that node's items.
            if (xcxztree.size()!=0&&xcxztree.get(0).getXCNR().size()!=0) {
                XCXZTREE.XcxztreeBean.XCNRBean xcnrBean = xcxztree.get(0).getXCNR().get(0);
                recordList2.add(new OrganBean(xcnrBean.getVALUE(), xcnrBean.getTEXT(), ""));
            }
            for (int i = 0; i < xcxztree.size(); i++) {
                recordList.add(xcxztree.get(i).getVALUE() + "&" + xcxztree.get(i).getTEXT());
            }
            // An empty item list shows the free-text field etAdd instead. SaveOrUp and getXcxzEd
            // read etAdd only while it is visible.
            if (recordList2.size() == 0) {
                etAdd.setVisibility(View.VISIBLE);
            } else {
                etAdd.setVisibility(View.GONE);
            }
        }
        addadapter = new Addadapter(activity, recordList2);
        addList.setAdapter(addadapter);

        // The list height is recomputed after every change to recordList2, so all rows stay shown.
        ListViewUtils.setListViewHeightBasedOnChildren(addList);
        addadapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                // position is the tapped row's index in recordList2. The height is recomputed
                // after the removal, just as it is after the initial fill.
                recordList2.remove(position);
                addadapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeightBasedOnChildren(addList);
            }
        });

        //填充人员信息(默认当前用户)
        String zggKuser_ren = Userutils.getZGGKuser_ren();
        etBusFmName.setText(zggKuser_ren);
        // Puts the cursor after the prefilled current-user name.
        etBusFmName.setSelection(zggKuser_ren.length());

        //填充天气信息
        weather = new ArrayList<>();
        weather.add("晴");
        weather.add("阴");
        weather.add("雨");
        weather.add("雪");
        weather.add("雾");
        // Uses the same pattern as getTime, so the default time and a picked time look alike.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定义一个时间格式
        String date = sDateFormat.format(new java.util.Date());//用sdf将系统时间格式化
        busNewTvTime.setText(date);
        busNewTvWeather.setText("晴");


        //出发时间
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);
        //时间选择器
        pvTime = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is formatted by getTime and replaces the displayed time.
                // SaveOrUp later reads that text back through getData.
                busNewTvTime.setText(getTime(date));
            }
        })
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setType(TimePickerView.Type.ALL)//哪几个选择（年月日时分秒）全部
                .setDate(selectedDate)
                .build();

        //图片展示
        rlvLeft.setLayoutManager(new StaggeredGridLayoutManager(4, 1));
        // The adapter receives selectedPhotoslift itself, so notifyDataSetChanged after a refill
        // is enough to show new photos.
        photoAdapterlift = new PhotoNorAdapter(activity, selectedPhotoslift);
        rlvLeft.setAdapter(photoAdapterlift);

        //讯飞听写监听器
        mIatDialog = new RecognizerDialog(activity, mInitListener);
        //设置听写参数
        mIatDialog.setParameter("domain", "iat");
        mIatDialog.setParameter("language", "zh_cn");
        mIatDialog.setParameter("accent", "mandarin ");
    }

    //监听器
    private void initListener() {
        //工作描述字数监听
        etBusDes.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionStart, selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvBusNumber.setText(s.length()+"/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etBusDes.getSelectionStart();
                selectionEnd = etBusDes.getSelectionEnd();
                // tem is the sequence received in beforeTextChanged, and its length is tested only
                // after the change has been applied.
                if (tem.length() > 300) {
                    showToast("只能输入最多300个文字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etBusDes.setText(s);
                    etBusDes.setSelection(tempSelection);
                }
            }
        });
        //问题描述字数监听
        etBusProblem.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionStart, selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvBusNumberProblem.setText(s.length()+"/300");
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
            }
        });
        //处置要求字数监听
        etBusAskFor.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionStart, selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvBusNumberAskFor.setText(s.length()+"/300");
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
            }
        });
        //处置记录字数监听
        etBusRecord.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionStart, selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvBusNumberRecord.setText(s.length()+"/300");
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
            }
        });
        //图片的点击: 选择或预览
        rlvLeft.addOnItemTouchListener(new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reset before either screen starts, so onActivityResult treats the returned list
                // as the photos for this grid.
                whoSelector = 0;
                //类型1为添加图片的条目
                if (photoAdapterlift.getItemViewType(position) == 1) {
                    // Started with this fragment as the target, so the result arrives in this
                    // fragment's onActivityResult. It allows one photo and passes in the current
                    // selection.
                    PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setPreviewEnabled(false).setSelected(selectedPhotoslift).start(getActivity(), BusFragment0.this);
                } else {
                    PhotoPreview.builder().setPhotos(selectedPhotoslift).setCurrentItem(position).start(getActivity(), BusFragment0.this);
                }

            }
        }));

        //隐藏键盘
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any scroll hides the soft keyboard, using the activity window's token.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                }

            }
        });

    }

    private void showToast(String s) {
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * 提供 路线,路线id,天气,时间,发名,工作描述
     */
    public String getData() {
        // Finds the displayed route name in path and takes the id at the same index of pathid.
        int i = path.indexOf(busNewTvPath.getText().toString());
        pathstring = pathid.get(i);
        String[] split = busNewTvPath.getText().toString().split(" ");
        // Builds the fields in the order that SaveOrUp indexes after splitting on '&': 0 route
        // token before the first space, 1 id, 2 weather, 3 time with '-' changed to '/', 4 trimmed
        // person name, 5 description. For example, "G1 A" with id "7" gives "G1&7&晴&yyyy/MM/dd
        // HH:mm:ss&name&desc". None of the first five values may contain '&', or later positions
        // shift.
        String s = split[0] + "&" + pathstring +
                "&" + busNewTvWeather.getText().toString() +
                "&" + busNewTvTime.getText().toString().replace("-", "/") +
                "&" + etBusFmName.getText().toString().trim();
        if (TextUtils.isEmpty(etBusDes.getText().toString())) {
            // An empty description becomes "==", so the description part is never empty.
            s = s + "&" + "==";
        } else {
            s = s + "&" + etBusDes.getText().toString();
        }
        Logger.e("必要的基本信息", s);
        return s;
    }

    /**
     * 记录巡查记录
     */
    public ArrayList<OrganBean> getJl() {
        // Returns the live list that the adapter shows, not a copy.
        return recordList2;
    }

    /**
     * 调查类型+巡查现状+问题描述+处置要求+处置记录
     */
    public String getDcLXAndXCXZ() {
        //调查类型
        StringBuffer sb = new StringBuffer();
        // Appends the VALUE of the first type whose TEXT equals the displayed type. If nothing
        // matches, no type part is written, and the string then starts with '&'.
        for (int i = 0; dclx != null && i < dclx.size(); i++) {
            if (dclx.get(i).getTEXT().equals(busNewTvInvestigationType.getText().toString())) {
                sb.append(dclx.get(i).getVALUE());
                break;
            }

        }
        //巡查现状
        for (int i = 0; i < xcxztree.size(); i++) {
            if (xcxztree.get(i).getTEXT().equals(tvAddView.getText().toString())) {
                sb.append("&").append(xcxztree.get(i).getVALUE());
                break;
            }
        }
        //问题描述
        if (TextUtils.isEmpty(etBusProblem.getText().toString())) {
            // Each of the three texts is written as "=" when empty, so those three parts are
            // always present. For example, empty, "x", empty gives "&=&x&=".
            sb.append("&").append("=");
        } else {
            sb.append("&").append(etBusProblem.getText().toString());
        }
        //处置要求
        if (TextUtils.isEmpty(etBusAskFor.getText().toString())) {
            sb.append("&").append("=");
        } else {
            sb.append("&").append(etBusAskFor.getText().toString());
        }
        //处置记录
        if (TextUtils.isEmpty(etBusRecord.getText().toString())) {
            sb.append("&").append("=");
        } else {
            sb.append("&").append(etBusRecord.getText().toString());
        }
        return sb.toString();
    }

    /**
     * 其他现状
     */
    public String getXcxzEd() {
        return etAdd.getVisibility() == View.VISIBLE ? etAdd.getText().toString() : "";
    }

    //获取巡查路线
    public String getLx() {
        return busNewTvPath.getText().toString();
    }

    //获取图片
    public ArrayList<String> getPic1() {
        return selectedPhotoslift;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or preview leaves the current photos untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        //233:选择图片 666:预览图片
        if (requestCode == 233 || requestCode == 666) {
            // On an OK result with code 233 or 666 the list is always cleared first, so an OK
            // result without the SELECTED_PHOTOS extra leaves no photos.
            photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotoslift.clear();
            // New paths are copied in only for whoSelector 0. The adapter is notified only in that
            // branch.
            if (photos != null&&whoSelector==0) {
                selectedPhotoslift.addAll(photos);
                photoAdapterlift.notifyDataSetChanged();

            }
        }
    }

    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views, matching the view lifecycle of the fragment.
        ButterKnife.reset(this);
    }

    /**
     * Also invoked by the injector's listeners. Each case below is keyed by the id of the view
     * that was tapped.
     */
    @OnClick({R.id.bus_new_ll_path, R.id.bus_new_tv_time, R.id.bus_new_linear_weather,
            R.id.bus_new_Investigation_type, R.id.tv_addView, R.id.iv_bus_speech,
            R.id.iv_bus_speech_problem, R.id.iv_bus_speech_Ask_for, R.id.iv_bus_speech_record,
            R.id.bt_fragment0_save,R.id.bt_fragment0_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bus_new_ll_path:
                //路线
                PopopUtils.showBusPopu(activity, "路线信息", path, busNewTvPath, busNewLinear1,0);
                break;
            case R.id.bus_new_tv_time:
                //出发
                pvTime.show();
                break;
            case R.id.bus_new_linear_weather:
                //天气
                PopopUtils.showBusPopu(activity, "天气情况", weather, busNewTvWeather, busNewLinear2,1);
                break;
            case R.id.bus_new_Investigation_type:
                //调查类型
                PopopUtils.showBusPopu(activity, "调查类型", dclxList, busNewTvInvestigationType, llInvestigationType,0);
                break;
            case R.id.tv_addView:
                //记录现场
                showAddView();
                break;
            case R.id.iv_bus_speech:
                //工作描述语音
                speech = 1;
                speech();
                break;
            case R.id.iv_bus_speech_problem:
                //问题描述语音
                speech = 2;
                speech();
                break;
            case R.id.iv_bus_speech_Ask_for:
                //处置要求语音
                speech = 3;
                speech();
                break;
            case R.id.iv_bus_speech_record:
                //处置记录语音
                speech = 4;
                speech();
                break;

            case R.id.bt_fragment0_save://保存
                // The save goes ahead only when JsonUtil.isFastClick returns true.
                if (JsonUtil.isFastClick()) {
                    // The route is stored before saving, so initView can restore it the next time
                    // this form is built.
                    SharedPreferencesUtil.saveString(getActivity(), "rz_lx", busNewTvPath.getText().toString());
                    // 1 stores locally through the handler, and 2 uploads. The value becomes the
                    // message's what field.
                    SaveOrUp(1);
                }
                break;
            case R.id.bt_fragment0_ok://确定
                if (JsonUtil.isFastClick()) {
                    SharedPreferencesUtil.saveString(getActivity(), "rz_lx", busNewTvPath.getText().toString());
                    SaveOrUp(2);
                }
                break;
        }
    }


    //添加现场
    private void showAddView() {
        //加载弹出框的布局
        View contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pop, null);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_listview);
        TextView tv_poptext = (TextView) contentView.findViewById(R.id.tv_popuptext);
        tv_poptext.setText("添加信息");
        Popu2Adapter popuAdapter = new Popu2Adapter(activity, recordList);
        listView.setAdapter(popuAdapter);
        //获取屏幕宽度
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The popup is created on the first call only. Its width is three quarters of the display,
        // using integer math: for 1080 pixels, 1080/4*3 = 810.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView, display.getWidth() / 4 * 3, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        //点击外部关闭。
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Horizontal offset from llAdd that centres the popup on the screen. With 1080 and 810 it
        // is 540 - 405 = 135.
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        //控件下的x轴偏移
        popupWindow.showAsDropDown(llAdd, xPos, 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //让pop消失
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Part 1 of "VALUE&TEXT" is the node text. It is shown in tvAddView and used to
                // find the node in xcxztree.
                String[] split = recordList.get(position).split("&");
                tvAddView.setText(split[1]);

                for (int i = 0; i < xcxztree.size(); i++) {
                    XCXZTREE.XcxztreeBean xcxztreeBean = xcxztree.get(i);
                    if (xcxztreeBean.getTEXT().equals(split[1])) {
                        List<XCXZTREE.XcxztreeBean.XCNRBean> xcnr = xcxztreeBean.getXCNR();
                        // A node without content items clears the list and shows etAdd for free
                        // text. Otherwise all of its items replace the list and etAdd is hidden.
                        // Either way the list height is recomputed.
                        if (xcnr.size() == 0) {
                            recordList2.clear();
                            addadapter.notifyDataSetChanged();
                            ListViewUtils.setListViewHeightBasedOnChildren(addList);
                            etAdd.setVisibility(View.VISIBLE);
                        } else {
                            recordList2.clear();
                            for (int j = 0; j < xcnr.size(); j++) {
                                XCXZTREE.XcxztreeBean.XCNRBean xcnrBean = xcnr.get(j);
                                recordList2.add(new OrganBean(xcnrBean.getVALUE(), xcnrBean.getTEXT(), ""));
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




    //    ***************************************讯飞语音************************************************************
    //说话
    private void speech() {
        // Without RECORD_AUDIO this only requests it, with request code 1. This call does not open
        // the dialog; the next tap does.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        } else {
            // Recognition needs the network, so the user is asked to type instead.
            if (!NetUtil.isNetworkAvailable(activity)) {
                showToast("未连接到网络,请手动输入!");
            } else {
                // The listener is attached on every open, just before show.
                mIatDialog.setListener(mRecognizerDialogListener);
                mIatDialog.show();
            }
        }

    }

    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // Only logs the init code returned by the recognizer.
            Log.d("code", "SpeechRecognizer init() code = " + code);
        }
    };


    /**
     * 听写监听器
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        //听写结果回调接口(返回Json 格式结果)
        public void onResult(RecognizerResult results, boolean isLast) {
            // onResult can arrive several times per session. Each call sets first and hands the
            // result to printResult.
            first = true;
            printResult(results);

        }

        //识别回调错误.
        public void onError(SpeechError error) {
            showToast(error.getPlainDescription(true));
        }

    };

    /**
     * Extracts the recognized text and the sn field from the result JSON, keeps only this result
     * in mIatResults, and appends the text to the field chosen by speech. For example, a field
     * holding "abc" plus a result "de" becomes "abcde" with the cursor at 5.
     */
    private void printResult(RecognizerResult results) {
        if (first) {
            String text = JsonParser.parseIatResult(results.getResultString());

            String sn = null;
            // 读取json结果中的sn字段
            try {
                JSONObject resultJson = new JSONObject(results.getResultString());
                // optString gives an empty string when sn is absent. If the JSON fails to parse,
                // sn stays null and the text is stored under a null key.
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mIatResults.clear();
            mIatResults.put(sn, text);

            StringBuffer resultBuffer = new StringBuffer();
            if(speech==1){
                for (String key : mIatResults.keySet()) {
                    resultBuffer.append(mIatResults.get(key));
                }
                etBusDes.setText(etBusDes.getText().toString()+resultBuffer.toString());
                etBusDes.setSelection(etBusDes.length());
            }else if(speech==2){
                for (String key : mIatResults.keySet()) {
                    resultBuffer.append(mIatResults.get(key));
                }
                etBusProblem.setText(etBusProblem.getText().toString()+resultBuffer.toString());
                etBusProblem.setSelection(etBusProblem.length());
            }else if(speech==3){
                for (String key : mIatResults.keySet()) {
                    resultBuffer.append(mIatResults.get(key));
                }
                etBusAskFor.setText(etBusAskFor.getText().toString()+resultBuffer.toString());
                etBusAskFor.setSelection(etBusAskFor.length());
            }else if(speech==4){
                for (String key : mIatResults.keySet()) {
                    resultBuffer.append(mIatResults.get(key));
                }
                etBusRecord.setText(etBusRecord.getText().toString()+resultBuffer.toString());
                etBusRecord.setSelection(etBusRecord.length());
            }
            first = false;
        }
    }

//    ***************************************讯飞语音************************************************************


//    ***************************************上传数据************************************************************

    /**
     * 将数据向服务器上传或离线保存
     *
     * @param i 1:离线保存 2:上传
     */
    private void SaveOrUp(final int i) {
        // The placeholder text means no route was chosen, so nothing is built or saved.
        if (busNewTvPath.getText().toString().equals("请选择检查路线")) {
            showToast("请选择检查路线");
        }
        else {
            // The loading dialog is closed by the handler after a local save, or by the upload
            // callbacks.
            LoadingUtils.showDialogLoad(activity);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Assumes entries 0 and 1 of the activity's fragment list are this form and a
                    // BusFragment1. Reading fragment.getData() reads this form's views from the
                    // worker thread.
                    BusFragment0 fragment = ((BusFragment0) activity.getFragment().get(0));
                    BusFragment1 fragment1 = ((BusFragment1) activity.getFragment().get(1));
                    //基本信息
                    String[] split = fragment.getData().split("&");
                    //接口规定的实体类
                    UpBusDataBean upBusDataBean = new UpBusDataBean();
                    ArrayList<UpBusDataBean.XCRZBean> xcrzBeens = new ArrayList<>();
                    UpBusDataBean.XCRZBean xcrzBean = new UpBusDataBean.XCRZBean();
                    xcrzBean.setGYDW(Userutils.getZGGKuser_id());
                    xcrzBean.setXCLD(split[1]);
                    xcrzBean.setLDMC(split[0]);
                    xcrzBean.setXCNR(etBusDes.getText().toString());
                    // The type is set only when a TEXT matches. Otherwise setDCLX is never called
                    // on the bean.
                    for (int j = 0; dclx != null && j < dclx.size(); j++) {
                        if (dclx.get(j).getTEXT().equals(busNewTvInvestigationType.getText().toString())) {
                            xcrzBean.setDCLX(dclx.get(j).getVALUE());
                            break;
                        }

                    }
                    xcrzBean.setCZWT(etBusProblem.getText().toString());
                    xcrzBean.setCLJL(etBusRecord.getText().toString());
                    xcrzBean.setCLYQ(etBusAskFor.getText().toString());
                    //巡查现状
                    for (int j = 0; j < xcxztree.size(); j++) {
                        if (xcxztree.get(j).getTEXT().equals(tvAddView.getText().toString())) {
                            xcrzBean.setXCXZ(xcxztree.get(j).getVALUE());
                            break;
                        }
                    }
                    //现场记录
                    String curJl = "";
                    // Joins item ids with commas. Ids "a" and "b" give "a,b", and an empty list
                    // gives "".
                    for (int j = 0; j < recordList2.size(); j++) {
                        if (j == 0) {
                            curJl = recordList2.get(j).getGYDWID();
                        } else {
                            curJl += "," + recordList2.get(j).getGYDWID();
                        }
                    }
                    // A hidden etAdd means the item list is in use. A visible one sends its free
                    // text instead.
                    if(etAdd.getVisibility()==View.GONE){
                        xcrzBean.setXCQKJL(curJl);
                    }else {
                        xcrzBean.setXCQKJL(etAdd.getText().toString());
                    }

                    xcrzBean.setXCSJ(split[3]);
                    xcrzBean.setTQ(split[2]);
                    // An empty person field falls back to the current user's name.
                    if (TextUtils.isEmpty(split[4])){
                        split[4]= Userutils.getZGGKuser_ren();
                    }
                    xcrzBean.setXCR(split[4]);
                    xcrzBean.setCREATOR(Userutils.getZGGKuser_ren());
                    //图片的实体
                    ArrayList<UpBusDataBean.XCRZBean.PICBean> picBeens = new ArrayList<>();
                    for (int j = 0; j < selectedPhotoslift.size(); j++) {
                        String s = selectedPhotoslift.get(j);

                        // Each photo path is converted to a string by ImageUtils.bitmapToString
                        // and stored as the picture data. Its file name comes from the current
                        // time in milliseconds.
                        String base = ImageUtils.bitmapToString(s);
                        UpBusDataBean.XCRZBean.PICBean picBean = new UpBusDataBean.XCRZBean.PICBean();
                        picBean.setPicDataBlob(base);
                        picBean.setPicFileName(System.currentTimeMillis() + ".jpg");
                        picBean.setPicFileType("jpg");
                        picBeens.add(picBean);

                        Logger.e("============", selectedPhotoslift.get(j));
                    }
                    xcrzBean.setPIC(picBeens);

                    xcrzBeens.add(xcrzBean);

                    upBusDataBean.setXCRZ(xcrzBeens);
                    //进度、事件定位和灾毁事件记录
                    ArrayList<UpBusDataBean> list1 = fragment1.getList1();//进度保存
                    ArrayList<UpBusDataBean> list2 = fragment1.getList2();//事件定位保存
                    ArrayList<UpBusDataBean> list3 = fragment1.getList3();//灾毁事件保存

                    //巡查编号
                    ArrayList<UpBusDataBean.XCBHBean> xcbhBeens = new ArrayList<>();
                    // Takes the first XCBH entry of every bean in each of the three lists from the
                    // second fragment, in list order. Each bean must have at least one.
                    for (int j = 0; j < list1.size(); j++) {
                        UpBusDataBean upBusDataBean1 = list1.get(j);

                        List<UpBusDataBean.XCBHBean> xcbh = upBusDataBean1.getXCBH();
                        UpBusDataBean.XCBHBean xcbhBean = xcbh.get(0);
                        xcbhBeens.add(xcbhBean);
                    }
                    for (int j = 0; j < list2.size(); j++) {
                        UpBusDataBean upBusDataBean1 = list2.get(j);

                        List<UpBusDataBean.XCBHBean> xcbh = upBusDataBean1.getXCBH();
                        UpBusDataBean.XCBHBean xcbhBean = xcbh.get(0);
                        xcbhBeens.add(xcbhBean);
                    }
                    for (int j = 0; j < list3.size(); j++) {
                        UpBusDataBean upBusDataBean1 = list3.get(j);

                        List<UpBusDataBean.XCBHBean> xcbh = upBusDataBean1.getXCBH();
                        UpBusDataBean.XCBHBean xcbhBean = xcbh.get(0);
                        xcbhBeens.add(xcbhBean);
                    }
                    upBusDataBean.setXCBH(xcbhBeens);

                    Gson gson = new Gson();
                    // json is assigned before the message is sent, which is the handoff the
                    // handler relies on.
                    json = gson.toJson(upBusDataBean);
                    handler.sendEmptyMessage(i);
                }
            }).start();

        }
    }
    /**
     * Created with the no-argument constructor, so handleMessage runs on the looper of the thread
     * that constructed this fragment. what 1 stores locally and what 2 uploads.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // save finishes the activity on success. The loading dialog is closed
                    // afterwards either way.
                    save();
                    LoadingUtils.closeDialogLoad();
                    break;
                case 2:
                    upData();
                    break;
            }
        }
    };

    /**
     * 向服务器上传
     */
    private void upData() {
        Logger.e("==============", json);
        // Sends json as a form parameter named "json" to baseUrl plus the service path.
        OkHttpUtils.post()
                .url(baseUrl + "/MobileService.asmx/MobileXcrz")
                .addParams("json", json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LoadingUtils.closeDialogLoad();
                        Toast.makeText(activity, "网络出现问题,上传失败", Toast.LENGTH_SHORT).show();
                        showSaveDialog(1);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Logger.e("=============", response);
                        net.sf.json.JSONObject jsonObject = net.sf.json.JSONObject.fromObject(response.toString());
                        // The response is read as a JSON object with string fields data and state.
                        // Only state "1" counts as success and finishes the activity.
                        String data = (String) jsonObject.get("data");
                        String state = (String) jsonObject.get("state");
                        LoadingUtils.closeDialogLoad();
                        if (state.equals("1")) {
                            Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
                            activity.finish();
                        } else {
                            Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        //业务日志: typeName:巡查, paramsData:已上传的巡查记录
        OkHttpUtils.post()
                .url(getString(R.string.base_url)+"statistic/user/setBusinessLog.json")
                .addParams("typeName","巡查")
                .addParams("paramsData",json)
                .addParams("userName", Userutils.getZGGKuser_user())
                .addParams("userPwd", Userutils.getZGGKuser_pass())
                .addParams("regionName",Userutils.getZGGKuser_yhdwmc())
                .addParams("gps",StatisticData.Longitude+","+StatisticData.Latitude)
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
     * i == 0 selects the no-network text and any other value the upload-failed text. The dialog is
     * four fifths of the display width, and touches outside do not cancel it.
     */
    private void showSaveDialog(int i) {
        WindowManager windowManager = activity.getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        //自定义弹出框的使用
        dialog = new CeShiDialog.Builder(activity).cancelTouchout(false)
                .view(R.layout.savedialog)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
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
                        // Saving from the dialog writes the same json that failed to upload.
                        dialog.dismiss();

                        save();
                    }
                }).build();
        TextView tv_textviewcontent = (TextView) dialog.findViewById(R.id.tv_textviewcontent);
        tv_textviewcontent.setText(i == 0 ? "无网络,是否保存到本地" : "上传失败,是否保存到本地");
        dialog.show();
    }

    //存数据库
    private void save() {
        // Stores json with the current user's id as one new DbBus row. On success it shows a toast
        // and finishes the activity; on SQLException it shows the failure toast and stays open.
        Logger.e("==============", json);
        //存数据库
        MyOpenHelper helper = MyOpenHelper.getHelper(activity);
        try {
            dao = helper.getDao(DbBus.class);
            DbBus dbBus = new DbBus();
            dbBus.setBlrz(json);
            dbBus.setUserid(Userutils.getZGGKuser_id());
            dao.create(dbBus);
            showToast("保存成功");
            activity.finish();

        } catch (SQLException e) {
            e.printStackTrace();
            showToast("保存失败");
        }

    }

//    ***************************************上传数据************************************************************

    //判断是否有网络
    public boolean isNetworkAvailable(Activity activity) {
        // Returns true as soon as any network reports CONNECTED. It returns false when there is no
        // ConnectivityManager, no network info, or no connected network, and it prints each
        // network's state and type as it goes.
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        } else {
            // 获取网络连接管理的对象
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();

            if (info != null&&info.length>0) {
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

}
