/*
 * Hosts a five-page event workflow: a ViewPager of five fragments paired with a MyStepView whose
 * reached steps follow the selected page. Each fragment has its initData called the first time its
 * page is selected after setup, and the positions list tracks which pages have had this. The right
 * header button opens a confirmation dialog. Confirming builds a report record on a worker thread,
 * stores its JSON in toJson and signals mHandler, which posts it to the server and shows the
 * outcome. The event id and state come from intent extras and are exposed through getters, and
 * onDestroy removes three fixed image files.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baoyachi.stepview.bean.StepBean;
import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.Maintenance.SimpleFragmentPagerAdapter;
import com.cytedor.iroad.bean.zggk.Scheduling.SchUpDataBean;
import com.cytedor.iroad.fragment.Maintenance.BaseFragment;
import com.cytedor.iroad.fragment.Maintenance.EventFragment0;
import com.cytedor.iroad.fragment.Maintenance.EventFragment1;
import com.cytedor.iroad.fragment.Maintenance.EventFragment2;
import com.cytedor.iroad.fragment.Maintenance.EventFragment3;
import com.cytedor.iroad.fragment.Maintenance.EventFragment4;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.json.JSONObject;

import okhttp3.Call;

public class EvenProgressActivity extends AppCompatActivity {

    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.tv_des)
    TextView tvDes;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    @InjectView(R.id.step_view)
    MyStepView stepView;
    @InjectView(R.id.ll_title)
    LinearLayout llTitle;
    @InjectView(R.id.ll_t2)
    LinearLayout llT2;
    @InjectView(R.id.tv_aboutme)
    TextView tvAboutme;
    /**
     * Both extras are read once in onCreate; either is null when the launching intent did not set
     * it.
     */
    private String sjzt;
    private String yjid;
    private List<StepBean> stepsBeanList;
    /**
     * Holds the pages in display order, so index i is page i in the pager and step i in the step
     * view.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private SimpleFragmentPagerAdapter adapter;
    private EventFragment0 fragment0;
    private EventFragment1 fragment1;
    private EventFragment2 fragment2;
    private EventFragment3 fragment3;
    private EventFragment4 fragment4;
    private CeShiDialog dialog;
    private String baseUrl;
    private String toJson;
    /**
     * Created during field setup on the thread that builds the activity, so messages are handled
     * on that thread's looper. Message 1 means updata's worker thread has already filled in toJson
     * and baseUrl.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Sends the one-element JSON array as the form field json to the stored base
                    // address plus the upload path resource. The error path and both response
                    // paths close the loading dialog that updata opened.
                    OkHttpUtils.post().url(baseUrl + getString(R.string.zg_upData)).
                            addParams("json", toJson).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(EvenProgressActivity.this,"网络出现问题!",Toast.LENGTH_SHORT).show();
                            LoadingUtils.closeDialogLoad();
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            // The reply is read as a JSON object whose state field is the string
                            // "1" on success; any other value shows the failure toast.
                            JSONObject jo = JSONObject.fromObject(response);
                            String state = (String) jo.get("state");
                            if (state.equals("1")){
                                Toast.makeText(EvenProgressActivity.this, "上报成功", Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(EvenProgressActivity.this, "上报失败", Toast.LENGTH_SHORT).show();
                            }
                            LoadingUtils.closeDialogLoad();
                        }
                    });

                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_even_progress);
        // inject must follow setContentView so the view ids it looks up exist, and each init step
        // below uses those views.
        ButterKnife.inject(this);
        yjid = getIntent().getStringExtra("yjid");
        sjzt = getIntent().getStringExtra("sjzt");
        initView();
        initDia();
        initSetupView();
        initListener();
    }

    public String getSjzt() {
        return sjzt;
    }

    @Override
    public void onDestroy() {
        // Removes three fixed image files under external storage and logs each delete result;
        // File.delete returns false rather than throwing when a file is absent.
        super.onDestroy();
        File file = ImageUtils.getFileByPath("/storage/emulated/0/fragment/1.jpg");
        boolean deleted1 = file.delete();
        Logger.e("sahnchu", deleted1 + "1");
        File file2 = ImageUtils.getFileByPath("/storage/emulated/0/fragment/2.jpg");
        boolean deleted2 = file2.delete();
        Logger.e("sahnchu", deleted2 + "2");
        File file3 = ImageUtils.getFileByPath("/storage/emulated/0/fragment/3.jpg");
        boolean deleted3 = file3.delete();
        Logger.e("sahnchu", deleted3 + "3");
    }

    private void initView() {

        //权限
        ArrayList<String> missingPermissions = new ArrayList<>();
        // Each permission not yet granted goes into one list, so a single request is made, or none
        // at all when everything is already granted; the request code is 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (!missingPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), 1);
        }

        // The right button starts in report mode; onClick opens the map instead only while its
        // text is the map label.
        tvRight.setText("上报");

        fragment0 = new EventFragment0();
        fragment1 = new EventFragment1();
        fragment2 = new EventFragment2();
        fragment3 = new EventFragment3();
        fragment4 = new EventFragment4();
        fragments.add(fragment0);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), this, fragments);
        viewpager.setAdapter(adapter);
        // A limit of size minus one, which is 4 for the five pages, keeps every page alive once
        // created, so fragment state survives swiping across the whole pager.
        viewpager.setOffscreenPageLimit(fragments.size() - 1);
        viewpager.setCurrentItem(0);

    }

    private void initDia() {
        // Builds the confirmation dialog once at four fifths of the display width, dividing first:
        // a 1080-pixel display gives 1080 / 5 = 216, then 216 * 4 = 864. Touching outside does not
        // close it.
        WindowManager windowManager = getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        dialog = new CeShiDialog.Builder(this)
                .cancelTouchout(false)
                .view(R.layout.savedialog)
                .heightpx(-2)
                .widthpx(defaultDisplay.getWidth() / 5 * 4)
                .style(R.style.Dialog)
                .addViewOnclick(R.id.tv_no_save, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).addViewOnclick(R.id.tv_save, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming starts the upload and closes the dialog at once; the loading
                        // dialog from updata shows progress meanwhile.
                        updata();
                        dialog.dismiss();

                    }
                })
                .build();
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_textviewcontent = (TextView) dialog.findViewById(R.id.tv_textviewcontent);
        tv_title.setText("事件上报");
        // The message names the user's unit as Userutils reports it when the dialog is built, so a
        // later change is not shown.
        tv_textviewcontent.setText("\t\t事件将上报至" + Userutils.getZGGKuser_yhdwmc() + "，您将失去处置权限");

    }

    /**
     * Shows the loading dialog, then builds the report on a worker thread. The report is one
     * record holding the event id, the user's unit and name, and the current time as
     * year/month/day hour:minute, with dashes replaced by slashes. The JSON array and base address
     * are stored in fields before message 1 is sent, so the handler finds them already set.
     */
    private void updata() {
        LoadingUtils.showDialogLoad(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                baseUrl = SharedPreferencesUtil.getString(EvenProgressActivity.this, "zgBaseHttp", "");
                SchUpDataBean au = new SchUpDataBean();
                au.setYJCLGUID(yjid);
                au.setSBDW(Userutils.getZGGKuser_id());
                au.setSBR(Userutils.getZGGKuser_ren());
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String time = sDateFormat.format(new Date()).replace("-","/");
                au.setSBSJ(time);
                ArrayList<SchUpDataBean> list = new ArrayList<>();
                list.add(au);
                Gson gson = new Gson();
                toJson = gson.toJson(list);
                Logger.e("tojson",toJson);
                mHandler.sendEmptyMessage(1);
            }
        }).start();
    }

    /**
     * Sets up five steps matching the five pages, with only the first marked reached (state 1) and
     * the rest unreached (-1). Text size 12 here replaces the step view's default of 14.
     */
    private void initSetupView() {
        stepsBeanList = new ArrayList<>();
        StepBean stepBean0 = new StepBean("事件信息", 1);
        StepBean stepBean1 = new StepBean("预案匹配", -1);
        StepBean stepBean2 = new StepBean("物资调度", -1);
        StepBean stepBean3 = new StepBean("进度报告", -1);
        StepBean stepBean4 = new StepBean("事件结束", -1);

        stepsBeanList.add(stepBean0);
        stepsBeanList.add(stepBean1);
        stepsBeanList.add(stepBean2);
        stepsBeanList.add(stepBean3);
        stepsBeanList.add(stepBean4);
        stepView
                .setStepViewTexts(stepsBeanList)//总步骤
                .setTextSize(12)//set textSize
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.text_selector))//设置StepsViewIndicator完成线的颜色
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.cp_theme_gray))//设置StepsViewIndicator未完成线的颜色
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.text_selector))//设置StepsView完成文字的颜色
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.cp_theme_gray));//设置StepsView未完成文字的颜色
    }


    private void initListener() {

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection marks steps 0 to position as reached and puts the right button
                // back into visible report mode.
                stepView.setComplectingPosition(position);
                tvRight.setText("上报");
                tvRight.setVisibility(View.VISIBLE);
                // positions records the pages already initialised, so each fragment's initData
                // runs only on its first selection. Every fragment in the list must extend
                // BaseFragment for the cast to hold.
                if (!positions.contains(position)) {
                    positions.add(position);

                    BaseFragment baseFragment = (BaseFragment) fragments.get(position);
                    baseFragment.initData();
                    Logger.e("+=====", "000000");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Any type other than 1 hides the about-me label with GONE, so it takes no layout space.
     */
    public void setVis(int type) {
        if (type == 1) {
            tvAboutme.setVisibility(View.VISIBLE);
        } else {
            tvAboutme.setVisibility(View.GONE);
        }
    }

    public void setLelve(String text) {
        tvDes.setText(text);
    }

    public String getYjid() {
        return yjid;
    }

    @OnClick({R.id.tv_back, R.id.tv_right, R.id.tv_aboutme})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                if (tvRight.getText().equals("地图")) {
                    Intent intent = new Intent(this, SchedulingMap2Activity.class);
                    intent.putExtra("yjguid", yjid);
                    startActivity(intent);
                } else {
                    dialog.show();

                }
                break;
            case R.id.tv_aboutme:
                Toast.makeText(EvenProgressActivity.this,"dsd",Toast.LENGTH_SHORT).show();
                break;
        }

    }

    /**
     * Initialised along with the other fields when the activity is constructed, so it exists
     * before onPageSelected first uses it.
     */
    private ArrayList<Integer> positions = new ArrayList<>();

    /**
     * Moving to a different page through here fires onPageSelected, so the step view and
     * first-time initData follow as they do for a swipe; selecting the current page again does not
     * fire it.
     */
    public void setNext(int position) {
        viewpager.setCurrentItem(position);
    }
}
