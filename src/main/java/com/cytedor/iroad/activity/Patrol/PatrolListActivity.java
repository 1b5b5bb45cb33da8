/*
 * Lists patrol records stored in a local ORMLite database and lets the user select rows to delete
 * or upload. patrolInfos is the one list the PatrolAdapter draws, so every change is written to
 * the database first, then the list is cleared and refilled from queryForAll and the adapter is
 * notified. The bottom bar works in two steps: an upload or delete button turns on check mode and
 * records the chosen action in isUp, then the confirm button runs upData or delte on the rows
 * whose selected column is true. An upload posts each patrol's fields and images as a form and
 * stores the outcome in its isUp value.
 */
package com.cytedor.iroad.activity.Patrol;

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
import com.cytedor.iroad.adapter.patrol.PatrolAdapter;
import com.cytedor.iroad.bean.Params;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.orm.ParImageList;
import com.cytedor.iroad.orm.Patrol;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.LoadingUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PatrolListActivity extends AppCompatActivity{

    @InjectView(R.id.iv_black)
    ImageView ivBlack;
    @InjectView(R.id.tv_toolcontent)
    TextView tvToolcontent;
    @InjectView(R.id.iv_list)
    ImageView ivList;
    @InjectView(R.id.gather_listview)
    RecyclerView gatherRecyclerView;
    @InjectView(R.id.gather_ll_2)
    LinearLayout gather_ll_2;
    @InjectView(R.id.bt_up)
    Button btUp;
    @InjectView(R.id.bt_cancle)
    Button btCancle;
    @InjectView(R.id.bt_all)
    Button btAll;
    @InjectView(R.id.gather_ll_1)
    LinearLayout gather_ll_1;
    @InjectView(R.id.bt_up1)
    Button btUp1;
    @InjectView(R.id.bt_cancle1)
    Button btCancle1;
    /**
     * True while the adapter shows checkboxes; set by bt_up1 and bt_cancle1 and cleared by bt_up
     * and bt_cancle.
     */
    private boolean isShowCheck;
    private PatrolAdapter gatherAdapter;
    private boolean all = false;
    /**
     * The adapter holds this same instance, so it is only cleared and refilled, never reassigned,
     * or the adapter would keep drawing a stale list.
     */
    private List<Patrol> patrolInfos = new ArrayList<>();
    private Dao<Patrol,Integer> patrolDao;
    private MyOpenHelper helper;
    /**
     * Outcome of the most recent upload callback, passed on to showToast.
     */
    private boolean isSucc;
    private QueryBuilder<ParImageList, Integer> builder;
    private Dao<ParImageList, Integer> imageDao;
    /**
     * Rows loaded by upData; the upload callbacks index into it with their captured position.
     */
    private List<Patrol> selected;
    /**
     * Chooses what bt_up confirms: true means upload and false means delete.
     */
    private boolean isUp;
    /**
     * Form parameters for one upload; toParam refills it for each patrol before the post is built.
     */
    private Map hashMap = new HashMap();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gather_list);
        // Views must be bound before init, which writes to tvToolcontent and gatherRecyclerView.
        ButterKnife.inject(this);
        helper = MyOpenHelper.getHelper(this);
        // The DAOs are fetched before init because quer reads through patrolDao; a SQLException
        // here is only printed.
        try {
            patrolDao = helper.getDao(Patrol.class);
            imageDao = helper.getDao(ParImageList.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        init();
        initListener();
    }
    private void init() {
        tvToolcontent.setText("列表");
        ivList.setVisibility(View.INVISIBLE);
        // Fills patrolInfos before the adapter is created, so the first layout already shows the
        // stored rows.
        quer();

        gatherRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        gatherAdapter = new PatrolAdapter(this, patrolInfos);
        gatherRecyclerView.setAdapter(gatherAdapter);
    }

    private void initListener() {
        // Must run after init, which creates gatherAdapter.
        gatherAdapter.setOnItemClickListener(onItemClickListener);
    }

    private PatrolAdapter.OnItemClickListener onItemClickListener = new PatrolAdapter.OnItemClickListener() {
        @Override
        public void item(View view, int position) {
            switch (view.getId()) {
                case R.id.gather_checkbox:
                    try {
                        // Toggles the row's flag and writes it at once, because delte and upData
                        // read selection from the database and not from this list.
                        patrolInfos.get(position).setSelected(!patrolInfos.get(position).isSelected());
                        patrolDao.update(patrolInfos.get(position));
                        patrolInfos.clear();
                        patrolInfos.addAll(patrolDao.queryForAll());
                        System.out.print(patrolInfos);
                        gatherAdapter.notifyItemChanged(position);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.ll_baseBackground:
                    Intent intent = new Intent(PatrolListActivity.this, PatrolLastActivity.class);
                    intent.putExtra("patrollast", (Serializable) patrolInfos.get(position));
                    // The adapter's map holds, for each position, a list of image strings; they
                    // are joined with '|' and split again into an array for the detail screen.
                    ArrayList<ArrayList<String>> map = gatherAdapter.getMap();
                    if (map!=null){
                            StringBuffer buffer = new StringBuffer();
                            ArrayList<String> strings = map.get(position);
                            if (strings!=null&&strings.size()>0) {
                                for (int i = 0; i < strings.size(); i++) {
                                    buffer.append("|").append(strings.get(i));
                                }
                            }
                            // For example ["a","b"] gives "|a|b"; dropping the first character
                            // gives "a|b", which the escaped regex splits into ["a","b"]. An empty
                            // or missing list gives "" and so an empty array.
                            String s = buffer.toString();//|0130|0130
                            if (s.length() > 0) {
                                String substring = s.substring(1, s.length());
                                String[] split = substring.split("\\|");
                                intent.putExtra("image",split);
                            } else {
                                intent.putExtra("image", new String[0]);
                            }
                    }else {
                        intent.putExtra("image", new String[0]
                        );
                    }
                    startActivity(intent);
                default:break;
            }
        }
    };

    @OnClick({R.id.bt_up, R.id.bt_cancle, R.id.bt_all,R.id.iv_black, R.id.bt_up1, R.id.bt_cancle1})
    public void onClick(View view) {
        switch (view.getId()) {
            // Confirm button: leaves check mode and restores the first bar before running the
            // action that bt_up1 or bt_cancle1 chose.
            case R.id.bt_up: //确认：上传或删除
                isShowCheck = false;
                gatherAdapter.showCheck(isShowCheck);
                gather_ll_1.setVisibility(View.VISIBLE);
                gather_ll_2.setVisibility(View.GONE);
                if (isUp){
                    upData();
                }else {
                    delte();
                }
                break;
            case R.id.bt_cancle://取消
                isShowCheck = false;
                gatherAdapter.showCheck(isShowCheck);
                // all(false) clears the flag on every listed row first, so the following delte
                // call mostly reloads and redraws the list.
                all(false);
                gather_ll_1.setVisibility(View.VISIBLE);
                gather_ll_2.setVisibility(View.GONE);
                delte();
                break;
            case R.id.bt_all: //全选
                all(true);
                break;
            case R.id.iv_black:
                // Clears every stored selection before finishing, so the next visit does not start
                // with rows already checked.
                reStrar();
                this.finish();
                break;
            case R.id.bt_up1: //上传
                isUp = true;
                isShowCheck = true;
                gather_ll_1.setVisibility(View.GONE);
                gather_ll_2.setVisibility(View.VISIBLE);
                if (gatherAdapter != null) {
                    gatherAdapter.showCheck(isShowCheck);
                    gatherAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.bt_cancle1://删除
                isUp = false;
                isShowCheck = true;
                gather_ll_1.setVisibility(View.GONE);
                gather_ll_2.setVisibility(View.VISIBLE);
                if (gatherAdapter != null) {
                    gatherAdapter.showCheck(isShowCheck);
                    gatherAdapter.notifyDataSetChanged();
                }
                break;
            default:break;
        }
    }
    /**
     * Reads all rows fresh from the database instead of patrolInfos and writes one update per row.
     */
    private void reStrar() {
        try {
            List<Patrol> userInfos = patrolDao.queryForAll();
            for (int i =0;i<userInfos.size();i++){
                userInfos.get(i).setSelected(false);
                patrolDao.update(userInfos.get(i));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets the flag on each listed row and persists it, then reloads so the adapter shows the
     * stored state.
     */
    private void all(boolean is) {//全选
        try {
            for (int i=0;i<patrolInfos.size();i++) {
                patrolInfos.get(i).setSelected(is);
                patrolDao.update(patrolInfos.get(i));
            }
            patrolInfos.clear();
            patrolInfos.addAll(patrolDao.queryForAll());
            gatherAdapter.notifyDataSetChanged();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * Deletes every stored row marked selected, whether or not it is in patrolInfos, then reloads
     * the list.
     */
    private void delte() {//删除
        try {
            List<Patrol> patrols = patrolDao.queryForAll();
            for (Patrol pat : patrols) {
                boolean selected = pat.isSelected();
                if (selected) {
                    patrolDao.delete(pat);
                }
            }
            patrolInfos.clear();
            patrolInfos.addAll(patrolDao.queryForAll());
            gatherAdapter.notifyDataSetChanged();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void upData() {
        try {
            // Selection is read from the database column "selected", so only flags already written
            // by the checkbox or all() count.
            selected = patrolDao.queryForEq("selected", true);
            // With nothing selected, only a prompt is shown and no loading dialog is opened.
            if (selected.size()==0){
                Toast.makeText(this, "请选择要上传的文件", Toast.LENGTH_SHORT).show();
            }else{
                LoadingUtils.showDialogLoad(this);
                for (int i=0;i<selected.size();i++){
                    Patrol patrol = selected.get(i);
                    // A new query builder for each patrol; its images are matched on event,
                    // traffic, hor, path and a pno equal to the patrol's start stake.
                    builder = imageDao.queryBuilder();
                    builder.where()
                            .eq("event", patrol.getEvent())
                            .and()
                            .eq("traffic", patrol.getTraffic())
                            .and()
                            .eq("hor", patrol.getHor())
                            .and()
                            .eq("path", patrol.getPath())
                            .and()
                            .eq("pno", patrol.getStartpno());
                    List<ParImageList> query = builder.query();
                    // Throws if the start stake lacks a leading character or a '+'. That patrol
                    // is then reported as failed and the loop goes on with the rest.
                    try {
                        toParam(patrol,query);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        showToast(false);
                        continue;
                    }
                    // Copies i into an effectively final local so the asynchronous callbacks can
                    // find their own patrol in selected.
                    final int finalI = i;
                    // The endpoint is the base_url string resource plus this fixed path.
                    PostFormBuilder formBuilder = OkHttpUtils.post()
                            .url(getString(R.string.base_url) + "statistic/roadDise/insertMettData.json");
                    // Each callback marks its patrol as uploaded (1) or not (0), stores it, and
                    // calls showToast, so the loading dialog closes at the first callback or
                    // toParam failure to reach showToast.
                    formBuilder.params(hashMap).build().execute(new AESCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        isSucc = false;
                            try {
                                selected.get(finalI).setIsUp(0);
                                patrolDao.update(selected.get(finalI));
                            } catch (SQLException e1) {
                                e1.printStackTrace();
                            }
                            showToast(isSucc);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            isSucc = true;
                            selected.get(finalI).setIsUp(1);
                            try {
                                patrolDao.update(selected.get(finalI));
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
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
     * Closes the loading dialog, reloads the list so new isUp values show, then toasts success or
     * a network error.
     */
    private void showToast(boolean isSucc) {
        LoadingUtils.closeDialogLoad();
        try {
            patrolInfos.clear();
            patrolInfos.addAll(patrolDao.queryForAll());
            gatherAdapter.notifyDataSetChanged();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if(isSucc){
            Toast.makeText(this, "上传成功!", Toast.LENGTH_SHORT).show();
        }
        else{
            Toast.makeText(this, "网络出错!", Toast.LENGTH_SHORT).show();
        }

    }

    private void toParam(Patrol patrol, List<ParImageList> query) {
        StringBuffer sb = new StringBuffer();
        // Joins the image strings with '|' between them and none at the end: three images give
        // "s0|s1|s2", and no images give "".
        for(int i=0;i<query.size();i++){
            String base64  = ImageUtils.bitmapToString(query.get(i).getImage());
            if (i !=  query.size()-1) {
                sb.append(base64).append("|");
            }else if (i ==  query.size()-1){
                sb.append(base64);
            }
        }
        // Clearing first keeps values from the previous patrol out of this request.
        hashMap.clear();
        hashMap.put(Params.PROVINCENAME,"山东省");
        hashMap.put(Params.USERID,patrol.getUser_id()); //上报人编码
        hashMap.put(Params.ROADNUMBER,patrol.getPath()); //路线名称
        hashMap.put(Params.CHECKDIRECTION,patrol.getOrientation()); //方向
        hashMap.put(Params.EVENTNAME,patrol.getEvent());

        String startpno = patrol.getStartpno();
        // Drops the first character and turns '+' into '.', so "K12+345" becomes "12+345", splits
        // into ["12","345"] and is sent as "12.345".
        String substring = startpno.substring(1, startpno.length());
        String[] split = substring.split("\\+");
        String pno = split[0] + "." + split[1];
        hashMap.put(Params.STARTPNO,pno); //桩号
        hashMap.put(Params.POINTDEMARK,patrol.getHor()); //经度
        hashMap.put(Params.DISCOUNT,patrol.getNumber()); //病害数量
        hashMap.put(Params.DISDEMARK,patrol.getInstruction());//病害说明
        hashMap.put(Params.FLOODMONEY,patrol.getMoney());//金额
        hashMap.put(Params.ISTRAFFIC,patrol.getTraffic());//是否堵车
        hashMap.put(Params.STATEDES,patrol.getDescription()); //状态描述
        hashMap.put(Params.IMGLIST,sb.toString()); //图片，Base64 以 | 分隔

    }

    //查询数据
    public void quer(){
        // Appends without clearing, so it relies on patrolInfos being empty, as it is on the
        // single call from init.
        try {
            patrolInfos.addAll(patrolDao.queryForAll());
            System.out.print(patrolInfos.toString());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
