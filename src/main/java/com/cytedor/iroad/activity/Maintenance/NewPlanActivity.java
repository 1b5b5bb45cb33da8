/*
 * Shows a four-page tabbed plan screen. onCreate reads a base URL from shared preferences and five
 * identifiers from the launching intent, then builds the pager; the public getters expose those
 * values to the pages. Each page's data loads lazily: the first time the pager scrolls over a
 * position, initData is called on that page's fragment. getData posts yaid to the plan endpoint
 * and stores the parsed PlanDesBean that getDataBean returns.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.Maintenance.SimpleFragmentPagerAdapter;
import com.cytedor.iroad.bean.zggk.plan.PlanDesBean;
import com.cytedor.iroad.fragment.Maintenance.BaseFragment;
import com.cytedor.iroad.fragment.Maintenance.PlanFragment1;
import com.cytedor.iroad.fragment.Maintenance.PlanFragment2;
import com.cytedor.iroad.fragment.Maintenance.PlanFragment3;
import com.cytedor.iroad.fragment.Maintenance.PlanFragment4;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class NewPlanActivity extends AppCompatActivity {

    @InjectView(R.id.sliding_tabs)
    TabLayout tabLayout;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * List order fixes the tab positions 0 to 3; the adapter and the page-change listener both
     * index into it.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private PlanFragment1 planFragment1;
    private PlanFragment2 planFragment2;
    private PlanFragment3 planFragment3;
    private PlanFragment4 planFragment4;
    private String baseUrl;
    private String yaid;
    private String yamc;
    private String yjid;
    private String yadj;
    private String listCk;
    private SimpleFragmentPagerAdapter fragmentPagerAdapter;
    private PlanDesBean planDesBean;
    /**
     * Pager positions whose fragment has already had initData called; the contains check keeps
     * each page to a single load.
     */
    private ArrayList<Integer> positions = new ArrayList<>();
    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_plan);
        ButterKnife.inject(this);
        baseUrl = SharedPreferencesUtil.getString(NewPlanActivity.this, "zgBaseHttp", "");
        // Extras are null when the launcher did not set them, and the keys are case-sensitive
        // ("yaid" but "YAMC").
        yaid = getIntent().getStringExtra("yaid");
        yamc = getIntent().getStringExtra("YAMC");
        yadj = getIntent().getStringExtra("YADJ");
        yjid = getIntent().getStringExtra("yjid");
        listCk = getIntent().getStringExtra("listCk");
        // Must run after ButterKnife.inject, since initView uses the injected viewpager and
        // tabLayout.
        initView();
    }

    public void getData() {
        // The loading dialog is closed on both paths that reach the callbacks: network error and
        // parsed response.
        LoadingUtils.showDialogLoad(NewPlanActivity.this);
        OkHttpUtils.post()
                .url(baseUrl + getString(R.string.zg_plandes))
                .addParams("yaguid", yaid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(NewPlanActivity.this, "网络出现问题!", Toast.LENGTH_SHORT).show();
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("+++++++", response);
                        Logger.e("+++++++", yaid);
                        planDesBean = JsonUtil.json2Bean(response, PlanDesBean.class);
                        // Only state "1" counts as success; any other state shows a failure toast,
                        // but planDesBean is still replaced with the parsed result.
                        if (planDesBean.getState().equals("1")) {
                            LoadingUtils.closeDialogLoad();
                        } else {
                            Toast.makeText(NewPlanActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                            LoadingUtils.closeDialogLoad();
                        }

                    }
                });
    }

    private void initView() {
        planFragment1 = new PlanFragment1();
        planFragment2 = new PlanFragment2();
        planFragment3 = new PlanFragment3();
        planFragment4 = new PlanFragment4();
        fragments.add(planFragment1);
        fragments.add(planFragment2);
        fragments.add(planFragment3);
        fragments.add(planFragment4);

        fragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), NewPlanActivity.this, fragments);
        viewpager.setAdapter(fragmentPagerAdapter);
        // Creates the tabs from the adapter's pages, so tabs and fragments share the same order.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // With four fragments the limit is 3, which keeps every page alive, so leaving a page does
        // not destroy it and reset its loaded data.
        viewpager.setOffscreenPageLimit(fragments.size() - 1);//左右预加载页面
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires repeatedly during a scroll with the leftmost visible page. Swiping from
                // page 0 to 1 reports 0 until page 1 settles, and then 1 loads. A smooth jump from
                // tab 0 to tab 3 passes 1 and 2, so those pages load as well.
                if (!positions.contains(position)) {
                    positions.add(position);
                    // The cast requires every fragment in the list to extend BaseFragment.
                    BaseFragment baseFragment = ((BaseFragment) fragments.get(position));
                    baseFragment.initData();//数据的加载方法，自己再Fragment中自己实现
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Null until a getData response has been parsed.
     */
    public PlanDesBean getDataBean() {
        return planDesBean;
    }

    /**
     * Reached through the listener that the view injector attaches to tv_back.
     */
    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }

    /**
     * These getters return the intent extras captured in onCreate, which may be null.
     */
    public String getYaid() {
        return yaid;
    }

    public String getyamc() {
        return yamc;
    }

    public String getyjid() {
        return yjid;
    }

    public String getyadj() {
        return yadj;
    }

    public String getlistCk() {
        return listCk;
    }
}
