/*
 * Collects one seasonal maintenance task on a form and posts it, together with any chosen photos,
 * as JSON to a server whose base URL is kept in shared preferences. onCreate binds the views and
 * calls initData. initData fills the default unit and time, builds the three pickers, and requests
 * the unit and route lists, which setinitData writes into the parallel name and id lists that the
 * pickers read. Every click arrives at onViewClicked: pickers write their choices into text views
 * and fields, the direction buttons drive select, and the two submit buttons run isCheck and then
 * upData. upData reads everything back from the views, so the form text is what gets sent; bt_ok
 * closes the screen after a successful upload, and bt_continue clears the entry fields for another
 * task.
 */
package com.cytedor.iroad.activity.Seasonal_Curing;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Business.PhotoPicAdapter;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.NetUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import net.sf.json.JSONObject;

import okhttp3.Call;

/**
 * 季节性养护任务录入界面
 */
public class Seasonal_NewTaskActivity extends AppCompatActivity {

    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.seasonal_sc_yhdw)
    TextView seasonalScYhdw;
    @InjectView(R.id.seasonal_sc_path)
    TextView seasonalScPath;
    @InjectView(R.id.seasonal_sc_time)
    TextView seasonalScTime;
    @InjectView(R.id.et_1)
    EditText et1;
    @InjectView(R.id.et_2)
    EditText et2;
    @InjectView(R.id.et_3)
    EditText et3;
    @InjectView(R.id.et_4)
    EditText et4;
    @InjectView(R.id.seasonal_up)
    TextView seasonalUp;
    @InjectView(R.id.seasonal_down)
    TextView seasonalDown;
    @InjectView(R.id.seasonal_double)
    TextView seasonalDouble;
    @InjectView(R.id.seasonal_sc_xm)
    EditText seasonalScXm;
    @InjectView(R.id.seasonal_sc_dw)
    EditText seasonalScDw;
    @InjectView(R.id.seasonal_sc_dj)
    EditText seasonalScDj;
    @InjectView(R.id.seasonal_sc_sl)
    EditText seasonalScSl;
    @InjectView(R.id.sc_add)
    TextView scadd;
    @InjectView(R.id.sc_recycler)
    RecyclerView sc_recycler;
    @InjectView(R.id.scrollView)
    NestedScrollView scrollView;
    @InjectView(R.id.bt_continue)
    Button btContinue;
    @InjectView(R.id.bt_ok)
    Button btOk;
    private boolean UpOrDown;//行驶方向  true:上行—右, false: 下行—左
    private String upDownString;//显示到界面的上/下行数据

    /**
     * Both pickers are built once in initData and reused every time they are shown.
     */
    private OptionsPickerView pvlx, pvyhdw;
    /**
     * This initializer runs when the activity object is constructed, before onCreate. A unit pick
     * replaces it with the id found at the same index as the chosen name.
     */
    private String yhdwid = Userutils.getZGGKuser_id();//选中的单位 id, 默认为当前单位
    private TimePickerView pvTime;
    /**
     * Read once in onCreate. Both request URLs are this prefix followed by a string resource.
     */
    private String baseUrl;
    /**
     * Stays null until the first photo result. Each later result replaces it with a new adapter
     * over photolist.
     */
    private PhotoPicAdapter picAdapter;
    /**
     * The picker is capped at nine photos, and each picker result replaces the whole list. upData
     * encodes every entry in it.
     */
    private ArrayList<String> photolist = new ArrayList<>();//存放图片路径

    /**
     * Starts true, so the first direction tap flips it to false and select narrows the buttons to
     * the chosen option. The next tap flips it back, and select then shows all three again.
     */
    private boolean iss = true;//每次点击方向时切换，为 true 时恢复显示全部方向选项
    private boolean isshow = true;

    private boolean all;
    /**
     * Only bt_ok sets this. Each upload callback clears it unless that upload succeeded while the
     * flag was set.
     */
    private boolean finishAfterUpload;//上传成功后关闭界面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Panning keeps the focused input visible above the keyboard instead of resizing the
        // layout.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        setContentView(R.layout.activity_seasonal__start);
        // Must come after setContentView, because binding looks up views in the inflated layout.
        // Must come before initData, which writes to those views.
        ButterKnife.inject(this);
        // Read before initData, because the initial request URL is built from it.
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        initData();
    }

    private void initData() {
        seasonalScYhdw.setText(Userutils.getZGGKuser_yhdwmc());//单位
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The default report time is the current moment, in the same pattern that upData later
        // rewrites with slashes.
        seasonalScTime.setText(simpleDateFormat.format(new Date()));//时间
        // The pickers are built before the network reply arrives. The route and unit pickers get
        // yylxmx and gydwmc while they are still empty, and setinitData later refills those same
        // list objects without replacing them.
        timeSelect();
        lxSelect();
        yhdwSelect();
        //获取单位和路线的初始化数据
        Log.i("Seasonal_NewActivity", "url: " + baseUrl + getString(R.string.zg_MobileJjxyhRk));
        Log.i("Seasonal_NewActivity", "gydwid: " + Userutils.getZGGKuser_id());
        OkHttpUtils
                .post()
                .url(baseUrl + getString(R.string.zg_MobileJjxyhRk))
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("Seasonal_NewActivity", "onError: " + e.toString());
                        Toast.makeText(Seasonal_NewTaskActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("Seasonal_NewActivity", "onResponse: " + response);
                        Seasonal_scinit dataBean = JsonUtil.json2Bean(response, Seasonal_scinit.class);
                        // Only state "1" fills the lists. Any other state shows the same toast as
                        // a transport error, and the pickers keep empty lists.
                        if (dataBean.getState().equals("1")) {
                            setinitData(dataBean);
                        } else {
                            Toast.makeText(Seasonal_NewTaskActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    //设置数据
    private void setinitData(Seasonal_scinit dataBean) {
        //如果组有数据,则清空数据
        gydwmc.clear();
        // Clearing first means a second reply replaces the lists instead of extending them.
        gydwid.clear();

        yylxmx.clear();
        yylxid.clear();
        //设置单位数据
        List<Seasonal_scinit.GYDWBean> gydw = dataBean.getGYDW();
        // gydwmc and gydwid are filled in the same loop, so index i in the name list always
        // matches index i in the id list. The unit picker relies on this when it maps a chosen
        // position to an id.
        for (Seasonal_scinit.GYDWBean gydwBean : gydw) {
            gydwmc.add(gydwBean.getGYDWMC());//名称
            gydwid.add(gydwBean.getGYDWID());//id

        }
        //设置养护路线名称
        List<Seasonal_scinit.YYLXDATABean> yylxdata = dataBean.getYYLXDATA();
        // Routes are paired the same way: upData finds a route name's position in yylxmx and takes
        // the id at that position in yylxid.
        for (Seasonal_scinit.YYLXDATABean yylxbean : yylxdata) {
            yylxmx.add(yylxbean.getLXMC());//路线名称
            yylxid.add(yylxbean.getLXID());//id
        }


    }

    private List<String> gydwmc = new ArrayList<>();
    private List<String> gydwid = new ArrayList<>();


    private List<String> yylxmx = new ArrayList<>();
    private List<String> yylxid = new ArrayList<>();

    //时间选择器的初始化
    private void timeSelect() {
        //时间选择器
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so 0 here is January and 11 below is December. The
        // allowed range runs from the start of 1990 to the last day of the current year.
        startDate.set(1990, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), 11, 31);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Overwrites the default time text. upData reads this text back, not the Date
                // object.
                seasonalScTime.setText(simpleDateFormat.format(date));
            }
        })
                .setLabel("年", "月", "日", "", "", "")//设置空字符串以隐藏单位提示
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
    }

    // 路线选择器的初始化
    private void lxSelect() {
        pvlx = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (yylxmx.size() != 0) {
                    // Only the first level is used, because the picker is given a flat list. Only
                    // the name is stored; upData recovers the route id from it.
                    seasonalScPath.setText(yylxmx.get(options1));
                }
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .build();
        pvlx.setPicker(yylxmx);
    }

    // 单位选择器的初始化, 与路线选择器一样在数据返回前建立
    private void yhdwSelect() {
        pvyhdw = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (gydwmc.size() != 0) {
                    seasonalScYhdw.setText(gydwmc.get(options1));
                    // Name and id are taken from the same position, so the GYDW and GYDWMC that
                    // are submitted describe the same unit.
                    yhdwid = gydwid.get(options1);
                }
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .build();
        pvyhdw.setPicker(gydwmc);
    }


    @OnClick({R.id.tv_back, R.id.bt_ok, R.id.seasonal_sc_yhdw, R.id.seasonal_sc_path,
            R.id.seasonal_sc_time, R.id.seasonal_up, R.id.seasonal_down, R.id.seasonal_double,
            R.id.sc_add, R.id.bt_continue})
    public void onViewClicked(View view) {
        // Each case is chosen by view id. These are the ten ids that received click listeners at
        // injection.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_ok:
                // isCheck shows a toast for the first missing field and returns false, leaving the
                // form unchanged.
                if (!isCheck()) break;
                //显示加载对话框，在上传回调中关闭
                LoadingUtils.showDialogLoad(this);
                // Must be set before the upload callback can run, because that callback reads it
                // to decide whether to finish.
                finishAfterUpload = true;
                upData();
                break;
            case R.id.seasonal_sc_yhdw:
                pvyhdw.show();
                break;
            case R.id.seasonal_sc_path:
                pvlx.show();
                break;
            case R.id.seasonal_sc_time:
                pvTime.show();
                break;
            case R.id.seasonal_up:
                seasonalUp.setSelected(true);
                seasonalDown.setSelected(false);
                seasonalDouble.setSelected(false);

                UpOrDown = true;
                // UpOrDown was just set to true, so this ternary always yields the up label. The
                // down case below likewise always yields the down label.
                upDownString = UpOrDown ? "上行—右" : "下行—左";
                // iss is flipped before select reads it. For example, starting from true, a first
                // tap on up makes it false and select shows only up. Tapping that lone up button
                // again makes it true, and select shows all three, clears the selection and resets
                // upDownString to the placeholder.
                iss = !iss;
                select(upDownString);
                break;
            case R.id.seasonal_down:
                seasonalUp.setSelected(false);
                seasonalDown.setSelected(true);
                seasonalDouble.setSelected(false);
                UpOrDown = false;
                upDownString = UpOrDown ? "上行—右" : "下行—左";
                iss = !iss;
                select(upDownString);
                break;
            case R.id.seasonal_double:
                seasonalUp.setSelected(false);
                seasonalDown.setSelected(false);
                seasonalDouble.setSelected(true);
                // The both-ways option does not touch UpOrDown, which keeps its last value.
                upDownString = "双向—全幅";
                iss = !iss;
                select(upDownString);
                break;

            case R.id.sc_add:
                // setSelected passes the current paths so the picker opens with them already
                // ticked. The request code given to start must match the one checked in
                // onActivityResult.
                PhotoPicker.builder()
                        .setPhotoCount(9)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .setSelected(photolist)//标记选中的照片
                        .start(this, 0x00E9);
                break;
            case R.id.bt_continue:
                if (!isCheck()) break;
                // upData builds the JSON from the current field text before it returns, so
                // clearing the fields afterwards does not change what is sent. The unit, route,
                // time and direction are kept for the next task.
                upData();
                //清空上次填写的数据
                et1.setText("");
                et2.setText("");
                et3.setText("");
                et4.setText("");
                seasonalScXm.setText("");
                seasonalScDw.setText("");
                seasonalScDj.setText("");
                seasonalScSl.setText("");
                // photolist is cleared in place. The adapter, if one exists, is then told its data
                // changed so the photo strip refreshes.
                photolist.clear();//图片地址的集合
                sc_recycler.removeAllViews();
                if (picAdapter != null) {
                    picAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void upData() {
        // Repeats isCheck so the upload stays guarded even when called on its own. When called
        // from the click handler, the checks therefore run twice.
        if (isCheck()) {
            SeasonalSubmitBean bean = new SeasonalSubmitBean();
            bean.setCREATOR(Userutils.getZGGKuser_role());
            bean.setGYDW(yhdwid);
            bean.setGYDWMC(seasonalScYhdw.getText().toString());
            // isCheck has ruled out the prompt text, and a route pick writes a yylxmx entry here,
            // so indexOf gives that entry's position and yylxid supplies the id at the same
            // position. If two routes share a name, indexOf returns the first one, so the first
            // one's id is sent.
            bean.setLXCODE(yylxid.get(yylxmx.indexOf(seasonalScPath.getText().toString())));
            bean.setLXMC(seasonalScPath.getText().toString());
            bean.setWZFX(upDownString);
            // Stake numbers are joined from two fields each. For example, et1 "12" and et2 "345"
            // give "12.345", and et3 and et4 form the end stake the same way.
            bean.setQDZH(et1.getText() + "." + et2.getText());
            bean.setZDZH(et3.getText() + "." + et4.getText());
            bean.setGCXM(seasonalScXm.getText().toString());
            bean.setJLDW(seasonalScDw.getText().toString());
            bean.setSL(seasonalScSl.getText().toString());
            bean.setDJ(seasonalScDj.getText().toString());
            // Dashes become slashes, so yyyy-MM-dd HH:mm:ss is sent as yyyy/MM/dd HH:mm:ss.
            bean.setSBSJ(seasonalScTime.getText().toString().replace("-", "/"));
            bean.setSBR(Userutils.getZGGKuser_ren());//上报人
            ArrayList<SeasonalSubmitBean.PICBean> picBeens = new ArrayList<>();
            for (int i = 0; i < photolist.size(); i++) {
                String s1 = photolist.get(i);
                String base = ImageUtils.bitmapToString(s1);//图片转base64
                SeasonalSubmitBean.PICBean picBean = new SeasonalSubmitBean.PICBean();
                picBean.setPicDataBlob(base);
                // Each file name is taken from the clock at the moment that photo is encoded.
                picBean.setPicFileName(System.currentTimeMillis() + ".jpg");
                picBean.setPicFileType("jpg");
                picBeens.add(picBean);
            }
            bean.setPIC(picBeens);
            Gson gson = new Gson();
            // The whole task, including the encoded photos, is sent as one form parameter named
            // json.
            String s = gson.toJson(bean);
            Log.i("Seasonal_NewActivity", "upData: " + s);
            //上传数据
            OkHttpUtils
                    .post()
                    .url(baseUrl + getString(R.string.zg_SaveJjxyh))
                    .addParams("json", s)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("Seasonal_NewActivity", "upData onError: " + e.toString());
                            // The dialog is closed here even for a bt_continue upload, which never
                            // opened one. Clearing the flag keeps a failed bt_ok upload from
                            // letting a later upload close the screen.
                            LoadingUtils.closeDialogLoad();
                            finishAfterUpload = false;
                            showToast("上传失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("Seasonal_NewActivity", "upData onResponse: " + response);
                            // The reply is parsed as a JSON object with a state key, and state "1"
                            // means success.
                            JSONObject jsonObject = JSONObject.fromObject(response);
                            String state = jsonObject.getString("state");
                            if (state.equals("1")) {
                                showToast("上传成功");
                            } else {
                                showToast("上传失败");
                            }
                            LoadingUtils.closeDialogLoad();
                            // The screen closes only when this upload succeeded and bt_ok asked
                            // for it. Any other outcome clears the flag and leaves the form open,
                            // so the user can resubmit.
                            if (state.equals("1") && finishAfterUpload) {
                                finish();
                            } else {
                                finishAfterUpload = false;
                            }
                        }
                    });

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for the request code used by sc_add is handled here. A cancelled
        // picker leaves photolist as it was.
        if (resultCode == RESULT_OK && requestCode == 0x00E9) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                // The list is replaced rather than appended to, because the picker was given the
                // previous selection and returns the full set. Null or empty paths are dropped.
                photolist.clear();
                for (String s : photos) {
                    if (s != null && !s.equals("")) {
                        photolist.add(s);
                    }
                }
                // A new adapter and a horizontal layout manager are installed on every result,
                // replacing whatever the recycler had before.
                picAdapter = new PhotoPicAdapter(this, photolist);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                sc_recycler.setLayoutManager(linearLayoutManager);
                sc_recycler.setAdapter(picAdapter);

                picAdapter.setOnItemClickListener1(new PhotoPicAdapter.OnItemClickListener1() {
                    @Override
                    public void onItemClick1(View view, int tag) {
                        // tag is the tapped position, used to open the preview on that photo
                        // within the whole list.
                        PhotoPreview.builder()
                                .setPhotos(photolist)
                                .setCurrentItem(tag)
                                .start(Seasonal_NewTaskActivity.this);
                    }
                });
            }
        }
    }

    private void showToast(String plainDescription) {
        Toast.makeText(this, plainDescription, Toast.LENGTH_SHORT).show();
    }


    //根据选中的行驶方向切换方向选项的显示
    private void select(String string) {
        // Each branch tests whether a fixed label contains the argument. upDownString is always
        // set to exactly one of these labels before the call, so each branch matches only its own
        // label.
        if (("上行—右").contains(string)) {
            //显示上行
            seasonalUp.setVisibility(View.VISIBLE);
            seasonalDown.setVisibility(View.GONE);
            seasonalDouble.setVisibility(View.GONE);
        } else if (("下行—左").contains(string)) {
            //显示下行
            seasonalUp.setVisibility(View.GONE);
            seasonalDown.setVisibility(View.VISIBLE);
            seasonalDouble.setVisibility(View.GONE);
        } else if (("双向—全幅").contains(string)) {
            //显示双向
            seasonalUp.setVisibility(View.GONE);
            seasonalDown.setVisibility(View.GONE);
            seasonalDouble.setVisibility(View.VISIBLE);
        }
        // When iss is true, this overrides the branch above: all options reappear, none is
        // selected, and upDownString becomes the placeholder label. If the form is submitted in
        // that state, upData sends that placeholder as WZFX.
        if (iss) {
            seasonalUp.setVisibility(View.VISIBLE);
            seasonalDown.setVisibility(View.VISIBLE);
            seasonalDouble.setVisibility(View.VISIBLE);
            seasonalUp.setSelected(false);
            seasonalDown.setSelected(false);
            seasonalDouble.setSelected(false);
            upDownString = "行驶方向";
        }

    }

    /**
     * Checks run in a fixed order: network, route, the four stake parts, work item, measuring
     * unit, unit price, then quantity. The first failure shows its toast and the method returns
     * false, and it returns true only when every check passes. Direction, unit and photos are not
     * checked, so an upload can go with no photos and with whatever upDownString holds, including
     * null before any direction tap.
     */
    public boolean isCheck() {
        //网络是否可用
        if (!NetUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        } else {
            // The route counts as chosen once its text differs from the prompt text that the check
            // compares against.
            if (seasonalScPath != null && !seasonalScPath.getText().toString().equals("请选择所在路线")) {
                if (!et1.getText().toString().equals("") && !et2.getText().toString().equals("") && !et3.getText().toString().equals("") && !et4.getText().toString().equals("")) {
                    if (seasonalScXm != null && !seasonalScXm.getText().toString().equals("")) {
                        if (seasonalScDw.getText().toString().equals("")) {
                            Toast.makeText(this, "计量单位为空", Toast.LENGTH_SHORT).show();
                        } else if (seasonalScDj.getText().toString().equals("")) {
                            Toast.makeText(this, "单价为空", Toast.LENGTH_SHORT).show();
                        } else if (seasonalScSl.getText().toString().equals("")) {
                            Toast.makeText(this, "数量为空", Toast.LENGTH_SHORT).show();
                        } else {
                            return true;
                        }
                    } else {
                        Toast.makeText(this, "工程细目为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "桩号为空", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "请选择所在路线", Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }
}
