/*
 * Shows one stored inspection record split into three lists by disease category, lets the user
 * edit its entries, and uploads the result. onCreate reads an index extra, setList() loads the
 * DbBus row at that index and parses its JSON into one-entry wrappers, and setData() looks up each
 * entry's category in DiseaseType to place it in list1, list2 or list3. Clicking an entry opens an
 * edit screen with request code 102, and onActivityResult() files the returned entry again through
 * setwhichData(). Pressing OK merges the three lists into one payload, posts it, and on a success
 * state deletes the loaded row.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.business.BusRzDbAdapter;
import com.cytedor.iroad.bean.zggk.Busniss.UpBusDataBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.orm.DbBus;
import com.cytedor.iroad.orm.DiseaseType;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.ScreenUtil;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import okhttp3.Call;

public class Business_DbRzActivity extends AppCompatActivity {


    @InjectView(R.id.tv_dbrz_back)
    TextView tvDbrzBack;
    @InjectView(R.id.tv_gps)
    TextView tvGps;
    @InjectView(R.id.tv_gps_rz)
    TextView tvGpsRz;
    @InjectView(R.id.dbrz_lu_rlv)
    SwipeMenuRecyclerView dbrzLuRlv;
    @InjectView(R.id.dbrz_qiao_rlv)
    SwipeMenuRecyclerView dbrzQiaoRlv;
    @InjectView(R.id.dbrz_han_rlv)
    SwipeMenuRecyclerView dbrzHanRlv;
    @InjectView(R.id.bt_ok)
    Button btOk;
    /**
     * Adapters for the three lists, created in initView(); initListener() and every refresh call
     * need them to exist, so initView() must run first.
     */
    private BusRzDbAdapter myAdapter1;
    private BusRzDbAdapter myAdapter2;
    private BusRzDbAdapter myAdapter3;
    /**
     * list1 holds entries whose category is one of the first six switch cases, list2 the "桥梁" case
     * and list3 the "隧道" case; each is the list handed to the matching adapter.
     */
    private ArrayList<UpBusDataBean> list1 = new ArrayList<>();
    private ArrayList<UpBusDataBean> list2 = new ArrayList<>();
    private ArrayList<UpBusDataBean> list3 = new ArrayList<>();
    /**
     * Every entry of the loaded record as a one-entry wrapper, in stored order, before setData()
     * sorts them into the three lists.
     */
    private ArrayList<UpBusDataBean> bhlist = new ArrayList<>();
    /**
     * Index of the record within dao.queryForAll(), taken from the launching intent.
     */
    private int position;
    /**
     * The record's log part; the same list is put into every wrapper, into each edited entry and
     * into the upload payload.
     */
    private List<UpBusDataBean.XCRZBean> xcrz;
    private List<UpBusDataBean.XCBHBean> xcbh;
    private MyOpenHelper helper;
    private Dao<DbBus, Integer> dao;
    /**
     * The row loaded by setList(); upData() deletes it after a successful upload.
     */
    private DbBus zgBusBendi;
    /**
     * Category of the entry setData() is currently sorting; set on each iteration and read by the
     * switch that follows.
     */
    private String categorycode;
    private ArrayList<UpBusDataBean.XCBHBean> list;
    /**
     * The list that held the entry last clicked, so setwhichData() knows which list the edited
     * entry came from.
     */
    private ArrayList<UpBusDataBean> editList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business__db_rz);
        // ButterKnife.inject must follow setContentView, since it looks the views up in the
        // inflated layout, and the setup calls below use those fields.
        ButterKnife.inject(this);
        // The value is used as an index into queryForAll() in setList(). It defaults to 0 when
        // the extra is absent.
        position = getIntent().getIntExtra("position", 0);
        // Order matters: initView() creates the adapters that initListener() and setData() use,
        // and setList() fills bhlist before setData() distributes it.
        initView();
        initListener();
        setList();
        setData(bhlist);
    }

    /**
     * Each list view gets a vertical LinearLayoutManager and its own adapter over one of the three
     * lists, which start empty and are filled by setData().
     */
    private void initView() {
        //路面
        dbrzLuRlv.setLayoutManager(new LinearLayoutManager(this));
        myAdapter1 = new BusRzDbAdapter(this, list1);
        dbrzLuRlv.setAdapter(myAdapter1);
        //桥梁
        dbrzQiaoRlv.setLayoutManager(new LinearLayoutManager(this));
        myAdapter2 = new BusRzDbAdapter(this, list2);
        dbrzQiaoRlv.setAdapter(myAdapter2);
        //隧道
        dbrzHanRlv.setLayoutManager(new LinearLayoutManager(this));
        myAdapter3 = new BusRzDbAdapter(this, list3);
        dbrzHanRlv.setAdapter(myAdapter3);


    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    //控件滑动删除
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

            int width = getResources().getDimensionPixelSize(R.dimen.item_height);// 获取size
            int height = getResources().getDimensionPixelSize(R.dimen.item_width);
            SwipeMenuItem deleteItem = new SwipeMenuItem(Business_DbRzActivity.this)
                    .setBackgroundDrawable(R.drawable.selector_red)// 点击的背景。
                    .setText("删除") // 文字。
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setWidth(width) // 宽。
                    .setHeight(ScreenUtil.dip2px(Business_DbRzActivity.this, 33)); // 高。
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧。
        }
    };


    /**
     * Rebuilds bhlist from the record at position. For example, a record whose JSON holds three
     * XCBH entries yields three wrappers, each carrying the shared xcrz list and one of those
     * entries, so the screen can file and edit entries one at a time.
     */
    private void setList() {
        bhlist.clear();
        try {
            helper = MyOpenHelper.getHelper(Business_DbRzActivity.this);
            dao = helper.getDao(DbBus.class);
            // position indexes the list returned here, so it must be below the row count logged
            // next.
            List<DbBus> zgBusBendis = dao.queryForAll();
            Log.e("zgBusBendi", "" + zgBusBendis.size());
            DbBus zgBusBendi1 = zgBusBendis.get(position);
            zgBusBendi = zgBusBendi1;//将这条数据记下

            // getBlrz() holds the record as JSON in UpBusDataBean's shape, with an XCRZ part and
            // an XCBH list.
            UpBusDataBean upBusDataBean = JsonUtil.json2Bean(zgBusBendi1.getBlrz(), UpBusDataBean.class);
            xcrz = upBusDataBean.getXCRZ();
            xcbh = upBusDataBean.getXCBH();
            for (int i = 0; i < xcbh.size(); i++) {
                UpBusDataBean.XCBHBean xcbhBean = xcbh.get(i);
                String bz = xcbhBean.getBZ();
                String[] split = bz.split("\\|");
                UpBusDataBean listUpData = new UpBusDataBean();
                listUpData.setXCRZ(xcrz);
                List<UpBusDataBean.XCBHBean> listXcbh = new ArrayList<>();
                listXcbh.add(xcbhBean);
                listUpData.setXCBH(listXcbh);
                bhlist.add(listUpData);

            }
        } catch (SQLException e) {
            // On SQLException the trace is printed and bhlist stays empty, so setData() shows
            // nothing.
            e.printStackTrace();
        }

    }

    /**
     * 根据病害类型来添加病害
     * @param bhlist
     */
    private void setData(ArrayList<UpBusDataBean> bhlist) {

        // The three lists are cleared first, so a repeated call replaces their contents rather
        // than appending.
        if (bhlist != null) {
            list1.clear();
            list2.clear();
            list3.clear();
            for (int i = 0; i < bhlist.size(); i++) {
                UpBusDataBean upBusDataBean = bhlist.get(i);
                List<UpBusDataBean.XCBHBean> xcbh1 = upBusDataBean.getXCBH();
                // Only the first XCBH entry is read, which matches the one-entry wrappers
                // setList() builds.
                UpBusDataBean.XCBHBean xcbhBean = xcbh1.get(0);
                MyOpenHelper helper = MyOpenHelper.getHelper(this);
                try {
                    Dao<DiseaseType, Integer> dao = helper.getDao(DiseaseType.class);
                    QueryBuilder<DiseaseType, Integer> builder = dao.queryBuilder();
                    // An entry is matched to DiseaseType rows by comparing its BHMC value with the
                    // bhlxid column; the first matching row's categorycode decides the list, so at
                    // least one row must match.
                    builder.where().eq("bhlxid", xcbhBean.getBHMC());
                    List<DiseaseType> diseases = builder.query();
                    categorycode = diseases.get(0).getCategorycode();

                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // Example: category "桥梁" adds the wrapper to list2 only. A category matching no
                // case leaves the entry out of all three lists, so it is neither shown nor
                // uploaded.
                switch (categorycode) {
                    case "路基":
                    case "路面（水泥）":
                    case "路面（沥青）":
                    case "设施":
                    case "绿化":
                    case "其它":
                        list1.add(upBusDataBean);
                        break;
                    case "桥梁":
                        list2.add(upBusDataBean);
                        break;
                    case "隧道":
                        list3.add(upBusDataBean);
                        break;
                }
            }
            //刷新集合
            myAdapter1.notifyDataSetChanged();
            myAdapter2.notifyDataSetChanged();
            myAdapter3.notifyDataSetChanged();
        }
    }

    /**
     * 病害点击事件，进行修改
     */
    private void initListener() {

        // The three listeners differ only in the list they read; each records that list in
        // editList, then sends the entry's first XCBH as Serializable "bh" and its row index as
        // "position".
        myAdapter1.setItem(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                // Here position is the row index inside list1, shadowing the activity's
                // record-index field of the same name.
                UpBusDataBean upBusDataBean = list1.get(position);
                editList = list1;
                UpBusDataBean.XCBHBean xcbhBean = upBusDataBean.getXCBH().get(0);
                Intent intent = new Intent(Business_DbRzActivity.this, Bussiness_NewGatherActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bh", xcbhBean);
                intent.putExtras(bundle);
                intent.putExtra("position", position);
                // Request code 102 is the one onActivityResult() checks for.
                startActivityForResult(intent, 102);
            }
        });
        myAdapter2.setItem(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                UpBusDataBean upBusDataBean = list2.get(position);
                editList = list2;
                UpBusDataBean.XCBHBean xcbhBean = upBusDataBean.getXCBH().get(0);
                Intent intent = new Intent(Business_DbRzActivity.this, Bussiness_NewGatherActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bh", xcbhBean);
                intent.putExtras(bundle);
                intent.putExtra("position", position);
                startActivityForResult(intent, 102);
            }
        });

        myAdapter3.setItem(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                UpBusDataBean upBusDataBean = list3.get(position);
                editList = list3;
                UpBusDataBean.XCBHBean xcbhBean = upBusDataBean.getXCBH().get(0);
                Intent intent = new Intent(Business_DbRzActivity.this, Bussiness_NewGatherActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bh", xcbhBean);
                intent.putExtras(bundle);
                intent.putExtra("position", position);
                startActivityForResult(intent, 102);
            }
        });

    }

    private OnSwipeMenuItemClickListener menuItemClickListener1 = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            if (menuPosition == 0) {
                list1.remove(adapterPosition);
                xcbh.remove(adapterPosition);
                deleteData();
                myAdapter1.notifyItemRemoved(adapterPosition);//notifyItemRemoved(position):刷新被删掉的item，然后，这条目之后的item会自动填补
            }
        }
    };

    private void deleteData() {

    }

    private OnSwipeMenuItemClickListener menuItemClickListener2 = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();// 关闭被点击的菜单。

            if (menuPosition == 0) {// 删除按钮被点击
                list2.remove(adapterPosition);
                xcbh.remove(adapterPosition);
                myAdapter2.notifyItemRemoved(adapterPosition);//notifyItemRemoved(position):刷新被删掉的item，然后，这条目之后的item会自动填补

            }
        }
    };

    private OnSwipeMenuItemClickListener menuItemClickListener3 = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            if (menuPosition == 0) {
                list3.remove(adapterPosition);
                xcbh.remove(adapterPosition);
                myAdapter3.notifyItemRemoved(adapterPosition);//notifyItemRemoved(position):刷新被删掉的item，然后，这条目之后的item会自动填补
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 数据的回传
         */
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // The edit screen returns the edited entry under "bus" and the row index it was given
            // under "position".
            UpBusDataBean.XCBHBean bus = (UpBusDataBean.XCBHBean) data.getSerializableExtra("bus");
            int position = data.getIntExtra("position", 0);
            String bhmc = bus.getBHMC();
            try {
                helper = MyOpenHelper.getHelper(this);
                Dao<DiseaseType, Integer> dao = helper.getDao(DiseaseType.class);
                QueryBuilder<DiseaseType, Integer> builder = dao.queryBuilder();
                builder.where().eq("bhlxid", bhmc);
                List<DiseaseType> diseases = builder.query();
                // The category is looked up again because the edit may have changed BHMC, and with
                // it the list the entry belongs to.
                String categorycode = diseases.get(0).getCategorycode();
                setwhichData(categorycode, bus, position);
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Wraps the edited entry in the same one-entry shape that setList() builds and puts it at
     * position in the list for its category, or moves it there when the category changed lists.
     * An unmatched category changes nothing, but all adapters are still refreshed.
     */
    private void setwhichData(String categorycode, UpBusDataBean.XCBHBean bus, int position) {
        UpBusDataBean upBusDataBean = new UpBusDataBean();
        upBusDataBean.setXCRZ(xcrz);
        List<UpBusDataBean.XCBHBean> buss = new ArrayList<>();
        buss.add(bus);
        upBusDataBean.setXCBH(buss);
        ArrayList<UpBusDataBean> target = null;
        switch (categorycode) {
            case "路基":
            case "路面（水泥）":
            case "路面（沥青）":
            case "设施":
            case "绿化":
            case "其它":
                target = list1;
                break;
            case "桥梁":
                target = list2;
                break;
            case "隧道":
                target = list3;
                break;
        }
        if (target != null) {
            if (editList == null || editList == target) {
                // Same list: the edited entry replaces the old one at its row, so row 2 of list1
                // stays row 2.
                target.set(position, upBusDataBean);
            } else {
                // Category moved lists: the entry is removed from its old list at position and
                // appended to the new one, so row 2 of list1 becoming "桥梁" ends up as the last row
                // of list2.
                editList.remove(position);
                target.add(upBusDataBean);
            }
        }
        //刷新集合
        myAdapter1.notifyDataSetChanged();
        myAdapter2.notifyDataSetChanged();
        myAdapter3.notifyDataSetChanged();


    }

    @OnClick({R.id.tv_dbrz_back, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dbrz_back://返回
                finish();
                break;
            case R.id.bt_ok://上传
                upData();
                break;
        }
    }

    /**
     * Builds the upload from what the lists hold now, not from the parsed record: the single XCBH
     * entry of each wrapper in list1, then list2, then list3, under the shared xcrz. Edits made on
     * screen are therefore what gets sent.
     */
    private void upData() {
        // The loading dialog is closed in both onError and onResponse, so each finished request
        // dismisses it.
        LoadingUtils.showDialogLoad(Business_DbRzActivity.this);

        UpBusDataBean upBusDataBean = new UpBusDataBean();
        upBusDataBean.setXCRZ(xcrz);
        ArrayList<UpBusDataBean.XCBHBean> xcbhBeens = new ArrayList<>();

        for (int i = 0; i < list1.size(); i++) {
            UpBusDataBean upBusDataBean1 = list1.get(i);
            List<UpBusDataBean.XCBHBean> xcbh = upBusDataBean1.getXCBH();
            UpBusDataBean.XCBHBean xcbhBean = xcbh.get(0);
            xcbhBeens.add(xcbhBean);
        }
        for (int i = 0; i < list2.size(); i++) {
            UpBusDataBean upBusDataBean1 = list2.get(i);
            List<UpBusDataBean.XCBHBean> xcbh = upBusDataBean1.getXCBH();
            UpBusDataBean.XCBHBean xcbhBean = xcbh.get(0);
            xcbhBeens.add(xcbhBean);
        }
        for (int i = 0; i < list3.size(); i++) {
            UpBusDataBean upBusDataBean1 = list3.get(i);
            List<UpBusDataBean.XCBHBean> xcbh = upBusDataBean1.getXCBH();
            UpBusDataBean.XCBHBean xcbhBean = xcbh.get(0);
            xcbhBeens.add(xcbhBean);
        }
        upBusDataBean.setXCBH(xcbhBeens);
        Gson gson = new Gson();
        // Gson serializes the payload, which is sent as the form field "json" to the base URL
        // resource plus "MobileXcrz".
        String json = gson.toJson(upBusDataBean);

        Log.e("upBusDataBean", json);
        OkHttpUtils.post()
                .url(getString(R.string.zg_base_url) + "MobileXcrz")
                .addParams("json", json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(Business_DbRzActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoadingUtils.closeDialogLoad();
                        // The response is read as a JSON object whose "state" is a string; "1"
                        // means the server accepted the data, and any other value is reported as
                        // failure and keeps the stored row.
                        JSONObject jsonObject = JSONObject.fromObject(response);
                        String s = (String) jsonObject.get("data");
                        String state = (String) jsonObject.get("state");
                        if (state.equals("1")) {//数据上传成功
                            Toast.makeText(Business_DbRzActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                            // Deleting zgBusBendi removes the stored row that setList() loaded.
                            if (zgBusBendi != null) {
                                try {
                                    // The stored row is removed only after a success state, so
                                    // after a failed upload the same record can be opened and sent
                                    // again.
                                    dao.delete(zgBusBendi);
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            Toast.makeText(Business_DbRzActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }


}
