/*
 * Shows a static screen from the activity_statistic_table_1 layout, with no further setup or
 * behaviour.
 */
package com.cytedor.iroad.activity.statistic;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cytedor.iroad.R;

public class StatisticTableActivity_1 extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic_table_1);
    }
}
