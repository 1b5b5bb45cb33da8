/*
 * Screen that lets the user pick a date and then submit, handing a result back to the activity
 * that started it. onCreate inflates the layout, binds the views and then calls initData, which
 * hides three toolbar items and builds a year-month-day picker. The picker must exist before
 * onClick can show it. A chosen date is shown in task2TvTime as yyyy-MM-dd. The OK button returns
 * result code 101 carrying a showButton flag and closes the screen.
 */
package com.cytedor.iroad.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.cytedor.iroad.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TaskActivity2 extends AppCompatActivity {

    @InjectView(R.id.iv_black)
    ImageView ivBlack;
    @InjectView(R.id.tv_toolcontent)
    TextView tvToolcontent;
    @InjectView(R.id.tv_toolrigth)
    TextView tvToolrigth;
    @InjectView(R.id.iv_list)
    ImageView ivList;
    @InjectView(R.id.task2_tv_number)
    TextView task2TvNumber;
    @InjectView(R.id.task2_tv_unit)
    TextView task2TvUnit;
    @InjectView(R.id.task2_tv_time)
    TextView task2TvTime;
    @InjectView(R.id.bt_ok)
    Button btOk;
    private TimePickerView pvTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_2);
        // Injection must come before initData, because initData reads the injected fields at once
        // and they are null until then.
        ButterKnife.inject(this);

        initData();
    }

    //初始化数据（日历）
    private void initData() {
        tvToolcontent.setVisibility(View.INVISIBLE);
        tvToolrigth.setVisibility(View.INVISIBLE);
        ivList.setVisibility(View.INVISIBLE);
        Calendar startDate = Calendar.getInstance();
        // The picker opens on the current date, and the time-of-day fields of all three calendars
        // keep the current time.
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months count from zero, so month 0 here is January and month 11 in endDate is
        // December; the picker limits choices to this range.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);
        // 时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Runs on each confirmed choice and overwrites the text, so only the latest date
                // is shown.
                task2TvTime.setText(getTime(date));
            }
        })
                .setLabel("", "", "", "", "", "")
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
    }


    /**
     * A new formatter is built on each call with the default locale; month and day are
     * zero-padded, so the fifth of March is written with -03-05 after the year.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * The three ids in the annotation are the only views routed here, matching the three listeners
     * set by the injector.
     */
    @OnClick({R.id.iv_black, R.id.task2_tv_time, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_black://返回
                finish();
                break;
            case R.id.task2_tv_time://时间选择器
                pvTime.show();
                break;
            case R.id.bt_ok://提交
                // The target class in this intent does not decide who gets the result; setResult
                // delivers it to whichever activity started this one for a result.
                Intent intent = new Intent(TaskActivity2.this, TaskActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("showButton", true);
                // The flag is nested in a Bundle stored under "bundle", so the receiver must read
                // that extra as a bundle and then read showButton from it.
                intent.putExtra("bundle", bundle);
                // The caller must compare against 101 to recognise this result.
                setResult(101, intent);
                finish();
                break;
        }
    }
}
