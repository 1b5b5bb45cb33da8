/*
 * A support Fragment that shows the logged-in user's header and a list of menu resources; a tapped
 * submenu name opens the matching activity, and tv_out either asks the host BusinessActivity to
 * show its login dialog or opens a logout confirmation. Each onStart reads the cached "RESOURCE"
 * JSON from SharedPreferences and keeps entries that have submenus. If a server base URL is
 * stored, it also requests messages and timestamps. A server stamp that differs from the stored
 * "zg_sjlbsjc" or "zg_jbxxsjc" value triggers a download, either into the ORMLite DbLocal table or
 * into several preference keys. The pending* fields hold each new stamp until its data is saved. A
 * shared loading dialog is opened in isLocalChange and closed by whichever step finishes.
 */
package com.cytedor.iroad.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Business.BusBean;
import com.cytedor.iroad.activity.Business.BusinessActivity;
import com.cytedor.iroad.activity.Business.WebViewActivity;
import com.cytedor.iroad.activity.Business.WebViewActivity2;
import com.cytedor.iroad.activity.Maintenance.Emwarning;
import com.cytedor.iroad.activity.Maintenance.NewEmergencyActivity;
import com.cytedor.iroad.activity.Maintenance.NewEmergencyActivity2;
import com.cytedor.iroad.activity.Maintenance.SchedulingActivity;
import com.cytedor.iroad.activity.Seasonal_Curing.Seasonal_CuringActivity;
import com.cytedor.iroad.activity.WaterloggingBlock.WaterBlockActivity;
import com.cytedor.iroad.activity.calendar.AttendanceActivity;
import com.cytedor.iroad.activity.check.CheckActivity;
import com.cytedor.iroad.activity.construct.ConstructActivity;
import com.cytedor.iroad.activity.disease.DiseaseCollectionAty;
import com.cytedor.iroad.activity.disease.InspectLogBeforeActivity;
import com.cytedor.iroad.activity.engineering.EngIneeringActivity;
import com.cytedor.iroad.activity.highways.event.NewEventActivity;
import com.cytedor.iroad.activity.task.TaskActivity;
import com.cytedor.iroad.adapter.business.ResourAdapter;
import com.cytedor.iroad.bean.zggk.Busniss.MessageBean;
import com.cytedor.iroad.bean.zggk.Busniss.ResoureBean;
import com.cytedor.iroad.orm.DbLocal;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.j256.ormlite.dao.Dao;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import okhttp3.Call;

public class Business_Fragment extends Fragment {


    @InjectView(R.id.tv_bus_title)
    TextView tvBusTitle;
    @InjectView(R.id.iv_me)
    ImageView ivMe;
    @InjectView(R.id.tv_user)
    TextView tvUser;
    @InjectView(R.id.tv_where)
    TextView tvWhere;
    @InjectView(R.id.tv_unnit)
    TextView tvUnnit;
    @InjectView(R.id.tv_message)
    TextView tvMessage;
    @InjectView(R.id.tv_message_number)
    TextView tvMessageNumber;
    @InjectView(R.id.tv_out)
    TextView tvOut;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.bus_hide)
    LinearLayout busHide;
    /**
     * Not assigned in this class; initView uses a local of the same name instead.
     */
    private TextView tv_back;
    private ResourAdapter resourAdapter;
    /**
     * Logout confirmation dialog built once in initView; its confirm button runs logOut.
     */
    private CeShiDialog dialog;
    private TextView tvOutText;
    /**
     * The same list instance is handed to the adapter, so onStart and logOut clear and refill it
     * in place and then notify the adapter. Assigning a new list here would leave the adapter on
     * the old one.
     */
    private List<ResoureBean.RESOURCEBean> resourList = new ArrayList<>();
    /**
     * Loaded from "zgBaseHttp" only when a cached RESOURCE exists. An empty value makes
     * isLocalChange, messagse and changeLocal skip their requests.
     */
    private String baseUrl;
    private View view;
    /**
     * An empty value means nobody is logged in; every branch of click checks it before opening a
     * screen.
     */
    private String user_id;
    /**
     * Server stamp waiting to be written to "zg_sjlbsjc" by saveData.
     */
    private String pendingSjlbsjc;
    /**
     * Server stamp waiting to be written to "zg_jbxxsjc" at the end of the MobileXcrzRk response
     * in changeLocal.
     */
    private String pendingJbxxsjc;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bus_new, null);
        // Injection must come before initView, which uses listview.
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    private void initView() {
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // The dialog cannot be cancelled by touching outside it. Its width is four fifths of the
        // screen, with integer division first: a 1080 px wide display gives 1080 / 5 * 4 = 864 px.
        // tv_goon only dismisses; tv_back dismisses and then logs out.
        dialog = new CeShiDialog.Builder(getActivity()).cancelTouchout(false).view(R.layout.backdialog).heightpx(ViewGroup.LayoutParams.WRAP_CONTENT).widthpx(display.getWidth() / 5 * 4)
                .style(R.style.Dialog).addViewOnclick(R.id.tv_goon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).addViewOnclick(R.id.tv_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        logOut();
                    }
                }).build();
        // These texts are set in code, so the same backdialog layout can carry other wording
        // elsewhere: tv_goon reads "取消" (cancel), tv_back "确定" (confirm), and the message asks
        // whether to log out.
        tvOutText = (TextView) dialog.findViewById(R.id.tv_des_outlog);
        TextView tv_goon = (TextView) dialog.findViewById(R.id.tv_goon);
        TextView tv_back = (TextView) dialog.findViewById(R.id.tv_back);
        tv_goon.setText("取消");
        tv_back.setText("确定");
        tvOutText.setText("是否退出登录?");
        /**
         * 资源界面
         */

        resourAdapter = new ResourAdapter(resourList, getActivity());
        listview.setAdapter(resourAdapter);
        // The adapter reports the tapped submenu's text as string, which click matches against its
        // names; title is passed on but click does not use it.
        resourAdapter.setOnLayoutClickListener(new ResourAdapter.OnLayoutClickListener() {
            @Override
            public void LayoutClick(int position, String string, String title) {
                click(string, title);
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        Log.i("gydwid", Userutils.getZGGKuser_id());
        Logger.e("===555=>", "走了onStart");
        // The header is refreshed first so it reflects a login or logout that happened while the
        // fragment was stopped.
        isLoad();
        String resource = SharedPreferencesUtil.getString(getActivity(), "RESOURCE", "");
        Logger.e("===555=>", resource);
        // Re-read on every start, so click sees a login made in another screen.
        user_id = Userutils.getZGGKuser_id();
        // When RESOURCE is empty (logged out), the list is left as it is and no requests are made;
        // logOut clears the list itself.
        if (!TextUtils.isEmpty(resource)) {
            ResoureBean data = JsonUtil.json2Bean(resource, ResoureBean.class);
            if (data != null) {
                if (resourList != null) {
                    resourList.clear();
                    List<ResoureBean.RESOURCEBean> resoure = data.getRESOURCE();
                    if (resoure != null) {
                        // 只保留有子菜单的资源
                        for (int i = 0; i < resoure.size(); i++) {
                            ResoureBean.RESOURCEBean resour = resoure.get(i);
                            List<ResoureBean.RESOURCEBean.ZCDBean> zcUserAtts = resour.getZCD();
                            if (zcUserAtts.size() != 0) {
                                resourList.add(resour);
                            }
                        }
                        resourAdapter.notifyDataSetChanged();
                    }
                }
            }
            // Both calls below are asynchronous, so their responses can arrive in either order.
            baseUrl = SharedPreferencesUtil.getString(getActivity(), "zgBaseHttp", "");
            isLocalChange();
            messagse();
        }

    }

    /**
     * The logged-in check is whether "zguser" is empty. The "点击登录" text set here is the exact
     * string onClick compares against to choose login over logout, so the two must stay identical.
     * The labels use a full-width space after the colon.
     */
    public void isLoad() {
        String zguser = SharedPreferencesUtil.getString(getActivity(), "zguser", null);
        if (TextUtils.isEmpty(zguser)) {
            tvOut.setText("点击登录");
            tvBusTitle.setText("");
            tvUser.setText("用户名:");
            tvWhere.setText("区域:　");
            tvUnnit.setText("单位:　");
        } else {
            tvOut.setText("退出登录");
            tvBusTitle.setText(Userutils.getZGGKuser_xtmc());
            tvUser.setText("用户名:" + Userutils.getZGGKuser_ren());
            tvWhere.setText("区域:　" + Userutils.getZGGKuser_dq());
            tvUnnit.setText("单位:　" + Userutils.getZGGKuser_yhdwmc());
        }


    }

    /**
     * Posts empty start and end times together with the user's id and name. The raw response is
     * cached under "message" whatever its state, and network errors are ignored.
     */
    private void messagse() {
        if (!TextUtils.isEmpty(baseUrl)) {
            OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/MessageShow")
                    .addParams("starttime", "")
                    .addParams("endtime", "")
                    .addParams("gydwid", Userutils.getZGGKuser_id())
                    .addParams("username", Userutils.getZGGKuser_ren())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.e("=================", response);
                            MessageBean bean = JsonUtil.json2Bean(response, MessageBean.class);
                            if (bean.getState().equals("1")) {

                            }
                            SharedPreferencesUtil.saveString(getActivity(), "message", response);
                        }
                    });
        }
    }


    /**
     * 根据菜单名称打开对应界面
     */
    private void click(String desc, String title) {
        // A chain of exact string matches on the submenu name. Each branch shows a "请先登录" (please
        // log in) toast when user_id is empty. A name that matches no branch does nothing.
        if ("新事件".equals(desc)) {
            if (TextUtils.isEmpty(user_id)) {
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), NewEventActivity.class);
                startActivity(intent);
            }
        } else if ("巡查日志".equals(desc)) {
            if (TextUtils.isEmpty(user_id)) {
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), InspectLogBeforeActivity.class);
                startActivity(intent);
            }
        } else if ("巡查病害".equals(desc)) {
            if (TextUtils.isEmpty(user_id)) {
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            } else {
                Log.d("巡查病害", "*/*/**");
                Intent intent = new Intent(getActivity(), DiseaseCollectionAty.class);
                startActivity(intent);
            }
        } else if ("审核派发".equals(desc)) {
            if (TextUtils.isEmpty(user_id)) {
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), TaskActivity.class);
                startActivity(intent);
            }

        } else if ("施工维修".equals(desc)) {
            if (TextUtils.isEmpty(user_id)) {
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), ConstructActivity.class);
                startActivity(intent);
            }
        } else if ("事件处置".equals(desc)) {
            if (TextUtils.isEmpty(user_id)) {
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), ConstructActivity.class);
                startActivity(intent);
            }
        } else if ("工程验收".equals(desc)) {
            if (TextUtils.isEmpty(user_id)) {
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), CheckActivity.class);
                startActivity(intent);
            }
        } else if ("养护统计".equals(desc)) {
            if (TextUtils.isEmpty(user_id)) {
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            }
        } else if ("季节性养护".equals(desc)) {
            if (TextUtils.isEmpty(user_id)) {
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), Seasonal_CuringActivity.class);
                startActivity(intent);
            }
        } else if ("日常考勤".equals(desc)) {
            if (TextUtils.isEmpty(user_id)) {
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), AttendanceActivity.class);
                startActivity(intent);
            }
        } else if ("应急预警".equals(desc)) {
            if (TextUtils.isEmpty(user_id)) {
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), Emwarning.class);
                startActivity(intent);
            }
        } else if ("应急报送".equals(desc)) {
            if (TextUtils.isEmpty(user_id)) {
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                return;
            }
            // Picks between the two emergency screens by comparing the header title, which isLoad
            // set from Userutils.getZGGKuser_xtmc(), with one fixed system title.
            if (tvBusTitle.getText().toString().equals("中山市智能养护手机终端")) {
                Intent intent = new Intent(getActivity(), NewEmergencyActivity2.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), NewEmergencyActivity.class);
                startActivity(intent);
            }


        } else if ("调度管理".equals(desc)) {
            // Uses an early return rather than an else; the effect is the same as the other
            // branches.
            if (TextUtils.isEmpty(user_id)) {
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(getActivity(), SchedulingActivity.class);
            startActivity(intent);

        } else if ("水毁阻断".equals(desc)) {
            if (TextUtils.isEmpty(user_id)) {
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), WaterBlockActivity.class);
                startActivity(intent);
            }
        } else if ("桥梁管理".equals(desc)) {
            if (TextUtils.isEmpty(user_id)) {
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                startActivity(intent);
            }
        } else if ("桥梁扫码".equals(desc)) {
            if (TextUtils.isEmpty(user_id)) {
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), WebViewActivity2.class);
                startActivity(intent);
            }
        } else if ("工程进度".equals(desc)) {
            if (TextUtils.isEmpty(user_id)) {
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), EngIneeringActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * @Description 退出登录
     */
    private void logOut() {
        // Clears the login and cached menu and puts both stamps back to "1", the same default
        // isLocalChange reads. The next login then compares the server stamps against "1" and
        // downloads again unless the server also reports "1".
        SharedPreferencesUtil.saveString(getActivity(), "zguser", "");
        SharedPreferencesUtil.saveString(getActivity(), "RESOURCE", "");
        SharedPreferencesUtil.saveString(getActivity(), "zg_sjlbsjc", "1");
        SharedPreferencesUtil.saveString(getActivity(), "zg_jbxxsjc", "1");
        SharedPreferencesUtil.saveString(getActivity(), "role", "");
        SharedPreferencesUtil.saveString(getActivity(), "rz_lx", "");
        SharedPreferencesUtil.saveString(getActivity(), "bh_lx", "");
        // With "zguser" now empty, isLoad switches the header to its logged-out texts.
        isLoad();
        // Cleared here because onStart skips the list when RESOURCE is empty.
        resourList.clear();
        resourAdapter.notifyDataSetChanged();
    }


    /**
     * 判断本地时间戳,否则更新数据
     */
    private void isLocalChange() {
        // Shown before the checks, so each early return must close it.
        LoadingUtils.showDialogLoad(getActivity());
        if (TextUtils.isEmpty(Userutils.getZGGKuser_id())) {
            LoadingUtils.closeDialogLoad();
            return;
        }
        if (TextUtils.isEmpty(baseUrl)) {
            LoadingUtils.closeDialogLoad();
            return;
        }
        OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/TimeStamp").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply carries both server stamps plus a state field; "1" means the stamps
                // can be used.
                JSONObject from1 = JSONObject.fromObject(response);
                String SJLBSJC = from1.getString("SJLBSJC");
                String JBXXSJC = from1.getString("JBXXSJC");
                String state = from1.getString("state");
                Logger.e("222222222222222", response);
                Logger.e("222222222222222", baseUrl);
                if (state.equals("1")) {
                    // Missing stored stamps default to "1", matching what logOut writes.
                    String sjlbsjc = SharedPreferencesUtil.getString(getActivity(), "zg_sjlbsjc", "1");
                    String jbxxsjc = SharedPreferencesUtil.getString(getActivity(), "zg_jbxxsjc", "1");
                    // The two checks are independent: each either starts its download or closes
                    // the loading dialog, so both downloads can run at once.
                    if (!sjlbsjc.equals(SJLBSJC)) {
                        // The new stamp is stored only after saveData() succeeds, so a failed
                        // download is retried on a later onStart.
                        pendingSjlbsjc = SJLBSJC;
                        localData();
                        Logger.e("更新数据", "更新假数据");
                    } else {
                        LoadingUtils.closeDialogLoad();
                    }
                    if (!jbxxsjc.equals(JBXXSJC)) {
                        pendingJbxxsjc = JBXXSJC;
                        changeLocal();
                        Logger.e("更新数据", "更新本地基本数据");
                    } else {
                        LoadingUtils.closeDialogLoad();
                    }

                } else {
                    LoadingUtils.closeDialogLoad();
                }
            }
        });
    }

    /**
     * 更新数据库
     */
    private void localData() {
        // Requests the local list for the current user's gydwid. A reply with state "1" is stored
        // whole by saveData; any other state just closes the loading dialog.
        OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/LocalList").addParams("gydwid", Userutils.getZGGKuser_id()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("没有网络,更新数据库失败");
                LoadingUtils.closeDialogLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e("11111111111111111111111111", response);
                JSONObject from = JSONObject.fromObject(response);
                String ans = from.getString("state");
                if (ans.equals("1")) {
                    saveData(response);
                } else {
                    LoadingUtils.closeDialogLoad();
                }
            }
        });
    }

    /**
     * 更新本地基本数据
     */
    private void changeLocal() {
        // Fires four requests at once; each closes the loading dialog when it finishes or fails.
        if (TextUtils.isEmpty(baseUrl)) {
            LoadingUtils.closeDialogLoad();
            return;
        }
        OkHttpUtils.post().url(baseUrl + "/MobileService.asmx/MobileXcrzRk")
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("===============返回数据", response);
                        BusBean bean = JsonUtil.json2Bean(response, BusBean.class);
                        String code = bean.getState();
                        JSONObject from = JSONObject.fromObject(response);
                        // On state "0" pendingJbxxsjc is not written, so the stored stamp still
                        // differs and the download runs again on a later start.
                        if (code.equals("0")) {
                            showToast("请求失败");
                        } else {
                            // GYDW is read from the raw JSONObject, while the other fields come
                            // from the BusBean parse of the same response.
                            String GYDW = (String) from.get("GYDW");
                            String BHLXDATAGL = bean.getBHLXDATAGL();
                            String BHLXDATAQL = bean.getBHLXDATAQL();
                            String BHLXDATASD = bean.getBHLXDATASD();
                            String LDDATA = bean.getLDDATA();
                            String LXDATA = bean.getLXDATA();
                            setLZLXData(LXDATA);
                            String XCXZTREE = bean.getXCXZTREE();
                            setXCXZTREE(XCXZTREE);
                            String DCLX = bean.getDCLX();
                            setDCLX(DCLX);
                            setOrganization(GYDW);
                            getLDData(LDDATA);
                            setBHLXDATAGL(BHLXDATAGL);
                            setBHLXDATAQL(BHLXDATAQL);
                            setBHLXDATASD(BHLXDATASD);
                            String XCQKJLDATA = bean.getXCQKJL();
                            setXCQKJL(XCQKJLDATA);
                            // Committed last, after every set* write above, so the stamp only
                            // advances once the basic data is stored.
                            SharedPreferencesUtil.saveString(getActivity(), "zg_jbxxsjc", pendingJbxxsjc);
                            LoadingUtils.closeDialogLoad();
                        }
                    }
                });
        // This and the next two requests store their raw responses under fixed keys without
        // checking state; the two bridge/tunnel queries send an empty key.
        OkHttpUtils.post()
                .url(baseUrl + "/MobileService.asmx/QueryWXBHMX")
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("111111111111", response);
                        SharedPreferencesUtil.saveString(getActivity(), "zg_local_cons", response);
                        LoadingUtils.closeDialogLoad();
                    }
                });
        OkHttpUtils.post()
                .url(baseUrl + "/MobileService.asmx/QueryQLByKey")
                .addParams("key", "")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("============", response);
                        SharedPreferencesUtil.saveString(getActivity(), "zg_QueryQLByKey", response);
                        LoadingUtils.closeDialogLoad();
                    }
                });
        OkHttpUtils.post()
                .url(baseUrl + "/MobileService.asmx/QuerySDByKey")
                .addParams("key", "")
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("============", response);
                        SharedPreferencesUtil.saveString(getActivity(), "zg_QuerySDByKey", response);
                        LoadingUtils.closeDialogLoad();
                    }
                });

    }
    private void setDCLX(String DCLX) {
        if (!TextUtils.isEmpty(DCLX)) {
            // Wraps the raw array text in an object: DCLX "[1,2]" is stored as {"dclx":[1,2]}. An
            // empty value leaves the previously cached entry in place.
            String lxSring = "{\"dclx\":" + DCLX + "}";
            Logger.e("++++++++++++", lxSring);
            SharedPreferencesUtil.saveString(getActivity(), "BHdclxList", lxSring);
        }
    }
    private void setXCXZTREE(String xcxztree){
        if (!TextUtils.isEmpty(xcxztree)) {
            String lxSring = "{\"xcxztree\":" + xcxztree + "}";
            Logger.e("++++++++++++", lxSring);
            SharedPreferencesUtil.saveString(getActivity(), "BHxcxztreeList", lxSring);
        }
    }


    /**
     * Upserts one DbLocal row per user: if no row has this user_id one is created, otherwise the
     * first matching row gets the new JSON. The pending stamp is written only after the database
     * write succeeds; on SQLException it is not written, so the download repeats.
     */
    private void saveData(final String response) {
        MyOpenHelper helper = MyOpenHelper.getHelper(getActivity());
        // 获取数据库
        try {
            Dao<DbLocal, Integer> daoDb = helper.getDao(DbLocal.class);
            List<DbLocal> users = daoDb.queryBuilder().where().eq("user_id", Userutils.getZGGKuser_id()).query();
            if (users.size() == 0) {
                DbLocal dbLocal = new DbLocal();
                dbLocal.setUser_id(Userutils.getZGGKuser_id());
                dbLocal.setJson(response);
                daoDb.create(dbLocal);
            } else {
                DbLocal dbLocal = users.get(0);
                dbLocal.setJson(response);
                daoDb.update(dbLocal);
            }
            SharedPreferencesUtil.saveString(getActivity(), "zg_sjlbsjc", pendingSjlbsjc);
            showToast("更新数据库成功");
            LoadingUtils.closeDialogLoad();
        } catch (SQLException e) {
            e.printStackTrace();
            showToast("更新数据库失败");
            LoadingUtils.closeDialogLoad();
        }
    }

    /**
     * Uses the current activity as the Toast context.
     */
    private void showToast(String response) {
        Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
    }


    private void setBHLXDATAGL(String BHLXDATAGL) {
        if (!TextUtils.isEmpty(BHLXDATAGL)) {
            String LXSring = "{\"BHLXGLList\":" + BHLXDATAGL + "}";
            Logger.e("++++++++++++", LXSring);
            SharedPreferencesUtil.saveString(getActivity(), "BHLXGLList", LXSring);
        }
    }

    private void setBHLXDATAQL(String BHLXDATAQL) {
        if (!TextUtils.isEmpty(BHLXDATAQL)) {
            String LXSring = "{\"BHLXQLList\":" + BHLXDATAQL + "}";
            Logger.e("++++++++++++", LXSring);
            SharedPreferencesUtil.saveString(getActivity(), "BHLXQLList", LXSring);
        }
    }

    private void setBHLXDATASD(String BHLXDATASD) {
        if (!TextUtils.isEmpty(BHLXDATASD)) {
            String LXSring = "{\"BHLXSDList\":" + BHLXDATASD + "}";
            Logger.e("++++++++++++", LXSring);
            SharedPreferencesUtil.saveString(getActivity(), "BHLXSDList", LXSring);
        }
    }


    private void setXCQKJL(String xcqkjl) {
        if (!TextUtils.isEmpty(xcqkjl)) {
            String lxSring = "{\"XCJLData\":" + xcqkjl + "}";
            Logger.e("++++++++++++", lxSring);
            SharedPreferencesUtil.saveString(getActivity(), "XCJLData", lxSring);
        }
    }


    /**
     * Unlike the set* helpers there is no empty check. A null argument is stored as
     * {"lddata":null}, because Java string concatenation writes null as the text "null". The key
     * used is "LXData".
     */
    private String getLDData(String data) {
        String lxSring = "{\"lddata\":" + data + "}";
        Log.e("lddata1", lxSring);
        SharedPreferencesUtil.saveString(getActivity(), "LXData", lxSring);
        return lxSring;
    }


    /**
     * Saves the raw data under "LZLXData"; the wrapped {"lxdata":...} string is only logged and
     * returned.
     */
    private String setLZLXData(String data) {
        String lxSring = "{\"lxdata\":" + data + "}";
        Log.e("lddata1", lxSring);
        SharedPreferencesUtil.saveString(getActivity(), "LZLXData", data);
        return lxSring;
    }

    private void setOrganization(String data) {
        if (!TextUtils.isEmpty(data)) {
            // Drops two characters from each end, then removes every pair of backslashes. For the
            // 8-character value ["a\\b"], substring(2, 6) gives a\\b and the replace gives ab.
            // Values shorter than 4 characters make substring throw.
            String substring = data.substring(2, data.length() - 2);
            String replace = substring.replace("\\\\", "");
            SharedPreferencesUtil.saveString(getActivity(), "zg_gydw_bus", replace);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super so the injected view fields are nulled once the view hierarchy is
        // gone.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.tv_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_out:
                // The header text decides the action. The cast requires the host to be
                // BusinessActivity, which owns ywDialog; any other host would throw
                // ClassCastException.
                if (tvOut.getText().toString().equals("点击登录")) {
                    BusinessActivity activity = (BusinessActivity) getActivity();
                    activity.ywDialog.show();
                } else {
                    dialog.show();
                }
                break;
        }
    }


    /**
     * Builds a resource whose only submenu is named "工程进度", the name click maps to
     * EngIneeringActivity; its other fields keep their defaults.
     */
    public ResoureBean.RESOURCEBean engIneering() {
        ResoureBean.RESOURCEBean resource = new ResoureBean.RESOURCEBean();
        List<ResoureBean.RESOURCEBean.ZCDBean> zcds = new ArrayList<>();
        ResoureBean.RESOURCEBean.ZCDBean zc = new ResoureBean.RESOURCEBean.ZCDBean();
        zc.setCDMC("工程进度");
        zcds.add(zc);
        resource.setZCD(zcds);
        return resource;
    }

}
