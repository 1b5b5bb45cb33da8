/*
 * Shows a road's image sequence one frame at a time in a full-screen landscape viewer, with a seek
 * bar, step buttons, auto-play and a details panel. getSEPNO first loads the road's full list of
 * stake entries (pno) into bean; its size sets the seek bar range, and the position tag indexes
 * that list. Images are fetched in pages of pageSize through getData into ImageList, so position
 * tag lives on page tag/pageSize+1 at slot tag%pageSize, and a new page is requested whenever that
 * page differs from pageNo. downloadImage fetches the file through Glide on a worker thread and
 * posts the decoded bitmap to the UI thread. A play thread sends one tick per second to handler,
 * which advances the seek bar, and closing posts the current display stake to EventBus when the
 * screen was opened from the map.
 */
package com.cytedor.iroad.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.LiveOnlineDetailsAdapter;
import com.cytedor.iroad.bean.LiveOnlin_RoadBean;
import com.cytedor.iroad.bean.LiveOnlinePNOentety;
import com.cytedor.iroad.bean.eventBus.liveOnlineFull2lite;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 前端在线页面
 */

@SuppressLint("HandlerLeak")
public class LiveOnlineActivity extends AppCompatActivity implements View.OnClickListener{
    @InjectView(R.id.LivePlay)
    ImageView play;//播放暂停
    @InjectView(R.id.live_online_close)
    ImageView close;//关闭当前页面
    @InjectView(R.id.live_pageUp)
    ImageView pageUp;//上一个
    @InjectView(R.id.live_pageDown)
    ImageView pageDown;//下一个
    @InjectView(R.id.LiveDisplay)
    ImageView display;//显示
    @InjectView(R.id.LiveStartPNO)
    TextView startPNO;//起始桩号
    @InjectView(R.id.liveEndPNO)
    TextView endPNO;//终点桩号
    @InjectView(R.id.LiveDetails)
    TextView LiveDetails;//显示详情
    @InjectView(R.id.LiveSeekbar)
    SeekBar seekbar;//进度条
    @InjectView(R.id.live_online_detailsLL)
    LinearLayout detailsll;
    @InjectView(R.id.live_online_detailslv)
    ListView lv;
    /**
     * Request parameters for getData; only the pageNO entry is rewritten when the page changes,
     * and the others are set once in init.
     */
    private Map<String, String> roadParams;
    /**
     * Holds only the current page of image records, so it is indexed by tag % pageSize and never
     * by tag itself.
     */
    private List<LiveOnlin_RoadBean.ListBean> ImageList;
    /**
     * Full list of stake entries for the road, replaced wholesale in getSEPNO; seek bar positions
     * 0..size-1 index it directly.
     */
    private List<LiveOnlinePNOentety.ListBean> bean;
    private List<String> detailsData;
    /**
     * For example, position 450 falls on page 450/200+1 = 3 at slot 450%200 = 50.
     */
    private int pageSize = 200;
    private String roadNumber, regionCode;          //传过来的参数
    private boolean isPlay = false;                   //控制暂停和播放
    private boolean isFist = true;
    /**
     * Lets the seek bar listener load a frame while paused; it is set before a programmatic
     * setProgress and cleared once the listener has handled it.
     */
    private boolean isClickChange = false;                   //是否由点击上一个/下一个引起的进度变化
    private PhotoViewAttacher mAttacher;
    /**
     * -1 is the default when the extra is absent, and onCreate reads that value as not opened from
     * the map.
     */
    private double flagPNO;                   //从地图传过来的桩号
    private liveOnlineFull2lite full2lite;
    private boolean isFromMap = false;                   //是否是从地图传过来的
    /**
     * Current seek bar position and index into bean; it is kept in step by the listener, the step
     * buttons and the play ticks.
     */
    private int tag = 1;
    /**
     * Page number currently held in ImageList, compared with tag/pageSize+1 to decide whether a
     * new page must be fetched.
     */
    private int pageNo = 1;
    private int index = -1;
    private LiveOnlineDetailsAdapter adapter;
    private DisplayMetrics dm;
    private File imageFile;
    /**
     * The play loop runs only while this still refers to its own thread, so starting a new thread
     * or nulling this field ends any older loop.
     */
    private volatile Thread playThread;
    /**
     * Message 2 is sent by getData when a page comes back empty, so the loading dialog closes and
     * the screen exits 800 ms later.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 2://关闭加载框并退出页面
                    LoadingUtils.closeDialogLoad();
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which is why the window setup
        // precedes the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_live_online);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Intent intent = getIntent();
        roadNumber = intent.getStringExtra("roadNumber");
        regionCode = intent.getStringExtra("regionCode");
        flagPNO = intent.getDoubleExtra("flagPNO", -1);
        if (flagPNO != -1) {
            isFromMap = true;
        }

        init();
        
    }

    private void init() {
        ImageList= new ArrayList<>();
        bean = new ArrayList<>();
        detailsData = new ArrayList<>();
        // Must run after setContentView and before any listener is attached below, since until
        // then every view field is null.
        ButterKnife.inject(this);
        dm = getResources().getDisplayMetrics();
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Guards the window before getSEPNO has filled bean, when the list is still empty.
                if (bean.size()>0) {
                    // Drops the last three characters and shows '.' as '+', so a value 3.125000
                    // would display as 3+125.
                    String s = bean.get(progress).getPno().substring(0, bean.get(progress).getPno().length() - 3);
                    startPNO.setText(s.replace(".", "+"));
                    tag = progress;
                    // While playing, a tick on the loaded page shows that slot at once; otherwise
                    // the new page is fetched, and getData shows the slot once the response
                    // arrives.
                    if (isPlay) {
                        if (tag/pageSize+1 == pageNo) {
                            downloadImage(ImageList.get(tag % pageSize).getFile_path());
                            setDetails(tag % pageSize);
                        } else {
                            pageNo = tag/pageSize+1;
                            roadParams.put("pageNO", pageNo + "");
                            getData(roadParams, tag % pageSize);
                        }
                    } else if (isClickChange) {
                        Log.i("这里的tag是多少",progress+"");
                        Log.i("这里的pageNo是多少",pageNo+"");
                        Log.i("这里的pagtag/pageSizeeNo是多少",tag/pageSize+"");
                        if (tag/pageSize+1 == pageNo) {
                            Log.i("这里呢",tag % pageSize+"");
                            getData(roadParams, tag % pageSize);
                            isClickChange = false;
                        } else {
                            pageNo = tag/pageSize+1;
                            roadParams.put("pageNO", pageNo + "");
                            getData(roadParams, tag % pageSize);
                            isClickChange = false;
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isFist = false;
                // On release, the same page only swaps the image and leaves the details list as it
                // was, while a different page goes through getData, which sets both.
                if (tag/pageSize+1 == pageNo) {
                    // ImageList is empty until the first getData response, so a drag before that
                    // loads nothing.
                    if (!ImageList.isEmpty()) {
                        downloadImage(ImageList.get(tag % pageSize).getFile_path());
                    }
                } else {
                    pageNo = tag/pageSize+1;
                    roadParams.put("pageNO", pageNo + "");
                    getData(roadParams, tag % pageSize);
                }
            }
        });
        // The adapter shares detailsData, so setDetails only has to refill that list and notify.
        adapter  = new LiveOnlineDetailsAdapter(detailsData,this);
        lv.setAdapter(adapter);
        close.setOnClickListener(this);
        play.setOnClickListener(this);
        pageUp.setOnClickListener(this);
        pageDown.setOnClickListener(this);
        LiveDetails.setOnClickListener(this);
        detailsll.setOnClickListener(this);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (detailsll.getVisibility()==View.VISIBLE) {
                    detailsll.setVisibility(View.INVISIBLE);
                }
            }
        });
        roadParams = new HashMap<>();
        // pageNO is sent as a string, matching the later updates made with pageNo + "".
        roadParams.put("pageNO", "1");
        roadParams.put("pageSize", "" + pageSize);
        roadParams.put("roadNumber", roadNumber);
        roadParams.put("provinceName", regionCode);
        roadParams.put("user_id", Userutils.getUser_id());
        // Starts the load chain; getSEPNO's response decides which page and slot are fetched
        // first.
        getSEPNO();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 1 is Configuration.ORIENTATION_PORTRAIT, so the screen is forced back to landscape
        // whenever it resumes upright.
        if(this.getResources().getConfiguration().orientation==1){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     *
     * @param map
     * @param imageNo 要读取第几张值
     */
    public void getData(Map map, final int imageNo ) {
        // Every callback path closes this dialog again before doing anything else.
        LoadingUtils.showDialogLoad(LiveOnlineActivity.this);
        // The read timeout is raised to 60 seconds for this page request.
        OkHttpUtils.post().url(getString(R.string.base_url) + "statistic/map/searchFrontImgDate.json")
                .params(map).build().readTimeOut(60000L).execute(new AESCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
                Toast.makeText(LiveOnlineActivity.this,"此路线暂无数据",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingUtils.closeDialogLoad();
                LiveOnlin_RoadBean bean = JsonUtil.json2Bean(response, LiveOnlin_RoadBean.class);
                // This local bean shadows the stake-list field. imageNo must be a valid slot in
                // the returned page, or the get below throws.
                if (!bean.getList().isEmpty()) {
                    ImageList.clear();
                    ImageList.addAll(bean.getList());
                    downloadImage(ImageList.get(imageNo).getFile_path());
                    setDetails(imageNo);
                }else {
                    // An empty page makes the screen exit after the dialog closes, by way of
                    // message 2 on mHandler.
                    mHandler.sendEmptyMessageDelayed(2, 800);
                }

            }
        });
    }

    public void getBitmap(String filePath) {
        // '+' is written as %2B so it reaches the server as a literal plus, and the "/store"
        // segment is removed from the stored path.
        String url = getString(R.string.live_image_url) + filePath.replace("+", "%2B").replace("/store", "");
        Log.e("response", url+"                  "+flagPNO);
        // Using the current drawable as the placeholder keeps the previous frame on screen while
        // the new one loads.
        Glide.with(getApplicationContext()).load(getString(R.string.live_image_url) + filePath.replace("+", "%2B").replace("/store", "")).placeholder(display.getDrawable()).into(display);
    }
    /**
     * GLIDE获得bitmap
     * @param filePath
     */
    public void downloadImage(final String filePath) {
        // future.get() blocks until the download finishes, so the call runs on its own thread, and
        // each call starts a new one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = getString(R.string.live_image_url) + filePath.replace("+", "%2B").replace("/store", "");
                    Log.e("response", url+"                  "+flagPNO);
                    Context context = getApplicationContext();
                    FutureTarget<File> future = Glide.with(context)
                            .load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    // Kept in a local so each posted runnable shows its own file. On any failure
                    // the exception is printed and the previous image stays.
                    final File file = future.get();
                    imageFile = file;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Decoding and setting the bitmap run on the UI thread because views
                            // may only be touched there.
                            Bitmap myBitmap = BitmapFactory.decodeFile(file.getPath());
                            // FIT_XY stretches the frame to the view's bounds without keeping its
                            // aspect ratio.
                            display.setScaleType(ImageView.ScaleType.FIT_XY);
                            display.setImageBitmap(myBitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).
                start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_pageUp://上一步
                // Stepping back is refused at position 0. isClickChange makes the listener load
                // the frame even when playback is paused.
                if (tag >= 1) {
                    tag=tag-1;
                    isClickChange = true;
                    seekbar.setProgress(tag);
                } else {
                    Toast.makeText(this, "前面没有了", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.LivePlay:
                // Pausing only clears the flag; the running play thread sees it and leaves its
                // loop, and ticks already queued are ignored by handler.
                if (isPlay) {
                    isPlay = false;
                    play.setImageResource(R.mipmap.liveonlineplay);
                } else {
                    isPlay = true;
                    play.setImageResource(R.mipmap.liveonlinestop);
                    startPaly();
                }
                break;
            case R.id.LiveDetails:
                if (detailsll.getVisibility() == View.VISIBLE) {
                    detailsll.setVisibility(View.INVISIBLE);
                } else {
                    detailsll.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.live_pageDown:
                // getMax() is bean.size()-1, so the last stake entry is the upper limit.
                if (tag < seekbar.getMax()) {
                    tag=tag+1;
                    isClickChange = true;
                    seekbar.setProgress(tag);
                } else {
                    Toast.makeText(this, "最后一张了", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.live_online_detailsLL:
                if (detailsll.getVisibility() == View.VISIBLE) {
                    detailsll.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.live_online_close:
                closeAndBack();
                break;
        }
    }

    /**
     * 右上角按钮被点击（关闭）
     */
    private void closeAndBack() {
        // The bounds check keeps tag inside bean. The display stake is sent back only when the
        // screen was opened from the map.
        if (bean.size() > 0 && bean.size() > tag) {
            full2lite = new liveOnlineFull2lite(bean.get(tag).getDisplay_pno());
            if (isFromMap) {
                EventBus.getDefault().post(full2lite);
            }
        }
        LoadingUtils.closeDialogLoad();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 网络连接情况
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvalible(Context context) {
        // 获得网络状态管理器
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 建立网络数组
            NetworkInfo[] net_info = connectivityManager.getAllNetworkInfo();
            if (net_info != null) {
                for (int i = 0; i < net_info.length; i++) {
                    // 判断获得的网络状态是否是处于连接状态
                    if (net_info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //开启自动播放线程
    private void startPaly() {
        // Each loop sleeps one second and then checks isPlay and its own identity again, so no
        // tick is sent after a pause or after a newer thread has replaced this one.
        playThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isPlay && playThread == Thread.currentThread()) {
                    try {
                        Message message = new Message();
                        message.what = 1;
                        Thread.sleep(1000L);
                        if (isPlay && playThread == Thread.currentThread()) {
                            handler.sendMessage(message);
                        }
                    } catch (InterruptedException e) {
                        // An interrupt only prints the trace; the loop carries on while its
                        // conditions still hold.
                        e.printStackTrace();
                    }
                }
            }
        });
        playThread.start();
    }

    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://自动播放下一张
                    // Rechecked here because a tick can still be queued after the user pauses.
                    // Each tick advances tag through setProgress, which loads the image via the
                    // seekbar listener; at the last index playback stops.
                    if (isPlay) {
                        if (tag < seekbar.getMax()) {
                            tag++;
                            seekbar.setProgress(tag);
                        } else {
                            isPlay = false;
                            play.setImageResource(R.mipmap.liveonlineplay);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Clearing isPlay and playThread ends the play loop, and removeMessages drops queued ticks
        // so none touches the views after destroy.
        super.onDestroy();
        isPlay = false;
        playThread = null;
        handler.removeMessages(1);
        LoadingUtils.closeDialogLoad();
    }

    /**
     * Loads the road's complete stake list, which fixes the seek bar range before any image page
     * is requested.
     */
    public void getSEPNO(){
        LoadingUtils.showDialogLoad(LiveOnlineActivity.this);
        Map<String, String> map = new HashMap<>();
        map.put("provinceName", regionCode);
        map.put("roadNumber", roadNumber);
        OkHttpUtils.post().url(getString(R.string.base_url) + "statistic/map/searchFrontAllPNO.json")
                .params(map).build().execute(new AESCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
                Toast.makeText(LiveOnlineActivity.this,"此路线暂无数据",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingUtils.closeDialogLoad();
                LiveOnlinePNOentety entrty = JsonUtil.json2Bean(response, LiveOnlinePNOentety.class);
                Log.i("集合长度",entrty.getList().size()+"");
                // Replaces the field, so later index checks and the close event use the server's
                // list.
                bean = entrty.getList();
                // The start and end labels are filled only when there are at least two entries.
                if(bean.size()>1){
                    startPNO.setText(bean.get(0).getPno().toString().replace(".", "+").substring(0, bean.get(0).getPno().length() - 3) + "");
                    endPNO.setText(bean.get(bean.size()-1).getPno().toString().replace(".", "+").substring(0, bean.get(bean.size()-1).getPno().length() - 3) + "");
                }
                // For example, 450 entries give positions 0 to 449.
                seekbar.setMax(bean.size()-1);
                // A map launch jumps to the stake nearest flagPNO; otherwise page 1 is fetched and
                // its first frame shown.
                if(isFromMap && !bean.isEmpty()){
                    getIsFromMapData();
                    // Runs after getIsFromMapData has returned. -1 matches no page, so the next
                    // position change or drag release requests its page again.
                    pageNo = -1;
                }else{
                    roadParams.put("pageNO", 1+"");
                    getData(roadParams, 0);
                }
            }
        });
    }


    /**
     * No must be a valid slot in the current ImageList page. The list gets eight lines, and the
     * full index line is shown only when the Pqi text is longer than one character.
     */
    public void setDetails(int No) {
        detailsData.clear();
        detailsData.add("当前位置: " + ImageList.get(No).getCityName());
        detailsData.add("当前桩号: " + ImageList.get(No).getPno().replace(".", "+").substring(0, ImageList.get(No).getPno().length() - 3));
        detailsData.add("路面类型: " + ImageList.get(No).getRoadPType());
        detailsData.add("路面宽度: " + ImageList.get(No).getEffectiveWidth());
        detailsData.add("日交通量: " + ImageList.get(No).getAADT());
        detailsData.add("修建年度: " + ImageList.get(No).getModifyYear());
        if(ImageList.get(No).getPqi().length()>1){
            detailsData.add("路面状况: \nPQI" + ImageList.get(No).getPqi() + " PCI" + ImageList.get(No).getPci() + " RQI" + ImageList.get(No).getRqi() + "\n"+
                    "RDI" + ImageList.get(No).getRdi() + " SRI" + ImageList.get(No).getSri() + " PSSI" + ImageList.get(No).getPssi());
        }else{
            detailsData.add("路面状况: ");
        }
        detailsData.add("数据时间: " + ImageList.get(No).getSaveYear());
        adapter.notifyDataSetChanged();
    }

    /**
     * Scans every entry for the pno closest to flagPNO, parsing each as a double. Because the
     * comparison is strict, ties keep the earlier index. For example, pno values 1.0, 2.0 and 3.0
     * with a flag of 2.4 give distances 1.4, 0.4 and 0.6, so index 1 is chosen.
     */
    public void getIsFromMapData(){
            int minIndex=0;
            double minVelue = Math.abs(Double.valueOf(bean.get(0).getPno())-flagPNO);
        Log.i("bean.size()",bean.size()+"");
            for(int i=0;i<bean.size();i++){
                if(Math.abs(Double.valueOf(bean.get(i).getPno())-flagPNO)<minVelue){
                    minVelue = Math.abs(Double.valueOf(bean.get(i).getPno())-flagPNO);
                    minIndex = i;
                }
            }
            Log.i("这是第几位",minIndex+"");
            // The seek bar already sits at 0, and setting the same progress does not fire the
            // listener, so index 0 is loaded directly from page 1.
            if(minIndex==0){
                getData(roadParams, 0);
            }else{
                index = minIndex;
                // Makes the listener fetch the page and slot for minIndex even though playback is
                // off.
                isClickChange = true;
                Log.i("这是第几位",index+"");
                Log.i("这里的数据",roadParams.toString());
                seekbar.setProgress(minIndex);
            }
    }
}
