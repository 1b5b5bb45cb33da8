/*
 * Shows the records returned for one id supplied by the hosting activity, split into three
 * swipe-menu lists by each record's SHBW value, and opens RzBhDetailActivity when a row is tapped.
 * onCreateView inflates the layout, binds the views, then runs initView (reads the base URL,
 * attaches an adapter to each list) and initListener (wires row clicks). initData posts to the
 * QueryBhList endpoint, and a successful reply is passed to setData, which refills the three lists
 * and refreshes their adapters. initData relies on baseUrl and activity, which are set only in
 * initView, so it must run after onCreateView; the host activity must be a BusinessRzNewActivity
 * or the cast in initView fails.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bigkoo.pickerview.TimePickerView;
import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.business.BusRzAdapter;
import com.cytedor.iroad.adapter.business.PhotoAdapter;
import com.cytedor.iroad.bean.zggk.Busniss.RzListBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.fragment.Maintenance.BaseFragment;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class BusCkFragment1 extends BaseFragment {
    @InjectView(R.id.tv_gps)
    TextView tvGps;
    @InjectView(R.id.tv_gps_str)
    TextView tvGpsStr;
    @InjectView(R.id.lu_rlv)
    SwipeMenuRecyclerView luRlv;
    @InjectView(R.id.qiao_rlv)
    SwipeMenuRecyclerView qiaoRlv;
    @InjectView(R.id.han_rlv)
    SwipeMenuRecyclerView hanRlv;
    @InjectView(R.id.bt_ok)
    Button btOk;

    @InjectView(R.id.tv_addGl)
    LinearLayout tvAddGl;
    @InjectView(R.id.tv_addQl)
    LinearLayout tvAddQl;
    @InjectView(R.id.tv_addSd)
    LinearLayout tvAddSd;
    @InjectView(R.id.bt_save)
    Button btSave;
    @InjectView(R.id.ll_show)
    LinearLayout llShow;
    private String pathstring;
    private ArrayList<String> path = new ArrayList<>();
    private ArrayList<String> pathid = new ArrayList<>();

    private ArrayList<String> weather;

    private PhotoAdapter photoAdapterlift;
    private PhotoAdapter photoAdaptermin;
    private PhotoAdapter photoAdapterrigth;
    private ArrayList<String> selectedPhotoslift = new ArrayList<>();
    private ArrayList<String> selectedPhotosmin = new ArrayList<>();
    private ArrayList<String> selectedPhotosrigth = new ArrayList<>();

    private ArrayList<String> photos;

    //语音初始化
    private RecognizerDialog mIatDialog;
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    private int whoSelector;
    private TimePickerView pvTime;
    private String json;
    private CeShiDialog dialog;
    private String baseUrl;

    /**
     * list1, list2 and list3 back myAdapter1, myAdapter2 and myAdapter3, shown in luRlv, qiaoRlv
     * and hanRlv; each adapter is built over its list object, so setData clears and refills these
     * lists in place instead of replacing them.
     */
    private ArrayList<RzListBean.BHLISTBean> list1 = new ArrayList<>();
    private ArrayList<RzListBean.BHLISTBean> list2 = new ArrayList<>();
    private ArrayList<RzListBean.BHLISTBean> list3 = new ArrayList<>();
    private List<RzListBean.BHLISTBean> bhlist;
    private BusRzAdapter myAdapter1;
    private BusRzAdapter myAdapter2;
    private BusRzAdapter myAdapter3;
    private BusinessRzNewActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.bus_fragment1, null);
        // Binding has to come before initView and initListener, which both dereference the
        // injected fields.
        ButterKnife.inject(this, inflate);
        initView();
        initListener();
        return inflate;

    }

    private void initView() {
        // INVISIBLE hides the three add panels but keeps their space in the layout, while llShow
        // below is GONE and takes up no space.
        tvAddGl.setVisibility(View.INVISIBLE);
        tvAddQl.setVisibility(View.INVISIBLE);
        tvAddSd.setVisibility(View.INVISIBLE);

        activity = (BusinessRzNewActivity) getActivity();
        llShow.setVisibility(View.GONE);//初始隐藏

        // With the stored value missing, the empty default leaves request URLs starting with the
        // bare path, such as "/MobileService.asmx/QueryBhList".
        baseUrl = SharedPreferencesUtil.getString(getActivity(), "zgBaseHttp", "");

        luRlv.setLayoutManager(new LinearLayoutManager(activity));
        // Each adapter receives the list object itself, which is why refilling list1 and calling
        // notifyDataSetChanged is enough to update luRlv.
        myAdapter1 = new BusRzAdapter(activity, list1);
        luRlv.setAdapter(myAdapter1);
        qiaoRlv.setLayoutManager(new LinearLayoutManager(activity));
        myAdapter2 = new BusRzAdapter(activity, list2);
        qiaoRlv.setAdapter(myAdapter2);

        hanRlv.setLayoutManager(new LinearLayoutManager(activity));
        myAdapter3 = new BusRzAdapter(activity, list3);
        hanRlv.setAdapter(myAdapter3);
    }

    private void initListener() {
        //跳到详情界面
        myAdapter1.setItem(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View v, int pos) {
                RzListBean.BHLISTBean bhlistBean = list1.get(pos);
                String bhid = bhlistBean.getBHID();
                String bhzt = bhlistBean.getBHZT();
                String gydw = bhlistBean.getGYDW();
                Intent intent = new Intent(activity, RzBhDetailActivity.class);
                intent.putExtra("bhid", bhid);
                intent.putExtra("bhzt", bhzt);
                intent.putExtra("gydw", gydw);
                startActivity(intent);
            }
        });
        // Same as the first handler, but reading from list2, the list behind qiaoRlv.
        myAdapter2.setItem(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View v, int pos) {
                RzListBean.BHLISTBean bhlistBean = list2.get(pos);
                String bhid = bhlistBean.getBHID();
                String bhzt = bhlistBean.getBHZT();
                String gydw = bhlistBean.getGYDW();
                Intent intent = new Intent(activity, RzBhDetailActivity.class);
                intent.putExtra("bhid", bhid);
                intent.putExtra("bhzt", bhzt);
                intent.putExtra("gydw", gydw);
                startActivity(intent);
            }
        });
        // Same again for list3, the list behind hanRlv.
        myAdapter3.setItem(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View v, int pos) {
                RzListBean.BHLISTBean bhlistBean = list3.get(pos);
                String bhid = bhlistBean.getBHID();
                String bhzt = bhlistBean.getBHZT();
                String gydw = bhlistBean.getGYDW();
                Intent intent = new Intent(activity, RzBhDetailActivity.class);
                intent.putExtra("bhid", bhid);
                intent.putExtra("bhzt", bhzt);
                intent.putExtra("gydw", gydw);
                startActivity(intent);
            }
        });
    }

    /**
     * A null argument leaves all three lists and adapters unchanged; otherwise every list is
     * cleared first, so records from an earlier call never linger.
     */
    private void setData(List<RzListBean.BHLISTBean> bhlist) {
        if (bhlist != null) {
            list1.clear();
            list2.clear();
            list3.clear();
            for (int i = 0; i < bhlist.size(); i++) {
                RzListBean.BHLISTBean bhlistBean = bhlist.get(i);
                String shbw = bhlistBean.getSHBW();

                // A null SHBW is switched on as "" because a switch on a null String throws
                // NullPointerException; "" matches no case and falls to default. Six labels go to
                // list1, "桥梁" to list2 and "隧道" to list3, and any other value is dropped; for SHBW
                // values ["路基", "桥梁", null], list1 and list2 get one record each and list3 stays
                // empty.
                switch (shbw == null ? "" : shbw) {
                    case "公路":
                        list1.add(bhlistBean);
                        break;
                    case "路面（水泥）":
                        list1.add(bhlistBean);
                        break;
                    case "路面（沥青）":
                        list1.add(bhlistBean);
                        break;
                    case "路基":
                        list1.add(bhlistBean);
                        break;
                    case "绿化":
                        list1.add(bhlistBean);
                        break;
                    case "其它":
                        list1.add(bhlistBean);
                        break;
                    case "桥梁":
                        list2.add(bhlistBean);
                        break;
                    case "隧道":
                        list3.add(bhlistBean);
                        break;
                    default:
                        break;
                }
            }
            // All three adapters are notified because all three lists were cleared, even one that
            // got no new records.
            myAdapter1.notifyDataSetChanged();
            myAdapter2.notifyDataSetChanged();
            myAdapter3.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }




    @Override
    public void initData() {
        // Sends rzid taken from the host activity; a network failure closes the loading dialog and
        // shows a toast without touching the lists.
        OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/QueryBhList")
                .addParams("rzid", activity.getrzid())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
                Toast.makeText(activity, "网络出现问题", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e("++++++", response);
                Logger.e("++++++", activity.getrzid());
                // The reply is used only when it parses and its state equals "1"; otherwise a
                // failure toast is shown and the lists keep their earlier contents.
                RzListBean rzListBean = JsonUtil.json2Bean(response, RzListBean.class);
                if (rzListBean != null && rzListBean.getState().equals("1")) {
                    bhlist = rzListBean.getBHLIST();
                    setData(bhlist);
                } else {
                    Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
                }
                // Runs after either branch, so the loading dialog closes whether or not the reply
                // was accepted.
                LoadingUtils.closeDialogLoad();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super so the injected view fields are nulled once the fragment's view is
        // gone.
        ButterKnife.reset(this);
    }

}
