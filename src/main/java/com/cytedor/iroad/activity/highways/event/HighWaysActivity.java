/*
 * Shows a highway event screen that only sets a fixed layout resource as its content view in
 * onCreate.
 */
package com.cytedor.iroad.activity.highways.event;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cytedor.iroad.R;

public class HighWaysActivity extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business__fm_);

    }

}
