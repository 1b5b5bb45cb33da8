/*
 * Shows a first-run guide of full-screen images in a ViewPager and, when the last image is tapped,
 * records that the guide has been seen and moves on. initData builds one ImageView per id in
 * mImageIds before the adapter is set, and the adapter serves those same views by position. The
 * page-change listener attaches the click handler only when the last page is selected. That
 * handler writes the first-run flags and opens Login if no "Is_senior" value is stored, or
 * MainActivity otherwise.
 */
package com.cytedor.iroad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.initApplication.MainActivity;
import com.cytedor.iroad.activity.login.Login;
import com.cytedor.iroad.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {
    protected static final String TAG = "GuideActivity";
    private List<ImageView> list;
    private ViewPager mViewPager;
    /**
     * One guide page per id; the length of this array sets the number of pages and which page
     * counts as last.
     */
    private int[] mImageIds = new int[] { R.mipmap.splash1,R.mipmap.splash2,R.mipmap.splash3 };
    private int[] imgs = new int[] { R.mipmap.splash_bg_new};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initView();

    }

    private void initView() {

        mViewPager = (ViewPager) findViewById(R.id.guide_vp_viewpager);
        // The list is filled before the adapter is set because getCount reads its size.
        initData();
        mViewPager.setOnPageChangeListener(onPageChangeListener);

        mViewPager.setAdapter(new Myadapter());

    }

    private void initData() {
        list = new ArrayList<ImageView>();

        list.clear();

        for (int i = 0; i < mImageIds.length; i++) {
            createImageView(i);
        }
    }

    /* 根据界面个数 创建imgview */
    private void createImageView(int i) {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(mImageIds[i]);
        list.add(imageView);
    }


    private class Myadapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page object is its ImageView itself, so identity comparison is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages reuse the prebuilt ImageViews, so destroyItem must remove a view from the
            // container before it can be added again, since a view with a parent cannot be added
            // twice.
            ImageView img = list.get(position);
            container.addView(img);

            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }

    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // The click handler goes only on the last page, e.g. index 2 with three images; the
            // earlier pages ignore taps.
            if (position == list.size() - 1) {
                ImageView mButton = list.get(position);
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    /* 若果是最后一页,那么点击进入主页面 */
                        SharedPreferencesUtil.saveBoolean(GuideActivity.this, "isfirstenter",false);
                        // Both first-run keys are written before leaving the guide.
                        SharedPreferencesUtil.saveString(GuideActivity.this.getBaseContext(), "isfirst", "1");
                        String is_senior = SharedPreferencesUtil.getString(GuideActivity.this.getBaseContext(), "Is_senior", "");
                        // An empty or missing "Is_senior" value sends the user to Login; any
                        // stored value goes straight to MainActivity.
                        if(TextUtils.isEmpty(is_senior)){
                            startActivity(new Intent(GuideActivity.this, Login.class));
                        }else{
                            startActivity(new Intent(GuideActivity.this, MainActivity.class));
                        }
                        // Finishing removes the guide from the back stack, so Back does not return
                        // to it.
                        finish();
                    }
                });
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // Logs the position and offset fraction on every scroll frame.
            Log.i(TAG, "条目的位置:" + position + " 偏移百分比:" + positionOffset);

        }

        @Override
        public void onPageScrollStateChanged(int state) {


        }
    };
}
