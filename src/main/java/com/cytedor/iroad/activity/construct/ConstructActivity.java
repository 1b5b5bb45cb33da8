/*
 * Shows construction items for the current user in a pull-to-refresh list, merging records saved
 * locally in an ORMLite table with pages fetched from a web service, and uploads the local
 * records. onCreate binds the views, builds the recycler and adapter, reads local records
 * (queryDb), requests the route and defect-type filter choices (getData), then requests the item
 * page (getParmaData, whose response goes to setBhlist). list holds the rows and whichList the
 * status label at the same index; queryDb and setBhlist fill them in step. The filters, sort
 * directions, tab and page number live in fields that getParmaData reads on every request.
 */
package com.cytedor.iroad.activity.construct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.PopuAdapter;
import com.cytedor.iroad.adapter.construct.ConstructAdapter;
import com.cytedor.iroad.bean.zggk.Construct.UpDataConBean;
import com.cytedor.iroad.bean.zggk.ConstructBean;
import com.cytedor.iroad.bean.zggk.OrganBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.orm.DbConStruct;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.DividerItemDecoration;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.NetUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.sql.SQLException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.sf.json.JSONObject;

import okhttp3.Call;

/**
 * 施工
 */
public class ConstructActivity extends AppCompatActivity {

    @InjectView(R.id.iv_black)
    ImageView ivBlack;
    @InjectView(R.id.construct_iv_time)
    ImageView constructIvTime;
    @InjectView(R.id.construct_ll_time)
    LinearLayout constructLlTime;
    @InjectView(R.id.construct_iv_point)
    ImageView constructIvPoint;
    @InjectView(R.id.construct_ll_point)
    LinearLayout constructLlPoint;
    @InjectView(R.id.construct_iv_path)
    ImageView constructIvPath;
    @InjectView(R.id.construct_ll_path)
    LinearLayout constructLlPath;
    @InjectView(R.id.construct_iv_type)
    ImageView constructIvType;
    @InjectView(R.id.construct_ll_type)
    LinearLayout constructLlType;
    @InjectView(R.id.construct_ll_state)
    LinearLayout construct_ll_state;
    @InjectView(R.id.construct_ll)
    LinearLayout constructLl;

    @InjectView(R.id.construct_recyclerview)
    XRecyclerView constructRecyclerview;
    @InjectView(R.id.bt_ok)
    Button btOk;
    @InjectView(R.id.tv_con_toolrigth)
    TextView tvConToolrigth;
    @InjectView(R.id.tv_con_number)
    TextView tvConNumber;
    @InjectView(R.id.fl_show)
    FrameLayout flShow;
    @InjectView(R.id.bt_up)
    Button btUp;
    @InjectView(R.id.bt_cancle)
    Button btCancle;
    @InjectView(R.id.bt_all)
    Button btAll;
    @InjectView(R.id.check_ll_button)
    LinearLayout checkLlButton;
    @InjectView(R.id.need_dealt)
    LinearLayout need_dealt;
    @InjectView(R.id.have_dealt)
    LinearLayout have_dealt;
    @InjectView(R.id.need_dealt_tv)
    TextView need_dealt_tv;
    @InjectView(R.id.have_dealt_tv)
    TextView have_dealt_tv;
    @InjectView(R.id.need_dealt_view)
    View need_dealt_view;
    @InjectView(R.id.have_dealt_view)
    View have_dealt_view;

    private int position;


    /**
     * Holds the current tab, 0 or 1, set by need_dealt and have_dealt. It is sent as listtype and
     * passed to the adapter, and only 0 makes setBhlist merge local records into the rows.
     */
    private int positionhealt = 0;
    /**
     * Sent as pageIndex. A refresh sets it back to 1, a load-more raises it by one, and the
     * no-more branch resets it to 1.
     */
    private long pageNO = 1;
    private long pageSize = 100;
    /**
     * This is the route filter, sent as lxcode, and binghaiId is the defect-type filter, sent as
     * bhlx. Both start empty, which is the id of the first "all" entry that setLxdata and
     * setBhlxdata put in each popup list.
     */
    private String luxianId = "";
    private String binghaiId = "";
    private HashMap<String, String> paramsMap;
    /**
     * Sort directions for YQWCSJ and BHLX inside the orderby parameter. Each is toggled together
     * with the boolean beneath it by the time or point header.
     */
    private String tiem_Aes = "DESC";
    private String point_Aes = "DESC";
    private boolean time_aes = false;
    private boolean point_aes = false;
    private ConstructAdapter taskAdapter;
    /**
     * The rows the adapter shows. whichList holds the label for the row at the same index, so
     * removing a row also removes its label.
     */
    private List<ConstructBean.BHLISTBean> list = new ArrayList<>();
    private View view;
    private PopupWindow popupWindow;
    private String baseUrl;
    /**
     * setBhlist sets this to true after every non-null server list, and a refresh sets it back to
     * false. onLoadMore reads it to decide whether to request another page.
     */
    private boolean isLoadMore;
    /**
     * The current user's local records as last read by queryDb. bt_ok uploads from this list, and
     * item taps search it for the record matching the tapped row.
     */
    private List<DbConStruct> zgBusBendis;
    private MyOpenHelper helper;
    private Dao<DbConStruct , Integer> dao;
    private ArrayList<OrganBean> pathList = new ArrayList<>();
    private ArrayList<OrganBean> typeList = new ArrayList<>();
    private ArrayList<OrganBean> pointList = new ArrayList<>();
    private TimePickerView pvTime;
    private boolean unit;
    private boolean isAll;
    /**
     * This map is static, so all instances share it; initData replaces it and setBhlist clears it.
     * It is handed to ConstructAdapter.setIsSelected.
     */
    public static HashMap<Integer, Boolean> map = new HashMap<>();
    private boolean time;
    /**
     * Ids of the local records. setBhlist clears it, refills it through queryDb and skips any
     * server row whose BHID is listed, so an item found both locally and on the server shows once.
     */
    private ArrayList<String> loca = new ArrayList<>();
    private String zhuangtai = "";
    private List<String> whichList = new ArrayList<>();
    private boolean timeIsSort;
    private boolean pointIsSort;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construct);
        ButterKnife.inject(this);

        // Every request URL is this value followed by a service path. With nothing stored, it is
        // the empty string.
        baseUrl = SharedPreferencesUtil.getString(this,"zgBaseHttp","");

        //只显示上传和需要上传界面
        construct_ll_state.setVisibility(View.GONE);

        // initData must run first because it creates taskAdapter, which initListener registers its
        // click handler on. getData and getParmaData then start two independent requests whose
        // responses can arrive in either order; one fills only the filter lists and the other
        // fills only the rows.
        initData();
        initListener();
        queryDb();
        getData();

        getParmaData();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void queryDb() {
        try {
            helper = MyOpenHelper.getHelper(this);
            dao = helper.getDao(DbConStruct.class);
            // Only rows whose userid column equals the current user id are read. If the query
            // throws, the lists below are left unchanged.
            zgBusBendis = dao.queryBuilder().where().eq("userid", Userutils.getZGGKuser_id()).query();

            Log.i("集合长度",""+zgBusBendis.size());

            // Clears both lists itself before refilling them. Callers that already cleared list
            // see the same result.
            whichList.clear();
            list.clear();

            if (zgBusBendis.size() != 0) {

                for (int i = 0; i < zgBusBendis.size(); i++) {

                    DbConStruct dbConStruct = zgBusBendis.get(i);
                    String s = dbConStruct.getConstructinfo();
                    // Stored text is a one-element JSON array, "[{...}]", as written by setBed and
                    // by upData's failure path. Dropping the first and last characters leaves the
                    // single object. Text shorter than two characters makes substring throw.
                    String substring = s.substring(1, s.length() - 1);
                    UpDataConBean upDataConBean = JsonUtil.json2Bean(substring, UpDataConBean.class);
                    Log.i("本地数据", upDataConBean.toString());

                    // Local fields are copied into the server row fields: DCSJ becomes YQWCSJ and
                    // LXMC becomes LXBM. Local rows then display and sort on the same fields as
                    // server rows.
                    ConstructBean.BHLISTBean bhlistBean = new ConstructBean.BHLISTBean();
                    bhlistBean.setBHID(upDataConBean.getBHGUID());
                    bhlistBean.setYQWCSJ(upDataConBean.getDCSJ());
                    bhlistBean.setBHLX(upDataConBean.getBHLX());
                    bhlistBean.setLXBM(upDataConBean.getLXMC());
                    bhlistBean.setQDZH(upDataConBean.getQDZH());

                    //得到病害缩略图
                    if (upDataConBean.getCJTP().size() != 0) {
                        // Only the first picture becomes the thumbnail. A record with no pictures
                        // leaves TPDZ unset.
                        bhlistBean.setTPDZ(upDataConBean.getCJTP().get(0).getPic());
                    }

                    //本地状态
                    zhuangtai = upDataConBean.getSAVESTATE();
                    whichList.add(zhuangtai);
                    list.add(bhlistBean);

                    //记录id，防止重复出现
                    loca.add(upDataConBean.getBHGUID());

                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

    }


    /**
     * 初始化数据
     */
    private void initData() {

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar counts months from 0, so the month arguments 0 and 11 here are January and
        // December.
        startDate.set(1999, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 28);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {//选中事件回调
            @Override
            public void onTimeSelect(Date date, View v) {//选中的时间回调
            }
        })
                .setLabel("", "", "", "", "", "")
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate).build();
        // Gives the shared static map a fresh instance each time an activity instance initializes.
        map = new HashMap<>();


        constructRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        constructRecyclerview.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider)));
        constructRecyclerview.setRefreshProgressStyle(22);
        constructRecyclerview.setLoadingMoreProgressStyle(7);
        constructRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);

        constructRecyclerview.setPullRefreshEnabled(true);

        // The adapter is built over list and whichList. Later code changes these lists in place
        // and then calls notifyDataSetChanged.
        taskAdapter = new ConstructAdapter(this, list,positionhealt,whichList);
        constructRecyclerview.setAdapter(taskAdapter);


        //下拉加载
        constructRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                //刷新本地数据
                if (!luxianId.equals("333") && !binghaiId.equals("333")){

                    list.clear();
                    queryDb();
                    taskAdapter.notifyDataSetChanged();


                }

                // Paging starts over at page 1, and isLoadMore is cleared so a later pull-up can
                // request the next page.
                pageNO = 1;
                isLoadMore = false;
                getParmaData();

                // Called right away, before the request returns. getParmaData's callback calls it
                // again when the response arrives.
                constructRecyclerview.refreshComplete();
            }

            @Override
            public void onLoadMore() {

                // setBhlist sets isLoadMore to true after every non-null list, so a pull-up after
                // a loaded page takes the else branch. There, pageNO goes back to 1 and the footer
                // shows that nothing more is coming.
                if (!isLoadMore) {
                    pageNO++;
                    getParmaData();

                } else {
                    pageNO = 1;
                    constructRecyclerview.loadMoreComplete();
                    constructRecyclerview.setNoMore(true);

                }

            }
        });
    }

    /**
     * Requests the filter choices for the user's gydwid. The defect types and routes in the
     * response rebuild typeList and pathList.
     */
    private void getData() {

        LoadingUtils.showDialogLoad(this);
        Log.i("gydwid", Userutils.getZGGKuser_id());

        OkHttpUtils
                .post()
                .url(baseUrl + "/MobileService.asmx/QueryYhwx")
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ConstructActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();

                        LoadingUtils.closeDialogLoad();

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        ConstructBean constructBean = JsonUtil.json2Bean(response, ConstructBean.class);

                        // Only a parsed body with state "1" rebuilds the filter lists. Otherwise
                        // they keep their previous entries, which are empty before the first
                        // success, and the popups show those.
                        if (constructBean != null && constructBean.getState().equals("1")) {
                            List<ConstructBean.BHLISTBean> bhlist = constructBean.getBHLIST();

                            //病害类型
                            List<ConstructBean.BHLXDATABean> bhlxdata = constructBean.getBHLXDATA();
                            setBhlxdata(bhlxdata);
                            //路线
                            List<ConstructBean.LXDATABean> lxdata = constructBean.getLXDATA();
                            setLxdata(lxdata);


                        }else {
                            showToast("请求失败");
                        }

                        LoadingUtils.closeDialogLoad();
                    }
                }
                );


    }

    /**
     * Rebuilds all rows from one server page. It clears the selections, the local ids and both
     * lists, reloads local records on tab 0, then appends each server row whose BHID is not local,
     * labelled with the fixed not-constructed text. Example: local ids A and B with server rows B
     * and C give rows A, B, C. A and B keep their stored labels and C gets the fixed label.
     */
    private void setBhlist(List<ConstructBean.BHLISTBean> bhlist) {
        map.clear();
        loca.clear();
        list.clear();
        whichList.clear();

        Log.i("集合长度1",list.size()+"---");

        //获取本地数据，获取数据
        if (positionhealt == 0){
            queryDb();
        }

        //过滤重复,本地数据和网络拿到的相同时过滤
        if (bhlist != null){
            for (int i = 0; i < bhlist.size(); i++) {
                ConstructBean.BHLISTBean bhlistBean = bhlist.get(i);

                if (loca.contains(bhlistBean.getBHID())){
                    continue;
                }else {
                    list.add(bhlistBean);
                    whichList.add("未施工");
                }

            }

            Log.i("集合长度1",list.size()+"---");
            Log.i("positionhealt",""+positionhealt);



            // Hands the adapter the selection map that was just cleared, so no row starts out
            // selected.
            ConstructAdapter.setIsSelected(map);

            isLoadMore = true;
            // The adapter's label list is replaced only when there is at least one label.
            if (whichList.size() != 0 ){
                Log.i("集合长度whichList",""+whichList.size());
                taskAdapter.setState(whichList);
            }
            taskAdapter.setPositionhealt(positionhealt);
            taskAdapter.notifyDataSetChanged();
        } else {
            // A null server list still leaves list and whichList cleared above, so the view
            // refreshes to an empty list.
            taskAdapter.notifyDataSetChanged();
        }

    }

    private void setBhlxdata(List<ConstructBean.BHLXDATABean> bhlxdata) {
        typeList.clear();
        // Index 0 of the popup is this entry, whose id is the empty string. Picking it clears the
        // type filter.
        typeList.add(new OrganBean("","所有类型",""));
        for (int i = 0; i < bhlxdata.size(); i++) {
            typeList.add(new OrganBean(bhlxdata.get(i).getBHLXID(),bhlxdata.get(i).getBHLX(),null));

        }
    }

    private void setLxdata(List<ConstructBean.LXDATABean> lxdata) {
        pathList.clear();
        pathList.add(new OrganBean("","所有路线",""));
        for (int i = 0; i < lxdata.size(); i++) {
            String lxmc = lxdata.get(i).getLXMC();
            //去除空格
            String[] split = lxmc.trim().split("\\s");

            pathList.add(new OrganBean(lxdata.get(i).getLXID(),split[0],null));

        }
    }

    private void initListener() {

        // Passes the tapped row's id, time, route, index and tab to the detail screen. The tab is
        // passed as a string.
        taskAdapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(ConstructActivity.this, ConstructInfoActivity.class);
                intent.putExtra("bhid",list.get(position).getBHID());
                intent.putExtra("time",list.get(position).getYQWCSJ());
                intent.putExtra("path",list.get(position).getLXBM());
                intent.putExtra("position",position);
                intent.putExtra("positionhealt",""+positionhealt);

                //添加本地数据
                for (int i = 0; i < zgBusBendis.size(); i++) {
                    DbConStruct dbConStruct = zgBusBendis.get(i);
                    String s = dbConStruct.getConstructinfo();
                    String substring = s.substring(1, s.length() - 1);
                    UpDataConBean upDataConBean = JsonUtil.json2Bean(substring, UpDataConBean.class);
                    Log.i("本地数据", upDataConBean.toString());
                    if (list.get(position).getBHID().equals(upDataConBean.getBHGUID())){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("upData",upDataConBean);
                        intent.putExtras(bundle);
                        intent.putExtra("dbconstruct",dbConStruct);
                    }
                }

                // Request code 112 is the one onActivityResult checks.
                startActivityForResult(intent,112);
            }

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result for request 112 that comes back with RESULT_OK reloads the rows. Local
        // rows come first unless a filter id is "333", then a server page.
        if (requestCode == 112){
            if (resultCode == RESULT_OK){

                if (!luxianId.equals("333") && !binghaiId.equals("333")){
                    list.clear();
                    queryDb();
                    taskAdapter.notifyDataSetChanged();
                }

                getParmaData();

            }
        }
    }

    /**
     * Formats the date in the default time zone with a zero-padded two-digit month and day.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @OnClick({R.id.bt_ok, R.id.construct_ll_time, R.id.construct_ll_point, R.id.construct_ll_path, R.id.construct_ll_type,
            R.id.iv_black, R.id.fl_show,R.id.have_dealt,R.id.need_dealt, R.id.construct_iv_time, R.id.construct_iv_point,
            R.id.construct_iv_path, R.id.construct_iv_type, R.id.bt_up, R.id.bt_cancle, R.id.bt_all})
    public void onClick(View view) {
        // Ids listed in the annotation but without a case here fall out of the switch with no
        // effect.
        switch (view.getId()) {
            case R.id.fl_show:
                Intent intent  = new Intent(this,ConstructDbActivity.class);
                startActivity(intent);
                break;

            case R.id.bt_ok:
                //把集合的信息全部上传服务器，之后清空
                if (zgBusBendis.size() != 0){
                    upData();
                }else {
                    showToast("没有本地数据!");
                }
                break;

            case R.id.have_dealt:

                if (!luxianId.equals("333") && !binghaiId.equals("333")){
                    list.clear();
                    taskAdapter.notifyDataSetChanged();
                }


                // On tab 1, btOk turns grey and stops taking clicks. The tab labels and underlines
                // switch highlight to have_dealt.
                btOk.setBackgroundColor(getResources().getColor(R.color.textColorSubtitle));
                btOk.setClickable(false);

                need_dealt_tv.setTextColor(getResources().getColor(R.color.black));
                need_dealt_view.setBackgroundColor(getResources().getColor(R.color.white));
                have_dealt_tv.setTextColor(getResources().getColor(R.color.cp_blu));
                have_dealt_view.setBackgroundColor(getResources().getColor(R.color.red));


                // The tab must be set before the request, because getParmaData sends it as
                // listtype and setBhlist checks it to skip local records.
                positionhealt = 1;
                getParmaData();
                break;

            case R.id.need_dealt:

                //查询本地数据  查询网络数据
                if (!luxianId.equals("333") && !binghaiId.equals("333")){
                    list.clear();
                    queryDb();
                    taskAdapter.notifyDataSetChanged();
                }


                // Going back to tab 0 makes btOk blue and clickable again and moves the highlight
                // to need_dealt.
                btOk.setBackgroundColor(getResources().getColor(R.color.cp_blu));
                btOk.setClickable(true);

                need_dealt_tv.setTextColor(getResources().getColor(R.color.cp_blu));
                need_dealt_view.setBackgroundColor(getResources().getColor(R.color.red));
                have_dealt_tv.setTextColor(getResources().getColor(R.color.black));
                have_dealt_view.setBackgroundColor(getResources().getColor(R.color.white));

                positionhealt = 0;
                getParmaData();
                break;

            case R.id.iv_black:
                finish();
                break;

            case R.id.construct_ll_time:

                // Each click flips the direction. The start is DESC with the flag false, so the
                // first click gives ASC and the second gives DESC again.
                if (time_aes == true){
                    tiem_Aes = "DESC";
                    time_aes = false;
                }else {
                    tiem_Aes = "ASC";
                    time_aes = true;
                }

                // The selected state mirrors the flag, so the arrow icon matches the sort
                // direction.
                constructIvTime.setSelected(time_aes);
                // Refetches with the current pageNO, since this path does not reset paging.
                getParmaData();
                break;
            case R.id.construct_ll_point:

                if ((point_aes == true)){
                    point_Aes = "DESC";
                    point_aes = false;
                }else {
                    point_Aes = "ASC";
                    point_aes = true;
                }

                constructIvPoint.setSelected(point_aes);
                getParmaData();
                break;
            case R.id.construct_ll_path:
                //选择路线
                showlxPopu(pathList);
                break;
            case R.id.construct_ll_type:
                //病害类型
                showtypePopu(typeList);
                break;

        }
    }

    /**
     * Sends each local record in its own request, wrapped back into a one-element array. Responses
     * come back independently. Each success removes its row, its label and its table record, and
     * each failure stores and shows the upload-failed label.
     */
    private void upData() {

        LoadingUtils.showDialogLoad(this);
        //遍历集合，得到所有信息
        for (int i = 0; i < zgBusBendis.size(); i++) {

            DbConStruct dbConStruct = zgBusBendis.get(i);
            String s = dbConStruct.getConstructinfo();
            //解析substring，上传json  ,通过病害id进行删除或更改状态
            String substring = s.substring(1, s.length() - 1);
            // upDataConBean and dbConStruct are captured by this iteration's callback, so each
            // response acts on its own record.
            UpDataConBean upDataConBean = JsonUtil.json2Bean(substring, UpDataConBean.class);


                Log.i("substring",substring);

                OkHttpUtils
                        .post()
                        .url(baseUrl + "/MobileService.asmx/MobileYhwx")
                        .addParams("json","[" + substring + "]")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LoadingUtils.closeDialogLoad();
                                Toast.makeText(ConstructActivity.this, "上传失败,网络出现问题", Toast.LENGTH_SHORT).show();
                                // After a network error, getData refetches the filter choices. The
                                // record stays in the table and in zgBusBendis.
                                getData();

                            }

                            @Override
                            public void onResponse(String response, int id) {

                                JSONObject jsonObject = JSONObject.fromObject(response.toString());
                                String state =(String) jsonObject.get("state");
                                String s1 =(String) jsonObject.get("data");
                                LoadingUtils.closeDialogLoad();
                                if (state.equals("1")){
                                    showToast("施工记录上传成功");

                                    // Removes the row and the label at the same index so the two
                                    // lists stay aligned.
                                    for (int j = 0; j < list.size(); j++) {
                                        if (list.get(j).getBHID().equals(upDataConBean.getBHGUID())){
                                            list.remove(j);
                                            whichList.remove(j);

                                        }
                                    }


                                    //上传成功后删除本地记录
                                    try {
                                        // If the delete throws, the error is only printed. The
                                        // record is still dropped from zgBusBendis below, stays in
                                        // the table and comes back on the next queryDb.
                                        dao.delete(dbConStruct);
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                    }

                                    //记得同步更新集合
                                    zgBusBendis.remove(dbConStruct);



                                }else {
                                    upDataConBean.setSAVESTATE("上传失败");
                                    // Rewrites the record in the bracketed array form that queryDb
                                    // and upData strip. The stored status then shows as this row's
                                    // label after a reload.
                                    dbConStruct.setConstructinfo("[" + new Gson().toJson(upDataConBean) + "]");
                                    try {
                                        dao.update(dbConStruct);
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                    }
                                    // Both sizes are checked because whichList may be shorter than
                                    // list. A non-empty whichList replaces the adapter's labels
                                    // only in setBhlist.
                                    for (int j = 0; j < list.size() && j < whichList.size(); j++) {
                                        if (list.get(j).getBHID().equals(upDataConBean.getBHGUID())){
                                            whichList.set(j, "上传失败");
                                        }
                                    }
                                    showToast("施工记录上传失败");

                                }
                                //恢复界面
                                taskAdapter.setAll(false);
                                taskAdapter.setShowAll(false);

                                taskAdapter.notifyDataSetChanged();
                                checkLlButton.setVisibility(View.GONE);
                            }
                        });


        }
    }



    /**
     * 生成示例施工数据并保存到本地
     */
    private void setBed() {

        List<UpDataConBean> upDataConBeens = new ArrayList<>();
        UpDataConBean upDataConBean = new UpDataConBean();
        upDataConBean.setBHGUID("123456789");
        upDataConBean.setQDZH("12.20");
        upDataConBean.setSGDW(Userutils.getZGGKuser_id());
        upDataConBean.setSGFZR(Userutils.getZGGKuser_ren());

        List<UpDataConBean.PICBean> picBeens = new ArrayList<>();
        //图片
        for (int j = 0; j < 3; j++) {
            UpDataConBean.PICBean picBean = new UpDataConBean.PICBean();
            picBean.setWJLX(j + "");
            String picDataBlob = null;

            if ( j == 0) {
                picDataBlob ="saddddasdasdasdad";
            } else if ( j == 1) {
                picDataBlob = "fvdvdvdvdvdfvdfvdvd";
            } else if ( j == 2) {
                picDataBlob = "qwewqeweweweqqeqeewq";
            }

            picBean.setPicDataBlob(picDataBlob);
            picBean.setPicFileName("name" + (j+1) + ".jpg");
            picBean.setPicFileType("jpg");

            picBeens.add(picBean);
        }

        upDataConBean.setPIC(picBeens);


        //措施方案
        List<UpDataConBean.CZFABean> czfaBeens = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        // append is the same buffer as sb, so every append in the loop grows sb, which BZ reads
        // afterwards.
        StringBuffer append = sb.append("|").append("方案名称").append("|").append("上行");
        for (int j = 0; j < 3; j++) {
            UpDataConBean.CZFABean czfaBean = new UpDataConBean.CZFABean();
            czfaBean.setJSGS("2=3");
            czfaBean.setGCXMID("12335876543");
            czfaBeens.add(czfaBean);

            // For j = 0 this adds "|项目0,2x0,数量,单位,id". BZ ends up as the note text, then
            // "|方案名称|上行", then three such segments.
            append.append("|").append("项目" + j).append(",").append("2x" + j ).append(",")
                    .append("数量").append(",")
                    .append("单位").append(",")
                    .append("id");

        }

        upDataConBean.setBZ("施工说明"+ sb.toString());
        upDataConBean.setCZFA(czfaBeens);

        upDataConBeens.add(upDataConBean);


        Gson gson = new Gson();
        // Serializing a list gives "[{...}]", the array form that queryDb strips.
        String json = gson.toJson(upDataConBeens);

        //保存数据库
        MyOpenHelper helper = MyOpenHelper.getHelper(this);

        try {
            Dao<DbConStruct, Integer> dao = helper.getDao(DbConStruct.class);

            DbConStruct zgBusBendi = new DbConStruct();

            zgBusBendi.setConstructinfo(json);
            zgBusBendi.setUserid(Userutils.getZGGKuser_id());

            dao.create(zgBusBendi);
            LoadingUtils.closeDialogLoad();
            Toast.makeText(getApplicationContext(), "保存本地成功！", Toast.LENGTH_LONG).show();
            finish();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * With a ParsePosition, parse returns null instead of throwing for text that does not start
     * with a yyyy-MM-dd date. Any text after a valid date is ignored.
     */
    public static Date stringToDate(String dateString) {
        ParsePosition position = new ParsePosition(0);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dateValue = simpleDateFormat.parse(dateString, position);
        return dateValue;
    }

    /**
     * 得到路线popu
     * @param mlist
     */
    private void showlxPopu(final ArrayList<OrganBean> mlist) {

        //加载弹出框的布局
        view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pop, null);
        // Both the popup and its content view are stored in fields, and every call creates new
        // ones. The item handler dismisses the popupWindow field, which is the window most
        // recently shown.
        final ListView lv = (ListView) view.findViewById(R.id.lv_listview);
        TextView tv_popuptext = (TextView) view.findViewById(R.id.tv_popuptext);
        tv_popuptext.setVisibility(View.GONE);

        List<String> str = new ArrayList<String>();
        for (OrganBean s:mlist){
            str.add(s.getGYDWMC());
        }

        PopuAdapter popuAdapter;
        popuAdapter = new PopuAdapter(ConstructActivity.this, str);
        lv.setAdapter(popuAdapter);

        // 设置ListView的按钮事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Choosing a route only sets the lxcode filter. The request that follows keeps the
                // current tab, sort and page.
                luxianId =  mlist.get(position).getGYDWID();

                getParmaData();

                popupWindow.dismiss();
            }
        });

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(view, width, height);

        popupWindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        // The window takes focus, closes on an outside touch and opens below constructLl, the
        // filter bar.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.showAsDropDown(constructLl);
    }

    /**
     * 得到病害类型popu
     * @param mlist
     */
    private void showtypePopu(final ArrayList<OrganBean> mlist) {

        //加载弹出框的布局
        view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pop, null);
        final ListView lv = (ListView) view.findViewById(R.id.lv_listview);
        TextView tv_popuptext = (TextView) view.findViewById(R.id.tv_popuptext);
        tv_popuptext.setVisibility(View.GONE);

        List<String> str = new ArrayList<String>();
        for (OrganBean s:mlist){
            str.add(s.getGYDWMC());
        }

        PopuAdapter popuAdapter;
        popuAdapter = new PopuAdapter(ConstructActivity.this, str);
        lv.setAdapter(popuAdapter);

        // 设置ListView的按钮事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Choosing a type sets the bhlx filter. Index 0 is the "all types" entry with the
                // empty id.
                binghaiId =  mlist.get(position).getGYDWID();

                getParmaData();

                popupWindow.dismiss();
            }
        });

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(view, width, height);

        popupWindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Anchored below the same bar as the route popup.
        popupWindow.showAsDropDown(constructLl);
    }


    private void getParmaData() {
        // Without a network it only shows a toast, so no request is made and the rows stay as they
        // are.
        if (!NetUtil.isNetworkAvailable(this)) {
            showToast("未连接网络");
        }else {
            LoadingUtils.showDialogLoad(this);
            if(paramsMap==null){
                paramsMap=new HashMap<>();
            }
            // The map is created once and cleared on every call, so no parameter from an earlier
            // request is carried over.
            paramsMap.clear();
            paramsMap.put("lxcode", luxianId);
            paramsMap.put("bhlx", binghaiId);
            paramsMap.put("listtype", positionhealt+"");
            // With both defaults this gives "YQWCSJ DESC,BHLX DESC,QDZH DESC,LXBM DESC". After one
            // click on the time header the first part becomes "YQWCSJ ASC".
            paramsMap.put("orderby", "YQWCSJ " + tiem_Aes + ",BHLX " + point_Aes + ",QDZH DESC,LXBM DESC");
            paramsMap.put("pageSize", pageSize+"");
            paramsMap.put("pageIndex", pageNO+"");
            // Both time bounds are always sent empty.
            paramsMap.put("time1",  "");
            paramsMap.put("time2",  "");
            paramsMap.put("gydwid", Userutils.getZGGKuser_id());
            Log.i("传入参数",paramsMap.toString());

            PostFormBuilder post=  OkHttpUtils
                    .post();
            post.url(baseUrl + "/MobileService.asmx/QueryYhwxList")
                    .params(paramsMap)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("ConstructActivity","返回数据Exception"+e.toString());
                            Toast.makeText(ConstructActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                            constructRecyclerview.refreshComplete();
                            LoadingUtils.closeDialogLoad();

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("ConstructActivity","返回数据response"+response);
                            ConstructBean constructBean = JsonUtil.json2Bean(response, ConstructBean.class);
                            // Any body that parses reaches setBhlist, because the state field is
                            // not checked here as it is in getData. Only a body that fails to
                            // parse shows the failure toast.
                            if (constructBean != null) {
                                List<ConstructBean.BHLISTBean> bhlist = constructBean.getBHLIST();

                                setBhlist(bhlist);
                            } else {
                                showToast("请求失败");
                            }


                            if (constructRecyclerview != null){
                                constructRecyclerview.refreshComplete();
                            }
                            LoadingUtils.closeDialogLoad();

                        }
                    });
        }

    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }


    /**
     * 判断网络
     * @param context
     * @return 是否有已连接的网络
     */
    public boolean isNetworkAvailable(Activity context) {

        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
        } else {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    System.out.println(i + "===状态===" + info[i].getState());
                    System.out.println(i + "===类型===" + info[i].getTypeName());
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
