/*
 * Activity screen for creating a spot check. It loads disease types from a local ORMLite database
 * into eight category lists and keeps six text views as recently used type slots, restored from
 * shared preferences. It offers a two-level picker dialog (category, then type) that pushes the
 * chosen type into those slots. A matched type's embedded JSON becomes tappable handling-method
 * labels, and voice dictation writes text into a row of the method list. onCreate must run
 * initView before getlx, and the picker, label and dictation code read the lists that getlx
 * builds.
 */
package com.cytedor.iroad.activity.Business;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.business.MethodAdapter;
import com.cytedor.iroad.adapter.business.PhotoAdapter;
import com.cytedor.iroad.adapter.business.RecyclerItemClickListener;
import com.cytedor.iroad.adapter.check.NorListAdapter;
import com.cytedor.iroad.adapter.task.TaskPopuAdapter;
import com.cytedor.iroad.bean.zggk.Busniss.CzfamcList;
import com.cytedor.iroad.bean.zggk.Busniss.UpBusDataBean;
import com.cytedor.iroad.bean.zggk.Check.CheckFaBean;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.bean.zggk.XmBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.orm.DiseaseType;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.JsonParser;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.donkingliang.labels.LabelsView;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：新建抽检
 */

public class Bussiness_NewCkActivity extends AppCompatActivity {
    /**
     * tv_ck_type1 to tv_ck_type6 are the recent-type slots, collected in that order into
     * tv_bus_type, so slot index 0 is tv_ck_type1.
     */
    private TextView tv_ck_back, bus_ck_up, bus_ck_down, tv_ck_type1, tv_ck_type2, tv_ck_type3, tv_ck_type4,
            tv_ck_type5, tv_ck_type6;
    /**
     * Shows the handling-method names that precc extracts from the selected type's czfamc JSON.
     */
    private LabelsView ck_labels;
    private Button bt_ok;
    private RecyclerView bus_rlv_ck, bus_ck__recycler_view;
    private ArrayList<CheckFaBean> list = new ArrayList<>();
    private ArrayList<View> tv_bus_type;
    /**
     * type is the tv_bus_type slot whose text showSgText looks up; typeList is the index into
     * arrayLists of the category that was tapped or matched.
     */
    private int type, typeList;
    private NorListAdapter norAdapter;
    private TranslateAnimation showAnimation, hideAnimation;
    private MethodAdapter methodAdapter;
    private PhotoAdapter photoAdapter;
    private EditText et_new_ck_statr1, et_new_ck_statr2;
    private List<DiseaseType> diseaseTypes;
    private QueryBuilder<DiseaseType, Integer> builder;
    private MyOpenHelper helper;
    private Dao<DiseaseType, Integer> dao;
    private UpBusDataBean.XCBHBean bh;
    /**
     * list1 to list8 each hold the rows of one categorycode, in this order: 设施, 其它, 路基, 绿化, 隧道,
     * 桥梁, 路面（水泥）, 路面（沥青）.
     */
    private ArrayList<DiseaseType> list1 = new ArrayList<>();
    private ArrayList<DiseaseType> list2 = new ArrayList<>();
    private ArrayList<DiseaseType> list3 = new ArrayList<>();
    private ArrayList<DiseaseType> list4 = new ArrayList<>();
    private ArrayList<DiseaseType> list5 = new ArrayList<>();
    private ArrayList<DiseaseType> list6 = new ArrayList<>();
    private ArrayList<DiseaseType> list7 = new ArrayList<>();
    private ArrayList<DiseaseType> list8 = new ArrayList<>();
    /**
     * Holds one entry per category, named after the first row of that category's list; it feeds
     * the left-hand list of the type picker.
     */
    private ArrayList<OrganBean> mlist1 = new ArrayList<>();
    /**
     * Parallel to mlist1: index i here holds the rows for the category named at index i there.
     */
    private ArrayList<ArrayList<DiseaseType>> arrayLists = new ArrayList<>();
    /**
     * Both are copied from the first DiseaseType that showSgText matches.
     */
    private String bhlxid, sfjl;
    /**
     * Rebuilt by precc with one entry per parsed czfamc item.
     */
    private ArrayList<CzfamcList.CzfamcListBean> listxm;
    /**
     * dialog is the dictation popup, closed when a result arrives; dialogBH is the two-level type
     * picker.
     */
    private CeShiDialog dialog, dialogBH;
    private WindowManager windowManager;
    /**
     * Serves both as the key in stringStringHashMap and as the methodAdapter position refreshed
     * after dictation.
     */
    private int edtextId;
    private ArrayList<XmBean> methlist = new ArrayList<>();
    private ArrayList<String> strings;
    /**
     * Backs the right-hand picker list, and taskPopuAdapter2 holds this same list object. It is
     * cleared and refilled in place so that notifyDataSetChanged shows the new rows.
     */
    private ArrayList<OrganBean> tempList1 = new ArrayList<>();
    private ArrayList<String> textLabels = new ArrayList<>();
    /**
     * Maps a method-list position to dictated text; the whole map is handed to methodAdapter on
     * every result.
     */
    private HashMap<Integer, String> stringStringHashMap = new HashMap<>();
    /**
     * Shared by PhotoAdapter, PhotoPicker and PhotoPreview, so all three see the same selection.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Position of the right-hand picker row last tapped.
     */
    private int tag;

    //语音听写对象
    private SpeechRecognizer mIat;
    /**
     * onResult is the only callback that acts: it dismisses the dictation dialog and then merges
     * the recognized segment into the text.
     */
    private RecognizerListener mRecoListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {

        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            dialog.dismiss();
            printResult(results);
        }

        @Override
        public void onError(SpeechError error) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };
    /**
     * Keyed by each result's "sn" field, so a repeated sn overwrites its segment. Insertion order
     * is kept, so concatenation follows arrival order.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bussiness__new_ck);
        // The extra is read as a Serializable and is null when the intent carries no "bh".
        bh = (UpBusDataBean.XCBHBean) getIntent().getSerializableExtra("bh");
        initView();
        // Runs after initView, so views already exist; getlx only fills the category lists.
        getlx();

    }

    /**
     * Eight equality queries on categorycode fill list1 to list8, then mlist1 and arrayLists are
     * built from them. Only list1 to list8 are cleared, so each call appends eight more entries to
     * mlist1 and arrayLists.
     */
    public void getlx() {
        helper = MyOpenHelper.getHelper(this);
        try {
            dao = helper.getDao(DiseaseType.class);
            diseaseTypes = dao.queryForAll();
            for (int i = 0; i < diseaseTypes.size(); i++) {
            }

            // A fresh builder for each category keeps every query to a single equality condition.
            builder = dao.queryBuilder();

            list1.clear();
            list2.clear();
            list3.clear();
            list4.clear();
            list5.clear();
            list6.clear();
            list7.clear();
            list8.clear();

            builder.where().eq("categorycode", "设施");
            List<DiseaseType> query = builder.query();
            list1.addAll(query);

            QueryBuilder<DiseaseType, Integer> builder1 = dao.queryBuilder();
            builder1.where().eq("categorycode", "其它");
            List<DiseaseType> query1 = builder1.query();
            list2.addAll(query1);

            QueryBuilder<DiseaseType, Integer> builder2 = dao.queryBuilder();
            builder2.where().eq("categorycode", "路基");
            List<DiseaseType> query2 = builder2.query();
            list3.addAll(query2);

            QueryBuilder<DiseaseType, Integer> builder3 = dao.queryBuilder();
            builder3.where().eq("categorycode", "绿化");
            List<DiseaseType> query3 = builder3.query();
            list4.addAll(query3);

            QueryBuilder<DiseaseType, Integer> builder4 = dao.queryBuilder();
            builder4.where().eq("categorycode", "隧道");
            List<DiseaseType> query4 = builder4.query();
            list5.addAll(query4);

            QueryBuilder<DiseaseType, Integer> builder5 = dao.queryBuilder();
            builder5.where().eq("categorycode", "桥梁");
            List<DiseaseType> query5 = builder5.query();
            list6.addAll(query5);

            QueryBuilder<DiseaseType, Integer> builder6 = dao.queryBuilder();
            builder6.where().eq("categorycode", "路面（水泥）");
            List<DiseaseType> query6 = builder6.query();
            list7.addAll(query6);

            QueryBuilder<DiseaseType, Integer> builder7 = dao.queryBuilder();
            builder7.where().eq("categorycode", "路面（沥青）");
            List<DiseaseType> query7 = builder7.query();
            list8.addAll(query7);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Each category needs at least one row, because its display name is read from the row at
        // index 0.
        mlist1.add(new OrganBean(null, list1.get(0).getCategorycode(), null));
        mlist1.add(new OrganBean(null, list2.get(0).getCategorycode(), null));
        mlist1.add(new OrganBean(null, list3.get(0).getCategorycode(), null));
        mlist1.add(new OrganBean(null, list4.get(0).getCategorycode(), null));
        mlist1.add(new OrganBean(null, list5.get(0).getCategorycode(), null));
        mlist1.add(new OrganBean(null, list6.get(0).getCategorycode(), null));
        mlist1.add(new OrganBean(null, list7.get(0).getCategorycode(), null));
        mlist1.add(new OrganBean(null, list8.get(0).getCategorycode(), null));
        // Added in the same order as mlist1 so that a picker position maps straight to its rows.
        arrayLists.add(list1);
        arrayLists.add(list2);
        arrayLists.add(list3);
        arrayLists.add(list4);
        arrayLists.add(list5);
        arrayLists.add(list6);
        arrayLists.add(list7);
        arrayLists.add(list8);

    }

    private void initView() {
        tv_ck_back = (TextView) findViewById(R.id.tv_ck_back);
        et_new_ck_statr1 = (EditText) findViewById(R.id.et_new_ck_statr1);
        et_new_ck_statr2 = (EditText) findViewById(R.id.et_new_ck_statr2);
        bus_ck_up = (TextView) findViewById(R.id.bus_ck_up);
        bus_ck_down = (TextView) findViewById(R.id.bus_ck_down);
        tv_ck_type1 = (TextView) findViewById(R.id.tv_ck_type1);
        tv_ck_type2 = (TextView) findViewById(R.id.tv_ck_type2);
        tv_ck_type3 = (TextView) findViewById(R.id.tv_ck_type3);
        tv_ck_type4 = (TextView) findViewById(R.id.tv_ck_type4);
        tv_ck_type5 = (TextView) findViewById(R.id.tv_ck_type5);
        tv_ck_type6 = (TextView) findViewById(R.id.tv_ck_type6);
        ck_labels = (LabelsView) findViewById(R.id.ck_labels);
        bus_rlv_ck = (RecyclerView) findViewById(R.id.bus_rlv_ck);

        // methlist starts empty, so the method list shows nothing until rows are added to it.
        bus_rlv_ck.setLayoutManager(new LinearLayoutManager(this));
        methodAdapter = new MethodAdapter(this, methlist);
        bus_rlv_ck.setAdapter(methodAdapter);
        bus_ck__recycler_view = (RecyclerView) findViewById(R.id.bus_ck__recycler_view);
        bt_ok = (Button) findViewById(R.id.bt_ok);

        // Indices 0 to 5 of this list are the slots that histroy shifts and showSgText reads.
        tv_bus_type = new ArrayList<>();
        tv_bus_type.add(tv_ck_type1);
        tv_bus_type.add(tv_ck_type2);
        tv_bus_type.add(tv_ck_type3);
        tv_bus_type.add(tv_ck_type4);
        tv_bus_type.add(tv_ck_type5);
        tv_bus_type.add(tv_ck_type6);

        // Slides a view down from one own-height above into place (Y from -1 to 0) over 500 ms;
        // hideAnimation is the reverse.
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        showAnimation.setDuration(500);
        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        hideAnimation.setDuration(500);
        // The saved value is pipe-separated, and only slots 0 to 4 are filled, since the loop
        // stops at size minus one. For example, "A|B|C|D|E|F" sets slots 0 to 4 to A to E and
        // ignores F. split drops trailing empty parts, so "A|B|||" yields two elements and the
        // loop throws ArrayIndexOutOfBoundsException at index 2.
        String textview = SharedPreferencesUtil.getString(this, "textview", "");
        if (!TextUtils.isEmpty(textview)) {
            String[] split = textview.split("\\|");
            for (int i = 0; i < tv_bus_type.size() - 1; i++) {
                TextView textView = (TextView) tv_bus_type.get(i);
                textView.setText(split[i]);
            }
        }
    }

    private void initPopu() {
        // The recognizer is created here and started only by the long press on iv_speek_popu; its
        // results arrive in mRecoListener.
        mIat = SpeechRecognizer.createRecognizer(this, null);
        mIat.setParameter("domain", "iat");
        mIat.setParameter("language", "zh_cn");
        mIat.setParameter("accent", "mandarin ");
        CeShiDialog.Builder builder = new CeShiDialog.Builder(this);
        dialog = builder.cancelTouchout(false)
                .view(R.layout.speekpopu)
                .heightpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .addViewLongOnclick(R.id.iv_speek_popu, longListener)
                .style(R.style.Dialog)
                .build();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        CeShiDialog.Builder builder1 = new CeShiDialog.Builder(this);
        // Integer arithmetic: a display width of 1080 gives 1080 / 4 * 2 = 540 px of height. The
        // dialog width is set from the display height.
        dialogBH = builder1.cancelTouchout(false)
                .view(R.layout.popu_unit)
                .heightpx(display.getWidth() / 4 * 2)
                .widthpx(display.getHeight())
                .style(R.style.Dialog)
                .build();
        RecyclerView unit_popu_rlv1 = (RecyclerView) dialogBH.findViewById(R.id.unit_popu_rlv1);
        RecyclerView unit_popu_rlv2 = (RecyclerView) dialogBH.findViewById(R.id.unit_popu_rlv2);
        RecyclerView unit_popu_rlv3 = (RecyclerView) dialogBH.findViewById(R.id.unit_popu_rlv3);
        // Only two levels are used, category and then type, so the third list stays hidden.
        unit_popu_rlv3.setVisibility(View.GONE);
        unit_popu_rlv1.setLayoutManager(new LinearLayoutManager(this));
        unit_popu_rlv2.setLayoutManager(new LinearLayoutManager(this));

        final TaskPopuAdapter taskPopuAdapter1 = new TaskPopuAdapter(this, mlist1);
        final TaskPopuAdapter taskPopuAdapter2 = new TaskPopuAdapter(this, tempList1);

        unit_popu_rlv1.setAdapter(taskPopuAdapter1);
        unit_popu_rlv2.setAdapter(taskPopuAdapter2);

        // Tapping a category rebuilds tempList1 from that category's rows as (bhlxid, bhlx) pairs
        // and refreshes the right-hand list.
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
        // The row view is cast to TextView, so the right-hand item layout must be a TextView. Its
        // text becomes the newest recent slot, and tempList1 is emptied before the picker closes.
        taskPopuAdapter2.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                tag = position;
                tempList1.clear();
                TextView textView = (TextView) view;
                String selct = textView.getText().toString();
                histroy(selct);
                dialogBH.cancel();
            }
        });

    }

    /**
     * Pushes selc into slot 0 and shifts slots 0 to 3 down by one. The old slot 4 is dropped and
     * slot 5 is left alone. For example, slots A,B,C,D,E with selc X become X,A,B,C,D. The first
     * loop snapshots the old texts, because shifting in place would overwrite each value before it
     * is copied.
     */
    private void histroy(String selc) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            TextView textView = (TextView) tv_bus_type.get(i);
            list.add(textView.getText().toString());
        }
        for (int i = 0; i < 5; i++) {
            TextView textView = (TextView) tv_bus_type.get(i);
            if (i == 0) {
                textView.setText(selc);
            } else {
                textView.setText(list.get(i - 1));
            }
        }
    }

    /**
     * Scans the categories in arrayLists order and stops at the first DiseaseType whose bhlx
     * equals the text in slot type. That match sets typeList, sfjl and bhlxid and passes its
     * czfamc to precc. If nothing matches, precc is not called and ck_labels is not updated here.
     */
    private void showSgText() {
        textLabels.clear();

        for (int i = 0; i < arrayLists.size(); i++) {
            ArrayList<DiseaseType> arrayList1 = arrayLists.get(i);
            for (int j = 0; j < arrayList1.size(); j++) {
                String bhlx = arrayList1.get(j).getBhlx();
                if (bhlx.equals(((TextView) tv_bus_type.get(type)).getText().toString())) {
                    typeList = i;
                    sfjl = arrayList1.get(j).getSfjl();
                    bhlxid = arrayList1.get(j).getBhlxid();
                    String czfamc = arrayList1.get(j).getCzfamc();
                    precc(czfamc);
                    return;
                }
            }
        }
    }

    private void precc(String gzfamc) {
        // czfamc holds a bare JSON array, so it is wrapped as the value of "czfamcList" to fit
        // CzfamcList. For example, [{...}] becomes {"czfamcList":[{...}]}.
        String t = "{\"czfamcList\":" + gzfamc + "}";
        CzfamcList bean = JsonUtil.json2Bean(t, CzfamcList.class);
        // When parsing yields null or an empty list, listxm is left as it was and the labels are
        // set from textLabels unchanged.
        if (bean != null && bean.getCzfamcList().size() != 0) {
            List<CzfamcList.CzfamcListBean> czfamcList = bean.getCzfamcList();
            listxm = new ArrayList<>();
            for (int i = 0; i < czfamcList.size(); i++) {
                CzfamcList.CzfamcListBean czfamcListBean1 = new CzfamcList.CzfamcListBean();
                CzfamcList.CzfamcListBean czfamcListBean = czfamcList.get(i);
                // A label is added only for a non-empty name, but every item goes into listxm. The
                // two lists therefore share indexes only while every name is non-empty.
                if (!TextUtils.isEmpty(czfamcListBean.getCZFAMC())) {
                    textLabels.add(czfamcListBean.getCZFAMC());
                    czfamcListBean1.setCZFAMC(czfamcListBean.getCZFAMC());
                }
                List<CzfamcList.CzfamcListBean.GCXMBean> gcxm = czfamcListBean.getGCXM();
                if (gcxm.size() != 0) {
                    czfamcListBean1.setGCXM(gcxm);
                }
                listxm.add(czfamcListBean1);
            }
        }
        ck_labels.setLabels(textLabels);
    }

    /**
     * Returning true consumes the long press so no ordinary click follows; listening starts with
     * mRecoListener.
     */
    private View.OnLongClickListener longListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            mIat.startListening(mRecoListener);
            return true;
        }
    };

    /**
     * Extracts the recognized text and the result's "sn", stores the pair in mIatResults, and
     * joins every stored segment into one string for row edtextId. For example, sn 1 "ab" and then
     * sn 2 "cd" produce "abcd". Nothing in this class clears mIatResults, so later results also
     * carry earlier dictations.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // If the JSON fails to parse, sn stays null and the segment is stored under the null
            // key, which LinkedHashMap permits.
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
        methodAdapter.setEdtextMap(stringStringHashMap);
        // Only the row at edtextId is redrawn, and it reads its text from the map just passed in.
        methodAdapter.notifyItemChanged(edtextId);
    }

    private void initt() {
        // Keypad captions in grid order, 18 entries including one empty string.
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
        photoAdapter = new PhotoAdapter(this, selectedPhotos, 1);
        // Photos are laid out four per row in a vertical staggered grid.
        bus_ck__recycler_view.setLayoutManager(new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL));
        bus_ck__recycler_view.setAdapter(photoAdapter);
        bus_ck__recycler_view.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An item of view type 1 opens the picker for a single photo, with the camera
                // shown and the current selection preselected. Any other item previews
                // selectedPhotos starting at the tapped position.
                if (photoAdapter.getItemViewType(position) == 1) {
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotos)
                            .start(Bussiness_NewCkActivity.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(Bussiness_NewCkActivity.this);
                }
            }
        }));
    }
}
