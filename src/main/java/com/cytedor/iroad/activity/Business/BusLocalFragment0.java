/*
 * Shows one locally stored record from the host activity's UpBusDataBean in an editable form, then
 * either writes it back to the local DbBus row or posts it to the server. initView fills lookup
 * lists from the host and from shared preferences, maps the record's stored values to display
 * texts, and decodes the record's pictures into files on a worker thread. Popups, a time picker, a
 * speech dialog and a photo picker edit the fields through onClick. Both buttons go through
 * SaveOrUp, which builds the JSON off the main thread, stores it in the json field and signals
 * handler, whose message tag picks save or upData.
 */
package com.cytedor.iroad.activity.Business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.cytedor.iroad.adapter.PopuAdapter;
import com.cytedor.iroad.adapter.business.PhotoAdapter;
import com.cytedor.iroad.adapter.business.RecyclerItemClickListener;
import com.cytedor.iroad.bean.zggk.Busniss.LXbean;
import com.cytedor.iroad.bean.zggk.Busniss.UpBusDataBean;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.orm.DbBus;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.JsonParser;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.ListViewUtils;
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
import com.j256.ormlite.dao.Dao;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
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

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by Bus_Local_Activity: initView casts getActivity() to it and reads lx, position,
 * bean and the DbBus row from it, and SaveOrUp reads this fragment and a BusLocalFragment1 from
 * its getFragment list.
 */
public class BusLocalFragment0 extends Fragment {

    @InjectView(R.id.et_bus_fm_name)
    EditText etBusFmName;
    @InjectView(R.id.bus_new_tv_path)
    TextView busNewTvPath;//路线
    @InjectView(R.id.bus_new_ll_path)
    LinearLayout busNewLlPath;
    @InjectView(R.id.bus_new_linear1)
    LinearLayout busNewLinear1;
    @InjectView(R.id.bus_new_tv_time)
    TextView busNewTvTime;//时间
    @InjectView(R.id.bus_new_tv_weather)
    TextView busNewTvWeather;//天气
    @InjectView(R.id.bus_new_linear_weather)
    LinearLayout busNewLinearWeather;
    @InjectView(R.id.bus_new_linear2)
    LinearLayout busNewLinear2;
    @InjectView(R.id.et_bus_des)
    EditText etBusDes;
    @InjectView(R.id.iv_bus_speech)
    ImageView ivBusSpeech;
    @InjectView(R.id.tv_bus_number)
    TextView tvBusNumber;
    @InjectView(R.id.rlv_bus_left)
    RecyclerView rlvLeft;
    @InjectView(R.id.bt_fragment0_ok)
    Button btFragment0Ok;
    /**
     * Assigned in initView; onCreateView relies on that happening before it calls getDbBuses.
     */
    private Bus_Local_Activity activity;
    /**
     * File paths of the record's pictures: filled by the decode thread in initView, replaced by
     * picker results, encoded into the upload in SaveOrUp and, where they carry the
     * /localfragment0 prefix, deleted in onDestroy.
     */
    private ArrayList<String> selectedPhotoslift = new ArrayList<>();
    private ArrayList<String> selectedPhotosmin = new ArrayList<>();
    private ArrayList<String> selectedPhotosrigth = new ArrayList<>();
    private PhotoNorAdapter photoAdapterlift;
    private PhotoAdapter photoAdaptermin;
    private PhotoAdapter photoAdapterrigth;
    private ArrayList<String> photos;
    /**
     * Set to 0 by the photo grid before opening the picker; onActivityResult copies the chosen
     * photos only when it is 0.
     */
    private int whoSelector;
    private TimePickerView pvTime;
    private ArrayList<String> weather;
    private PopupWindow popupWindow;
    /**
     * TEXT labels of dclx in the same order; the chosen label is mapped back to its VALUE by text
     * comparison in getDcLXAndXCXZ and SaveOrUp.
     */
    private ArrayList<String> dclxList;
    private ArrayList<String> xcxztreeList;
    private InputMethodManager imm;
    @InjectView(R.id.scrollView)
    NestedScrollView scrollView;
    @InjectView(R.id.tv_bus_number_problem)
    TextView tvBusNumberProblem;
    @InjectView(R.id.tv_bus_number_record)
    TextView tvBusNumberRecord;
    @InjectView(R.id.tv_bus_number_Ask_for)
    TextView tvBusNumberAskFor;
    @InjectView(R.id.iv_bus_speech_problem)
    ImageView ivBusSpeechProblem;
    @InjectView(R.id.iv_bus_speech_Ask_for)
    ImageView ivBusSpeechAskFor;
    @InjectView(R.id.iv_bus_speech_record)
    ImageView ivBusSpeechRecord;
    @InjectView(R.id.add_list)
    ListView addList;
    @InjectView(R.id.tv_addView)
    TextView tvAddView;//内容输入
    private Addadapter addadapter;
    /**
     * Rows shown in addList; their GYDWID values, joined with commas, become XCQKJL when saved
     * while etAdd is hidden.
     */
    private ArrayList<OrganBean> recordList2;
    @InjectView(R.id.ll_add)
    LinearLayout llAdd;
    @InjectView(R.id.bt_fragment0_save)
    Button btFragment0Save;
    private String baseUrl;
    private List<DCLX.DclxBean> dclx;
    private List<XCXZTREE.XcxztreeBean> xcxztree;
    private List<XCXZTREE.XcxztreeBean.XCNRBean> xcnr;
    /**
     * Popup entries built as VALUE&TEXT, e.g. VALUE 3 with TEXT A gives 3&A; showAddView splits on
     * '&' and uses the part at index 1.
     */
    private ArrayList<String> recordList;
    private String pathstring;
    /**
     * Picks the field that receives dictated text: 2 etBusProblem, 3 etBusAskFor, 4 etBusRecord,
     * any other value etBusDes.
     */
    private int speech;
    /**
     * Raised by each recognizer result and lowered again by printResult once that result has been
     * applied.
     */
    private boolean first;
    /**
     * path holds route names and pathid their ids at the same index, so an index found in one list
     * is valid in the other.
     */
    private ArrayList<String> path = new ArrayList<>();
    private ArrayList<String> pathid = new ArrayList<>();
    /**
     * The local row being edited: save writes the JSON into it, and a successful upload deletes
     * it.
     */
    private DbBus dbBuses;
    private CeShiDialog dialog;
    /**
     * The stored record; only its first XCRZ entry is read, both for the form and for the
     * pictures.
     */
    private UpBusDataBean bean;
    /**
     * Index of this record's slot in the '&'-separated disease_local and '@'-separated
     * fragment0Pic preference strings that upData edits.
     */
    private int position;

    /**
     * Views are injected before initView because initView writes to them; getDbBuses comes after
     * initView because activity is only assigned there.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the root's layout_ attributes are not applied; the view is returned
        // and attached by the fragment manager.
        View inflate = inflater.inflate(R.layout.bus_fragment0, null);
        ButterKnife.inject(this, inflate);
        initView();
        dbBuses = activity.getDbBuses();
        helper = MyOpenHelper.getHelper(activity);
        return inflate;
    }

    /**
     * Fills lookup lists, sets default values, overwrites them from the record, then starts the
     * picture decode. Requires the host's bean to hold at least one XCRZ entry, since get(0) is
     * used without a check.
     */
    private void initView() {
        // Server root for the upload URL in upData; the empty default leaves only the relative
        // path.
        baseUrl = SharedPreferencesUtil.getString(getActivity(), "zgBaseHttp", "");
        activity = (Bus_Local_Activity) getActivity();
        String lx = activity.getLx();
        position = activity.getPosition();
        if (recordList == null) {
            recordList = new ArrayList<>();
        }
        // When lx does not parse, path and pathid stay empty and the route label is never set
        // below.
        LXbean lXbean = JsonUtil.json2Bean(lx, LXbean.class);

        if (lXbean != null) {
            List<LXbean.LddataBean> lddata = lXbean.getLddata();
            // Each LddataBean adds its LDMC name and LDID id at the same index of the two lists.
            for (int i = 0; i < lddata.size(); i++) {
                path.add(lddata.get(i).getLDMC());
                pathid.add(lddata.get(i).getLDID());
            }
        }
        String bHdclxList = SharedPreferencesUtil.getString(getActivity(), "BHdclxList", "");
        Logger.e("++++++++++++", bHdclxList);
        // With no cached BHdclxList, dclx and dclxList stay null; the later loops over dclx check
        // for null first.
        if (!TextUtils.isEmpty(bHdclxList)) {
            DCLX dclxbean = JsonUtil.json2Bean(bHdclxList, DCLX.class);
            dclx = dclxbean.getDclx();
            if (dclxList == null) {
                dclxList = new ArrayList<>();
            }
            // Cleared before filling so the labels match dclx one for one.
            dclxList.clear();
            for (int i = 0; i < dclx.size(); i++) {
                dclxList.add(dclx.get(i).getTEXT());
            }
        }
        String bHxcxztreeList = SharedPreferencesUtil.getString(getActivity(), "BHxcxztreeList", "");
        Logger.e("++++++++++++", bHxcxztreeList);
        if (!TextUtils.isEmpty(bHxcxztreeList)) {
            XCXZTREE xcxztreebean = JsonUtil.json2Bean(bHxcxztreeList, XCXZTREE.class);
            xcxztree = xcxztreebean.getXcxztree();
            if (xcxztreeList == null) {
                xcxztreeList = new ArrayList<>();
            }
            if (xcxztree.size() != 0) {
            }
            // Each xcxztree entry becomes one VALUE&TEXT popup row.
            for (int i = 0; i < xcxztree.size(); i++) {
                recordList.add(xcxztree.get(i).getVALUE() + "&" + xcxztree.get(i).getTEXT());
            }
        }
        // addadapter keeps this list instance, so every later change to recordList2 is followed by
        // notifyDataSetChanged and a height recompute on addList.
        recordList2 = new ArrayList<>();
        addadapter = new Addadapter(activity, recordList2);
        addList.setAdapter(addadapter);
        ListViewUtils.setListViewHeightBasedOnChildren(addList);
        // The adapter's item callback removes the row at the given position and refreshes the
        // list.
        addadapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                recordList2.remove(position);
                addadapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeightBasedOnChildren(addList);
            }
        });
        // Signed-in user's name as the default, later replaced by the record's XCR; the cursor is
        // placed at its end.
        String zggKuser_ren = Userutils.getZGGKuser_ren();
        etBusFmName.setText(zggKuser_ren);
        etBusFmName.setSelection(zggKuser_ren.length());
        // Five fixed labels for the weather popup; the first one is the default until the record's
        // TQ is applied.
        weather = new ArrayList<>();
        weather.add("晴");
        weather.add("阴");
        weather.add("雨");
        weather.add("雪");
        weather.add("雾");

        //当前时间
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Current time as the default, in the same pattern getTime uses, so values from the time
        // picker look the same.
        String date = sDateFormat.format(new Date());
        busNewTvTime.setText(date);
        busNewTvWeather.setText("晴");

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);
        // A picked time is written through getTime, e.g. 8:05 in the morning appears as 08:05:00
        // in the time part.
        pvTime = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                busNewTvTime.setText(getTime(date));
            }
        }).setLabel("年", "月", "日", "时", "分", "秒")
                .setType(TimePickerView.Type.ALL)
                .setDate(selectedDate)
                .build();
        // Photo grid in four columns, backed by selectedPhotoslift.
        rlvLeft.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        photoAdapterlift = new PhotoNorAdapter(activity, selectedPhotoslift);
        rlvLeft.setAdapter(photoAdapterlift);
        ////////////////////////////讯飞语音
        mIatDialog = new RecognizerDialog(activity, mInitListener);
        // The dialog is configured once here; speech() attaches the result listener and shows it
        // each time.
        mIatDialog.setParameter("domain", "iat");

        mIatDialog.setParameter("language", "zh_cn");

        mIatDialog.setParameter("accent", "mandarin ");

        ////////////////////////////讯飞语音添加结束
        initListener();
        bean = activity.getBean();
        List<UpBusDataBean.XCRZBean> xcrz = bean.getXCRZ();
        // get(0) throws when XCRZ is empty; the form shows only this first entry.
        UpBusDataBean.XCRZBean xcrzBean = xcrz.get(0);
        etBusFmName.setText(xcrzBean.getXCR());
        // Maps the stored route id XCLD to its name; with no match the label keeps its earlier
        // text, and with several matches the last one wins.
        for (int i = 0; i < pathid.size(); i++) {
            if (pathid.get(i).equals(xcrzBean.getXCLD())) {
                busNewTvPath.setText(path.get(i));
            }
        }
        busNewTvTime.setText(xcrzBean.getXCSJ());
        busNewTvWeather.setText(xcrzBean.getTQ());
        // Stored DCLX VALUE to its label; dclx is null when nothing was cached.
        for (int i = 0; dclx != null && i < dclx.size(); i++) {
            if (dclx.get(i).getVALUE().equals(xcrzBean.getDCLX())) {
                busNewTvInvestigationType.setText(dclx.get(i).getTEXT());
            }
        }
        // Besides the label, the matching entry's XCNR list is kept in xcnr, because the XCQKJL
        // ids below are resolved against it; break stops at the first match.
        for (int i = 0; xcxztree != null && i < xcxztree.size(); i++) {
            if (xcxztree.get(i).getVALUE().equals(xcrzBean.getXCXZ())) {
                tvAddView.setText(xcxztree.get(i).getTEXT());
                xcnr = xcxztree.get(i).getXCNR();
                break;
            }
        }
        etBusProblem.setText(xcrzBean.getCZWT());
        etBusAskFor.setText(xcrzBean.getCLYQ());
        etBusRecord.setText(xcrzBean.getCLJL());
        // XCQKJL is read as comma-separated VALUEs. For "12,,15" the split gives 12, an empty
        // string and 15; the empty part is skipped, and 12 and 15 each add a row only if xcnr
        // holds an entry with that VALUE. Text that equals no VALUE adds nothing.
        String[] split = xcrzBean.getXCQKJL().split(",");
        for (int i = 0; i < split.length; i++) {
            if (!TextUtils.isEmpty(split[i]) && xcnr != null) {
                for (int j = 0; j < xcnr.size(); j++) {
                    XCXZTREE.XcxztreeBean.XCNRBean xcnrBean = xcnr.get(j);
                    if (xcnrBean.getVALUE().equals(split[i])) {
                        recordList2.add(new OrganBean(xcnrBean.getVALUE(), xcnrBean.getTEXT(), ""));
                    }
                }
            }
        }
        addadapter.notifyDataSetChanged();
        ListViewUtils.setListViewHeightBasedOnChildren(addList);
        // '&' in the stored XCNR turns into a line break for display, so "a&b" shows on two lines.
        etBusDes.setText(xcrzBean.getXCNR().replace("&", "\n"));
        // The loading dialog stays up until the decode thread finishes and closes it on the UI
        // thread.
        LoadingUtils.showDialogLoad(activity);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Decoding and writing every picture runs on this worker thread; only the
                // runOnUiThread block touches the adapter and the dialog.
                List<UpBusDataBean.XCRZBean> xcrz = bean.getXCRZ();
                UpBusDataBean.XCRZBean xcrzBean = xcrz.get(0);
                List<UpBusDataBean.XCRZBean.PICBean> pic = xcrzBean.getPIC();
                for (int i = 0; i < pic.size(); i++) {
                    UpBusDataBean.XCRZBean.PICBean picBean = pic.get(i);
                    String picDataBlob = picBean.getPicDataBlob();
                    if (!TextUtils.isEmpty(picDataBlob)) {
                        Bitmap bitmap = ImageUtils.stringtoBitmap(picDataBlob);

                        // Writes the bitmap as PNG under external storage. split takes a regex,
                        // hence the escaped dot: 1500.jpg gives 1500, so the file is the storage
                        // path plus /localfragment01500, with no extension. The same path is added
                        // to the photo list.
                        ImageUtils.save(bitmap, Environment.getExternalStorageDirectory().getPath() + "/localfragment0" + picBean.getPicFileName().split("\\.")[0], Bitmap.CompressFormat.PNG, true);
                        selectedPhotoslift.add(Environment.getExternalStorageDirectory().getPath() + "/localfragment0" + picBean.getPicFileName().split("\\.")[0]);
                    }
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        photoAdapterlift.notifyDataSetChanged();
                        LoadingUtils.closeDialogLoad();
                    }
                });
            }
        }).start();

    }

    /**
     * Deletes only files whose paths start with the /localfragment0 prefix used by the decode
     * thread; paths without that prefix are left on disk.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (selectedPhotoslift.size() != 0) {
            for (int i = 0; i < selectedPhotoslift.size(); i++) {
                String s = selectedPhotoslift.get(i);
                if (s.startsWith(Environment.getExternalStorageDirectory().getPath() + "/localfragment0")) {
                    File file = new File(s);
                    file.delete();
                }
            }
        }
    }

    /**
     * Four TextWatchers share one pattern: the counter beside each field shows its length out of
     * 300, and input that pushes the length past 300 is trimmed. The photo grid and scroll
     * listeners follow.
     */
    private void initListener() {
        etBusDes.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // e.g. 12 characters show as 12/300.
                tvBusNumber.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etBusDes.getSelectionStart();
                selectionEnd = etBusDes.getSelectionEnd();
                // When the text exceeds 300, the characters from one before the cursor start to
                // the selection end are removed: typing a 301st character with the cursor at 301
                // deletes the range 300 to 301. setText re-enters this watcher, which does nothing
                // once the length is back to 300.
                if (tem.length() > 300) {
                    showToast("只能输入最多300个文字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etBusDes.setText(s);
                    etBusDes.setSelection(tempSelection);

                }

            }
        });
        // Same limit for etBusProblem, counted in tvBusNumberProblem.
        etBusProblem.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvBusNumberProblem.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etBusProblem.getSelectionStart();
                selectionEnd = etBusProblem.getSelectionEnd();
                if (tem.length() > 300) {
                    showToast("只能输入最多300个文字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etBusProblem.setText(s);
                    etBusProblem.setSelection(tempSelection);

                }

            }
        });
        // Same limit for etBusAskFor, counted in tvBusNumberAskFor.
        etBusAskFor.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvBusNumberAskFor.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etBusAskFor.getSelectionStart();
                selectionEnd = etBusAskFor.getSelectionEnd();
                if (tem.length() > 300) {
                    showToast("只能输入最多300个文字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etBusAskFor.setText(s);
                    etBusAskFor.setSelection(tempSelection);

                }

            }
        });
        // Same limit for etBusRecord, counted in tvBusNumberRecord.
        etBusRecord.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tem = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvBusNumberRecord.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etBusRecord.getSelectionStart();
                selectionEnd = etBusRecord.getSelectionEnd();
                if (tem.length() > 300) {
                    showToast("只能输入最多300个文字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etBusRecord.setText(s);
                    etBusRecord.setSelection(tempSelection);

                }

            }
        });
        // whoSelector is set first because onActivityResult checks it. An item of view type 1
        // opens the picker for one photo with the current selection; any other item opens a
        // preview at the tapped position. Both start from this fragment, so results arrive in its
        // onActivityResult.
        rlvLeft.addOnItemTouchListener(new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                whoSelector = 0;
                if (photoAdapterlift.getItemViewType(position) == 1) {
                    PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setPreviewEnabled(false).setSelected(selectedPhotoslift).start(getActivity(), BusLocalFragment0.this);
                } else {
                    PhotoPreview.builder().setPhotos(selectedPhotoslift).setCurrentItem(position).start(getActivity(), BusLocalFragment0.this);
                }
            }
        }));
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any scroll hides the soft keyboard.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

    }

    private void showToast(String s) {
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns routeName&routeId&weather&time&name&description for SaveOrUp to split by index. The
     * route id comes from the label's index in path, falling back to the record's XCLD; the name
     * part is the label's first space-separated word, so a label "G1 East" gives G1. Dashes in the
     * time become slashes. A '&' inside any field shifts the indices SaveOrUp reads.
     */
    public String getData() {
        int i = path.indexOf(busNewTvPath.getText().toString());
        pathstring = i >= 0 ? pathid.get(i) : bean.getXCRZ().get(0).getXCLD();
        String[] split = busNewTvPath.getText().toString().split(" ");
        String s = split[0] + "&" + pathstring + "&" + busNewTvWeather.getText().toString() + "&" + busNewTvTime.getText().toString().replace("-", "/") + "&" + etBusFmName.getText().toString().trim();
        // An empty description becomes "==", so the string never ends in '&'. String.split drops
        // trailing empty strings, so with an empty name and no placeholder the result would have
        // only four parts and SaveOrUp's split[4] would throw.
        if (TextUtils.isEmpty(etBusDes.getText().toString())) {
            s += "&" + "==";
        } else {
            s += "&" + etBusDes.getText().toString();
        }
        return s;
    }

    /**
     * Returns the list addList shows, not a copy.
     */
    public ArrayList<OrganBean> getJl() {
        return recordList2;
    }

    @InjectView(R.id.et_bus_record)
    EditText etBusRecord;
    @InjectView(R.id.et_bus_Ask_for)
    EditText etBusAskFor;
    @InjectView(R.id.et_bus_problem)
    EditText etBusProblem;
    @InjectView(R.id.bus_new_Investigation_type)
    LinearLayout busNewInvestigationType;
    @InjectView(R.id.bus_new_tv_Investigation_type)
    TextView busNewTvInvestigationType;
    @InjectView(R.id.ll_Investigation_type)
    LinearLayout llInvestigationType;

    /**
     * Builds dclxValue&xcxzValue&problem&askFor&record, with "=" for an empty text field. A label
     * without a match adds nothing, so a part can go missing: no type match, XCXZ value 5 and an
     * empty problem give a string starting "&5&=".
     */
    public String getDcLXAndXCXZ() {
        StringBuffer s = new StringBuffer();
        for (int i = 0; dclx != null && i < dclx.size(); i++) {
            if (dclx.get(i).getTEXT().equals(busNewTvInvestigationType.getText().toString())) {
                s.append(dclx.get(i).getVALUE());
                break;
            }
        }
        for (int i = 0; xcxztree != null && i < xcxztree.size(); i++) {
            if (xcxztree.get(i).getTEXT().equals(tvAddView.getText().toString())) {
                s.append("&").append(xcxztree.get(i).getVALUE());
                break;
            }
        }
        if (TextUtils.isEmpty(etBusProblem.getText().toString())) {
            s.append("&").append("=");
        } else {
            s.append("&").append(etBusProblem.getText().toString());
        }
        if (TextUtils.isEmpty(etBusAskFor.getText().toString())) {
            s.append("&").append("=");
        } else {
            s.append("&").append(etBusAskFor.getText().toString());
        }
        if (TextUtils.isEmpty(etBusRecord.getText().toString())) {
            s.append("&").append("=");
        } else {
            s.append("&").append(etBusRecord.getText().toString());
        }
        return s.toString();
    }

    @InjectView(R.id.et_add)
    EditText etAdd;

    public String getXcxzEd() {
        return etAdd.getText().toString();
    }

    public String getLx() {
        return busNewTvPath.getText().toString();
    }

    /**
     * Handles request codes 233 and 666 with RESULT_OK. The photo list is cleared before the
     * checks, so a result without the selected-photos extra, or one arriving while whoSelector is
     * not 0, leaves it empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 233 || requestCode == 666) {
                photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                selectedPhotoslift.clear();
                if (photos != null && whoSelector == 0) {
                    selectedPhotoslift.addAll(photos);
                    photoAdapterlift.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Same pattern as the default time set in initView, so picked times and the default look
     * alike.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every injected view; code reaching them afterwards sees null.
        ButterKnife.reset(this);
    }

    /**
     * Dispatches on view id for every view bound with a click listener. The speech icons set
     * speech before opening the dialog so printResult knows its target; save passes tag 1 and ok
     * tag 2 to SaveOrUp, which the handler maps to save and upData.
     */
    @OnClick({R.id.bus_new_ll_path, R.id.bus_new_tv_time, R.id.bus_new_linear_weather, R.id.bus_new_Investigation_type,
            R.id.tv_addView, R.id.iv_bus_speech, R.id.iv_bus_speech_problem, R.id.iv_bus_speech_Ask_for, R.id.iv_bus_speech_record,

            R.id.bt_fragment0_save, R.id.bt_fragment0_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bus_new_ll_path:
                PopopUtils.showBusPopu(activity, "路线信息", path, busNewTvPath, busNewLinear1, 0);
                break;
            case R.id.bus_new_tv_time:
                pvTime.show();
                break;
            case R.id.bus_new_linear_weather:
                PopopUtils.showBusPopu(activity, "天气情况", weather, busNewTvWeather, busNewLinear2, 1);
                break;
            case R.id.bus_new_Investigation_type:
                PopopUtils.showBusPopu(activity, "调查类型", this.dclxList, busNewTvInvestigationType, llInvestigationType, 0);
                break;
            case R.id.tv_addView:
                showAddView();

                break;
            case R.id.iv_bus_speech:
                speech = 1;
                speech();
                break;
            case R.id.iv_bus_speech_problem:
                speech = 2;
                speech();
                break;
            case R.id.iv_bus_speech_Ask_for:
                speech = 3;
                speech();
                break;
            case R.id.iv_bus_speech_record:
                speech = 4;
                speech();
                break;
            case R.id.bt_fragment0_save:
                SaveOrUp(1);
                break;
            case R.id.bt_fragment0_ok:
                SaveOrUp(2);
                break;
        }
    }

    /**
     * Opens the XCXZ choice popup below llAdd, listing recordList. The PopupWindow is built once,
     * three quarters of the display wide, and reused on later calls.
     */
    private void showAddView() {
        View view = ((LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_listview);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_popuptext);
        tv_text.setText("添加信息");
        PopuAdapter popuAdapter = new PopuAdapter(activity, recordList);
        listView.setAdapter(popuAdapter);
        WindowManager wm = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, display.getWidth() / 4 * 3,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setFocusable(true);// 设置PopupWindow可获得焦点
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Centres the popup: on a 1080-pixel-wide display the popup is 1080/4*3 = 810 wide and
        // xPos is 540 - 405 = 135.
        int xPos = wm.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        popupWindow.showAsDropDown(llAdd, xPos, 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // A choice shows its TEXT part, then looks up the xcxztree entry with that TEXT.
                // An empty XCNR clears the rows and shows etAdd for free text; otherwise the rows
                // are replaced by that XCNR list and etAdd is hidden. SaveOrUp later reads etAdd's
                // visibility to choose between the two.
                String[] split = recordList.get(position).split("&");
                tvAddView.setText(split[1]);
                // xcxztree is null only when nothing was cached, and then recordList has no rows
                // to pick.
                for (int i = 0; i < xcxztree.size(); i++) {
                    XCXZTREE.XcxztreeBean xcxztreeBean = xcxztree.get(i);
                    if (!xcxztreeBean.getTEXT().equals(split[1])) {
                        continue;
                    }
                    List<XCXZTREE.XcxztreeBean.XCNRBean> xcnr = xcxztreeBean.getXCNR();

                    if (xcnr.size() == 0) {
                        recordList2.clear();
                        addadapter.notifyDataSetChanged();
                        ListViewUtils.setListViewHeightBasedOnChildren(addList);
                        etAdd.setVisibility(View.VISIBLE);
                    } else {
                        recordList2.clear();
                        for (int j = 0; j < xcnr.size(); j++) {
                            XCXZTREE.XcxztreeBean.XCNRBean xcnrBean = xcnr.get(j);
                            recordList2.add(new OrganBean(xcnrBean.getVALUE(), xcnrBean.getTEXT(), ""));
                        }
                        addadapter.notifyDataSetChanged();
                        ListViewUtils.setListViewHeightBasedOnChildren(addList);
                        etAdd.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        });
    }

    ////////////////////////////////////////////////////////////语音识别讯飞

    private RecognizerDialog mIatDialog;// 有UI听写对话框

    /**
     * Logs the engine's init result code.
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d("code", "SpeechRecognizer init() code = " + code);
        }
    };

    /**
     * Clears earlier chunks so a new dictation replaces the target field's text rather than
     * extending it.
     */
    private void speech() {
        mIatResults.clear();
        mIatDialog.setListener(mRecognizerDialogListener);
        mIatDialog.show();
    }

    //显示结果
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {

        // Every result, partial or last, is applied; isLast is not consulted.
        public void onResult(RecognizerResult results, boolean isLast) {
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
    private StringBuffer resultBuffer = new StringBuffer();
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    /**
     * Each chunk's text is stored under its sn in the LinkedHashMap, which keeps insertion order,
     * and the whole text is rebuilt from all chunks: sn 1 "hello" then sn 2 "world" gives
     * helloworld, and a repeated sn replaces its earlier chunk. If the JSON cannot be parsed, sn
     * stays null and is used as the key.
     */
    private void printResult(RecognizerResult results) {
        if (first) {
            String text = JsonParser.parseIatResult(results.getResultString());
            String sn = null;
            // 读取json结果中的sn字段
            try {
                JSONObject resultJson = new JSONObject(results.getResultString());
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mIatResults.put(sn, text);
            resultBuffer.setLength(0);
            for (String key : mIatResults.keySet()) {
                resultBuffer.append(mIatResults.get(key));
            }
            // The whole rebuilt text replaces the chosen field's contents and the cursor moves to
            // the end.
            EditText target = speech == 2 ? etBusProblem : speech == 3 ? etBusAskFor : speech == 4 ? etBusRecord : etBusDes;
            target.setText(resultBuffer.toString());
            target.setSelection(target.length());
            first = false;
        }
    }

    /////////////////////////////////////////////////////////讯飞语音识别完毕

    private String json;

    /**
     * Builds an UpBusDataBean from this form and from BusLocalFragment1's three lists on a worker
     * thread, serializes it with Gson into the json field and sends tag to handler: 1 saves
     * locally, 2 uploads. json must be set before the message, since save and upData read it. The
     * loading dialog shown here is closed by the handler's save case or by the upload callbacks.
     */
    private void SaveOrUp(final int tag) {
        LoadingUtils.showDialogLoad(activity);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The host's fragment list must hold this fragment at index 0 and a
                // BusLocalFragment1 at index 1; a different order fails the casts.
                BusLocalFragment0 fragment0 = (BusLocalFragment0) activity.getFragment().get(0);
                BusLocalFragment1 fragment1 = (BusLocalFragment1) activity.getFragment().get(1);
                String data = fragment0.getData();
                // Indexes follow getData: 0 route label word, 1 route id, 2 weather, 3 time, 4
                // name, 5 description.
                String[] split = data.split("&");
                UpBusDataBean upBusDataBean = new UpBusDataBean();
                ArrayList<UpBusDataBean.XCRZBean> xcrzBeens = new ArrayList<>();
                UpBusDataBean.XCRZBean xcrzBean = new UpBusDataBean.XCRZBean();
                xcrzBean.setGYDW(Userutils.getZGGKuser_id());
                xcrzBean.setXCLD(split[1]);
                xcrzBean.setLDMC(split[0]);
                // XCNR is taken straight from the field, so line breaks entered or restored for
                // display are kept.
                xcrzBean.setXCNR(etBusDes.getText().toString());
                for (int i = 0; dclx != null && i < dclx.size(); i++) {
                    if (dclx.get(i).getTEXT().equals(busNewTvInvestigationType.getText().toString())) {
                        xcrzBean.setDCLX(dclx.get(i).getVALUE());
                        break;
                    }
                }
                xcrzBean.setCZWT(etBusProblem.getText().toString());
                xcrzBean.setCLJL(etBusRecord.getText().toString());
                xcrzBean.setCLYQ(etBusAskFor.getText().toString());
                for (int i = 0; xcxztree != null && i < xcxztree.size(); i++) {
                    if (xcxztree.get(i).getTEXT().equals(tvAddView.getText().toString())) {
                        xcrzBean.setXCXZ(xcxztree.get(i).getVALUE());
                        break;
                    }
                }
                // Joins row ids with commas: rows with GYDWID 12 and 15 give 12,15, and no rows
                // give an empty string.
                String s = "";
                for (int i = 0; i < recordList2.size(); i++) {
                    if (i == 0) {
                        s = recordList2.get(i).getGYDWID();
                    } else {
                        s = s + "," + recordList2.get(i).getGYDWID();
                    }
                }
                // Hidden etAdd means the row ids are stored; visible etAdd means its free text is
                // stored instead.
                if (etAdd.getVisibility() == View.GONE) {
                    xcrzBean.setXCQKJL(s);
                } else {
                    xcrzBean.setXCQKJL(etAdd.getText().toString());
                }
                xcrzBean.setXCSJ(split[3]);
                xcrzBean.setTQ(split[2]);
                // An empty name falls back to the signed-in user.
                if (TextUtils.isEmpty(split[4])) {
                    String s1 = Userutils.getZGGKuser_ren();
                    split[4] = s1;
                }
                xcrzBean.setXCR(split[4]);
                xcrzBean.setCREATOR(Userutils.getZGGKuser_ren());
                ArrayList<UpBusDataBean.XCRZBean.PICBean> picBeens = new ArrayList<>();
                // Each picture file is re-encoded by ImageUtils.bitmapToString and named with the
                // current time in milliseconds plus .jpg, whatever its source name.
                for (int i = 0; i < selectedPhotoslift.size(); i++) {
                    String s1 = selectedPhotoslift.get(i);
                    String base = ImageUtils.bitmapToString(s1);
                    UpBusDataBean.XCRZBean.PICBean picBean = new UpBusDataBean.XCRZBean.PICBean();
                    picBean.setPicDataBlob(base);
                    picBean.setPicFileName(System.currentTimeMillis() + ".jpg");
                    picBean.setPicFileType("jpg");
                    picBeens.add(picBean);
                    Logger.e("============", selectedPhotoslift.get(i));
                }
                xcrzBean.setPIC(picBeens);
                xcrzBeens.add(xcrzBean);
                upBusDataBean.setXCRZ(xcrzBeens);
                // Each item of the three lists contributes the first entry of its XCBH list, in
                // the order list 1, 2, 3; an item with an empty XCBH list makes get(0) throw.
                ArrayList<UpBusDataBean> list1 = fragment1.getList1();
                ArrayList<UpBusDataBean> list2 = fragment1.getList2();
                ArrayList<UpBusDataBean> list3 = fragment1.getList3();
                ArrayList<UpBusDataBean.XCBHBean> xcbhBeens = new ArrayList<>();
                for (int i = 0; i < list1.size(); i++) {
                    UpBusDataBean upBusDataBean1 = list1.get(i);
                    List<UpBusDataBean.XCBHBean> xcbh = upBusDataBean1.getXCBH();
                    UpBusDataBean.XCBHBean xcbhBean = xcbh.get(0);
                    xcbhBeens.add(xcbhBean);
                }
                for (int i = 0; i < list2.size(); i++) {
                    UpBusDataBean upBusDataBean1 = list2.get(i);
                    List<UpBusDataBean.XCBHBean> xcbh = upBusDataBean1.getXCBH();
                    UpBusDataBean.XCBHBean xcbhBean = xcbh.get(0);
                    xcbhBeens.add(xcbhBean);
                }
                for (int i = 0; i < list3.size(); i++) {
                    UpBusDataBean upBusDataBean1 = list3.get(i);
                    List<UpBusDataBean.XCBHBean> xcbh = upBusDataBean1.getXCBH();
                    UpBusDataBean.XCBHBean xcbhBean = xcbh.get(0);
                    xcbhBeens.add(xcbhBean);
                }
                upBusDataBean.setXCBH(xcbhBeens);
                Gson gson = new Gson();
                json = gson.toJson(upBusDataBean).toString();
                // The handler runs on the looper it was created with, so save or upData run there
                // rather than on this worker.
                handler.sendEmptyMessage(tag);
            }
        }).start();

    }

    /**
     * Case 1 closes the loading dialog after save; case 2 leaves that to the upload callbacks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    save();
                    LoadingUtils.closeDialogLoad();
                    break;
                case 2:
                    upData();
                    break;
            }

        }
    };

    /**
     * These getters return the lists themselves, not copies.
     */
    public ArrayList<String> getPic1() {
        return selectedPhotoslift;
    }

    public ArrayList<String> getPic2() {
        return selectedPhotosmin;
    }

    public ArrayList<String> getPic3() {
        return selectedPhotosrigth;
    }

    /**
     * Removes this record from the disease_local and fragment0Pic preference strings, then posts
     * json to the server; on failure both original strings are restored and a local save is
     * offered. A second post sends the same json with Userutils values and StatisticData
     * coordinates to a statistics endpoint; its callbacks are empty, so its result never affects
     * this flow.
     */
    private void upData() {
        final String local_string = SharedPreferencesUtil.getString(activity, "disease_local", "");
        String[] split = local_string.split("&");
        // Blanks the slot at position, then rebuilds from the non-empty parts: "a&b&c" with
        // position 1 gives "a&c". Parts that were already empty are dropped too.
        for (int i = 0; i < split.length; i++) {
            if (i == position) {
                split[i] = "";
            }
        }
        String s1 = "";
        for (int i = 0; i < split.length; i++) {
            if (!TextUtils.isEmpty(split[i])) {
                s1 = s1 + split[i] + "&";
            }
        }
        // substring strips the trailing '&'; with nothing left the key is set to an empty string.
        if (!TextUtils.isEmpty(s1)) {
            SharedPreferencesUtil.saveString(activity, "disease_local", s1.substring(0, s1.length() - 1));
        } else {
            SharedPreferencesUtil.saveString(activity, "disease_local", "");
        }

        final String picPath = SharedPreferencesUtil.getString(activity, "fragment0Pic", "");
        // Here the slot is kept but replaced with the |&|&| marker, so other positions in
        // fragment0Pic keep their indexes: "p@q@r" with position 1 gives "p@|&|&|@r".
        String[] split1 = picPath.split("@");
        String s3 = "";
        for (int i = 0; i < split1.length; i++) {
            if (i == position) {
                split1[i] = "|&|&|";
            }
        }
        for (int i = 0; i < split1.length; i++) {
            if (i == 0) {
                s3 = split1[i] + "@";
            } else {
                s3 = s3 + split1[i] + "@";
            }
        }
        // Drops the trailing '@'; an empty preference splits into one empty part, giving "@" and
        // then an empty string.
        SharedPreferencesUtil.saveString(activity, "fragment0Pic", s3.substring(0, s3.length() - 1));
        Logger.e("==============", SharedPreferencesUtil.getString(activity, "fragment0Pic", ""));

        OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/MobileXcrz")
                .addParams("json", json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Restores both preference strings read before the edit, then shows the
                        // save dialog with the upload-failed text.
                        LoadingUtils.closeDialogLoad();
                        SharedPreferencesUtil.saveString(activity, "disease_local", local_string);
                        SharedPreferencesUtil.saveString(activity, "fragment0Pic", picPath);
                        Toast.makeText(activity, "网络出现问题,上传失败", Toast.LENGTH_SHORT).show();
                        showSaveDialog(1);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("=============", response);
                        // Reads state from the JSON reply; "1" counts as success, which deletes
                        // the local DbBus row and calls the host's fin. Any other state shows a
                        // failure toast.
                        net.sf.json.JSONObject jsonObject = net.sf.json.JSONObject.fromObject(response.toString());
                        String data = (String) jsonObject.get("data");
                        String state = (String) jsonObject.get("state");
                        LoadingUtils.closeDialogLoad();
                        if (state.equals("1")) {
                            Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
                            try {
                                dao = helper.getDao(DbBus.class);
                                dao.delete(dbBuses);
                                activity.fin();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                });

        //用户统计
        OkHttpUtils.post().url(getString(R.string.base_url) + "statistic/user/setBusinessLog.json")
                .addParams("typeName", "巡查")
                .addParams("paramsData", json)
                .addParams("userName", Userutils.getZGGKuser_user())
                .addParams("userPwd", Userutils.getZGGKuser_pass())
                .addParams("regionName", Userutils.getZGGKuser_yhdwmc())
                .addParams("gps",StatisticData.Longitude + "," + StatisticData.Latitude)
                .build()
                .execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });


    }

    /**
     * Builds a dialog four fifths of the display wide, e.g. 864 pixels on a 1080-pixel display. i
     * 0 shows the no-network text, any other value the upload-failed text; its save option calls
     * save, which needs json to be set already.
     */
    private void showSaveDialog(int i) {
        WindowManager windowManager = activity.getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        dialog = new CeShiDialog.Builder(activity).cancelTouchout(
                false)
                .view(R.layout.savedialog)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .widthpx(defaultDisplay.getWidth() / 5 * 4)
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
                        save();

                    }
                })
                .build();
        TextView tv_textviewcontent = (TextView) dialog.findViewById(R.id.tv_textviewcontent);
        tv_textviewcontent.setText(i == 0 ? "无网络,是否保存到本地" : "上传失败,是否保存到本地");
        dialog.show();
    }

    /**
     * Stores json in the host's DbBus row through its DAO and updates that row in place, then
     * finishes the host; an SQLException shows a failure toast and leaves the host open.
     */
    private void save() {
        Logger.e("==============", json);
        try {
            dao = helper.getDao(DbBus.class);
            dbBuses.setBlrz(json);
            dao.update(dbBuses);
            showToast("保存成功");
            activity.fin();
        } catch (SQLException e) {
            e.printStackTrace();
            showToast("保存失败");
        }
    }

    /**
     * Obtained in onCreateView; dao is fetched again from it before each use.
     */
    private MyOpenHelper helper;
    private Dao dao;

    /**
     * Returns true at the first NetworkInfo in CONNECTED state; no connectivity service, a null
     * array or an empty array gives false. Each entry's state and type are printed while scanning.
     */
    public boolean isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取NetworkInfo对象
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    System.out.println(i + "===状态===" + networkInfo[i].getState());
                    System.out.println(i + "===类型===" + networkInfo[i].getTypeName());
                    // 判断当前网络状态是否为连接状态
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
