/*
 * Loads one record by the id passed in the intent, fills the header views and a method list from
 * the server reply, and posts a yes or no choice back. onCreate reads the extras and the stored
 * base URL, sets up the views and the image dialog, then calls getData, whose callback feeds
 * setBHDATA and setCZFADATA. setBHDATA stores the picture path that onClick checks before show
 * opens the zoomable dialog. The button bar that triggers setData is shown only under the
 * conditions in initView, and a successful update closes the activity.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.check.NorListAdapter;
import com.cytedor.iroad.bean.zggk.Busniss.RzBhDesBean;
import com.cytedor.iroad.bean.zggk.Check.CheckFaBean;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.ListViewUtils;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import okhttp3.Call;

import uk.co.senab.photoview.PhotoView;

public class RzBhDetailActivity extends AppCompatActivity {

    @InjectView(R.id.tv_rz_bh_back)
    TextView tvRzBhBack;
    @InjectView(R.id.tv_rzbh_point1)
    TextView tvRzbhPoint1;
    @InjectView(R.id.tv_rzbh_point2)
    TextView tvRzbhPoint2;
    @InjectView(R.id.tv_rzbh_upordown)
    TextView tvRzbhUpordown;
    @InjectView(R.id.tv_rzbh_type)
    TextView tvRzbhType;
    @InjectView(R.id.tv_item_top_method)
    TextView tvItemTopMethod;
    @InjectView(R.id.tv_item_top_unit1)
    TextView tvItemTopUnit1;
    @InjectView(R.id.tv_item_top_phase)
    TextView tvItemTopPhase;
    @InjectView(R.id.listview_rzbh)
    ListView listviewRzbh;
    @InjectView(R.id.ll_sg)
    LinearLayout llSg;
    @InjectView(R.id.tv_rzbh_method)
    TextView tvRzbhMethod;
    @InjectView(R.id.bt_no)
    Button btNo;
    @InjectView(R.id.bt_ok)
    Button btOk;
    @InjectView(R.id.ll_show)
    LinearLayout llShow;
    @InjectView(R.id.iv_rzbh)
    ImageView ivRzbh;
    /**
     * Backing list shared with norAdapter: setCZFADATA appends to it and then notifies the
     * adapter, so it must stay the same instance the adapter was built with.
     */
    private ArrayList<CheckFaBean> list = new ArrayList<CheckFaBean>();
    private NorListAdapter norAdapter;
    /**
     * Sent as bhid when loading the record and as BHGUID when posting the choice.
     */
    private String bhid;
    private String baseUrl;
    private String bhzt;
    private String gydw;
    private CeShiDialog dialog;
    private DialogAdapter dialogAdapter;
    /**
     * Set from the reply in setBHDATA and stays null until a load succeeds, which keeps a photo
     * click from opening the dialog.
     */
    private String picpath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rz_bh_detail);
        // Injection must run before initView, which uses the bound list view and layout.
        ButterKnife.inject(this);
        Intent intent = getIntent();
        bhid = intent.getStringExtra("bhid");
        bhzt = intent.getStringExtra("bhzt");
        gydw = intent.getStringExtra("gydw");
        // Read with an empty default; both requests put it in front of their service path.
        baseUrl = SharedPreferencesUtil.getString(this,"zgBaseHttp","");
        initView();
        Logger.e("===================",bhid);
        iniPhotoView();
        getData();
    }

    private void initView() {
        norAdapter = new NorListAdapter(this, list);
        listviewRzbh.setAdapter(norAdapter);
        // llShow is visible only when bhzt is "9" and gydw is non-empty and equals the current
        // user id; bhzt "9" with an empty gydw, or any other bhzt, hides it.
        if(bhzt.equals("9")){
            if(TextUtils.isEmpty(gydw)){
                llShow.setVisibility(View.GONE);
            }else {
                if(gydw.equals(Userutils.getZGGKuser_id())){
                    llShow.setVisibility(View.VISIBLE);
                }else {
                    llShow.setVisibility(View.GONE);
                }
            }
        }else {
            llShow.setVisibility(View.GONE);
        }
    }

    /**
     * 照片弹出框
     */
    private void iniPhotoView() {
        // The builder receives cancelTouchout twice, false then true; the dialog uses the
        // dialog_viewpager layout, whose pager show fills later.
        dialog = new CeShiDialog.Builder(this).cancelTouchout(false).view(R.layout.dialog_viewpager)
                .heightdp(400).widthdp(300).style(R.style.Dialog).cancelTouchout(true).build();
    }

    private void getData() {
        // The loading dialog opened here is closed on both the error path and the response path.
        LoadingUtils.showDialogLoad(this);
        OkHttpUtils.post().url(baseUrl+"/MobileService.asmx/QueryBhmx")
                .addParams("bhid",bhid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
                Toast.makeText(RzBhDetailActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(String response, int id) {
                Logger.e("1234567890-",response);
                RzBhDesBean rzBhDesBean = JsonUtil.json2Bean(
                        response, RzBhDesBean.class);
                // Views are filled only when parsing gives a bean and its state is "1"; a null
                // bean or any other state shows a failure toast instead.
                if (rzBhDesBean!=null&&rzBhDesBean.getState().equals("1")){
                    setBHDATA(rzBhDesBean.getBHDATA());
                    setCZFADATA(rzBhDesBean.getCZFADATA());
                }else {
                    Toast.makeText(RzBhDetailActivity.this,"请求失败",Toast.LENGTH_SHORT).show();
                }
                LoadingUtils.closeDialogLoad();
            }
        });

    }

    private void setBHDATA(List<RzBhDesBean.BHDATABean> bhdata) {
        if (bhdata!=null&&!bhdata.isEmpty()){
            // Only the first record is shown; a null or empty list leaves the header views
            // unchanged.
            RzBhDesBean.BHDATABean bhdataBean = bhdata.get(0);
            double qdzh = bhdataBean.getQDZH();
            // The start value is split at the decimal point into two text views: 105.3 becomes
            // "105" and "3", and 7.0 becomes "7" and "0". If the split does not give two parts,
            // only the first view is set.
            String[] split = String.valueOf(qdzh).split("\\.");
            if (split.length==2){
                tvRzbhPoint1.setText(split[0]);
                tvRzbhPoint2.setText(split[1]);
            }else {
                tvRzbhPoint1.setText(split[0]);
            }
            String bhmc = bhdataBean.getBHMC();
            tvRzbhType.setText(bhmc);
            picpath = bhdataBean.getPICPATH();
            Logger.e("pic======",picpath);
            setImageView(picpath);
            String wzfx = bhdataBean.getWZFX();
            tvRzbhUpordown.setText(wzfx);
            tvItemTopUnit1.setText(bhdataBean.getDCR());
            tvItemTopPhase.setText("采集阶段");
        }
    }

    private void setCZFADATA(List<RzBhDesBean.CZFADATABean> czfadata) {
        if (czfadata!=null){
            // An empty list hides the method block and shows the alternative text; a null list
            // changes nothing.
            if (czfadata.size()==0) {
                //说明没有措施方案数据(措施数据)
                llSg.setVisibility(View.GONE);
                tvRzbhMethod.setVisibility(View.VISIBLE);
            }else {
                for (int i = 0; i <czfadata.size(); i++) {
                    RzBhDesBean.CZFADATABean czfadataBean = czfadata.get(i);
                    String dw = czfadataBean.getDW();
                    String gcxm = czfadataBean.getGCXM();
                    String gcxmid = czfadataBean.getGCXMID();
                    String jsgs = czfadataBean.getJSGS();
                    String sl = czfadataBean.getSL();
                    CheckFaBean bean = new CheckFaBean("采集阶段", "", "", gcxm, gcxmid, jsgs, sl, dw);
                    list.add(bean);
                    // Overwritten on each pass, so this view ends up showing the last entry's item
                    // name.
                    tvItemTopMethod.setText(gcxm);
                }
                // The adapter is notified once after all rows are appended, and the list view goes
                // to ListViewUtils only after that, so it sees the new rows.
                norAdapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeightBasedOnChildren(listviewRzbh);
            }
        }
    }

    private void setImageView(String sgqtp) {
        Glide.with(this)
                .load(sgqtp)
                .placeholder(R.mipmap.imageloading)
                .error(R.mipmap.bus_nopic)
                .centerCrop()
                .into(ivRzbh);
    }

    @OnClick({R.id.tv_rz_bh_back,R.id.iv_rzbh,R.id.bt_no, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rz_bh_back:
                finish();
                break;
            case R.id.iv_rzbh:
                // The photo opens the large view only when a path was loaded and it is not the
                // bare image host string from resources.
                if(picpath!=null&&!picpath.equals(getString(R.string.zg_image_host))){
                    show();
                }
                break;
            case R.id.bt_no:
                // bt_no sends SFCZ 1 and bt_ok sends SFCZ 0, each for the current bhid.
                setData(1);
                break;
            case R.id.bt_ok:
                setData(0);
                break;
        }
    }

    private void setData(final int i) {
        LoadingUtils.showDialogLoad(this);
        OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/UpdateBhsfcz")
                .addParams("SFCZ", ""+i)
                .addParams("BHGUID", bhid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(RzBhDetailActivity.this, "网络出现问题!", Toast.LENGTH_SHORT).show();
                LoadingUtils.closeDialogLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e("=============", response);
                // The reply is parsed as JSON; state "1" shows success and closes the activity,
                // "0" shows failure, and any other state only closes the loading dialog.
                JSONObject jsonObject = JSONObject.fromObject(response.toString());
                String s = (String) jsonObject.get("data");
                String state = (String) jsonObject.get("state");
                if (state.equals("1")) {
                    Toast.makeText(RzBhDetailActivity.this, "成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else if (state.equals("0")) {
                    Toast.makeText(RzBhDetailActivity.this, "失败", Toast.LENGTH_SHORT).show();
                }
                LoadingUtils.closeDialogLoad();
            }
        });
    }

    /**
     * 用弹窗显示大图
     */
    private void show() {
        ViewPager mViewPager = (ViewPager) dialog.findViewById(R.id.dialogviewpager);
        // A new adapter is built on each open from whatever drawable the thumbnail holds at that
        // moment, so it shows the loading or error image if the real picture has not arrived.
        dialogAdapter=new DialogAdapter(ivRzbh.getDrawable());
        mViewPager.setAdapter(dialogAdapter);
        mViewPager.setCurrentItem(0);
        dialog.show();
    }

    /**
     * Pager adapter with exactly one page, which shows the given drawable in a PhotoView.
     */
    public class DialogAdapter extends PagerAdapter {

        private final Drawable drawable;

        public DialogAdapter(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so a page matches only its
            // own view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container,
                                      int position) {
            //PhotoView继承ImageView，支持图片缩放
            PhotoView img = new PhotoView(RzBhDetailActivity.this);
            img.setImageDrawable(drawable);
            container.addView(img);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Removes the view that instantiateItem added, found through the same object it
            // returned.
            container.removeView((View) object);
        }
    }
}
