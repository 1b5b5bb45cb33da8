/*
 * A screen for recording one road defect: a pile number split into a whole part and a fraction
 * part, lane checkboxes, one of five type buttons, a description of up to 100 characters, and
 * photos. On creation it requests the section's start and end pile numbers, which arrive in
 * onRequestFinish. It also starts a location fix whose coordinates are posted to the server to
 * look up the nearest pile number, which then fills the pile fields. If a stored record is flagged
 * for editing, the inputs are prefilled from it. OK uploads the record and then stores it locally
 * with isUp 1, while Save only stores it with isUp 0. Both run getThisData first, because isOk,
 * saveData and toParam all read the strings list that it rebuilds.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.business.PhotoAdapter;
import com.cytedor.iroad.adapter.business.RecyclerItemClickListener;
import com.cytedor.iroad.bean.MapLocation;
import com.cytedor.iroad.bean.Params;
import com.cytedor.iroad.bean.PnoEntety;
import com.cytedor.iroad.callback.JsonRequestCallback;
import com.cytedor.iroad.orm.Business;
import com.cytedor.iroad.orm.ImageList;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.NetUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import okhttp3.Call;

/**
 * 采集界面
 */
public class BusinessGatherActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, JsonRequestCallback {
    /**
     * The annotated views are filled by the ViewInjector during ButterKnife.inject in onCreate and
     * are null before that call.
     */
    @InjectView(R.id.iv_black)
    ImageView ivBlack;
    @InjectView(R.id.tv_toolcontent)
    TextView tvToolcontent;
    @InjectView(R.id.iv_list)
    ImageView ivList;
    @InjectView(R.id.et_business_statr1)
    EditText etStatr1;
    @InjectView(R.id.et_business_statr2)
    EditText etStatr2;
    @InjectView(R.id.gather_iv_location)
    ImageView ivLocation;
    @InjectView(R.id.bus_gather_linear)
    LinearLayout bus_gather_linear;
    @InjectView(R.id.bt_ok)
    Button btOk;
    @InjectView(R.id.bt_save)
    Button btSave;
    /**
     * statr1 and statr2 hold the raw text of the two pile fields as read by getThisData. The local
     * record stores them as "K" + statr1 + "+" + statr2, and the upload sends them as statr1 + "."
     * + statr2.
     */
    private String statr1;
    private String statr2;
    /**
     * These type buttons are looked up in initView and added, in order, to the buttons list, whose
     * indexes 0 to 4 are the values of the button field.
     */
    private TextView bus_bt1;
    private TextView bus_bt2;
    private TextView bus_bt3;
    private TextView bus_bt4;
    private TextView bus_bt5;
    private String start;
    private CheckBox checkbox1;
    private CheckBox checkbox2;
    private CheckBox checkbox3;
    private List<String> photos;
    private RecyclerView recyclerView;
    /**
     * The same list object is handed to PhotoAdapter, so every change made to it in place,
     * followed by notifyDataSetChanged, is shown in the grid.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private MyOpenHelper myOpenHelper;
    private String user_id = Userutils.getUser_id();
    private String province;
    private Dao<Business, Integer> userDao;
    private Dao<ImageList, Integer> imageDao;
    /**
     * Request parameters for the section start and end lookup built in getStartAndEnd.
     */
    private TreeMap<String, String> starParams;
    private TreeMap<String, String> params;
    private View parentView;
    /**
     * A new location client and option are created on each map() call, after any earlier client
     * has been destroyed.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * This is the index of the selected type button, from 0 to 4. The starting value 9 matches no
     * branch in getThisData, so the type entry stays "" and isOk rejects the input until a type
     * button is pressed.
     */
    private int button = 9;
    private EditText bus_ll_tv_des;
    private TextView bus_tv_number;
    private ArrayList<String> info;
    /**
     * These flags mirror the three lane checkboxes through onCheckedChanged, and initData sets
     * them directly when prefilling.
     */
    private boolean left, min, rigth;
    /**
     * getThisData rebuilds this list in a fixed order: [0] is the whole pile part, [1] the
     * fraction part, [2] the lanes joined by "|", and [3] the type label. onClick, saveData and
     * toParam read it by these indexes.
     */
    private ArrayList<String> strings = new ArrayList<>();
    /**
     * A TreeSet keeps each lane label once and joins the labels in String sort order rather than
     * checkbox order.
     */
    private TreeSet<String> wheres = new TreeSet<>();
    private ArrayList<TextView> buttons;
    /**
     * startPNO is the pile number returned by the GPS lookup in upMap, and split holds its
     * dot-separated parts.
     */
    private String startPNO;
    private String[] split;
    private String[] splitStart;
    private String[] splitEnd;
    private String[] splitStart2;
    private String[] splitEnd2;
    /**
     * With 0, the pile number from the GPS lookup is only shown as a hint in the pile fields; with
     * 1, set by tapping the location icon, it is written into them as text.
     */
    private int isFirstOncreat = 0;
    /**
     * edit is the stored record flagged for editing and found in init. When it is non-null,
     * saveData updates that record instead of inserting a new one.
     */
    private Business edit;
    private ImageList imageListEdit;
    private HashMap<Integer, String> chechboxs;
    private String type;
    /**
     * Set to true just before an upload and to false for a local save; saveData turns it into isUp
     * 1 or 0.
     */
    private boolean upOrsave;
    /**
     * Section start and end from the searchPNO request. While it is still null, both OK and Save
     * do nothing after the input check passes.
     */
    private PnoEntety pnoEntety;
    /**
     * Holds the upload parameters that toParam builds and upData posts.
     */
    private Map hashMap;
    private ImageList imageList;
    private String end;
    private String start1;
    private String horizontal;
    private ArrayList<String> types;
    private String badnumber;
    private Business userInfo;


    /**
     * Handles all clicks on the screen. It validates and range-checks before uploading or saving,
     * selects a type button, refreshes the location, or navigates.
     */
    @Override
    @OnClick({R.id.bt_ok, R.id.gather_iv_location, R.id.bus_bt1, R.id.bus_bt2, R.id.bus_bt3, R.id.bus_bt4, R.id.bus_bt5, R.id.bt_save, R.id.iv_black, R.id.iv_list})
    public void onClick(View view) {
        switch (view.getId()) {
            // Example check: pile fields "12" and "350" give "12.350", or 12.35. With a section
            // start of "10.000" and an end of "20.500" it passes and the upload starts. Outside
            // that range a toast shows both limits.
            case R.id.bt_ok:
                getThisData();
                if (isOk(strings)) {
                    if (pnoEntety != null) {
                        String startPNO = pnoEntety.getStartPNO();
                        String endPNO = pnoEntety.getEndPNO();
                        if (!TextUtils.isEmpty(startPNO) && !TextUtils.isEmpty(endPNO)) {
                            // The dot in the pattern is escaped because split takes a regex. The
                            // toast reads index 1 of each result, so these start and end values
                            // need to contain a dot.
                            splitStart = startPNO.split("\\.");
                            splitEnd = endPNO.split("\\.");
                            String s = strings.get(0) + "." + strings.get(1);
                            double v = Double.parseDouble(s);
                            double v1 = Double.parseDouble(startPNO);
                            double v2 = Double.parseDouble(endPNO);

                            if (v < v1) {
                                Toast.makeText(this, "不能小于起点桩号!\n" +
                                        "起点桩号" + splitStart[0] + "+" + splitStart[1] + ",终点桩号" + splitEnd[0] + "+" + splitEnd[1], Toast.LENGTH_LONG).show();
                            } else if (v > v2) {
                                Toast.makeText(this, "不能大于终点桩号!\n" +
                                        "起点桩号" + splitStart[0] + "+" + splitStart[1] + ",终点桩号" + splitEnd[0] + "+" + splitEnd[1], Toast.LENGTH_LONG).show();
                            } else {
                                // Nothing is saved here. saveData runs only from upData's success
                                // callback, so an upload that fails leaves no local record.
                                upOrsave = true;
                                upData();
                            }
                        } else {
                            upOrsave = true;
                            upData();
                        }
                    }
                } else {
                    Toast.makeText(this, "请检查输入项", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.gather_iv_location:
                // Sets the flag before map() so that the fix it starts overwrites the pile field
                // text instead of only setting hints.
                isFirstOncreat = 1;
                map();
                break;
            // Each type button stores its index and highlights only itself; getThisData turns the
            // index into a type label later.
            case R.id.bus_bt1:
                button = 0;
                showButton(button);
                break;
            case R.id.bus_bt2:
                button = 1;
                showButton(button);
                break;
            case R.id.bus_bt3:
                button = 2;
                showButton(button);
                break;
            case R.id.bus_bt4:
                button = 3;
                showButton(button);
                break;
            case R.id.bus_bt5:
                button = 4;
                showButton(button);
                break;
            // Same validation as OK, but the limit parts go into the separate arrays splitStart2
            // and splitEnd2. The record is stored with isUp 0 and the screen closes at once. For a
            // new record the insert runs on a background thread.
            case R.id.bt_save:
                getThisData();
                if (isOk(strings)) {
                    if (pnoEntety != null) {
                        String startPNO = pnoEntety.getStartPNO();
                        String endPNO = pnoEntety.getEndPNO();
                        if (!TextUtils.isEmpty(startPNO) && !TextUtils.isEmpty(endPNO)) {
                            splitStart2 = startPNO.split("\\.");
                            splitEnd2 = endPNO.split("\\.");
                            String s = strings.get(0) + "." + strings.get(1);
                            double v = Double.parseDouble(s);
                            double v1 = Double.parseDouble(startPNO);
                            double v2 = Double.parseDouble(endPNO);
                            if (v < v1) {
                                Toast.makeText(this, "不能小于起点桩号!\n" +
                                        "起点桩号" + splitStart2[0] + "+" + splitStart2[1] + ",终点桩号" + splitEnd2[0] + "+" + splitEnd2[1], Toast.LENGTH_LONG).show();
                            } else if (v > v2) {
                                Toast.makeText(this, "不能大于终点桩号!\n" +
                                        "起点桩号" + splitStart2[0] + "+" + splitStart2[1] + ",终点桩号" + splitEnd2[0] + "+" + splitEnd2[1], Toast.LENGTH_LONG).show();
                            } else {
                                upOrsave = false;
                                saveData();
                                finish();
                            }
                        } else {
                            upOrsave = false;
                            saveData();
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(this, "请检查输入项", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_black:
                isFirstOncreat = 0;
                finish();
                break;
            case R.id.iv_list:
                Intent intent = new Intent(this, GatherListActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The upload endpoint, built from the base_url resource in onCreate.
     */
    public String BASE_URL1;

    /**
     * Marks the button at the given index as selected and clears all the others. An index outside
     * 0 to 4 leaves every button unselected.
     */
    private void showButton(int button) {
        for (int i = 0; i < buttons.size(); i++) {
            if (i == button) {
                buttons.get(i).setSelected(true);
            } else {
                buttons.get(i).setSelected(false);
            }
        }
    }

    /**
     * Order matters here. setContentView has to come before ButterKnife.inject, which finds the
     * views in the activity. initView has to come before init, because init puts the type buttons
     * in the list and initData checks boxes. initLister comes last, so the checkbox changes made
     * by initData do not go through onCheckedChanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentView = getLayoutInflater().inflate(R.layout.activity_business_gather, null);
        BASE_URL1 = getString(R.string.base_url) + "statistic/roadDise/insertData.json";
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置屏幕为竖屏模式
        setContentView(parentView);
        ButterKnife.inject(this);
        initView();
        init();
        initLister();
    }

    /**
     * These views are found directly instead of being injected. initLister later replaces the
     * injector's click listener on the type buttons with this activity, and both routes call
     * onClick.
     */
    private void initView() {
        checkbox1 = (CheckBox) findViewById(R.id.checkbox1);
        checkbox2 = (CheckBox) findViewById(R.id.checkbox2);
        checkbox3 = (CheckBox) findViewById(R.id.checkbox3);
        bus_bt1 = (TextView) findViewById(R.id.bus_bt1);
        bus_bt2 = (TextView) findViewById(R.id.bus_bt2);
        bus_bt3 = (TextView) findViewById(R.id.bus_bt3);
        bus_bt4 = (TextView) findViewById(R.id.bus_bt4);
        bus_bt5 = (TextView) findViewById(R.id.bus_bt5);
        bus_ll_tv_des = (EditText) findViewById(R.id.bus_ll_tv_des);
        bus_tv_number = (TextView) findViewById(R.id.bus_tv_number);
    }


    /**
     * The info extra is read by index: [0] is the road number, [1] the direction and [2] the
     * weather. Both network requests start before the DAOs exist; their results arrive
     * asynchronously. If no list is passed, info.get(0) in getStartAndEnd throws.
     */
    private void init() {
        info = getIntent().getStringArrayListExtra("info");
        map();
        getStartAndEnd();
        myOpenHelper = MyOpenHelper.getHelper(this);
        try {
            userDao = myOpenHelper.getDao(Business.class);
            imageDao = myOpenHelper.getDao(ImageList.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        tvToolcontent.setText("病害采集");
        buttons = new ArrayList<>();
        buttons.add(bus_bt1);
        buttons.add(bus_bt2);
        buttons.add(bus_bt3);
        buttons.add(bus_bt4);
        buttons.add(bus_bt5);
        try {
            // Only the first record with edit set to true is used for prefilling, and it stays in
            // edit for saveData.
            List<Business> edit1 = userDao.queryForEq("edit", true);
            if (edit1.size() != 0 && edit1 != null) {
                edit = edit1.get(0);
                if (edit != null)
                    if (edit.isEdit())
                        initData(edit);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        recyclerView = (RecyclerView) findViewById(R.id.gather_recycler_view);
        // A four-column vertical grid over the shared selectedPhotos list.
        photoAdapter = new PhotoAdapter(this, selectedPhotos, 1);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(photoAdapter);
    }

    private ImageList imageInfo = new ImageList();

    /**
     * Sends the fixed province, the user id and the road number. Because this activity is passed
     * as the callback, the reply arrives in onRequestFinish.
     */
    private void getStartAndEnd() {
        starParams = new TreeMap<>();
        starParams.put(Params.PROVINCENAME, "山东省");
        starParams.put(Params.USERID, user_id);
        starParams.put(Params.ROADNUMBER, info.get(0));
        NetUtil.requestData(getString(R.string.base_url) + "statistic/roadDise/searchPNO.json", starParams, this);
    }

    private void initLister() {
        checkbox1.setOnCheckedChangeListener(this);
        checkbox2.setOnCheckedChangeListener(this);
        checkbox3.setOnCheckedChangeListener(this);
        bus_bt1.setOnClickListener(this);
        bus_bt2.setOnClickListener(this);
        bus_bt3.setOnClickListener(this);
        bus_bt4.setOnClickListener(this);
        bus_bt5.setOnClickListener(this);
        bus_ll_tv_des.setOnClickListener(this);
        // The counter shows the current length out of 100. Once the length goes over 100,
        // afterTextChanged deletes from one before the cursor up to the selection end, warns with
        // a toast, and puts the text and cursor back.
        bus_ll_tv_des.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bus_tv_number.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = bus_ll_tv_des.getSelectionStart();
                selectionEnd = bus_ll_tv_des.getSelectionEnd();
                if (tem.length() > 100) {
                    showToast("只能输入最多100个文字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    bus_ll_tv_des.setText(s);
                    bus_ll_tv_des.setSelection(tempSelection);
                }
            }
        });
        // Tapping a cell of view type 1 opens the picker for one photo with the camera enabled;
        // tapping any other cell opens the preview at that position. Either result comes back
        // through onActivityResult.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedPhotos.clear();
                if (photoAdapter.getItemViewType(position) == 1) {
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotos)
                            .start(BusinessGatherActivity.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(BusinessGatherActivity.this);
                }
            }
        }));
    }

    /**
     * Example: a stored pile "K12+350" split on "K" gives "12+350", and that split on "+" gives
     * "12" and "350" for the two fields. The lane flags are set directly because the checkbox
     * listener is not attached yet. The type label is mapped back to its button index.
     */
    private void initData(Business editinfo) {
        String[] split1 = edit.getStartpno().split("K")[1].split("\\+");
        etStatr1.setText(split1[0]);
        etStatr2.setText(split1[1]);
        // Lanes are stored joined by "|", as getThisData builds them; labels that are not
        // recognized are ignored.
        String[] split = editinfo.getHor().split("\\|");
        if (split != null && split.length != 0)
            for (int i = 0; i < split.length; i++) {
                if (split[i].equals("左侧车道")) {
                    left = true;
                    checkbox1.setChecked(true);
                } else if (split[i].equals("中间车道")) {
                    min = true;
                    checkbox2.setChecked(true);
                } else if (split[i].equals("右侧车道")) {
                    rigth = true;
                    checkbox3.setChecked(true);
                }
            }
        String type = editinfo.getType();
        if ("坑槽".equals(type)) {
            button = 0;
            showButton(0);
        } else if ("裂缝".equals(type)) {
            button = 1;
            showButton(1);
        } else if ("车辙".equals(type)) {
            button = 2;
            showButton(2);
        } else if ("龟裂".equals(type)) {
            button = 3;
            showButton(3);
        } else if ("破碎板".equals(type)) {
            button = 4;
            showButton(4);
        }
        // The placeholder text saved for an empty description brings the hint back instead of
        // showing that placeholder as text.
        if (editinfo.getDescription().equals("未填写!")) {
            bus_ll_tv_des.setHint("点击填写(非必填项,最多输入100个字!)");
        } else {
            bus_ll_tv_des.setText(editinfo.getDescription());
        }
        try {
            // Photos are found by the same path, pno and type that saveData writes, and are added
            // to the shared list before the adapter is created.
            QueryBuilder<ImageList, Integer> builder = imageDao.queryBuilder();
            builder.where().eq("path", editinfo.getPath()).and().eq("pno", editinfo.getStartpno()).and().eq("type", editinfo.getType());
            List<ImageList> query = builder.query();
            for (int i = 0; i < query.size(); i++) {
                selectedPhotos.add(query.get(i).getImage());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public String getString(String s) {
        String path = s != null ? null : "";
        char d;
        if (s != null)
            for (int i = s.length() - 1; i > 0; i++) {
                d = s.charAt(i);
            }
        return path;
    }

    /**
     * 验证是否为空
     *
     * @param strings
     */
    private boolean isOk(ArrayList<String> strings) {
        // Returns false as soon as any entry is null or empty, such as "" for no lane or no type.
        // An empty list returns true.
        boolean result;
        for (String s : strings) {
            if (TextUtils.isEmpty(s)) {
                result = false;
                return result;
            }
        }
        result = true;
        return result;
    }

    /**
     * 得到当前地址
     */
    private void map() {
        // Any previous client is destroyed first, so only one client reports fixes at a time.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
// 设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);
        mLocationOption.setHttpTimeOut(3000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(mAMapLocationListener);
// 启动定位
        mLocationClient.startLocation();
        new Handler().postAtTime(new Runnable() {
            @Override
            public void run() {

            }
        }, 4000);
        // Stops locating after 5 seconds whether or not a fix came back; upMap's response also
        // stops it earlier.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLocationClient.onDestroy();
            }
        }, 5000);
    }

    /**
     * 高德定位监听
     */
    public AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        // Only fixes with error code 0 are used. The province is kept for new records created in
        // saveData.
        @Override
        public void onLocationChanged(final AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //得到位置
                    final double latitude = amapLocation.getLatitude();
                    double longitude = amapLocation.getLongitude();
                    province = amapLocation.getProvince();
                    upMap(latitude, longitude);
                }
            }
        }
    };

    /**
     * Posts the coordinates together with the fixed province, the user id and the road number.
     * Failures are ignored and leave the pile fields unchanged.
     */
    private void upMap(final double latitude, double longitude) {

        OkHttpUtils
                .post()
                .url(getString(R.string.base_url) + "statistic/roadDise/searchPNOByGPS.json")
                .addParams(Params.PROVINCENAME, "山东省")
                .addParams(Params.USERID, user_id)
                .addParams(Params.ROADNUMBER, info.get(0))
                .addParams(Params.LON, String.valueOf(longitude))
                .addParams(Params.LAT, String.valueOf(latitude))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Destroying the client here stops any further fixes and the lookups they
                        // would trigger.
                        mLocationClient.onDestroy();
                        Gson gson = new Gson();
                        MapLocation mapLocation = gson.fromJson(response, MapLocation.class);
                        // Example: a reply with "12.350" gives "12" and "350". Only a value with
                        // exactly two parts is used.
                        startPNO = mapLocation.getStartPNO();
                        if (!TextUtils.isEmpty(startPNO)) {
                            split = startPNO.split("\\.");
                            if (split != null && split.length == 2) {
                                if (isFirstOncreat == 0) {
                                    etStatr1.setHint(split[0]);
                                    etStatr2.setHint(split[1]);
                                } else {
                                    etStatr1.setText(split[0]);
                                    etStatr2.setText(split[1]);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * 保存数据
     */
    private void saveData() {
        // When editing, the stored row is found by the old path, orientation and pile, then
        // rewritten with the current inputs and a fresh timestamp. Its edit flag is cleared so it
        // is not prefilled again.
        if (edit != null) {
            try {
                QueryBuilder<Business, Integer> builder = userDao.queryBuilder();
                builder.where().eq("path", edit.getPath()).and().eq("orientation", edit.getOrientation()).and().eq("startpno", edit.getStartpno());
                List<Business> work = builder.query();
                work.get(0).setPath(info.get(0));
                work.get(0).setOrientation(info.get(1));
                work.get(0).setWeather(info.get(2));
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                String str = formatter.format(curDate);
                work.get(0).setTime(str);
                work.get(0).setStartpno("K" + statr1 + "+" + statr2);
                work.get(0).setHor(strings.get(2));
                work.get(0).setType(strings.get(3));
                work.get(0).setDescription(bus_ll_tv_des.getText().toString().trim().equals("") ? "未填写!" : bus_ll_tv_des.getText().toString().trim());
                work.get(0).setSelected(false);
                work.get(0).setEdit(false);
                // isUp 1 marks a record that was saved after a successful upload, and 0 one that
                // was only saved locally.
                if (upOrsave) {
                    work.get(0).setIsUp(1);
                } else {
                    work.get(0).setIsUp(0);
                }
                // The image rows are looked up with the old path, pile and type, because this save
                // may change all three. If none exist, one new row is used.
                QueryBuilder<com.cytedor.iroad.orm.ImageList, Integer> builder1 = imageDao.queryBuilder();
                builder1.where().eq("path", edit.getPath()).and().eq("pno", edit.getStartpno()).and().eq("type", edit.getType());
                List<ImageList> imageLists = builder1.query();
                if (imageLists.isEmpty()) {
                    imageLists.add(new ImageList());
                }
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    imageLists.get(0).setImage(selectedPhotos.get(i));
                    imageLists.get(0).setPath(info.get(0));
                    imageLists.get(0).setType(strings.get(3));
                    imageLists.get(0).setPno("K" + statr1 + "+" + statr2);
                    imageDao.createOrUpdate(imageLists.get(0));
                }
                userDao.update(work.get(0));
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            // A new record is built on a background thread. The caller finishes the screen right
            // after, without waiting for the insert.
            userInfo = new Business();
            // The thread reads statr1, statr2, strings, selectedPhotos and the description view
            // after finish() has already been called, and stores the province captured by the last
            // location fix.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        userInfo.setProvince(province);
                        userInfo.setUser_id(user_id);
                        userInfo.setPath(info.get(0));
                        userInfo.setOrientation(info.get(1));
                        userInfo.setWeather(info.get(2));
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                        String str = formatter.format(curDate);
                        userInfo.setTime(str);
                        userInfo.setStartpno("K" + statr1 + "+" + statr2);
                        userInfo.setHor(strings.get(2));
                        userInfo.setType(strings.get(3));
                        userInfo.setDescription(bus_ll_tv_des.getText().toString().trim().equals("") ? "未填写!" : bus_ll_tv_des.getText().toString().trim());
                        userInfo.setSelected(false);
                        userInfo.setEdit(false);
                        if (upOrsave) {
                            userInfo.setIsUp(1);
                        } else {
                            userInfo.setIsUp(0);
                        }
                        // Each photo gets its own row keyed by path, type and the "K" form of the
                        // pile, so initData's query finds them when the record is edited.
                        for (String s : selectedPhotos) {
                            imageList = new ImageList();
                            imageList.setImage(s);
                            imageList.setPath(info.get(0));
                            imageList.setType(strings.get(3));
                            imageList.setPno("K" + statr1 + "+" + statr2);
                            imageDao.create(imageList);
                        }
                        userDao.create(userInfo);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * 上传数据和图片
     */
    private void upData() {
        // Shows a loading dialog, builds the parameters, and posts them. On success it saves with
        // upOrsave still true, so isUp is 1, then closes the screen. On error it only shows a
        // toast and closes the dialog, and the screen stays open for another try.
        LoadingUtils.showDialogLoad(this);
        toParam();
        OkHttpUtils.post()
                .url(BASE_URL1)
                .params(hashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(BusinessGatherActivity.this, "网络出现问题,请重新上传!", Toast.LENGTH_SHORT).show();
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Toast.makeText(BusinessGatherActivity.this, "上传成功!", Toast.LENGTH_SHORT).show();
                        LoadingUtils.closeDialogLoad();
                        saveData();
                        finish();
                    }
                });
    }

    /**
     * 得到自己输入的信息
     */
    private void getThisData() {
        // Lane flags are synced into the sorted set. Example: two lanes checked are appended as
        // "|A|B", and deleting the first character gives "A|B". With no lane checked the entry is
        // "".
        statr1 = etStatr1.getText().toString();
        statr2 = etStatr2.getText().toString();
        StringBuffer sb = new StringBuffer();
        if (left) {
            wheres.add("左侧车道");
        } else {
            wheres.remove("左侧车道");
        }
        if (min) {
            wheres.add("中间车道");
        } else {
            wheres.remove("中间车道");
        }
        if (rigth) {
            wheres.add("右侧车道");
        } else {
            wheres.remove("右侧车道");
        }
        for (String s : wheres) {
            sb.append("|").append(s);
        }
        // The list is cleared and refilled on every call, so its indexes always match the current
        // inputs.
        strings.clear();
        strings.add(statr1);
        strings.add(statr2);
        if (sb.length() > 0) {
            strings.add(sb.deleteCharAt(0).toString());
        } else {
            strings.add("");
        }
        // Maps the button index to the stored type label. Any other value, including the starting
        // 9, gives "", which isOk rejects.
        if (button == 0) {
            strings.add("坑槽");
        } else if (button == 1) {
            strings.add("裂缝");
        } else if (button == 2) {
            strings.add("车辙");
        } else if (button == 3) {
            strings.add("龟裂");
        } else if (button == 4) {
            strings.add("破碎板");
        } else {
            strings.add("");
        }
    }


    /**
     * 上传时添加参数
     */
    private void toParam() {
        // Each photo path is turned into a string by ImageUtils.bitmapToString and joined with "|"
        // with no trailing separator. Three photos give "a|b|c", and no photos give "".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < selectedPhotos.size(); i++) {
            String base = ImageUtils.bitmapToString(selectedPhotos.get(i));
            if (i != selectedPhotos.size() - 1) {
                sb.append(base).append("|");
            } else if (i == selectedPhotos.size() - 1) {
                sb.append(base);
            }
        }
        hashMap = new HashMap();
        hashMap.put(Params.PROVINCENAME, "山东省");
        hashMap.put(Params.USERID, user_id);
        hashMap.put(Params.ROADNUMBER, info.get(0));
        hashMap.put(Params.CHECKDIRECTION, info.get(1));
        hashMap.put(Params.WEATH, info.get(2));
        // The pile is uploaded in dotted form such as "12.350", unlike the "K12+350" form stored
        // locally.
        start = statr1 + "." + statr2;
        hashMap.put(Params.STARTPNO, start);
        hashMap.put(Params.HORPOINT, strings.get(2));
        hashMap.put(Params.DISETYPE, strings.get(3));
        // Uses the same placeholder for an empty description as saveData, so the uploaded and
        // stored values match.
        hashMap.put(Params.STATEDES, bus_ll_tv_des.getText().toString().trim().equals("") ? "未填写!" : bus_ll_tv_des.getText().toString().trim());
        hashMap.put(Params.IMGLIST, sb.toString());
    }

    /**
     * Refills the shared list in place rather than replacing it, because the adapter holds the
     * same object. A missing intent or missing extra leaves the list empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // 233: photo picker result, 666: photo preview result
            if (requestCode == 233 || requestCode == 666) {
                photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                selectedPhotos.clear();

                if (photos != null) {
                    selectedPhotos.addAll(photos);
                }
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showToast(String up) {
        Toast.makeText(this, up, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Updates only the flag of the checkbox that changed; getThisData turns the flags into
        // lane labels when OK or Save is pressed.
        switch (buttonView.getId()) {
            case R.id.checkbox1:
                left = isChecked ? true : false;
                break;
            case R.id.checkbox2:
                min = isChecked ? true : false;
                break;
            case R.id.checkbox3:
                rigth = isChecked ? true : false;
                break;
            default:
                break;
        }
    }

    /**
     * Receives the reply to getStartAndEnd. A null reply leaves pnoEntety null, and both OK and
     * Save stay blocked.
     */
    @Override
    public void onRequestFinish(String json) {
        if (json != null) {
            pnoEntety = JsonUtil.json2Bean(json, PnoEntety.class);
        }
    }
}
