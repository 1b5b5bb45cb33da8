/*
 * Collects one patrol event for a road and stores it locally, optionally uploading it too: the
 * user picks an event type from a two-level dialog, enters a position as a kilometre and metre
 * pair, ticks lanes, attaches photos and fills details on a separate screen. On creation it starts
 * a short AMap location run whose fixes are posted to the server to prefill the position, fetches
 * the event type list and the allowed start/end PNO range, and reloads the first stored Patrol
 * flagged as being edited. Both the save and upload buttons read the screen into `strings` through
 * getThisData, require every entry to be non-empty and inside the fetched range, then write the
 * Patrol and its ParImageList rows through ORMLite. Upload additionally posts the record and its
 * photos as a form and finishes only when the server answers.
 */
package com.cytedor.iroad.activity.Patrol;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.business.PhotoAdapter;
import com.cytedor.iroad.adapter.business.RecyclerItemClickListener;
import com.cytedor.iroad.adapter.patrol.PatrolNorAdapter;
import com.cytedor.iroad.bean.MapLocation;
import com.cytedor.iroad.bean.Params;
import com.cytedor.iroad.bean.PatrolEventEntety;
import com.cytedor.iroad.bean.PnoEntety;
import com.cytedor.iroad.callback.JsonRequestCallback;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.orm.ParImageList;
import com.cytedor.iroad.orm.Patrol;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.NetUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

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

public class Patrol_2lvActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, JsonRequestCallback {

    private List<String> photos;
    /**
     * Photo paths shown by the grid; PhotoAdapter is built from this list and only
     * notifyDataSetChanged is called later, so it is always cleared and refilled in place rather
     * than reassigned.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private int harm = 1;
    private TextView etEvent;
    private ImageView ivTooltextBlack;
    private TextView tvTooltextContent;
    private TextView tvTooltextList;
    private ImageView patIvLocation;
    private EditText etEnd1;
    private EditText etEnd2;
    private PatrolNorAdapter patrolNorAdapter1;
    private PatrolNorAdapter patrolNorAdapter2;
    private Button btOk;
    private Button btSave;
    private CheckBox checkBox1;
    private CheckBox checkBox2;
    private CheckBox checkBox3;
    /**
     * Parsed event type list from onRequestFinish; it stays null until that response arrives, and
     * tapping the event field does nothing while it is null.
     */
    private PatrolEventEntety patrolEventEntety;
    private CeShiDialog dialog;
    private List<PatrolEventEntety.ListBeanX> mLabels;
    /**
     * Snapshot of category 0's items taken when the dialog opens, used to refill the shown list
     * when category 0 is picked again.
     */
    private ArrayList<PatrolEventEntety.ListBeanX.ListBean> curString;
    /**
     * Items shown in the second dialog list; the second adapter is built on this very list, so it
     * is cleared and refilled in place on category clicks.
     */
    private List<PatrolEventEntety.ListBeanX.ListBean> mLabelsList;
    private int cuurr;
    private RecyclerView event_rlv1;
    private RecyclerView event_rlv2;
    private RecyclerView patRecyclerView;
    /**
     * Road info from the "patrolinfo" intent extra: index 0 is the road number and index 1 the
     * direction stored as orientation; both are read unguarded, so the extra must hold at least
     * two entries.
     */
    private ArrayList<String> patinfo;
    private Map hashMap;
    private String event;
    private String end;
    private String number;
    private String description;
    private String instruction;
    private String money;
    private String traffic;
    /**
     * Lane flags mirrored from the three checkboxes by onCheckedChanged, or set directly by
     * initData before the listeners exist.
     */
    private boolean left;
    private boolean min;
    private boolean rigth;
    private String where;
    /**
     * Sorted set of ticked lane labels, so the same lanes always join into the same hor string,
     * which save and initData use as a query key.
     */
    private TreeSet<String> wheres = new TreeSet<>();
    /**
     * The five detail values in a fixed order (number, instruction, money, traffic, description),
     * filled by PatrolDesActivity's result or by initData.
     */
    private ArrayList<String> desActivity = new ArrayList<>();
    /**
     * Allowed start/end PNO range from the server; while it is null, pressing save or upload does
     * nothing at all, with no toast.
     */
    private PnoEntety pnoEntety;
    private LinearLayout activityPatrol2lv;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private Dao<Patrol, Integer> patrolDao;
    private Patrol patrolInfo;
    private MyOpenHelper myOpenHelper;
    private Dao<ParImageList, Integer> imageDao;
    private ParImageList parImageList;
    private ParImageList imageInfo = new ParImageList();
    /**
     * Form values built by getThisData in a fixed order: event, kilometre text, metre text, joined
     * lanes; save and toParam read them by index.
     */
    private ArrayList<String> strings = new ArrayList<>();
    /**
     * Record being edited; null means the next save creates a row, and after any save it points at
     * the saved row so a repeat save updates instead of inserting again.
     */
    private Patrol edit;
    private String[] split;
    private String end1;
    private String end2;
    private String[] splitStart;
    private String[] splitEnd;
    private String[] splitStart2;
    private String[] splitEnd2;
    /**
     * 0 until the location button is pressed; upMap writes the server position as hints while 0
     * and as real text afterwards.
     */
    private int isFirstOncreat = 0;
    private String user_id = Userutils.getUser_id();
    private String endd;
    private TreeMap<String, String> hashMap1;
    /**
     * True when the upload button started the save, stored as isUp 1; false for plain save, stored
     * as 0.
     */
    private boolean upOrsave;
    private String province;
    private TreeMap<String, String> starParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        setContentView(R.layout.activity_patrol_2lv);
        // initView must run first because init fills views through initData and attaches the photo
        // adapter; listeners are attached last, after initData has set the checkboxes.
        initView();
        init();
        initLister();
    }

    private void initView() {
        ivTooltextBlack = (ImageView) findViewById(R.id.iv_tooltext_black);
        tvTooltextContent = (TextView) findViewById(R.id.tv_tooltext_content);
        tvTooltextList = (TextView) findViewById(R.id.tv_tooltext_list);
        etEvent = (TextView) findViewById(R.id.ptr_tv_eventtype);
        etEnd1 = (EditText) findViewById(R.id.et_end1);
        etEnd2 = (EditText) findViewById(R.id.et_end2);
        patIvLocation = (ImageView) findViewById(R.id.pat_iv_location);
        patRecyclerView = (RecyclerView) findViewById(R.id.pat_recycler_view);
        btSave = (Button) findViewById(R.id.bt_save);
        btOk = (Button) findViewById(R.id.bt_ok);
        checkBox1 = (CheckBox) findViewById(R.id.ptr_checkbox1);
        checkBox2 = (CheckBox) findViewById(R.id.ptr_checkbox2);
        checkBox3 = (CheckBox) findViewById(R.id.ptr_checkbox3);
        ptr_tv_des = (TextView) findViewById(R.id.ptr_tv_des);
    }


    private void init() {

        // Read before the network calls because getStartAndEnd and upMap both need the road number
        // at index 0.
        patinfo = getIntent().getStringArrayListExtra("patrolinfo");
        map();
        netWork();
        getStartAndEnd();

        //数据库
        myOpenHelper = MyOpenHelper.getHelper(this);
        try {
            patrolDao = myOpenHelper.getDao(Patrol.class);
            imageDao = myOpenHelper.getDao(ParImageList.class);
            patrolDao.create(patrolInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        //根据标记查询数据
        try {
            // Only the first row flagged edit is loaded into the form; its values later serve as
            // the keys save uses to find the rows to update.
            List<Patrol> edit1 = patrolDao.queryForEq("edit", true);
            if (edit1.size() != 0 && edit1 != null) {
                edit = edit1.get(0);
                if (edit != null && edit.isEdit()) {
                    initData(edit);
                }

            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Created after initData, so photos loaded from the database are already in selectedPhotos
        // and need no notify; the grid shows four columns.
        photoAdapter = new PhotoAdapter(Patrol_2lvActivity.this, selectedPhotos, 1);
        patRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

        patRecyclerView.setAdapter(photoAdapter);

    }

    /**
     * Restarts positioning: any earlier client is destroyed, a new one polls about every 1000 ms
     * in high-accuracy mode with a 3000 ms HTTP timeout, and every successful fix goes to upMap
     * through mAMapLocationListener.
     */
    private void map() {
        //声明AMaplocationClient类对象
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());

        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置发送定位请求的时间间隔，单位毫秒
        mLocationOption.setInterval(1000);
        //设置定位超时时间
        mLocationOption.setHttpTimeOut(3000);

        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        //设置定位监听
        mLocationClient.setLocationListener(mAMapLocationListener);

        new Handler().postAtTime(new Runnable() {
            @Override
            public void run() {


            }
        }, 4000);

        // Ends the run after 5000 ms whether or not a fix arrived, so pressing the location icon
        // is the way to try again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLocationClient.onDestroy();
            }
        }, 5000);
    }

    /**
     * Asks the server for the start PNO nearest to this coordinate on the current road; several
     * fixes inside the five-second window can each send a request.
     */
    private void upMap(double latitude, double longitude) {
        OkHttpUtils.post().url(getString(R.string.base_url) + "statistic/roadDise/searchPNOByGPS.json")
                .addParams(Params.PROVINCENAME, "山东省")
                .addParams(Params.USERID, user_id)
                .addParams(Params.ROADNUMBER, patinfo.get(0))
                .addParams(Params.LON, String.valueOf(longitude))
                .addParams(Params.LAT, String.valueOf(latitude))
                .build()
                .execute(new AESCallBack() {
                    // Failures are ignored; the position fields keep whatever they already had.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Stops location updates once the server has answered, ahead of the
                        // five-second timer.
                        mLocationClient.onDestroy();
                        Gson gson = new Gson();
                        MapLocation mapLocation = gson.fromJson(response, MapLocation.class);
                        String startPNO = mapLocation.getStartPNO();

                        // The answer is split on "."; for example "18.050" gives "18" for the
                        // kilometre field and "050" for the metre field.
                        if (!TextUtils.isEmpty(startPNO)) {
                            split = startPNO.split("\\.");
                            // On the automatic first run only hints are set, so text already typed
                            // or loaded from an edited record is not overwritten; after the
                            // location button is pressed the text itself is replaced.
                            if (isFirstOncreat == 0) {
                                etEnd1.setHint(split[0]);
                                etEnd2.setHint(split[1]);
                            } else {
                                etEnd1.setText(split[0]);
                                etEnd2.setText(split[1]);
                            }
                        }

                    }
                });
    }

    /**
     * The event type list arrives in this activity's own onRequestFinish.
     */
    private void netWork() {
        //获取事件类型列表
        hashMap1 = new TreeMap<>();
        hashMap1.put("user_id", user_id);
        NetUtil.requestData(getString(R.string.base_url) + "statistic/roadDise/getEventTypeList.json", hashMap1, this);
    }

    /**
     * Fetches the allowed range for the road; a null response leaves pnoEntety null, which keeps
     * both save buttons inert.
     */
    private void getStartAndEnd() {
        //请求限定的起点和终点(限制输入)
        if (starParams == null) {
            starParams = new TreeMap<>();
        }
        starParams.put(Params.PROVINCENAME, "山东省");
        starParams.put(Params.ROADNUMBER, patinfo.get(0));
        starParams.put(Params.USERID, user_id);
        NetUtil.requestData(getString(R.string.base_url) + "statistic/roadDise/searchPNO.json", starParams, new JsonRequestCallback() {
            @Override
            public void onRequestFinish(String json) {

                if (json != null) {
                    pnoEntety = JsonUtil.json2Bean(json, PnoEntety.class);

                }
            }
        });

    }

    /**
     * Fills the form from a stored record; when called from init, edit and editInfo are the same
     * object.
     */
    private void initData(Patrol editInfo) {


        etEvent.setText(edit.getEvent());
        // Stored startpno is split on "K" and then "+", so "K18+050" gives "18" and "050" for the
        // two position fields.
        String[] split = edit.getStartpno().split("K");
        String[] split1 = split[1].split("\\+");

        etEnd1.setText(split1[0]);
        etEnd2.setText(split1[1]);

        // hor holds lane labels joined by "|"; each of the three known labels sets its flag and
        // ticks its box, any other piece is ignored, and flags are set by hand because the
        // checkbox listeners are not yet attached.
        String[] split2 = editInfo.getHor().split("\\|");
        if (split2 != null && split2.length != 0) {

            for (int i = 0; i < split2.length; i++) {
                if (split2[i].equals("左侧车道")) {
                    left = true;
                    checkBox1.setChecked(true);
                } else if (split2[i].equals("中间车道")) {
                    min = true;
                    checkBox2.setChecked(true);
                } else if (split2[i].equals("右侧车道")) {
                    rigth = true;
                    checkBox3.setChecked(true);
                }

            }
        }
        // Rebuilt in the order getThisData reads by index, so the record's details are kept unless
        // the detail screen returns new ones.
        desActivity.clear();
        desActivity.add(editInfo.getNumber());
        desActivity.add(editInfo.getInstruction());
        desActivity.add(editInfo.getMoney());
        desActivity.add(editInfo.getTraffic());
        desActivity.add(editInfo.getDescription());


        try {
            // Photo rows carry no reference to their Patrol row, so they are found by matching all
            // five key fields to the record's values.
            QueryBuilder<ParImageList, Integer> builder = imageDao.queryBuilder();
            builder.where()
                    .eq("orientation", editInfo.getOrientation())
                    .and()
                    .eq("event", editInfo.getEvent())
                    .and()
                    .eq("hor", editInfo.getHor())
                    .and()
                    .eq("path", editInfo.getPath())
                    .and()
                    .eq("pno", editInfo.getStartpno());
            List<ParImageList> query = builder.query();


            selectedPhotos.clear();
            for (int i = 0; i < query.size(); i++) {
                selectedPhotos.add(query.get(i).getImage());

            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void initLister() {

        ivTooltextBlack.setOnClickListener(this);
        tvTooltextContent.setOnClickListener(this);
        tvTooltextList.setOnClickListener(this);
        patIvLocation.setOnClickListener(this);
        btSave.setOnClickListener(this);
        btOk.setOnClickListener(this);
        checkBox1.setOnCheckedChangeListener(this);
        checkBox2.setOnCheckedChangeListener(this);
        checkBox3.setOnCheckedChangeListener(this);
        ptr_tv_des.setOnClickListener(this);
        etEvent.setOnClickListener(this);

        // Item type 1 is the add cell and opens the picker for one photo with the camera offered
        // and the current selection passed in; any other item previews the selection at that
        // position. Both return through onActivityResult.
        patRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                //添加图片的条目
                if (photoAdapter.getItemViewType(position) == 1) {

                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotos)
                            .start(Patrol_2lvActivity.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(Patrol_2lvActivity.this);
                }
            }
        }));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picker or preview result replaces the selection entirely; null data or a missing extra
        // clears every photo.
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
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
        // 455 is the result code the detail screen returns, checked independently of the request
        // code.
        if (resultCode == 455 && data != null) {
            desActivity.clear();
            // If the extra is missing this becomes null, and getThisData then keeps the detail
            // values it already had.
            desActivity = data.getStringArrayListExtra("desActivity");


            // The first non-empty value sets the filled label and returns; only when every value
            // is empty does the label ask to be tapped.
            if (desActivity != null && desActivity.size() != 0) {
                for (String s : desActivity) {
                    if (!TextUtils.isEmpty(s)) {
                        ptr_tv_des.setText("数据已填写!");
                        return;
                    } else {
                        ptr_tv_des.setText("点击填写!");
                    }
                }
            }


        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            //详情选项
            case R.id.ptr_tv_des:
                // Request code 0 is not checked later; the result is recognised only by result
                // code 455.
                Intent intent1 = new Intent(this, PatrolDesActivity.class);
                startActivityForResult(intent1, 0);
                break;
            //事件选项
            case R.id.ptr_tv_eventtype:
                if (patrolEventEntety != null) {
                    showEvent(patrolEventEntety);
                }
                break;

            //刷新定位
            case R.id.pat_iv_location:
                // Marks the run as user-requested so upMap writes real text instead of hints.
                isFirstOncreat = 1;
                map();
                break;
            //保存
            case R.id.bt_save:
                // getThisData must run first: isOk, the range check and save all read the strings
                // it builds.
                getThisData();
                if (isOk(strings)) {
                    //开始终点桩号
                    if (pnoEntety != null) {
                        String startPNO = pnoEntety.getStartPNO();
                        String endPNO = pnoEntety.getEndPNO();

                        if (!TextUtils.isEmpty(startPNO) && !TextUtils.isEmpty(endPNO)) {
                            splitStart = startPNO.split("\\.");
                            splitEnd = endPNO.split("\\.");


                            //用户输入桩号: the metres are thousandths of a kilometre, so 18 and 50 are 18.050
                            double num = Double.parseDouble(strings.get(1)) + Double.parseDouble(strings.get(2)) / 1000;
                            //限定起点桩号
                            double num1 = Double.parseDouble(startPNO);
                            //限定终点桩号
                            double num2 = Double.parseDouble(endPNO);

                            // Each toast shows the allowed range as kilometre + metre pieces taken
                            // from the split range strings.
                            if (num < num1) {
                                if (splitStart != null && splitEnd != null) {
                                    Toast.makeText(this, "不能小于起点桩号!\n起点桩号" + splitStart[0] + "+" + splitStart[1] + ",终点桩号" + splitEnd[0] + "+" + splitEnd[1], Toast.LENGTH_LONG).show();
                                }

                                return;
                            } else if (num > num2) {
                                if (splitStart != null && splitEnd != null) {
                                    Toast.makeText(this, "不能大于终点桩号!\n起点桩号" + splitStart[0] + "+" + splitStart[1] + ",终点桩号" + splitEnd[0] + "+" + splitEnd[1], Toast.LENGTH_LONG).show();
                                }

                                return;
                            }

                        }

                        // When either range string is empty the check above is skipped and the
                        // record is saved anyway.
                        upOrsave = false;
                        save();
                        // A plain save closes the screen right after the local write.
                        finish();
                    }

                } else {
                    Toast.makeText(this, "请检查输入项", Toast.LENGTH_SHORT).show();
                }
                break;
            // Same checks as save, but the record is stored with isUp 1 and the screen closes only
            // after the server answers successfully.
            case R.id.bt_ok:
                getThisData();

                if (isOk(strings)) {
                    //开始终点桩号
                    if (pnoEntety != null) {
                        String startPNO = pnoEntety.getStartPNO();
                        String endPNO = pnoEntety.getEndPNO();

                        if (!TextUtils.isEmpty(startPNO) && !TextUtils.isEmpty(endPNO)) {
                            splitStart2 = startPNO.split("\\.");
                            splitEnd2 = endPNO.split("\\.");
                            //用户输入桩号: the metres are thousandths of a kilometre, so 18 and 50 are 18.050
                            double num = Double.parseDouble(strings.get(1)) + Double.parseDouble(strings.get(2)) / 1000;
                            //限定起点桩号
                            double num1 = Double.parseDouble(startPNO);
                            //限定终点桩号
                            double num2 = Double.parseDouble(endPNO);

                            if (num < num1) {
                                if (splitStart2 != null && splitEnd2 != null) {
                                    Toast.makeText(this, "不能小于起点桩号!\n起点桩号" + splitStart2[0] + "+" + splitStart2[1] + ",终点桩号" + splitEnd2[0] + "+" + splitEnd2[1], Toast.LENGTH_LONG).show();
                                }

                                return;
                            } else if (num > num2) {
                                if (splitStart2 != null && splitEnd2 != null) {
                                    Toast.makeText(this, "不能大于终点桩号!\n起点桩号" + splitStart2[0] + "+" + splitStart2[1] + ",终点桩号" + splitEnd2[0] + "+" + splitEnd2[1], Toast.LENGTH_LONG).show();
                                }
                                return;
                            }
                        }
                        upOrsave = true;
                        save();
                        //保存并上传
                        upData();
                    }

                } else {
                    Toast.makeText(this, "请检查输入项", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_tooltext_black:
                finish();
                break;
            case R.id.tv_tooltext_content:
                finish();
                break;
            case R.id.tv_tooltext_list:
                // Opens the list screen without closing this one.
                Intent intent = new Intent(this, PatrolListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reads the screen into fields and strings; save, isOk and toParam all depend on the values it
     * leaves behind.
     */
    private void getThisData() {
        //读取界面输入
        event = etEvent.getText().toString();
        end1 = etEnd1.getText().toString();
        end2 = etEnd2.getText().toString();

        end = end1 + end2;
        StringBuffer sb = new StringBuffer();

        // The set is synced with all three flags on every call, so unticking a box since the last
        // read removes its label.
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

        if (wheres != null && wheres.size() != 0) {
            for (String s : wheres) {
                // Each label is prefixed with "|" and the first one is removed below, so two
                // ticked lanes give "A|B" with no leading separator.
                sb.append("|").append(s);
            }
        }

        // Details are copied only from a non-empty list, which must then hold all five entries;
        // otherwise the previous values stay.
        if (desActivity != null && desActivity.size() != 0) {
            number = desActivity.get(0);
            instruction = desActivity.get(1);
            money = desActivity.get(2);
            traffic = desActivity.get(3);
            description = desActivity.get(4);
        }
        // strings always receives four entries; an empty lane entry makes isOk fail, so at least
        // one lane must be ticked.
        strings.clear();
        strings.add(event);
        strings.add(end1);
        strings.add(end2);

        if (sb.length() > 0) {
            where = sb.deleteCharAt(0).toString();
            strings.add(where);
        } else {
            strings.add("");
        }

    }

    /**
     * Rows are matched by the values the record had at its last save: the fields of edit.
     * queryInfo.get(0) requires that row to still exist. Clearing the
     * edit flag below stops the record from being reopened on the next launch.
     */
    private void save() {
        //有编辑中的记录则更新，否则新建
        if (edit != null) {

            // Update path: the stored row is located by the five values it had when last loaded or
            // saved.
            try {
                QueryBuilder<Patrol, Integer> builder = patrolDao.queryBuilder();
                builder
                        .where()
                        .eq("path", edit.getPath())
                        .and()
                        .eq("orientation", edit.getOrientation())
                        .and()
                        .eq("event", edit.getEvent())
                        .and()
                        .eq("startpno", edit.getStartpno())
                        .and()
                        .eq("hor", edit.getHor());
                List<Patrol> queryInfo = builder.query();

                // Road and direction come from the intent, so reopening under a different road
                // moves the record to it.
                queryInfo.get(0).setPath(patinfo.get(0));
                queryInfo.get(0).setOrientation(patinfo.get(1));
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String format = sdf.format(new Date());
                queryInfo.get(0).setTime(format);

                queryInfo.get(0).setEvent(strings.get(0));
                // Stored as kilometre "+" metre, for example "18+050", while toParam sends
                // "18.050" to the server.
                queryInfo.get(0).setStartpno(strings.get(1) + "+" + strings.get(2));
                queryInfo.get(0).setHor(strings.get(3));

                queryInfo.get(0).setNumber(number);
                queryInfo.get(0).setInstruction(instruction);
                queryInfo.get(0).setMoney(money);
                queryInfo.get(0).setTraffic(traffic);
                queryInfo.get(0).setDescription(description);
                // Clearing edit means this row is no longer reloaded when the screen next opens.
                queryInfo.get(0).setSelected(false);
                queryInfo.get(0).setEdit(false);

                if (upOrsave) {
                    queryInfo.get(0).setIsUp(1);

                } else {
                    queryInfo.get(0).setIsUp(0);
                }


                // Image rows have no id link to their patrol. They are found only through the old
                // path, pno, event, hor and orientation, then rewritten with the new values.
                // Photos beyond the matching rows get new rows.
                QueryBuilder<ParImageList, Integer> builder1 = imageDao.queryBuilder();
                builder1
                        .where()
                        .eq("path", edit.getPath())
                        .and()
                        .eq("pno", edit.getStartpno())
                        .and()
                        .eq("event", edit.getEvent())
                        .and()
                        .eq("hor", edit.getHor())
                        .and()
                        .eq("orientation", edit.getOrientation());
                List<ParImageList> query = builder1.query();
                // Matched photo rows are reused in order and extra photos get new rows: with 2
                // matching rows and 3 photos, rows 0 and 1 are updated and a third row is created.
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    ParImageList image = i < query.size() ? query.get(i) : new ParImageList();
                    image.setPno(strings.get(1) + "+" + strings.get(2));
                    image.setPath(patinfo.get(0));
                    image.setOrientation(patinfo.get(1));
                    image.setImage(selectedPhotos.get(i));
                    image.setEvent(strings.get(0));
                    image.setHor(strings.get(3));
                    if (i < query.size()) {
                        imageDao.update(image);
                    } else {
                        imageDao.create(image);
                    }
                }
                // edit then points at the updated row, whose key fields now hold the new values,
                // so a repeat save in the same session still finds it.
                patrolDao.update(queryInfo.get(0));
                edit = queryInfo.get(0);

            } catch (SQLException e) {
                e.printStackTrace();
            }


        } else {
            // Create path: photo rows are inserted first with the same key values, then the Patrol
            // row, so both can be matched later by those keys.
            patrolInfo = new Patrol();

            try {
                patrolInfo.setProvince("山东省");
                patrolInfo.setUser_id(user_id);
                patrolInfo.setPath(patinfo.get(0));
                patrolInfo.setOrientation(patinfo.get(1));
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String format = sdf.format(new Date());
                patrolInfo.setTime(format);
                patrolInfo.setEvent(strings.get(0));
                patrolInfo.setStartpno(strings.get(1) + "+" + strings.get(2));
                patrolInfo.setHor(strings.get(3));
                patrolInfo.setNumber(number);
                patrolInfo.setInstruction(instruction);
                patrolInfo.setMoney(money);
                patrolInfo.setTraffic(traffic);
                patrolInfo.setDescription(description);

                for (String s : selectedPhotos) {
                    parImageList = new ParImageList();
                    parImageList.setPath(patinfo.get(0));
                    parImageList.setOrientation(patinfo.get(1));
                    parImageList.setEvent(strings.get(0));
                    parImageList.setPno(strings.get(1) + "+" + strings.get(2));
                    parImageList.setHor(strings.get(3));
                    parImageList.setImage(s);
                    imageDao.create(parImageList);
                }

                patrolInfo.setSelected(false);
                patrolInfo.setEdit(false);

                if (upOrsave) {
                    patrolInfo.setIsUp(1);
                } else {
                    patrolInfo.setIsUp(0);
                }

                patrolDao.create(patrolInfo);
                // Remembering the new row makes a second save in this session update it instead of
                // inserting a duplicate.
                edit = patrolInfo;
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The loading dialog is closed on both outcomes; finish happens only on a response, so after
     * an error the user can press upload again, which saves again first.
     */
    private void upData() {
        LoadingUtils.showDialogLoad(this);

        toParam();
        PostFormBuilder post = OkHttpUtils.post();
        // hashMap is rebuilt by toParam just before this, from the values getThisData last read.
        PostFormBuilder params = post.url(getString(R.string.base_url) + "statistic/roadDise/insertMettData.json").params(hashMap);
        params.build().execute(new AESCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(Patrol_2lvActivity.this, "网络出现问题,请重新上传!", Toast.LENGTH_SHORT).show();
                LoadingUtils.closeDialogLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                // Any response is treated as success; the body is not read.
                Toast.makeText(Patrol_2lvActivity.this, "上传成功!", Toast.LENGTH_SHORT).show();
                LoadingUtils.closeDialogLoad();
                finish();
            }
        });

    }

    private void toParam() {

        StringBuffer sb = new StringBuffer();
        String base;
        // Each photo path is converted by ImageUtils.bitmapToString and joined with "|" with no
        // trailing separator, so three photos give "a|b|c" and none gives an empty string.
        for (int i = 0; i < selectedPhotos.size(); i++) {
            base = ImageUtils.bitmapToString(selectedPhotos.get(i));

            if (i != selectedPhotos.size() - 1) {
                sb.append(base).append("|");
            } else if (i == selectedPhotos.size() - 1) {
                sb.append(base);
            }
        }

        hashMap = new HashMap<>();
        hashMap.put(Params.PROVINCENAME, "山东省");
        hashMap.put(Params.USERID, user_id);
        hashMap.put(Params.ROADNUMBER, patinfo.get(0));
        hashMap.put(Params.CHECKDIRECTION, patinfo.get(1));
        hashMap.put(Params.EVENTNAME, strings.get(0));
        // The server form uses "." between kilometre and metres, for example "18.050", unlike the
        // "+" stored locally.
        endd = end1 + "." + end2;
        hashMap.put(Params.STARTPNO, endd);
        hashMap.put(Params.POINTDEMARK, strings.get(3));
        hashMap.put(Params.DISCOUNT, number);
        hashMap.put(Params.DISDEMARK, instruction);
        hashMap.put(Params.FLOODMONEY, money);
        hashMap.put(Params.ISTRAFFIC, traffic);
        hashMap.put(Params.STATEDES, description);
        hashMap.put(Params.IMGLIST, sb.toString());
    }

    /**
     * Builds a fresh dialog on every tap with two lists: categories on the left and the items of
     * the chosen category on the right.
     */
    private void showEvent(PatrolEventEntety patrolEventEntety) {
        CeShiDialog.Builder builder = new CeShiDialog.Builder(this);
        dialog = builder.cancelTouchout(true)
                .view(R.layout.eventdialog).heightdp(400).widthdp(300)
                .style(R.style.Dialog)
                .build();
        event_rlv1 = (RecyclerView) dialog.findViewById(R.id.event_rlv1);
        event_rlv2 = (RecyclerView) dialog.findViewById(R.id.event_rlv2);
        event_rlv1.setLayoutManager(new LinearLayoutManager(this));
        event_rlv2.setLayoutManager(new LinearLayoutManager(this));
        mLabels = patrolEventEntety.getList();
        if (mLabels != null && mLabels.size() != 0) {
            // mLabelsList is a copy of the first category's list, and later clicks clear it.
            // curString keeps a snapshot so that picking category 0 can put its items back.
            mLabelsList = new ArrayList<>(mLabels.get(0).getList());

            curString = new ArrayList<>();
            curString.addAll(mLabelsList);

        }

        // The item adapter is bound to mLabelsList itself, so the clicks below change it by
        // clearing and refilling that same list and then notifying.
        patrolNorAdapter1 = new PatrolNorAdapter(this, mLabels, 0);
        patrolNorAdapter2 = new PatrolNorAdapter(this, mLabelsList, 1);

        event_rlv1.setAdapter(patrolNorAdapter1);
        event_rlv2.setAdapter(patrolNorAdapter2);

        patrolNorAdapter1.setOnItemClickListener(new PatrolNorAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int data) {
                //点击的item位置
                cuurr = data;
                patrolNorAdapter1.notifyDataSetChanged();

                // Clearing empties only the shown copy. The snapshot in curString holds category
                // 0's items.
                mLabelsList.clear();

                // Any category other than 0 is copied in from the parsed list.
                if (data != 0) {
                    mLabels.get(data).getLabel();
                    List<PatrolEventEntety.ListBeanX.ListBean> list = mLabels.get(data).getList();
                    mLabelsList.addAll(list);

                } else {
                    // Category 0 is refilled from the snapshot, since the shown list was cleared
                    // above.
                    mLabelsList.addAll(curString);
                }
                patrolNorAdapter2.notifyDataSetChanged();

            }
        });
        // Picking an item copies the clicked view's text into the event field, so the item view
        // must be a TextView; the dialog then closes.
        patrolNorAdapter2.setOnItemClickListener(new PatrolNorAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int data) {


                etEvent.setText(((TextView) view).getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //判断各项是否都不为空
    private boolean isOk(ArrayList<String> thisData) {


        // Any null or empty entry fails the check; an empty list passes.
        for (String s : thisData) {
            if (TextUtils.isEmpty(s)) {
                return false;
            }
        }
        return true;
    }

    private void showToast(String up) {
        Toast.makeText(this, up, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the flags change here; getThisData turns them into lane labels when a button is
        // pressed.
        switch (buttonView.getId()) {
            case R.id.ptr_checkbox1:
                left = isChecked ? true : false;
                break;
            case R.id.ptr_checkbox2:
                min = isChecked ? true : false;
                break;
            case R.id.ptr_checkbox3:
                rigth = isChecked ? true : false;
                break;
        }
    }

    @Override
    public void onRequestFinish(String json) {

        // An empty response leaves patrolEventEntety null, so the event picker stays inert.
        if (!TextUtils.isEmpty(json)) {
            patrolEventEntety = JsonUtil.json2Bean(json, PatrolEventEntety.class);
            // An error value of 2 shows a login prompt and closes the screen.
            if (patrolEventEntety.getError() == 2) {
                Toast.makeText(this, "请先登录!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private TextView ptr_tv_des;

    /**
     * Each successful fix (error code 0) records the province and asks upMap for the nearest start
     * PNO; failed fixes are only logged.
     */
    public AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    double latitude = amapLocation.getLatitude();
                    double longitude = amapLocation.getLongitude();
                    province = amapLocation.getProvince();
                    upMap(latitude, longitude);

                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

}
