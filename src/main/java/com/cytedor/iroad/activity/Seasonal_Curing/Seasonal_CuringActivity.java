/*
 * Lists seasonal curing records for one unit and a time window, fetched by POST and shown in an
 * XRecyclerView. The visibility of tvTimeEnd holds the window mode. Hidden means a single yyyy-MM
 * month in tvTimeStart, sent as time. Visible means a day range chosen in the right-hand drawer,
 * sent as starttime and endtime. onStart resets to the current month and loads it. The month
 * arrows, the drawer's OK button and pull-to-refresh call selectorData, and each response replaces
 * the list and adapter. An EventBus subscriber updates the drawer's unit label.
 */
package com.cytedor.iroad.activity.Seasonal_Curing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Business.OrganActivity;
import com.cytedor.iroad.bean.OrganChildBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Seasonal_CuringActivity extends AppCompatActivity {
    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.tv_jg)
    TextView tvJg;
    @InjectView(R.id.iv_last)
    TextView ivLast;
    @InjectView(R.id.img_rili)
    ImageView imgRili;
    @InjectView(R.id.tv_time_start)
    TextView tvTimeStart;
    @InjectView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @InjectView(R.id.rili)
    RelativeLayout rili;
    @InjectView(R.id.iv_next)
    TextView ivNext;
    @InjectView(R.id.seasonal_recyclerview)
    XRecyclerView seasonalRecyclerview;
    @InjectView(R.id.bt_new)
    Button btNew;
    @InjectView(R.id.seasonal_nv)
    LinearLayout seasonalNv;
    @InjectView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Read once in onCreate from shared preferences under zgBaseHttp; each request URL is this
     * value followed by the zg_QueryJjxyh string resource.
     */
    private String baseUrl;

    /**
     * setData replaces this list, and the item click handler reads it, so a position always refers
     * to the most recent response shown.
     */
    private List<Seasonal_CuringDataBean.LISTDATABean> listdata = new ArrayList<>();
    private SeasonalAdapter listAdapter;
    /**
     * These five views sit inside the seasonal_layout panel and are found by hand in onCreate
     * rather than injected.
     */
    private Button btclose;
    private Button btok;
    private TextView textstart;
    private TextView textend;
    private TextView textjg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seasonal__curing);
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy, so getOrganChild also receives events
        // while the activity is stopped.
        EventBus.getDefault().register(this);
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");

        // Sizes the drawer panel to the full screen height and three fifths of the width; a 1080
        // px wide screen gives a 648 px panel.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        ViewGroup.LayoutParams params = seasonalNv.getLayoutParams();
        params.height = height;
        params.width = width * 3 / 5;
        seasonalNv.setLayoutParams(params);
        View seasonal_layout = findViewById(R.id.seasonal_layout);
        textjg = (TextView) seasonal_layout.findViewById(R.id.seasonal_layout_jg);
        textstart = (TextView) seasonal_layout.findViewById(R.id.seasonal_layout_start);
        textend = (TextView) seasonal_layout.findViewById(R.id.seasonal_layout_end);
        btclose = (Button) seasonal_layout.findViewById(R.id.seasonal_layout_close);
        btok = (Button) seasonal_layout.findViewById(R.id.seasonal_layout_ok);
    }

    @Override
    protected void onStart() {
        // Runs on every return to the foreground, so coming back from another screen rebuilds the
        // pickers, resets to the current month and reloads, dropping any range in use.
        super.onStart();
        // The pickers must exist before initListener installs the clicks that show them.
        timeSelect();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Date date = new Date();
        // Hiding the end label puts the screen in month mode, which onRefresh and the month arrows
        // rely on.
        tvTimeEnd.setVisibility(View.GONE);
        tvTimeStart.setText(format.format(date));
        // Month mode sends the month as time and leaves both range parameters empty.
        selectorData(tvTimeStart.getText().toString(), "", "");
        initListener();
    }

    /**
     * Runs on the main thread because it sets a TextView. Stores the posted unit id through
     * Userutils with its name cut to at most three characters, so a five-character name keeps its
     * first three. It then shows Userutils' stored name, cut the same way, on the drawer label.
     * Nothing is reloaded here; the unit applies to the next request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOrganChild(OrganChildBean childBean) {
        String gydwmc = childBean.getGYDWMC();
        Userutils.setZGGKuser_id(Seasonal_CuringActivity.this, childBean.getGYDWID(),
                gydwmc.length() > 3 ? gydwmc.substring(0, 3) : gydwmc);
        Log.i("保存id", "" + Userutils.getUpdatePosition().equals("2"));
        if (Userutils.getZGGKuser_yhdwmc().length() > 3) {
            textjg.setText(Userutils.getZGGKuser_yhdwmc().substring(0, 3));
        } else {
            textjg.setText(Userutils.getZGGKuser_yhdwmc());
        }
    }

    /**
     * The picker fields are read only when a label is clicked, so timeSelect must have built them
     * first, as onStart ensures.
     */
    private void initListener() {
        textjg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Seasonal_CuringActivity.this, OrganActivity.class);
                startActivity(intent);
            }
        });
        textstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kaishi.show();
            }
        });
        textend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jieshu.show();
            }
        });
        btclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
            }
        });
        // Applies the drawer's dates. Showing the end label switches to range mode; both dates are
        // copied to the header and sent as starttime and endtime, with time empty.
        btok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTimeEnd.setVisibility(View.VISIBLE);
                tvTimeStart.setText(textstart.getText());
                tvTimeEnd.setText(textend.getText());
                selectorData("", textstart.getText().toString(), textend.getText().toString());
                drawerLayout.closeDrawers();
            }
        });
    }

    /**
     * Start and end pickers, rebuilt by timeSelect on each onStart; each one writes its choice
     * into the drawer's start or end label.
     */
    TimePickerView kaishi;
    TimePickerView jieshu;

    /**
     * Both pickers open on today and allow any day from startDate through the last day of the
     * current year, and format the choice as yyyy-MM-dd.
     */
    private void timeSelect() {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1960, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), Calendar.DECEMBER, 31);
        kaishi = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textstart.setText(format.format(date));
            }
        })
                .setLabel("年", "月", "日", "", "", "")
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        jieshu = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textend.setText(format.format(date));
            }
        })
                .setLabel("年", "月", "日", "", "", "")
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
    }

    /**
     * Posts the query for the unit id held by Userutils, with lxcode empty. Callers fill either
     * time or the start and end pair and leave the rest empty. Only page index 0 with up to 100
     * records is requested.
     */
    private void selectorData(final String time, String starttime, String endtime) {
        OkHttpUtils.post().url(baseUrl + getString(R.string.zg_QueryJjxyh))
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .addParams("lxcode", "")
                .addParams("time", time)
                .addParams("starttime", starttime)
                .addParams("endtime", endtime)
                .addParams("pageSize", "100")
                .addParams("pageIndex", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("Seasonal_CuringActivity", "selectorData onError: " + e.toString());
                        Toast.makeText(Seasonal_CuringActivity.this, "网络出错", Toast.LENGTH_SHORT).show();
                        seasonalRecyclerview.refreshComplete();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("Seasonal_CuringActivity", "selectorData onResponse: " + response);
                        setData(response);
                        seasonalRecyclerview.refreshComplete();
                    }
                });
    }

    /**
     * Each call parses the response and installs a new layout manager, adapter and loading
     * listener instead of updating the old adapter. listdata is reassigned to the parsed list, so
     * the click handler's lookup by position matches the rows just bound.
     */
    private void setData(String response) {
        Seasonal_CuringDataBean dataBean = JsonUtil.json2Bean(response, Seasonal_CuringDataBean.class);
        listdata = dataBean.getLISTDATA();
        seasonalRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new SeasonalAdapter(this, listdata);
        seasonalRecyclerview.setAdapter(listAdapter);
        listAdapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(Seasonal_CuringActivity.this, Seasonal_WorkActivity.class);
                intent.putExtra("GUID_OBJ", listdata.get(position).getGUID_OBJ());
                startActivity(intent);
            }
        });
        seasonalRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reloads in whichever mode the header shows: a visible end label means both
                // header texts form a range, otherwise the start text is a month.
                if (tvTimeEnd.getVisibility() == View.VISIBLE) {
                    selectorData("", tvTimeStart.getText().toString(), tvTimeEnd.getText().toString());
                } else {
                    selectorData(tvTimeStart.getText().toString(), "", "");
                }
            }

            @Override
            public void onLoadMore() {
                seasonalRecyclerview.loadMoreComplete();
            }
        });

    }

    /**
     * tv_jg and rili both open the right-hand drawer; the two arrows step the month and reload in
     * month mode.
     */
    @OnClick({R.id.tv_back, R.id.iv_next, R.id.tv_jg, R.id.iv_last, R.id.rili, R.id.bt_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_next:
                try {
                    // If the start text still holds a yyyy-MM-dd range start, it parses anyway,
                    // because SimpleDateFormat.parse(String) ignores text after the match, so the
                    // step starts from that day's month.
                    tvTimeEnd.setVisibility(View.GONE);
                    tvTimeStart.setText(addMonth(tvTimeStart.getText().toString()));
                    selectorData(tvTimeStart.getText().toString(), "", "");

                } catch (ParseException e) {
                    // Reached when the start text does not begin with a yyyy-MM value; the header
                    // and list stay unchanged and nothing is requested.
                    e.printStackTrace();
                }
                break;
            case R.id.tv_jg:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.iv_last:
                try {
                    tvTimeEnd.setVisibility(View.GONE);
                    tvTimeStart.setText(subMonth(tvTimeStart.getText().toString()));
                    selectorData(tvTimeStart.getText().toString(), "", "");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.rili:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.bt_new:
                Intent intent = new Intent(this, Seasonal_NewTaskActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Parses yyyy-MM as the first day of that month, adds one month with Calendar and formats the
     * result back, so month 12 becomes month 01 of the next year.
     */
    public static String addMonth(String date) throws ParseException {      // 计算时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date dt = sdf.parse(date);
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(dt);
        rightNow.add(Calendar.MONTH, 1);
        Date dt1 = rightNow.getTime();
        String reStr = sdf.format(dt1);
        return reStr;
    }

    /**
     * Works like addMonth but steps one month back, so month 01 becomes month 12 of the previous
     * year.
     */
    public static String subMonth(String date) throws ParseException {      // 计算时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date dt = sdf.parse(date);
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(dt);
        rightNow.add(Calendar.MONTH, -1);
        Date dt1 = rightNow.getTime();
        String reStr = sdf.format(dt1);
        return reStr;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from onCreate, then nulls the injected view fields
        // through ButterKnife.reset.
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }
}
