/*
 * Shows the local-gather layout and nothing more; no views are bound and no data is loaded here.
 */
package com.cytedor.iroad.activity.Business;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cytedor.iroad.R;

public class Bussiness_LocalGatherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bussiness__local_gather);
    }
}
