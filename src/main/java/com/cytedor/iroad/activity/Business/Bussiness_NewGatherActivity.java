/*
 * Screen for entering or editing one defect record of a road, bridge or tunnel inspection, chosen
 * by the intent's switch value 1, 2 or 3. onCreate takes route details from the intent and builds
 * the defect categories and their plans from JSON cached in shared preferences; when a record is
 * passed for editing, it fills the form from that record. Choosing a type, through a quick-pick
 * slot or the two-column category dialog, finds it in arrayLists and loads its plans into labels,
 * online from QueryCzfaByBhlx or offline from localMap. Choosing a plan fills the work-item rows,
 * whose formulas can be filled by speech input. A location fix is sent to QueryZHByJwd to fill the
 * stake fields. On confirm the stake is checked against the route range, the record is built with
 * its photos and items on a worker thread, and the handler returns it as the activity result and
 * finishes.
 */
package com.cytedor.iroad.activity.Business;

import android.Manifest;
import android.content.Context;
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
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.business.CaAdapter;
import com.cytedor.iroad.adapter.business.MethodAdapter;
import com.cytedor.iroad.adapter.business.RecyclerItemClickListener;
import com.cytedor.iroad.adapter.task.TaskPopuAdapter;
import com.cytedor.iroad.bean.zggk.Busniss.BhlxBean;
import com.cytedor.iroad.bean.zggk.Busniss.BhlxDataGlBean;
import com.cytedor.iroad.bean.zggk.Busniss.BhlxDataQlBean;
import com.cytedor.iroad.bean.zggk.Busniss.BhlxDataSdBean;
import com.cytedor.iroad.bean.zggk.Busniss.CzfamcList;
import com.cytedor.iroad.bean.zggk.Busniss.QlBean;
import com.cytedor.iroad.bean.zggk.Busniss.SdBean;
import com.cytedor.iroad.bean.zggk.Busniss.UpBusDataBean;
import com.cytedor.iroad.bean.zggk.LocadBean;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.bean.zggk.XmBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.orm.DiseaseType;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.JsonParser;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.NetUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.donkingliang.labels.LabelsView;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import net.sf.json.JSONObject;

import okhttp3.Call;

import org.json.JSONException;

/**
 * Implements OnClickListener so one onClick handles every button registered in initlistener,
 * switching on the view id.
 */
public class Bussiness_NewGatherActivity extends AppCompatActivity implements View.OnClickListener {
    private Button bt_ok;
    private String name;
    private TranslateAnimation hideAnimation;
    private TextView tv_bus_type1;
    private TextView tv_bus_type2;
    private TextView tv_bus_type3;
    private TextView tv_bus_type4;
    private TextView tv_bus_type5;
    private TextView tv_bus_type6;
    /**
     * The six type views in slot order. Slots 0 to 4 hold quick-pick type names that histroy
     * reorders and saves; slot 5 only opens the category dialog. The fields type and selector
     * index into this list.
     */
    private ArrayList<View> tv_bus_type;
    /**
     * True for up and false for down; mirrors which of the two direction buttons is selected.
     */
    private boolean UpOrDown;
    private RecyclerView bus_new__recycler_view;
    private LinearLayout iv_new_location;
    /**
     * Slot index of the chosen type in tv_bus_type. Its text is the type name written into BZ and
     * into the bhmcs result extra.
     */
    private int type;
    /**
     * path, pathid, weather, time and name come from the intent. In edit mode they are overwritten
     * from the first five BZ fields, and getUpData writes them back in that same order. pathid is
     * also the lxcode sent to the stake lookup.
     */
    private String path;
    private String pathid;
    /**
     * Stake range kept as the second space-separated token of lxpoint, in the form start-end, with
     * the km and metre parts split by a point. bt_ok checks the km field against it.
     */
    private String pointFanwei;
    private String time;
    private String weather;
    private Intent intent;
    /**
     * The same list object is shown by photoAdapter, handed to the picker and refilled from its
     * result, so it is cleared and refilled rather than reassigned.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private RecyclerView bus_rlv_method;
    private PhotoNorAdapter photoAdapter;
    private HashSet<String> hashSet = new HashSet<>();
    private NestedScrollView bus_new_scrollview;
    private TranslateAnimation showAnimation;
    private TextView bus_new_down;
    private TextView bus_new_up;
    private ImageView iv_list;
    private TextView tv_toolcontent;
    private ImageView iv_black;
    private EditText et_new_business_statr1;
    private EditText et_new_business_statr2;
    private EditText ed_textview;
    private LabelsView labels;
    private WindowManager windowManager;
    private CeShiDialog dialogBH;
    private MethodAdapter methodAdapter;
    /**
     * Rows of the work-item list bound to methodAdapter. They are rebuilt whenever the plan label
     * changes.
     */
    private ArrayList<XmBean> methlist = new ArrayList<>();
    /**
     * One list per defect category, in the order of the cached JSON. Its index matches mlist1, so
     * a click in the dialog's first column maps straight to a list here.
     */
    private ArrayList<ArrayList<DiseaseType>> arrayLists = new ArrayList<>();
    private List<DiseaseType> diseaseTypes;
    /**
     * First-column entries of the category dialog, one per category, each named by its category
     * code.
     */
    private ArrayList<OrganBean> mlist1 = new ArrayList<>();
    /**
     * Second-column entries: the types of the category clicked last. The list is cleared when a
     * type is picked.
     */
    private ArrayList<OrganBean> tempList1 = new ArrayList<>();
    /**
     * typeList and tag hold the category index of the current type and its index inside that
     * category. setText also reads tag: 0 fills the stake fields, and any other value only sets
     * their hints.
     */
    private int typeList;
    private int tag;
    private InputMethodManager imm;
    private List<String> photos;
    private LinearLayout top;
    private PopupWindow popupWindow;
    private LinearLayout ll_up_down;
    private LinearLayout ll__bridge_tunnel;
    private TextView tv_bridge_tunnel;
    /**
     * Plan names shown in labels, in the same order as listxm2, so a label index is also an index
     * into the plan list.
     */
    private ArrayList<String> textLabels = new ArrayList<>();
    private AutoCompleteTextView tv_add_bridge_tunnel;
    private int aSwitch; // 1：公路，2：桥梁，3：隧道
    private UpBusDataBean.XCBHBean bhlocal;
    private String bhlxid;// 收集添加时候 选择的病害类型
    private String upDownString = "上下行";// 保存上下行 病害位置 选择的字符串
    private StringBuffer stringBuffer;
    private String sfjl;// 当前选择的病害的SFJL参数
    /**
     * Calculator key texts, filled in initt. showCalculator relies on index 0 being the clear key
     * and index 17 the confirm key.
     */
    private ArrayList<String> strings;
    private String[] books;
    private ArrayList<String> bridgeList;
    private ArrayList<String> textviews;
    private HashMap<Integer, String> stringStringHashMap = new HashMap<>();// 保存计算公式map
    private HashMap<Integer, String> tempHashMap = new HashMap<>();// 保存计算公式map
    private HashMap<Integer, String> map = new HashMap<>();// 保存数据
    /**
     * Bridge or tunnel names, taken from field F05 of each entry, that the autocomplete field
     * offers.
     */
    private ArrayList<String> strings1 = new ArrayList<>();
    private ArrayAdapter<String> av;
    private LocationManager locationManager;
    private String provider;
    private ArrayList<CzfamcList.CzfamcListBean> listxm;
    /**
     * Plans of the current type, each with its work items. The list is created on first use and
     * refilled in place by getCzfamc, initbhlxdata and showCha.
     */
    private ArrayList<BhlxBean.BHLXListBean> listxm2;
    private String baseUrl;
    private int position;  //列表位置
    /**
     * Row of the work-item list that the next speech result is written to.
     */
    private int edtextId;
    /**
     * Set when no last-known fix was found, so the location listener runs the stake lookup with
     * the next update.
     */
    private boolean errorlocat;
    private String lxpoint;
    private Location lastKnownLocation;
    private String czfamc;
    /**
     * Index in textLabels of the plan saved with an edited record. indexOf gives -1 when that plan
     * is not among the labels.
     */
    private int selectorFa;
    private PopupWindow popupBT;
    private TextView tv_poputext;
    /**
     * Armed by every speech result; printResult handles one result per arming.
     */
    private boolean first;
    private String temp;
    private String s;
    private String temp2;
    /**
     * True from isCha in edit mode until the first label change. Only on that first change are
     * saved formulas put back into the work-item rows.
     */
    private boolean isLocalFist;
    private UpBusDataBean bus;
    private UpBusDataBean.XCBHBean xcbhBean1;
    /**
     * Plans with their work items, keyed by type id and built from the cached JSON. It is the
     * offline source for getCzfamc and showCha.
     */
    private HashMap<String, ArrayList<BhlxBean.BHLXListBean>> localMap;
    private UpBusDataBean upBusDataBean;

    /**
     * Order matters here. getBhList fills arrayLists and mlist1 before initPopu builds the dialog
     * adapters on them. initView writes the saved history over the default quick-pick names. initt
     * creates photoAdapter. isCha runs last because it reads all of these to fill the form for an
     * edited record.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan instead of resize, so the keyboard does not shrink the scrolling form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_business_newgather);
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        pathid = intent.getStringExtra("pathid");
        name = intent.getStringExtra("name");
        time = intent.getStringExtra("time");
        weather = intent.getStringExtra("weather");
        lxpoint = intent.getStringExtra("lxpoint");
        aSwitch = intent.getIntExtra("switch", 0);
        // An empty lxpoint leaves pointFanwei null. Example: for a value whose second token is
        // "10.000-25.500", only that token is kept.
        if (!TextUtils.isEmpty(lxpoint)) {
            String[] split = lxpoint.split(" ");
            pointFanwei = split[1];
        }
        position = intent.getIntExtra("position", 0);// 列表的itemp
        // A record passed for editing; when present, isCha fills the form from it and turns
        // isLocalFist on.
        bus = (UpBusDataBean) intent.getSerializableExtra("bus");// 上传之前的对象
        bhlocal = (UpBusDataBean.XCBHBean) intent.getSerializableExtra("bhlocal");

        // Looked up here because getBhList, which runs before initView, writes default type names
        // into the first five of these views.
        tv_bus_type1 = (TextView) findViewById(R.id.tv_bus_type1);// 曾经使用过的类型 自动匹配
        tv_bus_type2 = (TextView) findViewById(R.id.tv_bus_type2);
        tv_bus_type3 = (TextView) findViewById(R.id.tv_bus_type3);
        tv_bus_type4 = (TextView) findViewById(R.id.tv_bus_type4);
        tv_bus_type5 = (TextView) findViewById(R.id.tv_bus_type5);
        tv_bus_type6 = (TextView) findViewById(R.id.tv_bus_type6);
        getBhList();// 获取病害类型列表
        initView();
        initPopu();
        initlistener();
        initt();
        isCha();// 判断是新增还是查看
    }

    /**
     * Rebuilds arrayLists, mlist1 and localMap from the defect JSON cached under a key chosen by
     * aSwitch. The road, bridge and tunnel branches differ only in bean classes. Each category
     * becomes one DiseaseType list, each type's plans and work items are copied into the shared
     * BhlxBean shape for localMap, and the first category with at least five types supplies the
     * default quick-pick names. An empty cache shows a toast and leaves all three empty; an
     * aSwitch outside 1 to 3 leaves them empty without a toast.
     */
    public void getBhList() {
        localMap = new HashMap<>();

        arrayLists.clear();
        mlist1.clear();
        if (aSwitch == 1) { // 公路
            String bhlxglList = SharedPreferencesUtil.getString(this, "BHLXGLList", "");
            if (TextUtils.isEmpty(bhlxglList)) {// 获取数据为空
                showToast("获取病害失败");
            } else {
                // Each category carries a category code and its types (BHLX); each type carries
                // its plans (CZFA), and each plan its work items (GCXM).
                List<BhlxDataGlBean.BHLXGLListBean> allList = JsonUtil.json2Bean(bhlxglList, BhlxDataGlBean.class).getBHLXGLList();
                //公路病害列表
                for (int i = 0; i < allList.size(); i++) {
                    ArrayList<DiseaseType> list = new ArrayList<>();
                    BhlxDataGlBean.BHLXGLListBean bhlxglListBean = allList.get(i);
                    String categorycode = bhlxglListBean.getCATEGORYCODE(); // 病害基础类型
                    List<BhlxDataGlBean.BHLXGLListBean.BHLXBean> bhlx = bhlxglListBean.getBHLX();// 该分类下的病害类型
                    // The placeholder keeps every category list non-empty, so get(0) in the popup
                    // setup always finds a category code. It has no bhlx, so showSgText skips it.
                    if (bhlx.size() == 0) {// 没有对应的病害类型 需要添加空的
                        DiseaseType diseaseType = new DiseaseType();
                        diseaseType.setCategorycode(categorycode);
                        list.add(diseaseType);
                    } else {// 有病害 就有数据
                        for (int j = 0; j < bhlx.size(); j++) {
                            BhlxDataGlBean.BHLXGLListBean.BHLXBean bhlxBean = bhlx.get(j);
                            List<BhlxDataGlBean.BHLXGLListBean.BHLXBean.CZFABean> czfa = bhlxBean.getCZFA();
                            // Plans of this type, converted to BhlxBean.BHLXListBean so that
                            // offline lookups return the same shape as the parsed QueryCzfaByBhlx
                            // reply.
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
                            // Keyed by type id; a type id repeated in a later category replaces
                            // the earlier entry.
                            localMap.put(bhlxBean.getBHLXID(), localGx);
                            String sfjl = bhlxBean.getSFJL();
                            String bhlx1 = bhlxBean.getBHLX();
                            String bhlxid = bhlxBean.getBHLXID();
                            // One selectable type. The category code is repeated on every type, so
                            // a type alone tells its category.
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
                // 用第一个至少有5个病害的分类填充前5个病害类型
                if (allList.size() != 0) {
                    // If no category has five types, the quick-pick views keep whatever text they
                    // already had.
                    for (int i = 0; i < allList.size(); i++) {
                        BhlxDataGlBean.BHLXGLListBean bhlxglListBean = allList.get(i);
                        if (bhlxglListBean.getBHLX().size() >= 5) {
                            List<BhlxDataGlBean.BHLXGLListBean.BHLXBean> bhlx = bhlxglListBean.getBHLX();
                            tv_bus_type1.setText(bhlx.get(0).getBHLX());
                            tv_bus_type2.setText(bhlx.get(1).getBHLX());
                            tv_bus_type3.setText(bhlx.get(2).getBHLX());
                            tv_bus_type4.setText(bhlx.get(3).getBHLX());
                            tv_bus_type5.setText(bhlx.get(4).getBHLX());
                            break;
                        }
                    }
                }
            }
            /*******   初始化popu   *******/
            for (int i = 0; i < arrayLists.size(); i++) {
                ArrayList<DiseaseType> diseaseTypes = arrayLists.get(i);
                // Built only after every category list exists, so mlist1 matches arrayLists index
                // for index.
                mlist1.add(new OrganBean(null, diseaseTypes.get(0).getCategorycode(), null));
            }
        } else if (aSwitch == 2) { // 桥梁
            // Bridge types, handled with exactly the road steps but the bridge bean classes.
            String bhlxqlList = SharedPreferencesUtil.getString(this, "BHLXQLList", "");

            if (TextUtils.isEmpty(bhlxqlList)) {// 获取数据为空
                showToast("获取病害失败");
            } else {
                //桥梁病害列表
                List<BhlxDataQlBean.BHLXQLListBean> allList = JsonUtil.json2Bean(bhlxqlList, BhlxDataQlBean.class).getBHLXQLList();
                for (int i = 0; i < allList.size(); i++) {
                    ArrayList<DiseaseType> list = new ArrayList<>();
                    BhlxDataQlBean.BHLXQLListBean bhlxqlListBean = allList.get(i);
                    String categorycode = bhlxqlListBean.getCATEGORYCODE(); // 病害基础类型
                    List<BhlxDataQlBean.BHLXQLListBean.BHLXBean> bhlx = bhlxqlListBean.getBHLX();// 该分类下的病害类型
                    if (bhlx.size() == 0) {// 没有对应的病害类型 需要添加空的
                        DiseaseType diseaseType = new DiseaseType();
                        diseaseType.setCategorycode(categorycode);
                        list.add(diseaseType);
                    } else {// 有病害 就有数据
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
                            String sfjl = bhlxBean.getSFJL();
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
                // 用第一个至少有5个病害的分类填充前5个病害类型
                if (allList.size() != 0) {
                    for (int i = 0; i < allList.size(); i++) {
                        BhlxDataQlBean.BHLXQLListBean bhlxqlListBean = allList.get(i);
                        if (bhlxqlListBean.getBHLX().size() >= 5) {
                            List<BhlxDataQlBean.BHLXQLListBean.BHLXBean> bhlx = bhlxqlListBean.getBHLX();
                            tv_bus_type1.setText(bhlx.get(0).getBHLX());
                            tv_bus_type2.setText(bhlx.get(1).getBHLX());
                            tv_bus_type3.setText(bhlx.get(2).getBHLX());
                            tv_bus_type4.setText(bhlx.get(3).getBHLX());
                            tv_bus_type5.setText(bhlx.get(4).getBHLX());
                            break;
                        }
                    }
                }
            }
            /*******   初始化popu   *******/
            for (int i = 0; i < arrayLists.size(); i++) {
                ArrayList<DiseaseType> diseaseTypes = arrayLists.get(i);
                mlist1.add(new OrganBean(null, diseaseTypes.get(0).getCategorycode(), null));
            }
        } else if (aSwitch == 3) { // 隧道
            // Tunnel types, handled with the same steps again but the tunnel bean classes.
            String bhlxsdList = SharedPreferencesUtil.getString(this, "BHLXSDList", "");
            if (TextUtils.isEmpty(bhlxsdList)) {
                showToast("获取病害失败");
            } else {
                List<BhlxDataSdBean.BHLXSDListBean> allList = JsonUtil.json2Bean(bhlxsdList, BhlxDataSdBean.class).getBHLXSDList();
                //病害列表
                for (int i = 0; i < allList.size(); i++) {
                    ArrayList<DiseaseType> list = new ArrayList<>();
                    BhlxDataSdBean.BHLXSDListBean bhlxsdListBean = allList.get(i);
                    String categorycode = bhlxsdListBean.getCATEGORYCODE(); // 病害基础类型
                    List<BhlxDataSdBean.BHLXSDListBean.BHLXBean> bhlx = bhlxsdListBean.getBHLX();// 某一个隧道病害类型
                    if (bhlx.size() == 0) {// 如果隧道没有对应的病害类型 需要添加空的
                        DiseaseType diseaseType = new DiseaseType();
                        diseaseType.setCategorycode(categorycode);
                        list.add(diseaseType);
                    } else {// 有病害 就有数据
                        for (int j = 0; j < bhlx.size(); j++) {
                            BhlxDataSdBean.BHLXSDListBean.BHLXBean bhlxBean = bhlx.get(j);
                            ArrayList<BhlxBean.BHLXListBean> localGx = new ArrayList<>();// 方案名称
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
                            String sfjl = bhlxBean.getSFJL();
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
                // 用第一个至少有5个病害的分类填充前5个病害类型
                if (allList.size() != 0) {
                    for (int i = 0; i < allList.size(); i++) {
                        BhlxDataSdBean.BHLXSDListBean bhlxsdListBean = allList.get(i);
                        if (bhlxsdListBean.getBHLX().size() >= 5) {
                            List<BhlxDataSdBean.BHLXSDListBean.BHLXBean> bhlx = bhlxsdListBean.getBHLX();
                            tv_bus_type1.setText(bhlx.get(0).getBHLX());
                            tv_bus_type2.setText(bhlx.get(1).getBHLX());
                            tv_bus_type3.setText(bhlx.get(2).getBHLX());
                            tv_bus_type4.setText(bhlx.get(3).getBHLX());
                            tv_bus_type5.setText(bhlx.get(4).getBHLX());
                            break;
                        }
                    }
                }
            }
            /*******   初始化popu   *******/
            for (int i = 0; i < arrayLists.size(); i++) {
                ArrayList<DiseaseType> diseaseTypes = arrayLists.get(i);
                mlist1.add(new OrganBean(null, diseaseTypes.get(0).getCategorycode(), null));
            }
        }
    }


    /**
     * 最基本的view
     */
    private void initView() {
        // Besides binding views, this method starts the bridge or tunnel name suggestions,
        // restores the saved quick-pick history over the defaults from getBhList, builds the show
        // and hide animations and starts a silent location lookup.
        iv_black = (ImageView) findViewById(R.id.iv_black);
        tv_toolcontent = (TextView) findViewById(R.id.tv_toolcontent);
        iv_list = (ImageView) findViewById(R.id.iv_list);
        labels = (LabelsView) findViewById(R.id.labels);
        bus_new_scrollview = (NestedScrollView) findViewById(R.id.bus_new_scrollview);
        top = (LinearLayout) findViewById(R.id.top_ll);
        et_new_business_statr1 = (EditText) findViewById(R.id.et_new_business_statr1);
        et_new_business_statr2 = (EditText) findViewById(R.id.et_new_business_statr2);
        iv_new_location = (LinearLayout) findViewById(R.id.iv_new_location);
        bus_new_up = (TextView) findViewById(R.id.bus_new_up);
        bus_new_down = (TextView) findViewById(R.id.bus_new_down);
        tv_bus_type1 = (TextView) findViewById(R.id.tv_bus_type1);// 曾经使用过的类型 自动匹配
        tv_bus_type2 = (TextView) findViewById(R.id.tv_bus_type2);
        tv_bus_type3 = (TextView) findViewById(R.id.tv_bus_type3);
        tv_bus_type4 = (TextView) findViewById(R.id.tv_bus_type4);
        tv_bus_type5 = (TextView) findViewById(R.id.tv_bus_type5);
        tv_bus_type6 = (TextView) findViewById(R.id.tv_bus_type6);
        // methodAdapter shares methlist, so refilling that list and notifying is enough to refresh
        // the rows.
        bus_rlv_method = (RecyclerView) findViewById(R.id.bus_rlv_method);// 方案名称的rv
        bus_rlv_method.setLayoutManager(new LinearLayoutManager(this));
        methodAdapter = new MethodAdapter(this, methlist);
        bus_rlv_method.setAdapter(methodAdapter);

        // A row tap opens speech input. edtextId can be set after the call because the recognizer
        // answers later through mDialogListener, which writes to that row.
        methodAdapter.setOnClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                speech(position);
                edtextId = position;
            }
        });
        bus_new__recycler_view = (RecyclerView) findViewById(R.id.bus_new__recycler_view);// 照片
        bt_ok = (Button) findViewById(R.id.bt_ok);
        ll_up_down = (LinearLayout) findViewById(R.id.ll_up_down);
        ll__bridge_tunnel = (LinearLayout) findViewById(R.id.ll__bridge_tunnel);
        tv_bridge_tunnel = (TextView) findViewById(R.id.tv_bridge_tunnel);

        /******   自动完成   *****/
        tv_add_bridge_tunnel = (AutoCompleteTextView) findViewById(R.id.tv_add_bridge_tunnel);
        // Service path for name suggestions. Road records leave it empty, so no request is made
        // and the field gets no adapter.
        String s = "";
        if (aSwitch == 2) {
            tv_bridge_tunnel.setText("桥梁");
            s = "/MobileService.asmx/QueryQLByKey";
        } else if (aSwitch == 3) {
            tv_bridge_tunnel.setText("隧道");
            s = "/MobileService.asmx/QuerySDByKey";
        }
        if (!TextUtils.isEmpty(s)) {
            if (NetUtil.isNetworkAvailable(this)) {//先判断网络连接 如果断网 从SharedPreferencesUtil文件中去拿之前存的
                // Posts an empty key and fills the autocomplete from the reply. A failed request
                // leaves the field without suggestions.
                OkHttpUtils.post().url(baseUrl + s).addParams("key", "").build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Logger.e("============", response);
                        // The reply is parsed per kind, and only the F05 value of each entry
                        // becomes a suggestion.
                        if (aSwitch == 2) { // 桥梁
                            QlBean qlSdBean = JsonUtil.json2Bean(response, QlBean.class);
                            List<QlBean.QLDATABean> qldata = qlSdBean.getQLDATA();
                            strings1.clear();
                            for (int i1 = 0; i1 < qldata.size(); i1++) {
                                strings1.add(qldata.get(i1).getF05());
                            }
                            // An empty reply returns before the adapter is replaced, so any
                            // earlier suggestions stay.
                            if (strings1 == null || strings1.size() == 0) {
                                return;
                            }
                            String[] strings = strings1.toArray(new String[strings1.size()]);// 引用ArrayAdapter
                            av = new ArrayAdapter<String>(Bussiness_NewGatherActivity.this, android.R.layout.simple_dropdown_item_1line, strings);
                            tv_add_bridge_tunnel.setAdapter(av);
                        } else if (aSwitch == 3) { // 隧道
                            SdBean sdBean = JsonUtil.json2Bean(response, SdBean.class);
                            List<SdBean.SDDATABean> sddata = sdBean.getSDDATA();
                            strings1.clear();
                            for (int i1 = 0; i1 < sddata.size(); i1++) {
                                strings1.add(sddata.get(i1).getF05());
                            }
                            if (strings1 == null || strings1.size() == 0) {
                                return;
                            }
                            String[] strings = strings1.toArray(new String[strings1.size()]);// 引用ArrayAdapter
                            av = new ArrayAdapter<String>(Bussiness_NewGatherActivity.this, android.R.layout.simple_dropdown_item_1line, strings);
                            tv_add_bridge_tunnel.setAdapter(av);
                        }
                    }
                });
            } else {
                // Offline, the replies cached under these two keys are used instead. A missing
                // cache leaves the field without suggestions.
                String zg_queryQLByKey = SharedPreferencesUtil.getString(Bussiness_NewGatherActivity.this, "zg_QueryQLByKey", "");
                String zg_querySDByKey = SharedPreferencesUtil.getString(Bussiness_NewGatherActivity.this, "zg_QuerySDByKey", "");
                if (aSwitch == 2) { // 桥梁
                    if (!TextUtils.isEmpty(zg_queryQLByKey)) {
                        QlBean qlSdBean = JsonUtil.json2Bean(zg_queryQLByKey, QlBean.class);
                        List<QlBean.QLDATABean> qldata = qlSdBean.getQLDATA();
                        strings1.clear();
                        for (int i1 = 0; i1 < qldata.size(); i1++) {
                            strings1.add(qldata.get(i1).getF05());
                        }
                        if (strings1 != null && strings1.size() != 0) {
                            String[] strings = strings1.toArray(new String[strings1.size()]);// 引用ArrayAdapter
                            av = new ArrayAdapter<String>(Bussiness_NewGatherActivity.this, android.R.layout.simple_dropdown_item_1line, strings);
                            tv_add_bridge_tunnel.setAdapter(av);
                        }
                    }
                } else if (aSwitch == 3) { // 隧道
                    if (!TextUtils.isEmpty(zg_querySDByKey)) {
                        SdBean sdBean = JsonUtil.json2Bean(zg_querySDByKey, SdBean.class);
                        List<SdBean.SDDATABean> sddata = sdBean.getSDDATA();
                        strings1.clear();
                        for (int i1 = 0; i1 < sddata.size(); i1++) {
                            strings1.add(sddata.get(i1).getF05());
                        }
                        if (strings1 != null && strings1.size() != 0) {
                            String[] strings = strings1.toArray(new String[strings1.size()]);// 引用ArrayAdapter
                            av = new ArrayAdapter<String>(Bussiness_NewGatherActivity.this, android.R.layout.simple_dropdown_item_1line, strings);
                            tv_add_bridge_tunnel.setAdapter(av);
                        }
                    }
                }
            }
        }


        // The order of this list defines what type, selector and histroy mean by a slot index.
        tv_bus_type = new ArrayList<>();// 历史使用过的病害
        tv_bus_type.add(tv_bus_type1);
        tv_bus_type.add(tv_bus_type2);
        tv_bus_type.add(tv_bus_type3);
        tv_bus_type.add(tv_bus_type4);
        tv_bus_type.add(tv_bus_type5);
        tv_bus_type.add(tv_bus_type6);
        // 历史常用 病害记录
        if (aSwitch == 1) { // 1是公路，桥梁：2，隧道：3
            // Road records choose up or down. Bridge and tunnel records show a free-text name
            // field instead, whose text becomes the direction value on submit.
            ll_up_down.setVisibility(View.VISIBLE);
            ll__bridge_tunnel.setVisibility(View.GONE);
            String textview = SharedPreferencesUtil.getString(this, "road_history", "");
            if (!TextUtils.isEmpty(textview)) {
                // The history is five names joined by |, as histroy saves them. String.split drops
                // trailing empty pieces, so "A|B|||" fills only two slots and the rest keep their
                // defaults.
                String[] split = textview.split("\\|");
                for (int i = 0; i < split.length; i++) {
                    TextView view = (TextView) tv_bus_type.get(i);
                    view.setText(split[i]);
                }
            }
        } else if (aSwitch == 2) {
            ll_up_down.setVisibility(View.GONE);
            ll__bridge_tunnel.setVisibility(View.VISIBLE);
            String textview = SharedPreferencesUtil.getString(this, "bright_history", "");
            if (!TextUtils.isEmpty(textview)) {
                String[] split = textview.split("\\|");
                for (int i = 0; i < split.length; i++) {
                    TextView view = (TextView) tv_bus_type.get(i);
                    view.setText(split[i]);
                }
            }
        } else if (aSwitch == 3) {
            ll_up_down.setVisibility(View.GONE);
            ll__bridge_tunnel.setVisibility(View.VISIBLE);
            String textview = SharedPreferencesUtil.getString(this, "tunnel_history", "");
            if (!TextUtils.isEmpty(textview)) {
                String[] split = textview.split("\\|");
                for (int i = 0; i < split.length; i++) {
                    TextView view = (TextView) tv_bus_type.get(i);
                    view.setText(split[i]);
                }
            }
        }

        // 显示和隐藏的动画
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        // Both animations slide vertically by the view's own height over 500 ms: show moves from
        // -100% to 0, hide from 0 to -100%.
        showAnimation.setDuration(500);
        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        hideAnimation.setDuration(500);
        // Argument 1 marks the automatic lookup on opening. It stays silent when offline and shows
        // no toast when no fix is found.
        locat(1);
    }

    /**
     * 初始化更多按钮的POPU
     */
    private void initPopu() {
        // 获取popu的高度
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Integer maths: a display 1920 pixels high gives 1920 / 4 * 2 = 960, half the height. The
        // width is the full display width.
        Display display = windowManager.getDefaultDisplay();
        dialogBH = new CeShiDialog.Builder(this)
                .cancelTouchout(false)
                .view(R.layout.popu_unit)
                .heightpx(display.getHeight() / 4 * 2)
                .widthpx(display.getWidth())
                .style(R.style.Dialog)
                .build();
        // 父rv
        RecyclerView unit_popu_rlv1 = (RecyclerView) dialogBH.findViewById(R.id.unit_popu_rlv1);
        RecyclerView unit_popu_rlv2 = (RecyclerView) dialogBH.findViewById(R.id.unit_popu_rlv2);
        RecyclerView unit_popu_rlv3 = (RecyclerView) dialogBH.findViewById(R.id.unit_popu_rlv3);
        unit_popu_rlv3.setVisibility(View.GONE);
        unit_popu_rlv1.setLayoutManager(new LinearLayoutManager(this));
        unit_popu_rlv2.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters keep the list objects mlist1 and tempList1, so the click handlers below
        // change those lists in place and then notify.
        TaskPopuAdapter taskPopuAdapter1 = new TaskPopuAdapter(this, mlist1);
        TaskPopuAdapter taskPopuAdapter2 = new TaskPopuAdapter(this, tempList1);
        unit_popu_rlv1.setAdapter(taskPopuAdapter1);
        unit_popu_rlv2.setAdapter(taskPopuAdapter2);

        // Category click: stores the index in typeList and fills the second column with the type
        // names of arrayLists at the same index. A category with no types yields one entry without
        // a name, which the type click below ignores.
        taskPopuAdapter1.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                typeList = position;
                ArrayList<DiseaseType> diseaseTypes = arrayLists.get(position);
                tempList1.clear();
                for (int j = 0; j < diseaseTypes.size(); j++) {
                    tempList1.add(new OrganBean(diseaseTypes.get(j).getBhlxid(), diseaseTypes.get(j).getBhlx(), null));
                }
                taskPopuAdapter2.notifyDataSetChanged();
            }
        });
        // Type click: closes the dialog. For a named entry, histroy moves the name into slot 0,
        // that slot is selected, and showSgText finds the type by name and loads its plans.
        // showSgText sets typeList and tag again from the first type with that name.
        taskPopuAdapter2.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                tag = position;
                tempList1.clear();
                dialogBH.cancel();
                TextView textView = (TextView) view;
                if (!TextUtils.isEmpty(textView.getText().toString())) {
                    histroy(textView.getText().toString());
                    type = 0;
                    selector(0);
                    showSgText();
                }
            }
        });
    }

    /**
     * 注册一些点击事件
     */
    private void initlistener() {
        // Every view registered here shares the activity's onClick, which tells them apart by view
        // id.
        iv_black.setOnClickListener(this);
        iv_new_location.setOnClickListener(this);
        bus_new_up.setOnClickListener(this);
        bus_new_down.setOnClickListener(this);
        tv_bus_type1.setOnClickListener(this);
        tv_bus_type2.setOnClickListener(this);
        tv_bus_type3.setOnClickListener(this);
        tv_bus_type4.setOnClickListener(this);
        tv_bus_type5.setOnClickListener(this);
        tv_bus_type6.setOnClickListener(this);

        bt_ok.setOnClickListener(this);

        /*******   ScrollView滑动监听   *******/
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Any scroll of the form hides the keyboard.
        bus_new_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        /*******   流布局标签点击监听   *******/
        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            // Plan label change: stores the label text as czfamc, finds the plan with that name in
            // listxm2 and rebuilds the work-item rows from its items, each starting with an empty
            // formula. isSelect is not read, so deselecting a label rebuilds the rows as well.
            @Override
            public void onLabelSelectChange(View label, String labelText, boolean isSelect, int position) {
                czfamc = labelText;
                stringStringHashMap.clear();
                methlist.clear();
                for (int i = 0; i < listxm2.size(); i++) {
                    BhlxBean.BHLXListBean bhlxListBean = listxm2.get(i);
                    String czfamc = bhlxListBean.getCZFAMC();
                    if (czfamc.equals(labelText)) {
                        ArrayList<BhlxBean.BHLXListBean.GCXMBean> gcxm = bhlxListBean.getGCXM();

                        // Edit mode. On the first change after opening, and only for the label at
                        // selectorFa, the rows take ids and formulas from the first record's saved
                        // CZFA, paired by index with the plan's items for name and unit. Any
                        // change then clears isLocalFist, so later changes start with blank rows.
                        if (bus != null) {
                            List<UpBusDataBean.XCBHBean.CZFABean> czfa = bus.getXCBH().get(0).getCZFA();

                            Logger.e("122222222222222", selectorFa + "--=" + position);
                            if (selectorFa == position)//选中时候才存
                            {
                                if (isLocalFist) {// 第一次进来
                                    methlist.clear();
                                    tempHashMap.clear();
                                    for (int j = 0; j < czfa.size(); j++) {
                                        BhlxBean.BHLXListBean.GCXMBean gcxmBean = gcxm.get(j);
                                        UpBusDataBean.XCBHBean.CZFABean czfaBean = czfa.get(j);
                                        // Row built from the item name, the saved item id, the
                                        // saved formula and the item unit. tempHashMap carries the
                                        // formulas to the adapter.
                                        methlist.add(new XmBean(gcxmBean.getXMMC(), czfaBean.getGCXMID(), czfaBean.getJSGS(), null, gcxmBean.getJLDW()));
                                        stringStringHashMap.put(j, czfaBean.getJSGS());
                                        tempHashMap.put(j, czfaBean.getJSGS());
                                    }
                                    methodAdapter.setEdtextMap(tempHashMap);
                                    methodAdapter.notifyDataSetChanged();
                                } else {
                                    methlist.clear();
                                    stringStringHashMap.clear();
                                    for (int j = 0; j < gcxm.size(); j++) {
                                        BhlxBean.BHLXListBean.GCXMBean gcxmBean = gcxm.get(j);
                                        methlist.add(new XmBean(gcxmBean.getXMMC(), gcxmBean.getXMID(), null, null, gcxmBean.getJLDW()));
                                        stringStringHashMap.put(j, "");
                                    }
                                    methodAdapter.setEdtextMap(stringStringHashMap);
                                    methodAdapter.notifyDataSetChanged();
                                }
                            } else {
                                methlist.clear();
                                stringStringHashMap.clear();
                                for (int j = 0; j < gcxm.size(); j++) {
                                    BhlxBean.BHLXListBean.GCXMBean gcxmBean = gcxm.get(j);
                                    methlist.add(new XmBean(gcxmBean.getXMMC(), gcxmBean.getXMID(), null, null, gcxmBean.getJLDW()));
                                    stringStringHashMap.put(j, "");
                                }
                                methodAdapter.setEdtextMap(stringStringHashMap);
                                methodAdapter.notifyDataSetChanged();
                            }
                            isLocalFist = false;
                        } else {// 不是编辑的时候
                            methlist.clear();
                            stringStringHashMap.clear();
                            for (int j = 0; j < gcxm.size(); j++) {
                                BhlxBean.BHLXListBean.GCXMBean gcxmBean = gcxm.get(j);
                                methlist.add(new XmBean(gcxmBean.getXMMC(), gcxmBean.getXMID(), null, null, gcxmBean.getJLDW()));
                                stringStringHashMap.put(j, "");
                            }
                            methodAdapter.setEdtextMap(stringStringHashMap);
                            methodAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        /*******   桩号输入框监听   *******/
        et_new_business_statr1.addTextChangedListener(new TextWatcher() {

            // Limits the km field to four characters. A longer text shows a toast, deletes the
            // character before the cursor and puts the text back with the cursor at its earlier
            // position.
            private CharSequence tem;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tem = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = et_new_business_statr1.getSelectionStart();
                selectionEnd = et_new_business_statr1.getSelectionEnd();
                if (tem.length() > 4) {
                    showToast("只能输入最多4位数");
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    et_new_business_statr1.setText(editable);
                    et_new_business_statr1.setSelection(tempSelection);
                }
            }
        });
        et_new_business_statr2.addTextChangedListener(new TextWatcher() {

            // Same rule for the metre field, with a three-character limit.
            private CharSequence tem;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tem = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = et_new_business_statr2.getSelectionStart();
                selectionEnd = et_new_business_statr2.getSelectionEnd();
                if (tem.length() > 3) {
                    showToast("只能输入最多3位数");
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    et_new_business_statr2.setText(editable);
                    et_new_business_statr2.setSelection(tempSelection);
                }
            }
        });
    }


    /**
     * 语音输入
     */
    private void speech(int position) {
        // Speech input needs a connection. The dialog is set up for dictation in Mandarin Chinese,
        // and mIatResults is cleared so pieces from an earlier session are not joined into this
        // one. position is not read here; the caller stores the target row in edtextId.
        if (!NetUtil.isNetworkAvailable(this)) {
            showToast("未连接到网络");
        } else {
            RecognizerDialog dialog = new RecognizerDialog(this, null);
            dialog.setParameter("domain", "iat");
            dialog.setParameter("language", "zh_cn");
            dialog.setParameter("accent", "mandarin ");
            dialog.setListener(mDialogListener);
            mIatResults.clear();
            dialog.show();
        }
    }

    /**
     * Fills the form from bhlocal, a single saved record. Its BZ holds path, pathid, weather,
     * time, name, type name and photos joined by |, the layout getUpData writes. The type id in
     * BHMC is searched in arrayLists. If the type's name is on a quick-pick slot, that slot is
     * selected; otherwise the name replaces slot 0. Either way showSgText loads the plans, the
     * saved plan label is selected, the saved formulas go to methodAdapter, the last BZ field is
     * added as one photo entry, and the method returns.
     */
    private void isLocal() {
        if (bhlocal != null) {
            String bz = bhlocal.getBZ();
            String[] split1 = bz.split("\\|");
            path = split1[0];
            pathid = split1[1];
            weather = split1[2];
            time = split1[3];
            name = split1[4];
            czfamc = bhlocal.getCZFAMC();     // 方案名称
            bhlxid = bhlocal.getBHMC();     // 病害类型ID
            sfjl = bhlocal.getSFJL();   // 病害的SFJL参数
            String qdzh = bhlocal.getQDZH();
            // Splits into km and metre parts: "12.050" gives 12 and 050. Without a point, only the
            // km field is set.
            String[] split = qdzh.split("\\.");
            if (split.length == 2) {
                et_new_business_statr1.setText(split[0]);
                et_new_business_statr2.setText(split[1]);
            } else {
                et_new_business_statr1.setText(split[0]);
            }
            // Up or down selects the matching button; any other value is a bridge or tunnel name
            // and goes into the name field.
            String wzfx = bhlocal.getWZFX();
            upDownString = wzfx;
            if (wzfx.equals("上行")) {
                bus_new_up.setSelected(true);
                bus_new_down.setSelected(false);
                UpOrDown = true;
            } else if (wzfx.equals("下行")) {
                bus_new_up.setSelected(false);
                bus_new_down.setSelected(true);
                UpOrDown = false;
            } else {
                tv_add_bridge_tunnel.setText(wzfx);
            }
            String bhmc = bhlocal.getBHMC();// 对应的病害类型的ID
            ArrayList<String> strings = new ArrayList<>();// 保存当前显示的病害类型名称
            for (int j = 0; j < arrayLists.size(); j++) {
                ArrayList<DiseaseType> diseaseTypes = arrayLists.get(j);
                for (int k = 0; k < diseaseTypes.size(); k++) {
                    String bhlxid = diseaseTypes.get(k).getBhlxid();
                    if (bhlxid.equals(bhmc)) {
                        String bhlx = diseaseTypes.get(k).getBhlx();// 对应的病害id的名称
                        // Snapshot of the current slot names, used to decide whether the type is
                        // already shown on a slot.
                        for (int i = 0; i < tv_bus_type.size(); i++) {
                            TextView view = (TextView) tv_bus_type.get(i);
                            strings.add(view.getText().toString());
                        }
                        /*******   这里判断以下，如果对应的病害不在默认的病害名称数组中，把第一个替换成对应的病害类型，以便于显示   *******/
                        if (strings.contains(bhlx)) {// 当前的病害包括在当前显示的类型中
                            typeList = j;//保存大点
                            tag = k;//保存小点
                            // Only slots 0 to 4 are searched; slot 5 is the button that opens the
                            // dialog.
                            for (int m = 0; m < tv_bus_type.size() - 1; m++) {//显示当前病害类型对应的方案名称
                                TextView view = (TextView) tv_bus_type.get(m);
                                if (bhlx.equals(view.getText().toString())) {
                                    type = m;
                                    selector(m);
                                    showSgText();
                                    String czfamc = bhlocal.getCZFAMC();
                                    // textLabels is filled at once only when getCzfamc works
                                    // offline. Online it is filled when the reply arrives, which
                                    // is after this indexOf runs.
                                    int i1 = textLabels.indexOf(czfamc);
                                    selectorFa = i1;
                                    labels.setSelects(i1);
                                    List<UpBusDataBean.XCBHBean.CZFABean> czfa = bhlocal.getCZFA();

                                    // Each saved item is kept twice: the formula alone per row for
                                    // display, and formula|item id for the value map that
                                    // getUpData reads. Example: formula 3*4 with id X1 gives
                                    // "3*4|X1".
                                    HashMap<Integer, String> stringStringHashMap = new HashMap<>();
                                    HashMap<Integer, String> map = new HashMap<>();
                                    for (int n = 0; n < czfa.size(); n++) {
                                        String gcxmid = czfa.get(n).getGCXMID();
                                        String jsgs = czfa.get(n).getJSGS();
                                        stringStringHashMap.put(n, jsgs);
                                        map.put(n, jsgs + "|" + gcxmid);
                                    }
                                    methodAdapter.setmap(map);
                                    methodAdapter.setGsMap(stringStringHashMap);
                                    methodAdapter.notifyDataSetChanged();

                                    selectedPhotos.add(split1[split1.length - 1]);
                                    photoAdapter.notifyDataSetChanged();

                                    return;
                                }
                            }
                        } else {
                            ((TextView) tv_bus_type.get(0)).setText(bhlx);
                            type = 0;
                            selector(0);
                            showSgText();
                            String czfamc = bhlocal.getCZFAMC();
                            int i1 = textLabels.indexOf(czfamc);
                            selectorFa = i1;
                            labels.setSelects(i1);
                            List<UpBusDataBean.XCBHBean.CZFABean> czfa = bhlocal.getCZFA();

                            HashMap<Integer, String> stringStringHashMap = new HashMap<>();
                            HashMap<Integer, String> map = new HashMap<>();
                            for (int n = 0; n < czfa.size(); n++) {
                                String gcxmid = czfa.get(n).getGCXMID();
                                String jsgs = czfa.get(n).getJSGS();
                                stringStringHashMap.put(n, jsgs);
                                map.put(n, jsgs + "|" + gcxmid);
                            }
                            methodAdapter.setmap(map);
                            methodAdapter.setGsMap(stringStringHashMap);
                            methodAdapter.notifyDataSetChanged();

                            selectedPhotos.add(split1[split1.length - 1]);
                            photoAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Edit mode, used when a record list was passed as bus. The first record's BZ restores path,
     * pathid, weather, time and name. For each record, the stake, direction and photos are
     * restored, and its type id is searched in arrayLists. When that type's name sits on slot 0 to
     * 4, the slot is selected, showCha loads the plans with the saved formulas, and the method
     * returns. A type not on any slot leaves no slot selected.
     */
    private void isCha() {
        if (bus != null) {  // 进行列表修改的
            isLocalFist = true;
            List<UpBusDataBean.XCBHBean> xcbh = bus.getXCBH();
            String bz = xcbh.get(0).getBZ();
            Logger.e("===++++++", bz);
            String[] split1 = bz.split("\\|");
            path = split1[0];
            pathid = split1[1];
            weather = split1[2];
            time = split1[3];
            name = split1[4];
            for (int i = 0; i < xcbh.size(); i++) {
                UpBusDataBean.XCBHBean xcbhBean = xcbh.get(i);
                String qdzh = xcbhBean.getQDZH();// 千米桩号
                String[] split = qdzh.split("\\.");
                if (split.length == 2) {//数据如果没有小数点 则补0
                    et_new_business_statr1.setText(split[0]);
                    et_new_business_statr2.setText(split[1]);
                } else {
                    et_new_business_statr1.setText(split[0]);
                    et_new_business_statr2.setText(0 + "");
                }
                String wzfx = xcbhBean.getWZFX(); //位置方向
                upDownString = wzfx; //编辑上下行
                if (wzfx.equals("上行")) {
                    bus_new_up.setSelected(true);
                    bus_new_down.setSelected(false);
                    UpOrDown = true;
                } else if (wzfx.equals("下行")) {
                    bus_new_up.setSelected(false);
                    bus_new_down.setSelected(true);
                    UpOrDown = false;
                } else {
                    tv_add_bridge_tunnel.setText(wzfx);
                }
                xcbhBean.getPIC();
                String s = split1[split1.length - 1];// 照片路径，"+"表示没有照片
                Logger.e("===++++++", s);
                // Photos are comma-joined paths; empty pieces from stray commas are skipped.
                if (!s.equals("+")) {
                    String[] split2 = s.split("\\,");// 图片数据
                    for (int j = 0; j < split2.length; j++) {
                        if (!TextUtils.isEmpty(split2[j])) {
                            selectedPhotos.add(split2[j]);
                        }
                    }
                }
                photoAdapter.notifyDataSetChanged();
                String bhmc = xcbhBean.getBHMC();// 病害类型ID
                bhlxid = bhmc;
                sfjl = xcbhBean.getSFJL();
                for (int j = 0; j < arrayLists.size(); j++) {
                    ArrayList<DiseaseType> diseaseTypes = arrayLists.get(j);
                    for (int k = 0; k < diseaseTypes.size(); k++) {
                        String bhlxid = diseaseTypes.get(k).getBhlxid();
                        // Entries of empty categories have no type id and are passed over by the
                        // null check.
                        if (bhlxid != null && bhlxid.equals(bhmc)) {
                            typeList = j; //保存大点
                            tag = k;//保存小点
                            String bhlx = diseaseTypes.get(k).getBhlx();
                            boolean b = false;
                            for (int m = 0; m < tv_bus_type.size() - 1; m++) {//显示当前病害类型对应的方案名称
                                TextView view = (TextView) tv_bus_type.get(m);
                                if (bhlx.equals(view.getText().toString())) {
                                    b = true;
                                    // The outer counter i is overwritten only here, just before
                                    // the return below, so the record loop is not disturbed.
                                    i = m;//这个i记录当前病害相对应列表的位置
                                    break;
                                }
                            }
                            if (b) { // 数据在前5个中找到了
                                type = i;//关联到了列表的哪一条数据
                                selector(i);
                                showCha(xcbhBean);
                                String czfamc = xcbhBean.getCZFAMC();     // 方案名称
                                // showCha sets selectorFa as well. Online, its reply arrives later
                                // and sets it again from the fresh labels.
                                int i1 = textLabels.indexOf(czfamc);// 关联到了对应的方案名称
                                selectorFa = i1;
                                return;
                            }
                        }
                    }
                }
            }
        } else {
            isLocalFist = false;
        }
    }

    // 查看时获取病害对应的方案名称，并回显已保存的方案数据
    private void showCha(final UpBusDataBean.XCBHBean xcbhBean) {
        // Loads the plans for the record's type id and restores the saved plan and formulas.
        // Online, the QueryCzfaByBhlx reply is unpacked; offline, localMap supplies the same
        // plans. Both paths fill listxm2 and textLabels in the same order and select the saved
        // plan's label. Each saved item then goes into the adapter's two maps, once as the formula
        // and once as formula|item id.
        String czfamcs = xcbhBean.getCZFAMC();     // 已保存的方案名称
        if (NetUtil.isNetworkAvailable(this)) {
            OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/QueryCzfaByBhlx")
                    .addParams("BHLXID", xcbhBean.getBHMC())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                }

                @Override
                public void onResponse(String response, int i) {
                    Logger.e("+++++++++", response);
                    // BHLXDATA holds the plan list as a string. Double backslashes are removed,
                    // the first and last characters are dropped, and the rest is wrapped as
                    // {"BHLXList": ...} so JsonUtil can parse it into BhlxBean.
                    JSONObject jsonObject = JSONObject.fromObject(response);
                    String s = (String) jsonObject.get("state");
                    String bhlxdata = (String) jsonObject.get("BHLXDATA");
                    String replace = bhlxdata.replace("\\\\", "");
                    String rep = replace.substring(1, replace.length() - 1);
                    String s1 = "{\"BHLXList\":" + rep + "}";
                    Logger.e("+++++++++", s1);
                    BhlxBean bhlxBean = JsonUtil.json2Bean(s1, BhlxBean.class);
                    ArrayList<BhlxBean.BHLXListBean> bhlxList = bhlxBean.getBHLXList();// 病害实体
                    if (listxm2 == null) {
                        listxm2 = new ArrayList<>();
                    }
                    listxm2.clear();
                    for (int i1 = 0; i1 < bhlxList.size(); i1++) {
                        BhlxBean.BHLXListBean bean = bhlxList.get(i1);
                        textLabels.add(bean.getCZFAMC());
                    }
                    listxm2.addAll(bhlxList);
                    labels.setLabels(textLabels);
                    // 将之前保存的方案名称找出来，并让其变成选中的
                    selectorFa = textLabels.indexOf(czfamcs);
                    Logger.e("============", textLabels.size() + "=");
                    Logger.e("============", selectorFa + "=");
                    labels.setSelects(selectorFa);
                    List<UpBusDataBean.XCBHBean.CZFABean> czfa = xcbhBean.getCZFA();// 病害方案下面的具体信息
                    // The activity's own maps are cleared and refilled, then handed to the adapter
                    // so it shows the saved values.
                    if (map != null) {
                        map.clear();
                    }
                    if (stringStringHashMap != null) {
                        stringStringHashMap.clear();
                    }
                    for (int n = 0; n < czfa.size(); n++) {//给stringStringHashMap，map赋值
                        String gcxmid = czfa.get(n).getGCXMID(); // 工程项目id
                        String jsgs = czfa.get(n).getJSGS();
                        stringStringHashMap.put(n, jsgs);
                        map.put(n, jsgs + "|" + gcxmid);
                    }
                    methodAdapter.setmap(map);
                    methodAdapter.setGsMap(stringStringHashMap);
                    methodAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // Offline path, giving the same result from localMap.
            ArrayList<BhlxBean.BHLXListBean> bhlxListBeen = localMap.get(xcbhBean.getBHMC());
            if (listxm2 == null) {
                listxm2 = new ArrayList<>();
            }
            listxm2.clear();
            textLabels.clear();
            for (int i1 = 0; i1 < bhlxListBeen.size(); i1++) {
                BhlxBean.BHLXListBean bean = bhlxListBeen.get(i1);
                textLabels.add(bean.getCZFAMC());
            }
            listxm2.addAll(bhlxListBeen);
            labels.setLabels(textLabels);
            // 将之前保存的方案名称找出来，并让其变成选中的
            selectorFa = textLabels.indexOf(czfamcs);
            Logger.e("============", textLabels.size() + "=");
            Logger.e("============", selectorFa + "=");
            labels.setSelects(selectorFa);
            List<UpBusDataBean.XCBHBean.CZFABean> czfa = xcbhBean.getCZFA();// 病害方案下面的具体信息
            if (map != null) {
                map.clear();
            }
            if (stringStringHashMap != null) {
                stringStringHashMap.clear();
            }
            for (int n = 0; n < czfa.size(); n++) {//给stringStringHashMap，map赋值
                String gcxmid = czfa.get(n).getGCXMID(); // 工程项目id
                String jsgs = czfa.get(n).getJSGS();
                stringStringHashMap.put(n, jsgs);
                map.put(n, jsgs + "|" + gcxmid);
            }
            methodAdapter.setmap(map);
            methodAdapter.setGsMap(stringStringHashMap);
            methodAdapter.notifyDataSetChanged();
            Logger.e("122222222222222", listxm2.size() + "====");
        }


    }

    /**
     * 记录历史的记录
     */
    private void histroy(String text) {
        // Moves text to slot 0 of the five quick-pick slots and saves them. The value 10 means
        // "not found"; any value past slot 4 would serve.
        ArrayList<String> strings = new ArrayList<>();
        int temp = 10;
        for (int i = 0; i < 5; i++) {
            TextView view = (TextView) tv_bus_type.get(i);
            strings.add(view.getText().toString());
        }
        for (int i = 0; i < strings.size(); i++) {
            if (text.equals(strings.get(i))) {
                temp = i;
                break;
            }
        }
        // Not found: every name shifts down one slot and the fifth name drops off. Example:
        // A,B,C,D,E with X gives X,A,B,C,D.
        if (temp == 10) {// 不存在的数据 全部后移一位 结尾数据删除
            for (int i = 0; i < 5; i++) {
                TextView view = (TextView) tv_bus_type.get(i);
                if (i == 0) {
                    view.setText(text);
                } else {
                    view.setText(strings.get(i - 1));
                }
            }
        } else {
            // Found at slot k: slots 0 and k swap. Example: A,B,C,D,E with C gives C,B,A,D,E.
            TextView view = (TextView) tv_bus_type.get(0);// 选中的数据放到第一个位置
            TextView viewTemp = (TextView) tv_bus_type.get(temp);// 原来第一个数据放到选中的位置
            view.setText(text);
            viewTemp.setText(strings.get(0));
        }
        // Saved per kind as five names joined by |; initView reads them back the next time the
        // screen opens.
        String s1 = tv_bus_type1.getText().toString();
        String s2 = tv_bus_type2.getText().toString();
        String s3 = tv_bus_type3.getText().toString();
        String s4 = tv_bus_type4.getText().toString();
        String s5 = tv_bus_type5.getText().toString();
        if (aSwitch == 1) {
            SharedPreferencesUtil.saveString(this, "road_history", s1 + "|" + s2 + "|" + s3 + "|" + s4 + "|" + s5);
        } else if (aSwitch == 2) {
            SharedPreferencesUtil.saveString(this, "bright_history", s1 + "|" + s2 + "|" + s3 + "|" + s4 + "|" + s5);
        } else if (aSwitch == 3) {
            SharedPreferencesUtil.saveString(this, "tunnel_history", s1 + "|" + s2 + "|" + s3 + "|" + s4 + "|" + s5);
        }
    }

    /**
     * 切换后的文字显示
     */
    private void showSgText() {
        // Resolves the name in slot type to a type and loads its plans. textLabels, the rows and
        // the adapter's value map are cleared first, so the previous type's values are not
        // submitted. The first type with a matching name in any category wins: typeList, tag, sfjl
        // and bhlxid are set from it, and getCzfamc fetches its plans. No match leaves textLabels
        // and the rows empty.
        textLabels.clear();
        methlist.clear();
        if (methodAdapter != null) {
            methodAdapter.setmap(new HashMap<Integer, String>());
            methodAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < arrayLists.size(); i++) {// 病害分类
            ArrayList<DiseaseType> diseaseTypes = arrayLists.get(i);
            for (int j = 0; j < diseaseTypes.size(); j++) {// 分类下的各个病害类型
                // An entry without a name is skipped.
                if (TextUtils.isEmpty(diseaseTypes.get(j).getBhlx())) {
                    continue;
                }
                String bhlx = diseaseTypes.get(j).getBhlx();
                if (bhlx.equals(((TextView) tv_bus_type.get(type)).getText().toString())) {
                    typeList = i;//保存大点
                    tag = j;//保存小点
                    sfjl = diseaseTypes.get(j).getSfjl();
                    bhlxid = diseaseTypes.get(j).getBhlxid();
                    getCzfamc(bhlxid);
                    diseaseTypes.get(j).getCzfamc();
                    return;// 确保每次只有一次
                }
            }
        }
    }

    // 获取 病害对应的方案表
    private void getCzfamc(String bhlxid) {
        // Online, the type id is posted to QueryCzfaByBhlx and the BHLXDATA value goes to
        // initbhlxdata; a failed request only shows a toast. Offline, the plans come from
        // localMap. Both paths end with listxm2 and textLabels filled in matching order and shown
        // in labels.
        Logger.e("122222222222222", bhlxid);
        if (NetUtil.isNetworkAvailable(this)) {
            OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/QueryCzfaByBhlx")
                    .addParams("BHLXID", bhlxid)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            showToast("网络出现问题");
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            Logger.e("+++++++++", response);
                            JSONObject jsonObject = JSONObject.fromObject(response);
                            String s = (String) jsonObject.get("state");
                            String bhlxdata = (String) jsonObject.get("BHLXDATA");
                            initbhlxdata(bhlxdata);
                        }
                    });
        } else {
            ArrayList<BhlxBean.BHLXListBean> bhlxListBeen = localMap.get(bhlxid);
            if (listxm2 == null) {
                listxm2 = new ArrayList<>();
            }
            listxm2.clear();
            textLabels.clear();
            for (int i1 = 0; i1 < bhlxListBeen.size(); i1++) {
                BhlxBean.BHLXListBean bean = bhlxListBeen.get(i1);
                textLabels.add(bean.getCZFAMC());
            }
            listxm2.addAll(bhlxListBeen);
            labels.setLabels(textLabels);
            Logger.e("122222222222222", listxm2.size() + "====");
        }
    }

    // 方案的实体类型
    private void initbhlxdata(String bhlxdata) {
        // The network is checked again when the reply arrives, so a reply that comes after the
        // connection dropped is ignored. Otherwise BHLXDATA is unpacked the same way as in
        // showCha.
        if (NetUtil.isNetworkAvailable(this)) {
            String replace = bhlxdata.replace("\\\\", "");
            String rep = replace.substring(1, replace.length() - 1);
            String s1 = "{\"BHLXList\":" + rep + "}";
            Logger.e("+++++++++", s1);
            BhlxBean bhlxBean = JsonUtil.json2Bean(s1, BhlxBean.class);
            ArrayList<BhlxBean.BHLXListBean> bhlxList = bhlxBean.getBHLXList();// 病害实体
            if (listxm2 == null) {
                listxm2 = new ArrayList<>();
            }
            listxm2.clear();
            textLabels.clear();
            for (int i1 = 0; i1 < bhlxList.size(); i1++) {
                BhlxBean.BHLXListBean bean = bhlxList.get(i1);
                textLabels.add(bean.getCZFAMC());
            }
            listxm2.addAll(bhlxList);
            labels.setLabels(textLabels);
        }
    }

    // 语音识别获取到的数据 写入当前点击的输入项
    private void printResult(RecognizerResult results) {
        // Acts only when first is armed. The listener arms it for every result, the last one too.
        if (first) {
            // Each result carries a sequence number sn. mIatResults keeps the pieces in arrival
            // order by sn, and joining them all gives the text so far, which replaces the formula
            // of row edtextId. If the result JSON fails to parse, sn stays null and the piece is
            // stored under the null key.
            String text = JsonParser.parseIatResult(results.getResultString());
            String sn = null;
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
            stringStringHashMap.put(edtextId, resultBuffer.toString());
            methodAdapter.setGsMap(stringStringHashMap);
            // Only the target row is redrawn.
            methodAdapter.notifyItemChanged(edtextId);
            first = false;
        }
    }

    /**
     * 初始化计算器按键和照片列表
     */
    private void initt() {
        // Eighteen keys for a three-column grid. Index 0 is the clear key and index 17 the confirm
        // key that showCalculator acts on; the empty entry at index 3 appends nothing.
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


        tv_toolcontent.setText("新病害");
        iv_list.setVisibility(View.INVISIBLE);
        photoAdapter = new PhotoNorAdapter(this, selectedPhotos);
        // Photos are laid out in four columns; photoAdapter shows selectedPhotos.
        bus_new__recycler_view.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        bus_new__recycler_view.setAdapter(photoAdapter);
        //校验动态权限
        bus_new__recycler_view.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Without camera permission, the tap only requests it; the user taps again once it
                // is granted.
                if (ContextCompat.checkSelfPermission(Bussiness_NewGatherActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Bussiness_NewGatherActivity.this,
                            new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    // View type 1 is the add cell, which opens the picker for one photo starting
                    // from the current selection. Other cells open the preview at that photo. Both
                    // return through onActivityResult.
                    if (photoAdapter.getItemViewType(position) == 1) {// 添加图片的条目
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(true)
                                .setPreviewEnabled(false)
                                .setSelected(selectedPhotos)
                                .start(Bussiness_NewGatherActivity.this);
                    } else {
                        PhotoPreview.builder()
                                .setPhotos(selectedPhotos)
                                .setCurrentItem(position)
                                .start(Bussiness_NewGatherActivity.this);
                    }
                }
            }
        }));
    }

    /**
     * 显示提示
     *
     * @param s
     */
    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * 按钮监听
     */
    @Override
    public void onClick(View view) {
        // Single handler for the views registered in initlistener.
        switch (view.getId()) {
            case R.id.bt_ok:
                // 点击上传数据
                if (ll__bridge_tunnel.getVisibility() == View.VISIBLE) {
                    upDownString = tv_add_bridge_tunnel.getText().toString();
                }
                if (isOKThisData()) {
                    // intent is kept in a field because the handler adds the record to it after
                    // the background work finishes.
                    intent = new Intent();
                    intent.putExtra("position", position);
                    // The chosen slot's type name, sent back as bhmcs.
                    s = ((TextView) tv_bus_type.get(type)).getText().toString();// 病害名称
                    intent.putExtra("bhmcs", s);
                    // Checks the km part only. Example: pointFanwei "10.000-25.500" gives 10 and
                    // 25; a km of 26 or 9 shows a toast, while 12 goes on to getUpData. Metre
                    // parts are not compared.
                    String[] split1 = pointFanwei.split("-");// 里程范围
                    String[] qianstart = split1[0].split("\\.");
                    String[] qianend = split1[1].split("\\.");
                    // An empty first field, which isOKThisData accepts, counts as 0.
                    String km = et_new_business_statr1.getText().toString();
                    int qian = TextUtils.isEmpty(km) ? 0 : Integer.parseInt(km);
                    if (qian > Integer.parseInt(qianend[0])) {
                        showToast("千米桩不能大于" + Integer.parseInt(qianend[0]));
                    } else if (qian < Integer.parseInt(qianstart[0])) {
                        showToast("百米桩不能小于" + Integer.parseInt(qianstart[0]));
                    } else {
                        getUpData();// 回调修改数据
                    }
                } else {
                    Toast.makeText(this, "请检查输入项", Toast.LENGTH_SHORT).show();
                }
                break;
            // 定位
            case R.id.iv_new_location:
                // The loading dialog is closed by locat when it fails, or by the callbacks of
                // setText.
                LoadingUtils.showDialogLoad(this);
                locat(0);
                break;
            // 上行，下行
            case R.id.bus_new_up:
                // Picking a direction replaces the initial value 上下行, which isOKThisData rejects.
                bus_new_up.setSelected(true);
                bus_new_down.setSelected(false);
                UpOrDown = true;
                upDownString = UpOrDown ? "上行" : "下行";
                break;
            case R.id.bus_new_down:
                bus_new_up.setSelected(false);
                bus_new_down.setSelected(true);
                UpOrDown = false;
                upDownString = UpOrDown ? "上行" : "下行";
                break;
            case R.id.tv_bus_type1:

                // Quick-pick slots: an empty slot cannot be chosen, while a named one becomes the
                // current type and its plans load.
                if (!TextUtils.isEmpty(tv_bus_type1.getText().toString())) {
                    type = 0;
                    selector(0);
                    showSgText();
                } else {
                    showToast("请通过点击更多来选择病害类型!");
                }
                break;
            case R.id.tv_bus_type2:
                if (!TextUtils.isEmpty(tv_bus_type2.getText().toString())) {
                    type = 1;
                    selector(1);
                    showSgText();
                } else {
                    showToast("请通过点击更多来选择病害类型!");
                }
                break;
            case R.id.tv_bus_type3:
                if (!TextUtils.isEmpty(tv_bus_type3.getText().toString())) {
                    type = 2;
                    selector(2);
                    showSgText();
                } else {
                    showToast("请通过点击更多来选择病害类型!");
                }
                break;
            case R.id.tv_bus_type4:
                if (!TextUtils.isEmpty(tv_bus_type4.getText().toString())) {
                    type = 3;
                    selector(3);
                    showSgText();
                } else {
                    showToast("请通过点击更多来选择病害类型!");
                }
                break;
            case R.id.tv_bus_type5:
                if (!TextUtils.isEmpty(tv_bus_type5.getText().toString())) {
                    type = 4;
                    selector(4);
                    showSgText();
                } else {
                    showToast("请通过点击更多来选择病害类型!");
                }
                break;
            case R.id.tv_bus_type6:
                // Slot 5 opens the category dialog built in initPopu.
                dialogBH.show();
                break;
            case R.id.iv_black:
                finish();
                break;
        }
    }

    /**
     * 组装病害数据并返回到前一个界面
     */
    private void getUpData() {
        // Builds the record in xcbhBean1 on a worker thread, since each photo is converted with
        // ImageUtils. It then posts message 1 so the handler returns the record on the main
        // thread. Text fields and adapter maps are read from the worker thread.
        LoadingUtils.showDialogLoad(this);
        new Thread(new Runnable() {
            @Override
            public void run() {

                xcbhBean1 = new UpBusDataBean.XCBHBean();// 返回给上一个界面的病害数据
                if (aSwitch == 1) {
                    xcbhBean1.setAswitch("公路");// 类型
                } else if (aSwitch == 2) {
                    xcbhBean1.setAswitch("桥梁");// 类型
                } else if (aSwitch == 3) {
                    xcbhBean1.setAswitch("隧道");// 类型
                }
                xcbhBean1.setGYDW(Userutils.getZGGKuser_id());//userid

                // Stake as km.metre: "12" and "050" give "12.050".
                String s = et_new_business_statr1.getText().toString() + "." + et_new_business_statr2.getText().toString();
                xcbhBean1.setQDZH(s);
                xcbhBean1.setWZFX(upDownString);// 位置方向
                xcbhBean1.setBHMC(bhlxid);// 病害类型ID
                xcbhBean1.setSFJL(sfjl);// 病害的SFJL参数
                if (selectedPhotos.size() != 0) {// 保存图片
                    String spic = "";
                    for (int i = 0; i < selectedPhotos.size(); i++) {
                        if (i == 0) {
                            spic = selectedPhotos.get(i);
                        } else {
                            spic = spic + "," + selectedPhotos.get(i);
                        }
                    }
                    // BZ joins path, pathid, weather, time, name, type name and photos with |.
                    // Photos are comma-joined paths, or + when there are none. isCha and isLocal
                    // split BZ in this order.
                    xcbhBean1.setBZ(path + "|" + pathid + "|" + weather + "|" + time + "|" + name + "|" + ((TextView) tv_bus_type.get(type)).getText().toString() + "|" + spic);
                } else {
                    xcbhBean1.setBZ(path + "|" + pathid + "|" + weather + "|" + time + "|" + name + "|" + ((TextView) tv_bus_type.get(type)).getText().toString() + "|" + "+");//保存项目路径和天气

                }
                Logger.e("必要的基本信息", "bz" + xcbhBean1.getBZ());
                // The dashes of yyyy-MM-dd are replaced below, so the stored time reads yyyy/MM/dd
                // HH:mm:ss.
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String date = sDateFormat.format(new Date());

                String replace = date.replace("-", "/");
                xcbhBean1.setDCSJ(replace);//Time
                xcbhBean1.setDCR(name);//Name
                xcbhBean1.setCZFAMC(czfamc);// 方案名称
                ArrayList<UpBusDataBean.XCBHBean.PICBean> picBeens = new ArrayList<>();// 图片多个 需要循环赋值
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    String s1 = selectedPhotos.get(i);
                    // Each photo's file name is its path plus .jpg.
                    String base = ImageUtils.bitmapToString(s1);
                    UpBusDataBean.XCBHBean.PICBean picBean = new UpBusDataBean.XCBHBean.PICBean();
                    picBean.setPicDataBlob(base);
                    picBean.setPicFileName(s1 + ".jpg");
                    picBean.setPicFileType("jpg");
                    picBeens.add(picBean);
                }
                xcbhBean1.setPIC(picBeens);// 图片
                ArrayList<UpBusDataBean.XCBHBean.CZFABean> czfaBeens = new ArrayList<>();
                // The adapter's value map holds formula|item id per row and is read by index from
                // 0 to size-1. Example: "3*4|X1" gives formula 3*4 and id X1, and "|X1" gives an
                // empty formula with id X1.
                HashMap<Integer, String> map = methodAdapter.getMap();
                for (int i = 0; i < map.size(); i++) {// 方案下面的list数据
                    String s2 = map.get(i);
                    if (!TextUtils.isEmpty(s2)) {
                        UpBusDataBean.XCBHBean.CZFABean czfaBean = new UpBusDataBean.XCBHBean.CZFABean();
                        String[] split = s2.split("\\|");
                        czfaBean.setGCXMID(split[1]);// 工程项目ID，在|后
                        czfaBean.setJSGS(split[0]);// 计算公式，在|前
                        czfaBeens.add(czfaBean);
                    } else {
                        UpBusDataBean.XCBHBean.CZFABean czfaBean = new UpBusDataBean.XCBHBean.CZFABean();
                        czfaBean.setGCXMID(s2.split("\\|")[1]);// 工程项目ID，在|后
                        czfaBean.setJSGS("");// 计算公式为空
                        czfaBeens.add(czfaBean);
                    }
                }
                xcbhBean1.setCZFA(czfaBeens);
                handler.sendEmptyMessage(1);
            }
        }).start();

    }

    /**
     * 判断输入项是否完整
     *
     * @return
     */
    public boolean isOKThisData() {
        // Fails when both stake fields are blank or when the direction still holds its initial
        // value.
        if ((et_new_business_statr1.getText().toString().trim().length() == 0
                && et_new_business_statr2.getText().toString().trim().length() == 0)
                || upDownString.equals("上下行")) {
            return false;
        }
        return true;
    }

    /**
     * 添加固定的方案数据
     */
    private void showMethod(int i) {
        // Appends two rows with fixed texts to methlist without notifying the adapter; the
        // argument is not read.
        methlist.add(new XmBean("1", "2", "3", "4", "5"));
        methlist.add(new XmBean("1", "2", "3", "4", "5"));
    }

    // temp==1时为进入页面时的自动定位，断网时不提示
    private void locat(int temp) {
        // Finds the current position and, on success, looks up the stake through setText. Fine and
        // coarse location are checked separately; each missing one is requested and the lookup
        // stops. With no fix at all, errorlocat is set so the listener retries with the next
        // update.
        if (!NetUtil.isNetworkAvailable(this)) {
            if (temp != 1) {
                showToast("未连接到网络,请手动输入!");
            }
        } else {
            //校验动态权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // A missing permission is requested and the lookup stops; the next locate runs it
                // once granted.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                LoadingUtils.closeDialogLoad();
                return;
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                LoadingUtils.closeDialogLoad();
                return;
            }
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Passing true limits the choice to providers that are enabled.
            provider = locationManager.getBestProvider(getCriteria(), true);
            Logger.e("12311111111111111", provider + "=====");
            // When the provider is null, the user is asked to turn on location.
            if (provider != null) {
                // get latest location data
                lastKnownLocation = locationManager.getLastKnownLocation(provider);

                // Request location updates
                locationManager.requestLocationUpdates(provider, 0, 0, locationListener);

                // The first non-null fix among the best provider, GPS and network is used; later
                // updates are ignored unless errorlocat is set.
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
                            if (temp == 0) {
                                Logger.e("111>", provider + "=");
                                showToast("请查看是否打开定位服务!");
                            }
                            errorlocat = true;
                            LoadingUtils.closeDialogLoad();
                        }
                    }
                }
            } else {
                if (temp == 0) {
                    showToast("请查看是否打开定位服务!");
                }
                errorlocat = true;
                LoadingUtils.closeDialogLoad();
            }
        }
    }

    /**
     * 属性配置
     *
     * @return
     */
    private Criteria getCriteria() {
        // Asks for coarse accuracy and low power, allows cost, and needs no speed, bearing or
        // altitude.
        Criteria criteria = new Criteria();
        // Specify the coarsest accuracy possible
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setSpeedRequired(false);

        // 允许产生费用
        criteria.setCostAllowed(true);
        criteria.setBearingRequired(false);

        criteria.setAltitudeRequired(false);

        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    /**
     * 隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down outside the focused EditText, the keyboard is hidden; 2 is
        // InputMethodManager.HIDE_NOT_ALWAYS. The event is always passed on, so the tap still
        // reaches its view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 2);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Compares the touch with the focused EditText's bounds in window coordinates, edges
        // excluded. Example: for a field at (100, 200) of size 300 by 80, a tap at (150, 250) is
        // inside and keeps the keyboard, while a tap at (100, 250) lies on the edge and hides it.
        // A focus that is not an EditText never hides it.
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
     * 病害类型选中状态
     *
     * @param i
     */
    private void selector(int i) {
        // Marks slot i selected and the other five not, which drives the slots' selected look.
        for (int j = 0; j < tv_bus_type.size(); j++) {
            if (j == i) {
                tv_bus_type.get(j).setSelected(true);
            } else {
                tv_bus_type.get(j).setSelected(false);
            }
        }
    }

    /**
     * 显示计算器
     */
    private void showCalculator(final TextView textView1) {
        // Opens a bottom popup with the key grid. Keys build a formula in stringBuffer, shown in
        // tv_gongshi. Confirm, at index 17, copies the trimmed formula into textView1 and closes
        // the popup, and index 0 clears the display. stringBuffer is new for each opening.
        View inflate = LayoutInflater.from(this).inflate(R.layout.jisuanqi1, null);
        final TextView tv_gongshi = (TextView) inflate.findViewById(R.id.tv_gongshi);
        inflate.findViewById(R.id.bus_new_iv_clear).setOnClickListener(btnlistener);
        RecyclerView bus_new_ji_rlv = (RecyclerView) inflate.findViewById(R.id.bus_new_ji_rlv);
        bus_new_ji_rlv.setLayoutManager(new GridLayoutManager(this, 3));
        CaAdapter caAdapter = new CaAdapter(this, strings);
        bus_new_ji_rlv.setAdapter(caAdapter);
        stringBuffer = new StringBuffer();
        caAdapter.setOnClick(new CaAdapter.OnClick() {

            @Override
            public void itemClick(View view, int position) {
                TextView textView = (TextView) view;
                String s = textView.getText().toString();
                if (position == 0) {
                    tv_gongshi.setText("");
                } else if (position == 17) {
                    textView1.setText(tv_gongshi.getText().toString().trim());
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
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background is set so that the focusable, outside-touchable popup closes on a touch
        // outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mydialogstyle);
        popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);

    }

    /**
     * The clear icon in the popup closes it without copying the formula.
     */
    View.OnClickListener btnlistener = new View.OnClickListener() {
        public void onClick(View v) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    };

    //根据手机的分辨率从 dp 的单位 转成为 px(像素)
    public static int dip2px(Context context, float dipValue) {
        // Rounds to the nearest pixel. At density 1.5, 11 dp gives 16.5 + 0.5 = 17 px; at density
        // 2.0, 10 dp gives 20.5, which the cast cuts to 20.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker or preview results count. Their list replaces selectedPhotos, and
        // a result without data clears it.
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
                photoAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Created on the main thread, so the message from getUpData's worker is handled there. Message
     * 1 adds the record, kind, list position and type name to intent, returns it as the result and
     * closes the screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bus", xcbhBean1);
                    intent.putExtras(bundle);
                    intent.putExtra("switch", aSwitch);
                    intent.putExtra("position", position);// 列表的itemp
                    intent.putExtra("bhmcs", ((TextView) tv_bus_type.get(type)).getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                    LoadingUtils.closeDialogLoad();
                    break;
            }
        }
    };
    private RecognizerDialogListener mDialogListener = new RecognizerDialogListener() {

        // The last-result flag b is not read; each call passes one piece to printResult.
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            // Every result arms first, including the last one.
            first = true;
            printResult(recognizerResult);

        }

        @Override
        public void onError(SpeechError speechError) {

        }
    };
    /**
     * Insertion-ordered, so joining the pieces keeps the spoken order.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    /**
     * Sends pathid, longitude, latitude and the user id to QueryZHByJwd; state "1" means success.
     * The returned QDZH fills the stake fields: "12.050" gives 12 and 050, keeping the zeros after
     * the point. A value without "." fills the first field as is and 0 in the second.
     */
    private void setText() {
        // 根据经纬度查询桩号
        Logger.e("locat", pathid);
        Logger.e("locat", lastKnownLocation.getLongitude() + "");
        Logger.e("locat", StatisticData.Latitude + "");
        Logger.e("locat", Userutils.getZGGKuser_id());
        OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/QueryZHByJwd")
                .addParams("lxcode", pathid)
                .addParams("jd", lastKnownLocation.getLongitude() + "")
                .addParams("wd", lastKnownLocation.getLatitude() + "")
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast("网络出现问题,请手动输入!");
                LoadingUtils.closeDialogLoad();
            }

            @Override
            public void onResponse(String response, int i) {
                Logger.e("locat", response);
                LocadBean locadBean = JsonUtil.json2Bean(response, LocadBean.class);
                if (locadBean.getState().equals("1")) {
                    List<LocadBean.GPSBean> gps = locadBean.getGPS();
                    if (gps != null && gps.size() != 0) {
                        LocadBean.GPSBean gpsBean = gps.get(0);
                        String qdzh = gpsBean.getQDZH();
                        if (qdzh.contains(".")) {
                            String[] split = qdzh.split("\\.");
                            if (split.length == 2) {
                                // When tag is 0, the stake is written as text; any other tag only
                                // sets hints, so typed values stay. Integer.parseInt drops leading
                                // zeros of the km part: "007.050" gives 7.
                                if (tag == 0) {
                                    et_new_business_statr1.setText(Integer.parseInt(split[0]) + "");
                                    et_new_business_statr2.setText(split[1]);

                                } else {
                                    et_new_business_statr1.setHint(Integer.parseInt(split[0]) + "");
                                    et_new_business_statr2.setHint(split[1]);
                                }
                            } else {

                                // A point with nothing after it, as in "12.", splits into one
                                // piece, so the metre field gets 0.
                                if (tag == 0) {
                                    et_new_business_statr1.setText(Integer.parseInt(split[0]) + "");
                                    et_new_business_statr2.setText(0 + "");
                                } else {
                                    et_new_business_statr1.setHint(Integer.parseInt(split[0]) + "");
                                    et_new_business_statr2.setHint(0 + "");
                                }
                            }
                        } else {
                            if (tag == 0) {
                                et_new_business_statr1.setText(qdzh);
                                et_new_business_statr2.setText(0 + "");
                            } else {
                                et_new_business_statr1.setHint(qdzh);
                                et_new_business_statr2.setHint(0 + "");

                            }
                        }
                    }
                    // Success is reported even when the GPS list is empty and no field changed.
                    showToast("定位成功!");
                    LoadingUtils.closeDialogLoad();
                } else {
                    showToast("定位失败,请手动填写桩号!");
                    LoadingUtils.closeDialogLoad();
                }
            }
        });
    }

    LocationListener locationListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle arg2) {
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        // when location service receive the new location
        @Override
        public void onLocationChanged(Location location) {
            // Updates are ignored while a last-known fix was used. After all lookups failed, the
            // next update queries the stake once.
            if (errorlocat) {
                errorlocat = false;
                lastKnownLocation = location;
                setText();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationManager stays null when locat never got past its network or permission checks,
        // in which case no listener was registered.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }
}
