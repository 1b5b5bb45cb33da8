/*
 * Shows one acceptance record for a disease entry and lets the user submit a pass or fail verdict
 * on it. onCreate binds the views, reads the service base URL from preferences and prepares the
 * photo strip. It then calls getData, which posts the record id from the Intent and fills the
 * screen from the response. setBhdata runs first because it stores the unit names and the method
 * name that the three phase tables then read. Tapping OK, or confirming the opinion dialog, calls
 * upData. upData posts the verdict and also sends a separate business-log request, and the screen
 * finishes once the verdict request returns.
 */
package com.cytedor.iroad.activity.check;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Business.BigPicActivity;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.business.NewDiseasePhotoAdapter;
import com.cytedor.iroad.adapter.check.NorListAdapter;
import com.cytedor.iroad.adapter.check.NorListSGAdapter;
import com.cytedor.iroad.bean.zggk.Check.CheckFaBean;
import com.cytedor.iroad.bean.zggk.Check.CheckInfoBean;
import com.cytedor.iroad.bean.zggk.Check.UpDataBean;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.ListViewUtils;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

/**
 * 验收记录详情
 */

public class CheckInfoActivity extends AppCompatActivity {

    /**
     * A TextView is used as the back control, and its click simply finishes the activity.
     */
    @InjectView(R.id.ll_back_checkinfo)
    TextView llBackCheckinfo;
    @InjectView(R.id.et_checkinfo_point1)
    TextView etCheckinfoPoint1;
    @InjectView(R.id.et_checkinfo_point2)
    TextView etCheckinfoPoint2;
    @InjectView(R.id.tv_check_construct)
    TextView tvCheckConstruct;
    @InjectView(R.id.tv_check_construct_unit)
    TextView tvCheckConstructUnit;
    @InjectView(R.id.ll_check_construct)
    LinearLayout llCheckConstruct;
    @InjectView(R.id.tv_check_task)
    TextView tvCheckTask;
    @InjectView(R.id.tv_check_task_unit)
    TextView tvCheckTaskUnit;
    @InjectView(R.id.ll_check_task)
    LinearLayout llCheckTask;
    @InjectView(R.id.tv_check_collect)
    TextView tvCheckCollect;
    @InjectView(R.id.tv_check_collect_unit)
    TextView tvCheckCollectUnit;
    @InjectView(R.id.ll_check_collect)
    LinearLayout llCheckCollect;
    @InjectView(R.id.tv_checkinfo_upordown)
    TextView tvCheckinfoUpordown;
    @InjectView(R.id.tv_checktinfo_type)
    TextView tvChecktinfoType;
    @InjectView(R.id.last_method_show)
    LinearLayout lastMethodShow;
    @InjectView(R.id.iv_chechinfo_1)
    ImageView ivChechinfo1;
    @InjectView(R.id.iv_chechinfo_2)
    ImageView ivChechinfo2;
    @InjectView(R.id.iv_chechinfo_3)
    ImageView ivChechinfo3;
    @InjectView(R.id.checkinfo_scrollview)
    ScrollView checkinfoScrollview;
    /**
     * Bound to bt_save. Tapping it opens the opinion dialog, which submits with sfhg "1".
     */
    @InjectView(R.id.bt_save)
    Button bNoOk;
    /**
     * Bound to bt_ok. Tapping it submits with sfhg "0" and an empty opinion.
     */
    @InjectView(R.id.bt_ok)
    Button btOk;
    @InjectView(R.id.tv_con_unit1)
    TextView tvConUnit1;
    @InjectView(R.id.ll_spec_construct)
    LinearLayout llSpecConstruct;
    @InjectView(R.id.tv_con_unit2)
    TextView tvConUnit2;
    @InjectView(R.id.tv_construct_bz)
    TextView tv_construct_bz;
    @InjectView(R.id.tv_cj_bz)
    TextView tv_cj_bz;
    @InjectView(R.id.ll_spec_collect)
    LinearLayout llSpecCollect;
    @InjectView(R.id.ll_sg)
    LinearLayout  llSg;
    @InjectView(R.id.ll_pf)
    LinearLayout  llPf;
    @InjectView(R.id.ll_cj)
    LinearLayout  llCj;
    @InjectView(R.id.ll_checkinfo_isshow)
    LinearLayout  llCheckinfoIsshow;
    @InjectView(R.id.ll_checkinfo_isDes)
    LinearLayout ll_checkinfo_isDes;
    @InjectView(R.id.check_et_bus_des)
    EditText check_et_bus_des;
    /**
     * This section is visible only when positionhealt is "1", and its opinion box is then
     * read-only.
     */
    @InjectView(R.id.check_thelast_luruyijian)
    LinearLayout check_thelast_luruyijian;
    /**
     * Hidden when positionhealt is "1" and visible otherwise, so it switches opposite to
     * check_thelast_luruyijian.
     */
    @InjectView(R.id.ll_show)
    LinearLayout ll_show;
    /**
     * Backs the horizontal constructCjtp strip and shares the datas list, so the list must be
     * filled before notifyDataSetChanged is called.
     */
    private NewDiseasePhotoAdapter binghaiAdpater;
    /**
     * Read from preferences with an empty default. It prefixes the query and upload endpoints, but
     * not the business-log endpoint.
     */
    private String baseUrl;
    @InjectView(R.id.checkinfotitle)
    TextView checkinfotitle;

    /**
     * Rows for the construction, dispatch and collection phase tables, filled by setSgdata,
     * setPfdata and seCjdata. They are appended to and never cleared.
     */
    private ArrayList<CheckFaBean> objects1 = new ArrayList<>();
    private ArrayList<CheckFaBean> objects2 = new ArrayList<>();
    private ArrayList<CheckFaBean> objects3 = new ArrayList<>();

    /**
     * Receives each phase list whose table is shown, in the order construction, dispatch,
     * collection.
     */
    private ArrayList<ArrayList<CheckFaBean>> lists = new ArrayList<>();
    /**
     * The record id taken from the Intent in getData. It is sent both to the query and as BHGUID
     * in the upload.
     */
    private String bhid;
    /**
     * Error images for the three photo slots, indexed by the slot number given to setImageView.
     * getData uses only slots 0 to 2, so the fourth entry is never reached from here.
     */
    private  int[]  ints={
            R.mipmap.conbefore,
            R.mipmap.conmid,
            R.mipmap.conafter,
            R.mipmap.conafter
    };
    /**
     * Set from the record rows in setBhdata and read by the phase methods, which therefore depend
     * on setBhdata having run first.
     */
    private String czfamc;
    private String gydw;
    private String jldw;
    private String sgdw;

    /**
     * Holds slots 0 to 2 in a fixed order, filled in onCreate before getData calls setImageView
     * with those indices.
     */
    private ArrayList<ImageView> imageViews;
    private String title = null;

    /**
     * Intent extra that selects the read-only mode ("1") or the editable mode.
     */
    private String  positionhealt;

    /**
     * Order matters here: views are injected before initView touches them, and baseUrl and
     * imageViews must be ready before getData sends the request and later loads the images.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_thelast);
        ButterKnife.inject(this);
        baseUrl = SharedPreferencesUtil.getString(CheckInfoActivity.this, "zgBaseHttp", "");

        imageViews = new ArrayList<>();
        imageViews.add(ivChechinfo1);
        imageViews.add(ivChechinfo2);
        imageViews.add(ivChechinfo3);
        // initView creates or clears datas and attaches the adapter. The response handler appends
        // to datas, so this has to run before getData.
        initView();
        getData();

    }

    /**
     * Sets default texts, shows the route rows, underlines the unit labels and sets up the photo
     * strip. setBhdata overwrites or hides most of these once data arrives.
     */
    private void initView() {

        // These placeholder stake values stay on screen only while loading, or when the response
        // carries no record rows.
        etCheckinfoPoint1.setText("203");
        etCheckinfoPoint2.setText("23");

        llCheckConstruct.setVisibility(View.VISIBLE);
        // setFlags replaces every paint flag with the underline flag, whereas the phase methods OR
        // the underline into the flags already present.
        tvCheckConstructUnit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        llCheckTask.setVisibility(View.VISIBLE);
        tvCheckTaskUnit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        llCheckCollect.setVisibility(View.VISIBLE);
        tvCheckCollectUnit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCheckinfoUpordown.setText("上行");
        tvChecktinfoType.setText("破碎板");


        // Clearing instead of replacing keeps the list instance that any existing adapter already
        // holds.
        if (datas == null) {
            datas = new LinkedList<>();
        } else {
            datas.clear();
        }
        binghaiAdpater = new NewDiseasePhotoAdapter(this, datas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        constructCjtp.setLayoutManager(linearLayoutManager);
        constructCjtp.setAdapter(binghaiAdpater);
        //item点击事件
        binghaiAdpater.setOnItemClickListener(new NewDiseasePhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int tag) {
                Intent intent = new Intent(CheckInfoActivity.this, BigPicActivity.class);
                intent.putExtra("path", datas.get(tag));
                startActivity(intent);
            }
        });

        llSpecConstruct.setVisibility(View.VISIBLE);
        tvConUnit1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        llSpecCollect.setVisibility(View.VISIBLE);
        tvConUnit2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Shows the loading dialog, reads bhid, positionhealt and title from the Intent, switches the
     * opinion box between read-only and editable, and then posts bhid to QueryBhmxByys. The
     * loading dialog is closed in both onError and onResponse.
     */
    public void getData() {
        LoadingUtils.showDialogLoad(this);
        bhid = getIntent().getStringExtra("bhid");
        positionhealt = getIntent().getStringExtra("positionhealt");
        title = getIntent().getStringExtra("title");

        // The title is replaced only when the extra is present and non-empty, so otherwise the
        // layout's own title remains.
        if (title != null && !title.equals("")) {
            checkinfotitle.setText(title);
        }
        // Mode "1" shows the recorded opinion and blocks editing of it. Any other value hides that
        // block and enables the edit box.
        if ( positionhealt.equals("1")){
            check_thelast_luruyijian.setVisibility(View.VISIBLE);
            ll_show.setVisibility(View.GONE);
            check_et_bus_des.setFocusable(false);
            check_et_bus_des.setEnabled(false);
        }else {
            check_thelast_luruyijian.setVisibility(View.GONE);
            ll_show.setVisibility(View.VISIBLE);
            check_et_bus_des.setFocusable(true);
            check_et_bus_des.setEnabled(true);
        }

        Log.i("bhid", bhid);


        // The request is asynchronous, so this method returns right away and the screen is filled
        // later in the callbacks.
        OkHttpUtils
                .post()
                .url(baseUrl + "/MobileService.asmx/QueryBhmxByys")
                .addParams("bhid", bhid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                        Toast.makeText(CheckInfoActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("验收记录详情返回数据", response);
                        CheckInfoBean checkInfoBean = JsonUtil.json2Bean(response, CheckInfoBean.class);
                        if (checkInfoBean != null) {

                            // setBhdata must come first because it sets czfamc, gydw, jldw and
                            // sgdw, which the three phase methods read right after it.
                            if (checkInfoBean.getState().equals("1")) {
                                List<CheckInfoBean.BHDATABean> bhdata = checkInfoBean.getBHDATA();
                                setBhdata(bhdata);

                                List<CheckInfoBean.SGCZFABean> sgczfa = checkInfoBean.getSGCZFA();
                                setSgdata(sgczfa);

                                List<CheckInfoBean.PFCZFABean> pfczfa = checkInfoBean.getPFCZFA();
                                setPfdata(pfczfa);

                                List<CheckInfoBean.CJCZFABean> cjczfa = checkInfoBean.getCJCZFA();
                                seCjdata(cjczfa);

                                // The three photos go to slots 0, 1 and 2, in the order SGQTP,
                                // SGZTP, SGHTP.
                                String sgqtp = checkInfoBean.getSGQTP();
                                Logger.e("123456789",sgqtp);
                                setImageView(0,sgqtp);
                                String sgztp = checkInfoBean.getSGZTP();
                                setImageView(1,sgztp);
                                String sghtp = checkInfoBean.getSGHTP();
                                setImageView(2,sghtp);

                                //采集的图片
                                List<CheckInfoBean.CJTPBean> cjtp = checkInfoBean.getCJTP();
                                for(CheckInfoBean.CJTPBean bean:cjtp){
                                    datas.add(bean.getFILEPATH());
                                }
                                binghaiAdpater.notifyDataSetChanged();

                                // The opinion box shows YSBZ from the first record row only.
                                if (bhdata != null && !bhdata.isEmpty()) {
                                    check_et_bus_des.setText(bhdata.get(0).getYSBZ());
                                }

                            }


                        }
                        LoadingUtils.closeDialogLoad();
                    }
                });
    }

    /**
     * Loads the URL into slot i, showing the loading image while it loads and ints[i] if it fails.
     * The image becomes clickable, opening BigPicActivity with the same URL, unless the URL equals
     * the zg_image_host string.
     */
    private void setImageView(int i, final String sgqtp) {
        Log.i("图片地址", sgqtp);
        Glide.with(this)
                .load(sgqtp)
                .placeholder(R.mipmap.imageloading)
                .error(ints[i])
                .centerCrop()
                .into(imageViews.get(i));

        // 只有服务器基地址时没有图片，不响应点击
        if(!sgqtp.equals(getString(R.string.zg_image_host))){

            imageViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("点击第几个","16842961");
                    Intent intent =new Intent(CheckInfoActivity.this,BigPicActivity.class);
                    intent.putExtra("path",sgqtp);
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * 介绍:病害相关赋值
     */
    private void setBhdata(List<CheckInfoBean.BHDATABean> bhdata) {
        // Does nothing when the list is null. Every row overwrites the same views and fields, so
        // with several rows the last one decides what is shown.
        if (bhdata != null) {
            for (int i = 0; i < bhdata.size(); i++) {
                CheckInfoBean.BHDATABean bhdataBean = bhdata.get(i);
                String wzfx = bhdataBean.getWZFX();
                tvCheckinfoUpordown.setText(wzfx);
                bhlxstring = bhdataBean.getBHLX();
                tvChecktinfoType.setText(bhdataBean.getBHLX());

                czfamc = bhdataBean.getCZFAMC();
                gydw = bhdataBean.getGYDW();
                jldw = bhdataBean.getJLDW();
                sgdw = bhdataBean.getSGDW();


                //设置备注信息
                String bz = bhdataBean.getBZ();
                // The construction note is shown only when BZ is non-empty. In that case
                // tvConUnit1 also gets sgdw.
                if (!TextUtils.isEmpty(bz)) {
                    tvConUnit1.setText(sgdw);
                    // Only the part before the first "|" is used. For example, "crack sealed|x"
                    // shows "crack sealed", and a first part equal to the text "null" hides the
                    // note block.
                    String[] split = bz.split("\\|");
                    if (split[0].equals("null")) {
                      ll_checkinfo_isDes.setVisibility(View.GONE);
                    }else {
                        tv_construct_bz.setText(split[0]);
                    }
                }
                // The collection note row is always hidden here, even though initView made it
                // visible.
                llSpecCollect.setVisibility(View.GONE);


                    //判断是那种病害，from哪，设置桩号
                if (!TextUtils.isEmpty(bhdataBean.getSGDW())) {
                    double qdzhwx = bhdataBean.getQDZHWX();
                    String s = String.valueOf(qdzhwx);
                    String[] split = s.split("\\.");
                    // For example, 12.5 becomes "12.5" and is split into "12" and "5". A value of
                    // 12.0 gives "12" and "0". The one-part branch is reached only when the text
                    // has no dot, as with NaN or Infinity.
                    if (split.length == 2) {
                        etCheckinfoPoint1.setText(split[0]);
                        etCheckinfoPoint2.setText(split[1]);
                    } else {
                        etCheckinfoPoint1.setText(split[0]);
                        etCheckinfoPoint2.setText("0");
                    }
                } else if (!TextUtils.isEmpty(bhdataBean.getJLDW())) {
                    double qdzhwx = bhdataBean.getQDZHPF();
                    String s = String.valueOf(qdzhwx);
                    String[] split = s.split("\\.");
                    if (split.length == 2) {
                        etCheckinfoPoint1.setText(split[0]);
                        etCheckinfoPoint2.setText(split[1]);
                    } else {
                        etCheckinfoPoint1.setText(split[0]);
                        etCheckinfoPoint2.setText("0");
                    }
                } else {
                    double qdzhwx = bhdataBean.getQDZH();
                    String s = String.valueOf(qdzhwx);
                    String[] split = s.split("\\.");
                    if (split.length == 2) {
                        etCheckinfoPoint1.setText(split[0]);
                        etCheckinfoPoint2.setText(split[1]);
                    } else {
                        etCheckinfoPoint1.setText(split[0]);
                        etCheckinfoPoint2.setText("0");
                    }
                }

                //判断如果他是哪就先填入哪
                if (!TextUtils.isEmpty(bhdataBean.getSGDW())) {
                    double qdzhwx = bhdataBean.getQDZHWX();
                    String s = String.valueOf(qdzhwx);
                    s = s.replace(".", "+");
                    s = "" + s;
                    tvCheckConstruct.setText("1、" + s + "  由");
                    tvCheckConstructUnit.setText(bhdataBean.getSGDW());
                    //判断第二个是不是需要展示
                    if (!TextUtils.isEmpty(bhdataBean.getJLDW())) {
                        double qdzhpf = bhdataBean.getQDZHPF();
                        String spf = String.valueOf(qdzhpf);
                        spf = spf.replace(".", "+");
                        spf = "" + spf;
                        tvCheckTask.setText("2、" + spf + "  由");
                        tvCheckTaskUnit.setText(bhdataBean.getJLDW());
                        if (!TextUtils.isEmpty(bhdataBean.getGYDW())) {
                            double qdzh = bhdataBean.getQDZH();
                            String s1 = String.valueOf(qdzh);
                            s1 = s1.replace(".", "+");
                            s1 = "" + s1;
                            tvCheckCollect.setText("3、" + s1 + "  由");
                            tvCheckCollectUnit.setText(bhdataBean.getGYDW());
                        }
                    } else {
                        llCheckTask.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(bhdataBean.getGYDW())) {
                            double qdzh = bhdataBean.getQDZH();
                            String s1 = String.valueOf(qdzh);
                            s1 = s1.replace(".", "+");
                            s1 = "" + s1;
                            tvCheckCollect.setText("2、" + s1 + "  由");
                            tvCheckCollectUnit.setText(bhdataBean.getGYDW());
                        }
                    }
                } else {
                    // With no construction unit, the task row becomes entry 1. If JLDW is also
                    // empty, the collection row becomes entry 1.
                    llCheckConstruct.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(bhdataBean.getJLDW())) {
                        double qdzhpf = bhdataBean.getQDZHPF();
                        String spf = String.valueOf(qdzhpf);
                        spf = spf.replace(".", "+");
                        spf = "" + spf;
                        tvCheckTask.setText("1、" + spf + "  由");
                        tvCheckTaskUnit.setText(bhdataBean.getJLDW());
                        if (!TextUtils.isEmpty(bhdataBean.getGYDW())) {
                            double qdzh = bhdataBean.getQDZH();
                            String s1 = String.valueOf(qdzh);
                            s1 = s1.replace(".", "+");
                            s1 = "" + s1;
                            tvCheckCollect.setText("2、" + s1 + "  由");
                            tvCheckCollectUnit.setText(bhdataBean.getGYDW());
                        }
                    } else {
                        llCheckTask.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(bhdataBean.getGYDW())) {
                            double qdzh = bhdataBean.getQDZH();
                            String s1 = String.valueOf(qdzh);
                            s1 = s1.replace(".", "+");
                            s1 = "" + s1;
                            tvCheckCollect.setText("1、" + s1 + "  由");
                            tvCheckCollectUnit.setText(bhdataBean.getGYDW());
                        }
                    }
                }
            }
        }
    }

    /**
     * 工程项目,采集信息 赋值
     */
    private void seCjdata(List<CheckInfoBean.CJCZFABean> cjczfa) {
        // The table is filled only when gydw, set by setBhdata, is non-empty and the list is not
        // null. Otherwise both the collection block and llCheckinfoIsshow are hidden.
        if (!TextUtils.isEmpty(gydw) && cjczfa != null) {
            LinearLayout ll_cj_1 = (LinearLayout) findViewById(R.id.ll_cj_1);
            LinearLayout ll_cj_rlv = (LinearLayout) findViewById(R.id.ll_cj_rlv);
            TextView tv_item_top_method = (TextView) ll_cj_1.findViewById(R.id.tv_item_top_method);
            TextView tv_item_top_unit1 = (TextView) ll_cj_1.findViewById(R.id.tv_item_top_unit1);
            TextView tv_item_top_phase = (TextView) ll_cj_1.findViewById(R.id.tv_item_top_phase);
            ListView rlv_item_nor = (ListView) ll_cj_rlv.findViewById(R.id.rlv_item_nor);

            tv_item_top_method.setText(czfamc);

            tv_item_top_unit1.setText(gydw);
            // The underline is ORed into the existing paint flags, so the other flags are kept.
            tv_item_top_unit1.getPaint().setFlags(tv_item_top_unit1.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tv_item_top_phase.setText("采集阶段");
            for (int i = 0; i < cjczfa.size(); i++) {
                CheckInfoBean.CJCZFABean cjczfaBean = cjczfa.get(i);
                String dw = cjczfaBean.getDW();
                String gcxm = cjczfaBean.getGCXM();
                String gcxmid = cjczfaBean.getGCXMID();
                String jsgs = cjczfaBean.getJSGS();
                // A null JSGS, or the literal text "null", is shown as an empty string.
                if (jsgs == null || jsgs.equals("null")) {
                    jsgs = "";
                }
                String sl = cjczfaBean.getSL();
                String hd = cjczfaBean.getHD();
                // The phase label, method name and unit are the same on every row. Only the item
                // fields vary from row to row.
                CheckFaBean checkFaBean = new CheckFaBean("采集阶段", czfamc, gydw, gcxm, gcxmid, jsgs, sl, dw, hd);
                objects3.add(checkFaBean);
            }


            NorListAdapter norAdapter = new NorListAdapter(this, objects3);
            rlv_item_nor.setAdapter(norAdapter);
            // The ListView is resized to the full height of its rows, so all of them show inside
            // the outer ScrollView.
            ListViewUtils.setListViewHeightBasedOnChildren(rlv_item_nor);

            lists.add(objects3);
        } else {
            // This hides llCheckinfoIsshow as well, so that section depends on collection data
            // being present.
            llCj.setVisibility(View.GONE);
            llCheckinfoIsshow.setVisibility(View.GONE);

        }
    }
    /**
     * 派发信息 赋值
     */
    private void setPfdata(List<CheckInfoBean.PFCZFABean> pfczfa) {
        // The table is filled only when jldw is non-empty and the list is not null. Unlike
        // setSgdata, an empty list still shows the block, with no rows.
        if (!TextUtils.isEmpty(jldw) && pfczfa != null) {
            LinearLayout ll_pf_1 = (LinearLayout) findViewById(R.id.ll_pf_1);
            LinearLayout ll_pf_rlv = (LinearLayout) findViewById(R.id.ll_pf_rlv);
            TextView tv_item_top_method = (TextView) ll_pf_1.findViewById(R.id.tv_item_top_method);
            TextView tv_item_top_unit1 = (TextView) ll_pf_1.findViewById(R.id.tv_item_top_unit1);
            TextView tv_item_top_phase = (TextView) ll_pf_1.findViewById(R.id.tv_item_top_phase);
            ListView rlv_item_nor = (ListView) ll_pf_rlv.findViewById(R.id.rlv_item_nor);

            tv_item_top_method.setText(czfamc);
            tv_item_top_unit1.setText(jldw);
            tv_item_top_unit1.getPaint().setFlags(tv_item_top_unit1.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tv_item_top_phase.setText("派发阶段");
            for (int i = 0; i < pfczfa.size(); i++) {
                CheckInfoBean.PFCZFABean pfczfaBean = pfczfa.get(i);
                String dw = pfczfaBean.getDW();
                String gcxm = pfczfaBean.getGCXM();
                String gcxmid = pfczfaBean.getGCXMID();
                String jsgs = pfczfaBean.getJSGS();
                if (jsgs == null || jsgs.equals("null")) {
                    jsgs = "";
                }
                String sl = pfczfaBean.getSL();
                String hd = pfczfaBean.getHD();
                CheckFaBean checkFaBean = new CheckFaBean("派发阶段", czfamc, jldw, gcxm, gcxmid, jsgs, sl, dw, hd);
                objects2.add(checkFaBean);
            }


            NorListAdapter norAdapter = new NorListAdapter(this, objects2);
            rlv_item_nor.setAdapter(norAdapter);
            ListViewUtils.setListViewHeightBasedOnChildren(rlv_item_nor);

            lists.add(objects2);
        } else {
            // Only the dispatch block is hidden. Unlike seCjdata, no other section is affected.
            llPf.setVisibility(View.GONE);
        }
    }



    /**
     * 工程项目,施工信息赋值
     */
    private void setSgdata(List<CheckInfoBean.SGCZFABean> sgczfa) {
        // This table depends on the list having rows, not on sgdw. It can therefore show with an
        // empty unit label when SGDW was empty.
        if (sgczfa != null && sgczfa.size() != 0) {
            LinearLayout ll_sg_1 = (LinearLayout) findViewById(R.id.ll_sg_1);
            LinearLayout ll_sg_rlv = (LinearLayout) findViewById(R.id.ll_sg_rlv);
            TextView tv_item_top_method = (TextView) ll_sg_1.findViewById(R.id.tv_item_top_method);
            TextView tv_item_top_unit1 = (TextView) ll_sg_1.findViewById(R.id.tv_item_top_unit1);
            TextView tv_item_top_phase = (TextView) ll_sg_1.findViewById(R.id.tv_item_top_phase);
            ListView rlv_item_nor = (ListView) ll_sg_rlv.findViewById(R.id.rlv_item_nor);

            tv_item_top_method.setText(czfamc);
            tv_item_top_unit1.setText(sgdw);
            tv_item_top_unit1.getPaint().setFlags(tv_item_top_unit1.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tv_item_top_phase.setText("施工阶段");
            for (int i = 0; i < sgczfa.size(); i++) {
                CheckInfoBean.SGCZFABean sgczfaBean = sgczfa.get(i);
                String dw = sgczfaBean.getDW();
                String gcxm = sgczfaBean.getGCXM();
                String gcxmid = sgczfaBean.getGCXMID();
                String jsgs = sgczfaBean.getJSGS();
                if (jsgs == null || jsgs.equals("null")) {
                    jsgs = "";
                }
                String sl = sgczfaBean.getSL();
                String hd = sgczfaBean.getHD();
                CheckFaBean checkFaBean = new CheckFaBean("施工阶段", czfamc, sgdw, gcxm, gcxmid, jsgs, sl, dw, hd);
                objects1.add(checkFaBean);
            }

            // The construction table uses its own adapter class, with a fixed third argument of
            // "100".
            NorListSGAdapter norAdapter = new NorListSGAdapter(this, objects1, "100");
            rlv_item_nor.setAdapter(norAdapter);
            ListViewUtils.setListViewHeightBasedOnChildren(rlv_item_nor);

            lists.add(objects1);
        } else {
            llSg.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the BHLX value of the last row handled by setBhdata.
     */
    private String bhlxstring;


    /**
     * This is the single handler for back, OK and save, reached through the listeners set in
     * inject.
     */
    @OnClick({R.id.ll_back_checkinfo, R.id.bt_ok, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_checkinfo:
                finish();
                break;
            case R.id.bt_ok:
                // When isFastClick returns true, the verdict "0" is uploaded with no opinion.
                // Otherwise the screen closes without uploading.
                if (JsonUtil.isFastClick()) {
                    upData("0","");
                } else {
                    finish();
                }
                break;
            case R.id.bt_save:
                // The dialog can be left only through its buttons. An empty or blank opinion gives
                // a toast and sends nothing.
                final EditText et = new EditText(this);
                et.setHint("请输入验收意见");
                new AlertDialog.Builder(this)
                        .setTitle("验收意见")
                        .setCancelable(false)
                        .setView(et)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The input is trimmed, so an opinion made only of spaces counts
                                // as empty.
                                if(TextUtils.isEmpty(et.getText().toString().trim())){
                                    Toast.makeText(CheckInfoActivity.this,"请输入验收意见",Toast.LENGTH_SHORT).show();
                                }else{
                                    if (JsonUtil.isFastClick()) {
                                        upData("1",et.getText().toString().trim());
                                    } else {
                                        finish();
                                    }
                                }

                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();

                break;
        }
    }


    /**
     * tag is the sfhg value ("0" from OK, "1" from the dialog), and luruyijian is sent as BZ. Two
     * independent asynchronous posts are started: the verdict upload and the business log. The
     * activity finishes only from the first one's callbacks.
     */
    private void upData(final String tag, final String luruyijian) {
        LoadingUtils.showDialogLoad(this);
        // 存储信息
        UpDataBean upDataBean =new UpDataBean();
        // Only the record id, the checking unit id and the checker's name go into the JSON body.
        // The verdict and the opinion travel as separate parameters.
        upDataBean.setBHGUID(bhid);
        upDataBean.setYSDW(Userutils.getZGGKuser_id());
        upDataBean.setYSR(Userutils.getZGGKuser_ren());


        // The same JSON string is reused below as paramsData in the business-log request.
        String s = new Gson().toJson(upDataBean);
        Logger.e("123456890",s);


        OkHttpUtils
                .post()
                .url(baseUrl+"/MobileService.asmx/MobileYsjl")
                .addParams("json", s)
                .addParams("sfhg", tag+"")
                .addParams("BZ",luruyijian )
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                        Toast.makeText(CheckInfoActivity.this,"上传失败,网络出现问题",Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // Only the state field decides the toast. The screen finishes whatever the
                        // state is.
                        net.sf.json.JSONObject jsonObject = net.sf.json.JSONObject.fromObject(response.toString());
                        String s=(String) jsonObject.get("data");

                        String state= (String) jsonObject.get("state");
                        if(state.equals("1")){
                            Toast.makeText(CheckInfoActivity.this,"验收记录上传成功",Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(CheckInfoActivity.this,"上传失败",Toast.LENGTH_SHORT).show();
                        }

                        LoadingUtils.closeDialogLoad();
                        finish();
                    }
                });


        // This request goes to the base_url string resource rather than to baseUrl. It carries the
        // user's account fields and the coordinates stored in StatisticData.
        OkHttpUtils
                .post()
                .url(getString(R.string.base_url)+"statistic/user/setBusinessLog.json")
                .addParams("typeName", "验收")
                .addParams("paramsData",s)
                .addParams("userName", Userutils.getZGGKuser_user())
                .addParams("userPwd", Userutils.getZGGKuser_pass())
                .addParams("regionName", Userutils.getZGGKuser_yhdwmc())
                .addParams("gps", StatisticData.Longitude+","+ StatisticData.Latitude)
                .build()
                .execute(new AESCallBack() {
                    // Both callbacks are empty, so the outcome of the log request has no effect on
                    // the screen.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });

    }

    /**
     * The horizontal strip of collected photos, bound by inject and given its adapter in initView.
     */
    @InjectView(R.id.construct_cjtp)
    RecyclerView constructCjtp;
    /**
     * Holds photo paths shared with binghaiAdpater. initView creates it, the response handler
     * appends to it, and the item click reads from it.
     */
    private LinkedList<String> datas;

}
