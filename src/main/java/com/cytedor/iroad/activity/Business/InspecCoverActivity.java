/*
 * Shows an inspection coverage screen built around a RatioCircleView, filled with fixed values
 * rather than loaded data. Tapping the circle opens RoadSearchActivity, and the back row finishes
 * the activity.
 */
package com.cytedor.iroad.activity.Business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.cytedor.iroad.R;
import com.cytedor.iroad.widget.RatioCircleView;

/**
 * 巡检覆盖Activity
 */

public class InspecCoverActivity extends Activity implements View.OnClickListener{
    private LinearLayout ll_back_organ;
    private RatioCircleView ratioCircleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_inspec_cover);
        initView();
        initData();
    }

    private void initView() {
        ll_back_organ = (LinearLayout) findViewById(R.id.ll_back_organ);
        ll_back_organ.setOnClickListener(this);

        ratioCircleView = (RatioCircleView) findViewById(R.id.rations);

        // The circle gets its own anonymous listener, so the activity's onClick only handles the
        // back row.
        ratioCircleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(InspecCoverActivity.this,RoadSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // All three values are constants set once after the views are found.
        ratioCircleView.setTotal(100);
        ratioCircleView.setCoveredCount(80);
        ratioCircleView.setPosition(1);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_organ:
                finish();
                break;
        }
    }
}
