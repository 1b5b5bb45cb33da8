/*
 * Shows one group of plan details as a vertical RecyclerView list inside a NewPlanActivity.
 * onCreateView inflates the layout, stores the host activity and the base URL from shared
 * preferences, and calls initView, which binds a PlanFragmentAdapter to the list field. initData
 * posts the activity's yaid as "yaguid" to the plan-details endpoint and parses the reply into a
 * PlanDesBean. When the state is "1", it copies the YJZJDATA entries into the list and refreshes
 * the adapter. initData reads fields that are set in onCreateView, so it has to run after the view
 * exists.
 */
package com.cytedor.iroad.fragment.Maintenance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Maintenance.NewPlanActivity;
import com.cytedor.iroad.adapter.Maintenance.PlanFragmentAdapter;
import com.cytedor.iroad.bean.zggk.plan.PlanDesBean;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PlanFragment2 extends BaseFragment{

    private View inflate;
    private RecyclerView rlv;
    private PlanFragmentAdapter adapter;
    private NewPlanActivity activity;
    private PlanDesBean dataBean;
    /**
     * Created once in initView and passed to the adapter; initData clears and refills this same
     * object rather than assigning a new list.
     */
    private ArrayList<Object> list;
    private String baseUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.planfragment2, null);
        // The cast requires the host to be a NewPlanActivity, because initData reads getYaid()
        // from it; any other host throws ClassCastException here.
        activity = (NewPlanActivity) getActivity();
        baseUrl = SharedPreferencesUtil.getString(activity, "zgBaseHttp", "");
        initView();
        return inflate;
    }

    private void initView() {
        rlv = (RecyclerView) inflate.findViewById(R.id.rlv);
        list = new ArrayList<>();
        //创建默认的线性LayoutManager
        rlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        //创建并设置Adapter
        adapter = new PlanFragmentAdapter(getActivity(),list);
        rlv.setAdapter(adapter);

    }
    public void initData() {

        OkHttpUtils.post().url(baseUrl+getString(R.string.zg_plandes))
                .addParams("yaguid", activity.getYaid())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only shows a toast, and the rows already in the list stay.
                Toast.makeText(activity, "网络出现问题!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e("+++++++", response);
                Logger.e("+++++++",activity.getYaid());
                dataBean = JsonUtil.json2Bean(response, PlanDesBean.class);
                if (dataBean != null) {
                    if (dataBean.getState().equals("1")) {
                        List<PlanDesBean.YJZJDATABean> yjzjdata = dataBean.getYJZJDATA();
                        if(yjzjdata != null ){
                            // For example, three YJZJDATA entries clear the list, add those three
                            // and redraw. A null or empty YJZJDATA, an unparsed reply or a state
                            // other than "1" leaves the earlier rows on screen.
                            if (yjzjdata.size()!=0) {
                                list.clear();
                                list.addAll(yjzjdata);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });


    }


}
