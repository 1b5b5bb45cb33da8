/*
 * Screen for entering a new road event: route, time, kilometre and hundred-metre stake numbers,
 * direction, event type, a description of up to 300 characters, photos and dictated text. onCreate
 * injects the views, loads the parallel route name and id lists from shared preferences, and asks
 * the server for event types. local then finds the device position, and setText posts it to the
 * server to fill the stake fields and, if still empty, the route. submitData validates the form
 * and builds the JSON on a worker thread. The handler passes that JSON back to the main thread,
 * where toUpData posts it; tag 1 clears part of the form after success.
 */
package com.cytedor.iroad.activity.highways.event;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Business.PhotoNorAdapter;
import com.cytedor.iroad.activity.highways.bean.HighWaysBean;
import com.cytedor.iroad.adapter.business.RecyclerItemClickListener;
import com.cytedor.iroad.bean.zggk.Busniss.EventBean;
import com.cytedor.iroad.bean.zggk.Emergency.EmLXbean;
import com.cytedor.iroad.bean.zggk.LocadBean;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.JsonParser;
import com.cytedor.iroad.utils.JsonUtil;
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

public class NewEventActivity extends AppCompatActivity {
    @InjectView(R.id.iv_black)
    ImageView ivBlack;
    @InjectView(R.id.tv_toolrigth)
    TextView tvToolrigth;
    @InjectView(R.id.iv_list)
    ImageView ivList;
    @InjectView(R.id.tv_path)
    TextView tvPath;
    @InjectView(R.id.bus_new_linear1)
    LinearLayout busNewLinear1;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.et_point1)
    EditText etPoint1;
    @InjectView(R.id.et_point2)
    EditText etPoint2;
    @InjectView(R.id.ll_location)
    LinearLayout llLocation;
    @InjectView(R.id.tv_up)
    TextView tvUp;
    @InjectView(R.id.tv_down)
    TextView tvDown;
    @InjectView(R.id.ll_up_down)
    LinearLayout llUpDown;
    @InjectView(R.id.tv_type)
    AutoCompleteTextView tvType;
    @InjectView(R.id.ll_type)
    LinearLayout llType;
    @InjectView(R.id.tv_unit)
    TextView tvUnit;
    @InjectView(R.id.ll_unit)
    LinearLayout llUnit;
    @InjectView(R.id.tv_ll_time)
    TextView tvLlTime;
    @InjectView(R.id.ll_time)
    LinearLayout llTime;
    @InjectView(R.id.tv_ms)
    TextView tvMs;
    @InjectView(R.id.et_des)
    EditText etDes;
    @InjectView(R.id.iv_speech)
    ImageView ivSpeech;
    @InjectView(R.id.tv_des_number)
    TextView tvDesNumber;
    @InjectView(R.id.ll_number)
    LinearLayout llNumber;
    @InjectView(R.id.rlv_photo)
    RecyclerView rlvPhoto;
    @InjectView(R.id.rlv_pic)
    RecyclerView rlvPic;
    @InjectView(R.id.bus_new_scrollview)
    NestedScrollView busNewScrollview;
    @InjectView(R.id.bt_ok1)
    TextView btOk1;
    @InjectView(R.id.bt_ok)
    TextView btOk;
    @InjectView(R.id.ll_show)
    LinearLayout llShow;
    @InjectView(R.id.tv_toolcontent)
    TextView tvToolcontent;
    /**
     * Displays selectedPhotos; in the touch listener, item view type 1 is the cell that opens the
     * picker and any other type opens a preview.
     */
    private PhotoNorAdapter photoAdapterlift;
    /**
     * Paths of the chosen photos, shared by the adapter, the picker and preview launches, and
     * submitData, which encodes each one. onActivityResult replaces the whole list.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private ArrayList<String> photos;
    private boolean UpOrDown;//true 是上行  false是下行
    /**
     * This string, not UpOrDown, is what visibility, validation and the upload read; an empty
     * string means no direction is chosen.
     */
    private String upDownString = "";//上行 下行
    /**
     * Filled from the F03 values in the QuerySJByKey reply and used only to build tvType's
     * suggestion adapter.
     */
    private ArrayList<String> typeList = new ArrayList<>();
    /**
     * The speech chunk being printed, keyed by its sn field; printResult empties it first, so
     * each print appends only that chunk.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    private ArrayAdapter<String> typeAdapter;
    private String baseUrl;
    /**
     * Created on the main thread, so toUpData runs there. msg.what carries the submit tag (0 or
     * 1), and the payload is read from the json field, which the worker thread in submitData
     * writes just before sending.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    toUpData(json, 0);
                    break;
                case 1:
                    toUpData(json, 1);
                    break;
            }
        }
    };
    private TimePickerView pvTime;
    /**
     * path and pathid are parallel lists, so the same index gives a route's display name and its
     * id. setText maps a server id to a name, and submitData maps the chosen name back to an id.
     */
    private ArrayList<String> path = new ArrayList<>();
    private ArrayList<String> pathid = new ArrayList<>();
    /**
     * True means both direction buttons are shown with neither chosen. Each tap on up or down
     * flips it, and visibility() then applies it.
     */
    private boolean isVisibility = true;
    /**
     * Set from the server's location reply in setText, then overwritten in submitData with the id
     * of the route name shown in tvPath.
     */
    private String lxid;
    private LocationManager locationManager;
    private String provider;
    private InputMethodManager imm;
    /**
     * Set by each speech result and cleared by printResult. A chunk is printed only
     * while it is set.
     */
    private boolean first;
    /**
     * Upload payload written by the worker thread in submitData and read by the handler.
     */
    private String json;
    // 语音听写对象
    private RecognizerDialog mIatDialog;
    /**
     * Formats as yyyy-MM-dd HH:mm:ss, the same pattern initView and clearData use for the time
     * field.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //为了使弹出的软键盘和界面不挤占位置 设置为软键盘叠加上面
        getWindow().setSoftInputMode(WindowManager
                .LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_highwayslog);
        // Order matters: views must be injected before initView and initListener use them, and
        // baseUrl must be read before initView calls getType, which builds its URL from it.
        // local(0) is the automatic lookup that shows failure toasts.
        ButterKnife.inject(this);
        llShow.setVisibility(View.VISIBLE);
        baseUrl = SharedPreferencesUtil.getString(NewEventActivity.this, "zgBaseHttp", "");
        initView();
        initListener();
        local(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is shared by the location and microphone requests, so the permission name
        // tells them apart: only a granted permission other than RECORD_AUDIO restarts the lookup.
        // local checks fine and then coarse location, so a rerun may request the coarse permission
        // next.
        if (requestCode == 1 && permissions.length > 0 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && !Manifest.permission.RECORD_AUDIO.equals(permissions[0])) {
            local(0);
        }
    }

    /**
     * Stops the updates registered in local; locationManager stays null if local never got past
     * the network and permission checks.
     */
    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    private void initView() {
        tvToolcontent.setText("新事件");
        ivList.setVisibility(View.INVISIBLE);

        // The time field starts at the current moment; the picker's selection later replaces it in
        // the same format.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new Date());
        tvTime.setText(date);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(getTime(date));
            }
        }).setLabel("年", "月", "日", "时", "分", "秒").setType(TimePickerView.Type.ALL)
                .setDate(selectedDate).build();
        // Four-column vertical staggered grid for the photo thumbnails.
        rlvPhoto.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        photoAdapterlift = new PhotoNorAdapter(this, selectedPhotos);
        rlvPhoto.setAdapter(photoAdapterlift);

        // 语音听写对话框
        mIatDialog = new RecognizerDialog(this, mInitListener);
        mIatDialog.setParameter("domain", "iat");
        // 设置语音识别的语言，这里设为中文
        mIatDialog.setParameter("language", "zh_cn");
        // 设置语音识别的方言，这里设为普通话
        mIatDialog.setParameter("accent", "mandarin ");
        // Starts the asynchronous type request; suggestions appear on tvType only once the reply
        // arrives.
        getType();


        // The stored route data is a JSON array. Wrapping it as {"lxdata": ...} lets it parse into
        // EmLXbean's lxdata list.
        String lxSring = SharedPreferencesUtil.getString(NewEventActivity.this, "LZLXData", "");
        String substring = "{\"lxdata\":" + lxSring + "}";
        Log.e("路线信息", substring);

        // If the bean comes back null, path and pathid stay empty and the route popup has no
        // choices.
        EmLXbean lXbean = JsonUtil.json2Bean(substring, EmLXbean.class);
        if (lXbean != null) {
            //路线信息
            path.clear();
            pathid.clear();
            List<EmLXbean.LxdataBean> lddata = lXbean.getLxdata();
            // Both lists grow together, keeping index i of path and pathid on the same route.
            for (int i = 0; i < lddata.size(); i++) {
                path.add(lddata.get(i).getLXMC());
                pathid.add(lddata.get(i).getLXID());
            }
        }

    }

    /**
     * Posts key as an empty string and turns the F03 value of each returned row into a suggestion
     * for tvType. Request errors are ignored, leaving tvType without suggestions.
     */
    private void getType() {
        OkHttpUtils.post()
                .url(baseUrl + "/MobileService_Lzgl.asmx/QuerySJByKey")
                .addParams("key", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("type", baseUrl);
                        Logger.e("type", response);
                        EventBean qlSdBean = JsonUtil.json2Bean(response, EventBean.class);
                        // A reply that does not parse, or has no LXDATA list, leaves typeList and
                        // the adapter untouched.
                        if (qlSdBean == null || qlSdBean.getLXDATA() == null) {
                            return;
                        }
                        List<EventBean.LXDATABean> qldata = qlSdBean.getLXDATA();
                        typeList.clear();
                        for (int i = 0; i < qldata.size(); i++) {
                            typeList.add(qldata.get(i).getF03());
                        }
                        // An empty list sets no adapter, so the field accepts free text only.
                        if (typeList == null || typeList.size() == 0) {
                        } else {
                            //将可选内容与ArrayAdapter连接起来
                            String[] strings = typeList.toArray(new String[typeList.size()]);
                            typeAdapter = new ArrayAdapter<String>(NewEventActivity.this, android.R.layout.simple_dropdown_item_1line, strings);
                            tvType.setAdapter(typeAdapter);
                            // With a threshold of 1, suggestions appear after the first typed
                            // character.
                            tvType.setThreshold(1);
                        }
                    }
                });
    }

    private void initListener() {
        imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));

        // Any scroll of the form hides the soft keyboard, using the decor view's window token.
        busNewScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(NewEventActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        rlvPhoto.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the picker with the current selection pre-checked and a limit of one
                // photo, or otherwise previews the tapped photo. Both return through
                // onActivityResult.
                if (photoAdapterlift.getItemViewType(position) == 1) {
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotos)
                            .start(NewEventActivity.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(NewEventActivity.this);
                }
            }
        }));
        // Shows the description length as n/300 on every change and trims input past 300
        // characters.
        etDes.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            private CharSequence tem;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvDesNumber.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etDes.getSelectionStart();
                selectionEnd = etDes.getSelectionEnd();
                // On overflow, removes the range from one before the cursor to the selection end,
                // which is the character just typed. For example, with the cursor at 301 after
                // typing, delete(300, 301) removes it. The text is then reapplied and the cursor
                // set back.
                if (tem.length() > 300) {
                    showToast("只能输入最多300个文字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etDes.setText(s);
                    etDes.setSelection(tempSelection);//恢复光标位置
                }
            }
        });
    }

    /**
     * tag 0 is the automatic lookup from onCreate or after a permission grant, and it shows both
     * the no-network and no-location toasts. tag 1 is the tap on ll_location and shows neither. A
     * missing network skips the lookup entirely.
     */
    private void local(int tag) {
        //判断网络状态
        if (!NetUtil.isNetworkAvailable(this)) {
            if (tag != 1) {
                showToast("未连接到网络,请手动输入桩号!");
            }
        } else {
            // A missing permission is requested and the lookup waits for the grant.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                return;
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                return;
            }
            //获取地理位置管理器
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            //获取Location Provider
            provider = locationManager.getBestProvider(getCriteria(), true);
            if (provider != null) {
                //上次的Location
                lastKnownLocation = locationManager.getLastKnownLocation(provider);
                // Updates are registered whenever a provider exists, but locationListener only
                // acts while errorlocat is true, that is, after all three cached lookups came back
                // empty.
                locationManager.requestLocationUpdates(provider, 0L, 0.0F, locationListener);
                // Tries cached fixes from the chosen provider, then GPS, then network, and sends
                // the first non-null one to setText.
                if (lastKnownLocation != null) {
                    errorlocat = false;
                    setText();
                } else {
                    lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (lastKnownLocation != null) {
                        errorlocat = false;
                        setText();
                    } else {
                        lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastKnownLocation != null) {
                            errorlocat = false;
                            setText();
                        } else {
                            if (tag == 0) {
                                Logger.e("111>", provider + "=");
                                showToast("请查看是否打开定位服务!");
                            }
                            // Marking the failure lets the next update delivered to
                            // locationListener supply the position and call setText.
                            errorlocat = true;
                            LoadingUtils.closeDialogLoad();
                        }
                    }
                }
            } else {
                if (tag == 0) {
                    showToast("请查看是否打开定位服务!");
                }
                errorlocat = true;
                LoadingUtils.closeDialogLoad();
            }
        }
    }

    /**
     * Asks for fine accuracy and low power, and requires no speed, bearing or altitude data and no
     * provider that may incur cost.
     */
    private Criteria getCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);//设置高精度
        criteria.setSpeedRequired(false);//设置是否要求速度
        criteria.setCostAllowed(false);//设置是否允许运营商收费
        criteria.setBearingRequired(false);//设置是否需要方位信息
        criteria.setAltitudeRequired(false);//设置是否需要海拔信息
        criteria.setPowerRequirement(Criteria.POWER_LOW);//设置对电源的需求
        return criteria;
    }

    /**
     * Requires lastKnownLocation to be set. It posts longitude as jd and latitude as wd, and on
     * state 1 fills the stake fields from the first GPS row.
     */
    private void setText() {
        Logger.e("===============", "baseUrl" + baseUrl);
        Logger.e("===============", lastKnownLocation.getLongitude() + "");
        Logger.e("===============", lastKnownLocation.getLatitude() + "baseUrl");
        OkHttpUtils.post()
                .url(baseUrl + "/MobileService.asmx/QueryZHLXByJwd")
                .addParams("jd", lastKnownLocation.getLongitude() + "")
                .addParams("wd", lastKnownLocation.getLatitude() + "")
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

                        // Any state other than "1" shows a failure toast; state "1" with no GPS
                        // rows changes nothing.
                        if (locadBean.getState().equals("1")) {
                            List<LocadBean.GPSBean> gps = locadBean.getGPS();
                            if (gps == null || gps.size() == 0) {
                                return;
                            } else {
                                LocadBean.GPSBean gpsBean = gps.get(0);
                                String qdzh = gpsBean.getQDZH();
                                // Splits QDZH at the dot. For "012.345", etPoint1 gets "12" after
                                // Integer.parseInt and etPoint2 keeps "345". An empty part becomes
                                // "0", so ".5" gives 0 and 5. With no dot, as in "12", etPoint2 is
                                // set to "0"; "12." also lands there, because split drops the
                                // trailing empty part.
                                String[] split = qdzh.split("\\.");
                                Logger.e("===============", split.length + "=");
                                if (split.length == 2) {
                                    if (TextUtils.isEmpty(split[0])) {
                                        etPoint1.setText("0");
                                    } else {
                                        etPoint1.setText(Integer.parseInt(split[0]) + "");
                                    }
                                    if (TextUtils.isEmpty(split[1])) {
                                        etPoint2.setText("0");
                                    } else {
                                        etPoint2.setText(split[1]);
                                    }
                                } else {
                                    etPoint1.setText(Integer.parseInt(split[0]) + "");
                                    etPoint2.setText("0");
                                }
                                lxid = gpsBean.getLXID();
                                Logger.e("===============", lxid + "=");
                                // The route is filled only while tvPath is empty, so a route the
                                // user already picked is kept. The server's LXID is matched in
                                // pathid, and the name at that index in path is shown; a toast
                                // asks for manual choice when nothing matches.
                                if (TextUtils.isEmpty(tvPath.getText().toString())) {
                                    if (!TextUtils.isEmpty(lxid)) {
                                        for (int j = 0; j < pathid.size(); j++) {
                                            if (pathid.get(j).equals(lxid)) {
                                                Logger.e("===============", path.get(j) + "=");
                                                tvPath.setText(path.get(j));
                                                break;
                                            }
                                        }
                                        if (TextUtils.isEmpty(tvPath.getText().toString())) {
                                            showToast("未找到匹配路线,请手动选择");
                                        }
                                    } else {
                                        showToast("未找到匹配路线,请手动选择");
                                    }
                                }
                            }
                        } else {
                            showToast("请求失败");
                        }
                    }
                });

    }

    /**
     * The fix last sent to setText, either a cached fix from local or an update delivered by
     * locationListener.
     */
    private Location lastKnownLocation;
    /**
     * True after local found no cached fix or no provider, which lets locationListener post each
     * later update; it is reset only when local finds a cached fix.
     */
    private boolean errorlocat;
    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * A single handler for all nine bound views, dispatched on the view id.
     */
    @OnClick({R.id.tv_time,R.id.iv_black, R.id.ll_location, R.id.tv_up, R.id.tv_down, R.id.iv_speech, R.id.bt_ok, R.id.bt_ok1,R.id.tv_path})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.tv_path:
                PopopUtils.showBusPopu(this,"路线信息",path,tvPath,busNewLinear1,0);
                break;
            case R.id.tv_time:
                pvTime.show();
                break;
            case R.id.ll_location:
                local(1);
                break;
            // Trace for the up button: starting from isVisibility true, the first tap sets 上行 and
            // flips isVisibility to false, so down is hidden. A second tap flips it back to true,
            // which shows both buttons and clears the choice.
            case R.id.tv_up:
                tvUp.setSelected(true);
                tvDown.setSelected(false);
                UpOrDown = true;
                upDownString = UpOrDown ? "上行" : "下行";
                // Both branches simply invert isVisibility; the direction string is set before, so
                // visibility() can read both.
                isVisibility = !isVisibility ? true : false;
                visibility();
                break;
            case R.id.tv_down:
                tvUp.setSelected(false);
                tvDown.setSelected(true);
                UpOrDown = false;
                upDownString = UpOrDown ? "上行" : "下行";
                isVisibility = isVisibility ? false : true;
                visibility();
                break;
            case R.id.iv_speech:
                speech();
                break;

            case R.id.bt_ok1:
                //1为上传成功后清屏
                submitData(1);
                break;
            // Tag 0 uploads and keeps every field as entered.
            case R.id.bt_ok:
                submitData(0);
                break;
        }
    }

    /**
     * Shows only the chosen direction's button. When isVisibility is true, that is overridden:
     * both buttons are shown unselected and upDownString is cleared, so submitData rejects the
     * form until a direction is chosen again.
     */
    private void visibility() {
        if (upDownString.equals("上行")) {
            tvUp.setVisibility(View.VISIBLE);
            tvDown.setVisibility(View.GONE);
        } else if (upDownString.equals("下行")) {
            tvUp.setVisibility(View.GONE);
            tvDown.setVisibility(View.VISIBLE);
        }
        if (isVisibility) {
            tvUp.setVisibility(View.VISIBLE);
            tvDown.setVisibility(View.VISIBLE);
            tvUp.setSelected(false);
            tvDown.setSelected(false);
            upDownString = "";
        }
    }

    /**
     * Checks the fields in order and toasts only the first empty one; the description and photos
     * are optional.
     */
    private void submitData(final int tag) {
        if (TextUtils.isEmpty(tvPath.getText().toString())) {
            showToast("路线不能为空");
        } else if (TextUtils.isEmpty(tvTime.getText().toString())) {
            showToast("时间不能为空");
        } else if (TextUtils.isEmpty(etPoint1.getText().toString())) {
            showToast("千米桩号不能为空");
        } else if (TextUtils.isEmpty(etPoint2.getText().toString())) {
            showToast("百米桩号不能为空");
        } else if (TextUtils.isEmpty(upDownString)) {
            showToast("请选择上下行");
        } else if (TextUtils.isEmpty(tvType.getText().toString())) {
            showToast("类型不能为空");
        } else {
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final String date = sDateFormat.format(new Date());
            // The DCSJ value is the current moment with slashes, yyyy/MM/dd HH:mm:ss, taken at
            // submit time rather than from tvTime.
            final String replace = date.replace("-", "/");
            Logger.e("type", lxid + "===");
            Logger.e("type", date + "===");
            Logger.e("type", replace + "===");
            LoadingUtils.showDialogLoad(this);
            // Photo encoding runs off the main thread. The finished JSON goes into the json field
            // and the tag is sent as msg.what, so the network call starts from the handler on the
            // main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HighWaysBean highWaysBean = new HighWaysBean();
                    highWaysBean.setDCR(Userutils.getZGGKuser_ren());
                    highWaysBean.setDCSJ(replace);
                    highWaysBean.setGYDW(Userutils.getZGGKuser_id());
                    // The route id is found from the displayed name's index in path, so the id
                    // matches the route shown, even when setText supplied a different one.
                    int i = path.indexOf(tvPath.getText().toString());
                    lxid = pathid.get(i);

                    highWaysBean.setLXCODE(lxid);
                    // The stake is rebuilt as kilometre.hundred, so 12 and 345 give "12.345".
                    highWaysBean.setQDZH(etPoint1.getText().toString() + "." + etPoint2.getText().toString());
                    highWaysBean.setSJLX(tvType.getText().toString());
                    highWaysBean.setSJSM(etDes.getText().toString());
                    highWaysBean.setWZFX(upDownString);
                    ArrayList<HighWaysBean.PICBean> picBeens = new ArrayList<>();
                    for (int i1 = 0; i1 < selectedPhotos.size(); i1++) {
                        String s = selectedPhotos.get(i1);
                        String base = ImageUtils.bitmapToString(s);
                        HighWaysBean.PICBean picBean = new HighWaysBean.PICBean();
                        picBean.setPicDataBlob(base);
                        picBean.setPicFileName(System.currentTimeMillis() + ".jpg");
                        picBean.setPicFileType("jpg");
                        picBeens.add(picBean);
                    }
                    highWaysBean.setPIC(picBeens);
                    // The server receives a one-element JSON array holding this event.
                    ArrayList<HighWaysBean> highWaysBeens = new ArrayList<>();
                    highWaysBeens.add(highWaysBean);
                    Gson gson = new Gson();
                    json = gson.toJson(highWaysBeens);
                    handler.sendEmptyMessage(tag);
                    Logger.e("type111", json);
                }
            }).start();
        }
    }

    /**
     * Success needs a JSON reply whose state is the string "1". Any parse or cast failure leaves
     * state null and counts as failure. The loading dialog opened by submitData is closed on every
     * outcome.
     */
    private void toUpData(String json, final int tag) {
        OkHttpUtils.post()
                .url(baseUrl + "/MobileService_Lzgl.asmx/MobileSaveLz")
                .addParams("json", json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                        showToast("网络出现问题,上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("type111", response);
                        String state = null;
                        try {
                            JSONObject jsonObject = JSONObject.fromObject(response.toString());
                            String data = (String) jsonObject.get("data");
                            state = (String) jsonObject.get("state");
                        } catch (RuntimeException e) {
                            Logger.e("type111", e.toString());
                        }
                        LoadingUtils.closeDialogLoad();
                        if ("1".equals(state)) {
                            showToast("上传成功");
                            if (tag == 1) {
                                clearData();
                            }
                        } else {
                            showToast("上传失败");
                        }
                    }
                });
    }

    /**
     * Runs after a successful tag-1 upload. It resets the time, description, type and photos, and
     * keeps the route, stake numbers and direction.
     */
    private void clearData() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new Date());
        tvTime.setText(date);
        etDes.setText("");
        tvType.setText("");
        selectedPhotos.clear();
        photoAdapterlift.notifyDataSetChanged();
    }

    /**
     * Without microphone permission it only requests it. The user must tap again after granting,
     * because onRequestPermissionsResult does not act on audio grants.
     */
    private void speech() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        } else {
            if (!NetUtil.isNetworkAvailable(NewEventActivity.this)) {
                showToast("未连接到网络,请手动输入!");
            } else {
                mIatDialog.setListener(mRecognizerDialogListener);
                mIatDialog.show();
            }
        }
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        // Only logs the recognizer's init code; a failure code is not acted on here.
        @Override
        public void onInit(int code) {
            Log.d("code", "SpeechRecognizer init() code = " + code);
        }
    };

    /**
     * 听写UI监听器
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        public void onResult(RecognizerResult results, boolean isLast) {
            // Every result, final or not, sets the flag, and each print clears it.
            first = true;
            printResult(results);
        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            showToast(error.getPlainDescription(true));
        }

    };

    /**
     * 听写结果处理
     */
    private void printResult(RecognizerResult results) {
        // Appends each result chunk's text to the description. Clearing mIatResults before the put
        // means it only ever holds this chunk. sn is null when the result string is not valid
        // JSON, and optString gives an empty string when the field is absent.
        if (first) {
            String text = JsonParser.parseIatResult(results.getResultString());

            String sn = null;
            // 读取json结果中的sn字段
            try {
                org.json.JSONObject resultJson = new org.json.JSONObject(results.getResultString());
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mIatResults.clear();
            mIatResults.put(sn, text);

            StringBuffer resultBuffer = new StringBuffer();
            for (String key : mIatResults.keySet()) {
                resultBuffer.append(mIatResults.get(key));
            }
            // The chunk is appended to the existing description, not replacing it; setText fires
            // the 300-character watcher on the combined text.
            etDes.setText(etDes.getText().toString() + resultBuffer.toString());
            etDes.setSelection(etDes.length());
            first = false;
        }
    }


    /**
     * The picker and the preview both return the full selection under KEY_SELECTED_PHOTOS, so the
     * list is replaced rather than merged, and a missing intent empties it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                selectedPhotos.clear();
                if (photos != null) {
                    selectedPhotos.addAll(photos);
                }
                photoAdapterlift.notifyDataSetChanged();
            }
        }
    }


    /**
     * On each press, hides the keyboard when an EditText has focus and the touch falls outside it;
     * the event is then dispatched normally either way.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch's window coordinates with the view's rectangle in the window, with edges
     * counting as outside. A field at (100,200) sized 300x50 keeps the keyboard only for x
     * strictly between 100 and 400 and y strictly between 200 and 250.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }

    /**
     * Ignores updates unless errorlocat is true, meaning local found no cached fix. From then on,
     * every update replaces lastKnownLocation and posts it through setText again.
     */
    LocationListener locationListener = new LocationListener() {
        /**
         * 位置信息变化时触发
         */
        public void onLocationChanged(Location location) {
            if (errorlocat) {
                lastKnownLocation = location;
                setText();
            }
        }

        /**
         * GPS状态变化时触发
         */
        public void onStatusChanged(String provider, int status,
                                    Bundle extras) {
        }

        /**
         * GPS开启时触发
         */
        public void onProviderEnabled(String provider) {
        }

        /**
         * GPS禁用时触发
         */
        public void onProviderDisabled(String provider) {
        }
    };

}
