/*
 * Hosts two pager pages, BusFragment0 and BusFragment1, under a pair of tab labels, and reports
 * device location to two server endpoints while it is open. onCreate sets the layout, binds the
 * views, fills the pager, sets the shared flag StatisticData.local to true and subscribes a
 * platform LocationManager listener. Each location fix reaches upGps only while that flag is true.
 * The Back key and the back icon set the flag to false, and onDestroy unsubscribes the listener.
 * Tab taps and page swipes apply the same highlight colours and toolbar state, so both code paths
 * must change together.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.Maintenance.SimpleFragmentPagerAdapter;
import com.cytedor.iroad.bean.zggk.Busniss.GpsBean;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/*
 * 巡查日志
 * */
public class Business_Fm_Activity extends AppCompatActivity {


    @InjectView(R.id.iv_black)
    ImageView ivBlack;
    @InjectView(R.id.tv_toolcontent)
    TextView tvToolcontent;
    @InjectView(R.id.tv_toolrigth)
    TextView tvToolrigth;
    @InjectView(R.id.iv_list)
    ImageView ivList;
    @InjectView(R.id.tv_bus_1)
    TextView tvBus1;
    @InjectView(R.id.tv_bus_2)
    TextView tvBus2;
    @InjectView(R.id.bus_vp)
    ViewPager busVp;

    /**
     * Ordered page list: index 0 is BusFragment0 and index 1 is BusFragment1, matching the
     * positions used in onClick and onPageSelected; getFragment hands out this same list.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private SimpleFragmentPagerAdapter adapter;
    private BusFragment0 fragment0;
    private BusFragment1 fragment1;
    /**
     * Raw LXData string from the launching Intent; it is null when that extra is absent.
     */
    private String lx;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mlocationClient;
    private LocationManager locationManager;
    private String provider;
    private GpsBean gpsBean;
    /**
     * Strength flag, "1" or "0", set in upGps just before it is sent to the second endpoint.
     */
    private String strength;
    /**
     * Held in a field so the dialog's own button listeners can dismiss it.
     */
    private CeShiDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_business__fm_);
        // Binding must follow setContentView and come before initView, which reads busVp and the
        // tab views.
        ButterKnife.inject(this);
        lx = getIntent().getStringExtra("LXData");
        initView();
        initData();
        initListener();
        // Set before startLocal so the very first location callback is allowed to upload.
        StatisticData.local = true;
        startLocal();
    }

    /**
     * Requests fine-location permission when it is not granted, then picks the best enabled
     * provider that matches getCriteria and subscribes locationListener to it.
     */
    private void startLocal() {

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Passing true limits the choice to enabled providers; the result can be null, and then
        // nothing is subscribed below.
        provider = locationManager.getBestProvider(getCriteria(), true);

        Logger.e("12311111111111111", provider + "=====");
        if (provider != null) {
            locationManager.getLastKnownLocation(provider);
            // Callbacks are throttled to at most one every 3000 ms and only after at least 10 m of
            // movement.
            locationManager.requestLocationUpdates(provider, 3000, 10, locationListener);
        }

    }

    /**
     * Asks for a fine-accuracy, low-power provider that needs no speed, bearing, altitude or paid
     * service.
     */
    private Criteria getCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(false);
        criteria.setBearingRequired(false);
        criteria.setAltitudeRequired(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Null fixes are dropped, and so is every fix that arrives after the back icon or the
            // Back key has cleared the flag.
            if (StatisticData.local && location != null) {
                upGps(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * Builds the pager with both fragments and puts the UI in its page-0 state: the first tab has
     * red text, the second dark text, and the toolbar's right action and list icon are hidden.
     */
    private void initView() {
        fragment0 = new BusFragment0();
        fragment1 = new BusFragment1();
        fragments.add(fragment0);
        fragments.add(fragment1);
        adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), Business_Fm_Activity.this,
                fragments);
        busVp.setAdapter(adapter);
        // With two pages the limit is 1, so the page that is off screen stays alive instead of
        // being rebuilt on each swipe.
        busVp.setOffscreenPageLimit(fragments.size() - 1);//设置缓存数据
        busVp.setCurrentItem(0);//设置默认选中哪个页面
        tvBus1.setTextColor(Color.parseColor("#ed1c24"));
        tvBus2.setTextColor(Color.parseColor("#232323"));
        tvToolcontent.setText("巡查日志");
        tvToolrigth.setVisibility(View.INVISIBLE);
        ivList.setVisibility(View.GONE);
    }

    private void initData() {
    }

    private void initListener() {
        // Keeps the tabs in step with swipes. Position 0 highlights the first tab and hides the
        // right action. Position 1 highlights the second tab and shows the action as "新增+". Any
        // other position changes nothing.
        busVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tvBus1.setBackgroundColor(Color.parseColor("#cee1f2"));
                    tvBus2.setBackgroundColor(Color.parseColor("#ffffff"));
                    tvBus1.setTextColor(Color.parseColor("#ed1c24"));
                    tvBus2.setTextColor(Color.parseColor("#232323"));
                    tvToolrigth.setVisibility(View.INVISIBLE);
                    ivList.setVisibility(View.GONE);
                } else if (position == 1) {
                    tvBus1.setBackgroundColor(Color.parseColor("#ffffff"));
                    tvBus2.setBackgroundColor(Color.parseColor("#cee1f2"));
                    tvBus2.setTextColor(Color.parseColor("#ed1c24"));
                    tvBus1.setTextColor(Color.parseColor("#232323"));
                    tvToolrigth.setVisibility(View.VISIBLE);
                    ivList.setVisibility(View.GONE);
                    tvToolrigth.setText("新增+");
                    // setTextSize with a single float is in sp, so this is 14 sp.
                    tvToolrigth.setTextSize(14);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns the LXData extra read in onCreate, or null when the Intent did not carry it.
     */
    public String getLx(){
        return lx;
    }

    public ArrayList<Fragment> getFragment() {
        return fragments;
    }


    /**
     * Stops location callbacks so the listener no longer fires or uploads after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @OnClick({R.id.iv_black, R.id.tv_bus_1, R.id.tv_bus_2, R.id.tv_toolrigth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bus_1:
                tvBus1.setBackgroundColor(Color.parseColor("#cee1f2"));
                tvBus2.setBackgroundColor(Color.parseColor("#ffffff"));
                tvBus1.setTextColor(Color.parseColor("#ed1c24"));
                tvBus2.setTextColor(Color.parseColor("#232323"));
                busVp.setCurrentItem(0);
                tvToolrigth.setVisibility(View.INVISIBLE);
                ivList.setVisibility(View.GONE);
                break;
            case R.id.tv_bus_2:
                tvBus1.setBackgroundColor(Color.parseColor("#ffffff"));
                tvBus2.setBackgroundColor(Color.parseColor("#cee1f2"));
                tvBus2.setTextColor(Color.parseColor("#ed1c24"));
                tvBus1.setTextColor(Color.parseColor("#232323"));
                busVp.setCurrentItem(1);
                tvToolrigth.setVisibility(View.VISIBLE);
                ivList.setVisibility(View.GONE);
                tvToolrigth.setText("新增+");
                tvToolrigth.setTextSize(14);
                break;
            case R.id.iv_black:
                // Cleared before finish, so fixes that arrive before onDestroy unsubscribes the
                // listener are not uploaded.
                StatisticData.local = false;
                finish();
                break;
        }
    }

    private void showBackDialog() {
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();

        dialog = new CeShiDialog.Builder(this)
                .cancelTouchout(false)
                .view(R.layout.backdialog)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .widthpx(display.getWidth() / 5 * 4)
                .style(R.style.Dialog)
                .addViewOnclick(R.id.tv_goon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intent = new Intent(Business_Fm_Activity.this, BusinessNewActivity.class);
                        intent.putExtra("dialog", true);
                        startActivity(intent);

                        finish();
                    }
                })
                .build();
        dialog.show();

    }

    /**
     * Sends one fix to two endpoints and does nothing when no user name is stored. The first
     * endpoint gets the GpsBean as a Gson JSON string under the json parameter. The second gets
     * user name, longitude, latitude and strength as form fields. Both callbacks are empty, so a
     * response or a failure changes nothing here.
     */
    private void upGps(Location amapLocation) {
        //获取纬度
        double latitude = amapLocation.getLatitude();
        //获取经度
        double longitude = amapLocation.getLongitude();
        float accuracy = amapLocation.getAccuracy();

        if (!TextUtils.isEmpty(Userutils.getZGGKuser_ren())) {

            Logger.e("1234567890", String.valueOf(longitude) + "=" + String.valueOf(latitude));

            // One GpsBean is reused across fixes; each field that is sent is overwritten before
            // serialising.
            if (gpsBean == null) {
                gpsBean = new GpsBean();
            }

            gpsBean.setXCR(Userutils.getZGGKuser_ren());
            gpsBean.setJD(String.valueOf(longitude));//经
            gpsBean.setWD(String.valueOf(latitude));//纬
            // Location.getAccuracy is a radius in metres, so a fix coarser than 30 m is flagged
            // "1" and one of 30 m or finer is flagged "0". For example, 45.0 gives "1" and 12.5
            // gives "0".
            if (accuracy > 30) {
                gpsBean.setGPSSTATE("1");
                strength = "1";
            } else {
                gpsBean.setGPSSTATE("0");
                strength = "0";
            }


            Gson gson = new Gson();
            String s = gson.toJson(gpsBean);

            // The target URL is the zg_base_url string resource with SaveGPS appended.
            OkHttpUtils.post().url(getString(R.string.zg_base_url) + "SaveGPS")
                    .addParams("json", s)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {

                        }
                    });

            // This second upload sends the strength value chosen above, so both endpoints get the
            // same flag for this fix.
            OkHttpUtils.post().url(getString(R.string.base_url) + "statistic/user/setBusinessGps.json")
                    .addParams("userName", Userutils.getZGGKuser_ren())
                    .addParams("lon", String.valueOf(longitude))
                    .addParams("lat", String.valueOf(latitude))
                    .addParams("strength",strength)
                    .build()
                    .execute(new AESCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                        }
                    });

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the Back key clears the flag, so other keys leave uploads running while the
        // activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            StatisticData.local = false;
        }
        // Passing the event on keeps the default Back handling, so the activity still closes after
        // the flag is cleared.
        return super.onKeyDown(keyCode, event);

    }
}
