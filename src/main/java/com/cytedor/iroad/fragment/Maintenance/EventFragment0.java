/*
 * Shows one incident record fetched from a server: route, stake position, direction, event type
 * and name, time, weather, vehicle, casualty and damage counts, traffic impact, remarks and up to
 * three photos. When the record's unit id equals the logged-in user's id and its STATE is at most
 * 1, the user can edit it and send it back. onCreateView injects the views and builds the time
 * picker, the popup and the input limits. onActivityCreated then posts the query, and its response
 * fills the route list, the event-type list, the form fields and the photos, in that order. The
 * isMe flag, set from the record, gates the editing actions, and bt_update serializes the form on
 * a worker thread and hands it to a Handler that posts it.
 */
package com.cytedor.iroad.fragment.Maintenance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.cytedor.iroad.activity.Maintenance.EvenProgressActivity;
import com.cytedor.iroad.adapter.Maintenance.EmAdapter;
import com.cytedor.iroad.adapter.business.PhotoAdapter;
import com.cytedor.iroad.adapter.business.RecyclerItemClickListener;
import com.cytedor.iroad.bean.zggk.Emergency.AllBean;
import com.cytedor.iroad.bean.zggk.Emergency.EmInforBean;
import com.cytedor.iroad.bean.zggk.Emergency.EmLXbean;
import com.cytedor.iroad.bean.zggk.Emergency.SubmitEmBean2;
import com.cytedor.iroad.bean.zggk.Emergency.SubmitListBean;
import com.cytedor.iroad.bean.zggk.PicBean;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import net.sf.json.JSONObject;

import okhttp3.Call;

public class EventFragment0 extends BaseFragment {
    @InjectView(R.id.tv_framentpath)
    TextView tv_framentpath;
    @InjectView(R.id.tv_fragment0_point)
    TextView tvFragment0Point;
    @InjectView(R.id.et_start1)
    EditText etStart1;
    @InjectView(R.id.et_start2)
    EditText etStart2;
    @InjectView(R.id.ll_showpoint)
    LinearLayout llShowpoint;
    @InjectView(R.id.tv_fragment0_all)
    TextView tvFragment0All;
    @InjectView(R.id.tv_fragment0_type)
    TextView tvFragment0Type;
    @InjectView(R.id.ll_eventType)
    LinearLayout llEventType;
    @InjectView(R.id.tv_fragment0_name)
    TextView tvFragment0Name;
    @InjectView(R.id.tv_fragment0_time)
    TextView tvFragment0Time;
    @InjectView(R.id.tv_fragment0_weather)
    TextView tvFragment0Weather;
    @InjectView(R.id.tv_fragment0_carNumber)
    TextView tvFragment0CarNumber;
    @InjectView(R.id.et_fragment0_carNumber)
    EditText etFragment0CarNumber;
    /**
     * Declared as TextView although its id starts with et_. onClick opens the vehicle-type popup
     * for it, and subdata reads its text as CLLX.
     */
    @InjectView(R.id.et_fragment0_carType)
    TextView etFragment0CarType;
    @InjectView(R.id.tv_event_death)
    TextView tvEventDeath;
    @InjectView(R.id.et_event_death)
    EditText etEventDeath;
    @InjectView(R.id.tv_event_serious)
    TextView tvEventSerious;
    @InjectView(R.id.et_event_serious)
    EditText etEventSerious;
    @InjectView(R.id.tv_event_minor)
    TextView tvEventMinor;
    @InjectView(R.id.et_event_minor)
    EditText etEventMinor;
    @InjectView(R.id.tv_event_facilities)
    TextView tvEventFacilities;
    @InjectView(R.id.et_event_facilities)
    EditText etEventFacilities;
    @InjectView(R.id.tv_event_traffic)
    TextView tvEventTraffic;
    @InjectView(R.id.et_event_des)
    EditText etEventDes;
    @InjectView(R.id.iv_event_speech)
    ImageView ivEventSpeech;
    @InjectView(R.id.tv_event_number)
    TextView tvEventNumber;
    @InjectView(R.id.ll_showordiss)
    LinearLayout llShowordiss;
    @InjectView(R.id.rlv_left)
    RecyclerView rlvLeft;
    @InjectView(R.id.rlv_min)
    RecyclerView rlvMin;
    @InjectView(R.id.rlv_right)
    RecyclerView rlvRight;
    @InjectView(R.id.scrollview)
    NestedScrollView scrollview;
    @InjectView(R.id.bt_ok)
    Button btOk;
    @InjectView(R.id.bt_update)
    Button btUpdate;
    @InjectView(R.id.tv_upordown_all)
    TextView tvUpordownAll;
    @InjectView(R.id.tv_upordown_up)
    TextView tvUpordownUp;
    @InjectView(R.id.tv_upordown_down)
    TextView tvUpordownDown;
    @InjectView(R.id.ll_upordown)
    LinearLayout llUpordown;
    @InjectView(R.id.ll_fragment0_name)
    LinearLayout llFragment0Name;
    @InjectView(R.id.ll_fragment0_weather)
    LinearLayout llFragment0Weather;
    @InjectView(R.id.ll_fragment0Car)
    LinearLayout llFragment0Car;
    @InjectView(R.id.ll_event_traffic)
    LinearLayout llEventTraffic;
    @InjectView(R.id.ll_framentpath)
    LinearLayout llFramentpath;
    /**
     * Set in initView by casting getActivity(). initPopu and showToast read it, so initView must
     * run first. The activity supplies yjid and takes setVis, setLelve and setNext calls.
     */
    private EvenProgressActivity activity;
    @InjectView(R.id.iv_fragment1)
    ImageView ivFragment1;
    @InjectView(R.id.iv_fragment2)
    ImageView ivFragment2;
    @InjectView(R.id.iv_fragment3)
    ImageView ivFragment3;
    /**
     * Built once in initView and shown from the time field's click. Its callback writes the
     * formatted date into tvFragment0Time.
     */
    private TimePickerView pvTime;
    /**
     * pathList and eventList stay null until setPath and setEvent parse the query response. setYj,
     * subdata and the popups iterate them, so those paths expect the response to have arrived.
     */
    private ArrayList<EmLXbean.LxdataBean> pathList;
    private ArrayList<EmInforBean.SJLXDATABean> eventList;
    /**
     * Holds the event names of the type picked in showEventName, so the popup's item listener
     * indexes the same list the adapter was given.
     */
    private ArrayList<EmInforBean.SJLXDATABean.SJMCBean> sjmc;
    /**
     * weather, car and traffic are fixed option lists filled in initView. A popup item's position
     * indexes straight into the matching list.
     */
    private ArrayList<String> weather;
    private ArrayList<String> car;
    private ArrayList<String> traffic;
    /**
     * One popup, list and title view are shared by every picker. Each show method replaces the
     * title, adapter and item listener before showing it.
     */
    private PopupWindow popupWindow;
    private ListView lv_listview;
    private TextView tv_poputext;
    private WindowManager windowManager;
    private PhotoAdapter photoAdapterlift;
    private PhotoAdapter photoAdaptermin;
    private PhotoAdapter photoAdapterrigth;
    /**
     * Each list holds the photo paths of one slot: lift with ivFragment1 and rlvLeft, min with
     * ivFragment2 and rlvMin, rigth with ivFragment3 and rlvRight. The adapters hold these same
     * list objects, so the code clears and refills them in place and then notifies the adapter.
     * subdata uses only index 0 of each list.
     */
    private ArrayList<String> selectedPhotoslift = new ArrayList<>();
    private ArrayList<String> selectedPhotosmin = new ArrayList<>();
    private ArrayList<String> selectedPhotosrigth = new ArrayList<>();
    /**
     * onActivityResult handles only results that carry one of these two request codes.
     */
    private static final int PHOTO_REQUEST_LIFT = 233;
    private static final int PHOTO_REQUEST_MIN = 666;
    private ArrayList<String> photos;
    /**
     * Set to 0, 1 or 2 before the picker or preview is launched, and read by onActivityResult to
     * pick the slot the result belongs to. Because it is a single field, the slot tapped last
     * receives the result.
     */
    private int whoSelector;
    private ArrayList<ImageView> imageViews;
    /**
     * True only when setYj finds the record editable by this user. Until the query response
     * arrives it is false, so every edit action gated on it does nothing.
     */
    private boolean isMe;
    /**
     * Direction flags read by subdata. onClick keeps at most one of them true, and setYj sets one
     * of them when it loads an editable record.
     */
    private boolean all;
    private boolean up;
    private boolean down;
    /**
     * The first entry of the YJCLDATA array from the query response, used to fill the form.
     */
    private SubmitListBean.YJCLDATABean yjBean;
    private CeShiDialog dialog;
    private InputMethodManager imm;
    /**
     * Read from shared preferences in getData and reused by the update request in mHandler, so
     * getData must have run before a submit can reach the right server.
     */
    private String baseUrl;
    /**
     * Written by subdata's worker thread and read by mHandler for message 1. The message is sent
     * only after this assignment.
     */
    private String toJson;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params on the XML root are not applied. The
        // caller attaches the returned view.
        View view = inflater.inflate(R.layout.eventfragment0, null);
        // Injection must come first because initView, initPopu and initListener all use the bound
        // fields.
        ButterKnife.inject(this, view);
        initView();
        // Must follow initView, since it calls getSystemService on activity, which initView
        // assigns.
        initPopu();
        initListener();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the views, adapters and lists built there exist when the
        // response is applied.
        getData();
    }

    /**
     * Wires the three photo lists to their adapters, builds the time picker and fills the fixed
     * option lists.
     */
    private void initView() {
        imageViews = new ArrayList<>();
        imageViews.add(ivFragment1);
        imageViews.add(ivFragment2);
        imageViews.add(ivFragment3);
        // Each adapter shares its backing list with the fragment, so later clear and addAll calls
        // on these lists change what the RecyclerView shows once it is notified.
        rlvLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        photoAdapterlift = new PhotoAdapter(getActivity(), selectedPhotoslift, 4);
        rlvLeft.setAdapter(photoAdapterlift);
        rlvMin.setLayoutManager(new LinearLayoutManager(getActivity()));
        photoAdaptermin = new PhotoAdapter(getActivity(), selectedPhotosmin, 4);
        rlvMin.setAdapter(photoAdaptermin);
        rlvRight.setLayoutManager(new LinearLayoutManager(getActivity()));
        photoAdapterrigth = new PhotoAdapter(getActivity(), selectedPhotosrigth, 4);
        rlvRight.setAdapter(photoAdapterrigth);

        // Throws ClassCastException if the fragment is attached to any other activity type.
        activity = (EvenProgressActivity) getActivity();
        // The picker opens at the current time. startDate and endDate are not passed to the
        // builder.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        //时间选择器
        pvTime = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvFragment0Time.setText(getTime(date));
            }
        }).setLabel("年", "月", "日", "时", "分", "秒").setType(TimePickerView.Type.ALL)
                .setDate(selectedDate)
                .build();

        // The order added here is the order of the rows in the popup, since item clicks index
        // these lists by position.
        weather = new ArrayList<>();
        weather.add("晴");
        weather.add("阴");
        weather.add("雨");
        weather.add("雪");
        weather.add("雾");
        car = new ArrayList<>();
        car.add("小轿车");
        car.add("客车");
        car.add("货车");
        car.add("危化品车");
        traffic = new ArrayList<>();
        traffic.add("中断48小时以上");
        traffic.add("中断24小时以上");
        traffic.add("中断6小时以上");
        traffic.add("拥堵");
        traffic.add("无影响");

    }

    /**
     * Builds the shared popup once. The show methods only swap its content.
     */
    private void initPopu() {
        LayoutInflater lay = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = lay.inflate(R.layout.pop, null);
        lv_listview = (ListView) v.findViewById(R.id.lv_listview);
        tv_poputext = (TextView) v.findViewById(R.id.tv_popuptext);

        //1.获取屏幕宽度
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        // The width is three quarters of the display, divided before multiplying. For a 1080 px
        // display, 1080 / 4 * 3 = 810. For 1082 px, 1082 / 4 = 270 after integer division, which
        // also gives 810.
        popupWindow = new PopupWindow(v, defaultDisplay.getWidth() / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // With focusable and outsideTouchable set, a touch outside dismisses the popup. On older
        // platform versions this works only when the PopupWindow has a background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

    }
    private void initListener() {
        // Caps the first stake field at 4 characters. beforeTextChanged keeps s in tem, and
        // afterTextChanged checks its length. When it is over the cap, the watcher deletes the
        // character just before the cursor, writes the text back and restores the cursor position
        // it saw. The setText call inside afterTextChanged fires this watcher again on the
        // shortened text.
        etStart1.addTextChangedListener(new TextWatcher() {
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
                String trim1 = etStart1.getText().toString();
                selectionStart = etStart1.getSelectionStart();
                selectionEnd = etStart1.getSelectionEnd();
                if (tem.length() > 4) {
                    showToast("只能输入最多4位数");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etStart1.setText(s);
                    etStart1.setSelection(tempSelection);
                }
            }
        });

        // Same mechanism as the first stake field, with a cap of 3 characters.
        etStart2.addTextChangedListener(new TextWatcher() {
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
                String trim1 = etStart2.getText().toString();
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
        // Same mechanism with a cap of 300 characters for the remarks.
        etEventDes.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the counter on every change, including the rewrite made by
                // afterTextChanged. For example, 12 characters show "12/300".
                tvEventNumber.setText(s.length() + "/300");
            }
            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etEventDes.getSelectionStart();
                selectionEnd = etEventDes.getSelectionEnd();
                if (tem.length() > 300) {
                    showToast("只能输入最多300个文字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etEventDes.setText(s);
                    etEventDes.setSelection(tempSelection);
                }
            }
        });

        // Taps in a photo list act only while isMe is true, and each tap first records which slot
        // it belongs to. A PhotoAdapter view type of 1 starts the picker for one photo,
        // pre-selecting the slot's current paths. Any other type opens the preview at the tapped
        // position.
        rlvLeft.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isMe){
                    whoSelector = 0;
                    if (photoAdapterlift.getItemViewType(position) == 1 ) {
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(true)
                                .setPreviewEnabled(false)
                                .setSelected(selectedPhotoslift)
                                .start(getActivity(), EventFragment0.this);
                    } else {
                        PhotoPreview.builder()
                                .setPhotos(selectedPhotoslift)
                                .setCurrentItem(position)
                                .start(getActivity(), EventFragment0.this);
                    }
                }

            }
        }));

        // The middle list, same flow with slot 1.
        rlvMin.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isMe){
                    whoSelector = 1;
                    if (photoAdaptermin.getItemViewType(position) == 1 ) {
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(true)
                                .setPreviewEnabled(false)
                                .setSelected(selectedPhotosmin)
                                .start(getActivity(), EventFragment0.this);
                    } else {
                        PhotoPreview.builder()
                                .setPhotos(selectedPhotosmin)
                                .setCurrentItem(position)
                                .start(getActivity(), EventFragment0.this);
                    }
                }

            }
        }));

        // The right list, same flow with slot 2.
        rlvRight.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isMe){
                    whoSelector = 2;
                    if (photoAdapterrigth.getItemViewType(position) == 1 ) {
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(true)
                                .setPreviewEnabled(false)
                                .setSelected(selectedPhotosrigth)
                                .start(getActivity(), EventFragment0.this);
                    } else {
                        PhotoPreview.builder()
                                .setPhotos(selectedPhotosrigth)
                                .setCurrentItem(position)
                                .start(getActivity(), EventFragment0.this);
                    }
                }
            }
        }));

    }
    //提示用的吐司
    private void showToast(String string) {
        Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
    }
    /**
     * Uses the default locale and time zone. The output always has the 19-character form
     * yyyy-MM-dd HH:mm:ss.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    //返回图片地址
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result or any other request code leaves every slot unchanged.
        if (resultCode == Activity.RESULT_OK && (requestCode == PHOTO_REQUEST_LIFT || requestCode == PHOTO_REQUEST_MIN)) {
            photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // The target slot is cleared before photos is checked, so an OK result with no data
            // empties that slot.
            if (whoSelector == 0) {
                selectedPhotoslift.clear();
            }else if (whoSelector == 1){
                selectedPhotosmin.clear();
            }else if (whoSelector == 2){
                selectedPhotosrigth.clear();
            }
            if (photos!=null){
                if (whoSelector == 0) {
                    selectedPhotoslift.addAll(photos);
                    // Only the first returned path is decoded for the slot's image view. The
                    // picker is always started with a photo count of 1.
                    String s = photos.get(0);
                    Logger.e("===biymap====", s);
                    Bitmap bitmap = ImageUtils.getSmallBitmap(s);
                    ivFragment1.setImageBitmap(bitmap);
                    photoAdapterlift.notifyDataSetChanged();
                }else if (whoSelector == 1){
                    selectedPhotosmin.addAll(photos);
                    String s = photos.get(0);
                    Bitmap bitmap = ImageUtils.getSmallBitmap(s);
                    ivFragment2.setImageBitmap(bitmap);
                    photoAdaptermin.notifyDataSetChanged();
                }else if (whoSelector == 2){
                    selectedPhotosrigth.addAll(photos);
                    String s = photos.get(0);
                    Bitmap bitmap = ImageUtils.getSmallBitmap(s);
                    ivFragment3.setImageBitmap(bitmap);
                    photoAdapterrigth.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Required by BaseFragment. All loading here happens in getData instead.
     */
    @Override
    public void initData() {


    }

    //获取数据
    private void getData() {
        // The loading dialog shown here is closed in both the error and the response callbacks.
        LoadingUtils.showDialogLoad(activity);
        String yjid = activity.getYjid();
        Logger.e("zgBaseHttp", yjid);
        Logger.e("zgBaseHttp", Userutils.getZGGKuser_id());

        // The stored base URL is kept in a field so the update request in mHandler reuses it.
        baseUrl = SharedPreferencesUtil.getString(activity, "zgBaseHttp", "");

        // Queries by the user's unit id and the record id taken from the host activity.
        OkHttpUtils.post().url(baseUrl + getString(R.string.zg_scheduling_des))
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .addParams("yjid", yjid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络出现问题!");
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoadingUtils.closeDialogLoad();
                        // onDestroyView makes ButterKnife.reset null this field, so a response
                        // arriving after the view is gone is dropped before any field is touched.
                        if (tv_framentpath == null) {
                            return;
                        }
                        Logger.e("+++++++", response);
                        JSONObject jsonObject = JSONObject.fromObject(response);
                        String state = (String) jsonObject.get("state");
                        String pic = (String) jsonObject.get("PIC");
                        String lxdata = (String) jsonObject.get("LXDATA");
                        String sjlxdata = (String) jsonObject.get("SJLXDATA");
                        String yjcldata = (String) jsonObject.get("YJCLDATA");
                        // Any state other than "1" leaves the form as the layout defines it. The
                        // order matters: setYj looks names up in the lists that setPath and
                        // setEvent fill.
                        if (state.equals("1")) {
                            setPath(lxdata);
                            setEvent(sjlxdata);
                            setYj(yjcldata);
                            setPic(pic);
                        }
                    }
                });

    }
    //图片查询
    private void setPic(String pic) {
        // Drops the first and last characters, removes each double-backslash pair, and wraps the
        // rest under a picdata key. For example, an input X[a]Y becomes {"picdata":[a]} before
        // JsonUtil parses it.
        String picString = pic.substring(1, pic.length() - 1);
        picString = picString.replace("\\\\","");
        String picSring = "{\"picdata\":" + picString + "}";
        Logger.e("===========",picSring);
        PicBean picBean = JsonUtil.json2Bean(picSring, PicBean.class);
        // A null bean or an empty list downloads nothing, and the slots keep whatever they held.
        if (picBean!=null&&picBean.getPicdata().size()!=0){
            for (int i1 = 0; i1 <picBean.getPicdata().size() ; i1++) {
                PicBean.PicdataBean picdataBean = picBean.getPicdata().get(i1);
                String filepath = picdataBean.getFILEPATH();
                // The index is copied into a final local so each callback knows its slot.
                // Downloads may finish in any order, but each one writes only its own slot.
                // Indexes of 3 or more match no branch and are ignored.
                final int finalI = i1;
                OkHttpUtils.get()
                        .url(filepath)
                        .build()
                        .execute(new BitmapCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                            }

                            @Override
                            public void onResponse(Bitmap response, int id) {
                                if (response!=null){
                                    if (finalI ==0) {
                                        ivFragment1.setImageBitmap(response);
                                        // The bitmap is saved to a fixed file for its slot, and
                                        // that path replaces the slot's list. subdata can then
                                        // encode the photo from the path like a picked one. If the
                                        // save fails, the image view still shows the bitmap but
                                        // the list is left unchanged.
                                        String s = "/storage/emulated/0/fragment/"+"1"+".jpg";
                                        boolean save = ImageUtils.save(response, s, Bitmap.CompressFormat.JPEG, false);
                                        if (save){
                                            selectedPhotoslift.clear();
                                            selectedPhotoslift.add(s);
                                            photoAdapterlift.notifyDataSetChanged();
                                        }
                                    }else if (finalI ==1){
                                        ivFragment2.setImageBitmap(response);
                                        String s = "/storage/emulated/0/fragment/"+"2"+".jpg";
                                        boolean save = ImageUtils.save(response, s, Bitmap.CompressFormat.JPEG, false);
                                        if (save){
                                            selectedPhotosmin.clear();
                                            selectedPhotosmin.add(s);
                                            photoAdaptermin.notifyDataSetChanged();
                                        }
                                    }else if (finalI ==2){
                                        ivFragment3.setImageBitmap(response);
                                        String s = "/storage/emulated/0/fragment/"+"3"+".jpg";
                                        boolean save = ImageUtils.save(response, s, Bitmap.CompressFormat.JPEG, false);
                                        if (save){
                                            selectedPhotosrigth.clear();
                                            selectedPhotosrigth.add(s);
                                            photoAdapterrigth.notifyDataSetChanged();
                                        }
                                    }

                                }
                            }
                        });
            }

        }

    }
    //路线查询
    private void setPath(String lxdata) {
        // Same unwrapping as setPic, under an lxdata key. The parsed list replaces pathList, which
        // setYj, subdata and showPath read.
        String LXdata = lxdata.substring(1, lxdata.length() - 1);
        LXdata = LXdata.replace("\\\\","");
        String LxSring = "{\"lxdata\":" + LXdata + "}";
        EmLXbean lXbean = JsonUtil.json2Bean(LxSring, EmLXbean.class);
        pathList = lXbean.getLxdata();
    }
    //事件类型
    private void setEvent(String sjlxdata) {
        // Same unwrapping under a SJLXDATA key. The parsed list replaces eventList.
        String sjlx = sjlxdata.substring(1, sjlxdata.length() - 1);
        sjlx = sjlx.replace("\\\\","");
        String s = "{\"SJLXDATA\":" + sjlx + "}";
        EmInforBean emInforBean = JsonUtil.json2Bean(s, EmInforBean.class);
        eventList = emInforBean.getSJLXDATA();
    }
    //第一小部分数据的设置
    private void setYj(String yjcldata) {
        String sjzt = activity.getSjzt();
        // Unlike setPath and setEvent, this unwrapping does not remove backslash pairs.
        String yjcl = yjcldata.substring(1, yjcldata.length() - 1);
        String YJclSring = "{\"YJCLDATA\":" + yjcl + "}";
        Logger.e("YJCLDATA",YJclSring);
        SubmitListBean json2Collection = (SubmitListBean) JsonUtil.json2Collection(YJclSring, SubmitListBean.class);
        // Only the first record of the array fills the form.
        yjBean = json2Collection.getYJCLDATA().get(0);
        String gydwid = yjBean.getGYDWID();
        // The form is editable only when the record's unit id equals the logged-in user's id and
        // STATE is 0 or 1. For example, STATE 2 with a matching id takes the read-only branch.
        if (gydwid.equals(Userutils.getZGGKuser_id())&&yjBean.getSTATE()<=1){
            activity.setVis(1);
            isMe=true;
            btUpdate.setVisibility(View.VISIBLE);
            String f01 = yjBean.getF01();//路线ID
            // Stops at the first route whose LXID equals F01. If none matches, the route text
            // keeps its layout value.
            for (int i = 0; i <pathList.size() ; i++) {
                EmLXbean.LxdataBean lxdataBean = pathList.get(i);
                if (lxdataBean.getLXID().equals(f01)){
                    tv_framentpath.setText(lxdataBean.getLXMC());
                    tv_framentpath.setTextColor(Color.parseColor("#3595ff"));
                    break;
                }
            }//F02  起止桩号
            tvFragment0Point.setVisibility(View.GONE);
            llShowpoint.setVisibility(View.VISIBLE);
            String f02 = yjBean.getF02();
            // String.split takes a regex, so the dot is escaped. For example, "12.5" gives "12"
            // and "5". "12" gives one part, so the second field becomes "0". Three or more parts
            // match neither branch and both fields stay unchanged.
            String[] split = f02.split("\\.");
            if (split != null&&split.length==2) {
                etStart1.setText(split[0]);
                etStart2.setText(split[1]);
            }else if (split != null&&split.length==1) {
                etStart1.setText(split[0]);
                etStart2.setText("0");
            }//行驶方向
            tvFragment0All.setVisibility(View.GONE);
            llUpordown.setVisibility(View.VISIBLE);
            String xingsfx = yjBean.getXINGSFX();
            // "上行" and "下行" select their own buttons; any other value selects the both-ways
            // button. Its flag is set too, as subdata sends the direction from the flags.
            if (xingsfx.equals("上行")){
               tvUpordownUp.setSelected(up = true);
            }else if (xingsfx.equals("下行")){
                tvUpordownDown.setSelected(down = true);
            }else {
                tvUpordownAll.setSelected(all = true);
            }
            //F04 F05事件类型和名称
            int f04 = yjBean.getF04();
            int f05 = yjBean.getF05();
            for (int i = 0; i <eventList.size() ; i++) {
                EmInforBean.SJLXDATABean sjlxdataBean = eventList.get(i);
                // The int F04 is turned into a string before comparing. For example, F04 = 3
                // matches SJLXID "3". The inner break ends only the name search, and the outer
                // loop keeps scanning the types.
                if (sjlxdataBean.getSJLXID().equals(f04+"")){
                    tvFragment0Type.setText(sjlxdataBean.getSJLXMC());
                    tvFragment0Type.setTextColor(Color.parseColor("#3595ff"));
                    ArrayList<EmInforBean.SJLXDATABean.SJMCBean> sjmc = sjlxdataBean.getSJMC();
                    for (int j = 0; j <sjmc.size() ; j++) {
                        EmInforBean.SJLXDATABean.SJMCBean sjmcBean = sjmc.get(j);
                        if (sjmcBean.getXMID().equals(f05+"")){
                            tvFragment0Name.setText(sjmcBean.getXMMC());
                            tvFragment0Name.setTextColor(Color.parseColor("#3595ff"));
                            break;
                        }
                    }
                }
            }//F07 发生时间
            String f07 = yjBean.getF07();
            // The editable form replaces the T between date and time with three spaces. The
            // read-only branch uses a tab instead.
            tvFragment0Time.setText(f07.replace("T","   "));//TQ  天气
            tvFragment0Weather.setText(yjBean.getTQ()+"");
            tvFragment0Weather.setTextColor(Color.parseColor("#3595ff"));//CPHM  车牌号码
            tvFragment0CarNumber.setVisibility(View.GONE);
            etFragment0CarNumber.setVisibility(View.VISIBLE);
            etFragment0CarNumber.setText(yjBean.getCPHM());//CLLX  车辆类型
            etFragment0CarType.setText(yjBean.getCLLX());
            etFragment0CarType.setTextColor(Color.parseColor("#3595ff"));
            //SWSL  死亡数量
            tvEventDeath.setVisibility(View.GONE);
            etEventDeath.setVisibility(View.VISIBLE);
            etEventDeath.setText(yjBean.getSWSL()+"");//ZSSL  重伤数量
            tvEventSerious.setVisibility(View.GONE);
            etEventSerious.setVisibility(View.VISIBLE);
            etEventSerious.setText(yjBean.getZSSL()+"");//QSSL  轻伤数量
            tvEventMinor.setVisibility(View.GONE);
            etEventMinor.setVisibility(View.VISIBLE);
            etEventMinor.setText(yjBean.getQSSL()+"");//SSSH  设施损毁
            tvEventFacilities.setVisibility(View.GONE);
            etEventFacilities.setVisibility(View.VISIBLE);
            etEventFacilities.setText(yjBean.getSSSH()+"");//TXYXQK  通行影响情况
            tvEventTraffic.setText(yjBean.getTXYXQK());
            tvEventTraffic.setTextColor(Color.parseColor("#3595ff"));//REMARK  备注
            etEventDes.setText(yjBean.getREMARK());
            etEventDes.setEnabled(true);
            etEventDes.setFocusable(true);
            // Both branches pass the record's YJDJ level to the activity.
            activity.setLelve(yjBean.getYJDJ());
        }else {
            // The read-only branch keeps the display TextViews, hides bt_update and disables the
            // remarks box.
            activity.setVis(0);
            isMe=false;
            btUpdate.setVisibility(View.GONE);
            String f01 = yjBean.getF01();//路线ID
            for (int i = 0; i <pathList.size() ; i++) {
                EmLXbean.LxdataBean lxdataBean = pathList.get(i);
                if (lxdataBean.getLXID().equals(f01)){
                    tv_framentpath.setText(lxdataBean.getLXMC());
                    break;
                }
            }//F02  起止桩号
            String f02 = yjBean.getF02();
            // The read-only view shows the stake with "+" in place of the dot. For example, "12.5"
            // becomes "12+5".
            tvFragment0Point.setText(String.valueOf(f02).replace(".","+"));
            tvFragment0All.setText(yjBean.getXINGSFX());
            //F04 F05  事件类型和名称
            int f04 = yjBean.getF04();
            int f05 = yjBean.getF05();
            for (int i = 0; i <eventList.size() ; i++) {
                EmInforBean.SJLXDATABean sjlxdataBean = eventList.get(i);
                if (sjlxdataBean.getSJLXID().equals(f04+"")){
                    tvFragment0Type.setText(sjlxdataBean.getSJLXMC());
                    ArrayList<EmInforBean.SJLXDATABean.SJMCBean> sjmc = sjlxdataBean.getSJMC();
                    for (int j = 0; j <sjmc.size() ; j++) {
                        EmInforBean.SJLXDATABean.SJMCBean sjmcBean = sjmc.get(j);
                        if (sjmcBean.getXMID().equals(f05+"")){
                            tvFragment0Name.setText(sjmcBean.getXMMC());
                            break;
                        }
                    }
                }
            }//F07  发生时间
            String f07 = yjBean.getF07();
            tvFragment0Time.setText(f07.replace("T","\t"));//TQ  天气
            tvFragment0Weather.setText(yjBean.getTQ()+"");//CPHM  车牌号码
            tvFragment0CarNumber.setText(yjBean.getCPHM());//CLLX  车辆类型
            etFragment0CarType.setText(yjBean.getCLLX());//SWSL  死亡数量
            tvEventDeath.setText(yjBean.getSWSL()+"");//ZSSL  重伤数量
            tvEventSerious.setText(yjBean.getZSSL()+"");//QSSL  轻伤数量
            tvEventMinor.setText(yjBean.getQSSL()+"");//SSSH  设施损毁
            tvEventFacilities.setText(yjBean.getSSSH()+"");//TXYXQK  通行影响情况
            tvEventTraffic.setText(yjBean.getTXYXQK());//REMARK  备注
            etEventDes.setText(yjBean.getREMARK());
            etEventDes.setEnabled(false);
            etEventDes.setFocusable(false);
            activity.setLelve(yjBean.getYJDJ());
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Created when the fragment is constructed, so handleMessage runs on that thread's looper.
     * Only message 1, sent by subdata, does anything.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    // Sends the JSON built by subdata to the update endpoint, using the baseUrl
                    // that getData stored.
                    OkHttpUtils.post().url(baseUrl + getString(R.string.zg_MobileUpdateYjcl))
                            .addParams("json",toJson)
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
                                    String s = (String) jsonObject.get("data");
                                    // Any state other than "1" shows the failure toast. The
                                    // loading dialog is closed after either outcome.
                                    if (state.equals("1")){
                                        showToast("修改成功!");
                                    }else {
                                        showToast("修改失败!");
                                    }
                                    LoadingUtils.closeDialogLoad();
                                }
                            });
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * A single handler for the fifteen clickable views, picked by view id. Except for bt_ok and
     * bt_update, each action is gated on isMe.
     */
    @OnClick({R.id.bt_ok, R.id.tv_upordown_all, R.id.tv_upordown_up, R.id.tv_upordown_down, R.id.iv_fragment1, R.id.iv_fragment2, R.id.iv_fragment3,
            R.id.tv_framentpath, R.id.tv_fragment0_type, R.id.tv_fragment0_name, R.id.tv_fragment0_time, R.id.tv_fragment0_weather, R.id.et_fragment0_carType, R.id.tv_event_traffic,  R.id.bt_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                // Not gated on isMe. It moves the host activity on to its next step.
                activity.setNext(1);
                break;
            case R.id.tv_framentpath:
                if (isMe){
                    showPath();
                }
                break;
            case R.id.tv_upordown_all:
                if (isMe){
                    // Tapping the selected direction clears it and leaves all three flags false.
                    // Tapping another direction selects it and clears the other two, so at most
                    // one flag is ever true.
                    all =!all;
                    up = false;
                    down = false;
                    tvUpordownAll.setSelected(all);
                    tvUpordownUp.setSelected(up);
                    tvUpordownDown.setSelected(down);
                }
                break;
            case R.id.tv_upordown_up:
                if (isMe){
                    all =false;
                    up = !up;
                    down = false;
                    tvUpordownAll.setSelected(all);
                    tvUpordownUp.setSelected(up);
                    tvUpordownDown.setSelected(down);
                }
                break;
            case R.id.tv_upordown_down:
                if (isMe){
                    down = !down;
                    all =false;
                    up = false;
                    tvUpordownAll.setSelected(all);
                    tvUpordownUp.setSelected(up);
                    tvUpordownDown.setSelected(down);
                }
                break;
            case R.id.tv_fragment0_type:
                if (isMe){
                    showEvent();//事件类型
                }
                break;
            case R.id.tv_fragment0_name:
                if (isMe){
                    showEventName();//事件名称
                }
                break;
            case R.id.tv_fragment0_time:
                if (isMe){
                    pvTime.show();
                }
                break;
            case R.id.tv_fragment0_weather:
                if (isMe){
                    showWeather();
                }
                break;
            case R.id.et_fragment0_carType:
                if (isMe){
                    showCar();//车辆类型
                }
                break;
            case R.id.tv_event_traffic:
                if (isMe){
                    showTraffic();//交通影响
                }
                break;
            case R.id.iv_fragment1:

                // whoSelector is set before the isMe check, so it changes even when the picker
                // does not open.
                whoSelector = 0;
                if (isMe){
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotoslift)
                            .start(getActivity(), EventFragment0.this);
                }
                break;
            case R.id.iv_fragment2:

                whoSelector = 1;
                if (isMe){
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotosmin)
                            .start(getActivity(), EventFragment0.this);
                }
                break;
            case R.id.iv_fragment3:

                whoSelector = 2;
                if (isMe){
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotosrigth)
                            .start(getActivity(), EventFragment0.this);
                }
                break;
            case R.id.bt_update:
                // setYj makes bt_update visible only in the editable branch.
                subdata();
                break;
        }

    }

    /**
     * Builds the submission off the main thread, then hands the JSON to mHandler through the
     * toJson field and message 1.
     */
    private void subdata() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                SubmitEmBean2 submitEmBean = new SubmitEmBean2();
                ArrayList<SubmitEmBean2> submitEmBean2s = new ArrayList<>();
                // Maps the shown route name back to its LXID. The loop does not break, so the last
                // route with a matching name wins. If no name matches, F01 stays unset.
                for (int i = 0; i < pathList.size(); i++) {
                    if (pathList.get(i).getLXMC().equals(tv_framentpath.getText().toString())){
                        submitEmBean.setF01(pathList.get(i).getLXID());
                    }
                }
                // Joins the two stake fields with a dot, the form setYj splits. For example, "12"
                // and "5" give "12.5". Two empty fields give ".".
                submitEmBean.setF02(etStart1.getText().toString().trim()+"."+etStart2.getText().toString().trim());
                // When no flag is set, the value falls through to the last branch.
                if (all){
                    submitEmBean.setXINGSFX("双向");
                }else if (up){
                    submitEmBean.setXINGSFX("上行");
                }else {
                    submitEmBean.setXINGSFX("下行");
                }
                // F04 comes from the type whose name matches the shown type text. F05 comes from
                // the first name in that type's list that matches the shown event name.
                for (int i = 0; i < eventList.size(); i++) {
                    if (eventList.get(i).getSJLXMC().equals(tvFragment0Type.getText().toString())){
                        submitEmBean.setF04(eventList.get(i).getSJLXID());
                        ArrayList<EmInforBean.SJLXDATABean.SJMCBean> sjmc = eventList.get(i).getSJMC();
                        for (int j = 0; j < sjmc.size(); j++) {
                            if (sjmc.get(j).getXMMC().equals(tvFragment0Name.getText().toString())){
                                submitEmBean.setF05(sjmc.get(j).getXMID());
                                break;
                            }
                        }
                    }
                }
                // The placeholder text means no time was chosen, so F07 is sent empty. Otherwise
                // each dash becomes a slash, so yyyy-MM-dd HH:mm:ss is sent as yyyy/MM/dd
                // HH:mm:ss.
                if (tvFragment0Time.getText().toString().equals("请选择时间")){
                    submitEmBean.setF07("");
                } else {
                    submitEmBean.setF07(tvFragment0Time.getText().toString().replace("-","/"));
                }

                submitEmBean.setF06(Userutils.getZGGKuser_ren());//用户姓名
                submitEmBean.setGUID_OBJ(activity.getYjid());//应急队伍id
                submitEmBean.setGYDWID(Userutils.getZGGKuser_id());//部门id
                submitEmBean.setSTATE("1");//状态改变为1；
                submitEmBean.setF13("0");
                submitEmBean.setTQ(tvFragment0Weather.getText().toString());//天气
                submitEmBean.setCPHM(etFragment0CarNumber.getText().toString().trim());//车牌号
                submitEmBean.setCLLX(etFragment0CarType.getText().toString().trim());//车辆类型
                submitEmBean.setSWSL(etEventDeath.getText().toString().trim());//死亡
                submitEmBean.setZSSL(etEventSerious.getText().toString().trim());//重伤
                submitEmBean.setQSSL(etEventMinor.getText().toString().trim());//轻伤
                submitEmBean.setSSSH(etEventFacilities.getText().toString().trim());//损毁
                submitEmBean.setTXYXQK(tvEventTraffic.getText().toString());//通行影响情况
                submitEmBean.setREMARK(etEventDes.getText().toString());//描述
                // Always adds three entries in slot order: lift, min, rigth. An empty slot gets an
                // empty blob and the file name "name.jpg", so its position in the array is kept.
                ArrayList<SubmitEmBean2.PICBean> picBeens = new ArrayList<>();
                if (selectedPhotoslift.size()!=0){
                    String s1 = selectedPhotoslift.get(0);
                    // Only the first path of the slot is encoded, through
                    // ImageUtils.bitmapToString.
                    String s = ImageUtils.bitmapToString(s1);
                    SubmitEmBean2.PICBean picBean = new SubmitEmBean2.PICBean();
                    picBean.setPicDataBlob(s);
                    picBean.setPicFileName("name1.jpg");
                    picBean.setPicFileType("jpg");
                    picBeens.add(picBean);
                    Logger.e("===biymap====", selectedPhotoslift.get(0));

                }else {
                    SubmitEmBean2.PICBean picBean = new SubmitEmBean2.PICBean();
                    picBean.setPicDataBlob("");
                    picBean.setPicFileName("name.jpg");
                    picBean.setPicFileType("jpg");
                    picBeens.add(picBean);
                }
                if (selectedPhotosmin.size()!=0){
                    String s1 = selectedPhotosmin.get(0);
                    String s = ImageUtils.bitmapToString(s1);
                    SubmitEmBean2.PICBean picBean = new SubmitEmBean2.PICBean();
                    picBean.setPicDataBlob(s);
                    picBean.setPicFileName("name2.jpg");
                    picBean.setPicFileType("jpg");
                    picBeens.add(picBean);
                    Logger.e("============", selectedPhotosmin.get(0));
                }else {
                    SubmitEmBean2.PICBean picBean = new SubmitEmBean2.PICBean();
                    picBean.setPicDataBlob("");
                    picBean.setPicFileName("name.jpg");
                    picBean.setPicFileType("jpg");
                    picBeens.add(picBean);
                }
                if (selectedPhotosrigth.size()!=0){
                    String s1 = selectedPhotosrigth.get(0);
                    String s = ImageUtils.bitmapToString(s1);
                    SubmitEmBean2.PICBean picBean = new SubmitEmBean2.PICBean();
                    picBean.setPicDataBlob(s);
                    picBean.setPicFileName("name3.jpg");
                    picBean.setPicFileType("jpg");
                    picBeens.add(picBean);
                    Logger.e("============", selectedPhotosrigth.get(0));
                }else {
                    SubmitEmBean2.PICBean picBean = new SubmitEmBean2.PICBean();
                    picBean.setPicDataBlob("");
                    picBean.setPicFileName("name.jpg");
                    picBean.setPicFileType("jpg");
                    picBeens.add(picBean);
                }
                submitEmBean.setPIC(picBeens);
                submitEmBean2s.add(submitEmBean);
                Gson gson = new Gson();
                // Gson serializes the one-element list, so the payload is a JSON array holding one
                // object.
                toJson = gson.toJson(submitEmBean2s);
                Logger.e("subnmit",toJson );
                // Passes control to mHandler, which sends the request.
                mHandler.sendEmptyMessage(1);

            }
        }).start();

    }

    /**
     * 显示 路线
     */
    private void showPath() {
        // Passes the route list with adapter mode 3. A tap writes the route name, which subdata
        // later maps back to LXID.
        tv_poputext.setText("路线信息");
        AllBean allBean = new AllBean();
        allBean.setLxdata(pathList);
        lv_listview.setAdapter(new EmAdapter(activity, allBean, 3));
        // 设置好弹出框的位置
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAsDropDown(llFramentpath, xPos, 0);

        // The item listener is replaced on every show, so each tap reaches the picker that opened
        // the popup last.
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_framentpath.setText(pathList.get(position).getLXMC());
                popupWindow.dismiss();
            }
        });

    }
    /**
     * 天气
     */
    private void showWeather() {
        // Passes the weather list through setWeather with adapter mode 1. A tap writes the chosen
        // string into the weather field, which subdata sends as TQ.
        tv_poputext.setText("天气情况");
        AllBean allBean = new AllBean();
        allBean.setWeather(weather);
        lv_listview.setAdapter(new EmAdapter(activity, allBean, 1));
        // 设置好弹出框的位置
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAsDropDown(llFragment0Weather, xPos, 0);

        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvFragment0Weather.setText(weather.get(position));
                popupWindow.dismiss();
            }
        });

    }
    /**
     * 车辆类型
     */
    private void showCar() {
        tv_poputext.setText("车辆类型");
        AllBean allBean = new AllBean();
        // The vehicle list goes through the same setter and adapter mode as the weather list.
        allBean.setWeather(car);
        lv_listview.setAdapter(new EmAdapter(activity, allBean, 1));
        // 设置好弹出框的位置
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAsDropDown(llFragment0Car, xPos, 0);

        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                etFragment0CarType.setText(car.get(position));
                popupWindow.dismiss();
            }
        });

    }
    /**
     * 交通影响情况
     */
    private void showTraffic() {
        tv_poputext.setText("交通影响");
        AllBean allBean = new AllBean();
        // The traffic options also go through setWeather with mode 1. The chosen text is sent as
        // TXYXQK.
        allBean.setWeather(traffic);
        lv_listview.setAdapter(new EmAdapter(activity, allBean, 1));
        // 设置好弹出框的位置
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAsDropDown(llEventTraffic, xPos, 0);

        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvEventTraffic.setText(traffic.get(position));
                popupWindow.dismiss();
            }
        });

    }
    /**
     * 显示 ****事件类型****
     */
    private void showEvent() {
        // Passes the event types with adapter mode 0. Picking a type changes only the type text,
        // and the event name keeps its previous value until picked again.
        tv_poputext.setText("事件类型");
        AllBean allBean = new AllBean();
        allBean.setSjlxdataBean(eventList);
        lv_listview.setAdapter(new EmAdapter(activity, allBean, 0));
        // 设置好弹出框的位置
        //1.获取屏幕宽度
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAsDropDown(llEventType, xPos, 0);

        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvFragment0Type.setText(eventList.get(position).getSJLXMC());
                popupWindow.dismiss();
            }
        });

    }
    /**
     * 显示 ****事件名称****
     */

    private void showEventName() {
        // The name popup opens only after a type has replaced the placeholder text. Otherwise a
        // toast asks for a type first.
        if (!tvFragment0Type.getText().toString().equals("请单击选择事件类型")){
            tv_poputext.setText("事件名称");
            AllBean allBean = new AllBean();
            for (int i = 0; i < eventList.size(); i++) {
                EmInforBean.SJLXDATABean sjlxdataBean = eventList.get(i);
                String sjlxmc = sjlxdataBean.getSJLXMC();
                String s = tvFragment0Type.getText().toString();
                if (sjlxmc.equals(s)){
                    // The chosen type's name list is stored in the field, so the listener below
                    // indexes the same list the adapter shows.
                    sjmc = sjlxdataBean.getSJMC();
                    allBean.setSjmc(sjmc);
                    lv_listview.setAdapter(new EmAdapter(activity, allBean, 2));
                    // 设置好弹出框的位置
                    //1.获取屏幕宽度
                    int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
                    popupWindow.showAsDropDown(llFragment0Name, xPos, 0);
                    lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            tvFragment0Name.setText(sjmc.get(position).getXMMC());
                            popupWindow.dismiss();
                        }
                    });
                    // Stops at the first type whose name matches. If none matches, neither the
                    // popup nor a toast appears.
                    break;
                }
            }
        }else {
            showToast("请先选择事件类型");
        }
    }
}
