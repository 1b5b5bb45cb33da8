package com.cytedor.iroad.activity.initApplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Business.BusinessActivity;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.fragment.Map_Fragment;
import com.cytedor.iroad.fragment.Mine_Fragment;
import com.cytedor.iroad.fragment.More_Fragment;
import com.cytedor.iroad.fragment.Statistics_Fragment;
import com.cytedor.iroad.utils.SharedPreferencesUtil;

/**
 * The main screen: the map, statistics, more and mine tabs, and the entry to the business module.
 */
public class MainActivity extends AppCompatActivity implements Map_Fragment.OnFragmentInteractionListener, Map_Fragment.onMapLoaded {
    private static final int TAB_MAP = 0;
    private static final int TAB_STATISTICS = 1;
    private static final int TAB_MORE = 2;
    private static final int TAB_MINE = 3;

    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{(TextView) findViewById(R.id.main_tab_map), (TextView) findViewById(R.id.main_tab_statistics),
                (TextView) findViewById(R.id.main_tab_more), (TextView) findViewById(R.id.main_tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        // 业务: the business module is a screen of its own
        findViewById(R.id.main_tab_business).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, BusinessActivity.class));
            }
        });
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
                if (fragments[i] != null) {
                    restored.hide(fragments[i]);
                }
            }
            restored.commit();
        }
        // 切换统计分析和地图: "1" opens the statistics tab, anything else the map
        showTab("1".equals(StatisticData.mainTag) ? TAB_STATISTICS : TAB_MAP);
        StatisticData.mainTag = "null";
    }

    /** This is the main map the search screens go back to with "isback" "1": the road popup closes here. */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferencesUtil.saveString(this, "isback", "1");
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setSelected(false);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.main_content, fragments[index], String.valueOf(index));
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        tabs[index].setSelected(true);
        current = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case TAB_MAP:
                return new Map_Fragment();
            case TAB_STATISTICS:
                return new Statistics_Fragment();
            case TAB_MORE:
                return new More_Fragment();
            case TAB_MINE:
                return new Mine_Fragment();
            default:
                return new Fragment();
        }
    }

    /** The map tab reports a drawn road here; the main screen has nothing to change for it. */
    @Override
    public void onFragmentInteraction() {
    }

    @Override
    public void onMapLoaded() {
    }

    /** The map tab asks for its permissions (location, microphone) on this screen: the answers are its. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (fragments[TAB_MAP] != null) {
            fragments[TAB_MAP].onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
