/*
 * Runs an entry screen: it loads the current user's road numbers for a popup picker, takes a date
 * from a picker and writes it as yyyy-MM-dd, keeps one of five toggle views selected, opens six
 * slide-in method panels and holds one picked photo in a grid. onCreate sets the layout, injects
 * the views, then runs initView, which sends the road request and builds the date picker and the
 * animations, and after it initDa, which builds the toggle list and the photo grid. The server
 * reply comes back through onRequestFinish into processJson, which fills the path list. Photo
 * picker and preview results come back through onActivityResult, which refills selectedPhotos and
 * refreshes the adapter.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.business.PhotoAdapter;
import com.cytedor.iroad.adapter.business.RecyclerItemClickListener;
import com.cytedor.iroad.bean.Path;
import com.cytedor.iroad.callback.JsonRequestCallback;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.NetUtil;
import com.cytedor.iroad.utils.PopopUtils;
import com.cytedor.iroad.utils.Userutils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * Implements JsonRequestCallback so that NetUtil.requestData can hand the response to
 * onRequestFinish.
 */
public class BussinessCeshi extends AppCompatActivity implements JsonRequestCallback {


    /**
     * Read once when the instance is built, before onCreate runs; initView sends this stored value
     * as the user_id parameter.
     */
    private String user_id = Userutils.getUser_id();
    @InjectView(R.id.buss_ll_method_show)
    LinearLayout bussLlMethodShow;
    /**
     * Holds road numbers in response order. It is created in initView before the request goes out,
     * so processJson always has a list to append to. It is passed to the popup on each path click.
     */
    private ArrayList<String> path;
    private TimePickerView pvTime;
    @InjectView(R.id.iv_black)
    ImageView ivBlack;//返回键
    @InjectView(R.id.tv_toolcontent)
    TextView tvToolcontent;//标题
    @InjectView(R.id.iv_list)
    ImageView ivList;
    @InjectView(R.id.textView)
    TextView textView;
    @InjectView(R.id.ceshi_tv_path)
    TextView ceshiTvPath;
    @InjectView(R.id.ceshi_bus_iv_path)
    ImageView ceshiBusIvPath;
    @InjectView(R.id.ceshi_business_ll_path)
    LinearLayout ceshiBusinessLlPath;
    @InjectView(R.id.ceshi_tv_time)
    TextView ceshiTvTime;
    @InjectView(R.id.ceshi_bus_bt1)
    TextView ceshiBusBt1;
    @InjectView(R.id.ceshi_bus_bt2)
    TextView ceshiBusBt2;
    @InjectView(R.id.ceshi_bus_bt3)
    TextView ceshiBusBt3;
    @InjectView(R.id.ceshi_bus_bt4)
    TextView ceshiBusBt4;
    @InjectView(R.id.ceshi_bus_bt5)
    TextView ceshiBusBt5;
    @InjectView(R.id.ceshi_bussiness_more)
    TextView ceshiBussinessMore;
    @InjectView(R.id.bus_gather_linear)
    LinearLayout busGatherLinear;
    @InjectView(R.id.buss_methods1)//方式1按钮
    TextView bussMethods1;
    @InjectView(R.id.buss_methods2)
    TextView bussMethods2;
    @InjectView(R.id.buss_methods3)
    TextView bussMethods3;
    @InjectView(R.id.buss_methods4)
    TextView bussMethods4;
    @InjectView(R.id.buss_methods5)
    TextView bussMethods5;
    @InjectView(R.id.buss_methods6)
    TextView bussMethods6;
    @InjectView(R.id.buss_methods)//选择病害采集方式
    LinearLayout bussMethods;
    @InjectView(R.id.include_ceshi1)
    LinearLayout include_ceshi1;
    @InjectView(R.id.include_ceshi2)
    LinearLayout include_ceshi2;
    @InjectView(R.id.include_ceshi3)
    LinearLayout include_ceshi3;
    @InjectView(R.id.include_ceshi4)
    LinearLayout include_ceshi4;
    @InjectView(R.id.include_ceshi5)
    LinearLayout include_ceshi5;
    @InjectView(R.id.include_ceshi6)
    LinearLayout include_ceshi6;
    @InjectView(R.id.ceshi_bus)
    LinearLayout ceshiBus;
    @InjectView(R.id.bussiness_recycler_view)
    RecyclerView bussinessRecyclerView;
    @InjectView(R.id.bt_save)
    Button btSave;
    @InjectView(R.id.bt_ok)
    Button btOk;
    /**
     * A TreeMap keeps its keys sorted; here it only ever holds user_id.
     */
    private TreeMap<String, String> params;
    /**
     * Created when the field is declared so that the adapter built in initDa gets a non-null list.
     * onActivityResult replaces its contents in place.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private ArrayList<String> photos;
    private PhotoAdapter photoAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bussiness_info_ceshi);
        // Must come after setContentView because the views are looked up in the inflated layout,
        // and before initView and initDa, which dereference the injected fields.
        ButterKnife.inject(this);
        initView();
        initDa();
    }

    private void initView() {
        // Kept in a field because showMethod scrolls it.
        scrollview = (ScrollView) findViewById(R.id.scrollview);
        tvToolcontent.setText("病害采集");
        ivList.setVisibility(View.INVISIBLE);
        path = new ArrayList<>();
        //请求当前用户的路线
        params = new TreeMap<>();
        params.put("user_id", user_id);
        // Nothing here waits for the reply; it arrives through onRequestFinish.
        NetUtil.requestData(getString(R.string.base_url) + "statistic/user/searchRoadByUser.json", params, this);
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);
        // The picker opens on the current date, shows year, month and day with empty labels, and
        // on confirmation writes the result of getTime into ceshiTvTime.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ceshiTvTime.setText(getTime(date));
            }
        })
                //年月日
                .setLabel("", "", "", "", "", "")
                .setDate(selectedDate)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .build();
        // All four values are fractions of the view's own size: Y goes from -1.0 to 0, so the
        // panel starts one full height above its place and slides down into it over 500 ms.
        // hideAnimation runs the other way, from 0 to -1.0.
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        showAnimation.setDuration(500);
        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        hideAnimation.setDuration(500);
    }

    //时间格式处理
    public static String getTime(Date date) {
        // A new formatter on each call avoids sharing one SimpleDateFormat instance. Month and day
        // are zero-padded, so month 3, day 7 gives the form yyyy-03-07.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private ArrayList<TextView> buttons;

    private void initDa() {
        // The order of insertion fixes the indexes: ceshiBusBt1 is 0 and ceshiBusBt5 is 4. onClick
        // and showButton rely on these indexes.
        buttons = new ArrayList<>();
        buttons.add(ceshiBusBt1);
        buttons.add(ceshiBusBt2);
        buttons.add(ceshiBusBt3);
        buttons.add(ceshiBusBt4);
        buttons.add(ceshiBusBt5);
        //recyclerview
        photoAdapter=new PhotoAdapter(this,selectedPhotos,1);
        // Four columns that stack vertically.
        bussinessRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        bussinessRecyclerView.setAdapter(photoAdapter);
        bussinessRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Items whose view type is 1 open the picker, capped at one photo with the camera
                // shown and preview disabled, and pass in the current selection. Any other item
                // opens a preview of selectedPhotos at the tapped position. Both kinds of result
                // arrive in onActivityResult.
                if (photoAdapter.getItemViewType(position) == 1) {
                    PhotoPicker.builder()
                            .setPhotoCount(1)//最多选择1张图片
                            .setShowCamera(true)//显示拍照按钮
                            .setPreviewEnabled(false)//不启用图片预览
                            .setSelected(selectedPhotos)
                            .start(BussinessCeshi.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(BussinessCeshi.this);
                }
            }
        }));
    }

    /**
     * Single selection: for position 2, only ceshiBusBt3 becomes selected and the other four are
     * cleared. A position outside 0 to 4 clears all five.
     */
    private void showButton(int position) {
        for (int i = 0; i < buttons.size(); i++) {
            if (i == position) {
                buttons.get(i).setSelected(true);
                continue;
            } else {
                buttons.get(i).setSelected(false);
            }
        }
    }

    //设置widget单击事件
    @OnClick({R.id.ceshi_business_ll_path, R.id.ceshi_tv_path, R.id.ceshi_bus_iv_path, R.id.ceshi_tv_time, R.id.ceshi_bus_bt1,
            R.id.ceshi_bus_bt2, R.id.ceshi_bus_bt3, R.id.ceshi_bus_bt4, R.id.ceshi_bus_bt5, R.id.buss_methods1,
            R.id.buss_methods2, R.id.buss_methods3, R.id.buss_methods4, R.id.buss_methods5, R.id.buss_methods6,
            R.id.ceshi_bussiness_more, R.id.iv_black, R.id.buss_methods, R.id.bt_save, R.id.bt_ok})
    public void onClick(View view) {
        // Dispatches on the id of the clicked view, as handed over by the listeners set in inject.
        switch (view.getId()) {
            case R.id.ceshi_business_ll_path:
            case R.id.ceshi_tv_path:
            case R.id.ceshi_bus_iv_path:
                // The path row, its text and its icon all open the same popup. It receives
                // ceshiBus, ceshiTvPath, the road list and the title string.
                PopopUtils.showPopu(this, ceshiBus, ceshiTvPath, path, "路线类型");
                break;
            case R.id.ceshi_tv_time:
                pvTime.show();
                break;
            case R.id.ceshi_bus_bt1:
                // button keeps the last chosen index, 0 to 4, matching the order in initDa;
                // showButton then highlights that entry.
                button = 0;
                showButton(button);
                break;
            case R.id.ceshi_bus_bt2:
                button = 1;
                showButton(button);
                break;
            case R.id.ceshi_bus_bt3:
                button = 2;
                showButton(button);
                break;
            case R.id.ceshi_bus_bt4:
                button = 3;
                showButton(button);
                break;
            case R.id.ceshi_bus_bt5:
                button = 4;
                showButton(button);
                break;
            case R.id.buss_methods1:
              // Each method view opens its own include panel and passes the label that showMethod
              // writes into that panel.
              showMethod(include_ceshi1,"方式一");
                break;
            case R.id.buss_methods2:
                showMethod(include_ceshi2,"方式二");
                break;
            case R.id.buss_methods3:
                showMethod(include_ceshi3,"方式三");
                break;
            case R.id.buss_methods4:
                showMethod(include_ceshi4,"方式四");
                break;
            case R.id.buss_methods5:
                showMethod(include_ceshi5,"方式五");
                break;
            case R.id.buss_methods6:
                showMethod(include_ceshi6,"方式六");
                break;
            case R.id.iv_black:
               finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from the picker or the preview are handled; a cancelled result leaves
        // the current selection unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                // Reset first so that an OK result without data clears the selection instead of
                // reusing the previous result.
                photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                // Clearing and refilling the same list object, rather than assigning a new one,
                // keeps the reference given to PhotoAdapter current before the adapter is
                // notified.
                selectedPhotos.clear();

                if (photos != null) {
                    selectedPhotos.addAll(photos);
                }
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Last index chosen among the five toggle views; it starts at 0.
     */
    private int button;

    /**
     * Static, so all instances share these. Each run of initView replaces both with new 500 ms
     * animations.
     */
    private static TranslateAnimation showAnimation;
    private static TranslateAnimation hideAnimation;

    /**
     * initView must have set scrollview and
     * showAnimation before any call. Each call replaces the two listeners set by earlier calls.
     */
    private void showMethod(final LinearLayout includeLayout, String string) {
        //1.代码加载动画,显示为visible
        includeLayout.startAnimation(showAnimation);
        // The panel becomes visible right after its animation starts. Calling this again on a
        // panel that is already visible restarts the slide.
        includeLayout.setVisibility(View.VISIBLE);
        // The ids are looked up inside this panel, so each of the six includes resolves its own
        // copies of the same ids.
        LinearLayout layout = (LinearLayout) includeLayout.findViewById(R.id.buss_ll_method);//布局
        TextView buss_methods_tv = (TextView) includeLayout.findViewById(R.id.buss_methods_tv);//方式
        TextView buss_methods_textview = (TextView) includeLayout.findViewById(R.id.buss_methods_textview);//点击在此处进行病害编辑
        ImageView buss_methods_iv = (ImageView) includeLayout.findViewById(R.id.iv_speek);//喇叭
        buss_methods_tv.setText(string);
        // The speaker icon hides the panel at once with GONE, without running an animation.
        buss_methods_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                includeLayout.setVisibility(View.GONE);
            }
        });
        buss_methods_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到隐藏控件的顶部
                int[] location = new int[2];
                includeLayout.getLocationOnScreen(location);
                int[] scrollLocation = new int[2];
                scrollview.getLocationOnScreen(scrollLocation);
                // location[1] is the panel's top on screen. Its distance below the scroll view's
                // top, plus the current scroll, is the panel's offset in the content.
                int y = scrollview.getScrollY() + location[1] - scrollLocation[1];
                // Example: panel top at screen y 900, scroll view top at 200, already scrolled
                // 300; y = 300 + 900 - 200 = 1000, so the scroll brings the panel's top to the
                // scroll view's top edge.
                scrollview.smoothScrollTo(0, y);
            }
        });
    }

    /**
     * Assigned in initView; showMethod's scroll listener reads it.
     */
    private ScrollView scrollview;

    @Override
    public void onRequestFinish(String result) {
        processJson(result);

    }

    private void processJson(String result) {
        // A null or empty reply is ignored and the road list stays as it was.
        if (!TextUtils.isEmpty(result)) {
            Path path1 = JsonUtil.json2Bean(result, Path.class);
            // An error value of 0 appends every road number in list order. A value of 2 shows a
            // toast and closes the screen. Any other value does nothing.
            if (path1.getError() == 0) {
                List<Path.ListBean> list = path1.getList();
                for (Path.ListBean bean : list) {
                    // Appends without clearing first, so a second successful reply would add its
                    // roads after those of the first.
                    path.add(bean.getRoadNumber());
                }

            } else if (path1.getError() == 2) {
                Toast.makeText(BussinessCeshi.this, "请先登录!", Toast.LENGTH_SHORT).show();
                finish();
            }

        }
    }
}
