/*
 * Screen for reporting a road incident as either water damage or a blockage. It loads route,
 * damage-type and blockage-type lists from the server, then collects route, stake range,
 * direction, times, description (typed or dictated) and photos. The type popup shows either
 * llWater or llBlock, and that visible section decides which checks submitData runs and which bean
 * it builds. submitData serializes the bean on a worker thread into tojson1 or tojson2 and posts
 * message 1 or 2 to handler. On the main thread, upData sends that JSON and writes a usage log
 * entry. local() can prefill the start stake and route from the last known position.
 */
package com.cytedor.iroad.activity.WaterloggingBlock;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import com.cytedor.iroad.activity.Business.PhotoNorAdapter;
import com.cytedor.iroad.activity.Seasonal_Curing.Lxbean;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.PopuAdapter;
import com.cytedor.iroad.adapter.business.RecyclerItemClickListener;
import com.cytedor.iroad.adapter.task.TaskPopuAdapter;
import com.cytedor.iroad.bean.zggk.LocadBean;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.JsonParser;
import com.cytedor.iroad.utils.JsonUtil;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import net.sf.json.JSONObject;

import okhttp3.Call;

import org.json.JSONException;

/**
 * All mutable fields here are read and written on the main thread, apart from the worker threads
 * started by submitData. Those threads read view text and lists and write tojson1 or tojson2.
 */
public class WaterBlockActivity extends AppCompatActivity {
    /**
     * The view injector fills these fields from the layout in onCreate. They are null again after
     * its reset runs.
     */
    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.tv_seasonal_path)
    TextView tvSeasonalPath;
    @InjectView(R.id.tv_local)
    TextView tvLocal;
    @InjectView(R.id.ll_1)
    LinearLayout ll1;
    @InjectView(R.id.et_1)
    EditText et1;
    @InjectView(R.id.et_2)
    EditText et2;
    @InjectView(R.id.et_3)
    EditText et3;
    @InjectView(R.id.et_4)
    EditText et4;
    @InjectView(R.id.bus_new_all)
    TextView busNewAll;
    @InjectView(R.id.bus_new_up)
    TextView busNewUp;
    @InjectView(R.id.bus_new_down)
    TextView busNewDown;
    @InjectView(R.id.tv_type)
    TextView tvType;
    @InjectView(R.id.ll_type)
    LinearLayout llType;
    @InjectView(R.id.tv_water_type)
    TextView tvWaterType;
    @InjectView(R.id.ll_water_type)
    LinearLayout llWaterType;
    @InjectView(R.id.tv_water_time)
    TextView tvWaterTime;
    @InjectView(R.id.ll_time)
    LinearLayout llTime;
    @InjectView(R.id.tv_traffic)
    TextView tvTraffic;
    @InjectView(R.id.ll_traffic)
    LinearLayout llTraffic;
    @InjectView(R.id.ll_water)
    LinearLayout llWater;
    @InjectView(R.id.tv_block_time1)
    TextView tvBlockTime1;
    @InjectView(R.id.ll_block_time1)
    LinearLayout llBlockTime1;
    @InjectView(R.id.tv_block_time2)
    TextView tvBlockTime2;
    @InjectView(R.id.ll_block_time2)
    LinearLayout llBlockTime2;
    @InjectView(R.id.ll_block)
    LinearLayout llBlock;
    @InjectView(R.id.et_des)
    EditText etDes;
    @InjectView(R.id.iv_speech)
    ImageView ivSpeech;
    @InjectView(R.id.tv_number)
    TextView tvNumber;
    @InjectView(R.id.rlv_addpic)
    RecyclerView rlvAddpic;
    @InjectView(R.id.ll_show)
    LinearLayout llShow;
    @InjectView(R.id.scrollView)
    NestedScrollView scrollView;
    @InjectView(R.id.bt_ok)
    Button btOk;
    @InjectView(R.id.tv_block_type)
    TextView tvBlockType;
    @InjectView(R.id.ll_block_type)
    LinearLayout llBlockType;
    @InjectView(R.id.et_water_1)
    EditText etWater1;
    @InjectView(R.id.tv_1)
    TextView tv1;
    @InjectView(R.id.et_water_2)
    EditText etWater2;
    @InjectView(R.id.tv_2)
    TextView tv2;
    @InjectView(R.id.et_water_3)
    EditText etWater3;
    @InjectView(R.id.et_event)
    EditText etEvent;
    @InjectView(R.id.et_water_event)
    EditText etWaterEvent;

    /**
     * Direction flags. onClick sets at most one of them to true, and a second tap on the same view
     * clears it. submitData refuses to send when all three are false.
     */
    private boolean all;
    private boolean up;
    private boolean down;
    /**
     * Tells the shared time picker which view to fill: 1 is the damage time, 2 is block time 1 and
     * 3 is block time 2. With any other value a chosen time is discarded.
     */
    private int tag = 0;
    /**
     * Index in waterType of the damage type chosen last. It selects the entry in waterTypeChild
     * whose two parts fill tv1 and tv2.
     */
    private int waterTypeTAG;
    /**
     * Dictation fragments keyed by each result's sn field. The LinkedHashMap keeps insertion
     * order, so the text is rebuilt in arrival order, and a repeated sn replaces its earlier
     * fragment.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    private PhotoNorAdapter picAdapter;
    /**
     * The photo paths returned by the picker, or null when no extra came back. picList gets a copy
     * of them.
     */
    private ArrayList<String> photos;
    /**
     * path and pathid are parallel lists: the same index holds a route name and its id. setLXDATA
     * fills them, and local() and submitData convert between name and id with indexOf.
     */
    private ArrayList<String> path = new ArrayList<>();
    private ArrayList<String> pathid = new ArrayList<>();
    /**
     * traffic and type hold fixed options built in initView. Only the display name of each
     * OrganBean is set; its id is null.
     */
    private ArrayList<OrganBean> traffic;
    private ArrayList<OrganBean> type;
    /**
     * waterType and waterTypeId are parallel lists of damage-type names and ids. waterTypeChild
     * receives one "name&id" string per child, in tree order, and showBusPopu reads it at the
     * index of the chosen type.
     */
    private ArrayList<String> waterType = new ArrayList<>();
    private ArrayList<String> waterTypeId = new ArrayList<>();
    private ArrayList<String> waterTypeChild = new ArrayList<>();
    /**
     * The same list object is handed to picAdapter, the picker and the preview. It is changed in
     * place and followed by notifyDataSetChanged, so the adapter always sees the current
     * selection.
     */
    private ArrayList<String> picList = new ArrayList<>();
    private TimePickerView pvTime;

    private InputMethodManager imm;
    private LocationManager locationManager;
    private RecognizerDialog mIatDialog;
    private String baseUrl;
    /**
     * JSON built off the main thread: tojson1 holds the blockage report and tojson2 the
     * water-damage report. upData reads the matching one after the handler message arrives.
     */
    private String tojson1;
    private String tojson2;
    /**
     * Created during activity construction on the main thread, so handleMessage runs on the main
     * looper. Message 1 uploads the blockage JSON and message 2 the water-damage JSON; other
     * values are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    upData(1);
                    break;
                case 2:
                    upData(2);
                    break;
            }
        }
    };
    /**
     * The popup opened last by showPopu. Its dismiss listener sets this field back to null.
     */
    private PopupWindow popupWindow;
    /**
     * mlist1 holds the first-level blockage categories built by setZDLX. tempList1 holds the
     * children of the category tapped last. The popup adapters keep references to these exact
     * lists, so the lists must be changed in place.
     */
    private ArrayList<OrganBean> mlist1 = new ArrayList<>();
    private PopupWindow zdpopop;//阻断类型popupwindow
    private ArrayList<OrganBean> tempList1 = new ArrayList<>();
    /**
     * The full blockage-type tree from the server. It stays null until setZDLX runs.
     */
    private ArrayList<BlockTypeBean.ZdlxBean> zdlx1;
    /**
     * The blockage type picked in the second-level list. zdleId is sent as ZDYYGUID, and zdleMc is
     * shown in tvBlockType.
     */
    private String zdleId;
    private String zdleMc;
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d("code", "SpeechRecognizer init() code = " + code);
        }
    };
    /**
     * Set by each recognizer result, so that printResult handles that result once and then clears
     * the flag.
     */
    private boolean first;

    /**
     * The location provider chosen by local(). When it is still empty, no GPS or network provider
     * was enabled.
     */
    private String provider = "";
    /**
     * Every recognition result passes through printResult. Errors are shown as a toast with the
     * SDK's plain description.
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        public void onResult(RecognizerResult results, boolean isLast) {
            first = true;
            printResult(results);

        }

        @Override
        public void onError(SpeechError error) {
            showToast(error.getPlainDescription(true));

        }
    };
    /**
     * Reused buffer that is cleared before each rebuild of the dictated text.
     */
    private StringBuffer resultBuffer = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Injection needs the content view, initData needs baseUrl for its
        // request URL, and initListener uses picAdapter, which initView creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_block);
        ButterKnife.inject(this);
        // When the preference is missing, baseUrl is empty and every request URL becomes just the
        // path from resources.
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        initView();
        initData();
        // Runs while mlist1 is still empty. The category adapter keeps the list reference, so
        // entries added later by setZDLX appear when the popup opens.
        initPopu();
        initListener();
    }

    private void initView() {
        // The option names in type decide the visible section: showPopu compares the chosen text
        // with the first option to show llWater and otherwise shows llBlock.
        type = new ArrayList<>();
        type.add(new OrganBean(null, "水毁", ""));
        type.add(new OrganBean(null, "阻断", ""));

        traffic = new ArrayList<>();
        traffic.add(new OrganBean(null, "普通", ""));
        traffic.add(new OrganBean(null, "严重", ""));

        // All three time views start at the current time in the format getTime uses. submitData
        // later changes each "-" to "/", so "yyyy-MM-dd HH:mm:ss" is sent as "yyyy/MM/dd
        // HH:mm:ss".
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new Date());
        tvWaterTime.setText(date);
        tvBlockTime1.setText(date);
        tvBlockTime2.setText(date);

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The selected date goes to the view named by tag. Only onClick sets tag,
                // immediately before it shows the picker.
                if (tag == 1) {
                    tvWaterTime.setText(getTime(date));
                } else if (tag == 2) {
                    tvBlockTime1.setText(getTime(date));
                } else if (tag == 3) {
                    tvBlockTime2.setText(getTime(date));
                }
            }
        }).setLabel("年", "月", "日", "时", "分", "秒")
                .setType(TimePickerView.Type.ALL)
                .setDate(selectedDate)
                .build();

        // The dialog is set up once for Mandarin dictation and reused on every microphone tap.
        // speech() attaches the result listener before each show.
        mIatDialog = new RecognizerDialog(this, mInitListener);
        mIatDialog.setParameter("domain", "iat");
        mIatDialog.setParameter("language", "zh_cn");
        mIatDialog.setParameter("accent", "mandarin ");

        // Shows photos four per row in a vertical grid.
        rlvAddpic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        picAdapter = new PhotoNorAdapter(this, picList);
        rlvAddpic.setAdapter(picAdapter);
    }

    /**
     * One request fills the route list, the damage-type tree and the blockage-type tree. Until it
     * succeeds those lists are empty, so their popups show nothing.
     */
    private void initData() {
        //初始化信息
        OkHttpUtils.post().url(baseUrl + getString(R.string.zg_MobileShzdRk)).addParams("gydwid", Userutils.getZGGKuser_id())
                .build().execute(new StringCallback() {
            // A network failure only shows a toast and never retries, so the lists stay empty for
            // the life of the screen.
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络出现问题");
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e("123456789", response);
                // The response is read as a JSON object whose three list fields hold strings. Each
                // is parsed separately below.
                JSONObject jsonObject = JSONObject.fromObject(response);
                String state = jsonObject.getString("state");
                String shlxtree = jsonObject.getString("SHLXTREE");
                String lxdata = jsonObject.getString("LXDATA");
                String zdlx = jsonObject.getString("ZDLX");
                // The lists are filled only when state is the string "1". Any other state leaves
                // them empty without a message.
                if (state.equals("1")) {
                    setSHLXTREE(shlxtree);
                    setLXDATA(lxdata);
                    setZDLX(zdlx);
                }
            }
        });
    }

    //初始化阻断类型popu
    private void initPopu() {
        // Builds the two-level blockage-type picker: the left list holds categories and the right
        // list holds the types in the tapped category. The layout's third list is hidden because
        // only two levels are used.
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popu_unit, null);
        RecyclerView unit_popu_rlv1 = (RecyclerView) view.findViewById(R.id.unit_popu_rlv1);
        RecyclerView unit_popu_rlv2 = (RecyclerView) view.findViewById(R.id.unit_popu_rlv2);
        RecyclerView unit_popu_rlv3 = (RecyclerView) view.findViewById(R.id.unit_popu_rlv3);

        unit_popu_rlv3.setVisibility(View.GONE);

        unit_popu_rlv1.setLayoutManager(new LinearLayoutManager(this));
        unit_popu_rlv2.setLayoutManager(new LinearLayoutManager(this));

        //一级适配器
        TaskPopuAdapter taskPopuAdapter1 = new TaskPopuAdapter(this, mlist1);
        //二级适配器
        final TaskPopuAdapter taskPopuAdapter2 = new TaskPopuAdapter(this, tempList1);

        unit_popu_rlv1.setAdapter(taskPopuAdapter1);
        unit_popu_rlv2.setAdapter(taskPopuAdapter2);

        // Tapping a category rebuilds tempList1 from every zdlx1 entry whose ZDLXZL equals the
        // category name. That name is stored in the OrganBean's GYDWMC. zdlx1 is set before mlist1
        // gets entries, so a tappable category means the tree is already loaded.
        taskPopuAdapter1.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                OrganBean organBean = mlist1.get(position);
                // The list is cleared in place, not replaced, because taskPopuAdapter2 holds this
                // exact list.
                tempList1.clear();
                for (int i = 0; i < zdlx1.size(); i++) {
                    BlockTypeBean.ZdlxBean zdlxBean = zdlx1.get(i);
                    String zldm = organBean.getGYDWMC();
                    String zdlxzl = zdlxBean.getZDLXZL();
                    if (zldm.equals(zdlxzl)) {
                        ArrayList<BlockTypeBean.ZdlxBean.ChildrenBean> children = zdlxBean.getChildren();
                        for (int j = 0; j < children.size(); j++) {
                            BlockTypeBean.ZdlxBean.ChildrenBean childrenBean = children.get(j);
                            tempList1.add(new OrganBean(childrenBean.getZDLXID(), childrenBean.getZDLXMC(), ""));
                        }
                    }
                }
                taskPopuAdapter2.notifyDataSetChanged();
            }
        });

        // A type is stored only when the tapped row shows text. The popup closes in either case.
        taskPopuAdapter2.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                TextView textView = (TextView) view;
                if (!TextUtils.isEmpty(textView.getText().toString())) {
                    OrganBean organBean = tempList1.get(position);
                    zdleMc = organBean.getGYDWMC();
                    zdleId = organBean.getGYDWID();
                    tvBlockType.setText(zdleMc);
                }
                zdpopop.dismiss();
            }
        });

        // The popup fills the screen width and wraps its content height. Focus lets the lists
        // receive taps, and the drawable background is set because the platform handles dismissal
        // through it.
        zdpopop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        zdpopop.setFocusable(true);// 设置允许获取焦点
        zdpopop.setOutsideTouchable(false);// 设置不允许在外点击消失
        // 去掉popup的黑色边框
        zdpopop.setBackgroundDrawable(new BitmapDrawable());
        // Setting the field to null on dismiss makes onClick rebuild the whole popup on the next
        // open. Each rebuild gets new adapters over the same mlist1 and tempList1.
        zdpopop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                zdpopop = null;
            }
        });
    }

    //水损类型
    private void setSHLXTREE(String shlxtree) {
        // The returned array text is wrapped in an object under "shlxtree" so json2Bean can map it
        // onto WaterTypeBean's list field. For example, "[{…}]" becomes {"shlxtree":[{…}]}.
        String lddata1 = JsonUtil.stringToJson(shlxtree);
        String lxSring = "{\"shlxtree\":" + lddata1 + "}";
        WaterTypeBean waterTypeBean = JsonUtil.json2Bean(lxSring, WaterTypeBean.class);
        ArrayList<WaterTypeBean.ShlxtreeBean> shlxtree1 = waterTypeBean.getShlxtree();
        for (int i = 0; i < shlxtree1.size(); i++) {
            WaterTypeBean.ShlxtreeBean shlxtreeBean = shlxtree1.get(i);
            waterType.add(shlxtreeBean.getSHLXMC());
            waterTypeId.add(shlxtreeBean.getSHLXID());
            ArrayList<WaterTypeBean.ShlxtreeBean.ChildrenBean> children = shlxtreeBean.getChildren();
            for (int j = 0; j < children.size(); j++) {
                WaterTypeBean.ShlxtreeBean.ChildrenBean childrenBean = children.get(j);
                // Each child is flattened to "XMMC&XMID". For example, "m&x" is later split on "&"
                // into tv1 = "m" and tv2 = "x".
                waterTypeChild.add(childrenBean.getXMMC() + "&" + childrenBean.getXMID());
            }
        }
    }

    //路线信息
    private void setLXDATA(String lxdata) {
        // The array is wrapped under "Lxdata" in the same way. The entries are appended, so path
        // and pathid keep the server's order with matching indexes.
        String lddata1 = JsonUtil.stringToJson(lxdata);
        String lxSring = "{\"Lxdata\":" + lddata1 + "}";
        Lxbean lxbean = JsonUtil.json2Bean(lxSring, Lxbean.class);
        ArrayList<Lxbean.LxdataBean> lxdatas = lxbean.getLxdata();
        for (int i = 0; i < lxdatas.size(); i++) {
            path.add(lxdatas.get(i).getLXMC());
            pathid.add(lxdatas.get(i).getLXID());
        }
    }

    //阻断类型
    private void setZDLX(String zdlx) {
        // The array is wrapped under "zdlx". Each category becomes an OrganBean with an empty id
        // and ZDLXZL as its name, which the category click handler matches on.
        String lddata1 = JsonUtil.stringToJson(zdlx);
        String lxSring = "{\"zdlx\":" + lddata1 + "}";
        BlockTypeBean blockTypeBean = JsonUtil.json2Bean(lxSring, BlockTypeBean.class);
        zdlx1 = blockTypeBean.getZdlx();
        for (int i = 0; i < zdlx1.size(); i++) {
            BlockTypeBean.ZdlxBean zdlxBean = zdlx1.get(i);
            mlist1.add(new OrganBean("", zdlxBean.getZDLXZL(), ""));
        }
    }

    private void initListener() {
        // Keeps the description at 300 characters at most and shows a live counter such as
        // "12/300".
        etDes.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The text passed to beforeTextChanged is kept so that afterTextChanged can check
                // its length.
                tem = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvNumber.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etDes.getSelectionStart();
                selectionEnd = etDes.getSelectionEnd();
                // Example: with 301 characters and the cursor at 301, the delete removes the range
                // 300–301 and leaves 300. setText puts the cursor at the start, which is why the
                // saved position is restored afterwards. setText fires this watcher again, and on
                // that pass the length no longer exceeds 300.
                if (tem.length() > 300) {
                    Toast.makeText(WaterBlockActivity.this, "只能输入最多300个文字", Toast.LENGTH_SHORT).show();
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etDes.setText(s);
                    etDes.setSelection(tempSelection);
                }
            }
        });
        rlvAddpic.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // View type 1 is the add tile. It opens the picker limited to one photo, with the
                // current picList preselected. Any other tile opens a preview of picList at the
                // tapped position.
                if (picAdapter.getItemViewType(position) == 1) {   //点击拍照或相册选择
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(picList)
                            .start(WaterBlockActivity.this);
                } else {                                           //点击查看预览
                    PhotoPreview.builder()
                            .setPhotos(picList)
                            .setCurrentItem(position)
                            .start(WaterBlockActivity.this);
                }
            }
        }));
    }

    /**
     * <p>onActivityResult.</p>
     * Call Back : 同上面启动相册选择后,回调传值.
     *
     * @param requestCode a int.
     * @param resultCode  a int.
     * @param data        a {@link android.content.Intent} object.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // 233 and 666 are the request codes used by the PhotoPicker and PhotoPreview builders
            // started above. Both return the kept selection under the "SELECTED_PHOTOS" extra.
            if (requestCode == 233 || requestCode == 666) {
                photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                // The whole selection is replaced rather than added to, so removing a photo in the
                // preview also removes it from the form.
                picList.clear();
                if (photos != null) {
                    picList.addAll(photos);
                    picAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every finger-down, the keyboard is hidden when the focused view is an EditText and
        // the touch falls outside it. The event is still passed to super, so the touch itself goes
        // on as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    // 判断触摸点是否落在当前输入框之外
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {

            // The focused view's position in the window is compared with the event coordinates,
            // which the activity receives relative to the window.
            int[] l = {0, 0};

            v.getLocationInWindow(l);

            int left = l[0],

                    top = l[1],

                    bottom = top + v.getHeight(),

                    right = left + v.getWidth();

            // The strict comparisons count the edges as outside. Example: with left = 0 and right
            // = 100, a touch at x = 100 returns true and hides the keyboard.
            return !(event.getX() > left) || !(event.getX() < right)

                    || !(event.getY() > top) || !(event.getY() < bottom);

        }

        // There is no focused view or it is not an EditText, so the keyboard is left as it is.
        return false;

    }

    @OnClick({R.id.tv_back, R.id.bt_ok, R.id.bus_new_up, R.id.bus_new_down, R.id.tv_type,
            R.id.iv_speech, R.id.bus_new_all, R.id.tv_traffic, R.id.tv_seasonal_path, R.id.tv_local,
            R.id.tv_water_type, R.id.tv_water_time, R.id.tv_block_type, R.id.tv_block_time1, R.id.tv_block_time2})
    public void onClick(View view) {
        // The id decides the action. The same method receives every click forwarded by the view
        // injector.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_ok:
                submitData();
                break;
            // Turns "up" on or off and clears the other two directions, so at most one direction
            // flag is true at a time.
            case R.id.bus_new_up:
                all = false;
                up = !up;
                down = false;
                busNewAll.setSelected(false);
                busNewUp.setSelected(up);
                busNewDown.setSelected(false);
                break;
            case R.id.bus_new_down:
                down = !down;
                all = false;
                up = false;
                busNewAll.setSelected(false);
                busNewUp.setSelected(false);
                busNewDown.setSelected(down);
                break;
            // The popup title "类型" also tells showPopu's item handler to switch between the damage
            // and blockage sections.
            case R.id.tv_type:
                showPopu(R.layout.popu_task, "类型", type, tvType, llType);
                break;
            case R.id.iv_speech:
                speech();
                break;
            case R.id.bus_new_all:
                all = !all;
                up = false;
                down = false;
                busNewAll.setSelected(all);
                busNewUp.setSelected(false);
                busNewDown.setSelected(false);
                break;
            case R.id.tv_traffic:
                showPopu(R.layout.popu_task, "交通影响", traffic, tvTraffic, llTraffic);
                break;
            case R.id.tv_seasonal_path:
                // Route selection goes through PopopUtils with the path names, so the chosen text
                // is always an entry of path.
                PopopUtils.showBusPopu(WaterBlockActivity.this, "路线信息", path, tvSeasonalPath, ll1, 0);
                break;
            case R.id.tv_local:
                local();
                break;
            case R.id.tv_water_type:
                // Uses this class's own showBusPopu because choosing a damage type must also fill
                // the unit labels tv1 and tv2.
                showBusPopu(this, "水毁类型", waterType, tvWaterType, llWaterType, 0);
                break;
            // Sets the target for the shared picker before showing it. The block time views below
            // do the same with tags 2 and 3.
            case R.id.tv_water_time:
                tag = 1;
                pvTime.show();
                break;
            case R.id.tv_block_type:
                // 弹窗关闭后会被置空，需重新创建
                if (zdpopop == null) {
                    initPopu();
                }
                // The blockage-type popup opens below its row.
                zdpopop.showAsDropDown(llBlockType);
                break;
            case R.id.tv_block_time1:
                tag = 2;
                pvTime.show();
                break;
            case R.id.tv_block_time2:
                tag = 3;
                pvTime.show();
                break;
        }
    }

    /**
     * Reads the last known position, sends it to the server, and fills the start stake fields and
     * the route from the reply.
     */
    private void local() {
        //1.获取位置管理器
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        //2.获取位置提供器，GPS或是NetWork
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            provider = LocationManager.GPS_PROVIDER;
        }
        // Checked after GPS, so the network provider wins whenever both are enabled.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            provider = LocationManager.NETWORK_PROVIDER;
        }
        // Without fine-location permission it requests the permission and returns. The user must
        // tap again after granting it, because this method does not run again on its own.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        if (TextUtils.isEmpty(provider)) {
            showToast("定位失败");
            return;
        }
        //3.获取上次的位置，一般第一次运行，此值为null
        Location location = locationManager.getLastKnownLocation(provider);
        if (location == null) {
            showToast("定位失败");
            return;
        }
        Logger.e("1234567890", "jd=" + location.getLongitude() + "wd=" + location.getLatitude());
        // The reply is looked up by position: jd carries the longitude and wd the latitude.
        OkHttpUtils.post().url(baseUrl + getString(R.string.zg_QueryZHLXByJwd))
                .addParams("jd", location.getLongitude() + "")
                .addParams("wd", location.getLatitude() + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络出现问题");
            }

            @Override
            public void onResponse(String response, int id) {
                LocadBean gpsBean = JsonUtil.json2Bean(response, LocadBean.class);
                if (gpsBean.getState().equals("1")) {
                    List<LocadBean.GPSBean> gps = gpsBean.getGPS();
                    // Each GPS entry overwrites the same fields, so the last entry in the reply
                    // decides the values shown.
                    for (int i = 0; i < gps.size(); i++) {
                        LocadBean.GPSBean gpsBean1 = gps.get(i);
                        String lxid = gpsBean1.getLXID();
                        String qdzh = gpsBean1.getQDZH();
                        // QDZH is split at the dot. "12.345" gives et1 = "12" and et2 = "345".
                        // "012.5" gives et1 = "12", because parseInt drops the leading zero. ".5"
                        // gives et1 = "0". "12" and "12." both give one part, so et1 = "12" and
                        // et2 = "0".
                        String[] split = qdzh.split("\\.");
                        if (split.length == 2) {
                            if (TextUtils.isEmpty(split[0])) {
                                et1.setText("0");
                            } else {
                                et1.setText("" + Integer.parseInt(split[0]));
                            }
                            if (TextUtils.isEmpty(split[1])) {
                                et2.setText("0");
                            } else {
                                et2.setText(split[1]);
                            }
                        } else {
                            et1.setText(split[0]);
                            et2.setText("0");
                        }
                        if (TextUtils.isEmpty(lxid)) {
                            showToast("未找到对应的路线,请手动选择");
                        } else {
                            // The route id is turned into a name through the parallel lists. When
                            // the id is not in pathid, the user must choose the route by hand.
                            int index = pathid.indexOf(lxid);
                            if (index == -1) {
                                showToast("未找到对应的路线,请手动选择");
                            } else {
                                tvSeasonalPath.setText(path.get(index));
                            }
                        }
                    }
                } else {
                    showToast("定位失败");
                }
            }
        });
    }

    private void submitData() {
        // The checks run in order and only the first failure is reported. The route, all four
        // stake parts and a direction are required before the section checks.
        if (tvSeasonalPath.getText().toString().equals("请选择路线")) {
            showToast("请选择路线");
        } else if (TextUtils.isEmpty(tvSeasonalPath.getText().toString())) {
            showToast("路线不能为空");
        } else if (TextUtils.isEmpty(et1.getText().toString())) {
            showToast("桩号不能为空");
        } else if (TextUtils.isEmpty(et2.getText().toString())) {
            showToast("桩号不能为空");
        } else if (TextUtils.isEmpty(et3.getText().toString())) {
            showToast("桩号不能为空");
        } else if (TextUtils.isEmpty(et4.getText().toString())) {
            showToast("桩号不能为空");
        } else if (!all && !up && !down) {
            showToast("请选择上下行");
        } else {
            // Only the visible section is checked. If neither section is visible, because no type
            // was chosen, nothing is sent.
            if (llWater.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(etWaterEvent.getText().toString())) {
                    showToast("请输入事件名称");
                    return;
                }
                if (TextUtils.isEmpty(etWater1.getText().toString())) {
                    showToast("请检查输入项");
                    return;
                }
                if (TextUtils.isEmpty(etWater2.getText().toString())) {
                    showToast("请检查输入项");
                    return;
                }
                if (TextUtils.isEmpty(etWater3.getText().toString())) {
                    showToast("请检查输入项");
                    return;
                }
                if (tvTraffic.getText().toString().equals("点击选择交通影响")) {
                    showToast("点击选择交通影响");
                    return;
                }
                // The damage type must exactly match a loaded name, so the placeholder text fails
                // this check.
                if (waterType.indexOf(tvWaterType.getText().toString()) == -1) {
                    showToast("请选择水毁类型");
                    return;
                }
            } else if (llBlock.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(etEvent.getText().toString())) {
                    showToast("请输入事件名称");
                    return;
                }
                if (tvBlockType.getText().toString().equals("点击选择事件类型")) {
                    showToast("点击选择事件类型");
                    return;
                }
            }

            // The report bean, with every photo encoded by ImageUtils.bitmapToString, is built on
            // a new thread. Its JSON reaches the main thread only through tojson1 and message 1.
            if (llBlock.getVisibility() == View.VISIBLE) {
                LoadingUtils.showDialogLoad(this);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BlockUpdateBean blockUpdateBean = new BlockUpdateBean();
                        // Relies on the route text being an entry of path, as set by the route
                        // popup or by local(). The same index in pathid gives the route id.
                        int index = path.indexOf(tvSeasonalPath.getText().toString());
                        String roadId = pathid.get(index);
                        blockUpdateBean.setRoadCode(roadId);
                        // The stake is joined as "whole.fraction". For example, et1 = "12" and et2
                        // = "345" give "12.345".
                        blockUpdateBean.setQDZH(et1.getText().toString() + "." + et2.getText().toString());
                        blockUpdateBean.setZDZH(et3.getText().toString() + "." + et4.getText().toString());
                        // The validation above guarantees that exactly one direction flag is true,
                        // so one branch always sets the direction.
                        if (all) {
                            blockUpdateBean.setDirection("双向");
                        } else if (up) {
                            blockUpdateBean.setDirection("上行");
                        } else if (down) {
                            blockUpdateBean.setDirection("下行");
                        }
                        blockUpdateBean.setEventName(etEvent.getText().toString());
                        blockUpdateBean.setZDYYGUID(zdleId);
                        // Dates change from the "yyyy-MM-dd HH:mm:ss" display format to
                        // "yyyy/MM/dd HH:mm:ss".
                        blockUpdateBean.setFindDate(tvBlockTime1.getText().toString().replace("-", "/"));
                        blockUpdateBean.setStartTime(tvBlockTime2.getText().toString().replace("-", "/"));
                        blockUpdateBean.setREMARK(etDes.getText().toString());
                        // Map coordinates are always sent empty.
                        blockUpdateBean.setQDMapX("");
                        blockUpdateBean.setQDMapY("");
                        blockUpdateBean.setZDMapX("");
                        blockUpdateBean.setZDMapY("");
                        blockUpdateBean.setLeadingOfficial(Userutils.getZGGKuser_ren());

                        ArrayList<BlockUpdateBean.PICBean> picBeens = new ArrayList<>();
                        for (int j = 0; j < picList.size(); j++) {
                            BlockUpdateBean.PICBean picBean = new BlockUpdateBean.PICBean();
                            String base = ImageUtils.bitmapToString(picList.get(j));
                            picBean.setPicDataBlob(base);
                            // Photos are named by position: name0, name1 and so on, all with type
                            // "jpg".
                            picBean.setPicFileName("name" + j);
                            picBean.setPicFileType("jpg");
                            picBeens.add(picBean);
                        }

                        blockUpdateBean.setPIC(picBeens);

                        Gson gson = new Gson();
                        tojson1 = gson.toJson(blockUpdateBean);
                        Logger.e("1234567890", tojson1);
                        // The message is sent only after tojson1 has been assigned, so upData
                        // reads the finished JSON.
                        handler.sendEmptyMessage(1);
                    }
                }).start();
            } else if (llWater.getVisibility() == View.VISIBLE) {
                // The water-damage report takes the same path, using tojson2 and message 2.
                LoadingUtils.showDialogLoad(this);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        WaterUpdateBean waterUpdateBean = new WaterUpdateBean();
                        int index = path.indexOf(tvSeasonalPath.getText().toString());
                        String roadId = pathid.get(index);
                        waterUpdateBean.setRoadCode(roadId);
                        waterUpdateBean.setQDZH(et1.getText().toString() + "." + et2.getText().toString());
                        waterUpdateBean.setZDZH(et3.getText().toString() + "." + et4.getText().toString());
                        if (all) {
                            waterUpdateBean.setDirection("双向");
                        } else if (up) {
                            waterUpdateBean.setDirection("上行");
                        } else if (down) {
                            waterUpdateBean.setDirection("下行");
                        }
                        waterUpdateBean.setDestroyType(tvWaterType.getText().toString());
                        // The type id comes from the index of the shown name. The validation above
                        // ensured that the name is in waterType.
                        int i1 = waterType.indexOf(tvWaterType.getText().toString());
                        String s = waterTypeId.get(i1);
                        waterUpdateBean.setSHLXGUID(s);
                        waterUpdateBean.setFindDate(tvWaterTime.getText().toString().replace("-", "/"));
                        waterUpdateBean.setDestroyAmount1(etWater1.getText().toString());
                        // The unit labels are the two parts from waterTypeChild that showBusPopu
                        // placed in tv1 and tv2.
                        waterUpdateBean.setMeteringUnit1(tv1.getText().toString());
                        waterUpdateBean.setDestroyAmount2(etWater2.getText().toString());
                        waterUpdateBean.setMeteringUnit2(tv2.getText().toString());
                        waterUpdateBean.setLoseMoney(etWater3.getText().toString());
                        waterUpdateBean.setTrafficAffect(tvTraffic.getText().toString());
                        waterUpdateBean.setBZ(etDes.getText().toString());

                        waterUpdateBean.setQDMapX("");
                        waterUpdateBean.setQDMapY("");
                        waterUpdateBean.setZDMapX("");
                        waterUpdateBean.setZDMapY("");
                        // The same user id that initData sends as gydwid.
                        waterUpdateBean.setDeptID(Userutils.getZGGKuser_id());
                        waterUpdateBean.setPrincipal(Userutils.getZGGKuser_ren());
                        waterUpdateBean.setLocationDetail("");
                        waterUpdateBean.setEventName(etWaterEvent.getText().toString());
                        ArrayList<WaterUpdateBean.PICBean> picBeens = new ArrayList<>();
                        for (int j = 0; j < picList.size(); j++) {
                            WaterUpdateBean.PICBean picBean = new WaterUpdateBean.PICBean();
                            String base = ImageUtils.bitmapToString(picList.get(j));
                            picBean.setPicDataBlob(base);
                            picBean.setPicFileName("name" + j);
                            picBean.setPicFileType("jpg");
                            picBeens.add(picBean);
                        }

                        waterUpdateBean.setPIC(picBeens);

                        Gson gson = new Gson();
                        tojson2 = gson.toJson(waterUpdateBean);
                        Logger.e("1234567890", tojson2);
                        handler.sendEmptyMessage(2);
                    }
                }).start();
            }
        }
    }

    private void upData(int which) {
        // which selects the endpoint and JSON: 1 is the blockage save and 2 is the water-damage
        // save. Other values leave both empty.
        String url = "";
        String json = "";
        if (which == 1) {
            url = baseUrl + getString(R.string.zg_SaveZdbs);
            json = tojson1;
        } else if (which == 2) {
            url = baseUrl + getString(R.string.zg_SaveShbs);
            json = tojson2;
        }
        // The whole report is sent as one form field named "json".
        OkHttpUtils.post().url(url).addParams("json", json)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络出现问题");
                LoadingUtils.closeDialogLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                // Success is judged only by state equal to "1". The loading dialog opened by
                // submitData is closed after either answer and on a network error.
                JSONObject jsonObject = JSONObject.fromObject(response);
                String state = jsonObject.getString("state");
                if (state.equals("1")) {
                    showToast("提交成功");
                } else {
                    showToast("提交失败");
                }
                LoadingUtils.closeDialogLoad();
            }
        });

        // The usage log is sent straight away, without waiting for the save result, so it is
        // written even when the save fails.
        String typeName = "";
        if (which == 1) {
            typeName = "阻断";
        } else {
            typeName = "水毁";
        }

        // Uses the base_url resource rather than baseUrl. It sends the current user's details and
        // the coordinates held in StatisticData. Both callbacks are empty, so the outcome of the
        // log request is ignored.
        OkHttpUtils.post().url(getString(R.string.base_url) + "statistic/user/setBusinessLog.json").addParams("typeName", typeName)
                .addParams("paramsData", "")
                .addParams("userName", Userutils.getZGGKuser_user())
                .addParams("userPwd", Userutils.getZGGKuser_pass())
                .addParams("regionName", Userutils.getZGGKuser_yhdwmc())
                .addParams("gps", StatisticData.Longitude + "," + StatisticData.Latitude)
                .build().execute(new AESCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

            }
        });
    }

    private void speech() {
        // The listener is attached before every show, so results always reach printResult.
        mIatDialog.setListener(mRecognizerDialogListener);
        mIatDialog.show();
    }

    private void printResult(RecognizerResult results) {
        // Runs once per result, because onResult sets first and this method clears it.
        if (first) {
            String text = JsonParser.parseIatResult(results.getResultString());

            String sn = null;

            // 读取json结果中的sn字段

            try {
                // sn is read from the raw result JSON. If parsing fails, sn stays null and the
                // fragment is stored under the null key, which LinkedHashMap allows.
                org.json.JSONObject resultJson = new org.json.JSONObject(results.getResultString());

                sn = resultJson.optString("sn");

            } catch (JSONException e) {

                e.printStackTrace();

            }

            mIatResults.put(sn, text);
            // The text is rebuilt from every stored fragment in order. Fragments from earlier
            // dictations stay in the map, so they are included too.
            resultBuffer.setLength(0);

            for (String key : mIatResults.keySet()) {

                resultBuffer.append(mIatResults.get(key));

            }

            // Replaces the whole description, including anything typed by hand, and moves the
            // cursor to the end.
            etDes.setText(resultBuffer.toString());

            etDes.setSelection(etDes.length());
            first = false;
        }
    }

    private void showToast(String plainDescription) {
        Toast.makeText(this, plainDescription, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the same pattern as initView, so picked times and initial times read the same way.
     */
    public static String getTime(Date date) {//time精确到秒
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * The popup opened last by showBusPopu, kept so the item handler can close it.
     */
    private static PopupWindow popupWindow1;

    /**
     * Only the damage-type list is passed here, because the item handler looks the chosen text up
     * in waterType and waterTypeChild.
     */
    public void showBusPopu(Context activity, String title, ArrayList<String> list, TextView parent, View parentll, int mode) {
        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop, null);
        final ListView listView = (ListView) view.findViewById(R.id.lv_listview);
        TextView tv_poputext = (TextView) view.findViewById(R.id.tv_popuptext);
        tv_poputext.setText(title);
        PopuAdapter popuAdapter = new PopuAdapter(activity, list);
        listView.setAdapter(popuAdapter);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Mode 0 sizes the popup from the display, with integer division before the multiply. On a
        // 1080×1920 display it is 1080 / 4 × 3 = 810 wide and 1920 / 2 = 960 tall. Other modes use
        // half the width and wrap the height.
        if (mode == 0) {
            popupWindow1 = new PopupWindow(view, display.getWidth() /
                    4 * 3, display.getHeight() / 2);
        } else {
            popupWindow1 = new PopupWindow(view, display.getWidth() /
                    2, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        popupWindow1.setFocusable(true); //设置此参数获得焦点，否则无法点击
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        // The horizontal offset is half the difference between display and popup widths. With the
        // example above: 540 − 405 = 135.
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow1.getWidth() / 2;
        popupWindow1.showAsDropDown(parentll, xPos, 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                parent.setText(list.get(position));
                // The chosen name's index in waterType also picks the entry in waterTypeChild.
                // This requires one child string per type, in the same order.
                waterTypeTAG = waterType.indexOf(parent.getText().toString());
                // The "&" split puts the part before the sign in tv1 and the part after it in tv2.
                // submitData sends these two values as the metering units.
                String s = waterTypeChild.get(waterTypeTAG);
                String[] split = s.split("&");
                tv1.setText(split[0]);
                tv2.setText(split[1]);
                if (popupWindow1 != null) {
                    popupWindow1.dismiss();
                }
            }
        });
    }

    /**
     * i is the popup layout. string is the title and also tells the item handler which list is
     * shown. textview receives the choice, and imageView is the anchor the popup drops below.
     */
    private void showPopu(int i, String string, ArrayList<OrganBean> mlist, TextView textview, View imageView) {
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(i, null);
        LinearLayout ll_show = (LinearLayout) view.findViewById(R.id.ll_show);
        TextView task_popu_tv = (TextView) view.findViewById(R.id.task_popu_tv);
        RecyclerView task_popu_rlv = (RecyclerView) view.findViewById(R.id.task_popu_rlv);

        // The layout's extra row is hidden for these simple lists.
        ll_show.setVisibility(View.GONE);

        task_popu_tv.setText(string);

        task_popu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string.equals("所有单位")) {
                } else if (string.equals("所有路线")) {

                } else if (string.equals("所有类型")) {

                } else {

                }
            }
        });

        task_popu_rlv.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is built directly on the list passed in, either type or traffic.
        final TaskPopuAdapter taskPopuAdapter = new TaskPopuAdapter(this, mlist);

        task_popu_rlv.setAdapter(taskPopuAdapter);

        taskPopuAdapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                TextView textView = (TextView) view;
                // Choosing a type decides the visible section. Text equal to "水毁" shows llWater,
                // and anything else shows llBlock.
                if (string.equals("类型")) {
                    textview.setText(mlist.get(position).getGYDWMC());
                    if (textview.getText().toString().equals("水毁")) {
                        llWater.setVisibility(View.VISIBLE);
                        llBlock.setVisibility(View.GONE);
                    } else {
                        llWater.setVisibility(View.GONE);
                        llBlock.setVisibility(View.VISIBLE);
                    }
                    // The details area and the submit button appear only after a type has been
                    // chosen.
                    llShow.setVisibility(View.VISIBLE);
                    btOk.setVisibility(View.VISIBLE);
                } else if (string.equals("交通影响")) {
                    textview.setText(mlist.get(position).getGYDWMC());
                } else if (string.equals("所有类型")) {

                }
                // Dismisses through the field, which holds this popup because each call replaces
                // it.
                popupWindow.dismiss();
            }
        });

        // The popup spans the screen width and ignores outside touches, so it closes only through
        // a choice.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);// 设置允许获取焦点
        popupWindow.setOutsideTouchable(false);// 设置不允许在外点击消失
        // 去掉popup的黑色边框
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(imageView);
        // Setting the field to null on dismiss releases the popup. A new one is built on every
        // open.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
            }
        });
    }
}
