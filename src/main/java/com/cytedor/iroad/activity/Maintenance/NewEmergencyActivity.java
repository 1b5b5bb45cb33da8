/*
 * Builds and submits an emergency report for a road: route, stake number, direction, event type
 * and name, time, weather, vehicle and casualty details, a typed or dictated description, and one
 * photo for each of three slots. On creation it loads routes and event types from the server into
 * pathList and eventList. It then asks a location service for the stake and route at the last
 * known position, to prefill the form. Every choice list reuses one PopupWindow and ListView,
 * whose adapter and item listener are swapped on each show. Submission checks the visible fields
 * on the main thread, builds the JSON on a worker thread, and hands the stored toJson to mHandler,
 * which posts it and a separate usage log.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Criteria;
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
import com.cytedor.iroad.adapter.Maintenance.EmAdapter;
import com.cytedor.iroad.adapter.business.PhotoAdapter;
import com.cytedor.iroad.adapter.business.RecyclerItemClickListener;
import com.cytedor.iroad.bean.zggk.Emergency.AllBean;
import com.cytedor.iroad.bean.zggk.Emergency.EmInforBean;
import com.cytedor.iroad.bean.zggk.Emergency.EmLXbean;
import com.cytedor.iroad.bean.zggk.Emergency.SubmitEmBean;
import com.cytedor.iroad.bean.zggk.LocadBean;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.JsonParser;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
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
 * 新建应急
 */
public class NewEmergencyActivity extends AppCompatActivity {

    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.tv_path)
    TextView tvPath;
    @InjectView(R.id.et_start1)
    EditText etStart1;
    @InjectView(R.id.et_start2)
    EditText etStart2;
    @InjectView(R.id.ll_local)
    LinearLayout llLocal;
    @InjectView(R.id.bus_new_up)
    TextView busNewUp;
    @InjectView(R.id.bus_new_down)
    TextView busNewDown;
    @InjectView(R.id.tv_event)
    TextView tvEvent;
    @InjectView(R.id.tv_event_name)
    TextView tvEventName;
    @InjectView(R.id.et_des)
    EditText etDes;
    @InjectView(R.id.iv_speech)
    ImageView ivSpeech;
    @InjectView(R.id.tv_number)
    TextView tvNumber;
    @InjectView(R.id.rlv_left)
    RecyclerView rlvLeft;
    @InjectView(R.id.rlv_min)
    RecyclerView rlvMin;
    @InjectView(R.id.rlv_right)
    RecyclerView rlvRight;
    @InjectView(R.id.bt_ok)
    Button btOk;

    /**
     * Built once in initPopu and shared by showPath, showWeather, showEvent, showEventName,
     * showCar and showTraffic; only one list can be open at a time.
     */
    private PopupWindow popupWindow;
    private WindowManager windowManager;
    /**
     * Read from shared preferences key "zgBaseHttp" with an empty default; the data, submit and
     * location URLs are built by appending to it, while the usage log uses a separate base_url
     * resource.
     */
    private String baseUrl;

    /**
     * 左中右边栏
     */
    private PhotoAdapter photoAdapterlift;
    private PhotoAdapter photoAdaptermin;
    private PhotoAdapter photoAdapterrigth;
    /**
     * The same list objects are passed to the adapters in initView and are only cleared and
     * refilled in place, never reassigned, so notifyDataSetChanged is enough to refresh a slot;
     * submitData reads only element 0 of each.
     */
    private ArrayList<String> selectedPhotoslift = new ArrayList<>();
    private ArrayList<String> selectedPhotosmin = new ArrayList<>();
    private ArrayList<String> selectedPhotosrigth = new ArrayList<>();
    //图片路径
    private ArrayList<String> photos;
    //哪个控件添加的图片
    private int whoSelector;
    /**
     * 路线
     */
    private ArrayList<EmLXbean.LxdataBean> pathList;
    /**
     * 事件
     */
    private ArrayList<EmInforBean.SJLXDATABean> eventList;
    /**
     * 事件名称
     */
    private ArrayList<EmInforBean.SJLXDATABean.SJMCBean> sjmc;
    @InjectView(R.id.scrollview)
    NestedScrollView scrollview;
    @InjectView(R.id.ll_path)
    LinearLayout llPath;
    @InjectView(R.id.ll_eventType)
    LinearLayout llEventType;
    @InjectView(R.id.bus_new_all)
    TextView busNewAll;
    @InjectView(R.id.tv_showDes)
    TextView tvShowDes;
    @InjectView(R.id.ll_showordiss)
    LinearLayout llShowordiss;
    @InjectView(R.id.tv_emergency_time)
    TextView tvEmergencyTime;
    @InjectView(R.id.tv_emergency_weather)
    TextView tvEmergencyWeather;
    @InjectView(R.id.et_carNumber)
    EditText etCarNumber;
    @InjectView(R.id.et_carType)
    TextView etCarType;
    @InjectView(R.id.et_death)
    EditText etDeath;
    @InjectView(R.id.et_serious)
    EditText etSerious;
    @InjectView(R.id.et_minor)
    EditText etMinor;
    @InjectView(R.id.et_facilities)
    EditText etFacilities;
    @InjectView(R.id.tv_traffic)
    TextView tvTraffic;
    /**
     * Title and list inside the shared popup; each show method sets the title and replaces the
     * list's adapter and click listener.
     */
    private TextView tv_poputext;
    private ListView lv_listview;
    private TimePickerView pvTime;

    private InputMethodManager imm;
    /**
     * Fixed option lists filled in initView; the row index clicked in the popup selects the
     * element whose text is written to the matching field.
     */
    private ArrayList<String> weather;
    private ArrayList<String> car;
    private ArrayList<String> traffic;
    @InjectView(R.id.ll_eventTime)
    LinearLayout llEventTime;
    @InjectView(R.id.ll_eventWeather)
    LinearLayout llEventWeather;
    @InjectView(R.id.ll_eventraffic)
    LinearLayout llEventraffic;
    @InjectView(R.id.ll_eventCar)
    LinearLayout llEventCar;
    /**
     * Looked up again on every local call; provider holds the best enabled provider for the
     * criteria from getCriteria, or null when none qualifies.
     */
    private LocationManager locationManager;
    private String provider;
    //当前位置路线ID
    private String lxid;
    /**
     * Holds the LXID of each pathList entry at the same index, so pathId.indexOf(lxid) gives the
     * pathList position of a route; filled only in setPath.
     */
    private ArrayList<String> pathId = new ArrayList<>();
    /**
     * Direction flags: after any direction click at most one is true, and all three false means no
     * direction was chosen, which submitData rejects.
     */
    private boolean all;
    private boolean up;
    private boolean down;
    /**
     * Written by the worker thread in submitData and read in mHandler; sending message 1 only
     * after the assignment makes the finished JSON available to the handler.
     */
    private String toJson;

    /**
     * The order matters: setContentView and inject must come before initView touches any field,
     * and baseUrl must be read before getData builds its URL.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软键盘弹出时调整布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //切换成竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_new_emergency);
        ButterKnife.inject(this);
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        initView();
        initPopu();
        initListener();
        getData();
    }

    /**
     * Gives each photo slot its own adapter over its own list, prepares the time picker and the
     * fixed choice lists, writes default time and weather, and asks for all ungranted storage,
     * camera and audio permissions in a single request.
     */
    private void initView() {
        rlvLeft.setLayoutManager(new LinearLayoutManager(this));
        photoAdapterlift = new PhotoAdapter(this, selectedPhotoslift, 4);
        rlvLeft.setAdapter(photoAdapterlift);
        rlvMin.setLayoutManager(new LinearLayoutManager(this));
        photoAdaptermin = new PhotoAdapter(this, selectedPhotosmin, 4);
        rlvMin.setAdapter(photoAdaptermin);
        rlvRight.setLayoutManager(new LinearLayoutManager(this));
        photoAdapterrigth = new PhotoAdapter(this, selectedPhotosrigth, 4);
        rlvRight.setAdapter(photoAdapterrigth);
        //时间
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is formatted by getTime with the same pattern as the default
                // time below, so submitData's dash-to-slash conversion works for both.
                tvEmergencyTime.setText(NewEmergencyActivity.getTime(date));
            }
        })
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setType(TimePickerView.Type.ALL)//显示年月日时分秒
                .setDate(selectedDate)
                .build();
        //天气
        weather = new ArrayList<>();
        weather.add("晴");
        weather.add("阴");
        weather.add("雨");
        weather.add("雪");
        weather.add("雾");
        //车辆类型
        car = new ArrayList<>();
        car.add("小轿车");
        car.add("客车");
        car.add("货车");
        car.add("危化品车");
        //交通影响情况
        traffic = new ArrayList<>();
        traffic.add("中断48小时以上");
        traffic.add("中断24小时以上");
        traffic.add("中断6小时以上");
        traffic.add("拥堵");
        traffic.add("无影响");
        //当前时间
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date());
        tvEmergencyTime.setText(date);
        //天气
        tvEmergencyWeather.setText("晴");
        //获取读取和写入sd卡的权限
        ArrayList<String> missingPermissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        //获取相机和录音权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (!missingPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), 1);
        }
    }

    private void initPopu() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = mInflater.inflate(R.layout.pop, null);
        lv_listview = (ListView) contentView.findViewById(R.id.lv_listview);
        tv_poputext = (TextView) contentView.findViewById(R.id.tv_popuptext);//标题
        windowManager = (WindowManager) this
                .getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Width is three quarters of the display width, with the division done first: 1080 gives
        // 270 * 3 = 810, and 1079 gives 269 * 3 = 807.
        popupWindow = new PopupWindow(contentView,
                display.getWidth() / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup with outside touch enabled and a background drawable lets a tap
        // outside close it instead of passing through to the form.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Attaches length limits to the description and both stake inputs, hides the keyboard on
     * scroll, and routes taps in the three photo lists to the picker or preview.
     */
    private void initListener() {
        //描述文本内容监听
        etDes.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;//字符变化前的
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;//变化前将值传此
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is recomputed from the current length on every change, for example
                // 25 characters show "25/300".
                tvNumber.setText(s.length() + "/300");
                // When the description is emptied the speech buffer is cleared as well.
                if (s.length()==0){
                    int sb_length = resultBuffer.length();
                    resultBuffer.delete(0,sb_length);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etDes.getSelectionStart();
                selectionEnd = etDes.getSelectionEnd();
                // Over the 300 limit, the character just before the cursor is deleted and the
                // trimmed text is written back, so one typed character past the limit is dropped.
                if (tem.length() > 300) {
                    showToast("只能输入最多300个文字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etDes.setText(s);
                    etDes.setSelection(tempSelection);
                }
            }
        });
        //桩号监听
        etStart1.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;//字符变化前的
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;//变化前将值传此
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = etStart1.getText().toString();
                selectionStart = etStart1.getSelectionStart();
                selectionEnd = etStart1.getSelectionEnd();
                // etStart1 allows at most 4 characters and etStart2 at most 3; with "1234" and
                // "567" submitData sends the stake "1234.567".
                if (tem.length() > 4) {
                    showToast("只能输入最多4位数");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etStart1.setText(s);
                    etStart1.setSelection(tempSelection);
                }
            }
        });
        //桩号监听
        etStart2.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;//字符变化前的
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;//变化前将值传此
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = etStart2.getText().toString();
                selectionStart = etStart2.getSelectionStart();
                selectionEnd = etStart2.getSelectionEnd();
                if (tem.length() > 3) {
                    showToast("只能输入最多3位数");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etStart2.setText(s);
                    etStart2.setSelection(tempSelection);
                }
            }
        });
        //滑动时隐藏虚拟键盘
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any scroll of the form hides the soft keyboard; the null check guards the case where the
        // input service is unavailable.
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (imm !=null){
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
                }
            }
        });
        //左边图片添加
        rlvLeft.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // whoSelector is set before the picker or preview starts because onActivityResult
                // receives only the photos and uses this value to choose the list: 0 left, 1
                // middle, 2 right.
                whoSelector = 0;
                int itemViewType = photoAdapterlift.getItemViewType(position);
                // Item view type 1 opens the picker with a limit of one photo and the current
                // selection preselected; any other type opens a preview of this slot's photos at
                // the tapped position.
                if (itemViewType == 1) {
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotoslift)
                            .start(NewEmergencyActivity.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotoslift)
                            .setCurrentItem(position)
                            .start(NewEmergencyActivity.this);
                }
            }
        }));
        //中
        rlvMin.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same flow as the left list, for slot 1 and the middle list and adapter.
                whoSelector = 1;
                int itemViewType = photoAdaptermin.getItemViewType(position);
                if (itemViewType == 1) {
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotosmin)
                            .start(NewEmergencyActivity.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotosmin)
                            .setCurrentItem(position)
                            .start(NewEmergencyActivity.this);
                }
            }
        }));
        //右
        rlvRight.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same flow as the left list, for slot 2 and the right list and adapter.
                whoSelector = 2;
                int itemViewType = photoAdapterrigth.getItemViewType(position);
                if (itemViewType == 1) {
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotosrigth)
                            .start(NewEmergencyActivity.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotosrigth)
                            .setCurrentItem(position)
                            .start(NewEmergencyActivity.this);
                }
            }
        }));
    }


    /**
     * Posts the user's gydwid to the emergency data endpoint behind a loading dialog; the dialog
     * is closed in both callbacks before anything else runs.
     */
    private void getData() {
        LoadingUtils.showDialogLoad(this);
        OkHttpUtils
                .post()
                .url(baseUrl + getString(R.string.zg_yj))
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                        showToast("网络出现问题!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoadingUtils.closeDialogLoad();
                        Logger.e("++++++", response);
                        JSONObject jsonObject = JSONObject.fromObject(response);
                        // Fields are cast straight to String; state "0" counts as failure and any
                        // other state is treated as success.
                        String state = (String) jsonObject.get("state");
                        String sjlxdata = (String) jsonObject.get("SJLXDATA");
                        String lxdata = (String) jsonObject.get("LXDATA");
                        if (state.equals("0")) {
                            showToast("请求失败");
                        } else {
                            // setPath runs first because it ends with local(0), which needs
                            // pathList and pathId to match the located route; setEvent fills
                            // eventList for the event popups.
                            setPath(lxdata);
                            setEvent(sjlxdata);
                        }

                    }
                });
    }

    /**
     * One dispatcher for all clickable ids wired by the injector; an id missing from this switch
     * does nothing.
     */
    @OnClick({R.id.tv_back, R.id.bt_ok, R.id.tv_path, R.id.bus_new_up, R.id.bus_new_down, R.id.iv_speech, R.id.ll_local,
            R.id.bus_new_all, R.id.tv_event, R.id.tv_event_name, R.id.tv_showDes, R.id.tv_emergency_time, R.id.tv_emergency_weather,
            R.id.et_carType, R.id.tv_traffic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_ok:
                submitData();
                break;
            //检查路线
            case R.id.tv_path:
                showPath();
                break;
            //上行
            case R.id.bus_new_up:
                // Each direction button toggles itself and clears the other two, for example
                // tapping up twice leaves all three false, so submitData then asks for a
                // direction.
                all = false;
                up = !up;
                down = false;
                busNewAll.setSelected(false);
                busNewUp.setSelected(up);
                busNewDown.setSelected(false);
                break;
            //下行
            case R.id.bus_new_down:
                down = !down;
                all = false;
                up = false;
                busNewAll.setSelected(false);
                busNewUp.setSelected(false);
                busNewDown.setSelected(down);
                break;
            //描述语音
            case R.id.iv_speech:
                speech();
                break;
            //定位
            case R.id.ll_local:
                // Mode 1 writes the located stake into the inputs and toasts when the route is not
                // in the list, unlike the silent prefill in setPath.
                local(1);
                break;
            case R.id.bus_new_all:
                all = !all;
                up = false;
                down = false;
                busNewAll.setSelected(all);
                busNewUp.setSelected(false);
                busNewDown.setSelected(false);
                break;
            case R.id.tv_event:
                showEvent();
                break;
            case R.id.tv_event_name:
                showEventName();
                break;
            case R.id.tv_showDes:
                // Toggles the extra detail section between visible and gone; it only hides it, so
                // fields in it keep their values and are still submitted.
                int visibility = llShowordiss.getVisibility();
                if (visibility == View.VISIBLE) {
                    llShowordiss.setVisibility(View.GONE);
                } else {
                    llShowordiss.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_emergency_time:
                pvTime.show();
                break;
            case R.id.tv_emergency_weather:
                showWeather();
                break;
            case R.id.et_carType:
                showCar();
                break;
            case R.id.tv_traffic:
                showTraffic();
                break;
        }
    }

    /**
     * 路线
     */

    private void setPath(String lxdata) {
        String newjson = lxdata.substring(1, lxdata.length() - 1);
        newjson = newjson.replace("\\\\", "");
        String lxSring = "{\"lxdata\":" + newjson + "}";
        EmLXbean lXbean = JsonUtil.json2Bean(lxSring, EmLXbean.class);
        Logger.e("1234567890", lxSring);
        pathList = lXbean.getLxdata();
        for (int i = 0; i < pathList.size(); i++) {
            EmLXbean.LxdataBean lxdataBean = pathList.get(i);
            // Builds pathId in the same order as pathList, which keeps index lookups between the
            // two lists aligned.
            pathId.add(lxdataBean.getLXID());
        }
        //自动选择当前位置路线
        local(0);
    }

    /**
     * 事件
     */

    private void setEvent(String sjlxdata) {
        String newjson = sjlxdata.substring(1, sjlxdata.length() - 1);
        newjson = newjson.replace("\\\\", "");
        String s = "{\"SJLXDATA\":" + newjson + "}";
        EmInforBean emInforBean = JsonUtil.json2Bean(s, EmInforBean.class);
        eventList = emInforBean.getSJLXDATA();
    }

    /**
     * 时间选择器
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    //提交数据
    private void submitData() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String currentTime = sDateFormat.format(new Date());
        currentTime = currentTime.replace("-", "/");
        String path = tvPath.getText().toString();
        // Validation compares against the placeholder texts exactly, so the placeholders shown for
        // these fields must match these strings.
        if (path.equals("请单击选择检查路线")) {
            showToast("请选择检查路线");
            return;
        }
        // Rejected only when both stake parts are empty; one filled part is enough.
        if (TextUtils.isEmpty(etStart1.getText().toString()) && TextUtils.isEmpty(etStart2.getText().toString())) {
            showToast("桩号不能为空");
            return;
        }
        if (!all && !up && !down) {
            showToast("请选择上下行");
            return;
        }
        String event = tvEvent.getText().toString();
        if (event.equals("请单击选择事件类型")) {
            showToast("请选择事件类型");
            return;
        }
        String name = tvEventName.getText().toString();
        if (name.equals("请单击选择事件名称")) {
            showToast("请选择事件名称");
            return;
        }
        String time = tvEmergencyTime.getText().toString();
        if (time.equals("请选择时间")) {
            showToast("请选择时间");
            return;
        }
        // This dialog is closed only in the submit request callbacks in mHandler, not on this
        // thread.
        LoadingUtils.showDialogLoad(this);
        // Runs off the main thread because up to three images are encoded to base64 here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<SubmitEmBean> submitEmBeens = new ArrayList<SubmitEmBean>();
                SubmitEmBean submitEmBean = new SubmitEmBean();
                //路线
                for (int i = 0; i < pathList.size(); i++) {
                    if (pathList.get(i).getLXMC().equals(tvPath.getText().toString())) {
                        submitEmBean.setF01(pathList.get(i).getLXID());
                        break;
                    }
                }
                //桩号
                submitEmBean.setF02(etStart1.getText().toString().trim() + "." + etStart2.getText().toString().trim());
                //行驶方向
                if (all) {
                    submitEmBean.setXINGSFX("双向");
                } else {
                    if (up) {
                        submitEmBean.setXINGSFX("上行");
                    } else {
                        submitEmBean.setXINGSFX("下行");
                    }
                }
                //事件类型
                for (int i = 0; i < eventList.size(); i++) {
                    if (eventList.get(i).getSJLXMC().equals(tvEvent.getText().toString())) {
                        submitEmBean.setF04(eventList.get(i).getSJLXID());
                        break;
                    }
                }
                //事件名称
                for (int i = 0; i < sjmc.size(); i++) {
                    if (sjmc.get(i).getXMMC().equals(tvEventName.getText().toString())) {
                        submitEmBean.setF05(sjmc.get(i).getXMID());
                        break;
                    }
                }
                //时间
                if (tvEmergencyTime.getText().toString().equals("请选择时间")) {
                    submitEmBean.setF07("");
                } else {
                    submitEmBean.setF07(tvEmergencyTime.getText().toString().replace("-", "/"));
                }
                submitEmBean.setF06(Userutils.getZGGKuser_ren());
                submitEmBean.setGYDWID(Userutils.getZGGKuser_id());
                submitEmBean.setSTATE("1");
                submitEmBean.setF13("0");
                //天气
                submitEmBean.setTQ(tvEmergencyWeather.getText().toString());
                //车牌
                submitEmBean.setCPHM(etCarNumber.getText().toString().trim());
                //车辆类型
                submitEmBean.setCLLX(etCarType.getText().toString().trim());
                //死亡数量
                submitEmBean.setSWSL(etDeath.getText().toString().trim());
                //重伤数量
                submitEmBean.setZSSL(etSerious.getText().toString().trim());
                //轻伤数量
                submitEmBean.setQSSL(etMinor.getText().toString().trim());
                //设施损坏
                submitEmBean.setSSSH(etFacilities.getText().toString().trim());
                //通行影响情况
                submitEmBean.setTXYXQK(tvTraffic.getText().toString());
                //描述
                submitEmBean.setREMARK(etDes.getText().toString());
                //图片
                ArrayList<SubmitEmBean.PICBean> picBeens = new ArrayList<>();
                // Every slot adds exactly one PICBean, a real photo or an empty placeholder, so
                // PIC always holds three entries in left, middle, right order and the position
                // tells which slot a photo came from.
                if (selectedPhotoslift.size() != 0) {
                    String pathlift = selectedPhotoslift.get(0);
                    //base64
                    String s = ImageUtils.bitmapToString(pathlift);
                    SubmitEmBean.PICBean picBeanlift = new SubmitEmBean.PICBean();
                    picBeanlift.setPicDataBlob(s);
                    // The file name is the full local path with ".jpg" appended, for example
                    // "/a/b.jpg" becomes "/a/b.jpg.jpg".
                    picBeanlift.setPicFileName(pathlift + ".jpg");
                    picBeanlift.setPicFileType("jpg");
                    picBeens.add(picBeanlift);
                    Logger.e("============",selectedPhotoslift.get(0));
                } else {
                    // An empty slot sends an empty blob under "name.jpg" so the three positions
                    // stay fixed.
                    SubmitEmBean.PICBean picBeanlift = new SubmitEmBean.PICBean();
                    picBeanlift.setPicDataBlob("");
                    picBeanlift.setPicFileName("name.jpg");
                    picBeanlift.setPicFileType("jpg");
                    picBeens.add(picBeanlift);
                }
                if (selectedPhotosmin.size() != 0) {
                    String pathmin = selectedPhotosmin.get(0);
                    //base64
                    String smin = ImageUtils.bitmapToString(pathmin);
                    SubmitEmBean.PICBean picBeanmin = new SubmitEmBean.PICBean();
                    picBeanmin.setPicDataBlob(smin);
                    picBeanmin.setPicFileName(pathmin + ".jpg");
                    picBeanmin.setPicFileType("jpg");
                    picBeens.add(picBeanmin);
                } else {
                    SubmitEmBean.PICBean picBeanlift = new SubmitEmBean.PICBean();
                    picBeanlift.setPicDataBlob("");
                    picBeanlift.setPicFileName("name.jpg");
                    picBeanlift.setPicFileType("jpg");
                    picBeens.add(picBeanlift);
                }
                if (selectedPhotosrigth.size() != 0) {
                    String pathrigth = selectedPhotosrigth.get(0);
                    //base64
                    String srigth = ImageUtils.bitmapToString(pathrigth);
                    SubmitEmBean.PICBean picBeanrigth = new SubmitEmBean.PICBean();
                    picBeanrigth.setPicDataBlob(srigth);
                    picBeanrigth.setPicFileName(pathrigth + ".jpg");
                    picBeanrigth.setPicFileType("jpg");
                    picBeens.add(picBeanrigth);
                } else {
                    SubmitEmBean.PICBean picBeanlift = new SubmitEmBean.PICBean();
                    picBeanlift.setPicDataBlob("");
                    picBeanlift.setPicFileName("name.jpg");
                    picBeanlift.setPicFileType("jpg");
                    picBeens.add(picBeanlift);
                }
                submitEmBean.setPIC(picBeens);
                submitEmBeens.add(submitEmBean);
                //Gson转换json
                Gson gson = new Gson();
                // The list always holds this single report; it is serialized into the shared field
                // before the handler is signalled.
                toJson = gson.toJson(submitEmBeens);
                Logger.e("subnmit", toJson);
                mHandler.sendEmptyMessage(1);
            }
        }).start();
    }

    /**
     * Created in a field initializer while the activity is constructed on the main thread, so its
     * messages and the network calls it starts run there; only what 1 is handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Sends the report JSON as one form parameter; the loading dialog from
                    // submitData is closed in both callbacks.
                    OkHttpUtils
                            .post()
                            .url(baseUrl + getString(R.string.zg_newyj))
                            .addParams("json", toJson)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    showToast("网络出现问题!");
                                    LoadingUtils.closeDialogLoad();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    JSONObject jsonObject = JSONObject.fromObject(response);
                                    String state = (String) jsonObject.get("state");
                                    String data = (String) jsonObject.get("data");
                                    // State "1" shows the server's data text and closes the
                                    // screen; any other state keeps the form so the user can
                                    // retry.
                                    if (state.equals("1")) {
                                        showToast(data);
                                        finish();
                                    } else {
                                        showToast("上传失败!");
                                    }
                                    LoadingUtils.closeDialogLoad();
                                }
                            });
                    // A usage log request sent at the same time as the report, whatever its
                    // outcome; failures are ignored and the response is only logged.
                    OkHttpUtils
                            .post()
                            .url(getString(R.string.base_url) + "statistic/user/setBusinessLog.json")
                            .addParams("typeName", "应急报送")
                            .addParams("paramsData", "")
                            .addParams("userName", Userutils.getZGGKuser_user())
                            .addParams("userPwd", Userutils.getZGGKuser_pass())
                            .addParams("regionName", Userutils.getZGGKuser_yhdwmc())
                            .addParams("gps", StatisticData.Longitude+","+StatisticData.Latitude)
                            .build()
                            .execute(new AESCallBack() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.e("json", response);
                                }
                            });
                    break;
            }
        }
    };

    //检查路线
    private void showPath() {
        tv_poputext.setText("路线信息");
        AllBean allBean = new AllBean();
        allBean.setLxdata(pathList);
        EmAdapter emAdapter = new EmAdapter(this, allBean, 3);
        lv_listview.setAdapter(emAdapter);
        // Offset centers the popup on the screen: display 1080 and popup 810 give 540 - 405 = 135
        // pixels.
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        popupWindow.showAsDropDown(llPath, xPos, 0);
        // The item listener is replaced on every show because the list view is shared; row i maps
        // to pathList index i.
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tvPath.setText(pathList.get(i).getLXMC());
                popupWindow.dismiss();
            }
        });

    }

    //天气
    private void showWeather() {
        tv_poputext.setText("天气情况");
        AllBean allBean = new AllBean();
        allBean.setWeather(weather);
        EmAdapter emAdapter = new EmAdapter(this, allBean, 1);
        lv_listview.setAdapter(emAdapter);
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        popupWindow.showAsDropDown(llEventWeather, xPos, 0);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row i writes weather.get(i), so the adapter rows must follow the list order.
                tvEmergencyWeather.setText(weather.get(i));
                popupWindow.dismiss();
            }
        });

    }

    //事件类型
    private void showEvent() {
        tv_poputext.setText("事件类型");
        AllBean allBean = new AllBean();
        allBean.setSjlxdataBean(eventList);
        EmAdapter emAdapter = new EmAdapter(this, allBean, 0);
        lv_listview.setAdapter(emAdapter);
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        popupWindow.showAsDropDown(llEventType, xPos, 0);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a different type resets the event name to its placeholder, since names
                // belong to a type; picking the same type keeps the name.
                if (!eventList.get(i).getSJLXMC().equals(tvEvent.getText().toString())) {
                    tvEventName.setText("请单击选择事件名称");
                }
                tvEvent.setText(eventList.get(i).getSJLXMC());
                popupWindow.dismiss();
            }
        });

    }

    //事件名称
    private void showEventName() {
        // The name list depends on the chosen type, so without one only a prompt is shown.
        String text = tvEvent.getText().toString();
        if (text.equals("请单击选择事件类型")) {
            showToast("请先选择事件类型");
        } else {
            tv_poputext.setText("事件名称");
            AllBean allBean = new AllBean();
            for (int i = 0; i < eventList.size(); i++) {
                EmInforBean.SJLXDATABean sjlxdataBean = eventList.get(i);
                if (sjlxdataBean.getSJLXMC().equals(tvEvent.getText().toString())) {
                    // sjmc is replaced here and read later by submitData to map the chosen name to
                    // its XMID; if no type matches, no popup opens and sjmc keeps its old value.
                    sjmc = sjlxdataBean.getSJMC();
                    allBean.setSjmc(sjmc);
                    EmAdapter emAdapter = new EmAdapter(this, allBean, 2);
                    lv_listview.setAdapter(emAdapter);
                    int xPos = windowManager.getDefaultDisplay().getWidth() / 2
                            - popupWindow.getWidth() / 2;
                    popupWindow.showAsDropDown(llEventType, xPos, 0);
                    lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            tvEventName.setText(sjmc.get(i).getXMMC());
                            popupWindow.dismiss();
                        }
                    });
                    break;
                }
            }

        }
    }

    //车辆类型
    private void showCar() {
        tv_poputext.setText("车辆类型");
        AllBean allBean = new AllBean();
        // Vehicle types go through the weather slot of AllBean with mode 1, the same display path
        // as the weather list.
        allBean.setWeather(car);
        EmAdapter emAdapter = new EmAdapter(this, allBean, 1);
        lv_listview.setAdapter(emAdapter);
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        popupWindow.showAsDropDown(llEventCar, xPos, 0);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                etCarType.setText(car.get(i));
                popupWindow.dismiss();
            }
        });

    }

    //交通影响情况
    private void showTraffic() {
        tv_poputext.setText("交通影响");
        AllBean allBean = new AllBean();
        // Traffic options also use the weather slot with mode 1; row i writes traffic.get(i).
        allBean.setWeather(traffic);
        EmAdapter emAdapter = new EmAdapter(this, allBean, 1);
        lv_listview.setAdapter(emAdapter);
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        popupWindow.showAsDropDown(llEventraffic, xPos, 0);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tvTraffic.setText(traffic.get(i));
                popupWindow.dismiss();
            }
        });

    }

    //定位 获取经纬度；mode 为 0 时填入提示，为 1 时填入桩号
    private void local(final int mode) {
        //定位管理者
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        locationManager.getProviders(true);
        provider = locationManager.getBestProvider(getCriteria(), true);
        //用户定位权限拒绝了，申请定位权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        if (provider == null) {
            return;
        }
        //获取当前的位置信息
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            Logger.e("locat", location.getLongitude() + "");
            Logger.e("locat", StatisticData.Latitude + "");
            Logger.e("locat", Userutils.getZGGKuser_id());
            OkHttpUtils
                    .post()
                    .url(baseUrl + "/MobileService.asmx/QueryZHLXByJwd")
                    .addParams("jd", location.getLongitude() + "")
                    .addParams("wd", location.getLatitude() + "")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Logger.e("===============", "qwertyuio");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.e("===============", response);
                            LocadBean locadBean = JsonUtil.json2Bean(response, LocadBean.class);
                            if (locadBean.getState().equals("1")) {
                                List<LocadBean.GPSBean> gps = locadBean.getGPS();
                                //如果返回的是空则不处理
                                if (gps == null || gps.size() == 0) {
                                } else {
                                    LocadBean.GPSBean gpsBean = gps.get(0);
                                    String qdzh = gpsBean.getQDZH();
                                    // The start stake is split on the dot, for example "012.345"
                                    // gives ["012", "345"]; in the two-part case the first part is
                                    // parsed to "12", dropping leading zeros, while the second
                                    // keeps its text "345".
                                    String[] s = qdzh.split("\\.");
                                    Logger.e("===============", s.length + "");
                                    if (s.length == 2) {
                                        if (mode == 0) {
                                            if (TextUtils.isEmpty(s[0])) {
                                                etStart1.setHint("0");
                                            } else {
                                                etStart1.setHint(Integer.parseInt(s[0]) + "");
                                            }
                                            if (TextUtils.isEmpty(s[1])) {
                                                etStart2.setHint("0");
                                            } else {
                                                etStart2.setHint(s[1]);
                                            }
                                        } else {
                                            if (TextUtils.isEmpty(s[0])) {
                                                etStart1.setText("0");
                                            } else {
                                                etStart1.setText(Integer.parseInt(s[0]) + "");
                                            }
                                            if (TextUtils.isEmpty(s[1])) {
                                                etStart2.setText("0");
                                            } else {
                                                etStart2.setText(s[1]);
                                            }
                                        }
                                    } else {
                                        // With anything other than two parts only the first is
                                        // used: "15" gives "15" and "0", and an empty stake gives
                                        // "0" through parseStake.
                                        if (mode == 0) {
                                            etStart1.setHint(parseStake(s[0]));
                                            etStart2.setHint("0");
                                        } else {
                                            etStart1.setText(parseStake(s[0]));
                                            etStart2.setText("0");
                                        }
                                    }
                                    lxid = gpsBean.getLXID();
                                    //本地路线中包含此路线
                                    if (pathId.contains(lxid)) {
                                        int index = pathId.indexOf(lxid);
                                        tvPath.setText(pathList.get(index).getLXMC());
                                    } else {
                                        if (mode == 1) {
                                            showToast("未匹配到路线,请手动选择");
                                        }
                                    }
                                }
                            } else {
                                showToast("请求失败");
                            }
                        }
                    });
        }
    }


    /**
     * Normalizes a number string: "007" becomes "7", and non-numeric or empty text such as "K12"
     * becomes "0".
     */
    private String parseStake(String value) {
        try {
            return Integer.parseInt(value) + "";
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    //设置定位参数
    private Criteria getCriteria() {

        Criteria criteria = new Criteria();
        // 设置定位精确度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // 设置是否要求速度
        criteria.setSpeedRequired(false);
        // 设置是否允许运营商收费
        criteria.setCostAllowed(false);
        // 设置是否需要方位信息
        criteria.setBearingRequired(false);
        // 设置是否需要海拔信息
        criteria.setAltitudeRequired(false);
        // 设置对电源的需求
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    private RecognizerDialogListener mDialogListener =  new RecognizerDialogListener() {

        @Override
        public void onResult(com.iflytek.cloud.RecognizerResult recognizerResult, boolean isLast) {

            // The flag is set before every result is handed on, so printResult processes each
            // callback; isLast is not consulted and errors are ignored.
            first = true;
            //返回结果
            printResult(recognizerResult);
        }

        /**
         * 识别回调错误.
         */
        @Override
        public void onError(SpeechError error) {
        }

    };

    /**
     * Keyed by the result's sn value; the insertion order kept by LinkedHashMap makes segments
     * join in arrival order, and a repeated sn replaces its earlier text in place.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();

    private boolean first;

    /**
     * A new dialog is created on every tap, set for dictation in Mandarin Chinese, and reports to
     * the shared listener.
     */
    private void speech() {
        //1.创建 RecognizerDialog 对象
        RecognizerDialog mDialog = new RecognizerDialog(this, null);
        //2.设置 accent、 language 等参数
        mDialog.setParameter("domain", "iat");
        mDialog.setParameter("language", "zh_cn");
        mDialog.setParameter("accent", "mandarin ");
        //3.设置回调接口
        mDialog.setListener(mDialogListener);
        //4.显示 dialog，接收语音输入
        mDialog.show();
    }

    private StringBuffer resultBuffer = new StringBuffer();
    //打印结果
    private void printResult(com.iflytek.cloud.RecognizerResult results) {
        if (first) {
            //解析识别结果
            String text = JsonParser.parseIatResult(results.getResultString());
            String sn = null;
            try {
                //解析字符串
                org.json.JSONObject resultJson = new org.json.JSONObject(results.getResultString());
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If the result JSON cannot be parsed, sn stays null and the text is stored under a
            // null key.
            mIatResults.put(sn, text);
            resultBuffer.setLength(0);
            for (String key : mIatResults.keySet()) {
                resultBuffer.append(mIatResults.get(key));
            }
            // Setting the text runs the description watcher, so the counter updates and the
            // 300-character limit applies to dictated text as well.
            etDes.setText(resultBuffer.toString());
            etDes.setSelection(etDes.length());
        }
    }

    //选择照片返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择照片
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                photos = null;
                if (data != null) {
                    //照片的地址
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                // The target list is always cleared first, so the slot holds only the returned
                // selection, and a result without data empties it.
                if (whoSelector == 0) {
                    selectedPhotoslift.clear();
                } else if (whoSelector == 1) {
                    selectedPhotosmin.clear();
                } else if (whoSelector == 2) {
                    selectedPhotosrigth.clear();
                }
                if (photos != null) {
                    if (whoSelector == 0) {
                        selectedPhotoslift.addAll(photos);
                        photoAdapterlift.notifyDataSetChanged();
                    } else if (whoSelector == 1) {
                        selectedPhotosmin.addAll(photos);
                        photoAdaptermin.notifyDataSetChanged();
                    } else if (whoSelector == 2) {
                        selectedPhotosrigth.addAll(photos);
                        photoAdapterrigth.notifyDataSetChanged();
                    }
                }
            }
        }
    }

}
