/*
 * A bottom popup that shows road-front images near a position number (pno). Call setParams with a
 * center pno, region and road, then getliveIMGData. It posts those to the server, keeps the
 * returned list, picks the entry whose pno is nearest the center, and displays it through
 * setIMGforIndex with Glide. The up and down buttons step through the list. At either end they
 * re-center on the edge image's pno and request again. The full-screen button opens
 * LiveOnlineActivity for the current image.
 */
package com.cytedor.iroad.custom.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.LiveOnlineActivity;
import com.cytedor.iroad.bean.MapLiveIMGEnterty;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import uk.co.senab.photoview.PhotoViewAttacher;

public class LiveOnlinePopup extends PopupWindow {
    @InjectView(R.id.live_popup_close)
    ImageView close;
  @InjectView(R.id.live_popup_full)
    ImageView full;  @InjectView(R.id.live_popup_up)
    ImageView up;  @InjectView(R.id.live_popup_Down)
    ImageView down;
    @InjectView(R.id.live_popup_iv)
    ImageView player;
    /**
     * Reused across requests and cleared each time, so values from an earlier request never leak
     * into the next one.
     */
    Map<String, String> params;
    private PhotoViewAttacher mAttacher;
    MapLiveIMGEnterty entety;
    /**
     * The first non-null response list is kept by reference. Later responses are copied into it
     * after clearing.
     */
    List<MapLiveIMGEnterty.ListBean> IMGListBean;
    private Context mContext;
    View.OnClickListener listener;
    /**
     * The center sent to the server. The up and down buttons overwrite it at the list ends before
     * reloading.
     */
    double flagPNO;
    private String regionCode;
    private String roadNumber;
    /**
     * flagIndex is the image on screen. flagIndexMAX is the list size, where 0 means nothing is
     * loaded. Every list access checks against these.
     */
    private int flagIndex=0;
    private int flagIndexMAX=0;

    public LiveOnlinePopup(Context context) {
        mContext=context;
        View detailView = LayoutInflater.from(context).inflate(R.layout.liveonline_map_popup, null);
        ButterKnife.inject(this, detailView);
        this.setContentView(detailView);
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_popupdetails));
        // One third of the screen height, e.g. 1920 px tall gives 640 px.
        this.setHeight(getScreenSize(context)[1]/3);
        this.setOutsideTouchable(false);
        // Replaces the rounded shape background set above, because the later call wins.
        this.setBackgroundDrawable(new BitmapDrawable());

        this.setFocusable(false);
        setClick();
    }

    public void setParams(String flagPNO, String regionCode, String roadNumber) {
        // Parsed once here. A non-numeric string throws NumberFormatException and null throws
        // NullPointerException.
        this.flagPNO=Double.valueOf(flagPNO).doubleValue();
        this.regionCode = regionCode;
        this.roadNumber = roadNumber;
    }

    private void setClick() {

        // Built once and shared by all four buttons, which are told apart by view id.
        if(listener==null){
            listener=new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.live_popup_up:
//                            点击向上的按钮 ,应该显示到离现在的图片相邻之后的图片 ,也就是对进行循环的计数做加运算
                            if(flagIndexMAX==0){

                            }else{
//                               到达末尾时以当前pno重新请求数据
                                if(flagIndex==IMGListBean.size()-1){
                                    flagPNO=IMGListBean.get(flagIndex).getPno();
                                    getliveIMGData();
                                }else {
                                    if(flagIndex<IMGListBean.size()-1){
                                        flagIndex+=1;
                                        setIMGforIndex();
                                    }
                                }

                            }

                            break;
                        case R.id.live_popup_Down:
//                          点击向下的按钮 ,对进行循环的计数做减运算
                            if(flagIndexMAX==0){

                            }else{
//                                到达开头时以当前pno重新请求数据
                                if(flagIndex==0){
                                    flagPNO=IMGListBean.get(flagIndex).getPno();
                                    getliveIMGData();
                                }else {
                                    if(flagIndex>0){
                                        flagIndex-=1;
                                        setIMGforIndex();
                                    }
                                }

                            }




                            break;
                        case R.id.live_popup_close:


                            dismiss();
                            // The blank image also becomes Glide's placeholder on the next load,
                            // because setIMGforIndex passes the player's current drawable.
                            player.setScaleType(ImageView.ScaleType.FIT_XY);
                            player.setImageResource(R.drawable.kongbai);
                            break;
                        case R.id.live_popup_full:
                            if(IMGListBean != null && IMGListBean.size()>=1){

//                                跳转至  横屏实时显示页面

                                if(flagIndex < flagIndexMAX){
                                    Intent intent=new Intent(mContext, LiveOnlineActivity.class);
                                    Log.i("这里的flagIndexMAX是多少",""+IMGListBean.get(flagIndex).getPno());

                                    // Sends the pno of the image on screen, not flagPNO, so the
                                    // activity opens on what the user is viewing.
                                    intent.putExtra("flagPNO", IMGListBean.get(flagIndex).getPno());
                                    intent.putExtra("regionCode", regionCode);
                                    intent.putExtra("roadNumber", roadNumber);
                                    mContext.startActivity(intent);
                                }

                            }
                            break;
                    }
                }
            };
        }
        close.setOnClickListener(listener);
        full.setOnClickListener(listener);
        up.setOnClickListener(listener);
        down.setOnClickListener(listener);
    }


    public void getliveIMGData(){
            // Reusing the map keeps one instance across reloads triggered by the up and down
            // buttons.
            if(params==null){
                params = new HashMap<>();
            }else {
                params.clear();
            }
            params.put("regionCode", regionCode);
            params.put("roadNumber", roadNumber);
            // String.valueOf on a double always adds a fraction, so a pno parsed from "12" is sent
            // as "12.0".
            params.put("centerPNO",String.valueOf(flagPNO));

            // The loading dialog is closed in both onError and onResponse.
            LoadingUtils.showDialogLoad(mContext);
            PostFormBuilder post = OkHttpUtils.post();
            post.url(mContext.getString(R.string.base_url) + "statistic/map/searchRoadFrontByRoadNumber.json")
                    .params(params)
                    .build().readTimeOut(15000)

                    .execute(new AESCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                            LoadingUtils.closeDialogLoad();
                        }

                        @Override
                        public void onResponse(String response, int i) {

                            entety = JsonUtil.json2Bean(response, MapLiveIMGEnterty.class);
                            if(IMGListBean==null){
                                // If this first list is null, IMGListBean stays null and the next
                                // response takes this branch again.
                                IMGListBean = entety.getList();
                            }else {
                                IMGListBean .clear();
                                if(entety.getList()!=null) IMGListBean .addAll( entety.getList());
                            }
                            // A null or empty list gives 0, which disables the up, down and
                            // full-screen actions.
                            flagIndexMAX=IMGListBean==null?0:IMGListBean.size();

                            if(IMGListBean==null||IMGListBean.size()<1){
                                player.setScaleType(ImageView.ScaleType.FIT_XY);
                                player.setImageResource(R.drawable.liveonlinebackgrundinmap);
                            }else {

//                          得到的图片路径集合  遍历寻找距离接口中传过来的pno最近的图片
//                          先得到 第一个与传来pno对比 差值  然后记录索引
                             double result=Math.abs(IMGListBean.get(0).getPno()-flagPNO);
                             flagIndex=0;
                                for (int j = 1; j<IMGListBean.size(); j++) {
//                          遍历对比 当前差值更小时更新result并记录索引
                                            if(Math.abs(IMGListBean.get(j).getPno()-flagPNO) <result){
                                                result=Math.abs(IMGListBean.get(j).getPno()-flagPNO);
                                                flagIndex=j;

                                            }
                               }

//                    找到flagIndex 对应的图片 让其显示到popup中
                             setIMGforIndex();

                            }
                            LoadingUtils.closeDialogLoad();
                        }
                    });



    }

    public void setIMGforIndex(){
        // Skips loading when the index is out of range, including when the list is empty.
        if(flagIndex < flagIndexMAX){
            player.setScaleType(ImageView.ScaleType.FIT_XY);
            // Joins the image base URL with the file path, encoding "+" as %2B and removing every
            // "/store", e.g. "/store/a+b.jpg" becomes "/a%2Bb.jpg". The current drawable stays on
            // screen as the placeholder until the new image arrives.
            Glide.with(mContext).load(mContext.getString(R.string.live_image_url) + (IMGListBean.get(flagIndex)).getFile_path().replace("+", "%2B").replace("/store", "")).
                    placeholder(
                            player.getDrawable()
                    ).into
                    (player);
        }
    }



    /**
     * Returns the default display's width and height in pixels, in that order.
     */
    private int[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return new int[]{outMetrics.widthPixels, outMetrics.heightPixels};
    }
}
