/*
 * Shows a month of attendance in a calendar view, with summary counts and marked dates fetched
 * over HTTP. onCreate colours the status bar, binds the views, reads the server base URL from
 * shared preferences and calls initView, which selects today's date and hooks date clicks. Each
 * onStart calls getData: it clears the calendar marks and posts the calendar's visible date range,
 * then fills four counts and marks ZCRQ dates as type 1 and YCRQ dates as type 2. Clicking a date
 * stores it in yearI/monthI/dayI and fetches that single day's counts. The attendance button opens
 * AttendanceDesActivity with that stored date.
 */
package com.cytedor.iroad.activity.calendar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.calendar.view.MyCalenderView;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.dsw.calendar.component.MonthView;
import com.dsw.calendar.entity.CalendarInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import okhttp3.Call;

/**
 * 考勤
 */
public class AttendanceActivity extends AppCompatActivity {


    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.tv_who)
    TextView tvWho;
    @InjectView(R.id.circleMonthView)
    MyCalenderView circleMonthView;
    @InjectView(R.id.bt_attendance)
    Button btAttendance;
    /**
     * Read once in onCreate; every request URL is this prefix followed by a string resource.
     */
    private String baseUrl;
    /**
     * The selected date, which getOneDay and the attendance button read; initView stores a 1-based
     * month here, and each date click overwrites all three with the calendar's values.
     */
    private int yearI;
    private int monthI;
    private int dayI;
    /**
     * Today's year and 1-based month, set once in initView.
     */
    private int currYear;
    private int currMonth;
    /**
     * Assigned only on Lollipop and later, inside onCreate.
     */
    private Window window;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, because Android rejects window features
        // once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // setStatusBarColor exists only from API 21. Translucent bars are cleared and
        // bar-background drawing is enabled so that the colour actually shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#5B9CFE"));
        }
        setContentView(R.layout.activity_attendance);
        // Injection searches the inflated content, so it must come after setContentView.
        ButterKnife.inject(this);
        // Read before initView and before onStart, so every request made by this activity uses
        // this value.
        baseUrl = SharedPreferencesUtil.getString(this,"zgBaseHttp","");
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, for example when coming back from
        // AttendanceDesActivity, so the month data is reloaded each time.
        getData();
    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        currYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March reads as 2 and is stored as 3.
        currMonth = calendar.get(Calendar.MONTH) + 1;
        int currDay = calendar.get(Calendar.DAY_OF_MONTH);
        Logger.e("考勤", yearI + "-" + monthI + "-" + dayI + "*-*-*-*" + currYear + "*-*-*" + currMonth + "*-*--" + currDay);
        yearI = currYear;
        monthI = currMonth;
        dayI = currDay;
        circleMonthView.setActivityI(this);

        // A click replaces the whole selected date before getOneDay runs, so the request and a
        // later button press both use the clicked day.
        circleMonthView.setDateClick(new MonthView.IDateClick() {
            @Override
            public void onClickOnDate(int year, int month, int day) {
                yearI = year;
                monthI = month;
                dayI = day;
                getOneDay();
            }
        });
    }

    private void getOneDay() {
        Logger.e("考勤", yearI + "-" + monthI + "-" + dayI);
        // time1 is built without zero padding, so month 3 and day 5 end the string in "-3-5".
        OkHttpUtils
                .post()
                .url(baseUrl + getString(R.string.zg_MobileKqhzByDay))//服务器接口
                .addParams("gydwid", Userutils.getZGGKuser_id())//传递 id 值
                .addParams("time1", yearI + "-" + monthI + "-" + dayI)//请求日期
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast appears, and the calendar keeps whatever counts
                        // it was showing.
                        Toast.makeText(AttendanceActivity.this, "网络出现问题,请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("123456890", yearI + "-" + monthI + "-" + dayI);

                        Logger.e("123456890", response);
                        JSONObject jsonObject = JSONObject.fromObject(response);
                        // Only state "1" is handled as success. Any other state shows a toast and
                        // leaves the view unchanged.
                        if (jsonObject.getString("state").equals("1")) {
                            JSONArray kqhz = jsonObject.getJSONArray("KQHZ");
                            // Each entry overwrites the same four texts, so when there are several
                            // entries the last one is what shows, and an empty array leaves the
                            // earlier counts in place.
                            for (int i = 0; i < kqhz.size(); i++) {
                                JSONObject o = (JSONObject) kqhz.get(i);
                                int cdsl = o.getInt("CDSL");//迟到数量
                                int ztsl = o.getInt("ZTSL");
                                int kgsl = o.getInt("KGSL");//旷工数量
                                int qjsl = o.getInt("QJSL");//请假数量
                                // The arguments go in the order late, ZTSL, absent, leave, the
                                // same order getData uses.
                                circleMonthView.setText(cdsl + "", ztsl + "", kgsl + "", qjsl + "");
                            }
                        } else {
                            Toast.makeText(AttendanceActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * 获取当前日历中每天的类型
     */
    public void getData() {
        // The marks are cleared before the request, so marks from an earlier load disappear even
        // if this request fails.
        List<CalendarInfo> calendarInfos = new ArrayList<>();
        circleMonthView.setCalendarInfos(calendarInfos);
        Logger.e("123456890",circleMonthView.getMinText()+"1===");
        Logger.e("123456890",Userutils.getZGGKuser_id()+"2===");
        OkHttpUtils
                .post()
                .url(baseUrl + getString(R.string.zg_MobileKqglRk))//服务器接口
                .addParams("gydwid", Userutils.getZGGKuser_id())//传递 id 值
                .addParams("time1", circleMonthView.getMinText())//请求开始日期
                .addParams("time2", circleMonthView.getAllText())//请求结束日期
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(AttendanceActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("1234567890", response);
                        // The response is mapped into CalendarBean instead of being read key by
                        // key as in getOneDay.
                        CalendarBean calendarBean = JsonUtil.json2Bean(response, CalendarBean.class);
                        if (calendarBean.getState().equals("1")) {
                            List<CalendarBean.KQHZBean> kqhz = calendarBean.getKQHZ();
                            for (int i = 0; i < kqhz.size(); i++) {
                                CalendarBean.KQHZBean kqhzBean = kqhz.get(i);
                                int cdsl = kqhzBean.getCDSL();
                                int kgsl = kqhzBean.getKGSL();
                                int qjsl = kqhzBean.getQJSL();
                                int ztsl = kqhzBean.getZTSL();
                                circleMonthView.setText(kqhzBean.getCDSL()+"",kqhzBean.getZTSL()+"",kqhzBean.getKGSL()+"",kqhzBean.getQJSL()+"");
                            }
                            // ZCRQ and YCRQ dates are gathered into one list and handed to the
                            // view with a single setCalendarInfos call, which replaces the marks
                            // that were cleared before the request.
                            ArrayList<CalendarBean.ZCRQBean> zcrq = calendarBean.getZCRQ();
                            List<CalendarInfo> calendarInfos = new ArrayList<>();
                            for (int i = 0; i < zcrq.size(); i++) {
                                CalendarBean.ZCRQBean zcrqBean = zcrq.get(i);
                                // RQ is split on hyphens and its first three parts are read as
                                // year, month and day. parseInt accepts leading zeros, so "07"
                                // becomes 7, but a part that is not a number throws inside the
                                // callback.
                                String[] split = zcrqBean.getRQ().split("\\-");
                                CalendarInfo calendarInfo = new CalendarInfo(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), "", 1);
                                calendarInfos.add(calendarInfo);
                            }
                            ArrayList<CalendarBean.YCRQBean> ycrq = calendarBean.getYCRQ();
                            for (int i = 0; i < ycrq.size(); i++) {
                                CalendarBean.YCRQBean ycrqBean = ycrq.get(i);
                                String[] split = ycrqBean.getRQ().split("\\-");
                                // YCRQ dates get type 2, while ZCRQ dates above get type 1.
                                CalendarInfo calendarInfo = new CalendarInfo(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), "", 2);
                                calendarInfos.add(calendarInfo);
                            }
                            circleMonthView.setCalendarInfos(calendarInfos);

                        } else {
                            Toast.makeText(AttendanceActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @OnClick({R.id.tv_back, R.id.bt_attendance})
    public void onClick(View view) {
        // Both bound views come here; the id decides which action runs.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_attendance:
                // If no date has been clicked yet, the date passed on is today's, as stored by
                // initView.
                Intent intent = new Intent(AttendanceActivity.this,AttendanceDesActivity.class);
                intent.putExtra("yearI",yearI);
                intent.putExtra("monthI",monthI);
                intent.putExtra("dayI",dayI);
                startActivity(intent);
                break;
        }
    }
}
