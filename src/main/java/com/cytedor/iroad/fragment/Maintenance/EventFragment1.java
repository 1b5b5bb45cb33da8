/*
 * Shows the current and past plans of one event inside an EvenProgressActivity and lets the user
 * open a plan or pick a new one. onCreateView injects the views and runs initView, which builds
 * both list adapters and sets the header button from the host's event state; initData then calls
 * getData, which empties both lists, posts the host's event id to the plan endpoint and refills
 * them from the reply. Launching ChoosePlanActivity sets isStart so the next onStart fetches the
 * plans again.
 */
package com.cytedor.iroad.fragment.Maintenance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Maintenance.ChoosePlanActivity;
import com.cytedor.iroad.activity.Maintenance.EvenProgressActivity;
import com.cytedor.iroad.activity.Maintenance.NewPlanActivity;
import com.cytedor.iroad.adapter.Maintenance.EventFragmentAdapter;
import com.cytedor.iroad.bean.zggk.plan.PlanBeanList;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.ListViewUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class EventFragment1 extends BaseFragment{

	@InjectView(R.id.tv_button)
	TextView tvButton;
	@InjectView(R.id.tv_button_des)
	TextView tvButtonDes;
	@InjectView(R.id.tv_history)
	TextView tvHistory;
	@InjectView(R.id.rlv_history)
	ListView rlvHistory;
	@InjectView(R.id.tv_current)
	TextView tvCurrent;
	@InjectView(R.id.rlv_current)
	ListView rlvCurrent;
	@InjectView(R.id.bt_ok)
	Button btOk;
	@InjectView(R.id.scrollview1)
	ScrollView scrollview1;
	@InjectView(R.id.ll_fragment1)
	LinearLayout llFragment1;

	/**
	 * Both adapters wrap the two lists below directly, so changing a list and then calling
	 * notifyDataSetChanged is how rows are refreshed.
	 */
	private EventFragmentAdapter historyAdapter;
	private EventFragmentAdapter currontAdapter;
	private String baseUrl;
	/**
	 * Held as Object lists so both reply bean types fit one adapter class; the history list only
	 * receives LSYADATABean items and the current list only DQYADATABean items, which the row
	 * listeners rely on when they cast.
	 */
	private ArrayList<Object> mHistoryList = new ArrayList<>();
	private ArrayList<Object> mCurrontList = new ArrayList<>();
	private EvenProgressActivity activity;
	private String sjzt;
	/**
	 * Set when ChoosePlanActivity is launched and cleared by the next onStart, so only that return
	 * triggers a reload.
	 */
	private boolean isStart;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.eventfragment1, null);
		ButterKnife.inject(this, view);
		initView();
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void initData() {
		getData();
	}

	private void initView() {
		historyAdapter = new EventFragmentAdapter(getActivity(), mHistoryList);
		rlvHistory.setAdapter(historyAdapter);
		// Each list is sized here while still empty, and sized again in onResponse after rows
		// arrive.
		ListViewUtils.setListViewHeightBasedOnChildren(rlvHistory);
		currontAdapter = new EventFragmentAdapter(getActivity(), mCurrontList);
		rlvCurrent.setAdapter(currontAdapter);
		rlvHistory.setFocusableInTouchMode(false);
		rlvCurrent.setFocusableInTouchMode(false);

		ListViewUtils.setListViewHeightBasedOnChildren(rlvCurrent);

		rlvHistory.setOnItemClickListener(historyListener);
		rlvCurrent.setOnItemClickListener(currentListener);
		// The host must be an EvenProgressActivity or this cast throws, and getSjzt must not
		// return null because equals is called on it.
		activity = (EvenProgressActivity) getActivity();
		sjzt = activity.getSjzt();
		// An ended event turns the header button into a red label and hides its description; any
		// other state shows the new-plan button, which onClick also refuses to act on once the
		// event has ended.
		if(sjzt.equals("已结束")){
			tvButton.setText("事件结束");
			tvButton.setTextColor(Color.parseColor("#FF0000"));
			tvButtonDes.setVisibility(View.GONE);
			tvButton.setBackground(activity.getDrawable(R.drawable.eventtext2));
		}else{
			tvButton.setBackground(activity.getDrawable(R.drawable.eventtext));
			tvButton.setText("新预案");
			tvButtonDes.setVisibility(View.VISIBLE);
			tvButton.setTextColor(Color.parseColor("#232323"));
		}
	}

	private void getData(){
		// The base address is read from preferences under zgBaseHttp on every call, then the plan
		// path resource is appended to it.
		baseUrl = SharedPreferencesUtil.getString(getActivity(), "zgBaseHttp", "");
		// Old rows are removed and the adapters told before the request, so stale plans do not
		// show while it is pending or after it fails.
		mCurrontList.clear();
		mHistoryList.clear();
		historyAdapter.notifyDataSetChanged();
		currontAdapter.notifyDataSetChanged();
		OkHttpUtils.post().url(baseUrl + getString(R.string.zg_plan))
				.addParams("yjguid", activity.getYjid())
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						// The view fields are null once onDestroyView has reset them, so a reply
						// arriving after the view is gone is dropped.
						if (llFragment1 == null) return;
						llFragment1.setVisibility(View.INVISIBLE);
						Toast.makeText(getActivity(), "网络出现问题!", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponse(String response, int id) {
						if (llFragment1 == null) return;
						Logger.e("++=+=+", activity.getYjid());
						Logger.e("++=+=+", response);
						PlanBeanList planBeanList = JsonUtil.json2Bean(response, PlanBeanList.class);
						// Only the state 1 counts as success; any other state hides the container
						// and shows a toast.
						if (planBeanList.getState().equals("1")) {
							ArrayList<PlanBeanList.DQYADATABean> dqyadata = planBeanList.getDQYADATA();
							ArrayList<PlanBeanList.LSYADATABean> lsyadata = planBeanList.getLSYADATA();
							// Example: 2 current and 0 past plans hide the history header, show
							// the current header and the container, and the current list gets 2
							// rows; 0 and 0 hide the whole container.
							if (dqyadata.size()==0&&lsyadata.size()==0){
								llFragment1.setVisibility(View.INVISIBLE);
							}else {
								if(lsyadata.size()==0){
									llFragment1.setVisibility(View.VISIBLE);
									tvHistory.setVisibility(View.GONE);
								}else{
									tvHistory.setVisibility(View.VISIBLE);
								}
								if(dqyadata.size()==0){
									llFragment1.setVisibility(View.VISIBLE);
									tvCurrent.setVisibility(View.GONE);
								}else{
									tvCurrent.setVisibility(View.VISIBLE);
								}
								llFragment1.setVisibility(View.VISIBLE);
								mCurrontList.addAll(dqyadata);
								mHistoryList.addAll(lsyadata);
								historyAdapter.notifyDataSetChanged();
								currontAdapter.notifyDataSetChanged();
								ListViewUtils.setListViewHeightBasedOnChildren(rlvCurrent);
								ListViewUtils.setListViewHeightBasedOnChildren(rlvHistory);
							}
						}else{
							llFragment1.setVisibility(View.INVISIBLE);
							Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the injected views, which the network callbacks check before touching the layout.
		ButterKnife.reset(this);
	}
	@OnClick({R.id.tv_button, R.id.bt_ok})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_button:
				if(!sjzt.equals("已结束")){
					Intent intent = new Intent(getActivity(), ChoosePlanActivity.class);
					intent.putExtra("Yjid", activity.getYjid());
					// The flag is raised before the launch, and onStart consumes it.
					isStart = true;
					getActivity().startActivity(intent);
				}
				break;
			case R.id.bt_ok:
				activity.setNext(2);
				break;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// reload the plans after returning from ChoosePlanActivity
		if(isStart){
			getData();
			// Cleared so later starts, such as on return from a plan opened by a row click, do not
			// refetch.
			isStart = false;
		}
	}

	private AdapterView.OnItemClickListener historyListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The row position indexes the backing list directly, and the plan's GUID_OBJ goes out
			// under both the yaid and listCk extras.
			PlanBeanList.LSYADATABean bean = (PlanBeanList.LSYADATABean) mHistoryList.get(position);
			Intent intent = new Intent(activity, NewPlanActivity.class);
			intent.putExtra("yaid", bean.getGUID_OBJ());
			intent.putExtra("listCk",bean.getGUID_OBJ());
			activity.startActivity(intent);
		}
	};

	private AdapterView.OnItemClickListener currentListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Same as the history listener, but reads from the current list and casts to its bean
			// type.
			PlanBeanList.DQYADATABean bean = (PlanBeanList.DQYADATABean) mCurrontList.get(position);
			Intent intent = new Intent(activity, NewPlanActivity.class);
			intent.putExtra("yaid", bean.getGUID_OBJ());
			intent.putExtra("listCk",bean.getGUID_OBJ());
			activity.startActivity(intent);
		}
	};
}
