/*
 * Shows the end stage of an event: a confirm dialog that ends it on the server, and the list of
 * records returned once it has ended. onCreateView inflates and injects the views, then initView
 * builds the adapter over a shared list, builds the dialog and styles the button from the state
 * sjzt, which it reads from the host activity. Tapping the button while the event is not ended
 * opens the dialog, and confirming calls finish(), which posts the end request. On state "1",
 * finish sets sjzt, reveals the list views and calls getFisish to load the records. initData loads
 * the same records directly for an event that has already ended; it reads sjzt, so it depends on
 * onCreateView having run first.
 */
package com.cytedor.iroad.fragment.Maintenance;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Maintenance.EvenProgressActivity;
import com.cytedor.iroad.adapter.Maintenance.EventFragment4Adapter;
import com.cytedor.iroad.bean.zggk.supplies.FisishBean;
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

import okhttp3.Call;

public class EventFragment4 extends BaseFragment{


    @InjectView(R.id.tv_button)
    TextView tvButton;           //结束事件button
    @InjectView(R.id.tv_button_des)
    TextView tvButtonDes;
    @InjectView(R.id.listView)
    ListView listView;           //显示结束事件数据的ListView
    @InjectView(R.id.tv_finish)
    TextView tvFinish;
    @InjectView(R.id.ll_des)
    LinearLayout llDes;         //结束事件描述的布局
    @InjectView(R.id.tv_history)
    TextView tvHistory;
    @InjectView(R.id.scrollview4)
    ScrollView scrollview4;

    /**
     * This is the server prefix stored under "zgBaseHttp", empty by default; every request URL is
     * this prefix plus a string-resource path. It is set after initView, which sends no requests.
     */
    private String baseUrl;
    private EvenProgressActivity activity;
    private EventFragment4Adapter adapter;
    /**
     * The adapter holds this same list, so the callbacks clear and refill it in place and then
     * notify, instead of creating a new adapter.
     */
    private ArrayList<FisishBean.YJSJTREEBean> list;
    private CeShiDialog dialog;

    /**
     * Holds the event state from the host activity, where "已结束" means ended. It gates onClick and
     * initData, and finish sets it on success so the dialog cannot be opened again.
     */
    private String sjzt;

    @Override
    public void onCreate( Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  view = inflater.inflate(R.layout.eventfragment4,null);
        // Injection must come before initView, which uses listView and tvButton right away.
        ButterKnife.inject(this,view);

        initView();
        baseUrl = SharedPreferencesUtil.getString(getActivity(),"zgBaseHttp","");

        return view;

    }

    private void initView() {
        // The cast assumes the host is EvenProgressActivity; the id and state getters used later
        // come from it.
        activity = (EvenProgressActivity) getActivity();

        list =new ArrayList<>();
        adapter = new EventFragment4Adapter(getActivity(), list);
        listView.setAdapter(adapter);
        // The same height call follows every refill of list in the callbacks below.
        ListViewUtils.setListViewHeightBasedOnChildren(listView);

        final WindowManager wm = getActivity().getWindowManager();

        // The dialog width is four fifths of the screen width, in integer math: for a width of
        // 1080 this gives 1080 / 5 = 216, and 216 * 4 = 864 px.
        final Display display = wm.getDefaultDisplay();//获取屏幕信息
        //保存弹出框
        dialog = new CeShiDialog.Builder(getActivity())
                .cancelTouchout(false)
                .view(R.layout.savedialog)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .widthpx(display.getWidth() / 5 * 4)
                .style(R.style.Dialog)
                .addViewOnclick(R.id.tv_no_save, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel only closes the dialog and sends no request.
                        dialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_save, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // finish() only starts an async request. The views switch and the list
                        // is filled only when the end request returns state "1".
                        finish();

                        dialog.dismiss();

                    }
                }).build();

        // The dialog text never changes, so the title and message are set once here.
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_textviewcontent = (TextView) dialog.findViewById(R.id.tv_textviewcontent);
        tv_title.setText("结束事件");
        tv_textviewcontent.setText("\t\t应急事件结束，您将无法再次进行修改，是否确定结束该事件");

        sjzt = activity.getSjzt();

        // An ended event gets the red text and eventtext2 background, the same look getFisish
        // applies after a successful end; otherwise the button shows the dark prompt style.
        if (sjzt.equals("已结束")){

            tvButton.setText("事件结束");
            tvButton.setTextColor(Color.parseColor("#FF0000"));
            tvButtonDes.setText("事件已结束!");
            tvButton.setBackground(activity.getDrawable(R.drawable.eventtext2));

        }else {
            tvButton.setText("事件结束");
            tvButtonDes.setText("点击结束该事件，并生成事件的生命周期流程图");
            tvButton.setTextColor(Color.parseColor("#232323"));
            tvButton.setBackground(activity.getDrawable(R.drawable.eventtext));
        }


    }

    /**
     * finsh event
     */
    private void finish() {
        // The loading dialog stays up until the callback closes it, and each branch below closes
        // it.
        LoadingUtils.showDialogLoad(activity);
        // Sends the event id from the host activity as yjguid and the user's unit id as gydwid.
        OkHttpUtils.post()
                .url(baseUrl + getString(R.string.zg_MobileJsYjcl))
                .addParams("yjguid", activity.getYjid())
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                        Toast.makeText(activity, "网络出现问题!", Toast.LENGTH_SHORT).show();

                    }


                    @Override
                    public void onResponse(String response, int id) {

                        Logger.e("++=+=+", response);
                        FisishBean FisishBean = JsonUtil.json2Bean(response, FisishBean.class);
                        // "1" marks success; any other state only shows "上传失败".
                        if (FisishBean.getState().equals("1")) {

                            sjzt = "已结束";
                            // onDestroyView nulls the views through reset. If the response arrives
                            // after that, sjzt is still updated and loading still closes, but the
                            // views are left alone.
                            if (tvButton != null) {
                                tvButtonDes.setVisibility(View.GONE);

                                tvHistory.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.VISIBLE);
                                tvFinish.setVisibility(View.VISIBLE);

                                // The record list is fetched only while the view exists, because
                                // getFisish writes into the views.
                                getFisish();
                            }
                            LoadingUtils.closeDialogLoad();

                        } else {

                            Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
                            LoadingUtils.closeDialogLoad();
                        }

                    }
                });

    }

    /**
     * 获取所有的结束事件的信息
     */

    private void getFisish() {

        // No loading dialog is shown here, and onError is empty, so on failure the views keep what
        // finish set.
        OkHttpUtils.post()
                .url(baseUrl+getString(R.string.zg_MobileJsYjcl2))
                .addParams("yjguid", activity.getYjid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Skips all work if the view was destroyed before the response arrived.
                        if (tvButton == null) {
                            return;
                        }
                        Logger.e("============", response);
                        FisishBean fisishBean = JsonUtil.json2Bean(response, FisishBean.class);
                        ArrayList<FisishBean.YJSJTREEBean> yjsjtree = (ArrayList<FisishBean.YJSJTREEBean>) fisishBean.getYJSJTREE();
                        // The list is refilled in place so the adapter, which holds this list,
                        // sees the new records.
                        list.clear();
                        list.addAll(yjsjtree);
                        adapter.notifyDataSetChanged();
                        ListViewUtils.setListViewHeightBasedOnChildren(listView);

                        // Switches the button to the ended look used in initView.
                        tvButton.setText("事件结束");
                        tvButton.setTextColor(Color.parseColor("#FF0000"));
                        tvButtonDes.setText("事件已结束!");

                        tvButton.setBackground(activity.getDrawable(R.drawable.eventtext2));

                    }
                });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all seven view fields; the async callbacks test tvButton to detect this.
        ButterKnife.reset(this);
    }


    @OnClick( R.id.tv_button)
    public void onClick() {

        // Only an event that has not ended can open the dialog; after finish succeeds, further
        // taps do nothing.
        if (!sjzt.equals("已结束")){

            dialog.show();

            // Scrolls the page back to the top whenever the dialog opens.
            scrollview4.fullScroll(ScrollView.FOCUS_UP);

        }

    }

    @Override
    public void initData() {
        // Records are loaded here only for an event that has already ended; otherwise the list
        // stays hidden until finish succeeds.
        if(sjzt.equals("已结束")){

            LoadingUtils.showDialogLoad(activity);

            OkHttpUtils.post()
                    .url(baseUrl+getString(R.string.zg_MobileJsYjcl2))
                    .addParams("yjguid", activity.getYjid())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LoadingUtils.closeDialogLoad();
                            Toast.makeText(activity, "网络出现问题!", Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Loading is closed even when the view is gone, so the spinner is not
                            // left on screen.
                            if (tvButton == null) {
                                LoadingUtils.closeDialogLoad();
                                return;
                            }
                            Logger.e("++=+=+", response);
                            FisishBean FisishBean = JsonUtil.json2Bean(response, FisishBean.class);
                            // On any state other than "1", only the loading dialog is closed, and
                            // the list views stay hidden.
                            if (FisishBean.getState().equals("1")) {

                                tvButtonDes.setVisibility(View.GONE);

                                tvHistory.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.VISIBLE);
                                tvFinish.setVisibility(View.VISIBLE);

                                ArrayList<FisishBean.YJSJTREEBean> yjsjtree = (ArrayList<FisishBean.YJSJTREEBean>) FisishBean.getYJSJTREE();
                                list.clear();
                                list.addAll(yjsjtree);
                                adapter.notifyDataSetChanged();
                                ListViewUtils.setListViewHeightBasedOnChildren(listView);


                                LoadingUtils.closeDialogLoad();
                            }else {
                                LoadingUtils.closeDialogLoad();
                            }

                        }
                    });

        }
    }
}
