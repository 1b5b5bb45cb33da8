/*
 * Shows one construction record, editable only when positionhealt is "0", and stores it in the
 * DbConStruct table or posts it to the server. Without an upData extra, getData fills the screen
 * from the QueryBhmxByWx service or, offline, from the zg_local_cons cache; otherwise setBendi
 * rebuilds it by splitting the saved bean's '|'-joined BZ text. Three one-photo slots share
 * whoSelector with onActivityResult, which refills the slot last tapped. Both buttons run
 * upOrSave, which builds an UpDataConBean on a worker thread and sends mHandler message 1 (save
 * adds a row) or 2 (upData uploads); a failed upload offers a save dialog or lets black rewrite
 * the passed-in row.
 */
package com.cytedor.iroad.activity.construct;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Business.BigPicActivity;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.activity.check.CheckInfoActivity;
import com.cytedor.iroad.adapter.business.CaAdapter;
import com.cytedor.iroad.adapter.business.NewDiseasePhotoAdapter;
import com.cytedor.iroad.adapter.business.PhotoAdapter;
import com.cytedor.iroad.adapter.business.RecyclerItemClickListener;
import com.cytedor.iroad.adapter.construct.ConstructInfoAdapter;
import com.cytedor.iroad.bean.zggk.Construct.Con_XmBean;
import com.cytedor.iroad.bean.zggk.Construct.UpDataConBean;
import com.cytedor.iroad.bean.zggk.ConstructInfoBean;
import com.cytedor.iroad.orm.DbConStruct;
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
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.j256.ormlite.dao.Dao;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import net.sf.json.JSONObject;

import okhttp3.Call;

import org.json.JSONException;

/**
 * Receives both photo click callbacks: onItemClick opens a scene photo from datas, and
 * onItemClick2 opens a photo from the left, middle or right slot list named by its tag. Either way
 * the path goes to BigPicActivity under the extra "path".
 */
public class ConstructInfoActivity extends AppCompatActivity implements NewDiseasePhotoAdapter.OnItemClickListener, PhotoAdapter.OnItemClickListener2 {
    @InjectView(R.id.constructinfo_scrollview)
    NestedScrollView constructinfoScrollview;
    @InjectView(R.id.construct_rlv_left)
    RecyclerView constructRlvLeft;
    @InjectView(R.id.construct_rlv_min)
    RecyclerView constructRlvMin;
    @InjectView(R.id.construct_rlv_right)
    RecyclerView constructRlvRight;
    @InjectView(R.id.constructinfo_des)
    EditText constructinfoDes;
    @InjectView(R.id.constructinfo_tv_number)
    TextView constructinfoTvNumber;
    @InjectView(R.id.constructinfo_speech)
    ImageView constructinfoSpeech;
    @InjectView(R.id.bt_save)
    Button btSave;
    @InjectView(R.id.bt_ok)
    Button btOk;
    @InjectView(R.id.ll_constructinfo_location)
    LinearLayout llConstructinfoLocation;
    @InjectView(R.id.ll_constructinfo)
    LinearLayout llConstructinfo;
    @InjectView(R.id.ll_show)
    LinearLayout llShow;
    @InjectView(R.id.tv_item_method)
    TextView tvItemMethod;
    @InjectView(R.id.tv_constructinfo_type)
    TextView tvConstructinfoType;
    @InjectView(R.id.tv_constructinfo_upordown)
    TextView tvConstructinfoUpordown;
    @InjectView(R.id.tv_Investigationtype)
    TextView tvInvestigationtype;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_path)
    TextView tvPath;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_uporbright)
    TextView tvUporbright;
    @InjectView(R.id.construct_rlv)
    ListView constructRlv;
    @InjectView(R.id.ll_back_constructinfo)
    TextView llBackConstructinfo;
    @InjectView(R.id.constructinfo_show)
    LinearLayout constructinfoShow;
    @InjectView(R.id.et_constructinfo_point1)
    EditText etConstructinfoPoint1;
    @InjectView(R.id.et_constructinfo_point2)
    EditText etConstructinfoPoint2;
    @InjectView(R.id.tv_constructinfo_name)
    TextView tv_constructinfo_name;
    @InjectView(R.id.construct_cjtp)
    RecyclerView construct_cjtp;
    private ListView listView;
    /**
     * Eighteen calculator key labels, filled only by initt and handed to CaAdapter in
     * showCalculator; position 0 is the clear key and position 17 the finishing key.
     */
    private ArrayList<String> strings;
    /**
     * Saved record passed in by the caller. When it is non-null, setBendi fills the screen from
     * it, delePic deletes the images it decoded, and black reads its DCSJ.
     */
    private UpDataConBean upData;
    /**
     * Local row passed in by the caller; black overwrites its constructinfo JSON only when its
     * userid equals the current user id.
     */
    private DbConStruct dbconstruct;
    /**
     * Caller's list index, read from the extras and returned unchanged in the result intent by
     * save and black.
     */
    private int position;
    private InputMethodManager imm;
    private PopupWindow popupWindow;
    private PhotoAdapter photoAdapterlift;
    private PhotoAdapter photoAdaptermin;
    private PhotoAdapter photoAdapterrigth;
    /**
     * Slot of the last tap: 0 left, 1 middle, 2 right. It is set just before PhotoPicker or
     * PhotoPreview starts, so onActivityResult knows which list to replace.
     */
    private int whoSelector;
    /**
     * Paths for the three photo slots. The picker is limited to one photo, and every place that
     * builds the record or deletes files reads only index 0 of each list.
     */
    private ArrayList<String> selectedPhotoslift = new ArrayList<>();
    private ArrayList<String> selectedPhotosmin = new ArrayList<>();
    private ArrayList<String> selectedPhotosrigth = new ArrayList<>();
    private List<String> photos;
    private Dao<DbConStruct, Integer> dao;
    private MyOpenHelper helper;
    /**
     * All DbConStruct rows of the current user, loaded once by queryDb. After a successful upload,
     * upData walks this list and deletes each row whose BHGUID equals bhid.
     */
    private List<DbConStruct> zgBusBendis;
    private String upDown;
    private String json;
    private String bhid;
    private String baseUrl;
    private ArrayList<Con_XmBean> objects = new ArrayList<>();
    /**
     * Keys typed into the current calculator popup; showCalculator replaces it with a new buffer
     * each time it opens.
     */
    private StringBuffer stringBuffer;
    private ConstructInfoAdapter adapter;
    /**
     * Tail of BZ built by upOrSave: the '|'-joined fields after the description. It lives in a
     * field because an upload cuts BZ down to the description, and the save dialog uses this tail
     * to rebuild the full BZ before storing the record.
     */
    private StringBuffer appends;
    /**
     * Values stored through saveEditData; black copies each entry into SharedPreferences, using
     * the map key as the preference name.
     */
    private HashMap<String, String> depthmap = new HashMap<>();
    private String path;
    private String time;
    private String bhlx;
    private ListView construct_rlv;
    private LinearLayout include_ll;
    private CeShiDialog dialog;
    /**
     * Edit mode switch taken from the intent: "0" enables the inputs and slot taps and shows
     * llShow; any other value locks the inputs, and getData then hands the record to
     * CheckInfoActivity when online.
     */
    private String positionhealt;
    private TextView tv_item_method;
    private String czfamc;
    private List<ConstructInfoBean.BHDATABean> bhdata;
    private List<ConstructInfoBean.CZFADATABean> czfadata;
    /**
     * Emptied by the description watcher whenever the text becomes empty; printResult builds its
     * own local buffer of the same name, so it does not read this field.
     */
    private StringBuffer resultBuffer = new StringBuffer();
    private LocationManager locationManager;
    private String provider;
    private Location lastKnownLocation;
    private String jldw;
    private boolean isUp;
    /**
     * Method names that showMethod has already built a row for; a name is refused until its speak
     * icon removes it again.
     */
    private HashSet<String> hashSet = new HashSet<>();
    /**
     * Files that setBendi decoded from the saved bean's base64 blobs. delePic deletes a slot's
     * file only when its path is in this set, so photos picked from the gallery stay on disk.
     */
    private HashSet<String> decodedPics = new HashSet<>();
    /**
     * A LinkedHashMap, so printResult joins segments in the order they were put.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    /**
     * Scene photo paths shown by construct_cjtp: FILEPATH values from the server or getPic values
     * from a saved bean. The record builders copy them into CJTP in the same order.
     */
    private LinkedList<String> datas;
    private NewDiseasePhotoAdapter binghaiAdpater;
    /**
     * One-element list holding the bean built by upOrSave's worker thread; mHandler and the save
     * dialog read index 0.
     */
    private ArrayList<UpDataConBean> upDataConBeens;
    private boolean first;
    /**
     * Last stake text split into the two point fields, taken from QDZH of the saved bean or of the
     * server data.
     */
    private String pointstring;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_construct_info);
        ButterKnife.inject(this);
        // Every service URL in this class is this preference value with a path appended, e.g.
        // baseUrl + "/MobileService.asmx/MobileYhwx".
        baseUrl = SharedPreferencesUtil.getString(ConstructInfoActivity.this, "zgBaseHttp", "");
        Intent intent = getIntent();
        bhid = intent.getStringExtra("bhid");
        time = intent.getStringExtra("time");
        path = intent.getStringExtra("path");
        // Defaults to 0 when the caller sends no position.
        position = intent.getIntExtra("position", 0);
        positionhealt = intent.getStringExtra("positionhealt");
        // Only "0" makes the two stake fields and the description editable and shows llShow; any
        // other value disables them. The extra must be present, since equals is called on it.
        if (positionhealt.equals("0")) {
            llShow.setVisibility(View.VISIBLE);
            etConstructinfoPoint1.setFocusable(true);
            etConstructinfoPoint1.setEnabled(true);
            etConstructinfoPoint2.setFocusable(true);
            etConstructinfoPoint2.setEnabled(true);
            constructinfoDes.setFocusable(true);
            constructinfoDes.setEnabled(true);
        } else {
            llShow.setVisibility(View.GONE);
            etConstructinfoPoint1.setFocusable(false);
            etConstructinfoPoint1.setEnabled(false);
            etConstructinfoPoint2.setFocusable(false);
            etConstructinfoPoint2.setEnabled(false);
            constructinfoDes.setFocusable(false);
            constructinfoDes.setEnabled(false);
        }
        // upData is a bean from a local record and dbconstruct the row it was read from; either
        // may be absent.
        upData = (UpDataConBean) intent.getSerializableExtra("upData");
        dbconstruct = (DbConStruct) intent.getSerializableExtra("dbconstruct");
        helper = MyOpenHelper.getHelper(this);
        // queryDb must run before any upload, since upData reads zgBusBendis and loca. initView
        // must run before getData or setBendi, because both fill datas, the slot lists and
        // tv_item_method, which initView wires up.
        queryDb();
        initView();
        initlistener();
        // No saved bean means the record is loaded from the server or the offline cache; otherwise
        // it is rebuilt from upData without a network call.
        if (upData == null) {
            getData();
        } else {
            setBendi();
        }
        // Asks for the camera permission, used by the picker's camera option, with request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    /**
     * Wires the three slot lists, the scene photo strip and the voice permission. Each
     * PhotoAdapter gets its slot list, a slot number 1, 2 or 3 and positionhealt; later code edits
     * those same list fields and calls notifyDataSetChanged instead of building new adapters.
     */
    private void initView() {
        include_ll = (LinearLayout) findViewById(R.id.include_ll);
        // The method label and item list are looked up inside include_ll; these views, not the
        // ButterKnife fields tvItemMethod and constructRlv, are the ones the rest of the class
        // fills.
        tv_item_method = (TextView) include_ll.findViewById(R.id.tv_item_method);
        construct_rlv = (ListView) include_ll.findViewById(R.id.construct_rlv);
        LinearLayoutManager ml = new LinearLayoutManager(this);
        constructRlvLeft.setLayoutManager(ml);
        photoAdapterlift = new PhotoAdapter(this, selectedPhotoslift, 1, positionhealt);
        photoAdapterlift.setOnItemClickListener2(this);
        constructRlvLeft.setAdapter(photoAdapterlift);
        LinearLayoutManager mm = new LinearLayoutManager(this);
        constructRlvMin.setLayoutManager(mm);

        photoAdaptermin = new PhotoAdapter(this, selectedPhotosmin, 2, positionhealt);
        photoAdaptermin.setOnItemClickListener2(this);
        constructRlvMin.setAdapter(photoAdaptermin);
        LinearLayoutManager mr = new LinearLayoutManager(this);
        constructRlvRight.setLayoutManager(mr);
        photoAdapterrigth = new PhotoAdapter(this, selectedPhotosrigth, 3, positionhealt);
        photoAdapterrigth.setOnItemClickListener2(this);
        constructRlvRight.setAdapter(photoAdapterrigth);

        // An existing datas list is reused but cleared, so the new adapter starts empty.
        if (datas == null) {
            datas = new LinkedList<>();
        } else {
            datas.clear();
        }
        // Scene photos scroll horizontally, and taps on them call onItemClick of this activity.
        binghaiAdpater = new NewDiseasePhotoAdapter(this, datas);
        binghaiAdpater.setOnItemClickListener(this);
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        construct_cjtp.setLayoutManager(ms);
        construct_cjtp.setAdapter(binghaiAdpater);

        // The voice input in speech() records audio, so that permission is also asked here with
        // request code 1.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    1);
        }
    }

    /**
     * Attaches input limits and touch handlers. Slot taps are attached only in edit mode, and each
     * slot listener sets whoSelector before starting the picker or preview, so the returned photos
     * land in that slot.
     */
    private void initlistener() {
        constructinfoDes.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length out of 300, e.g. "12/300".
                constructinfoTvNumber.setText(s.length() + "/300");
                // Clearing the field also empties the resultBuffer field.
                if (s.length() == 0) {
                    int sb_length = resultBuffer.length();
                    resultBuffer.delete(0, sb_length);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = constructinfoDes.getSelectionStart();
                selectionEnd = constructinfoDes.getSelectionEnd();
                // tem is the sequence seen in beforeTextChanged. When it holds more than 300
                // characters, the character before the cursor is removed; e.g. typing a 301st
                // character at the end puts the cursor at 301 and deletes range 300 to 301.
                if (tem.length() > 300) {
                    showToast("只能输入最多300个文字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    constructinfoDes.setText(s);
                    constructinfoDes.setSelection(tempSelection);
                }
            }
        });
        if (positionhealt.equals("0")) {
            constructRlvLeft.addOnItemTouchListener(new RecyclerItemClickListener(
                    this, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    whoSelector = 0;
                    // Item view type 1 opens PhotoPicker for one photo with the current list
                    // preselected; any other item opens PhotoPreview at the tapped position. Both
                    // return to onActivityResult, which replaces selectedPhotoslift.
                    if (photoAdapterlift.getItemViewType(position) == 1) {
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(true)
                                .setPreviewEnabled(false)
                                .setSelected(selectedPhotoslift)
                                .start(ConstructInfoActivity.this);
                    } else {
                        PhotoPreview.builder()
                                .setPhotos(selectedPhotoslift)
                                .setCurrentItem(position)
                                .start(ConstructInfoActivity.this);
                    }
                }
            }));
            constructRlvMin.addOnItemTouchListener(new RecyclerItemClickListener(
                    ConstructInfoActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    whoSelector = 1;
                    // Same as the left slot, for selectedPhotosmin with whoSelector 1.
                    if (photoAdaptermin.getItemViewType(position) == 1) {
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(true)
                                .setPreviewEnabled(false)
                                .setSelected(selectedPhotosmin)
                                .start(ConstructInfoActivity.this);
                    } else {
                        PhotoPreview.builder()
                                .setPhotos(selectedPhotosmin)
                                .setCurrentItem(position)
                                .start(ConstructInfoActivity.this);
                    }
                }
            }));
            constructRlvRight.addOnItemTouchListener(new RecyclerItemClickListener(
                    ConstructInfoActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    whoSelector = 2;
                    // Same as the left slot, for selectedPhotosrigth with whoSelector 2.
                    if (photoAdapterrigth.getItemViewType(position) == 1) {
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(true)
                                .setPreviewEnabled(false)
                                .setSelected(selectedPhotosrigth)
                                .start(ConstructInfoActivity.this);
                    } else {
                        PhotoPreview.builder()
                                .setPhotos(selectedPhotosrigth)
                                .setCurrentItem(position)
                                .start(ConstructInfoActivity.this);
                    }
                }
            }));
        }

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any scroll of the page hides the soft keyboard.
        constructinfoScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(ConstructInfoActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        etConstructinfoPoint1.addTextChangedListener(new TextWatcher() {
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
                String trim = etConstructinfoPoint1.getText().toString();
                selectionStart = etConstructinfoPoint1.getSelectionStart();
                selectionEnd = etConstructinfoPoint1.getSelectionEnd();
                // Caps the first stake field at 4 characters, the same way the description is
                // capped at 300; with the 3-character cap on the second field, the joined stake is
                // at most like "1234.567".
                if (tem.length() > 4) {
                    Toast.makeText(ConstructInfoActivity.this, "只能输入最多4位数", Toast.LENGTH_SHORT).show();
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etConstructinfoPoint1.setText(s);
                    etConstructinfoPoint1.setSelection(tempSelection);
                }
            }
        });
        etConstructinfoPoint2.addTextChangedListener(new TextWatcher() {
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
                String trim = etConstructinfoPoint2.getText().toString();
                selectionStart = etConstructinfoPoint2.getSelectionStart();
                selectionEnd = etConstructinfoPoint2.getSelectionEnd();
                // Caps the second stake field at 3 characters.
                if (tem.length() > 3) {
                    Toast.makeText(ConstructInfoActivity.this, "只能输入最多3位数", Toast.LENGTH_SHORT).show();
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etConstructinfoPoint2.setText(s);
                    etConstructinfoPoint2.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * Loads the current user's local rows and stores each row's BHGUID in loca, which upData
     * checks after the server rejects a record. Each row must hold valid JSON, since json2Bean's
     * result is dereferenced.
     */
    private void queryDb() {
        try {
            helper = MyOpenHelper.getHelper(this);
            dao = helper.getDao(DbConStruct.class);
            zgBusBendis = dao.queryBuilder()
                    .where().eq("userid", Userutils.getZGGKuser_id())
                    .query();
            for (int i = 0; i < zgBusBendis.size(); i++) {
                DbConStruct dbConStruct = zgBusBendis.get(i);
                String constructinfo = dbConStruct.getConstructinfo();
                // constructinfo holds a one-element JSON array, as save and black write
                // gson.toJson of a one-item list; dropping the first and last characters turns
                // "[{...}]" into "{...}" for json2Bean.
                String s = constructinfo.substring(1, constructinfo.length() - 1);
                UpDataConBean upDataConBean = JsonUtil.json2Bean(s, UpDataConBean.class);
                Log.i("本地数据", upDataConBean.toString());
                loca.add(upDataConBean.getBHGUID());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the screen from a saved bean. BZ is split on '|' into: 0 description or "null", 1
     * czfamc, 2 direction, 3 bhlx, 4 time, 5 path, 6 to 8 the slot paths or "T", and from 9 on one
     * item each as GCXM,JSGS,SL,DW,id. For example "null|M|dir|B|t|p|T|T|T|x,2,3,m,7" leaves the
     * description empty and yields one item with id 7.
     */
    private void setBendi() {
        LoadingUtils.showDialogLoad(this);
        String bz = upData.getBZ();
        Logger.e("1234567890", bz);
        jldw = upData.getJLDW();
        String[] split1 = bz.split("\\|");
        czfamc = split1[1];
        tv_item_method.setText(czfamc);
        // Both branches set the same label and value, so any non-empty direction is accepted; with
        // an empty one upDown keeps its earlier value, and upOrSave refuses to proceed while it is
        // empty.
        if (!TextUtils.isEmpty(split1[2])) {
            if (split1[2].equals("上行") || split1[2].equals("下行")) {
                upDown = split1[2];
                tvConstructinfoUpordown.setText(split1[2]);
                tvUporbright.setText("上下行：");
            } else {
                tvUporbright.setText("上下行：");
                upDown = split1[2];
                tvConstructinfoUpordown.setText(split1[2]);
            }
        }

        tvConstructinfoUpordown.setText(upDown);
        // bhlx, time and path are read back from BZ so the next save writes them into the same
        // positions.
        bhlx = split1[3];
        tv_constructinfo_name.setText(bhlx);
        path = split1[5];
        time = split1[4];
        bhid = upData.getBHGUID();
        // The literal "null" is what upOrSave writes for an empty description.
        if (split1[0].equals("null")) {
            constructinfoDes.setText("");
        } else {
            constructinfoDes.setText(split1[0]);
        }
        // Decodes the saved base64 photos on a background thread; PIC index 0, 1 and 2 map to the
        // left, middle and right slots, matching WJLX 0 to 2 written by upOrSave. Adapter
        // refreshes are posted with runOnUiThread, and the loading dialog closes at the end of
        // setBendi, possibly before this thread finishes.
        final List<UpDataConBean.PICBean> pic = upData.getPIC();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < pic.size(); i++) {
                    UpDataConBean.PICBean picBean = pic.get(i);
                    String s = picBean.getPicDataBlob();
                    // An empty blob leaves that slot empty, but i still advances, so later blobs
                    // keep their own slot.
                    if (!TextUtils.isEmpty(s)) {
                        Bitmap bitmap = ImageUtils.stringtoBitmap(s);
                        // Saved through ImageUtils.save in PNG format under external storage at
                        // "/construct" plus the file name before its first dot, with no separator:
                        // "12345.jpg" becomes <storage>/construct12345. The same path goes into
                        // decodedPics so delePic can remove it.
                        ImageUtils.save(bitmap, Environment
                                .getExternalStorageDirectory().getPath() + "/construct" + (picBean.getPicFileName().split("\\.")[0]), Bitmap.CompressFormat.PNG, true);
                        decodedPics.add(Environment
                                .getExternalStorageDirectory().getPath() + "/construct" + (picBean.getPicFileName().split("\\.")[0]));
                        if (i == 0) {
                            selectedPhotoslift.add(Environment
                                    .getExternalStorageDirectory().getPath() + "/construct" + (picBean.getPicFileName().split("\\.")[0]));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    photoAdapterlift.notifyDataSetChanged();
                                }
                            });
                        } else if (i == 1) {
                            selectedPhotosmin.add(Environment
                                    .getExternalStorageDirectory().getPath() + "/construct" + (picBean.getPicFileName().split("\\.")[0]));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    photoAdaptermin.notifyDataSetChanged();
                                }
                            });
                        } else if (i == 2) {
                            selectedPhotosrigth.add(Environment
                                    .getExternalStorageDirectory().getPath() + "/construct" + (picBean.getPicFileName().split("\\.")[0]));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    photoAdapterrigth.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                }
            }
        }).start();
        String buid = upData.getBHGUID();
        List<UpDataConBean.CZFABean> czfa = upData.getCZFA();
        if (czfa == null && czfa.size() == 0) {
            for (int i = 0; i < split1.length - 9; i++) {
                UpDataConBean.CZFABean czfaBean = czfa.get(i);
                String[] string = split1[i + 9].split("\\,");
                Con_XmBean con_xmBean = new Con_XmBean(czfamc, string[3], string[0], string[1], string[2]);
                con_xmBean.setId(string[string.length - 1]);
                Log.i("setConstructInfoAdapter", "setHD: " + czfaBean.getHD());
                con_xmBean.setHD(czfaBean.getHD());
                objects.add(con_xmBean);
            }
            adapter = new ConstructInfoAdapter(this, objects, positionhealt);
            construct_rlv.setAdapter(adapter);
            ListViewUtils.setListViewHeightBasedOnChildren(construct_rlv);
        } else {
            // Pairs CZFA entry i with BZ segment i + 9, since the first nine segments are fixed
            // fields. DW, GCXM and SL come from the segment, JSGS and HD from the bean, and the id
            // is the segment's last comma field, so BZ must hold at least as many item segments as
            // CZFA has entries.
            for (int i = 0; i < czfa.size(); i++) {
                UpDataConBean.CZFABean czfaBean = czfa.get(i);
                String[] string = split1[i + 9].split("\\,");
                Con_XmBean con_xmBean = new Con_XmBean(czfamc, string[3], string[0], czfaBean.getJSGS(), string[2]);
                con_xmBean.setId(string[string.length - 1]);
                Log.i("setConstructInfoAdapter", "setHD: " + czfaBean.getHD());
                con_xmBean.setHD(czfaBean.getHD());
                objects.add(con_xmBean);
            }
            adapter = new ConstructInfoAdapter(this, objects, positionhealt);
            construct_rlv.setAdapter(adapter);
            ListViewUtils.setListViewHeightBasedOnChildren(construct_rlv);
        }
        String buid1 = upData.getSGFZR();
        String qdzh = upData.getQDZH();
        pointstring = qdzh;
        // QDZH here is the text saved from the two fields joined by '.'. "12.5" fills 12 and 5,
        // and "12.050" fills 12 and 050.
        // "12." splits to just ["12"], because String.split drops trailing empty strings, so only
        // the first field is filled.
        String[] split = pointstring.split("\\.");
        if (split.length == 2) {
            // Integer.parseInt drops leading zeros of the first part, e.g. "012.5" shows 12 and 5.
            etConstructinfoPoint1.setText(Integer.parseInt(split[0]) + "");
            etConstructinfoPoint2.setText(split[1]);
        } else {
            etConstructinfoPoint1.setText(Integer.parseInt(split[0]) + "");
        }

        tvInvestigationtype.setText(upData.getDCLX());
        tvName.setText(upData.getDCR());
        tvPath.setText(upData.getLXMC());
        // A DCSJ with one 'T' between date and time is shown with a space in its place; any other
        // form leaves tvTime unchanged.
        String[] spit = upData.getDCSJ().split("T");
        if (spit.length == 2) {
            tvTime.setText(spit[0] + " " + spit[1]);
        }
        // Scene photos come from the bean's CJTP list, in order.
        for (int i = 0; i < upData.getCJTP().size(); i++) {
            datas.add(upData.getCJTP().get(i).getPic());
        }
        binghaiAdpater.notifyDataSetChanged();
        LoadingUtils.closeDialogLoad();
    }

    /**
     * delePic runs here as well, so decoded images are removed however the screen closes; when the
     * back button has already deleted them, File.delete just returns false.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        delePic();
    }

    private void delePic() {
        // Runs only for screens opened from a local record, where setBendi wrote decoded images to
        // disk. It removes the first path of each slot when that path is one of those decoded images.
        if (upData != null) {
            // Only index 0 of each slot is checked, matching the one-photo limit; the result of
            // delete is only logged.
            if (selectedPhotoslift.size() != 0 && decodedPics.contains(selectedPhotoslift.get(0))) {
                String s = selectedPhotoslift.get(0);
                File file = new File(s);
                boolean delete = file.delete();
                Logger.e("1234567890", delete + "=");
            }
            if (selectedPhotosmin.size() != 0 && decodedPics.contains(selectedPhotosmin.get(0))) {
                String s = selectedPhotosmin.get(0);
                File file = new File(s);
                boolean delete = file.delete();
                Logger.e("1234567890", "=" + delete + "=");
            }
            if (selectedPhotosrigth.size() != 0 && decodedPics.contains(selectedPhotosrigth.get(0))) {
                String s = selectedPhotosrigth.get(0);
                File file = new File(s);
                boolean delete = file.delete();
                Logger.e("1234567890", "=" + delete);
            }
        }
    }

    /**
     * Adds a path to the slot named by tag: 0 left, 1 middle, 2 right. "T" is the BZ marker for an
     * empty slot and adds nothing.
     */
    private void setiv(int tag, final String s) {
        if (!s.equals("T")) {
            if (tag == 0) {
                selectedPhotoslift.add(s);
                photoAdapterlift.notifyDataSetChanged();
            } else if (tag == 1) {
                selectedPhotosmin.add(s);
                photoAdaptermin.notifyDataSetChanged();
            } else if (tag == 2) {
                selectedPhotosrigth.add(s);
                photoAdapterrigth.notifyDataSetChanged();
            }
        }
    }

    /**
     * Loads the record for bhid. Online in edit mode it posts bhid to QueryBhmxByWx; online
     * otherwise it opens CheckInfoActivity with the same bhid and finishes; offline it reads the
     * zg_local_cons preference, a JSON object keyed by bhid, and fills the screen from that entry.
     */
    public void getData() {
        Log.i("buid", bhid);
        LoadingUtils.showDialogLoad(this);
        if (NetUtil.isNetworkAvailable(this)) {
            if (positionhealt.equals("0")) {
                OkHttpUtils
                        .post()
                        .url(baseUrl + "/MobileService.asmx/QueryBhmxByWx")
                        .addParams("bhid", bhid)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast("网络出现问题");
                                LoadingUtils.closeDialogLoad();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Logger.e("1234567890-", response);
                                ConstructInfoBean constructInfoBean = JsonUtil.json2Bean(response, ConstructInfoBean.class);
                                if (constructInfoBean != null) {
                                    // State "1" marks a usable reply; other states and unparseable
                                    // replies leave the fields unfilled but still close the
                                    // loading dialog below.
                                    if (constructInfoBean.getState().equals("1")) {
                                        for (ConstructInfoBean.CJTPBean bean : constructInfoBean.getCJTP()) {
                                            datas.add(bean.getFILEPATH());
                                        }
                                        binghaiAdpater.notifyDataSetChanged();
                                        bhdata = constructInfoBean.getBHDATA();
                                        // setBaseData runs before setOther because it sets czfamc,
                                        // which setOther puts into every Con_XmBean.
                                        setBaseData(bhdata);
                                        czfadata = constructInfoBean.getCZFADATA();
                                        setOther(czfadata);
                                    }
                                }
                                LoadingUtils.closeDialogLoad();
                            }
                        });
            } else {
                Intent intent = new Intent(this, CheckInfoActivity.class);
                intent.putExtra("bhid", bhid);
                intent.putExtra("positionhealt", positionhealt + "");
                intent.putExtra("title", "施工明细");
                startActivity(intent);
                finish();
            }
        } else {
            // Offline, no scene photos are added, and the same setBaseData-then-setOther order is
            // kept.
            String zg_local_cons = SharedPreferencesUtil.getString(this, "zg_local_cons", "");
            JSONObject jsonObject = JSONObject.fromObject(zg_local_cons);
            String string = jsonObject.getString(bhid);
            Logger.e("121111111", string);
            ConstructInfoBean constructInfoBean = JsonUtil.json2Bean(string, ConstructInfoBean.class);
            List<ConstructInfoBean.BHDATABean> bhdata = constructInfoBean.getBHDATA();
            setBaseData(bhdata);
            this.czfadata = constructInfoBean.getCZFADATA();
            setOther(czfadata);
            LoadingUtils.closeDialogLoad();
        }
    }

    /**
     * Builds the item list from CZFADATA, or hides both item blocks when it is empty. Items are
     * appended to objects in the reply's order, and each item's id is its GCXMID, later written as
     * the last comma field of every BZ item segment.
     */
    private void setOther(List<ConstructInfoBean.CZFADATABean> czfadata) {
        if (czfadata.size() == 0) {
            llConstructinfo.setVisibility(View.GONE);
            include_ll.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < czfadata.size(); i++) {
                ConstructInfoBean.CZFADATABean czfadataBean = czfadata.get(i);
                // Argument order is czfamc, DW, GCXM, JSGS, SL, the same order setBendi uses when
                // it rebuilds items from BZ.
                Con_XmBean con_xmBean = new Con_XmBean(czfamc, czfadataBean.getDW(), czfadataBean.getGCXM(), czfadataBean.getJSGS(), czfadataBean.getSL());
                con_xmBean.setId(czfadata.get(i).getGCXMID());
                objects.add(con_xmBean);
            }
            adapter = new ConstructInfoAdapter(this, objects, positionhealt);
            construct_rlv.setAdapter(adapter);
            ListViewUtils.setListViewHeightBasedOnChildren(construct_rlv);
        }
    }

    private void setBaseData(List<ConstructInfoBean.BHDATABean> bhdata) {
        // Only the first BHDATA entry is read, so the list must be non-empty. Its QDZH must also
        // parse as a double, since Double.valueOf throws NumberFormatException otherwise, though
        // the parsed value is not used.
        ConstructInfoBean.BHDATABean bhdataBean = bhdata.get(0);
        jldw = bhdataBean.getJLDW();
        // The stake text is split as received, so the metre part keeps its zeros. For example
        // "12.050" fills the fields with 12 and 050, and "12" fills them with 12 and 0.
        double qdzh = Double.valueOf(bhdataBean.getQDZH());
        pointstring = bhdataBean.getQDZH();
        String[] split = pointstring.split("\\.");
        if (split.length == 2) {
            etConstructinfoPoint1.setText(Integer.parseInt(split[0]) + "");
            etConstructinfoPoint2.setText(split[1]);
        } else {

            etConstructinfoPoint1.setText(Integer.parseInt(split[0]) + "");
            etConstructinfoPoint2.setText("0");
        }
        // SHBW becomes bhlx and is shown in tv_constructinfo_name, while tvConstructinfoType shows
        // BHLX; bhlx is what goes into BZ segment 3.
        bhlx = bhdataBean.getSHBW();
        tv_constructinfo_name.setText(bhlx);
        String wzfx = bhdataBean.getWZFX();
        // Direction is stored only when non-empty; upOrSave refuses to proceed while upDown is
        // empty.
        if (!TextUtils.isEmpty(wzfx)) {
            if (wzfx.equals("上行") || wzfx.equals("下行")) {
                upDown = wzfx;
                tvConstructinfoUpordown.setText(wzfx);
                tvUporbright.setText("上下行：");
            } else {
                tvUporbright.setText("上下行：");
                upDown = wzfx;
                tvConstructinfoUpordown.setText(wzfx);
            }
        }


        // czfamc must be set here before setOther runs.
        czfamc = bhdataBean.getCZFAMC();
        tv_item_method.setText(czfamc);
        tvInvestigationtype.setText(bhdataBean.getDCLX());
        tvName.setText(bhdataBean.getDCR());
        tvPath.setText(bhdataBean.getLXMC());
        String[] spit = bhdataBean.getDCSJ().split("T");
        if (spit.length == 2) {
            tvTime.setText(spit[0] + " " + spit[1]);
        }
        tvConstructinfoType.setText(bhdataBean.getBHLX());
    }

    @OnClick({R.id.ll_constructinfo_location, R.id.ll_back_constructinfo, R.id.constructinfo_speech, R.id.bt_save, R.id.bt_ok})
    public void onClick(View view) {
        // Both buttons run only when JsonUtil.isFastClick returns true; bt_ok uploads with tag 2
        // and bt_save stores locally with tag 1.
        switch (view.getId()) {
            case R.id.bt_ok:
                if (JsonUtil.isFastClick()) {
                    upOrSave(2);
                }
                break;
            case R.id.bt_save:
                if (JsonUtil.isFastClick()) {
                    upOrSave(1);
                }
                break;
            // Back deletes the decoded images and closes without setting a result.
            case R.id.ll_back_constructinfo:
                delePic();
                finish();
                break;
            case R.id.ll_constructinfo_location:
                locat();
                break;
            case R.id.constructinfo_speech:
                speech();
                break;
        }
    }

    /**
     * Opens a new recognition dialog on each tap; every result goes to mDialogListener and from
     * there is appended to the description by printResult.
     */
    private void speech() {
        RecognizerDialog recognizerDialog = new RecognizerDialog(this, null);
        recognizerDialog.setParameter("domain", "iat");  //应用领域
        recognizerDialog.setParameter("language", "zh_cn");//设置中文
        recognizerDialog.setParameter("accent", "mandarin ");//设置普通话
        recognizerDialog.setListener(mDialogListener);
        recognizerDialog.show();
    }

    /**
     * Builds the same record as upOrSave, but on the calling thread, and overwrites the passed-in
     * dbconstruct row instead of creating one. upData calls it when the server rejects a record
     * whose BHGUID is already stored locally. DCSJ is read from upData, so the screen must have
     * been opened with a saved bean.
     */
    private void black() {
        ArrayList<UpDataConBean> upDataConBeens = new ArrayList<>();
        UpDataConBean upDataConBean = new UpDataConBean();
        upDataConBean.setBHGUID(bhid);
        // Stake fields are joined with '.', e.g. 12 and 50 give "12.50", and an empty second field
        // gives "12.".
        String s = etConstructinfoPoint1.getText().toString() + "." + etConstructinfoPoint2.getText().toString();
        upDataConBean.setQDZH(s);
        upDataConBean.setSGDW(Userutils.getZGGKuser_id());
        upDataConBean.setSGFZR(Userutils.getZGGKuser_ren());
        upDataConBean.setJLDW(jldw);
        upDataConBean.setDCR(tvName.getText().toString());
        upDataConBean.setLXMC(tvPath.getText().toString());
        upDataConBean.setDCSJ(upData.getDCSJ());
        upDataConBean.setSHBW(tv_constructinfo_name.getText().toString());
        upDataConBean.setDCLX(tvInvestigationtype.getText().toString());
        upDataConBean.setBHLX(tvConstructinfoType.getText().toString());
        binghailist = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            UpDataConBean.BinghaiBean picBean = new UpDataConBean.BinghaiBean();
            picBean.setPic(datas.get(i));
            binghailist.add(picBean);
        }
        upDataConBean.setCJTP(binghailist);
        ArrayList<UpDataConBean.PICBean> picBeens = new ArrayList<>();
        // Always three PIC beans with WJLX "0", "1", "2" for the left, middle and right slot; an
        // empty slot gets an empty blob, which setBendi skips when decoding.
        for (int i = 0; i < 3; i++) {
            UpDataConBean.PICBean picBean = new UpDataConBean.PICBean();
            picBean.setWJLX(i + "");
            if (i == 0) {
                if (selectedPhotoslift.size() != 0) {
                    String s1 = selectedPhotoslift.get(0);
                    String base = ImageUtils.bitmapToString(s1);
                    picBean.setPicDataBlob(base);
                } else {
                    picBean.setPicDataBlob("");
                }
            } else if (i == 1) {
                if (selectedPhotosmin.size() != 0) {
                    String s1 = selectedPhotosmin.get(0);
                    String base = ImageUtils.bitmapToString(s1);
                    picBean.setPicDataBlob(base);
                } else {
                    picBean.setPicDataBlob("");
                }
            } else if (i == 2) {
                if (selectedPhotosrigth.size() != 0) {
                    String s1 = selectedPhotosrigth.get(0);
                    String base = ImageUtils.bitmapToString(s1);
                    picBean.setPicDataBlob(base);
                } else {
                    picBean.setPicDataBlob("");
                }
            }
            // The file name is the current time in milliseconds plus ".jpg"; setBendi later names
            // the decoded file after the part before the dot.
            picBean.setPicFileName(System.currentTimeMillis() + ".jpg");
            picBean.setPicFileType("jpg");
            picBeens.add(picBean);
        }
        upDataConBean.setPIC(picBeens);
        ArrayList<UpDataConBean.CZFABean> czfaBeens = new ArrayList<>();
        // With an item adapter, each getGsMap value is split on '|' into JSGS and GCXMID, and HD
        // comes from getDepthMap when non-empty. Map key i is matched with objects entry i, so the
        // map must not have more keys than objects has items.
        if (adapter != null) {
            HashMap<Integer, String> gs = adapter.getGsMap();
            HashMap<Integer, String> depth = adapter.getDepthMap();
            StringBuffer sb = new StringBuffer();
            StringBuffer appends = sb.append("|").append(czfamc).append("|")
                    .append(upDown).append("|").append(bhlx)
                    .append("|").append(time).append("|")
                    .append(path);
            if (selectedPhotoslift.size() != 0) {
                appends.append("|").append(selectedPhotoslift.get(0));
            } else {
                appends.append("|").append("T");
            }
            if (selectedPhotosmin.size() != 0) {
                appends.append("|").append(selectedPhotosmin.get(0));
            } else {
                appends.append("|").append("T");
            }
            if (selectedPhotosrigth.size() != 0) {
                appends.append("|").append(selectedPhotosrigth.get(0));
            } else {
                appends.append("|").append("T");
            }
            for (int i = 0; i < gs.size(); i++) {
                String s1 = gs.get(i);
                String[] split = s1.split("\\|");
                UpDataConBean.CZFABean czfaBean = new UpDataConBean.CZFABean();
                if (depth.get(i) != null && !depth.get(i).equals("")) {
                    Log.i("afterTextChanged", "black: " + (depth.get(i)));
                    czfaBean.setHD(depth.get(i));
                }
                czfaBean.setJSGS(split[0]);
                czfaBean.setGCXMID(split[1]);
                czfaBeens.add(czfaBean);
                Con_XmBean con_xmBean = objects.get(i);
                // Each item segment is GCXM,JSGS,SL,DW,id, the layout setBendi reads back.
                appends.append("|").append(con_xmBean.getGCXM()).append(",")
                        .append(split[0]).append(",").append(con_xmBean.getSL()).append(",").append(con_xmBean.getDW())
                        .append(",").append(con_xmBean.getId());
            }
            if (TextUtils.isEmpty(constructinfoDes.getText().toString())) {
                upDataConBean.setBZ("null" + appends.toString());
            } else {
                upDataConBean.setBZ(constructinfoDes.getText().toString() + appends.toString());
            }
        } else {
            // Without an adapter no CZFA beans are written, and item segments use each
            // Con_XmBean's own JSGS.
            StringBuffer sb = new StringBuffer();
            StringBuffer appends = sb.append("|").append(czfamc).append("|").append(upDown).append("|").append(bhlx)
                    .append("|").append(time).append("|").append(path);
            if (selectedPhotoslift.size() != 0) {
                appends.append("|").append(selectedPhotoslift.get(0));
            } else {
                appends.append("|").append("T");
            }
            if (selectedPhotosmin.size() != 0) {
                appends.append("|").append(selectedPhotosmin.get(0));
            } else {
                appends.append("|").append("T");
            }
            if (selectedPhotosrigth.size() != 0) {
                appends.append("|").append(selectedPhotosrigth.get(0));
            } else {
                appends.append("|").append("T");
            }
            for (int i = 0; i < objects.size(); i++) {
                Con_XmBean con_xmBean = objects.get(i);
                appends.append("|").append(con_xmBean.getGCXM()).append(",")
                        .append(con_xmBean.getJSGS()).append(",").append(con_xmBean.getSL()).append(",").append(con_xmBean.getDW())
                        .append(",").append(con_xmBean.getId());
            }
            if (TextUtils.isEmpty(constructinfoDes.getText().toString())) {
                upDataConBean.setBZ("null" + appends.toString());
            } else {
                upDataConBean.setBZ(constructinfoDes.getText().toString() + appends.toString());
            }
        }
        upDataConBean.setCZFA(czfaBeens);
        upDataConBeens.add(upDataConBean);
        // zhuangtai is 0 unless upData set it to 2 before calling here, so a rejected upload
        // stores the failed-upload state.
        if (zhuangtai == 0) {
            upDataConBean.setSAVESTATE("等待上传");
        } else {
            upDataConBean.setSAVESTATE("上传失败");
        }
        try {
            dao = helper.getDao(DbConStruct.class);
            ArrayList<UpDataConBean> upDataConBeen = new ArrayList<>();
            upDataConBeen.add(upDataConBean);
            Gson gson = new Gson();
            String json = gson.toJson(upDataConBeen);
            Logger.e("1234567890", json);
            // Each saveEditData pair is written to SharedPreferences with its key as the
            // preference name.
            if (!depthmap.isEmpty()) {
                for (String po : depthmap.keySet()) {
                    SharedPreferencesUtil.saveString(this, po, depthmap.get(po));
                }
            }
            // The row is updated only when the passed-in row belongs to the current user;
            // otherwise nothing is written, and the screen still returns RESULT_OK below.
            if (dbconstruct != null && TextUtils.equals(dbconstruct.getUserid(), Userutils.getZGGKuser_id())) {
                showToast("保存数据成功");
                dbconstruct.setUserid(Userutils.getZGGKuser_id());
                dbconstruct.setConstructinfo(json);
                dao.update(dbconstruct);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Decoded images are deleted and the caller gets RESULT_OK with its position back.
        delePic();
        Intent intent = new Intent();
        intent.putExtra("position", position);
        Logger.e("==============", bhid);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Stores a value under position for black to copy into SharedPreferences; a repeated position
     * replaces the earlier value.
     */
    public void saveEditData(String position, String str) {
        depthmap.put(position, str);
    }

    /**
     * 转换为json
     *
     * @param tag 1保存数据  2上传
     */
    private void upOrSave(final int tag) {
        // The stake is rejected only when both fields are empty, so "12." can pass; a record also
        // needs a direction in upDown.
        if (TextUtils.isEmpty(etConstructinfoPoint1.getText().toString()) && TextUtils.isEmpty(etConstructinfoPoint2.getText().toString())) {
            showToast("请检查桩号");
        } else if (TextUtils.isEmpty(upDown)) {
            showToast("请检查第二行");
        } else {
            // The bean is built on a new thread and handed back through mHandler, whose
            // handleMessage runs on the main thread because the Handler was created there.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    upDataConBeens = new ArrayList<UpDataConBean>();
                    UpDataConBean upDataConBean = new UpDataConBean();
                    upDataConBean.setBHGUID(bhid);
                    String s1 = etConstructinfoPoint1.getText() + "." + etConstructinfoPoint2.getText();
                    upDataConBean.setQDZH(s1);
                    upDataConBean.setSGDW(Userutils.getZGGKuser_id());
                    upDataConBean.setSGFZR(Userutils.getZGGKuser_ren());
                    upDataConBean.setDCR(tvName.getText().toString());
                    upDataConBean.setLXMC(tvPath.getText().toString());
                    // DCSJ comes from the server data; when the screen came from a saved bean,
                    // bhdata is null and DCSJ is sent empty.
                    if (bhdata != null) {
                        if (bhdata.size() != 0) {
                            upDataConBean.setDCSJ(bhdata.get(0).getDCSJ());
                        }
                    } else {
                        upDataConBean.setDCSJ("");
                    }
                    upDataConBean.setSHBW(tv_constructinfo_name.getText().toString());
                    upDataConBean.setDCLX(tvInvestigationtype.getText().toString());
                    upDataConBean.setBHLX(tvConstructinfoType.getText().toString());
                    binghailist = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        UpDataConBean.BinghaiBean picBean = new UpDataConBean.BinghaiBean();
                        picBean.setPic(datas.get(i));
                        binghailist.add(picBean);
                    }
                    upDataConBean.setCJTP(binghailist);
                    upDataConBean.setJLDW(jldw);
                    ArrayList<UpDataConBean.PICBean> picBeens = new ArrayList<>();
                    for (int i = 0; i < 3; i++) {
                        UpDataConBean.PICBean picBean = new UpDataConBean.PICBean();
                        picBean.setWJLX(i + "");
                        if (i == 0) {
                            if (selectedPhotoslift.size() != 0) {
                                String s = selectedPhotoslift.get(0);
                                String base = ImageUtils.bitmapToString(s);
                                picBean.setPicDataBlob(base);
                            } else {
                                picBean.setPicDataBlob("");
                            }
                        } else if (i == 1) {
                            if (selectedPhotosmin.size() != 0) {
                                String s = selectedPhotosmin.get(0);
                                String base = ImageUtils.bitmapToString(s);
                                picBean.setPicDataBlob(base);
                            } else {
                                picBean.setPicDataBlob("");
                            }
                        } else if (i == 2) {
                            if (selectedPhotosrigth.size() != 0) {
                                String s = selectedPhotosrigth.get(0);
                                String base = ImageUtils.bitmapToString(s);
                                picBean.setPicDataBlob(base);
                            } else {
                                picBean.setPicDataBlob("");
                            }
                        }
                        picBean.setPicFileName(System.currentTimeMillis() + ".jpg");
                        picBean.setPicFileType("jpg");
                        picBeens.add(picBean);
                    }
                    upDataConBean.setPIC(picBeens);
                    ArrayList<UpDataConBean.CZFABean> czfaBeens = new ArrayList<>();
                    if (adapter != null) {

                        HashMap<Integer, String> gs = adapter.getGsMap();
                        HashMap<Integer, String> depth = adapter.getDepthMap();
                        StringBuffer sb = new StringBuffer();
                        // Unlike black, the tail is kept in the appends field so the save dialog
                        // can rebuild BZ after mHandler cuts it down for upload.
                        appends = sb.append("|").append(czfamc).append("|")
                                .append(upDown).append("|").append(bhlx)
                                .append("|").append(time).append("|")
                                .append(path);
                        if (selectedPhotoslift.size() != 0) {
                            appends.append("|").append(selectedPhotoslift.get(0));
                        } else {
                            appends.append("|").append("T");
                        }
                        if (selectedPhotosmin.size() != 0) {
                            appends.append("|").append(selectedPhotosmin.get(0));
                        } else {
                            appends.append("|").append("T");
                        }
                        if (selectedPhotosrigth.size() != 0) {
                            appends.append("|").append(selectedPhotosrigth.get(0));
                        } else {
                            appends.append("|").append("T");
                        }
                        // Same item mapping as black: key i of the map pairs with objects entry i,
                        // giving one CZFA bean and one GCXM,JSGS,SL,DW,id segment.
                        for (int i = 0; i < gs.size(); i++) {
                            String s = gs.get(i);
                            String[] split = s.split("\\|");
                            UpDataConBean.CZFABean czfaBean = new UpDataConBean.CZFABean();
                            czfaBean.setJSGS(split[0]);
                            czfaBean.setGCXMID(split[1]);
                            if (depth.get(i) != null && !depth.get(i).equals("")) {
                                Log.i("czfaBean.setHD", ": " + (depth.get(i)));
                                czfaBean.setHD(depth.get(i));
                            }
                            czfaBeens.add(czfaBean);
                            Con_XmBean con_xmBean = objects.get(i);
                            appends.append("|").append(con_xmBean.getGCXM()).append(",")
                                    .append(split[0]).append(",").append(con_xmBean.getSL()).append(",").append(con_xmBean.getDW())
                                    .append(",").append(con_xmBean.getId());
                        }
                        if (TextUtils.isEmpty(constructinfoDes.getText().toString())) {
                            upDataConBean.setBZ("null" + appends.toString());
                        } else {
                            upDataConBean.setBZ(constructinfoDes.getText().toString() + appends.toString());
                        }
                    } else {
                        StringBuffer sb = new StringBuffer();
                        appends = sb.append("|").append(czfamc).append("|").append(upDown).append("|").append(bhlx)
                                .append("|").append(time).append("|").append(path);
                        if (selectedPhotoslift.size() != 0) {
                            appends.append("|").append(selectedPhotoslift.get(0));
                        } else {
                            appends.append("|").append("T");
                        }
                        if (selectedPhotosmin.size() != 0) {
                            appends.append("|").append(selectedPhotosmin.get(0));
                        } else {
                            appends.append("|").append("T");
                        }
                        if (selectedPhotosrigth.size() != 0) {
                            appends.append("|").append(selectedPhotosrigth.get(0));
                        } else {
                            appends.append("|").append("T");
                        }
                        for (int i = 0; i < objects.size(); i++) {
                            Con_XmBean con_xmBean = objects.get(i);
                            appends.append("|").append(con_xmBean.getGCXM()).append(",")
                                    .append(con_xmBean.getJSGS()).append(",").append(con_xmBean.getSL()).append(",").append(con_xmBean.getDW())
                                    .append(",").append(con_xmBean.getId());
                        }
                        if (TextUtils.isEmpty(constructinfoDes.getText().toString())) {
                            upDataConBean.setBZ("null" + appends.toString());
                        } else {
                            upDataConBean.setBZ(constructinfoDes.getText().toString() + appends.toString());
                        }
                    }
                    upDataConBean.setCZFA(czfaBeens);
                    // Tag 1 marks the record as waiting to upload; tag 2 marks it as failed in
                    // advance, so a copy saved after a failed upload already carries that state.
                    if (tag == 1) {
                        upDataConBean.setSAVESTATE("等待上传");
                    } else {
                        upDataConBean.setSAVESTATE("上传失败");
                    }
                    upDataConBeens.add(upDataConBean);
                    // The tag doubles as the message code: 1 saves a new row, 2 uploads.
                    mHandler.sendEmptyMessage(tag);
                }
            }).start();
        }
    }


    /**
     * Asks whether to keep the record locally; tag 0 follows a network error and tag 1 a rejected
     * upload. The width is four fifths of the screen with integer division first, e.g. 1080 / 5 *
     * 4 = 864 pixels.
     */
    private void showSaveDialog(int tag) {
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        dialog = new CeShiDialog.Builder(this)
                .cancelTouchout(false)
                .view(R.layout.savedialog)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .widthpx(display.getWidth() / 5 * 4)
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
                        dialog.dismiss();
                        // mHandler cut BZ to the description before uploading, so the save button
                        // rebuilds the full BZ from the description and the appends tail, then
                        // serializes and stores a new row through save().
                        if (TextUtils.isEmpty(constructinfoDes.getText().toString())) {
                            upDataConBeens.get(0).setBZ("null" + appends.toString());
                        } else {
                            upDataConBeens.get(0)
                                    .setBZ(constructinfoDes.getText().toString() + appends.toString());
                        }
                        ArrayList<UpDataConBean> upDataConBeen2 = new ArrayList<>();
                        upDataConBeen2.addAll(upDataConBeens);
                        Gson gson2 = new Gson();
                        json = gson2.toJson(upDataConBeens);
                        save();
                    }
                }).build();
        TextView tv_textviewcontent = (TextView) dialog.findViewById(R.id.tv_textviewcontent);
        tv_textviewcontent.setText(tag == 0 ? "无网络,是否保存到本地" : "上传失败,是否保存到本地");
        dialog.show();
    }

    /**
     * Posts json to MobileYhwx. On a network error the save dialog opens with tag 0. On state "1"
     * every local row with the same BHGUID is deleted and the screen closes with RESULT_OK; on any
     * other state, a record without a local row gets the save dialog with tag 1, and one with a
     * local row goes through black.
     */
    private void upData() {
        Logger.e("123456789", json);
        LoadingUtils.showDialogLoad(ConstructInfoActivity.this);
        OkHttpUtils
                .post()
                .url(baseUrl + "/MobileService.asmx/MobileYhwx")
                .addParams("json", json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                        Log.e("=====", "onError: " + e.toString());
                        showToast("网络出现问题");
                        showSaveDialog(0);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("返回数据", response);
                        JSONObject jsonObjects = JSONObject.fromObject(response.toString());
                        String str = (String) jsonObjects.get("state");
                        if (str.equals("1")) {
                            showToast("施工记录上传成功");
                            // Each row is parsed as in queryDb, stripping the array brackets, and
                            // deleted when its BHGUID matches bhid.
                            for (int i = 0; i < zgBusBendis.size(); i++) {
                                DbConStruct dbConStruct = zgBusBendis.get(i);
                                String constructinfo = dbConStruct.getConstructinfo();
                                String s = constructinfo.substring(1, constructinfo.length() - 1);
                                UpDataConBean upDataConBean = JsonUtil.json2Bean(s, UpDataConBean.class);
                                Log.i("bhid", bhid);
                                Log.i("bhid", upDataConBean.getBHGUID());
                                if (bhid.equals(upDataConBean.getBHGUID())) {
                                    try {
                                        dao.delete(dbConStruct);
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast("施工记录上传失败");
                            if (!loca.contains(bhid)) {
                                showSaveDialog(1);
                            } else {
                                // zhuangtai 2 makes black store the failed-upload state.
                                zhuangtai = 2;
                                black();
                            }
                        }
                        LoadingUtils.closeDialogLoad();
                    }
                });
        // A second post logs the same json with the login details from Userutils, the region name
        // and the GPS values in StatisticData; both of its callbacks are empty, so its outcome
        // does not affect this screen.
        OkHttpUtils.post().url(getString(R.string.base_url) + "statistic/user/setBusinessLog.json")
                .addParams("typeName", "施工")
                .addParams("paramsData", json).addParams("userName", Userutils.getZGGKuser_user())
                .addParams("userPwd", Userutils.getZGGKuser_pass())
                .addParams("regionName", Userutils.getZGGKuser_yhdwmc())
                .addParams("gps", StatisticData.Longitude + "," + StatisticData.Latitude)
                .build().execute(new AESCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String str, int id) {

            }
        });
    }

    /**
     * Stores json as a new row owned by the current user and returns RESULT_OK with the caller's
     * position; on an SQLException it shows a failure toast and keeps the screen open.
     */
    private void save() {
        Logger.e("==============", json);
        try {
            dao = helper.getDao(DbConStruct.class);
            DbConStruct dbBus = new DbConStruct();
            dbBus.setConstructinfo(json);
            dbBus.setUserid(Userutils.getZGGKuser_id());
            dao.create(dbBus);
            showToast("保存成功");
            Intent intent = new Intent();
            intent.putExtra("position", position);
            setResult(RESULT_OK, intent);
            finish();
        } catch (SQLException e) {
            e.printStackTrace();
            showToast("保存失败");

        }
    }

    /**
     * Returns true as soon as any network reported by ConnectivityManager is CONNECTED, and false
     * when there is no manager or no connected network; each network's state and type are printed
     * while scanning.
     */
    public boolean isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            // 获取网络连接管理的对象
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null && info.length > 0) {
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

    private void locat() {
        if (!NetUtil.isNetworkAvailable(this)) {
            showToast("未连接到网络，请手动输入桩号!");
        } else {
            //检查权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Without location permission the request is shown and the method returns, so the
                // user has to tap again after granting it.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                return;
            }
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // getBestProvider with true considers only enabled providers matching getCriteria;
            // null means none is available.
            provider = locationManager.getBestProvider(getCriteria(), true);
            Logger.e("12311111111111111", provider + "=====");
            if (provider == null) {
                showToast("定位失败!");
                return;
            }
            // Only the last known fix is used and no updates are requested, so a device with no
            // cached fix shows the failure toast.
            lastKnownLocation = locationManager.getLastKnownLocation(provider);
            if (lastKnownLocation != null) {
                OkHttpUtils
                        .post()
                        .url(baseUrl + "/MobileService.asmx/QueryZHByJwd")
                        .addParams("jd", lastKnownLocation.getLongitude() + "")
                        .addParams("wd", lastKnownLocation.getLatitude() + "")
                        .addParams("gydwid", Userutils.getZGGKuser_id())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                                    String bhlxdata = (String) jsonObject.get("BHLXDATA");
                                    String state = (String) jsonObject.get("state");
                                    if (state.equals("1")) {
                                        // The returned stake is split like QDZH in setBaseData:
                                        // "3.200" fills 3 and 200, and "3" fills 3 and 0. Network
                                        // errors are ignored.
                                        String[] split = bhlxdata.split("\\.");
                                        if (split.length == 2) {
                                            etConstructinfoPoint1.setText(Integer.parseInt(split[0]) + "");
                                            etConstructinfoPoint2.setText(split[1]);
                                        } else {
                                            etConstructinfoPoint1.setText(Integer.parseInt(split[0]) + "");
                                            etConstructinfoPoint2.setText(0 + "");

                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                showToast("定位失败!");
            }
        }
    }

    /**
     * 点击空白区域，隐藏软键盘
     *
     * @param ev
     * @return
     */

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on to the normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds are strict. For an EditText at (100, 400) sized 200 by 50, a touch at
            // (150, 420) keeps the keyboard and one at (150, 500) hides it; a touch exactly on an
            // edge counts as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * Return the Criteria for selecting location providers
     *
     * @return the criteria
     */
    private Criteria getCriteria() {
        Criteria criteria = new Criteria();

        criteria.setAccuracy(Criteria.ACCURACY_FINE);//定位精准，输出精准的结果
        criteria.setSpeedRequired(false); //是否需要获取速度
        criteria.setCostAllowed(false);//不允许产生费用

        criteria.setBearingRequired(false);//是否需要获取方向
        criteria.setAltitudeRequired(false);//是否需要获取海拔
        criteria.setPowerRequirement(Criteria.POWER_LOW);// 选择一个低的功耗

        return criteria;
    }

    /**
     * Handles both PhotoPicker and PhotoPreview results for the slot in whoSelector. Only
     * RESULT_OK changes anything; then the slot list is cleared and refilled with the returned
     * list, so a result without a list leaves the slot empty.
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

    /**
     * 0 unless upData sets it to 2 after a rejected upload; black writes the waiting state for 0
     * and the failed state for any other value.
     */
    private int zhuangtai = 0;
    /**
     * Scene photo beans for CJTP, rebuilt from datas each time a record is built.
     */
    private List<UpDataConBean.BinghaiBean> binghailist = new ArrayList<>();
    /**
     * BHGUIDs of the user's local rows, filled by queryDb; upData uses it to choose between
     * rewriting the row through black and offering a new save.
     */
    private ArrayList<String> loca = new ArrayList<>();

    // 1 保存到本地，2 上传
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 serializes the list and stores a new row. Message 2 cuts BZ to the
            // description before upload, e.g. "crack|M|..." becomes "crack" and "null|M|..."
            // becomes "", then serializes and uploads; the full BZ then survives only in the
            // appends tail.
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    json = gson.toJson(upDataConBeens);
                    save();
                    break;
                case 2:
                    String bz = upDataConBeens.get(0).getBZ();
                    String[] split = bz.split("\\|");
                    if (split.length != 0) {
                        if (split[0].equals("null")) {
                            upDataConBeens.get(0).setBZ("");
                        } else {
                            upDataConBeens.get(0).setBZ(split[0]);
                        }
                    }
                    ArrayList<UpDataConBean> upDataConBeen2 = new ArrayList<>();
                    upDataConBeen2.addAll(upDataConBeens);
                    Gson gson2 = new Gson();
                    json = gson2.toJson(upDataConBeens);
                    upData();
                    break;
            }
        }
    };

    /**
     * Opens the tapped scene photo from datas in BigPicActivity.
     */
    @Override
    public void onItemClick(View view, int position) {
        Log.i("点击第几个", position + "");
        Intent intent = new Intent(this, BigPicActivity.class);
        intent.putExtra("path", datas.get(position));
        startActivity(intent);
    }


    /**
     * Receives dictation results; onError is empty, so a recognition error leaves the description
     * unchanged.
     */
    private RecognizerDialogListener mDialogListener = new RecognizerDialogListener() {
        public void onResult(RecognizerResult results, boolean isLast) {
            // Every callback, final or not, sets first, and printResult clears it after each use.
            first = true;
            printResult(results);

        }

        /**
         * 识别回调错误
         */
        public void onError(SpeechError error) {
        }

    };

    //**************************讯飞语音处理*************************//

    //打印识别结果
    private void printResult(RecognizerResult results) {
        // Appends the text of this segment to the end of the description and moves
        // the cursor to the end.
        if (first) {
            String text = JsonParser.parseIatResult(results.getResultString());
            String sn = null;
            try {
                org.json.JSONObject resultJson = new org.json.JSONObject(results.getResultString());
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Segments are keyed by the "sn" field. The map is emptied first, so it holds only this
            // segment and each print appends it once.
            mIatResults.clear();
            mIatResults.put(sn, text);
            StringBuffer resultBuffer = new StringBuffer();
            for (String key : mIatResults.keySet()) {
                resultBuffer.append(mIatResults.get(key));
            }

            Logger.e("4567890-", "4567890-");
            Logger.e("4567890-", resultBuffer.toString());
            // Setting the text fires the description watcher, so the counter and the 300-character
            // cap apply to dictated text too; the cursor then moves to the end.
            constructinfoDes.setText(constructinfoDes.getText().toString() + resultBuffer.toString());
            constructinfoDes.setSelection(constructinfoDes.length());


            first = false;
        }
    }

    /**
     * Fills strings with 18 labels in grid order, three per row in the 3-column grid: the clear
     * key first, then the operators, digits, '.', '0' and the finishing key at position 17;
     * position 3 is an empty label.
     */
    private void initt() {
        strings = new ArrayList<>();
        strings.add("C");
        strings.add("+");
        strings.add("-");
        strings.add("");
        strings.add("x");
        strings.add("÷");
        strings.add("7");
        strings.add("8");
        strings.add("9");
        strings.add("4");
        strings.add("5");
        strings.add("6");
        strings.add("1");
        strings.add("2");
        strings.add("3");
        strings.add(".");
        strings.add("0");
        strings.add("完成");

    }

    /**
     * Dismisses the calculator popup; showCalculator attaches it to the clear icon.
     */
    View.OnClickListener btnlistener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (popupWindow != null) {
                popupWindow.dismiss();
            }

        }
    };

    private void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a method row from buss_methods once per name: the name goes into hashSet so a repeat
     * is skipped, and the speak icon removes it again. Tapping the row's text opens the calculator
     * for that TextView.
     */
    private void showMethod(final String method) {
        if (!hashSet.contains(method)) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final View view = LayoutInflater.from(this).inflate(R.layout.buss_methods, null);
            view.setLayoutParams(lp);
            view.setTag(method);
            hashSet.add(method);
            LinearLayout lv = (LinearLayout) view.findViewById(R.id.ll_brackground);
            final TextView buss_methods_tv = (TextView) view.findViewById(R.id.buss_methods_tv);
            final TextView buss_methods_textview = (TextView) view.findViewById(R.id.buss_methods_textview);
            ImageView buss_methods_iv = (ImageView) view.findViewById(R.id.iv_speek);
            buss_methods_tv.setText(method);
            buss_methods_textview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    int i = location[1] - view.getMeasuredHeight();
                    showCalculator(buss_methods_textview);
                }
            });
            buss_methods_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hashSet.remove(method);
                }
            });
        }
    }

    /**
     * Shows a calculator in a bottom popup. Key 0 clears the display, key 17 copies the display
     * text into the tapped key view and closes the popup, and any other key appends its label to
     * stringBuffer and shows the whole buffer, e.g. 1, +, 2 shows "1+2".
     */
    private void showCalculator(TextView textview) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.jisuanqi1, null);
        final TextView tv_gongshi = (TextView) inflate.findViewById(R.id.tv_gongshi);

        inflate.findViewById(R.id.bus_new_iv_clear).setOnClickListener(btnlistener);
        RecyclerView bus_new_ji_rlv = (RecyclerView) inflate.findViewById(R.id.bus_new_ji_rlv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        bus_new_ji_rlv.setLayoutManager(gridLayoutManager);
        CaAdapter caAdapter = new CaAdapter(this, strings);
        bus_new_ji_rlv.setAdapter(caAdapter);
        stringBuffer = new StringBuffer();
        caAdapter.setOnClick(new CaAdapter.OnClick() {
            @Override
            public void itemClick(View view, int position) {
                TextView view1 = (TextView) view;
                String s = view1.getText().toString();
                if (position == 0) {
                    tv_gongshi.setText("");
                } else if (position == 17) {
                    view1.setText(tv_gongshi.getText().toString().trim());
                    tv_gongshi.setText("");
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                } else {
                    stringBuffer.append(s);
                    tv_gongshi.setText(stringBuffer.toString());
                }
            }

            @Override
            public void itemLongClick(RecyclerView.ViewHolder holder, View view, int position) {

            }
        });
        popupWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it, and setFocusable lets the popup take key events.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.dialogstyle);
        popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
    }


    /**
     * tag picks the slot list, 0 left, 1 middle, 2 right, and positions indexes into that list.
     */
    @Override
    public void onItemClick2(View view, int positions, int tag) {
        Intent intent = new Intent(this, BigPicActivity.class);
        if (tag == 0) {
            Log.i("点击第几个", positions + "");
            intent.putExtra("path", selectedPhotoslift.get(positions));
        } else if (tag == 1) {
            intent.putExtra("path", selectedPhotosmin.get(positions));
        } else if (tag == 2) {
            intent.putExtra("path", selectedPhotosrigth.get(positions));
        }
        startActivity(intent);
    }
}
