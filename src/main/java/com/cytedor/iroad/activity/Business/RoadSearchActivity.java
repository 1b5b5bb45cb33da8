/*
 * Shows the road search layout and wires only its back row, whose click closes the screen.
 */
package com.cytedor.iroad.activity.Business;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.cytedor.iroad.R;

public class RoadSearchActivity extends Activity implements View.OnClickListener {


    private LinearLayout ll_back_organ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roadsearch);
        initView();
    }

    private void initView() {
        ll_back_organ = (LinearLayout)findViewById(R.id.ll_back_organ);
        ll_back_organ.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only ll_back_organ gets this listener here; any other view id matches no case and is
        // ignored.
        switch (v.getId()){
            case R.id.ll_back_organ:
                finish();
                break;
        }
    }
}
