/*
 * Shows the about screen and closes it when the sigleRoad_Remove image is tapped.
 */
package com.cytedor.iroad.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {
    @InjectView(R.id.aboutus_sv)
    ScrollView scrollView;
    @InjectView(R.id.aboutus_pic)
    ImageView imageView;
    @InjectView(R.id.sigleRoad_Remove)
    ImageView sigleRoad_Remove;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must follow setContentView, because the views are looked up in the layout just set;
        // before it sigleRoad_Remove is null.
        ButterKnife.inject(this);
        sigleRoad_Remove.setOnClickListener(this);
    }

    /**
     * Only sigleRoad_Remove registers this listener, so every click here ends the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
