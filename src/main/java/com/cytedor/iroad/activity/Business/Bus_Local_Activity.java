/*
 * Shows a two-page pager for one saved business record picked in BusinessDbActivity, with two tab
 * labels kept in step with the page. onCreate reads the record, its index and a stored string from
 * the intent and shared preferences, then builds both fragments, which can read that data back
 * through the public getters. Page changes come from swipes or tab taps, and both recolor the
 * tabs, but only tab taps also change the right toolbar text. Back press returns to
 * BusinessDbActivity, while the back icon only closes this screen.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.Maintenance.SimpleFragmentPagerAdapter;
import com.cytedor.iroad.bean.zggk.Busniss.UpBusDataBean;
import com.cytedor.iroad.orm.DbBus;
import com.cytedor.iroad.utils.SharedPreferencesUtil;

import java.util.ArrayList;

public class Bus_Local_Activity extends AppCompatActivity {
    private SimpleFragmentPagerAdapter adapter;
    @InjectView(R.id.bus_vp)
    ViewPager busVp;
    /**
     * Shared with the pager adapter and returned as is by getFragment, so its order is the page
     * order: index 0 is fragment0 and index 1 is fragment1.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private BusLocalFragment0 fragment0;
    private BusLocalFragment1 fragment1;
    private String lxData;
    private UpBusDataBean bean;
    private int position;
    private DbBus dbBuses;
    @InjectView(R.id.iv_black)
    ImageView ivBlack;
    @InjectView(R.id.tv_toolcontent)
    TextView tvToolcontent;
    @InjectView(R.id.tv_toolrigth)
    TextView tvToolrigth;
    @InjectView(R.id.iv_list)
    ImageView ivList;
    @InjectView(R.id.tv_bus_1)
    TextView tvBus1;
    @InjectView(R.id.tv_bus_2)
    TextView tvBus2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_bus__local_);
        // Must follow setContentView, since the injected fields are looked up in the inflated
        // layout.
        ButterKnife.inject(this);
        // Falls back to an empty string when nothing is stored under this key.
        lxData = SharedPreferencesUtil.getString(this, "LXData", "");
        // The extras keyed "position" and "dbBuses" hold the Serializable record and row put there
        // by BusinessDbActivity; "switch" carries the list index and defaults to 0 when absent.
        bean = (UpBusDataBean) getIntent().getSerializableExtra("position");
        position = getIntent().getIntExtra("switch", 0);
        dbBuses = (DbBus) getIntent().getSerializableExtra("dbBuses");
        initView();
        initListener();
    }

    private void initView() {
        fragment0 = new BusLocalFragment0();
        fragment1 = new BusLocalFragment1();
        fragments.add(fragment0);
        fragments.add(fragment1);
        adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), this, fragments);
        busVp.setAdapter(adapter);
        // With two fragments this is 1, so the page beside the current one stays alive and neither
        // fragment is destroyed while switching.
        busVp.setOffscreenPageLimit(fragments.size() - 1);
        busVp.setCurrentItem(0);
        // The starting colors match page 0 as selected, though only the text colors are set here
        // and not the backgrounds.
        tvBus1.setTextColor(Color.parseColor("#ed1c24"));
        tvBus2.setTextColor(Color.parseColor("#232323"));
        tvToolcontent.setText("巡查日志");
        tvToolrigth.setVisibility(View.INVISIBLE);
        ivList.setVisibility(View.GONE);
    }

    private void initListener() {
        busVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only pages 0 and 1 exist, so these two branches cover every selection. A swipe
                // restyles the tabs but leaves tvToolrigth and ivList as they were.
                if (position == 0) {
                    tvBus1.setBackgroundColor(Color.parseColor("#cee1f2"));
                    tvBus2.setBackgroundColor(Color.parseColor("#ffffff"));
                    tvBus1.setTextColor(Color.parseColor("#ed1c24"));
                    tvBus2.setTextColor(Color.parseColor("#232323"));
                } else if (position == 1) {
                    tvBus1.setBackgroundColor(Color.parseColor("#ffffff"));
                    tvBus2.setBackgroundColor(Color.parseColor("#cee1f2"));
                    tvBus2.setTextColor(Color.parseColor("#ed1c24"));
                    tvBus1.setTextColor(Color.parseColor("#232323"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public String getLx() {
        return lxData;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Opens the saved-record list again before closing, so back press lands on BusinessDbActivity,
     * which finished itself when it opened this screen and reloads its rows in onStart.
     */
    public void fin() {
        startActivity(new Intent(Bus_Local_Activity.this, BusinessDbActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        fin();
    }

    public DbBus getDbBuses() {
        return dbBuses;
    }

    public UpBusDataBean getBean() {
        return bean;
    }

    public ArrayList<Fragment> getFragment() {
        return fragments;
    }

    /**
     * Tab taps set the same colors as onPageSelected and then move the pager, which fires
     * onPageSelected again when the page actually changes; tab 2 also shows the right toolbar
     * text. tv_toolrigth is bound here but matches no case. iv_black closes the screen without
     * reopening the list.
     */
    @OnClick({R.id.iv_black, R.id.tv_bus_1, R.id.tv_bus_2, R.id.tv_toolrigth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bus_1:
                tvBus1.setBackgroundColor(Color.parseColor("#cee1f2"));
                tvBus2.setBackgroundColor(Color.parseColor("#ffffff"));
                tvBus1.setTextColor(Color.parseColor("#ed1c24"));
                tvBus2.setTextColor(Color.parseColor("#232323"));
                busVp.setCurrentItem(0);
                tvToolrigth.setVisibility(View.INVISIBLE);
                ivList.setVisibility(View.GONE);
                break;
            case R.id.tv_bus_2:
                tvBus1.setBackgroundColor(Color.parseColor("#ffffff"));
                tvBus2.setBackgroundColor(Color.parseColor("#cee1f2"));
                tvBus2.setTextColor(Color.parseColor("#ed1c24"));
                tvBus1.setTextColor(Color.parseColor("#232323"));
                busVp.setCurrentItem(1);
                tvToolrigth.setVisibility(View.VISIBLE);
                ivList.setVisibility(View.GONE);
                tvToolrigth.setText("新增+");
                tvToolrigth.setTextSize(14);
                break;
            case R.id.iv_black:
                finish();
                break;
        }
    }
}
