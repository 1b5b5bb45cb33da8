/*
 * Shows the BHLIST entries returned for one log, identified by the "rzid" extra, split across
 * three swipe-menu recycler lists. onCreate binds views through ButterKnife, reads the server base
 * URL from SharedPreferences, attaches an adapter to each list, posts the QueryBhList request and
 * installs item click handlers. The reply is sorted by each entry's SHBW value into list1, list2
 * or list3. Tapping an entry opens RzBhDetailActivity with that entry's BHID, BHZT and GYDW.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.business.BusRzAdapter;
import com.cytedor.iroad.bean.zggk.Busniss.RzListBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.ScreenUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 业务流程 日志列表
 */
public class BusinessRzList extends AppCompatActivity {

    @InjectView(R.id.tv_rz_back)
    TextView tvRzBack;
    @InjectView(R.id.tv_gps)
    TextView tvGps;
    @InjectView(R.id.tv_gps_rz)
    TextView tvGpsRz;
    @InjectView(R.id.rz_lu_rlv)
    SwipeMenuRecyclerView rzLuRlv;
    @InjectView(R.id.rz_qiao_rlv)
    SwipeMenuRecyclerView rzQiaoRlv;
    @InjectView(R.id.rz_han_rlv)
    SwipeMenuRecyclerView rzHanRlv;

    private BusRzAdapter adapter;
    /**
     * myAdapter1 to myAdapter3 are built on list1 to list3. The lists are changed in place and the
     * matching adapter is then notified.
     */
    private BusRzAdapter myAdapter1;
    private BusRzAdapter myAdapter2;
    private BusRzAdapter myAdapter3;
    private ArrayList<RzListBean.BHLISTBean> list = new ArrayList<>();
    private ArrayList<RzListBean.BHLISTBean> list1 = new ArrayList<>();
    private ArrayList<RzListBean.BHLISTBean> list2 = new ArrayList<>();
    private ArrayList<RzListBean.BHLISTBean> list3 = new ArrayList<>();
    private String rzid;
    private String baseUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_rz_list);
        // Must run before initView(), which uses the injected recycler views.
        ButterKnife.inject(this);
        rzid = getIntent().getStringExtra("rzid");
        // Defaults to an empty string when no base URL has been saved.
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        initView();
        // Runs after initView(), so the adapters exist when setData() notifies them.
        getData();
        initListener();
    }

    private void initView() {
        rzLuRlv.setLayoutManager(new LinearLayoutManager(this));
        myAdapter1 = new BusRzAdapter(this, list1);
        rzLuRlv.setAdapter(myAdapter1);

        rzQiaoRlv.setLayoutManager(new LinearLayoutManager(this));
        myAdapter2 = new BusRzAdapter(this, list2);
        rzQiaoRlv.setAdapter(myAdapter2);

        rzHanRlv.setLayoutManager(new LinearLayoutManager(this));
        myAdapter3 = new BusRzAdapter(this, list3);
        rzHanRlv.setAdapter(myAdapter3);
    }

    private void getData() {
        // The loading dialog is closed in both onError and onResponse.
        LoadingUtils.showDialogLoad(this);
        // Posts rzid to baseUrl plus "/MobileService.asmx/QueryBhList".
        OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/QueryBhList").
                addParams("rzid", rzid).
                build().
                execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
                Toast.makeText(BusinessRzList.this, "网络出现问题", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e("++++++",response);
                Logger.e("++++++",rzid);
                RzListBean rzListBean = JsonUtil.json2Bean(response, RzListBean.class);
                // A state of "1" counts as success. A null bean or any other state shows the
                // failure toast instead.
                if(rzListBean!=null&&rzListBean.getState().equals("1")){
                    List<RzListBean.BHLISTBean> bhlist = rzListBean.getBHLIST();
                    setData(bhlist);
                } else {
                    Toast.makeText(BusinessRzList.this, "请求失败", Toast.LENGTH_SHORT).show();
                }
                // The dialog is closed after either branch.
                LoadingUtils.closeDialogLoad();
            }
        });

    }

    /**
     * Appends without clearing and does nothing for a null list. The six road-related SHBW values
     * go to list1, 桥梁 to list2 and 隧道 to list3, and any other value is dropped. For example, an
     * entry with SHBW 桥梁 shows in rzQiaoRlv.
     */
    private void setData(List<RzListBean.BHLISTBean> bhlist) {
        if (bhlist!=null){
            for (int i = 0; i <bhlist.size() ; i++) {
                RzListBean.BHLISTBean bhlistBean = bhlist.get(i);
                String shbw = bhlistBean.getSHBW();
                switch (shbw){
                    case "路面（水泥）":
                    case "绿化":
                    case "其它":
                    case "公路":
                    case "路面（沥青）":
                    case "路基":
                        list1.add(bhlistBean);
                        break;
                    case "桥梁":
                        list2.add(bhlistBean);
                        break;
                    case "隧道":
                        list3.add(bhlistBean);
                        break;
                }
            }
            // All three adapters are refreshed once, after every entry has been sorted.
            myAdapter1.notifyDataSetChanged();
            myAdapter2.notifyDataSetChanged();
            myAdapter3.notifyDataSetChanged();
        }
    }

    private void initListener() {
        myAdapter1.setItem(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes list1 because myAdapter1 was built on it. BHID, BHZT and
                // GYDW are passed to the detail screen as "bhid", "bhzt" and "gydw".
                RzListBean.BHLISTBean bhlistBean = list1.get(position);
                String bhid = bhlistBean.getBHID();
                Intent intent = new Intent(BusinessRzList.this, RzBhDetailActivity.class);
                intent.putExtra("bhid",bhid);
                intent.putExtra("bhzt",bhlistBean.getBHZT());
                intent.putExtra("gydw",bhlistBean.getGYDW());
                startActivity(intent);
            }
        });

        // Same as the first handler, but the position indexes list2, the data behind myAdapter2.
        myAdapter2.setItem(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                RzListBean.BHLISTBean bhlistBean = list2.get(position);
                String bhid = bhlistBean.getBHID();
                Intent intent = new Intent(BusinessRzList.this, RzBhDetailActivity.class);
                intent.putExtra("bhid",bhid);
                intent.putExtra("bhzt",bhlistBean.getBHZT());
                intent.putExtra("gydw",bhlistBean.getGYDW());
                startActivity(intent);
            }
        });

        // Same again for list3 and myAdapter3.
        myAdapter3.setItem(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                RzListBean.BHLISTBean bhlistBean = list3.get(position);
                String bhid = bhlistBean.getBHID();
                Intent intent = new Intent(BusinessRzList.this, RzBhDetailActivity.class);
                intent.putExtra("bhid",bhid);
                intent.putExtra("bhzt",bhlistBean.getBHZT());
                intent.putExtra("gydw",bhlistBean.getGYDW());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.tv_rz_back)
    public void onClick() {
        finish();
    }
    /**
     * Adds one red 删除 item to the right-hand swipe menu. Its width comes from a dimension
     * resource, and its height is 33dp converted to pixels.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            int height = getResources().getDimensionPixelSize(R.dimen.item_width);
            SwipeMenuItem deleteItem = new SwipeMenuItem(BusinessRzList.this)
                    .setBackgroundDrawable(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ScreenUtil.dip2px(BusinessRzList.this, 33));
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Closes the open menu. For menu item 0, the delete item, it removes the row at
     * adapterPosition from list1 and animates its removal in myAdapter1.
     */
    private OnSwipeMenuItemClickListener menuItemClickListener1 = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            if (menuPosition == 0) {

                list1.remove(adapterPosition);
                myAdapter1.notifyItemRemoved(adapterPosition);
            }

        }
    };

    /**
     * Same delete handling for list2 and myAdapter2.
     */
    private OnSwipeMenuItemClickListener menuItemClickListener2 = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            if (menuPosition == 0) {
                list2.remove(adapterPosition);
                myAdapter2.notifyItemRemoved(adapterPosition);
            }

        }
    };

    /**
     * Same delete handling for list3 and myAdapter3.
     */
    private OnSwipeMenuItemClickListener menuItemClickListener3 = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            if (menuPosition == 0) {
                list3.remove(adapterPosition);
                myAdapter3.notifyItemRemoved(adapterPosition);
            }

        }
    };
}
