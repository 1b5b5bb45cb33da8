/*
 * Hosts a two-page ViewPager of fragments with two tab labels above it, and keeps the labels'
 * colours in step with the shown page whether the user swipes or taps a label. onCreate sets the
 * layout, binds the views, then builds the pager, applies the initial tab styling and attaches the
 * page listener, in that order. Each page's BaseFragment.initData is called once, the first time
 * that page is selected through the listener, and positions tracks which pages are done. The id
 * from the launching intent is kept for callers through getrzid.
 */
package com.cytedor.iroad.activity.Business;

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
import com.cytedor.iroad.bean.zggk.Busniss.RzListBean;
import com.cytedor.iroad.fragment.Maintenance.BaseFragment;
import com.cytedor.iroad.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessRzNewActivity extends AppCompatActivity {
    @InjectView(R.id.iv_black)
    ImageView ivBlack;
    @InjectView(R.id.tv_toolcontent)
    TextView tvToolcontent;
    @InjectView(R.id.tv_toolrigth)
    TextView tvToolrigth;
    @InjectView(R.id.iv_list)
    ImageView ivList;
    @InjectView(R.id.tv_busrz_1)
    TextView tvBusrz1;
    @InjectView(R.id.tv_busrz_2)
    TextView tvBusrz2;
    @InjectView(R.id.bus_busrz_vp)
    ViewPager busBusrzVp;

    private BusCkFragment0 fragment0;
    private BusCkFragment1 fragment1;
    private SimpleFragmentPagerAdapter adapter;
    ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<Integer> positions = new ArrayList<>();
    private String rzid;
    private List<RzListBean.XcrzMxBean> xcrzMx;
    private List<RzListBean.BHLISTBean> bhlist;
    private List<RzListBean.PICBean> pic;
    private String baseUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //竖向为屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_business_rz_new);
        // Must follow setContentView and precede initView, which uses the bound fields; without it
        // those fields stay null.
        ButterKnife.inject(this);
        // getStringExtra yields null when the launching intent carries no "rzid" extra.
        rzid = getIntent().getStringExtra("rzid");
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        initView();
        initData();
        initListener();
    }

    private void initView() {
        fragment0 = new BusCkFragment0();//查看
        fragment1 = new BusCkFragment1();//新增
        fragments.add(fragment0);
        fragments.add(fragment1);
        adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), this, fragments);
        busBusrzVp.setAdapter(adapter);
        //设置初始加载几个
        busBusrzVp.setOffscreenPageLimit(fragments.size() - 1);
        // The page listener is only added later in initListener, so this initial selection never
        // reaches onPageSelected or its initData call.
        busBusrzVp.setCurrentItem(0);
        tvBusrz1.setTextColor(Color.parseColor("#ed1c24"));
        tvBusrz2.setTextColor(Color.parseColor("#232323"));
        tvToolcontent.setText("巡查病害");
        tvToolrigth.setVisibility(View.INVISIBLE);
        ivList.setVisibility(View.GONE);

    }

    private void initData() {
    }
    /**
     * Returns the "rzid" extra read in onCreate, or null if the intent did not carry it.
     */
    public String getrzid(){
        return rzid;
    }
    public List<RzListBean.BHLISTBean> getBhList(){
        return bhlist;
    }
    public List<RzListBean.PICBean> getPic(){
        return pic;
    }
    public List<RzListBean.XcrzMxBean> getxcrzMx(){
        return xcrzMx;
    }
    private void initListener() {
        busBusrzVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping restyles the two labels the same way the matching click case in onClick
                // does; tvToolrigth and ivList stay hidden on both pages.
                if (position == 0) {
                    Fragment f = fragments.get(position);
                    tvBusrz1.setBackgroundColor(Color.parseColor("#cee1f2"));
                    tvBusrz2.setBackgroundColor(Color.parseColor("#ffffff"));
                    tvToolrigth.setVisibility(View.INVISIBLE);
                    tvBusrz1.setTextColor(Color.parseColor("#ed1c24"));
                    tvBusrz2.setTextColor(Color.parseColor("#232323"));
                    ivList.setVisibility(View.GONE);
                } else if (position == 1) {
                    tvBusrz1.setBackgroundColor(Color.parseColor("#ffffff"));
                    tvBusrz2.setBackgroundColor(Color.parseColor("#cee1f2"));
                    tvToolrigth.setVisibility(View.INVISIBLE);
                    tvBusrz2.setTextColor(Color.parseColor("#ed1c24"));
                    tvBusrz1.setTextColor(Color.parseColor("#232323"));
                    ivList.setVisibility(View.GONE);
                }
                // load each page's data only the first time it is shown
                if (!positions.contains(position)) {
                    positions.add(position);
                    // The cast requires every fragment in fragments to extend BaseFragment, else a
                    // ClassCastException is thrown here.
                    BaseFragment baseFragment = (BaseFragment) fragments.get(position);
                    baseFragment.initData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_black, R.id.tv_toolrigth, R.id.tv_busrz_1, R.id.tv_busrz_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_busrz_1:
                tvBusrz1.setBackgroundColor(Color.parseColor("#cee1f2"));
                tvBusrz2.setBackgroundColor(Color.parseColor("#ffffff"));
                // setCurrentItem(0) fires onPageSelected when the page actually changes, which
                // repeats this styling and performs the first-time load for page 0.
                busBusrzVp.setCurrentItem(0);
                tvBusrz1.setTextColor(Color.parseColor("#ed1c24"));
                tvBusrz2.setTextColor(Color.parseColor("#232323"));
                tvToolrigth.setVisibility(View.INVISIBLE);
                ivList.setVisibility(View.GONE);
                break;
            case R.id.tv_busrz_2:
                tvBusrz1.setBackgroundColor(Color.parseColor("#ffffff"));
                tvBusrz2.setBackgroundColor(Color.parseColor("#cee1f2"));
                tvToolrigth.setVisibility(View.INVISIBLE);
                tvBusrz2.setTextColor(Color.parseColor("#ed1c24"));
                tvBusrz1.setTextColor(Color.parseColor("#232323"));
                ivList.setVisibility(View.GONE);
                // The label text and size are set, but the view stays INVISIBLE, as set a few
                // lines above.
                tvToolrigth.setText("新增+");
                tvToolrigth.setTextSize(14);
                // As with the first tab, this triggers onPageSelected for page 1, including its
                // one-time initData call.
                busBusrzVp.setCurrentItem(1);
                break;
            case R.id.iv_black:
                finish();
                break;
            default:
                break;
        }
    }
}
