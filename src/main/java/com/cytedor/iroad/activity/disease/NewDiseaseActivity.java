/*
 * Lets a user record a disease on a road, bridge or tunnel (aSwitch 1, 2 or 3), reopen a local
 * draft to edit it, or view a record fetched from the server. Category and type lists come from
 * cached JSON in SharedPreferences. Picking a category, a type name and a scheme fills methList,
 * whose formulas can be typed or dictated. The stake is filled from the device location through a
 * web service, or from the route's range when offline. isTrue validates the form, save serializes
 * it into json and posts a message, and the handler then updates or creates a local DiseaseBean
 * row or uploads through subMit, which stores the record locally when the upload fails. Fields
 * such as bhlxid, czfamc, parentposition, tag and selectedPhotos carry state between these steps,
 * so onCreate must call its setup methods in the order shown.
 */
package com.cytedor.iroad.activity.disease;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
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
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
import com.cytedor.iroad.activity.Business.BigPicActivity;
import com.cytedor.iroad.activity.Business.DCLX;
import com.cytedor.iroad.activity.Business.PhotoPicAdapter;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.PopuAdapter;
import com.cytedor.iroad.adapter.business.MethodAdapter;
import com.cytedor.iroad.adapter.business.NewDiseasePhotoAdapter;
import com.cytedor.iroad.adapter.task.TaskPopuAdapter;
import com.cytedor.iroad.bean.zggk.Busniss.BhlxBean;
import com.cytedor.iroad.bean.zggk.Busniss.BhlxDataGlBean;
import com.cytedor.iroad.bean.zggk.Busniss.BhlxDataQlBean;
import com.cytedor.iroad.bean.zggk.Busniss.BhlxDataSdBean;
import com.cytedor.iroad.bean.zggk.Busniss.LXbean;
import com.cytedor.iroad.bean.zggk.Busniss.QlBean;
import com.cytedor.iroad.bean.zggk.Busniss.SdBean;
import com.cytedor.iroad.bean.zggk.LocadBean;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.bean.zggk.XmBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.orm.DbRzLog;
import com.cytedor.iroad.orm.DiseaseBean;
import com.cytedor.iroad.orm.DiseaseType;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.JsonParser;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.NetUtil;
import com.cytedor.iroad.utils.PopopUtils;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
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

import net.sf.json.JSONObject;

import okhttp3.Call;

import org.json.JSONException;

/**
 * One screen per disease record; implementing PhotoPicAdapter.OnItemClickListener1 lets the grid
 * of server photos built in setphotos report taps to onItemClick1.
 */
public class NewDiseaseActivity extends AppCompatActivity implements PhotoPicAdapter.OnItemClickListener1 {
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_path)
    TextView tvPath;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.ll_location)
    LinearLayout llLocation;
    @InjectView(R.id.et_statr1)
    EditText etStatr1;
    @InjectView(R.id.et_statr2)
    EditText etStatr2;
    @InjectView(R.id.ll_updown)
    LinearLayout llUpdown;
    @InjectView(R.id.tv_type1)
    TextView tvType1;
    @InjectView(R.id.tv_type2)
    TextView tvType2;
    @InjectView(R.id.tv_type3)
    TextView tvType3;
    @InjectView(R.id.ll_bh1)
    LinearLayout llBh1;
    @InjectView(R.id.tv_type4)
    TextView tvType4;
    @InjectView(R.id.tv_type5)
    TextView tvType5;
    @InjectView(R.id.tv_type6)
    TextView tvType6;
    @InjectView(R.id.ll_bh2)
    LinearLayout llBh2;
    @InjectView(R.id.tv_up)
    TextView tvUp;
    @InjectView(R.id.bus_new_scrollview)
    NestedScrollView busNewScrollview;
    @InjectView(R.id.tv_save)
    TextView tvSave;
    @InjectView(R.id.et_yugunumber)
    EditText et_yugunumber;
    @InjectView(R.id.ll_back)
    LinearLayout llBack;
    @InjectView(R.id.ll_Investigation)
    LinearLayout llInvestigation;
    @InjectView(R.id.tv_Investigationtype)
    TextView tvInvestigationtype;
    @InjectView(R.id.bus_new_linear1)
    LinearLayout busNewLinear1;
    @InjectView(R.id.tv_content)
    TextView tvContent;
    /**
     * Date-time picker built in initView; a selection writes the formatted time to both tvTime and
     * time.
     */
    private TimePickerView pvTime;
    @InjectView(R.id.rlv)
    RecyclerView rlv;
    @InjectView(R.id.rlv_method)
    RecyclerView rlvMethod;
    @InjectView(R.id.iv_add)
    ImageView iv_add;
    @InjectView(R.id.bus_rlv)
    RecyclerView busRlv;
    @InjectView(R.id.atv_bridge)
    AutoCompleteTextView atvBridge;
    @InjectView(R.id.tv_bridge)
    TextView tvBridge;
    @InjectView(R.id.ll_bridge)
    LinearLayout llBridge;
    @InjectView(R.id.ll_show)
    LinearLayout llShow;
    @InjectView(R.id.ll_show2)
    LinearLayout llShow2;
    @InjectView(R.id.tv_upside)
    TextView tvUpside;
    @InjectView(R.id.tv_downside)
    TextView tvDownside;
    @InjectView(R.id.tv_allside)
    TextView tvAllside;
    @InjectView(R.id.labels)
    LabelsView labels;
    @InjectView(R.id.textView3)
    TextView textView3;
    @InjectView(R.id.textView4)
    TextView textView4;
    @InjectView(R.id.bh_ll_name)
    LinearLayout bh_ll_name;
    @InjectView(R.id.tv_bhname)
    TextView tv_bhname;
    @InjectView(R.id.tv_nor)
    TextView tvNor;
    @InjectView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Display texts of the survey types, in the same order as dclx; the survey-type popup lists
     * these, and save maps the chosen text back to a VALUE through dclx.
     */
    private ArrayList<String> dclxList;
    private MethodAdapter methodAdapter;
    private ListView listView;
    private PopupWindow popupWindow;
    /**
     * One entry per category, at the same index as arrayLists, so a position picked in the
     * category dialog or matched by name in onClick is also an arrayLists index.
     */
    private ArrayList<OrganBean> mlist1 = new ArrayList<>();
    /**
     * Types of the category last picked; getBHname and the dialog click rebuild it and then fill
     * bh_name_list and bh_id_list from it.
     */
    private ArrayList<OrganBean> tempList1 = new ArrayList<>();
    /**
     * Names and ids of the picked category's types, kept as parallel lists: the name popup shows
     * bh_name_list, and showSgText reads the id at the same position.
     */
    private ArrayList<String> bh_name_list = new ArrayList<>(); //病害
    private ArrayList<String> bh_id_list = new ArrayList<>();
    /**
     * LXID belonging to the route text in tvPath; setText sends it as lxcode in the stake lookup.
     */
    private String pathid;
    private String time;
    private String path;
    /**
     * Table of locally kept records: handler case 1 and saveLoca update a row, case 2 and saveLoca
     * create one, and a successful upload deletes the opened row.
     */
    private Dao<DiseaseBean, Integer> dao;
    private MyOpenHelper helper;
    private PhotoPicAdapter picAdapter;
    /**
     * Record passed in the intent; null means a new entry, otherwise isCha chooses between a local
     * draft and a server record.
     */
    private DiseaseBean diseaseBean;
    /**
     * Last list returned by the picker or preview; onActivityResult copies it into selectedPhotos.
     */
    private ArrayList<String> photos;
    private ArrayAdapter<String> av;
    /**
     * Rows of the chosen scheme shown by methodAdapter; its size sets how many CZFA entries save
     * builds, and isTrue refuses an empty list.
     */
    private ArrayList<XmBean> methList = new ArrayList<>();
    private ArrayList<String> mBTList = new ArrayList<>();
    /**
     * The six category views in slot order; slots 0 to 4 hold the recent categories kept by
     * histroy, and slot 5 opens the category dialog.
     */
    private ArrayList<TextView> tv_bus_type;
    /**
     * Set by the label listener; gcxmId matches scheme names against it and save sends it as
     * CZFAMC.
     */
    private String czfamc; //施工方案(选中的)
    /**
     * An empty value means no type is chosen; selector and the save reset both set it empty, and
     * isTrue refuses it.
     */
    private String bhlxid; //病害类型id
    private String sfjl; //是否计量
    /**
     * Dictation fragments keyed by the sn field of each result; being a LinkedHashMap, it keeps
     * them in arrival order so printResult can join them.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    /**
     * Row of methList whose formula the next dictation result fills.
     */
    private int edtextId;
    /**
     * Row index to formula text for the methList rows; save falls back to it for any row with no
     * entry in the adapter's map.
     */
    private HashMap<Integer, String> stringStringHashMap = new HashMap<>();
    /**
     * Every assignment in this class sets it to 0, so the stored type text is always read from
     * slot 0.
     */
    private int type; //第几个病害类型
    private View view;
    /**
     * JSON built by save from a one-element list of UPBean; the handler stores it in DiseaseBean
     * and subMit posts it.
     */
    private String json;
    private String baseUrl;
    /**
     * Intent extra "switch": 1 road, 2 bridge, 3 tunnel; it picks the cached lists, the history
     * key and which location controls are shown.
     */
    private int aSwitch;
    /**
     * Intent extra; the value "已上传" makes the category slots and the name picker not clickable.
     */
    private String state;
    private ArrayList<String> textLabels = new ArrayList<>();
    /**
     * Schemes of the chosen type, each with its project rows; the label listener and gcxmId search
     * it by scheme name.
     */
    private ArrayList<BhlxBean.BHLXListBean> xmList = new ArrayList<>();
    private HashMap<Integer, String> tempHashMap = new HashMap<>();
    private boolean isLocalFist; //跟新数据
    private int selectorFa;
    private int showposition;
    private String weather;
    private String sameId;
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private ArrayList<String> pathList = new ArrayList<>();
    private ArrayList<String> pathId = new ArrayList<>();
    /**
     * Second space-separated token of the route text, read as a "start-end" stake range: route
     * text "X 3.5-20" gives "3.5-20". isTrue checks the stake against it, and locat takes its
     * start as the offline default.
     */
    private String pointFanwei;
    private LocationManager locationManager; //定位管理器
    private Location lastKnownLocation; //上个位置
    private String provider;
    /**
     * Set when requestPermission finds no last known location; the listener then uses the next
     * update once and clears it.
     */
    private boolean errorlocat;
    /**
     * Save prompt built in initPopu; its title is changed before each show.
     */
    private AlertDialog.Builder dialog;
    private boolean isDown = false;
    /**
     * Draft parsed by initLocal; the label listener checks it to tell a draft from a new entry.
     */
    private UPBean upBean;
    /**
     * Direction text sent as WZFX; "行驶方向" stands for no choice and isTrue stops on it. For bridges
     * and tunnels the submit clicks replace it with tvBridge's text.
     */
    private String upDownString = "行驶方向";
    /**
     * Toggle read by select: while true, select shows all three direction buttons and clears the
     * choice; each direction click flips it.
     */
    private boolean iss = true;
    private InputMethodManager imm;

    private boolean first;
    /**
     * Position picked in the disease-name popup; showSgText reads bh_id_list at this index.
     */
    private int typeList;
    private ArrayList<ArrayList<DiseaseType>> arrayLists = new ArrayList<ArrayList<DiseaseType>>();
    /**
     * Written from two places: requestPermission stores the locate mode here for setText, and the
     * name popup and the second category list store a clicked position here.
     */
    private int tag;
    private Dao daoLog; //日志库
    /**
     * Filled by getBhList from the cached tree and keyed by BHLXID; getCzfamc falls back to it
     * offline or on error, and initLocal reads a draft's schemes from it.
     */
    private HashMap<String, ArrayList<BhlxBean.BHLXListBean>> localMap; //病害类型缓存
    /**
     * BHLXID to SFJL value, filled by getBhList; save sends the entry of the chosen type.
     */
    private HashMap<String, String> sfjlMap = new HashMap<>();

    /**
     * Callers flip it before calling selector; when true, selector shows every slot again and
     * clears the chosen type.
     */
    private boolean isshow = true;//是否都显示
    private boolean UpOrDown; //up上   down下
    private boolean all;
    private CeShiDialog dialogBH;
    private List<DCLX.DclxBean> dclx;
    /**
     * save sends the text of this slot as SHBW; each category click sets it to 0, which is the
     * slot histroy moves the chosen category into.
     */
    private int parentposition = 0; //父布局标号
    /**
     * File paths of the server photos shown by setphotos; onItemClick1 opens the tapped one.
     */
    private ArrayList<String> picList = new ArrayList<>();

    /**
     * Order matters: getBhList fills arrayLists and mlist1, which initView and initPopu read;
     * initView fills pathList, dclx and tv_bus_type, which initLocal needs; initt creates
     * photoAdapter before initLocal notifies it; isCha runs last to load the record or start a
     * locate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.aty_newdisease);
        ButterKnife.inject(this);
        // Base address prefixed to every web service call in this class.
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        Intent intent = getIntent();
        aSwitch = intent.getIntExtra("switch", 0);
        showposition = intent.getIntExtra("position", 0);
        sameId = intent.getStringExtra("sameId");
        state = intent.getStringExtra("state");
        diseaseBean = (DiseaseBean) intent.getSerializableExtra("diseaseBean");
        // The DiseaseBean DAO is shared by the handler, subMit and saveLoca.
        helper = MyOpenHelper.getHelper(this);
        try {
            dao = helper.getDao(DiseaseBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        getBhList();
        initView();
        initPopu();
        initlistener();
        initt();
        isCha();
    }

    /**
     * Rebuilds arrayLists, mlist1 and localMap, and adds to sfjlMap, from the cached JSON for the
     * current aSwitch. Each category becomes one list of DiseaseType. Each type's schemes (CZFA),
     * with their project rows (GCXM), are copied into BhlxBean form and stored in localMap under
     * the type's BHLXID. An empty cache shows a toast and leaves the lists empty.
     */
    private void getBhList() {
        if (localMap == null) {
            localMap = new HashMap<>();
        }
        // Cleared first so that a repeated call does not append duplicates; sfjlMap is not
        // cleared, but each put by BHLXID overwrites that key.
        localMap.clear();
        arrayLists.clear();

        mlist1.clear();
        if (aSwitch == 1) { //路面
            String bhlxglList = SharedPreferencesUtil.getString(this, "BHLXGLList", "");
            Logger.e("====111>", bhlxglList);
            if (TextUtils.isEmpty(bhlxglList)) {
                showToast("获取病害失败");
            } else {
                BhlxDataGlBean bhlxDataGlBean = JsonUtil.json2Bean(bhlxglList, BhlxDataGlBean.class);
                List<BhlxDataGlBean.BHLXGLListBean> allList = bhlxDataGlBean.getBHLXGLList();
                for (int i = 0; i < allList.size(); i++) {
                    ArrayList<DiseaseType> list = new ArrayList<>();
                    BhlxDataGlBean.BHLXGLListBean bhlxglListBean = allList.get(i);
                    String categorycode = bhlxglListBean.getCATEGORYCODE();
                    List<BhlxDataGlBean.BHLXGLListBean.BHLXBean> bhlx = bhlxglListBean.getBHLX();
                    // A category without types still gets one DiseaseType holding only its code,
                    // so every list in arrayLists has an element 0 for the category-name loops
                    // below.
                    if (bhlx.size() == 0) {
                        DiseaseType diseaseType = new DiseaseType();
                        diseaseType.setCategorycode(categorycode);
                        list.add(diseaseType);
                    } else {
                        for (int j = 0; j < bhlx.size(); j++) {
                            BhlxDataGlBean.BHLXGLListBean.BHLXBean bhlxBean = bhlx.get(j);
                            List<BhlxDataGlBean.BHLXGLListBean.BHLXBean.CZFABean> czfa = bhlxBean.getCZFA();
                            ArrayList<BhlxBean.BHLXListBean> localGx = new ArrayList<>();
                            for (int k = 0; k < czfa.size(); k++) {
                                Logger.e("122222222222222", czfa.get(k).getCZFAMC() + "===");
                                BhlxBean.BHLXListBean bhlxListBean = new BhlxBean.BHLXListBean();
                                bhlxListBean.setCZFAMC(czfa.get(k).getCZFAMC());

                                List<BhlxDataGlBean.BHLXGLListBean.BHLXBean.CZFABean.GCXMBean> gcxm = czfa.get(k).getGCXM();

                                ArrayList<BhlxBean.BHLXListBean.GCXMBean> gcxms = new ArrayList<>();
                                for (int l = 0; l < gcxm.size(); l++) {
                                    BhlxDataGlBean.BHLXGLListBean.BHLXBean.CZFABean.GCXMBean gcxmBean1 = gcxm.get(l);

                                    BhlxBean.BHLXListBean.GCXMBean gcxmBean = new BhlxBean.BHLXListBean.GCXMBean();
                                    gcxmBean.setJLDW(gcxmBean1.getJLDW());
                                    gcxmBean.setXMID(gcxmBean1.getXMID());
                                    gcxmBean.setXMMC(gcxmBean1.getXMMC());

                                    gcxms.add(gcxmBean);
                                }
                                bhlxListBean.setGCXM(gcxms);
                                localGx.add(bhlxListBean);
                            }
                            // Keyed by BHLXID, so an id repeated in a later category replaces the
                            // earlier schemes.
                            localMap.put(bhlxBean.getBHLXID(), localGx);

                            // sfjl is overwritten on each type; sfjlMap keeps each type's value
                            // by BHLXID, and save sends the value of the chosen type.
                            sfjl = bhlxBean.getSFJL();
                            sfjlMap.put(bhlxBean.getBHLXID(), sfjl);
                            String bhlx1 = bhlxBean.getBHLX();
                            String bhlxid = bhlxBean.getBHLXID();
                            DiseaseType diseaseType = new DiseaseType();
                            diseaseType.setCategorycode(categorycode);
                            diseaseType.setSfjl(sfjl);
                            diseaseType.setBhlxid(bhlxid);
                            diseaseType.setBhlx(bhlx1);
                            list.add(diseaseType);
                        }
                    }
                    arrayLists.add(list);
                }
            }
            // mlist1 takes each category's code from element 0, giving the dialog one row per
            // arrayLists entry at the same index.
            for (int i = 0; i < arrayLists.size(); i++) {
                ArrayList<DiseaseType> diseaseTypes = arrayLists.get(i);
                mlist1.add(new OrganBean(null, diseaseTypes.get(0).getCategorycode(), null));
            }

        } else if (aSwitch == 2) { //桥梁
            String bhlxqlList = SharedPreferencesUtil.getString(this, "BHLXQLList", "");
            if (TextUtils.isEmpty(bhlxqlList)) {
                showToast("获取病害失败");
            } else {
                BhlxDataQlBean bhlxDataQlBean = JsonUtil.json2Bean(bhlxqlList, BhlxDataQlBean.class);
                List<BhlxDataQlBean.BHLXQLListBean> allList = bhlxDataQlBean.getBHLXQLList();
                for (int i = 0; i < allList.size(); i++) {
                    ArrayList<DiseaseType> list = new ArrayList<>();
                    BhlxDataQlBean.BHLXQLListBean bhlxqlListBean = allList.get(i);
                    String categorycode = bhlxqlListBean.getCATEGORYCODE();
                    List<BhlxDataQlBean.BHLXQLListBean.BHLXBean> bhlx = bhlxqlListBean.getBHLX();
                    if (bhlx.size() == 0) {
                        DiseaseType diseaseType = new DiseaseType();
                        diseaseType.setCategorycode(categorycode);
                        list.add(diseaseType);
                    } else {
                        for (int j = 0; j < bhlx.size(); j++) {
                            BhlxDataQlBean.BHLXQLListBean.BHLXBean bhlxBean = bhlx.get(j);

                            List<BhlxDataQlBean.BHLXQLListBean.BHLXBean.CZFABean> czfa = bhlxBean.getCZFA();
                            ArrayList<BhlxBean.BHLXListBean> localGx = new ArrayList<>();
                            for (int k = 0; k < czfa.size(); k++) {
                                BhlxBean.BHLXListBean bhlxListBean = new BhlxBean.BHLXListBean();
                                bhlxListBean.setCZFAMC(czfa.get(k).getCZFAMC());
                                List<BhlxDataQlBean.BHLXQLListBean.BHLXBean.CZFABean.GCXMBean> gcxm = czfa.get(k).getGCXM();
                                ArrayList<BhlxBean.BHLXListBean.GCXMBean> gcxms = new ArrayList<>();
                                for (int l = 0; l < gcxm.size(); l++) {
                                    BhlxDataQlBean.BHLXQLListBean.BHLXBean.CZFABean.GCXMBean gcxmBean1 = gcxm.get(l);

                                    BhlxBean.BHLXListBean.GCXMBean gcxmBean = new BhlxBean.BHLXListBean.GCXMBean();
                                    gcxmBean.setJLDW(gcxmBean1.getJLDW());
                                    gcxmBean.setXMID(gcxmBean1.getXMID());
                                    gcxmBean.setXMMC(gcxmBean1.getXMMC());
                                    gcxms.add(gcxmBean);
                                }
                                bhlxListBean.setGCXM(gcxms);
                                localGx.add(bhlxListBean);
                            }
                            localMap.put(bhlxBean.getBHLXID(), localGx);

                            sfjl = bhlxBean.getSFJL();
                            sfjlMap.put(bhlxBean.getBHLXID(), sfjl);
                            String bhlx1 = bhlxBean.getBHLX();
                            String bhlxid = bhlxBean.getBHLXID();
                            DiseaseType diseaseType = new DiseaseType();
                            diseaseType.setCategorycode(categorycode);
                            diseaseType.setSfjl(sfjl);
                            diseaseType.setBhlxid(bhlxid);
                            diseaseType.setBhlx(bhlx1);
                            list.add(diseaseType);
                        }
                    }
                    arrayLists.add(list);
                }

                // The first bridge category with at least five types names slots 0 to 4 after its
                // first five types; initView later writes category codes, then any saved history,
                // over these slots.
                if (allList.size() != 0) {
                    for (int i = 0; i < allList.size(); i++) {
                        BhlxDataQlBean.BHLXQLListBean bhlxqlListBean = allList.get(i);
                        if (bhlxqlListBean.getBHLX().size() >= 5) {
                            List<BhlxDataQlBean.BHLXQLListBean.BHLXBean> bhlx = bhlxqlListBean.getBHLX();
                            tvType1.setText(bhlx.get(0).getBHLX());
                            tvType2.setText(bhlx.get(1).getBHLX());
                            tvType3.setText(bhlx.get(2).getBHLX());
                            tvType4.setText(bhlx.get(3).getBHLX());
                            tvType5.setText(bhlx.get(4).getBHLX());
                            break;
                        }
                    }
                }
            }
            for (int i = 0; i < arrayLists.size(); i++) {
                ArrayList<DiseaseType> diseaseTypes = arrayLists.get(i);
                mlist1.add(new OrganBean(null, diseaseTypes.get(0).getCategorycode(), null));

            }
        } else if (aSwitch == 3) { //隧道
            String bhlxsdList = SharedPreferencesUtil.getString(this, "BHLXSDList", "");
            if (TextUtils.isEmpty(bhlxsdList)) {
                showToast("获取病害失败");
            } else {

                BhlxDataSdBean bhlxDataSdBean = JsonUtil.json2Bean(bhlxsdList, BhlxDataSdBean.class);
                List<BhlxDataSdBean.BHLXSDListBean> allList = bhlxDataSdBean.getBHLXSDList();
                for (int i = 0; i < allList.size(); i++) {
                    ArrayList<DiseaseType> list = new ArrayList<>();
                    BhlxDataSdBean.BHLXSDListBean bhlxsdListBean = allList.get(i);
                    String categorycode = bhlxsdListBean.getCATEGORYCODE();
                    List<BhlxDataSdBean.BHLXSDListBean.BHLXBean> bhlx = bhlxsdListBean.getBHLX();
                    if (bhlx.size() == 0) {
                        DiseaseType diseaseType = new DiseaseType();
                        diseaseType.setCategorycode(categorycode);
                        list.add(diseaseType);
                    } else {
                        for (int j = 0; j < bhlx.size(); j++) {
                            BhlxDataSdBean.BHLXSDListBean.BHLXBean bhlxBean = bhlx.get(j);

                            ArrayList<BhlxBean.BHLXListBean> localGx = new ArrayList<>();
                            List<BhlxDataSdBean.BHLXSDListBean.BHLXBean.CZFABean> czfa = bhlxBean.getCZFA();
                            for (int k = 0; k < czfa.size(); k++) {
                                BhlxBean.BHLXListBean bhlxListBean = new BhlxBean.BHLXListBean();
                                bhlxListBean.setCZFAMC(czfa.get(k).getCZFAMC());
                                List<BhlxDataSdBean.BHLXSDListBean.BHLXBean.CZFABean.GCXMBean> gcxm = czfa.get(k).getGCXM();

                                ArrayList<BhlxBean.BHLXListBean.GCXMBean> gcxms = new ArrayList<>();
                                for (int l = 0; l < gcxm.size(); l++) {
                                    BhlxDataSdBean.BHLXSDListBean.BHLXBean.CZFABean.GCXMBean gcxmBean1 = gcxm.get(l);
                                    BhlxBean.BHLXListBean.GCXMBean gcxmBean = new BhlxBean.BHLXListBean.GCXMBean();
                                    gcxmBean.setJLDW(gcxmBean1.getJLDW());
                                    gcxmBean.setXMID(gcxmBean1.getXMID());
                                    gcxmBean.setXMMC(gcxmBean1.getXMMC());
                                    gcxms.add(gcxmBean);
                                }
                                bhlxListBean.setGCXM(gcxms);
                                localGx.add(bhlxListBean);
                            }
                            localMap.put(bhlxBean.getBHLXID(), localGx);
                            sfjl = bhlxBean.getSFJL();
                            sfjlMap.put(bhlxBean.getBHLXID(), sfjl);
                            String bhlx1 = bhlxBean.getBHLX();
                            String bhlxid = bhlxBean.getBHLXID();
                            DiseaseType diseaseType = new DiseaseType();
                            diseaseType.setCategorycode(categorycode);
                            diseaseType.setSfjl(sfjl);
                            diseaseType.setBhlxid(bhlxid);
                            diseaseType.setBhlx(bhlx1);
                            list.add(diseaseType);
                        }
                    }
                    arrayLists.add(list);
                }

                // Same five-slot naming as the bridge branch, for tunnels.
                if (allList.size() != 0) {
                    for (int i = 0; i < allList.size(); i++) {
                        BhlxDataSdBean.BHLXSDListBean bhlxsdListBean = allList.get(i);
                        if (bhlxsdListBean.getBHLX().size() >= 5) {
                            List<BhlxDataSdBean.BHLXSDListBean.BHLXBean> bhlx = bhlxsdListBean.getBHLX();
                            tvType1.setText(bhlx.get(0).getBHLX());
                            tvType2.setText(bhlx.get(1).getBHLX());
                            tvType3.setText(bhlx.get(2).getBHLX());
                            tvType4.setText(bhlx.get(3).getBHLX());
                            tvType5.setText(bhlx.get(4).getBHLX());
                            break;
                        }
                    }
                }
            }

            for (int i = 0; i < arrayLists.size(); i++) {
                ArrayList<DiseaseType> diseaseTypes = arrayLists.get(i);
                mlist1.add(new OrganBean(null, diseaseTypes.get(0).getCategorycode(), null));
            }
        }
    }

    /**
     * Fills the form defaults: survey types, user and current time, route list and chosen route,
     * category slots, the scheme list adapter, bridge or tunnel name suggestions, and the
     * direction or structure controls for aSwitch.
     */
    private void initView() {

        String bhdclxList = SharedPreferencesUtil.getString(this, "BHdclxList", "");
        Logger.e("++++++++++++", bhdclxList);
        if (!TextUtils.isEmpty(bhdclxList)) {
            DCLX dclxbean = JsonUtil.json2Bean(bhdclxList, DCLX.class);
            dclx = dclxbean.getDclx();
            if (dclxList == null) {
                dclxList = new ArrayList<String>();
            }
            if (dclx != null) {
                if (dclx.size() != 0) {
                    // The first survey type is shown by default.
                    tvInvestigationtype.setText(dclx.get(0).getTEXT());
                }
                dclxList.clear();
                for (int i = 0; i < dclx.size(); i++) {
                    dclxList.add(dclx.get(i).getTEXT());
                }
            }
        }

        // The survey person defaults to the logged-in user name; initLocal and setBHDATA replace
        // it with the record's DCR.
        tvName.setText(Userutils.getZGGKuser_ren());
        // The time text uses "yyyy-MM-dd HH:mm:ss"; the handler and saveLoca split it at the space
        // to store the date part as Selectertime.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date());
        tvTime.setText(date);
        /**
         * 获取当前系统日期
         * */
        Calendar selectedDate = Calendar.getInstance();
        // The picker opens on the current moment.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(getTime(date));
                time = getTime(date);
            }
        }).setLabel("年", "月", "日", "时", "分", "秒").setType(TimePickerView.Type.ALL)
                .setDate(selectedDate)
                .build();
        // Route list from the cached LXData: pathList holds the LDMC names and pathId holds the
        // LXID at the same index; a null parse leaves both empty.
        String lx = SharedPreferencesUtil.getString(this, "LXData", "");
        Logger.e("ppppp", lx);
        LXbean lXbean = JsonUtil.json2Bean(lx, LXbean.class);
        if (lXbean!=null){
            List<LXbean.LddataBean> lddata = lXbean.getLddata();
            for (int i = 0;i<lddata.size();i++){
                pathList.add(lddata.get(i).getLDMC());
                pathId.add(lddata.get(i).getLXID());
            }
        }

        // The route saved as bh_lx by the last local save wins; otherwise the first route is
        // shown.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getString(this, "bh_lx", ""))) {
            if (pathList != null && pathList.size() != 0) {
                tvPath.setText(pathList.get(0));
            }
        } else {
            tvPath.setText(SharedPreferencesUtil.getString(this, "bh_lx", ""));
        }

        if (!TextUtils.isEmpty(tvPath.getText().toString())) {
            path = tvPath.getText().toString();
            int i = pathList.indexOf(tvPath.getText().toString());
            if (i >= 0) pathid = pathId.get(i);
        }
        // Expects the route text to hold a space followed by the stake range, because index 1 of
        // the split is read.
        if (!TextUtils.isEmpty(path)) pointFanwei = path.split(" ")[1];

        tv_bus_type = new ArrayList<>();
        tv_bus_type.add(tvType1);
        tv_bus_type.add(tvType2);
        tv_bus_type.add(tvType3);
        tv_bus_type.add(tvType4);
        tv_bus_type.add(tvType5);
        tv_bus_type.add(tvType6);

        // A record marked "已上传" locks the category slots and the name picker.
        if (state.equals("已上传")) {
            for (int i = 0; i < tv_bus_type.size(); i++) {
                tv_bus_type.get(i).setClickable(false);
            }
            tv_bhname.setClickable(false);
            bh_ll_name.setClickable(false);
        }
        // Slots 0 to 4 show the first five category codes; slot 5 is not written here.
        for (int i = 0; i < arrayLists.size(); i++) {
            ArrayList<DiseaseType> diseaseTypes = arrayLists.get(i);
            if (i <= 4) {
                tv_bus_type.get(i).setText(diseaseTypes.get(0).getCategorycode());
            }
        }
        rlvMethod.setLayoutManager(new LinearLayoutManager(this));
        methodAdapter = new MethodAdapter(this, methList);
        rlvMethod.setAdapter(methodAdapter);
        // Tapping a scheme row starts dictation; edtextId marks the row that the result goes to,
        // and the dialog result arrives after this assignment.
        methodAdapter.setOnClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                speech(position);
                edtextId = position;
            }
        });

        // Bridges and tunnels load structure names for atvBridge, online by posting to the query
        // service and offline from the cached replies; roads skip this step.
        String s = "";
        if (aSwitch == 2) {
            tvBridge.setText("桥梁");
            s = "/MobileService.asmx/QueryQLByKey";
        } else if (aSwitch == 3) {
            tvBridge.setText("隧道");
            s = "/MobileService.asmx/QuerySDByKey";
        }
        if (!TextUtils.isEmpty(s)) {
            if (NetUtil.isNetworkAvailable(this)) {
                // On an error the suggestions stay unset and the name can still be typed.
                OkHttpUtils.post().url(baseUrl + s).addParams("key", "").build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("============", response);
                        if (aSwitch == 2) {
                            // Each item's F05 becomes one dropdown entry; an empty list leaves the
                            // adapter unset.
                            QlBean qlSdBean = JsonUtil.json2Bean(response, QlBean.class);
                            List<QlBean.QLDATABean> qldata = qlSdBean.getQLDATA();
                            mBTList.clear();
                            for (int i = 0; i < qldata.size(); i++) {
                                mBTList.add(qldata.get(i).getF05());
                            }
                            if (mBTList == null || mBTList.size() == 0) {

                            } else {
                                String[] strings = mBTList.toArray(new String[mBTList.size()]);
                                av = new ArrayAdapter<String>(NewDiseaseActivity.this, android.R.layout.simple_dropdown_item_1line, strings);
                                atvBridge.setAdapter(av);
                            }
                        } else if (aSwitch == 3) {
                            SdBean sdBean = JsonUtil.json2Bean(response, SdBean.class);
                            List<SdBean.SDDATABean> sddata = sdBean.getSDDATA();
                            mBTList.clear();
                            for (int i = 0; i < sddata.size(); i++) {
                                mBTList.add(sddata.get(i).getF05());
                            }
                            if (mBTList == null || mBTList.size() == 0) {

                            } else {
                                String[] strings = mBTList.toArray(new String[mBTList.size()]);
                                av = new ArrayAdapter<String>(NewDiseaseActivity.this, android.R.layout.simple_dropdown_item_1line, strings);
                                atvBridge.setAdapter(av);
                            }
                        }
                    }
                });
            } else {
                String zg_queryQLByKey = SharedPreferencesUtil.getString(this, "zg_QueryQLByKey", "");
                String zg_querySDByKey = SharedPreferencesUtil.getString(this, "zg_QuerySDByKey", "");

                if (aSwitch == 2) {
                    if (TextUtils.isEmpty(zg_queryQLByKey)) {
                        // Returning here ends initView, so for an empty cache the visibility and
                        // history steps below do not run.
                        return;
                    } else {
                        QlBean qlSdBean = JsonUtil.json2Bean(zg_queryQLByKey, QlBean.class);
                        List<QlBean.QLDATABean> qldata = qlSdBean.getQLDATA();
                        mBTList.clear();
                        for (int i = 0; i < qldata.size(); i++) {
                            mBTList.add(qldata.get(i).getF05());
                        }
                        if (mBTList == null || mBTList.size() == 0) {

                        } else {
                            String[] strings = mBTList.toArray(new String[mBTList.size()]);
                            av = new ArrayAdapter<String>(NewDiseaseActivity.this, android.R.layout.simple_dropdown_item_1line, strings);
                            atvBridge.setAdapter(av);
                        }
                    }
                } else if (aSwitch == 3) {
                    if (TextUtils.isEmpty(zg_querySDByKey)) {
                        return;
                    } else {
                        SdBean sdBean = JsonUtil.json2Bean(zg_querySDByKey, SdBean.class);
                        List<SdBean.SDDATABean> sddata = sdBean.getSDDATA();
                        mBTList.clear();
                        for (int i = 0; i < sddata.size(); i++) {
                            mBTList.add(sddata.get(i).getF05());
                        }
                        if (mBTList == null || mBTList.size() == 0) {

                        } else {
                            String[] strings = mBTList.toArray(new String[mBTList.size()]);
                            av = new ArrayAdapter<String>(NewDiseaseActivity.this, android.R.layout.simple_dropdown_item_1line, strings);
                            atvBridge.setAdapter(av);
                        }
                    }
                }
            }


        }

        // Roads show the direction row and hide the structure row; bridges and tunnels do the
        // reverse and restore their five recent categories from history.
        if (aSwitch == 1) { //路面
            llUpdown.setVisibility(View.VISIBLE);
            llBridge.setVisibility(View.GONE);
            String textview = SharedPreferencesUtil.getString(this, "road_history", "");
            if (!TextUtils.isEmpty(textview)) {
                String[] split = textview.split("\\|");
                for (int i = 0; i < split.length; i++) {

                }
            }
        } else if (aSwitch == 2) {//桥梁
            llUpdown.setVisibility(View.GONE);
            llBridge.setVisibility(View.VISIBLE);
            String textview = SharedPreferencesUtil.getString(this, "bright_history", "");
            if (!TextUtils.isEmpty(textview)) {
                String[] split = textview.split("\\|");
                for (int i = 0; i < split.length; i++) {
                    // The history holds at most five names joined by "|", as histroy writes them,
                    // so i stays within the first five type slots.
                    tv_bus_type.get(i).setText(split[i]);
                }
            }
        } else if (aSwitch == 3) {//隧道
            llUpdown.setVisibility(View.GONE);
            llBridge.setVisibility(View.VISIBLE);
            String textview = SharedPreferencesUtil.getString(this, "tunnel_history", "");
            if (!TextUtils.isEmpty(textview)) {
                String[] split = textview.split("\\|");
                for (int i = 0; i < split.length; i++) {
                    tv_bus_type.get(i).setText(split[i]);
                }
            }
        }
    }

    /**
     * Builds the save prompt and the category dialog. Picking a category in the dialog loads its
     * type names, moves it into slot 0 through histroy and shows that slot alone.
     */
    private void initPopu() {
        dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(false);
        dialog.setTitle("是否保存该条病害?");
        // The positive button only shows a hint toast; the negative button closes the activity
        // without saving.
        dialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (tvContent.getText().toString().equals("未上传")) {
                    showToast("请点击确定按钮");
                } else {
                    showToast("请点击保存再记按钮");
                }
            }
        });
        dialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        CeShiDialog.Builder builder11 = new CeShiDialog.Builder(this);
        // The dialog is sized from the screen at three quarters of the width and half of the
        // height, so a 1080 by 1920 screen gives 810 by 960.
        dialogBH = builder11.cancelTouchout(false).view(R.layout.popu_unit).
                heightpx(display.getHeight() / 4 * 2)
                .widthpx(display.getWidth() / 4 * 3)
                .style(R.style.Dialog)
                .build();

        RecyclerView unit_popu_rlv1 = (RecyclerView) dialogBH.findViewById(R.id.unit_popu_rlv1);
        RecyclerView unit_popu_rlv2 = (RecyclerView) dialogBH.findViewById(R.id.unit_popu_rlv2);
        RecyclerView unit_popu_rlv3 = (RecyclerView) dialogBH.findViewById(R.id.unit_popu_rlv3);

        // Only the category list is shown; type names are picked later from the name popup.
        unit_popu_rlv2.setVisibility(View.GONE);
        unit_popu_rlv3.setVisibility(View.GONE);

        unit_popu_rlv1.setLayoutManager(new LinearLayoutManager(this));
        unit_popu_rlv2.setLayoutManager(new LinearLayoutManager(this));
        final TaskPopuAdapter taskPopuAdapter1 = new TaskPopuAdapter(this, mlist1);
        final TaskPopuAdapter taskPopuAdapter2 = new TaskPopuAdapter(this, tempList1);
        unit_popu_rlv1.setAdapter(taskPopuAdapter1);
        unit_popu_rlv2.setAdapter(taskPopuAdapter2);

        taskPopuAdapter1.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                taskPopuAdapter1.setSelectItem(position);
                ArrayList<DiseaseType> diseaseTypes = arrayLists.get(position);

                // Same fill as getBHname: the picked category's types become the name and id
                // lists, and the name label is reset so a new name must be chosen.
                tempList1.clear();
                for (int j = 0; j < diseaseTypes.size(); j++) {
                    tempList1.add(new OrganBean(diseaseTypes.get(j).getBhlxid(), diseaseTypes.get(j).getBhlx(), null));
                }
                bh_name_list.clear();
                bh_id_list.clear();
                for (int i = 0; i < tempList1.size(); i++) {
                    bh_name_list.add(tempList1.get(i).getGYDWMC());
                    bh_id_list.add(tempList1.get(i).getGYDWID());
                }
                tv_bhname.setText("请选择病害名称");
                Log.i("病害名称数据", bh_name_list.toString());
                parentposition = 0;

                dialogBH.cancel();
                TextView textView = (TextView) view;
                // histroy puts the picked name in slot 0; setting isshow false before selector(0)
                // leaves only that slot shown and selected.
                if (!TextUtils.isEmpty(textView.getText().toString())) {
                    histroy(textView.getText().toString());
                    type = 0;
                    isshow = false;
                    selector(0);
                }
            }
        });
        taskPopuAdapter2.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position goes into tag, which the stake lookup in setText also
                // reads.
                tag = position;
                tempList1.clear();
                dialogBH.cancel();
                TextView textView = (TextView) view;
                if (!TextUtils.isEmpty(textView.getText().toString())) {
                    histroy(textView.getText().toString());
                    selector(0);
                    type = 0;
                    isshow = false;
                    showSgText();
                }
            }
        });

    }

    private void initlistener() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any scroll hides the soft keyboard.
        busNewScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(NewDiseaseActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(View label, String labelText, boolean isSelect, int position) {
                // Choosing a scheme label rebuilds methList from the xmList entry with the same
                // name and resets every row's formula to an empty string, both in
                // stringStringHashMap and in the adapter.
                czfamc = labelText;
                stringStringHashMap.clear();
                methList.clear();
                for (int i = 0; i < xmList.size(); i++) {
                    BhlxBean.BHLXListBean bhlxListBean = xmList.get(i);
                    String czfamc = bhlxListBean.getCZFAMC();
                    if (czfamc.equals(labelText)) {
                        ArrayList<BhlxBean.BHLXListBean.GCXMBean> gcxm = bhlxListBean.getGCXM();
                        if (upBean != null) {

                            List<UPBean.CZFABean> czfa = upBean.getCZFA();
                            Logger.e("122222222222222", selectorFa + "--=" + position);
                            if (selectorFa == position) {
                                if (isLocalFist) {
                                    methList.clear();
                                    tempHashMap.clear();
                                    for (int j = 0; j < czfa.size(); j++) {
                                        BhlxBean.BHLXListBean.GCXMBean gcxmBean = gcxm.get(j);
                                        UPBean.CZFABean czfaBean = czfa.get(j);
                                        methList.add(new XmBean(gcxmBean.getXMMC(), czfaBean.getGCXMID(), czfaBean.getJSGS(), null, gcxmBean.getJLDW()));

                                        stringStringHashMap.put(j, czfaBean.getJSGS());
                                        tempHashMap.put(j, czfaBean.getJSGS());

                                    }
                                    methodAdapter.setEdtextMap(tempHashMap);
                                    methodAdapter.notifyDataSetChanged();

                                } else {
                                    methList.clear();
                                    stringStringHashMap.clear();
                                    for (int j = 0; j < gcxm.size(); j++) {
                                        BhlxBean.BHLXListBean.GCXMBean gcxmBean = gcxm.get(j);
                                        methList.add(new XmBean(gcxmBean.getXMMC(), gcxmBean.getXMID(), null, null, gcxmBean.getJLDW()));
                                        stringStringHashMap.put(j, "");
                                    }
                                    methodAdapter.setEdtextMap(stringStringHashMap);
                                    methodAdapter.notifyDataSetChanged();

                                }
                            } else {
                                methList.clear();
                                stringStringHashMap.clear();
                                for (int j = 0; j < gcxm.size(); j++) {
                                    BhlxBean.BHLXListBean.GCXMBean gcxmBean = gcxm.get(j);
                                    methList.add(new XmBean(gcxmBean.getXMMC(), gcxmBean.getXMID(), null, null, gcxmBean.getJLDW()));
                                    stringStringHashMap.put(j, "");
                                }
                                methodAdapter.setEdtextMap(stringStringHashMap);
                                methodAdapter.notifyDataSetChanged();

                            }
                            isLocalFist = false;
                        } else {
                            methList.clear();
                            stringStringHashMap.clear();
                            for (int j = 0; j < gcxm.size(); j++) {
                                BhlxBean.BHLXListBean.GCXMBean gcxmBean = gcxm.get(j);
                                methList.add(new XmBean(gcxmBean.getXMMC(), gcxmBean.getXMID(), null, null, gcxmBean.getJLDW()));

                                stringStringHashMap.put(j, "");
                            }
                            methodAdapter.setEdtextMap(stringStringHashMap);
                            methodAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

        });

        // Caps the kilometre part at four characters: when the text is longer, the character
        // before the cursor is removed, and the text is set back with the cursor position
        // restored.
        etStatr1.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionEnd;
            private int selectionStart;

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                tem = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etStatr1.getSelectionStart();
                selectionEnd = etStatr1.getSelectionEnd();
                if (tem.length() > 4) {
                    showToast("只能输入最多4位数");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etStatr1.setText(s);
                    etStatr1.setSelection(tempSelection);
                }
            }
        });
        // Same cap for the metre part, at three characters.
        etStatr2.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionEnd;
            private int selectionStart;

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                tem = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etStatr2.getSelectionStart();
                selectionEnd = etStatr2.getSelectionEnd();
                if (tem.length() > 3) {
                    showToast("只能输入最多3位数");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                   etStatr2.setText(s);
                    etStatr2.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * Shows selectedPhotos in the horizontal list; onActivityResult may bind a new adapter over
     * the same list.
     */
    private NewDiseasePhotoAdapter photoAdapter;
    /**
     * Opens the preview on all selected photos, starting at the tapped one; its result returns
     * through onActivityResult with PhotoPreview.REQUEST_CODE.
     */
    private final NewDiseasePhotoAdapter.OnItemClickListener previewPhoto = new NewDiseasePhotoAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int tag) {
            PhotoPreview.builder()
                    .setPhotos(selectedPhotos)
                    .setCurrentItem(tag)
                    .start(NewDiseaseActivity.this);
        }
    };
    /**
     * Binds the horizontal photo list and the add button; the picker allows up to nine photos,
     * offers the camera, hides its own preview and starts with the current selection marked.
     */
    private void initt() {

        photoAdapter = new NewDiseasePhotoAdapter(this,selectedPhotos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        busRlv.setLayoutManager(linearLayoutManager);
        busRlv.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(previewPhoto);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("selectedPhotos",""+selectedPhotos.size());
                PhotoPicker.builder()
                        .setPhotoCount(9)
                        .setShowCamera(true)
                        .setPreviewEnabled(false)
                        .setSelected(selectedPhotos)
                        .start(NewDiseaseActivity.this);

            }
        });

    }

    /**
     * Handles three cases. With no record, a new entry starts and the stake is located. A record
     * with empty JSON is loaded from the server by BHID as a view-only record. A record with JSON
     * is a local draft loaded by initLocal.
     */
    private void isCha() {
        if (diseaseBean == null) {
            tvContent.setText("新病害");
            locat(0);
        } else {
            String json = diseaseBean.getJson();
            if (TextUtils.isEmpty(json)) {
                getNetData();
            } else {
                initLocal();
            }
        }
    }

    /**
     * Refills the form from a local draft: person, route, time, survey type, stake, direction,
     * category, type name, schemes, photos and formulas.
     */
    private void initLocal() {

        String json = diseaseBean.getJson();
        // The stored JSON is Gson output of a one-element list, "[{...}]"; dropping the first and
        // last characters leaves the single object for UPBean.
        String substring = json.substring(1, json.length() - 1);
        Logger.e("========>", substring);
        upBean = JsonUtil.json2Bean(substring, UPBean.class);
        tvName.setText(upBean.getDCR());

        pathid = upBean.getLXCODE();
        // The route is found by its LXID in pathId and shown from pathList at the same index.
        int i1 = pathId.indexOf(pathid);
            path = pathList.get(i1);
            tvPath.setText(path);
        if (!TextUtils.isEmpty(path)) pointFanwei = path.split(" ")[1];

        tvTime.setText(upBean.getDCSJ());

        String dclxs = upBean.getDCLX();
        for (int i = 0; i < dclx.size(); i++) {
            DCLX.DclxBean dclxBean = dclx.get(i);
            if (dclxBean.getVALUE().equals(dclxs)) {
                tvInvestigationtype.setText(dclxBean.getTEXT());
            }
        }

        // A QDZH of "12.050" splits into "12" and "050"; a value without a dot puts "0" in the
        // second field.
        String[] split = upBean.getQDZH().split("\\.");
        if (split.length == 2) {
            etStatr1.setText(split[0]);
            etStatr2.setText(split[1]);
        } else {
            etStatr1.setText(split[0]);
            etStatr2.setText("0");
        }

        String wzfx = upBean.getWZFX();
        upDownString = wzfx;

        // Because contains is used, a stored direction that is part of a button text, such as
        // "上行", selects that button. iss is set false first so that select keeps the choice
        // instead of resetting it.
        if ("上行—右".contains(wzfx)) {
            tvUpside.setSelected(true);
            tvDownside.setSelected(false);
            tvAllside.setSelected(false);
            UpOrDown = true;
            iss = false;
            select(upDownString);
        } else if ("下行—左".contains(wzfx)) {
            tvUpside.setSelected(false);
            tvDownside.setSelected(true);
            tvAllside.setSelected(false);
            UpOrDown = false;
            iss = false;
            select(upDownString);
        } else if ("双向—全幅".contains(wzfx)) {
            tvUpside.setSelected(false);
            tvDownside.setSelected(false);
            tvAllside.setSelected(true);
            all = true;
            iss = false;
            select(upDownString);
        } else {
            // Any other direction text belongs to a bridge or tunnel and goes into the structure
            // name field.
            atvBridge.setText(wzfx);
        }


        // BHMC holds the type id written by save, so it becomes bhlxid here.
        String bhlxid1 = upBean.getBHMC();
        Logger.e("11111111111111111", "类型 id" + bhlxid1);
        bhlxid = bhlxid1;
        // The draft's category goes into slot 0 as selected, while slots 1 and 2 and the second
        // row are hidden.
        tv_bus_type.get(0).setText(upBean.getSHBW());
        tv_bus_type.get(0).setSelected(true);
        tv_bus_type.get(1).setVisibility(View.GONE);
        tv_bus_type.get(2).setVisibility(View.GONE);
        llBh2.setVisibility(View.GONE);
        // Searches every category for the type id in order to show its name.
        for (int j = 0; j < arrayLists.size(); j++) {
            ArrayList<DiseaseType> diseaseTypes = arrayLists.get(j);
            for (int k = 0; k < diseaseTypes.size(); k++) {
                String bhlxid = diseaseTypes.get(k).getBhlxid();
                if (bhlxid.equals(bhlxid1)) {
                    tv_bhname.setText(diseaseTypes.get(k).getBhlx());
                }
            }
        }
        ArrayList<BhlxBean.BHLXListBean> bhlxList = localMap.get(bhlxid);
        Log.i("本地集合",""+(bhlxList == null ? 0 : bhlxList.size()));
        if (xmList == null) xmList = new ArrayList<>();

        xmList.clear();
        textLabels.clear();
        for (int i = 0; bhlxList != null && i < bhlxList.size(); i++) {
            BhlxBean.BHLXListBean bean = bhlxList.get(i);
            textLabels.add(bean.getCZFAMC());
        }
        // A BHLXID missing from localMap leaves the scheme labels empty.
        if (bhlxList != null) {
            xmList.addAll(bhlxList);
        }

        Log.i("methList长度",""+textLabels.size());

        // setSelects(0) selects the first scheme label.
        labels.setLabels(textLabels);
        labels.setSelects(0);

        Log.i("methList长度",methList.size()+"--7");

        // PicUrl is the comma-joined path list written by the handler or saveLoca.
        String picUrl = diseaseBean.getPicUrl();
        if (!TextUtils.isEmpty(picUrl)) {
            String[] split1 = picUrl.split("\\,");
            selectedPhotos.clear();
            for (int i = 0; i < split1.length; i++) {
                selectedPhotos.add(split1[i]);
            }
            photoAdapter.notifyDataSetChanged();
        }

        List<UPBean.CZFABean> czfa = upBean.getCZFA();
        Log.i("本地集合长度",""+czfa.size());
        // Filled after the label selection: if the label listener runs for setSelects, it clears
        // this map and sets empty formulas, so filling it last keeps the draft's formulas.
        stringStringHashMap.clear();
        for (int i = 0; i < czfa.size(); i++) {
            UPBean.CZFABean czfadataBean = czfa.get(i);
            String gcxmid = czfadataBean.getGCXMID();
            String jsgs = czfadataBean.getJSGS();
            stringStringHashMap.put(i, jsgs);
        }
        methodAdapter.setEdtextMap(stringStringHashMap);
        methodAdapter.setisGai();
        methodAdapter.notifyDataSetChanged();
    }

    //病害明细接口
    private void getNetData() {
        // Fetches a server record's detail by BHID; a reply with state "1" fills the view-only
        // form, the scheme rows and the server photos. The loading dialog is closed on every path.
        LoadingUtils.showDialogLoad(this);
        Log.i("getNetData", "getNetData: " + diseaseBean.getBHID());
        OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/QueryBhmx").addParams("bhid", diseaseBean.getBHID()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
                Toast.makeText(NewDiseaseActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("getNetData", "onResponse: " + response);
                BhDesBean rzBhDesBean = JsonUtil.json2Bean(response, BhDesBean.class);
                if (rzBhDesBean != null && rzBhDesBean.getState().equals("1")) {
                    setBHDATA(rzBhDesBean.getBHDATA());
                    setCZFADATA(rzBhDesBean.getCZFADATA());
                    setphotos(rzBhDesBean.getTPDZ());
                } else {
                    Toast.makeText(NewDiseaseActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                }
                LoadingUtils.closeDialogLoad();
            }
        });
    }

    //施工方案
    private void setCZFADATA(List<BhDesBean.CZFADATABean> czfadata) {
        // Rows arrive with formula, quantity and unit from the server; each formula also goes into
        // stringStringHashMap under its row index.
        methList.clear();
        stringStringHashMap.clear();
        for (int i = 0; i < czfadata.size(); i++) {
            BhDesBean.CZFADATABean czfadataBean = czfadata.get(i);
            String dw = czfadataBean.getDW();
            String gcxm = czfadataBean.getGCXM();
            String gcxmid = czfadataBean.getGCXMID();
            String jsgs = czfadataBean.getJSGS();
            String sl = czfadataBean.getSL();

            methList.add(new XmBean(gcxm, gcxmid, jsgs, sl, dw));

            stringStringHashMap.put(i, jsgs);
        }

        methodAdapter.setEdtextMap(stringStringHashMap);
        methodAdapter.setisGai();

        methodAdapter.notifyDataSetChanged();

    }

    //病害明细
    private void setBHDATA(List<BhDesBean.BHDATABean> bhdata) {
        // Shows only the first record. Every input is made not clickable or not focusable, the
        // direction buttons are locked, and the location row is hidden, so the record can be
        // viewed but not edited.
        if (bhdata != null) {
            llShow.setVisibility(View.GONE);
            llShow2.setVisibility(View.GONE);
            BhDesBean.BHDATABean bhdataBean = bhdata.get(0);
            tvName.setText(bhdataBean.getDCR());

            tvPath.setText(bhdataBean.getLXMC());
            tvPath.setClickable(false);

            // The "T" between date and time becomes a space, matching the form's "yyyy-MM-dd
            // HH:mm:ss" text.
            tvTime.setText(bhdataBean.getDCSJ().replace("T", " "));
            tvTime.setClickable(false);

            String dclxs = bhdataBean.getDCLX();
            for (int i = 0; i < dclx.size(); i++) {
                DCLX.DclxBean dclxBean = dclx.get(i);
                if (dclxBean.getVALUE().equals(dclxs)) {
                    tvInvestigationtype.setText(dclxBean.getTEXT());
                }
            }
            tvInvestigationtype.setClickable(false);

            // Same stake split as in initLocal.
            String[] split = bhdataBean.getQDZH().split("\\.");

            if (split.length == 2) {
                etStatr1.setText(split[0]);
                etStatr2.setText(split[1]);
            } else {
                etStatr1.setText(split[0]);
                etStatr2.setText("0");
            }
            etStatr1.setFocusable(false);
            etStatr1.setFocusableInTouchMode(false);

            etStatr2.setFocusableInTouchMode(false);
            etStatr2.setFocusable(false);


            // INVISIBLE hides the relocate row but keeps its space in the layout.
            llLocation.setVisibility(View.INVISIBLE);

            String wzfx = bhdataBean.getWZFX();
            upDownString = wzfx;

            if ("上行—右".contains(wzfx)) {
                tvUpside.setSelected(true);
                tvDownside.setSelected(false);
                tvAllside.setSelected(false);
                UpOrDown = true;
                iss = false;
                select(upDownString);
            } else if ("下行—左".contains(wzfx)) {
                tvUpside.setSelected(false);
                tvDownside.setSelected(true);
                tvAllside.setSelected(false);
                UpOrDown = false;
                iss = false;
                select(upDownString);
            } else if ("双向—全幅".contains(wzfx)) {
                tvUpside.setSelected(false);
                tvDownside.setSelected(false);
                tvAllside.setSelected(true);
                all = true;
                iss = false;
                select(upDownString);
            } else {
                atvBridge.setText(wzfx);
            }

            tvUpside.setClickable(false);
            tvDownside.setClickable(false);
            tvAllside.setClickable(false);


            String bhlxid1 = bhdataBean.getBHLXID();
            Logger.e("11111111111111111", "类型 id" + bhlxid1);
            bhlxid = bhlxid1;


            tv_bhname.setText(bhdataBean.getBHMC());
            tv_bus_type.get(0).setText(bhdataBean.getSHBW());
            tv_bus_type.get(0).setSelected(true);
            // The results are written only while first is true. Every result, final or not, sets
            // first, and printResult clears it after writing. So each result is written.
            tv_bus_type.get(1).setVisibility(View.GONE);
            tv_bus_type.get(2).setVisibility(View.GONE);
            llBh2.setVisibility(View.GONE);

            // The scheme is shown as one selected text in tvNor instead of the label set.
            labels.setVisibility(View.GONE);
            tvNor.setVisibility(View.VISIBLE);
            tvNor.setText(bhdataBean.getCZFAMC());
            tvNor.setSelected(true);

        }
    }

    //照片
    private void setphotos(List<BhDesBean.TPDZBean> tpdz) {

        // Server photos go into a three-column grid; the add button and the local photo list are
        // hidden either way, and the grid is hidden too when there are no photos.
        rlv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        picList.clear();
        for (BhDesBean.TPDZBean tpdzBean : tpdz) {
            String picpath = tpdzBean.getFILEPATH();
            picList.add(picpath);
        }

        picAdapter = new PhotoPicAdapter(this, picList);
        picAdapter.setOnItemClickListener1(this);
        rlv.setAdapter(picAdapter);
        if (picList.size() == 0) {
            rlv.setVisibility(View.GONE);
            busRlv.setVisibility(View.GONE);
            iv_add.setVisibility(View.GONE);
        } else {
            iv_add.setVisibility(View.GONE);
            busRlv.setVisibility(View.GONE);
            rlv.setVisibility(View.VISIBLE);
        }
        picAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker and preview both return the full chosen list under KEY_SELECTED_PHOTOS, so
        // selectedPhotos is replaced rather than appended to.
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
                    // A new adapter is bound only for a result that is not empty and is not a
                    // single null entry.
                    if((selectedPhotos.size()==1 && selectedPhotos.get(0)==null)||selectedPhotos.size()==0){
                    }else{
                        photoAdapter = new NewDiseasePhotoAdapter(this,selectedPhotos);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                        busRlv.setLayoutManager(linearLayoutManager);
                        busRlv.setAdapter(photoAdapter);
                        photoAdapter.setOnItemClickListener(previewPhoto);
                    }
            }
        }

    }

    /**
     * Shows slot i alone and selected, along with the row holding it: slots 0 to 2 sit in llBh1
     * and slots 3 to 5 in llBh2. Then, while isshow is true, all slots are shown unselected and
     * the type choice, names and schemes are cleared. Callers flip isshow first, so a second tap
     * on a category returns to the full list. Starting from true, one tap sets it false and shows
     * one slot; the next tap sets it true and shows all.
     */
    private void selector(int i) {
        for (int j = 0; j < tv_bus_type.size(); j++) {
            if (j == i) {
                Log.i("position",""+j);
                tv_bus_type.get(j).setSelected(true);
                tv_bus_type.get(j).setVisibility(View.VISIBLE);
            } else {
                Log.i("position",""+j);
                tv_bus_type.get(j).setSelected(false);
                tv_bus_type.get(j).setVisibility(View.GONE);
            }
            // Row visibility depends only on i, so each pass of the loop sets the same values.
            if (i <= 2) {
                llBh1.setVisibility(View.VISIBLE);
                llBh2.setVisibility(View.GONE);
            } else {
                llBh1.setVisibility(View.GONE);
                llBh2.setVisibility(View.VISIBLE);
            }

        }
        if (isshow) {
            llBh1.setVisibility(View.VISIBLE);
            llBh2.setVisibility(View.VISIBLE);
            for (int j = 0; j < tv_bus_type.size(); j++) {
                bh_name_list.clear();
                bh_id_list.clear();
                tv_bus_type.get(j).setSelected(false);
                tv_bus_type.get(j).setVisibility(View.VISIBLE);
                xmList.clear();
                textLabels.clear();
                labels.setLabels(textLabels);
            }
            bhlxid = "";
        }
    }

    /**
     * Runs the step chosen by save: what 1 updates the opened row, 2 creates a new row, and 3
     * uploads. save posts the message only after building json, so json is set when these steps
     * run.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: //修改
                    diseaseBean.setPath(path);
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < selectedPhotos.size(); i++) {
                        sb.append(selectedPhotos.get(i)).append(",");
                    }
                    Log.i("NewDiseaseActivity", "handleMessage: " + sb.toString());
                    // Drops the trailing comma; isTrue calls save only with at least one photo, so
                    // the buffer is never empty here.
                    diseaseBean.setPicUrl(sb.toString().substring(0, sb.toString().length() - 1));
                    diseaseBean.setState("未上传");
                    diseaseBean.setType(tv_bus_type.get(type).getText().toString());
                    diseaseBean.setJson(json);
                    diseaseBean.setTime(tvTime.getText().toString());
                    String[] split = tvTime.getText().toString().split(" ");
                    Logger.e("time", split[0]);
                    diseaseBean.setSelectertime(split[0]);
                    // The stake text is "K", the kilometre, "+", then the metre part, so fields 12
                    // and 050 give "K12+050".
                    diseaseBean.setTjPoint("K" + etStatr1.getText().toString() + "+" + etStatr2.getText().toString());
                    diseaseBean.setUserid(Userutils.getZGGKuser_id());
                    try {
                        dao.update(diseaseBean);
                        showToast("修改成功");
                        LoadingUtils.closeDialogLoad();
                        finish();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    break;
                case 2: //保存
                    try {
                        // This local variable shadows the field, so the opened record is left as
                        // it is and a fresh row is created.
                        DiseaseBean diseaseBean = new DiseaseBean();
                        diseaseBean.setPath(path);
                        StringBuffer sbs = new StringBuffer();
                        for (int i = 0; i < selectedPhotos.size(); i++) {
                            sbs.append(selectedPhotos.get(i)).append(",");
                        }
                        Log.i("NewDiseaseActivity", "handleMessage: " + sbs.toString());
                        diseaseBean.setPicUrl(sbs.toString().substring(0, sbs.toString().length() - 1));
                        diseaseBean.setState("未上传");
                        diseaseBean.setType(tv_bus_type.get(type).getText().toString());
                        diseaseBean.setJson(json);
                        diseaseBean.setTime(tvTime.getText().toString());
                        String[] splittime = tvTime.getText().toString().split(" ");
                        Logger.e("time", splittime[0]);
                        diseaseBean.setSelectertime(splittime[0]);
                        diseaseBean.setTjPoint("K" + etStatr1.getText().toString() + "+" + etStatr2.getText().toString());
                        diseaseBean.setUserid(Userutils.getZGGKuser_id());

                        dao.create(diseaseBean);


                        // The form is reset, and bh_lx is remembered so that the next new record
                        // opens on the same route.
                        showToast("保存成功");
                        bh_name_list.clear();
                        bh_id_list.clear();
                        tv_bhname.setText("请选择病害名称");
                        selectedPhotos.clear();
                        SharedPreferencesUtil.saveString(NewDiseaseActivity.this, "bh_lx", tvPath.getText().toString());

                        atvBridge.setText("");


                        llBh1.setVisibility(View.VISIBLE);
                        llBh2.setVisibility(View.VISIBLE);
                        for (int j = 0; j < tv_bus_type.size(); j++) {
                            tv_bus_type.get(j).setSelected(false);
                            tv_bus_type.get(j).setVisibility(View.VISIBLE);

                        }
                        bhlxid = "";
                        isshow = !isshow;
                        textLabels.clear();
                        labels.setLabels(textLabels);
                        methList.clear();
                        methodAdapter.notifyDataSetChanged();


                        LoadingUtils.closeDialogLoad();
                        finish();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    break;
                case 3://上传
                    subMit();
                    break;
            }
        }
    };

    /**
     * Clears the scheme labels and rows, sets bhlxid from the name picked at typeList, and loads
     * that type's schemes.
     */
    private void showSgText() {
        textLabels.clear();
        methList.clear();
        if (methodAdapter != null) {
            methodAdapter.setmap(new HashMap<Integer, String>());
            methodAdapter.notifyDataSetChanged();
        }
        bhlxid = bh_id_list.get(typeList);
        getCzfamc(bh_id_list.get(typeList));
    }
    /**
     * Loads the scheme names for a type. Online it asks QueryCzfaByBhlx and falls back to localMap
     * on a network error; offline it reads localMap directly. Each path fills xmList and the label
     * set in the same order.
     */
    private void getCzfamc(final String bhlxid) {
        Logger.e("122222222222222", bhlxid);
        if (NetUtil.isNetworkAvailable(NewDiseaseActivity.this)) {
            OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/QueryCzfaByBhlx").addParams("BHLXID", bhlxid).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast("网络出现问题");
                    ArrayList<BhlxBean.BHLXListBean> bhlxListBeen = localMap.get(bhlxid);
                    if (xmList == null) xmList = new ArrayList<>();
                    xmList.clear();
                    textLabels.clear();
                    for (int i = 0; i < bhlxListBeen.size(); i++) {
                        BhlxBean.BHLXListBean bean = bhlxListBeen.get(i);
                        textLabels.add(bean.getCZFAMC());
                    }
                    xmList.addAll(bhlxListBeen);

                    labels.setLabels(textLabels);
                    Logger.e("122222222222222", xmList.size() + "====");
                }

                @Override
                public void onResponse(String response, int id) {
                    Logger.e("+++++++++", response);
                    JSONObject jsonObject = JSONObject.fromObject(response);
                    String state = (String) jsonObject.get("state");
                    // BHLXDATA arrives as a string and is parsed by initbhlxdata.
                    String bhlxdata = (String) jsonObject.get("BHLXDATA");
                    initbhlxdata(bhlxdata);
                }
            });
        } else {
            ArrayList<BhlxBean.BHLXListBean> bhlxListBeen = localMap.get(bhlxid);

            if (xmList == null) xmList = new ArrayList<>();
            xmList.clear();
            textLabels.clear();
            for (int i = 0; i < bhlxListBeen.size(); i++) {
                BhlxBean.BHLXListBean bean = bhlxListBeen.get(i);
                textLabels.add(bean.getCZFAMC());
            }
            xmList.addAll(bhlxListBeen);
            labels.setLabels(textLabels);
            Logger.e("122222222222222", xmList.size() + "====");

        }
    }
    /**
     * Removes each pair of backslash characters, drops the first and last characters, and wraps
     * the rest as the BHLXList field, so the remainder must be a JSON array of schemes. The first
     * label is then selected.
     */
    private void initbhlxdata(String bhlxdata) {
            String replace = bhlxdata.replace("\\\\", "");
            String rep = replace.substring(1, replace.length() - 1);
            String s = "{\"BHLXList\":" + rep + "}";

            Logger.e("+++++++++", s);
            BhlxBean bhlxBean = JsonUtil.json2Bean(s, BhlxBean.class);
            ArrayList<BhlxBean.BHLXListBean> bhlxList = bhlxBean.getBHLXList();

            if (xmList == null) xmList = new ArrayList<>();
            xmList.clear();
            textLabels.clear();
            for (int i = 0; i < bhlxList.size(); i++) {
                BhlxBean.BHLXListBean bean = bhlxList.get(i);
                textLabels.add(bean.getCZFAMC());

            }
            xmList.addAll(bhlxList);
            Log.i("xmList",""+textLabels.size());

            labels.setLabels(textLabels);
            labels.setSelects(0);
    }
    //设置病害类型
    private void histroy(String text) {
        // Keeps slots 0 to 4 as a recent list with text in slot 0, then saves them under the key
        // for aSwitch, joined by "|". A text already in slot j swaps with slot 0, so [A,B,C,D,E]
        // with C gives [C,B,A,D,E]. A new text shifts the others right and drops slot 4, so F
        // gives [F,A,B,C,D].
        ArrayList<String> strings = new ArrayList<>();
        int i=0;
        for (i = 0;i<5;i++){
            TextView view = tv_bus_type.get(i);
            strings.add(view.getText().toString());
        }
        // 10 marks "not found"; the loop below only ever sets 0 to 4.
        int temp  = 10;
        for (int j = 0;j<strings.size();j++){
            if (text.equals(strings.get(j))){
                temp = j;
                break;
            }
        }

        // Shift: each slot j takes the old text of slot j-1, read from the copy in strings so that
        // no value is lost.
        if (temp == 10){
            for (int j =0;j<5;j++){
                TextView view = tv_bus_type.get(j);

                if(j==0){
                    view.setText(text);
                }else{
                    view.setText(strings.get(j-1));
                }
            }

        }else{
            TextView view = tv_bus_type.get(0);
            TextView viewTemp = tv_bus_type.get(temp);
            view.setText(text);
            viewTemp.setText(strings.get(0));
        }
        String s1 = tvType1.getText().toString();
        String s2 = tvType2.getText().toString();
        String s3 = tvType3.getText().toString();
        String s4 = tvType4.getText().toString();
        String s5 =tvType5.getText().toString();
        if (aSwitch==1){ //路面
            SharedPreferencesUtil.saveString(this,"road_history",s1+"|"+s2+"|"+s3+"|"+s4+"|"+s5);
        }else if (aSwitch==2){ //桥梁
            SharedPreferencesUtil.saveString(this,"bright_history",s1+"|"+s2+"|"+s3+"|"+s4+"|"+s5);
        }else if (aSwitch==3){ //隧道
            SharedPreferencesUtil.saveString(this,"tunnel_history",s1+"|"+s2+"|"+s3+"|"+s4+"|"+s5);
        }

    }

    /**
     * Opens the dictation dialog for one formula row; without a network connection only a toast is
     * shown. Results arrive through mDialogListener.
     */
    private void speech(final int position) {
        if (!NetUtil.isNetworkAvailable(this)) {
            showToast("未连接到网络");
        } else {
            //1.创建语音识别对象
            RecognizerDialog recognizerDialog = new RecognizerDialog(this, null);
            //2.语音监听器
            recognizerDialog.setParameter("domain","iat");
            // Dictation in Mandarin Chinese; mIatResults is cleared so that this dialog's text is
            // not joined to an earlier one.
            recognizerDialog.setParameter("language","zh_cn");
            recognizerDialog.setParameter("accent","mandarin ");
            recognizerDialog.setListener(mDialogListener);
            mIatResults.clear();

            //3.启动识别服务
            recognizerDialog.show();
        }

    }
    /**
     * 听写UI监听器
     */
    private RecognizerDialogListener mDialogListener = new RecognizerDialogListener() {
        public void onResult(RecognizerResult results, boolean isLast) {
            first = true;
            printResult(results);

        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
        }

    };
    //显示识别结果
    private void printResult(RecognizerResult results) {
        // Parses the text of one result, stores it under its sn, and writes the join of all stored
        // parts, in arrival order, as the formula of row edtextId. With "2*" under sn 1 and "3"
        // under sn 2, the row reads "2*3". If the JSON does not parse, sn stays null and the text
        // is stored under a null key.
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

            mIatResults.put(sn, text);

            StringBuffer resultBuffer = new StringBuffer();
            for (String key : mIatResults.keySet()) {
                resultBuffer.append(mIatResults.get(key));
            }
                // setGsMap receives the whole map, but only row edtextId is redrawn.
                stringStringHashMap.put(edtextId, resultBuffer.toString());
            methodAdapter.setGsMap(stringStringHashMap);
            methodAdapter.notifyItemChanged(edtextId);
            first = false;
        }
    }

    /**
     * Route popup: a pick sets the route text, then path, pathid and pointFanwei, and relocates
     * the stake, because the stake lookup and range depend on the route.
     */
    public void showBusPopu(Context activit, String poputext, final ArrayList<String> mlist, final TextView v, LinearLayout v1, int i) {
        view = ((LayoutInflater) activit.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop, null);
        listView = (ListView) view.findViewById(R.id.lv_listview);
        TextView tv_poputext = (TextView) view.findViewById(R.id.tv_popuptext);
        tv_poputext.setText(poputext);
        PopuAdapter popuAdapter = new PopuAdapter(activit, mlist);
        listView.setAdapter(popuAdapter);
        //路线信息
        WindowManager windowManager = (WindowManager) activit.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // An i of 0 gives three-quarter width and half height; any other i gives half width and
        // wrapped height.
        if (i == 0) {
            popupWindow = new PopupWindow(view, display.getWidth() / 4 * 3, display.getHeight() / 2);
        } else {
            popupWindow = new PopupWindow(view, display.getWidth() / 2, WindowManager.LayoutParams.WRAP_CONTENT);
        }


        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // xPos centres the popup: a 1080-wide screen with an 810-wide popup gives 540 - 405 = 135.
        int xPos = (windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2);
        popupWindow.showAsDropDown(v1, xPos, 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A text containing "&" is cut at its first "%".
                if (mlist.get(position).contains("&")) {
                    v.setText(mlist.get(position).split("%")[0]);
                } else {
                    v.setText(mlist.get(position));
                }
                if (!TextUtils.isEmpty(tvPath.getText().toString())) {
                    path = tvPath.getText().toString();
                    int i1 = pathList.indexOf(tvPath.getText().toString());
                    pathid = pathId.get(i1);
                }
                if (!TextUtils.isEmpty(path)) {
                    String[] split = path.split(" ");
                    pointFanwei = split[1];
                }
                // locat(0) writes the stake into the fields as text, not as a hint.
                locat(0);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Same popup, for disease names. A pick stores the position as typeList and tag, then
     * showSgText loads the schemes of bh_id_list at that position before the label text is set.
     */
    public void showBusPopu1(Context activit, String poputext, final ArrayList<String> mlist, final TextView v, LinearLayout v1, int i) {
        view = ((LayoutInflater) activit.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop, null);
        listView = (ListView) view.findViewById(R.id.lv_listview);
        TextView tv_poputext = (TextView) view.findViewById(R.id.tv_popuptext);
        tv_poputext.setText(poputext);
        PopuAdapter popuAdapter = new PopuAdapter(activit, mlist);
        listView.setAdapter(popuAdapter);
        WindowManager windowManager = (WindowManager) activit.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        if (i == 0) {
            popupWindow = new PopupWindow(view, display.getWidth() / 4 * 3, display.getHeight() / 2);
        } else
            popupWindow = new PopupWindow(view, display.getWidth() / 2, WindowManager.LayoutParams.WRAP_CONTENT);


        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        int xPos = (windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2);
        popupWindow.showAsDropDown(v1, xPos, 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeList = position;
                tag = position;
                showSgText();

                if (mlist.get(position).contains("&")) {
                    v.setText(mlist.get(position).split("%")[0]);
                } else {
                    v.setText(mlist.get(position));
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }
    /**
     * One handler for the form's clickable views, told apart by id.
     */
    @OnClick({R.id.ll_Investigation, R.id.ll_location, R.id.tv_up, R.id.ll_bh, R.id.tv_upside, R.id.tv_downside, R.id.ll_back, R.id.tv_allside, R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.tv_type4, R.id.tv_type5, R.id.tv_type6,R.id.tv_path,R.id.tv_bhname,R.id.tv_save,R.id.tv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_path:
                showBusPopu(this,"路线信息",pathList,tvPath,busNewLinear1,0);
                break;
            case R.id.tv_time:
                pvTime.show();
                break;
            case R.id.ll_Investigation://调查类型
                PopopUtils.showBusPopu(this, "调查类型", dclxList, tvInvestigationtype, llInvestigation, 1);
                break;
            case R.id.ll_location: //重新定位
                LoadingUtils.showDialogLoad(this);
                locat(0);
                break;
            case R.id.tv_up:
                SimpleDateFormat sDateFormat1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                // The log lookup is by user and "yyyy-MM" of the current time, i.e. year and
                // month, as the log rows keep it in to_time.
                String[] split1 = sDateFormat1.format(new java.util.Date()).split(" ")[0].split("\\/");
                String ss1 = split1[0] + "-" + split1[1];
                Logger.e("========>", "onstart" + ss1);

                try {
                    daoLog = helper.getDao(DbRzLog.class);
                    Where<DbRzLog, Integer> userid = daoLog.queryBuilder().where().eq("userid",
                            Userutils.getZGGKuser_id()).and().eq("to_time",
                            ss1);
                    List<DbRzLog> query = userid.query();
                    Logger.e("========>", "查询的" + query.size());
                    // With no log row this month, a press when StatisticData.number is not 1 only
                    // asks the question and sets number to 1, so the next press goes on to
                    // validation.
                    if (query.size() == 0) {
                        if (StatisticData.number == 1) {
                            if (llBridge.getVisibility() == View.VISIBLE) { //桥梁 隧道
                                upDownString = tvBridge.getText().toString();
                            }
                            // isTrue(1) updates an opened local draft and isTrue(2) saves a new
                            // row; bridges and tunnels send tvBridge's text as the direction.
                            isTrue(diseaseBean != null && !TextUtils.isEmpty(diseaseBean.getJson()) ? 1 : 2);
                        } else {
                            showToast("今天是否填写过巡查日志?");
                            StatisticData.number = 1;
                        }
                    } else {
                        if (llBridge.getVisibility() == View.VISIBLE) { //桥梁 隧道
                            upDownString = tvBridge.getText().toString();
                        }
                        isTrue(diseaseBean != null && !TextUtils.isEmpty(diseaseBean.getJson()) ? 1 : 2);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_upside:
                tvUpside.setSelected(true);
                tvDownside.setSelected(false);
                tvAllside.setSelected(false);
                UpOrDown = true;
                // UpOrDown was just set, so this gives "上行—右"; flipping iss means a second tap on
                // the same button resets the choice in select.
                upDownString = UpOrDown ? "上行—右" : "下行—左";
                iss = !iss;
                select(upDownString);
                break;
            case R.id.tv_downside:
                tvUpside.setSelected(false);
                tvAllside.setSelected(false);
                tvDownside.setSelected(true);
                UpOrDown = false;
                upDownString = UpOrDown ? "上行—右" : "下行—左";
                iss = !iss;
                select(upDownString);
                break;
            case R.id.ll_back:
                if (getTrue()) {  //上传\保存页面
                    if (isDown) { //true 仅浏览
                        finish();
                    } else {
                        if (tvContent.getText().equals("未上传")) {
                            dialog.setTitle("是否修改该条病害?");
                        } else {
                            dialog.setTitle("是否保存该条病害?");
                        }
                        dialog.show();
                    }

                } else {
                    finish();
                }
                break;
            case R.id.tv_allside:
                tvUpside.setSelected(false);
                tvAllside.setSelected(true);
                tvDownside.setSelected(false);
                all = true;
                upDownString = "双向—全幅";
                iss = !iss;
                select(upDownString);

                break;
            case R.id.tv_type1:  //一级
                // Slots 1 to 5 share one flow. histroy moves the tapped text to slot 0 and saves
                // the history, so split[0] read back is that text when aSwitch is 1 to 3. The
                // mlist1 entry with that name then gives the category whose types fill the name
                // list. The fallback index is the slot's own position.
                if (TextUtils.isEmpty(tvType1.getText().toString())) {
                    showToast("请通过点击更多来选择病害类型!");
                } else {
                    parentposition = 0;
                    histroy(tvType1.getText().toString());
                    String textview1 = SharedPreferencesUtil.getString(this, historyKey(), "");
                    if (!TextUtils.isEmpty(textview1)) {
                        String[] split = textview1.split("\\|");
                        for (int i = 0; i < mlist1.size(); i++) {
                            if (mlist1.get(i).getGYDWMC().equals(split[0])) {
                                getBHname(i);
                            }
                        }
                    } else {
                        getBHname(0);
                    }
                    type = 0;
                    isshow = !isshow;
                    selector(0);
                }
                break;
            case R.id.tv_type2:
                if (TextUtils.isEmpty(tvType2.getText().toString())) {
                    showToast("请通过点击更多来选择病害类型!");
                } else {
                    parentposition = 0;
                    histroy(tvType2.getText().toString());
                    type = 0;
                    isshow = !isshow;
                    String textview2 = SharedPreferencesUtil.getString(this, historyKey(), "");
                    if (!TextUtils.isEmpty(textview2)) {
                        String[] split = textview2.split("\\|");
                        for (int i = 0; i < mlist1.size(); i++) {
                            if (mlist1.get(i).getGYDWMC().equals(split[0])) {
                                getBHname(i);
                            }
                        }
                    } else {
                        getBHname(1);
                    }
                    selector(0);
                }
                break;
            case R.id.tv_type3:
                if (TextUtils.isEmpty(tvType3.getText().toString())) {
                    showToast("请通过点击更多来选择病害类型!");
                } else {
                    parentposition = 0;
                    histroy(tvType3.getText().toString());
                    String textview3 = SharedPreferencesUtil.getString(this, historyKey(), "");
                    if (!TextUtils.isEmpty(textview3)) {
                        String[] split = textview3.split("\\|");
                        for (int i = 0; i < mlist1.size(); i++) {
                            if (mlist1.get(i).getGYDWMC().equals(split[0])) {
                                getBHname(i);
                            }
                        }
                    } else {
                        getBHname(2);
                    }
                    type = 0;
                    isshow = !isshow;
                    selector(0);
                }
                break;
            case R.id.tv_type4:
                parentposition = 0;
                if (TextUtils.isEmpty(tvType4.getText().toString())) {
                    showToast("请通过点击更多来选择病害类型!");
                } else {
                    histroy(tvType4.getText().toString());
                    String textview4 = SharedPreferencesUtil.getString(this, historyKey(), "");
                    if (!TextUtils.isEmpty(textview4)) {
                        String[] split = textview4.split("\\|");
                        for (int i = 0; i < mlist1.size(); i++) {
                            if (mlist1.get(i).getGYDWMC().equals(split[0])) {
                                getBHname(i);
                            }
                        }
                    } else {
                        getBHname(3);
                    }
                    type = 0;
                    isshow = !isshow;
                    selector(0);
                }
                break;
            case R.id.tv_type5:
                parentposition = 0;
                if (TextUtils.isEmpty(tvType5.getText().toString())) {
                    showToast("请通过点击更多来选择病害类型!");
                } else {
                    histroy(tvType5.getText().toString());
                    String textview5 = SharedPreferencesUtil.getString(this, historyKey(), "");
                    if (!TextUtils.isEmpty(textview5)) {
                        String[] split = textview5.split("\\|");
                        for (int i = 0; i < mlist1.size(); i++) {
                            if (mlist1.get(i).getGYDWMC().equals(split[0])) {
                                getBHname(i);
                            }
                        }
                    } else {
                        getBHname(4);
                    }
                    type = 0;
                    isshow = !isshow;
                    selector(0);
                }
                break;
            case R.id.tv_type6:
                // The last slot opens the full category dialog.
                dialogBH.show();
                break;
            case R.id.tv_bhname: //点击选择病害名称
                // The name popup lists the types of the chosen category, as filled by getBHname or
                // the dialog.
                showBusPopu1(this, "病害名称", bh_name_list, tv_bhname, bh_ll_name, 0);
                break;
            case R.id.tv_save:  //上传
                // Same monthly log check as tv_up, but it passes 3, so a valid record is uploaded.
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                String[] split = sDateFormat.format(new java.util.Date()).split(" ")[0].split("\\/");
                String ss = split[0] + "-" + split[1];
                Logger.e("========>", "onstart" + ss);

                try {
                    daoLog = helper.getDao(DbRzLog.class);
                    Where<DbRzLog, Integer> userid = daoLog.queryBuilder().where().eq("userid",
                            Userutils.getZGGKuser_id()).and().eq("to_time",
                            ss);
                    List<DbRzLog> query = userid.query();
                    Logger.e("========>", "查询的" + query.size());
                    if (query.size() == 0) {
                        if (StatisticData.number == 1) {
                            if (llBridge.getVisibility() == View.VISIBLE) { //桥梁 隧道
                                upDownString = tvBridge.getText().toString();
                            }
                            isTrue(3);
                        } else {
                            showToast("今天是否填写过巡查日志?");
                            StatisticData.number = 1;
                        }
                    } else {
                        if (llBridge.getVisibility() == View.VISIBLE) { //桥梁 隧道
                            upDownString = tvBridge.getText().toString();
                        }
                        isTrue(3);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                break;
        }
    }
    /**
     * Fills tempList1, bh_name_list and bh_id_list with the types of the category at position,
     * then resets the name label; position indexes arrayLists.
     */
    public void getBHname(int position) { //获取病害名称集合
        Log.i("传的及",""+position);
        ArrayList<DiseaseType> diseaseTypes = arrayLists.get(position);

            tempList1.clear();
            for (int j = 0; j < diseaseTypes.size(); j++) {
                tempList1.add(new OrganBean(diseaseTypes.get(j).getBhlxid(), diseaseTypes.get(j).getBhlx(), null));
            }
            bh_name_list.clear();
            bh_id_list.clear();
            for (int i = 0; i < tempList1.size(); i++) {
                bh_name_list.add(tempList1.get(i).getGYDWMC());
                bh_id_list.add(tempList1.get(i).getGYDWID());
            }
            tv_bhname.setText("请选择病害名称");
            Log.i("病害名称数据", bh_name_list.toString());
    }

    //上传
    private void subMit() {
        // Posts json to MobileUpdatebh; a network error or a reply without state "1" falls back to
        // saveLoca.
        Log.i("上传数据", json);
        OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/MobileUpdatebh").addParams("json", json).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                saveLoca();
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply is read as JSON and counts as accepted when its "state" is "1". The
                // local draft is then deleted because the server holds the record.
                if ("1".equals(JSONObject.fromObject(response).get("state"))) {
                    showToast("上传成功");
                    selectedPhotos.clear();
                    // Only an opened record has a row to delete; a new record was never stored.
                    if (diseaseBean!=null){
                        try {
                            dao.delete(diseaseBean);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                    LoadingUtils.closeDialogLoad();
                    finish();
                } else {
                    saveLoca();
                }
            }
        });

    }

    /**
     * Keeps the record locally after a failed upload. An opened record is updated with state
     * "未上传"; otherwise a new row is created with state "上传失败". Both paths finish the activity once
     * the database call succeeds.
     */
    private void saveLoca() {
        showToast("上传失败,正在保存在本地...");
        try {
            if (diseaseBean != null) {
                diseaseBean.setPath(path);
                StringBuffer sbs = new StringBuffer();
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    sbs.append(selectedPhotos.get(i)).append(",");
                }
                diseaseBean.setPicUrl(sbs.toString().substring(0, sbs.toString().length() - 1));
                diseaseBean.setState("未上传");
                diseaseBean.setType(tv_bus_type.get(type).getText().toString());
                diseaseBean.setJson(json);
                diseaseBean.setTime(tvTime.getText().toString());
                String[] splittime = tvTime.getText().toString().split(" ");
                Logger.e("time", splittime[0]);
                diseaseBean.setSelectertime(splittime[0]);
                diseaseBean.setTjPoint("K" + etStatr1.getText().toString() + "+" + etStatr2.getText().toString());
                diseaseBean.setUserid(Userutils.getZGGKuser_id());
                dao.update(diseaseBean);
                showToast("保存成功");
                LoadingUtils.closeDialogLoad();
                finish();
            } else {
                DiseaseBean diseaseBeanc = new DiseaseBean();
                diseaseBeanc.setPath(path);
                StringBuffer sbs = new StringBuffer();
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    sbs.append(selectedPhotos.get(i)).append(",");
                }
                diseaseBeanc.setPicUrl(sbs.toString().substring(0, sbs.toString().length() - 1));
                diseaseBeanc.setState("上传失败");
                diseaseBeanc.setType(tv_bus_type.get(type).getText().toString());
                diseaseBeanc.setJson(json);
                diseaseBeanc.setTime(tvTime.getText().toString());
                String[] splittime = tvTime.getText().toString().split(" ");
                Logger.e("time", splittime[0]);
                diseaseBeanc.setSelectertime(splittime[0]);
                diseaseBeanc.setTjPoint("K" + etStatr1.getText().toString() + "+" + etStatr2.getText().toString());
                diseaseBeanc.setUserid(Userutils.getZGGKuser_id());
                dao.create(diseaseBeanc);


                showToast("保存成功");

                LoadingUtils.closeDialogLoad();
                finish();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }


    }

    /**
     * Validates the form and then calls save(i); each failed check shows a toast and stops.
     */
    private void isTrue(int i) {  //是否满足上传的条件
        if (TextUtils.isEmpty(etStatr1.getText().toString())){
            showToast("桩号不能为空");
        }else if(TextUtils.isEmpty(etStatr2.getText().toString())){
            showToast("桩号不能为空");
        }
        else {
            // The stake is read as kilometre.metre decimal: fields 12 and 5 give 12.5, and fields
            // 12 and 050 give 12.05. With range "0-120.5" both pass, while 130 and 0 give 130.0,
            // which is refused as larger than 120.5.
            String[] split1 = pointFanwei.split("-");
            String s1;
            if (TextUtils.isEmpty(etStatr2.getText().toString())) {
                s1 = etStatr1.getText().toString() + ".0";
            } else {
                s1 = etStatr1.getText().toString() + "." + etStatr2.getText().toString();
            }

            if (Double.parseDouble(s1) > Double.parseDouble(split1[1])) {
                showToast("桩号不能大于" + split1[1]);
            } else if (Double.parseDouble(s1) < Double.parseDouble(split1[0])) {
                showToast("桩号不能小于" + split1[0]);
            } else {
                // Checks run in this order and stop at the first failure: direction, disease name,
                // scheme rows, at least one photo, a route of the route list.
                if (upDownString.equals("行驶方向")) {
                    showToast("请选择上下行");
                } else if (TextUtils.isEmpty(bhlxid)) {
                    showToast("请选择病害名称");
                } else if (methList.size() == 0) {
                    showToast("请选择施工方案");
                } else if (selectedPhotos.size() == 0) {
                    showToast("请选择照片");
                } else if (pathList.indexOf(tvPath.getText().toString()) < 0) {
                    showToast("请选择路线信息");
                } else {
                    save(i);
                }
            }
        }

    }
    /**
     * Builds one UPBean from the form, serializes a list holding it to json, and posts message tag
     * to the handler.
     */
    private void save(final int tag) {
        LoadingUtils.showDialogLoad(this);

        UPBean upBean = new UPBean();
        upBean.setCREATOR(Userutils.getZGGKuser_ren());
        upBean.setDCR(Userutils.getZGGKuser_ren());
        // isTrue has checked that the route is in pathList, so i is not negative here.
        int i = pathList.indexOf(tvPath.getText().toString());
        upBean.setLXCODE(pathId.get(i));
        upBean.setDCSJ(tvTime.getText().toString());
        // The survey type VALUE comes from the dclx entry whose TEXT matches the displayed text.
        for (int i1 = 0; i1 < dclx.size(); i1++) {
            if (tvInvestigationtype.getText().equals(dclx.get(i1).getTEXT())) {
                upBean.setDCLX(dclx.get(i1).getVALUE());
            }
        }
        // QDZH joins the fields with a dot, so 12 and 050 give "12.050", the form that initLocal
        // and setBHDATA split back.
        upBean.setQDZH(etStatr1.getText().toString() + "." + etStatr2.getText().toString());
        upBean.setWZFX(upDownString);
        Log.i("上传id", bhlxid);
        // BHMC carries the type id, not the type name.
        upBean.setBHMC(bhlxid);
        upBean.setSHBW(tv_bus_type.get(parentposition).getText().toString());
        Log.i("方案信息", czfamc);
        upBean.setCZFAMC(czfamc);
        upBean.setFXDW(Userutils.getZGGKuser_id());
        upBean.setGYDW(Userutils.getZGGKuser_id());
        upBean.setSFJL(sfjlMap.get(bhlxid));

        ArrayList<UPBean.PICBean> picBeens = new ArrayList<>();
        for (int j = 0; j < selectedPhotos.size(); j++) {
            String s1 = selectedPhotos.get(j);
            // Each photo path is turned into a string by ImageUtils.bitmapToString and sent under
            // a ".jpg" name taken from the current time in milliseconds.
            String base = ImageUtils.bitmapToString(s1);
            UPBean.PICBean picBean = new UPBean.PICBean();
            picBean.setPicDataBlob(base);
            picBean.setPicFileName(System.currentTimeMillis() + ".jpg");
            picBean.setPicFileType("jpg");
            picBeens.add(picBean);
        }
        upBean.setPIC(picBeens);
        ArrayList<UPBean.CZFABean> czfaBeens = new ArrayList<>();
        HashMap<Integer, String> map = methodAdapter.getMap();
        // Each entry of the adapter's map is read as "formula|project id": "2*3|101" gives JSGS
        // "2*3" and GCXMID "101". The map holds the rows typed into since the rows were built; a
        // row not typed into sends the formula it shows (a kept draft's), from stringStringHashMap.
        for (int i2 = 0; i2 < methList.size(); i2++) {
            String s2 = map.get(i2);
            if (!TextUtils.isEmpty(s2)) {
                UPBean.CZFABean czfaBean = new UPBean.CZFABean();
                String[] split = s2.split("\\|");
                czfaBean.setGCXMID(split[1]);
                czfaBean.setJSGS(split[0]);
                czfaBeens.add(czfaBean);
            } else {
                UPBean.CZFABean czfaBean = new UPBean.CZFABean();
                czfaBean.setGCXMID(gcxmId(i2));
                czfaBean.setJSGS(stringStringHashMap.get(i2));
                czfaBeens.add(czfaBean);
            }
        }
        Log.i("添加集合长度",""+czfaBeens.size());
        upBean.setCZFA(czfaBeens);

        Gson gson = new Gson();
        ArrayList<UPBean> upBeens = new ArrayList<>();
        upBeens.add(upBean);
        // Serialized as a one-element list, so the stored text starts with "[" and ends with "]",
        // which initLocal strips.
        json = gson.toJson(upBeens);
        Logger.e("111111113333333", json);
        handler.sendEmptyMessage(tag);
    }

    /**
     * Shows only the button whose text contains string. Then, while iss is true, it shows all
     * three buttons unselected and resets upDownString to "行驶方向". Starting from iss true, a tap
     * flips it false and leaves one button; the next tap flips it true and restores all three.
     */
    private void select(String string) {
        if ("上行—右".contains(string)) {
            tvUpside.setVisibility(View.VISIBLE);
            tvDownside.setVisibility(View.GONE);
            tvAllside.setVisibility(View.GONE);
        } else if ("下行—左".contains(string)) {
            tvUpside.setVisibility(View.GONE);
            tvDownside.setVisibility(View.VISIBLE);
            tvAllside.setVisibility(View.GONE);
        } else if ("双向—全幅".contains(string)) {
            tvUpside.setVisibility(View.GONE);
            tvDownside.setVisibility(View.GONE);
            tvAllside.setVisibility(View.VISIBLE);
        }
        if (iss) {
            tvUpside.setVisibility(View.VISIBLE);
            tvAllside.setVisibility(View.VISIBLE);
            tvDownside.setVisibility(View.VISIBLE);
            tvUpside.setSelected(false);
            tvAllside.setSelected(false);
            tvDownside.setSelected(false);
            upDownString = "行驶方向";
        }
    }
    /**
     * Returns false in every case, so onBackPressed and the ll_back click always take their
     * finishing branch.
     */
    private boolean getTrue() { //true 显示的是保存   false 是 上传
        return false;
    }
    @Override
    public void onBackPressed() {
        if (getTrue()) {  //上传\保存页面
            if (!isDown) { //true 仅浏览
                if (tvContent.getText().equals("未上传")) {
                    dialog.setTitle("是否修改该条病害?");
                } else {
                    dialog.setTitle("是否保存该条病害?");
                }
                dialog.show();
            } else {
                super.onBackPressed();
                finish();
            }

        } else {
            super.onBackPressed();
            finish();
        }

    }

    /**
     * Stops the updates registered in requestPermission, so the listener is not called after the
     * activity ends.
     */
    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    /**
     * Gives the history key for aSwitch, the same keys histroy writes; any value other than 2 or 3
     * maps to the road key.
     */
    private String historyKey() {
        if (aSwitch == 2) return "bright_history";
        if (aSwitch == 3) return "tunnel_history";
        return "road_history";
    }

    /**
     * Finds the project id of a row in the current scheme czfamc by searching xmList; returns an
     * empty string when the scheme or the row is not found.
     */
    private String gcxmId(int row) {
        for (BhlxBean.BHLXListBean bean : xmList) {
            if (TextUtils.equals(bean.getCZFAMC(), czfamc) && bean.getGCXM() != null && row < bean.getGCXM().size()) {
                return bean.getGCXM().get(row).getXMID();
            }
        }
        return "";
    }

    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }
    /**
     * Formats a picker date the same way as the initial time text.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    private void showToastRes(@StringRes int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
    /**
     * i is the locate mode: 0 writes the found stake into the fields, and any other value puts it
     * in their hints. Offline, the start of the route range becomes the stake, so "3.5-20" gives 3
     * and 5.
     */
    private void locat(int i) { //定位
    if (!NetUtil.isNetworkAvailable(this)) {
        showToast("未连接到网络,统计桩号设置默认值!");


                    if (!TextUtils.isEmpty(pointFanwei)) {
                        String[] split1 = pointFanwei.split("-");
                        String[] split = split1[0].split("\\.");

                        if (split.length == 2) {
                            etStatr1.setText(split[0]);
                            etStatr2.setText(split[1]);
                        } else {
                            etStatr1.setText(split[0]);
                            etStatr2.setText("0");
                        }
                    }


        LoadingUtils.closeDialogLoad();
    } else {
        requestPermission(i);
    }
}

    /**
     * Registered in requestPermission with zero minimum time and distance, and removed in
     * onDestroy.
     */
    LocationListener locationListener = new LocationListener() {


        // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数

        @Override

        public void onStatusChanged(String provider, int status, Bundle arg2) {

        }

        // Provider被enable时触发此函数，比如GPS被打开


        @Override

        public void onProviderEnabled(String provider) {

        }

        // Provider被disable时触发此函数，比如GPS被关闭

        @Override

        public void onProviderDisabled(String provider) {

        }

        //当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发

        @Override

        public void onLocationChanged(Location location) {

            // Acts only after requestPermission found no last known location; it uses this fix
            // once and then ignores later updates.
            if (errorlocat) {
            lastKnownLocation = location;
                //此处设置显示
            setText();
            errorlocat =false;
            }
        }

    };
    /**
     * Stores the mode in tag and picks the best enabled provider for getCriteria. When both
     * permissions are held, it starts updates and tries the last known location of that provider,
     * then of GPS, then of network; the first one found goes to setText.
     */
    private void requestPermission(int tag) {
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        this.tag = tag;

        provider = locationManager.getBestProvider(getCriteria(), true);

        // Fine and coarse location are requested separately, both with request code 1. A missing
        // permission is requested and the lookup stops; the next locate runs it once granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {  // 第一种申请定位权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            LoadingUtils.closeDialogLoad();
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) { //第二种申请定位权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            LoadingUtils.closeDialogLoad();
            return;
        }

        if (provider != null) {

            // Updates are requested before the fallbacks, so that a later fix can still reach the
            // listener when no location is known yet.
            lastKnownLocation = locationManager.getLastKnownLocation(provider);//第一次定位
            // 监视地理位置变化
            locationManager.requestLocationUpdates(provider, 0, 0, locationListener);

            if (lastKnownLocation!=null){
                errorlocat = false;
                setText();
            }else{
                //尝试GPS定位

                lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                if (lastKnownLocation!=null){
                    errorlocat = false;
                    setText();
                }else{
                    //尝试网络定位
                    lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                    if (lastKnownLocation!=null){
                        errorlocat = false;
                        setText();
                    }else{
                        //定位失败
                        if (tag == 0) {
                            Logger.e("111>", provider + "=");
                            showToast("请查看是否打开定位服务!");
                        }
                        // errorlocat lets the listener use the next fix instead.
                        errorlocat =true;
                        LoadingUtils.closeDialogLoad();

                    }
                }
            }
        } else {

            // 不能获取位置信息

            if (tag == 0) {
                // Only in mode 0 is the user told to turn on location.
                showToast("请查看是否打开定位服务!");
            }
            errorlocat = true;
            LoadingUtils.closeDialogLoad();

        }

    }

    /**
     * Posts route code, longitude, latitude and user id to QueryZHByJwd; the first GPS entry of
     * the reply gives the stake.
     */
    private void setText() {
        Logger.e("locat", pathid);
        Logger.e("locat", "" + lastKnownLocation.getLongitude());
        Logger.e("locat", "" + StatisticData.Latitude);
        Logger.e("locat", Userutils.getZGGKuser_id());
        Log.i("定位", "url: " + baseUrl + "/MobileService.asmx/QueryZHByJwd?lxcode=" + pathid + "&jd=" + lastKnownLocation.getLongitude() + "&wd=" + lastKnownLocation.getLatitude() + "&gydwid=" + Userutils.getZGGKuser_id());
        OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/QueryZHByJwd")
                .addParams("lxcode", pathid)
                .addParams("jd", lastKnownLocation.getLongitude() + "")
                .addParams("wd", lastKnownLocation.getLatitude() + "")
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络出现问题,请手动输入!");
                LoadingUtils.closeDialogLoad();

            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e("locat", response);

                LocadBean locadBean = JsonUtil.json2Bean(response, LocadBean.class);

                // Example: a QDZH of "012.050" fills the fields with 12 and 050, since
                // Integer.parseInt drops leading zeros of the kilometre part only. A value with no
                // dot goes into the first field as is, with "0" in the second.
                if (locadBean.getState().equals("1")) { //定位成功
                    List<LocadBean.GPSBean> gps = locadBean.getGPS();
                    if (gps == null || gps.size() == 0) {
                        showToast("当前道路无法定位桩号!");

                    } else {
                        showToast("定位成功!");

                        LocadBean.GPSBean gpsBean = gps.get(0);
                        String qdzh = gpsBean.getQDZH();
                        if (!qdzh.contains(".")) {
                            // This reads the activity field tag, which requestPermission sets
                            // from the argument given to locat. With 0 the
                            // stake is written as text; with any other value it only becomes a
                            // hint.
                            if (tag == 0) {
                                etStatr1.setText(qdzh);
                                etStatr2.setText("0");
                            } else {
                                etStatr1.setHint(qdzh);
                                etStatr2.setHint("0");
                            }
                        } else {
                            String[] split = qdzh.split("\\.");
                            if (split.length == 2) {
                                if (tag == 0) {
                                    etStatr1.setText("" + Integer.parseInt(split[0]));
                                    etStatr2.setText(split[1]);
                                } else {
                                    etStatr1.setHint("" + Integer.parseInt(split[0]));
                                    etStatr2.setHint(split[1]);
                                }
                            } else {
                                if (tag == 0) {
                                    etStatr1.setText("" + Integer.parseInt(split[0]));
                                    etStatr2.setText("0");
                                } else {
                                    etStatr1.setHint("" + Integer.parseInt(split[0]));
                                    etStatr2.setHint("0");
                                }
                            }

                        }
                    }
                } else {
                    showToast("定位失败,请手动填写桩号!");
                }
                LoadingUtils.closeDialogLoad();
            }
        });
    }
    //创建查询条件
    private Criteria getCriteria() {
        // Asks for fine accuracy at low power; speed, bearing and altitude are not required, and
        // cost is allowed.
        Criteria criteria = new Criteria();
        // 设置定位精确度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // 设置是否要求速度
        criteria.setSpeedRequired(false);
        // 设置是否允许运营商收费
        criteria.setCostAllowed(true);
        // 设置是否需要方位信息
        criteria.setBearingRequired(false);
        // 设置是否需要海拔信息
        criteria.setAltitudeRequired(false);
        // 设置对电源的需求
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }
    /**
     * Opens the full-size view of the tapped server photo, taken from picList at the same index.
     */
    @Override
    public void onItemClick1(View v, int tag) {
        Log.i("点击第几个",""+tag);
        Intent intent = new Intent(this, BigPicActivity.class);
        intent.putExtra("path",picList.get(tag));
        startActivity(intent);
    }

}
