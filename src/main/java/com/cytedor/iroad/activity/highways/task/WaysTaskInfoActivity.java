/*
 * Shows one record's details read-only. onCreate binds the views, reads the task from the intent
 * and the server root from preferences, then builds route lookup lists, requests the record and
 * installs a length watcher on the description field. initView fills the parallel path and pathid
 * lists from stored route data, and setData later uses them to turn a route code into a name.
 * getData posts the task id and passes the parsed reply to setData, which writes the record into
 * the views and then takes focus away from the input fields. A loading dialog is shown before the
 * request and closed either in the error callback or at the end of setData.
 */
package com.cytedor.iroad.activity.highways.task;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Business.PhotoNorAdapter;
import com.cytedor.iroad.activity.Business.PhotoPicAdapter;
import com.cytedor.iroad.activity.highways.bean.WaysTaskInfoBean;
import com.cytedor.iroad.bean.TaskBean;
import com.cytedor.iroad.bean.zggk.Emergency.EmLXbean;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import okhttp3.Call;

public class WaysTaskInfoActivity extends AppCompatActivity {

    @InjectView(R.id.tv_toolcontent)
    TextView tvToolcontent;
    @InjectView(R.id.tv_toolrigth)
    TextView tvToolrigth;
    @InjectView(R.id.iv_list)
    ImageView ivList;
    @InjectView(R.id.iv_black)
    ImageView iv_black;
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

    /**
     * Read from the intent extra "task"; getData and subMit call getId on it without a null check,
     * so the activity needs that extra.
     */
    private TaskBean task;
    /**
     * Server root read from preferences key "zgBaseHttp"; both endpoint paths are appended to it.
     */
    private String baseUrl;
    /**
     * Route names kept index-aligned with pathid: the name at position i belongs to the id at
     * position i, which setData relies on when it maps a route code through indexOf.
     */
    private ArrayList<String> path = new ArrayList<>();
    private ArrayList<String> pathid = new ArrayList<>();
    private PhotoNorAdapter photoAdapterlift;
    private PhotoPicAdapter picAdapter;
    /**
     * Photo paths taken from the record's PICPATH; the same list object is given to picAdapter in
     * initView and refilled in place by setData.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_highwayslog);
        // Must follow setContentView, since the lookups search the layout just set; every view
        // field is null before this call.
        ButterKnife.inject(this);
        task = (TaskBean) getIntent().getSerializableExtra("task");
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        // initView runs before getData, so the route lists and picAdapter exist before any reply
        // reaches setData.
        initView();
        getData();
        initListener();
    }

    private void initView() {
        tvToolcontent.setText("事件详情");
        ivList.setVisibility(View.INVISIBLE);
        llUnit.setVisibility(View.VISIBLE);
        llTime.setVisibility(View.VISIBLE);
        llNumber.setVisibility(View.GONE);
        llLocation.setVisibility(View.INVISIBLE);
        String lxSring = SharedPreferencesUtil.getString(this, "LZLXData", "");
        // The stored value is wrapped as the lxdata member so it parses into EmLXbean.
        String  json = "{\"lxdata\":" + lxSring + "}";
        Log.e("路线信息",json);
        // When json2Bean returns null, both lists stay empty, so setData finds no route name and
        // leaves tvPath as it is.
        EmLXbean lXbean= JsonUtil.json2Bean(json, EmLXbean.class);
        if (lXbean!=null) {
            // Both lists are cleared together and filled in one loop so their indexes stay
            // aligned, e.g. entry 0 supplies path[0] from its LXMC and pathid[0] from its LXID.
            path.clear();
            pathid.clear();
            List<EmLXbean.LxdataBean> lddata = lXbean.getLxdata();
            for (int i = 0; i <lddata.size() ; i++) {
                path.add(lddata.get(i).getLXMC());
                pathid.add(lddata.get(i).getLXID());
            }
        }
        if (task!=null){
        }
        // Four columns in a vertical staggered grid, so the photos fill rows of four.
        rlvPic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        picAdapter = new PhotoPicAdapter(this, selectedPhotos);
        rlvPic.setAdapter(picAdapter);
    }

    private void getData() {
        // The dialog opened here is closed in onError or at the end of setData.
        LoadingUtils.showDialogLoad(this);
        OkHttpUtils
                .post()
                .url(baseUrl+"/MobileService_Lzgl.asmx/QueryLzsjmx")
                .addParams("sjid", task.getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络出现问题!");
                        LoadingUtils.closeDialogLoad();
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("111111111111111", response);
                        // setData accepts a null bean: it skips filling the views but still
                        // disables the fields and closes the dialog.
                        WaysTaskInfoBean waysTaskInfoBean = JsonUtil.json2Bean(response,WaysTaskInfoBean.class);
                        setData(waysTaskInfoBean);
                    }
                });
    }

    private void initListener() {
        // Keeps a running count and trims input beyond 300 characters; the counter shows the new
        // length, e.g. 42 characters reads "42/300".
        etDes.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;

            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Keeps the text as passed before the change; afterTextChanged measures its length
                // against the 300 limit.
                tem = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                tvDesNumber.setText( s.length()+"/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor positions are read before deleting, so the removed range sits just
                // before the cursor.
                selectionStart = etDes.getSelectionStart();
                selectionEnd = etDes.getSelectionEnd();

                if (tem.length() > 300) {
                    //提示用户并删除字符数多余的部分
                    showToast("只能输入最多300个文字");
                    // Deletes from one before the selection start to the selection end, e.g. with
                    // the cursor at 301 and no selection it removes the single character at index
                    // 300.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etDes.setText(s);
                    etDes.setSelection(tempSelection);
                }
            }
        });
    }
    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    private void setData(WaysTaskInfoBean waysTaskInfoBean) {
        // A null bean gives a null state, which fails the "1" check, so only the focus and dialog
        // steps below run.
        String state = waysTaskInfoBean == null ? null : waysTaskInfoBean.getState();
        if ("1".equals(state)) {
            List<WaysTaskInfoBean.LZDATABean> lzdata = waysTaskInfoBean.getLZDATA();
            // Every record writes into the same views, so when there are several records the
            // values of the last one are what stay shown.
            for (int i = 0; i < lzdata.size(); i++) {
                WaysTaskInfoBean.LZDATABean lzdataBean = lzdata.get(i);
                lzdataBean.getDCR();
                String dcsj = lzdataBean.getDCSJ();
                // Replaces every "T" with a space, e.g. "12T34" becomes
                // "12 34".
                tvTime.setText(dcsj.replace("T", " "));
                String lxcode = lzdataBean.getLXCODE();
                // Maps the route code to its name through the aligned lists; with no match indexOf
                // gives -1 and tvPath keeps its earlier text.
                int index = pathid.indexOf(lxcode);
                if (index!=-1) {
                    String s = path.get(index);
                    tvPath.setText(s);
                }
                String picpath = lzdataBean.getPICPATH();
                // The paths are comma-separated, e.g. "a.jpg,b.jpg" gives two entries; an empty or
                // null PICPATH gives none, which hides the photo grid below.
                String[] split1 = TextUtils.isEmpty(picpath) ? new String[0] : picpath.split("\\,");
                selectedPhotos.clear();
                for (int j = 0; j <split1.length ; j++) {
                    selectedPhotos.add(split1[j]);
                }
                // notifyDataSetChanged is needed because the list changed in place rather than
                // being replaced; with no paths the grid is hidden instead.
                if (selectedPhotos.size()!=0){
                    rlvPic.setVisibility(View.VISIBLE);
                    picAdapter.notifyDataSetChanged();
                }else {
                    rlvPic.setVisibility(View.GONE);
                }
                String qdzh = lzdataBean.getQDZH();
                // Expects exactly one dot, e.g. "12.345" gives "12" and "345" in the two point
                // fields; without a dot the second field is left empty.
                final String[] split = qdzh.split("\\.");
                etPoint1.setText(split[0]);
                etPoint2.setText(split.length > 1 ? split[1] : "");
                String sjlx = lzdataBean.getSJLX();
                tvType.setText(sjlx);
                String sgdw = lzdataBean.getSGDW();
                // An empty or null unit, like the deadline below, shows "暂无" instead of a blank.
                if (TextUtils.isEmpty(sgdw)) {
                    tvUnit.setText("暂无");
                }else {
                    tvUnit.setText(sgdw);
                }
                String yqwcsj = lzdataBean.getYQWCSJ();
                if (TextUtils.isEmpty(yqwcsj)) {
                    tvLlTime.setText("暂无");
                }else {
                    tvLlTime.setText(yqwcsj);
                }
                String sjsm = lzdataBean.getSJSM();
                tvMs.setText(sjsm);
                String wzfx = lzdataBean.getWZFX();
                // Only "上行" selects tvUp and hides tvDown; any other value selects tvDown and
                // hides tvUp, so one direction is shown.
                if (wzfx.equals("上行")) {
                    tvUp.setSelected(true);
                    tvDown.setSelected(false);
                    tvDown.setVisibility(View.GONE);
                }else {
                    tvUp.setSelected(false);
                    tvUp.setVisibility(View.GONE);
                    tvDown.setSelected(true);
                }
            }
        }
        // Taking focus away keeps these fields from being edited, which makes the screen
        // display-only; this runs whether or not the reply had state "1".
        etPoint1.setFocusable(false);
        etPoint2.setFocusable(false);
        etDes.setFocusable(false);
        tvType.setFocusable(false);
        LoadingUtils.closeDialogLoad();
    }

    @OnClick({R.id.iv_black, R.id.bt_ok, R.id.bt_ok1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
        }
    }

    /**
     * Posts SFCZ as the decimal text of i together with the task id as SJGUID; a reply with state
     * "1" shows a toast and closes the screen, and any other state shows a failure toast.
     */
    private void subMit(int i) {
        OkHttpUtils
                .post()
                .url(baseUrl+"/MobileService_Lzgl.asmx/UpdateSjsfcz")
                .addParams("SFCZ", i + "")
                .addParams("SJGUID", task.getId())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call,  Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("111111111111", response);
                       // The reply is read as a JSON object, and only its state member decides the
                       // outcome.
                       JSONObject jo = JSONObject.fromObject(response);
                        String state = jo.getString("state");
                        if (state.equals("1")) {
                            showToast("审核通过");
                            finish();
                        }else {
                            showToast("失败");
                        }
                    }
                });
    }
}
