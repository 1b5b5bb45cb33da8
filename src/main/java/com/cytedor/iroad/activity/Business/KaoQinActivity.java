/*
 * Shows a two-page statistics screen: a day page and a month page in a view pager, with a tab
 * strip kept in step with the pages. onCreate sets the layout and lets ButterKnife fill tabLayout
 * and viewPage. It then makes the back row close the screen and calls initData to build the pages.
 * initData must run after injection, because it uses both injected views.
 */
package com.cytedor.iroad.activity.Business;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.fragment.business.DayStaFragment;
import com.cytedor.iroad.fragment.business.MonthStaFragment;

import java.util.ArrayList;
import java.util.List;

public class KaoQinActivity extends AppCompatActivity implements View.OnClickListener {
    private List<Fragment> mFragments=new ArrayList<Fragment>();
    @InjectView(R.id.tablayout)
    TabLayout tabLayout;
    @InjectView(R.id.viewpage)
    ViewPager viewPage;
    private FragmentPagerAdapter adapter;
    private static KaoQinActivity instance=new KaoQinActivity();
    public static KaoQinActivity getInstance(){
        return instance;
    }
    private LinearLayout ll_back_organ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaoqin);
        ButterKnife.inject(this);
        ll_back_organ = (LinearLayout) findViewById(R.id.ll_back_organ);
        ll_back_organ.setOnClickListener(this);
        initData();
    }
    /**
     * Called once from onCreate. Each call appends two more fragments to mFragments, so the list
     * order fixes page 0 as the day fragment and page 1 as the month fragment.
     */
    public void initData(){
        DayStaFragment dayStaFragment=new DayStaFragment();
        MonthStaFragment monthStaFragment=new MonthStaFragment();
        mFragments.add(dayStaFragment);
        mFragments.add(monthStaFragment);
        FragmentManager fm = getSupportFragmentManager();
        // The adapter reads mFragments on every call, so its page count and page content follow
        // whatever that list holds.
        adapter = new FragmentPagerAdapter(fm) {

            @Override
            public int getCount() {
                return mFragments.size();
            }
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        viewPage.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page, so it must come after setAdapter. It
        // is also why tabs 0 and 1 exist for the setText calls below.
        tabLayout.setupWithViewPager(viewPage);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPage.setOffscreenPageLimit(0);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.cp_blu));// 设置Tab指示器的颜色
        tabLayout.setTabTextColors(getResources().getColor(R.color.textColorSubtitle), getResources().getColor(R.color.cp_blu)); // 设置tab文字的默认颜色和选中后的颜色
        // Titles are set by hand after setupWithViewPager, since this adapter supplies no page
        // titles. The spaces around each title widen the text of its tab.
        tabLayout.getTabAt(0).setText("                  日统计                ");
        tabLayout.getTabAt(1).setText("                  月统计                ");
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL); // 设置tab的位置
    }

    @Override
    public void onClick(View v) {
        // Only the back row is registered with this listener; clicking it closes the screen.
        switch (v.getId()){
            case R.id.ll_back_organ:
                this.finish();
                break;
        }
    }
}
