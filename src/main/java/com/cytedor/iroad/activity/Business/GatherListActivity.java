/*
 * Lists Business records stored through ORMLite in a RecyclerView, lets the user tick rows, and
 * then uploads the ticked rows to a server or deletes them. The tick state lives in each row's
 * selected column, so every toggle writes to the database and reloads userInfos, the list the
 * adapter shares. bt_up1 and bt_cancle1 turn on checkboxes and set isUp to choose upload or
 * delete, bt_up then performs that action, and bt_cancle or leaving the screen clears every tick.
 * For an upload, toParam fills the shared hashMap for one record before each POST, and each async
 * callback stores the result in isUp and refreshes the list.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.business.MyBussinessAdapter;
import com.cytedor.iroad.bean.Params;
import com.cytedor.iroad.orm.Business;
import com.cytedor.iroad.orm.ImageList;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.LoadingUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GatherListActivity extends AppCompatActivity {
    @InjectView(R.id.iv_black)
    ImageView ivBlack;
    @InjectView(R.id.tv_toolcontent)
    TextView tvToolcontent;
    @InjectView(R.id.iv_list)
    ImageView ivList;
    @InjectView(R.id.gather_listview)
    RecyclerView gatherRecyclerView;
    @InjectView(R.id.gather_ll_1)
    LinearLayout gather_ll_1;
    @InjectView(R.id.bt_up1)
    Button btUp1;
    @InjectView(R.id.bt_cancle1)
    Button btCancle1;
    @InjectView(R.id.gather_ll_2)
    LinearLayout gather_ll_2;
    @InjectView(R.id.bt_up)
    Button btUp;
    @InjectView(R.id.bt_cancle)
    Button btCancle;
    @InjectView(R.id.bt_all)
    Button btAll;
    private boolean all = false;
    /**
     * Rows whose selected column was true when upData ran; each request's callback keeps a
     * reference to this list.
     */
    private List<Business> selected;
    /**
     * The adapter is built on this same instance, so every refresh uses clear() plus addAll()
     * instead of assigning a new list, which would leave the adapter showing the old one.
     */
    private List<Business> userInfos = new ArrayList<>();

    private MyBussinessAdapter gatherAdapter;
    private MyOpenHelper helper;
    private Dao<Business, Integer> userDao;
    private Dao<ImageList, Integer> imageDao;
    private List<ImageList> imageLists;

    private boolean isShowCheck;
    /**
     * True after bt_up1 (upload), false after bt_cancle1 (delete); bt_up reads it to decide which
     * action to run.
     */
    private boolean isUp;
    /**
     * Shared by all in-flight requests; each callback overwrites it just before passing it to
     * showToast.
     */
    private boolean isSucc;
    private QueryBuilder<ImageList, Integer> builder;

    /**
     * Raw map of POST parameters, cleared and refilled by toParam for each record just before that
     * record's request is built.
     */
    private Map hashMap = new HashMap();
    public String BASE_URL;

    /**
     * Handles both kinds of clicks the adapter reports, telling them apart by the id of the
     * clicked view inside the row.
     */
    private MyBussinessAdapter.OnItemClickListener onItemClickListener = new MyBussinessAdapter.OnItemClickListener() {
        @Override
        public void item(View v, final int position) {
            switch (v.getId()) {
                case R.id.gather_checkbox:
                    //条目中复选框点击时是否被选中处理及view发送改变
                    try {
                        // The flipped flag is stored first and the whole list is then reloaded, so
                        // userInfos always reflects the selected column in the database.
                        userInfos.get(position).setSelected(!userInfos.get(position).getSelected());
                        userDao.update(userInfos.get(position));
                        userInfos.clear();
                        userInfos.addAll(userDao.queryForAll());
                        System.out.print(userInfos);
                        gatherAdapter.notifyItemChanged(position);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.ll_baseBackground:
                    //条目点击监听
                    Intent intent = new Intent(GatherListActivity.this, Bussiness_Last_Activity.class);
                    // The row's Business object goes to the detail screen under the "last" extra,
                    // cast to Serializable.
                    intent.putExtra("last", (Serializable) userInfos.get(position));
                    ArrayList<ArrayList<String>> map = gatherAdapter.getMap();
                    if (map!=null){
                        StringBuffer sb = new StringBuffer();
                        // The adapter's map is indexed by row position, and each entry is that
                        // row's list of image strings.
                        ArrayList<String> strings = map.get(position);
                        for (int i=0;i<strings.size();i++) {
                            sb.append("|").append(strings.get(i));
                        }
                        String s = sb.toString();
                        // The strings are joined with a leading "|" and that first "|" is dropped
                        // before splitting, so ["x","y"] becomes "|x|y", then "x|y", then
                        // ["x","y"]; an empty list gives "" and the length check returns an empty
                        // array instead of calling substring on it.
                        String[] split1 = s.length() == 0 ? new String[0] : s.substring(1,s.length()).split("\\|");
                        intent.putExtra("image",split1);
                    }else  intent.putExtra("image",new String[0]);

                    startActivity(intent);
                    break;
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gather_list);
        // The upload endpoint is the base_url string resource followed by a fixed path.
        BASE_URL = getString(R.string.base_url) + "statistic/roadDise/insertData.json";
        // Views are injected after setContentView, because the ids are looked up in the layout
        // that was just set.
        ButterKnife.inject(this);
        helper = MyOpenHelper.getHelper(this);
        try {
            userDao = helper.getDao(Business.class);
            imageDao = helper.getDao(ImageList.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // init must run first, because initListener attaches the listener to gatherAdapter, which
        // init creates.
        init();
        initListener();
    }

    private void init() {
        tvToolcontent.setText("列表");
        ivList.setVisibility(View.INVISIBLE);
        gather_ll_2.setVisibility(View.GONE);
        // quer fills userInfos before the adapter is created, so the list has rows on its first
        // layout.
        quer();

        gatherRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        gatherAdapter = new MyBussinessAdapter(GatherListActivity.this, userInfos);
        gatherRecyclerView.setAdapter(gatherAdapter);
    }

    private void initListener() {
        gatherAdapter.setOnItemClickListener(onItemClickListener);
    }



    @OnClick({R.id.iv_black, R.id.bt_up1, R.id.bt_cancle1, R.id.bt_up, R.id.bt_cancle, R.id.bt_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_up:
                // Checkboxes are hidden before the action runs; the ticks themselves stay in the
                // database until the action reads them.
                isShowCheck = false;
                gatherAdapter.showCheck(isShowCheck);
                if (isUp) {
                    upData();
                }else {
                    delte();
                }
                break;
            case R.id.bt_cancle:
                isShowCheck = false;
                gatherAdapter.showCheck(isShowCheck);
                // Clearing every stored flag means the next check mode starts with nothing ticked.
                all(false);
                gather_ll_1.setVisibility(View.VISIBLE);
                gather_ll_2.setVisibility(View.GONE);

                break;
            case R.id.bt_all:
                all(true);
                break;
            case R.id.iv_black:
                // Ticks are cleared in the database before finishing, so they do not carry over to
                // the next time this screen opens.
                reStrar();
                finish();
                break;
            case R.id.bt_up1:
                isUp = true;
                isShowCheck = true;
                gather_ll_1.setVisibility(View.GONE);
                gather_ll_2.setVisibility(View.VISIBLE);
                // Both check-mode buttons set the same state and differ only in isUp.
                if (gatherAdapter!=null){
                    gatherAdapter.showCheck(isShowCheck);
                    gatherAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.bt_cancle1:
                isUp = false;
                isShowCheck = true;
                gather_ll_1.setVisibility(View.GONE);
                gather_ll_2.setVisibility(View.VISIBLE);
                if (gatherAdapter!=null){
                    gatherAdapter.showCheck(isShowCheck);
                    gatherAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void reStrar() {
        try {
            // A fresh query into a local list that shadows the field; the adapter is not refreshed
            // because the activity is about to finish.
            List<Business> userInfos = userDao.queryForAll();
            for (int i = 0; i < userInfos.size(); i++) {
                userInfos.get(i).setSelected(false);
                userDao.update(userInfos.get(i));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //条目的全选和全不选处理，数据库中的信息也要改变
    private void all(boolean b) {
        try {
            for (int i = 0; i < userInfos.size(); i++) {
                userInfos.get(i).setSelected(b);
                userDao.update(userInfos.get(i));
            }
            // After writing every row, the list is reloaded from the database so the adapter shows
            // the stored flags.
            userInfos.clear();
            userInfos.addAll(userDao.queryForAll());
            gatherAdapter.notifyDataSetChanged();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //删除操作
    private void delte(){
        try {
            // Deletion goes by the stored selected column rather than the in-memory list, then
            // reloads userInfos so the removed rows disappear.
            List<Business> userInfo = userDao.queryForAll();
            for (Business user : userInfo) {
                boolean selected = user.getSelected();
                if (selected) {
                    userDao.delete(user);
                }
            }
            userInfos.clear();
            userInfos.addAll(userDao.queryForAll());
            gatherAdapter.notifyDataSetChanged();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds ticked rows with a database query; with none it only shows a prompt, otherwise it
     * shows the loading dialog and sends one async POST per row, each with its own callback.
     */
    private void upData() {
        try {
            selected = userDao.queryForEq("selected", true);
            if (selected.size() == 0) {
                Toast.makeText(GatherListActivity.this, "请选择要上传的文件", Toast.LENGTH_SHORT).show();
            } else {
                LoadingUtils.showDialogLoad(this);
                for (int i = 0; i < selected.size(); i++) {
                    builder = imageDao.queryBuilder();
                    // A new builder for each record matches images with the same path, with pno
                    // equal to the record's startpno, and with the same type.
                    builder.where().eq("path", selected.get(i).getPath()).and().eq("pno", selected.get(i).getStartpno()).and().eq("type", selected.get(i).getType());
                    List<ImageList> query = builder.query();
                    // toParam refills the shared hashMap for this record immediately before the
                    // request is built from it.
                    toParam(selected.get(i), query);
                    final int finalI = i;
                    // finalI and current are the effectively-final copies the anonymous callback
                    // needs; current keeps the list from this call even if selected is reassigned
                    // later.
                    final List<Business> current = selected;
                    OkHttpUtils.post().url(BASE_URL)
                            .params(hashMap)
                            .build().execute(new AESCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            isSucc = false;
                            try {
                                // A failed request stores isUp 0 on its record, and a successful
                                // one stores 1, so each row's upload state is kept in the
                                // database.
                                current.get(finalI).setIsUp(0);
                                userDao.update(current.get(finalI));
                            } catch (SQLException e1) {
                                e1.printStackTrace();
                            }
                            showToast(isSucc);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            isSucc = true;
                            current.get(finalI).setIsUp(1);
                            try {
                                userDao.update(current.get(finalI));
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            // showToast runs for every finished request, so with three ticked rows
                            // the loading dialog closes when the first one finishes and three
                            // toasts appear.
                            showToast(isSucc);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the loading dialog, reloads the list so new isUp values show, and then shows a
     * success or network-error message depending on b.
     */
    private void showToast(boolean b) {
        LoadingUtils.closeDialogLoad();
        try {
            userInfos.clear();
            userInfos.addAll(userDao.queryForAll());
            gatherAdapter.notifyDataSetChanged();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (b) {
            Toast.makeText(GatherListActivity.this, "上传成功!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(GatherListActivity.this, "网络出错!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Converts each matching image with ImageUtils.bitmapToString and joins the results with "|"
     * and no trailing separator, so three images give "a|b|c" and none give "".
     */
    private void toParam(Business use, List<ImageList> query) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < query.size(); i++) {
            String base = ImageUtils.bitmapToString(query.get(i).getImage());
            if (i != query.size() - 1) {
                sb.append(base).append("|");
            } else if (i == query.size() - 1) {
                sb.append(base);
            }
        }
        hashMap.clear();
        // The province name is a fixed value, not taken from the record.
        hashMap.put(Params.PROVINCENAME, "山东省");
        hashMap.put(Params.USERID, use.getUser_id());
        hashMap.put(Params.ROADNUMBER, use.getPath());
        hashMap.put(Params.CHECKDIRECTION, use.getOrientation()); //上下行
        hashMap.put(Params.WEATH, use.getWeather());//天气
        // 桩号形如 "+公里+米"，去掉开头的 "+" 后以 "." 连接
        String startpno = use.getStartpno();
        // For example "+12+345" becomes "12+345", then ["12","345"], then "12.345"; a value
        // without a second "+" makes split[1] throw, which upData's catch(Exception) handles,
        // skipping the remaining records.
        String[] split = startpno.substring(1, startpno.length()).split("\\+");
        String s = split[0] + "." + split[1];
        hashMap.put(Params.STARTPNO, s);
        hashMap.put(Params.HORPOINT, use.getHor());
        hashMap.put(Params.DISETYPE, use.getType());
        hashMap.put(Params.STATEDES, use.getDescription());
        hashMap.put(Params.IMGLIST, sb.toString());

    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    //查询信息
    public void quer(){
        try {
            // Appends without clearing; it is only called from init, while userInfos is still
            // empty.
            userInfos.addAll(userDao.queryForAll());
        }catch (SQLException e){
            e.printStackTrace();
        }
    }


}
