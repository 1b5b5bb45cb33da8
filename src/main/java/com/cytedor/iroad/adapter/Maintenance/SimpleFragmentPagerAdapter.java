package com.cytedor.iroad.adapter.Maintenance;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The pages of a ViewPager, one fragment each, in the order given. The titles are the tabs of the
 * plan screen (NewPlanActivity, the one screen with a TabLayout on it).
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private final String[] tabTitles = new String[]{"预案信息", "应急专家", "应急工作组", "现场工作组"};
    private final ArrayList<Fragment> fragments;

    public SimpleFragmentPagerAdapter(FragmentManager fm, Context context, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < tabTitles.length ? tabTitles[position] : null;
    }
}
