/*
 * Shows one record from a web service in read-only form. onCreateView inflates and binds the
 * layout. initView then disables editing, hides the input helpers and parses two cached JSON
 * lookup tables from SharedPreferences. On every onStart, a POST to QueryBhList with the host
 * activity's rzid returns a RzListBean. Its handler stores the lists into fields and calls
 * setData, which maps codes to display text through the cached tables and fills the text fields,
 * the record ListView and the photo grid. onStart relies on baseUrl, activity and the adapters
 * that initView sets up, so initView must have run first.
 */
package com.cytedor.iroad.activity.Business;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Busniss.RzListBean;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.fragment.Maintenance.BaseFragment;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.ListViewUtils;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Nothing in this class re-enables the fields disabled in initView or shows the OK button again,
 * so the screen only displays data.
 */
public class BusCkFragment0 extends BaseFragment {
    /**
     * Server root read from the "zgBaseHttp" preference in initView and prefixed to the
     * QueryBhList path in onStart.
     */
    private String baseUrl;
    /**
     * pic, bhlist and xcrzMx are replaced by each successful response just before setData reads
     * them.
     */
    private List<RzListBean.PICBean> pic;
    private List<RzListBean.BHLISTBean> bhlist;
    private List<RzListBean.XcrzMxBean> xcrzMx;
    /**
     * dclx and xcxztree are lookup tables parsed from cached JSON in initView. Each stays null
     * when its preference is empty, and the lookups in onResponse and setData check for that.
     */
    private List<DCLX.DclxBean> dclx;
    private List<XCXZTREE.XcxztreeBean> xcxztree;
    private BusinessRzNewActivity activity;
    /**
     * Raw JSON text of the route tree. setData keeps it to test, by substring match, whether a
     * recorded value may be a code from that tree.
     */
    private String bHxcxztreeList;

    @InjectView(R.id.et_bus_fm_name)
    TextView etBusFmName;
    @InjectView(R.id.bus_new_tv_path)
    TextView busNewTvPath;
    @InjectView(R.id.bus_new_ll_path)
    LinearLayout busNewLlPath;
    @InjectView(R.id.bus_new_linear1)
    LinearLayout busNewLinear1;
    @InjectView(R.id.bus_new_tv_time)
    TextView busNewTvTime;
    @InjectView(R.id.bus_new_tv_weather)
    TextView busNewTvWeather;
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
    @InjectView(R.id.bt_fragment0_ok)
    Button btFragment0Ok;
    @InjectView(R.id.scrollView)
    NestedScrollView scrollView;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.tv_addView)
    TextView tvAddView;
    @InjectView(R.id.ll_add)
    LinearLayout llAdd;
    @InjectView(R.id.rlv)
    RecyclerView rlv;
    @InjectView(R.id.bus_new_tv_Investigation_type)
    TextView busNewTvInvestigationType;
    @InjectView(R.id.bus_new_Investigation_type)
    LinearLayout busNewInvestigationType;
    @InjectView(R.id.ll_Investigation_type)
    LinearLayout llInvestigationType;
    @InjectView(R.id.et_add)
    EditText etAdd;
    @InjectView(R.id.et_bus_problem)
    EditText etBusProblem;
    @InjectView(R.id.iv_bus_speech_problem)
    ImageView ivBusSpeechProblem;
    @InjectView(R.id.tv_bus_number_problem)
    TextView tvBusNumberProblem;
    @InjectView(R.id.et_bus_Ask_for)
    EditText etBusAskFor;
    @InjectView(R.id.iv_bus_speech_Ask_for)
    ImageView ivBusSpeechAskFor;
    @InjectView(R.id.tv_bus_number_Ask_for)
    TextView tvBusNumberAskFor;
    @InjectView(R.id.et_bus_record)
    EditText etBusRecord;
    @InjectView(R.id.iv_bus_speech_record)
    ImageView ivBusSpeechRecord;
    @InjectView(R.id.tv_bus_number_record)
    TextView tvBusNumberRecord;

    // 图片路径数组
    private ArrayList<String> selectedPhotoslift = new ArrayList<>();
    /**
     * Rows of the record ListView. This instance is handed to Addadapter, so setData refills it
     * and then calls notifyDataSetChanged.
     */
    private ArrayList<OrganBean> recordList2;
    private Addadapter addadapter;
    /**
     * Photo grid adapter built over selectedPhotoslift. setData refills that list before notifying
     * this adapter.
     */
    private PhotoPicAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent, then binds the fields through the view injector before
        // initView touches any of them.
        View inflate = inflater.inflate(R.layout.busck_fragment0, null);
        ButterKnife.inject(this, inflate);
        initView();
        return inflate;

    }

    /**
     * Makes the form display-only. Speech icons and counters become INVISIBLE, so they keep their
     * space. The four text boxes can neither take focus nor be edited. The confirm button becomes
     * GONE.
     */
    private void initView() {

        // 去掉语音图标
        ivBusSpeech.setVisibility(View.INVISIBLE);
        ivBusSpeechProblem.setVisibility(View.INVISIBLE);
        ivBusSpeechAskFor.setVisibility(View.INVISIBLE);
        ivBusSpeechRecord.setVisibility(View.INVISIBLE);
        tvBusNumber.setVisibility(View.INVISIBLE);
        tvBusNumberProblem.setVisibility(View.INVISIBLE);
        tvBusNumberAskFor.setVisibility(View.INVISIBLE);
        tvBusNumberRecord.setVisibility(View.INVISIBLE);
        etBusProblem.setFocusable(false);
        etBusProblem.setEnabled(false);
        etBusAskFor.setFocusable(false);
        etBusAskFor.setEnabled(false);
        etBusRecord.setFocusable(false);
        etBusRecord.setEnabled(false);
        etBusDes.setFocusable(false);
        etBusDes.setEnabled(false);

        btFragment0Ok.setVisibility(View.GONE);
        // baseUrl
        baseUrl = SharedPreferencesUtil.getString(getActivity(),
                "zgBaseHttp", "");
        // The cast requires the host to be a BusinessRzNewActivity, whose getrzid onStart calls
        // later.
        activity = (BusinessRzNewActivity) getActivity();
        activity = (BusinessRzNewActivity) getActivity();
        // Listview加载的数据;
        recordList2 = new ArrayList<>();
        addadapter = new Addadapter(activity, recordList2);
        listview.setAdapter(addadapter);
        // manager
        rlv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adapter = new PhotoPicAdapter(activity, selectedPhotoslift);
        rlv.setAdapter(adapter);// 设置适配器

        // 调查类型数据
        String bHdclxList = SharedPreferencesUtil.getString(getActivity(), "BHdclxList", "");
        Logger.e("++++++++++++", bHdclxList);
        // Parses only non-empty cached text, so a missing preference leaves dclx null. The route
        // tree below follows the same rule.
        if (!TextUtils.isEmpty(bHdclxList)) {
            DCLX dclxbean = JsonUtil.json2Bean(bHdclxList, DCLX.class);
            dclx = dclxbean.getDclx();
        }
        // 路线数据
        bHxcxztreeList = SharedPreferencesUtil.getString(getActivity(), "BHxcxztreeList", "");
        Logger.e("++++++++++++", bHxcxztreeList);
        if (!TextUtils.isEmpty(bHxcxztreeList)) {
            XCXZTREE xcxztreebean = JsonUtil.json2Bean(bHxcxztreeList, XCXZTREE.class);
            xcxztree = xcxztreebean.getXcxztree();
        }
    }

    // 视图销毁时解绑视图，避免内存泄漏
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field. A network reply that arrives after this finds etBusFmName null
        // and returns early.
        ButterKnife.reset(this);
    }

    /**
     * Left empty; this fragment's data arrives through the request sent in onStart.
     */
    @Override
    public void initData() {


    }
    /**
     * Sends the query on every start, so coming back to this fragment reloads the record. Both the
     * error and the response path close the loading dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/QueryBhList")
                .addParams("rzid", activity.getrzid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                        Toast.makeText(activity, "网络出现问题", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply can arrive after onDestroyView has reset the bound views. A
                        // null etBusFmName marks that case, and the handler then only closes the
                        // dialog.
                        if (etBusFmName == null) {
                            LoadingUtils.closeDialogLoad();
                            return;
                        }
                        Logger.e("++++++", response);
                        Logger.e("++++++", activity.getrzid());
                        RzListBean rzListBean = JsonUtil.json2Bean(response, RzListBean.class);
                        // A null bean, or any state other than "1", shows a failure toast and
                        // updates no view.
                        if (rzListBean != null && rzListBean.getState().equals("1")) {
                            bhlist = rzListBean.getBHLIST();
                            pic = rzListBean.getPIC();
                            xcrzMx = rzListBean.getXcrzMx();
                            // setData reads the three list fields assigned just above, so it must
                            // come after them.
                            setData(response);
                            // With no BHLIST rows, the first cached investigation type is shown as
                            // a default. Otherwise the type whose VALUE equals the first row's
                            // DCLX is shown. If none matches, the label keeps its previous text.
                            if (bhlist.size() == 0) {
                                if (dclx != null && dclx.size() > 0) {
                                    busNewTvInvestigationType.setText(dclx.get(0).getTEXT());
                                }
                            } else {
                                if (dclx != null) {
                                    for (int i = 0; i < dclx.size(); i++) {
                                        DCLX.DclxBean dclxBean = dclx.get(i);
                                        if (dclxBean.getVALUE().equals(bhlist.get(0).getDCLX())) {
                                            busNewTvInvestigationType.setText(dclxBean.getTEXT());
                                            break;
                                        }
                                    }

                                }

                            }

                        } else {
                            Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                        LoadingUtils.closeDialogLoad();
                    }
                });

    }

    /**
     * Fills the views from xcrzMx and pic. Each XcrzMx entry writes to the same views and rebuilds
     * the same record list, so with several entries the screen ends up showing the last one.
     */
    private void setData(String response) {

        if (xcrzMx != null && xcrzMx.size() != 0) {
            for (int i = 0; i < xcrzMx.size(); i++) {
                RzListBean.XcrzMxBean xcrzMxBean = xcrzMx.get(i);
                etBusFmName.setText(xcrzMxBean.getXCR());
                String ldmc = xcrzMxBean.getLDMC();
                // Commas in LDMC become CRLF so each part sits on its own line; for example, "A,B"
                // shows as two lines. XCSJ has its "T" replaced by a space, so the timestamp reads
                // as date followed by time.
                busNewTvPath.setText(ldmc.replace(",", "\r\n"));
                busNewTvTime.setText(xcrzMxBean.getXCSJ().replace("T", " "));
                busNewTvWeather.setText(xcrzMxBean.getTQ());
                // 显示路线
                for (int j = 0; xcxztree != null && j < xcxztree.size(); j++) {
                    // The first tree node whose VALUE equals XCXZ supplies the route name. With no
                    // match, or no cached tree, tvAddView keeps its previous text.
                    XCXZTREE.XcxztreeBean xcxztreeBean = xcxztree.get(j);
                    if (xcxztreeBean.getVALUE().equals(xcrzMxBean.getXCXZ())) {
                        tvAddView.setText(xcxztreeBean.getTEXT());
                        break;
                    }
                }
                // 显示Listview
                recordList2.clear();
                // The list was cleared just before this, so each entry rebuilds it rather than
                // appending to earlier rows.
                String xcqkjl = xcrzMxBean.getXCQKJL();
                if (!TextUtils.isEmpty(xcqkjl)) {
                    String[] split1 = xcqkjl.split("\\,");
                    for (int k = 0; k < split1.length; k++) {
                        String s = split1[k];
                        if (!TextUtils.isEmpty(s)) {
                            // A part that occurs nowhere in the cached route JSON text is shown
                            // verbatim. A part that does occur is replaced by the TEXT of every
                            // XCNR item, across all tree nodes, whose VALUE equals it. So a code
                            // found under two nodes adds two rows, and a substring hit that
                            // matches no VALUE adds none.
                            if (!bHxcxztreeList.contains(s)) {
                                recordList2.add(new OrganBean("", s, ""));
                            } else {
                                for (int j = 0; j < xcxztree.size(); j++) {
                                    List<XCXZTREE.XcxztreeBean.XCNRBean> xcnr = xcxztree.get(j).getXCNR();
                                    for (int q = 0; q < xcnr.size(); q++) {
                                        XCXZTREE.XcxztreeBean.XCNRBean xcnrBean = xcnr.get(q);
                                        if (xcnrBean.getVALUE().equals(s)) {
                                            recordList2.add(new OrganBean("", xcnrBean.getTEXT(), ""));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Switches the adapter to read-only before refreshing it, then resizes the
                    // ListView to its rows through ListViewUtils.
                    addadapter.setReadOnly();
                    addadapter.notifyDataSetChanged();// 数据发生变化进行刷新
                    ListViewUtils.setListViewHeightBasedOnChildren(listview);
                    // Applies when no row was produced, for example when every non-empty part
                    // occurs in the route JSON but matches no XCNR VALUE. The raw first part is
                    // then shown in etAdd instead. For input "," split returns no parts, so etAdd
                    // is left as it was.
                    if (recordList2.size() == 0 && split1.length > 0) {
                        etAdd.setVisibility(View.VISIBLE);
                        etAdd.setText(split1[0]);
                    }
                }
                // 存在问题
                String czwt = xcrzMxBean.getCZWT();
                // CZWT here, and CLYQ and CLJL below, share one rule. A single part is shown as
                // is; otherwise each non-empty part gets its own line. For example, "a,,b" becomes
                // "a\nb\n", while "a," splits into just "a" because Java drops trailing empty
                // parts.
                if (TextUtils.isEmpty(czwt)) {
                    etBusProblem.setText("");
                } else {
                    String czwtStr = "";
                    String[] split = czwt.split(",");
                    if (split.length == 1) {
                        etBusProblem.setText(split[0]);
                    } else {
                        for (int j = 0; j < split.length; j++) {
                            if (!TextUtils.isEmpty(split[j])) {
                                czwtStr += (split[j] + "\n");
                            }
                        }
                        etBusProblem.setText(czwtStr);
                    }
                }
                // 处理要求
                String clyq = xcrzMxBean.getCLYQ();
                if (TextUtils.isEmpty(clyq)) {
                    etBusAskFor.setText("");
                } else {
                    String clyqStr = "";
                    String[] split = clyq.split(",");
                    if (split.length == 1) {
                        etBusAskFor.setText(split[0]);
                    } else {
                        for (int j = 0; j < split.length; j++) {
                            if (!TextUtils.isEmpty(split[j])) {
                                clyqStr += (split[j] + "\n");
                            }
                        }
                        etBusAskFor.setText(clyqStr);
                    }
                }
                // 处理记录
                String cljl = xcrzMxBean.getCLJL();
                if (TextUtils.isEmpty(cljl)) {
                    etBusRecord.setText("");
                } else {
                    String cljlStr = "";
                    String[] split = cljl.split(",");
                    if (split.length == 1) {
                        etBusRecord.setText(split[0]);
                    } else {
                        for (int j = 0; j < split.length; j++) {
                            if (!TextUtils.isEmpty(split[j])) {
                                cljlStr += (split[j] + "\n");
                            }
                        }
                        etBusRecord.setText(cljlStr);
                    }
                }
                // 情况描述
                String xcnr = xcrzMxBean.getXCNR();
                if (TextUtils.isEmpty(xcnr)) {
                    etBusDes.setText("");
                } else {
                    String xcnrStr = "";
                    // XCNR is split on "&" rather than on commas, with the same single-part and
                    // one-line-per-part rules.
                    String[] split = xcnr.split("&");
                    if (split.length == 1) {
                        etBusDes.setText(split[0]);
                    } else {
                        for (int j = 0; j < split.length; j++) {
                            if (!TextUtils.isEmpty(split[j])) {
                                xcnrStr += (split[j] + "\n");
                            }
                        }
                        etBusDes.setText(xcnrStr);
                    }
                }
                etBusDes.setTextColor(Color.parseColor("#232323"));
            }
        }
        // 显示图片
        selectedPhotoslift.clear();
        // Photos are rebuilt from PIC even when xcrzMx is empty. Each entry's FILEPATH is added in
        // server order to the list the photo adapter was built over.
        for (int i = 0; i < pic.size(); i++) {
            RzListBean.PICBean picBean = pic.get(i);
            selectedPhotoslift.add(picBean.getFILEPATH());
        }
        adapter.notifyDataSetChanged();// 数据发生变化进行刷新
    }
}
