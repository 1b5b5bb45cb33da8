/*
 * Screen for reporting an emergency event on a route. onCreate sets up three single-photo slots, a
 * time picker and one shared popup list, then fetches the route and event-type catalogues. Routes
 * feed the route popup and a location lookup that fills the stake-number fields. Event types and
 * their nested event names feed two chained popups. On submit, fields are validated, a worker
 * thread builds a one-element JSON array with three picture entries, and mHandler uploads it on
 * the main thread. Dictation fills the description, and onActivityResult routes picked photos to
 * the slot recorded in whoSelector.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.Maintenance.EmAdapter;
import com.cytedor.iroad.adapter.business.PhotoAdapter;
import com.cytedor.iroad.adapter.business.RecyclerItemClickListener;
import com.cytedor.iroad.bean.zggk.Emergency.AllBean;
import com.cytedor.iroad.bean.zggk.Emergency.EmInforBean;
import com.cytedor.iroad.bean.zggk.Emergency.EmLXbean;
import com.cytedor.iroad.bean.zggk.Emergency.SubmitEmBean;
import com.cytedor.iroad.bean.zggk.LocadBean;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.JsonParser;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import net.sf.json.JSONObject;

import okhttp3.Call;

import org.json.JSONException;

/**
 * 新增应急公告的界面
 */
public class NewEmergencyActivity2 extends AppCompatActivity {

	@InjectView(R.id.tv_back)
	TextView tvBack;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.tv_right)
	TextView tvRight;
	@InjectView(R.id.tv_path)
	TextView tvPath;
	@InjectView(R.id.et_start1)
	EditText etStart1;
	@InjectView(R.id.et_start2)
	EditText etStart2;
	@InjectView(R.id.ll_local)
	LinearLayout llLocal;
	@InjectView(R.id.bus_new_up)
	TextView busNewUp;
	@InjectView(R.id.bus_new_down)
	TextView busNewDown;
	@InjectView(R.id.tv_event)
	TextView tvEvent;
	@InjectView(R.id.tv_event_name)
	TextView tvEventName;
	@InjectView(R.id.et_des)
	EditText etDes;
	@InjectView(R.id.iv_speech)
	ImageView ivSpeech;
	@InjectView(R.id.tv_number)
	TextView tvNumber;
	@InjectView(R.id.rlv_left)
	RecyclerView rlvLeft;
	@InjectView(R.id.rlv_min)
	RecyclerView rlvMin;
	@InjectView(R.id.rlv_right)
	RecyclerView rlvRight;
	@InjectView(R.id.bt_ok)
	Button btOk;
	@InjectView(R.id.scrollview)
	NestedScrollView scrollview;
	@InjectView(R.id.ll_path)
	LinearLayout llPath;
	@InjectView(R.id.ll_eventType)
	LinearLayout llEventType;
	@InjectView(R.id.bus_new_all)
	TextView busNewAll;
	@InjectView(R.id.tv_showDes)
	TextView tvShowDes;
	@InjectView(R.id.ll_showordiss)
	LinearLayout llShowordiss;
	@InjectView(R.id.tv_emergency_time)
	TextView tvEmergencyTime;
	@InjectView(R.id.tv_emergency_weather)
	TextView tvEmergencyWeather;
	@InjectView(R.id.et_carNumber)
	EditText etCarNumber;
	@InjectView(R.id.et_carType)
	TextView etCarType;
	@InjectView(R.id.et_death)
	EditText etDeath;
	@InjectView(R.id.et_serious)
	EditText etSerious;
	@InjectView(R.id.et_minor)
	EditText etMinor;
	@InjectView(R.id.et_facilities)
	EditText etFacilities;
	@InjectView(R.id.tv_traffic)
	TextView tvTraffic;
	@InjectView(R.id.ll_eventTime)
	LinearLayout llEventTime;
	@InjectView(R.id.ll_eventWeather)
	LinearLayout llEventWeather;
	@InjectView(R.id.ll_eventraffic)
	LinearLayout llEventraffic;
	@InjectView(R.id.ll_eventCar)
	LinearLayout llEventCar;
	/**
	 * One list per photo slot, left, middle and right, each handed to the PhotoAdapter of the same
	 * slot. onActivityResult mutates these lists in place and then notifies that adapter.
	 * submitData reads only index 0 of each list.
	 */
	private ArrayList<String> selectedPhotoslift = new ArrayList<>();
	private ArrayList<String> selectedPhotosmin = new ArrayList<>();
	private ArrayList<String> selectedPhotosrigth = new ArrayList<>();
	/**
	 * Records the slot that opened the picker or preview: 0 for left, 1 for middle, 2 for right.
	 * It is set by the item click before the picker starts and read back in onActivityResult.
	 */
	private int whoSelector;
	private PhotoAdapter photoAdapterlift;
	private PhotoAdapter photoAdaptermin;
	private PhotoAdapter photoAdapterrigth;
	/**
	 * The photo paths from the most recent picker or preview result; null when the result carried
	 * no intent.
	 */
	private ArrayList<String> photos;
	private InputMethodManager imm;
	/**
	 * The list, popup, title and window manager are shared by every selection popup. Each show
	 * method replaces the list's adapter and item listener before showing the popup.
	 */
	private ListView lv_listview;
	private WindowManager windowManager;
	private PopupWindow popupWindow;
	private TextView tv_poputext;
	//时间选择器
	private TimePickerView pvTime;
	//天气
	private ArrayList<String> weather;
	//车辆类型
	private ArrayList<String> car;
	//交通影响情况
	private ArrayList<String> traffic;

	//标记单选按钮的点击
	private boolean all;
	/**
	 * Together with all, these form a radio group. Every click handler sets the other two flags
	 * false, so at most one is true. All three false means no direction was chosen, and submitData
	 * rejects that.
	 */
	private boolean up;
	private boolean down;
	//应急路线
	private ArrayList<EmLXbean.LxdataBean> pathList;

	/**
	 * Kept parallel to pathList, so index k holds pathList[k]'s LXID. local looks a route id up
	 * here and uses the same index into pathList.
	 */
	private ArrayList<String> pathId = new ArrayList<>();
	//应急事件类型
	private ArrayList<EmInforBean.SJLXDATABean> eventList;

	/**
	 * The event names of the type last opened in showEventName. submitData maps the displayed name
	 * back to its id through this list, so it depends on that popup having been opened.
	 */
	private ArrayList<EmInforBean.SJLXDATABean.SJMCBean> sjmc;

	/**
	 * Prefix for the catalogue, submit and location endpoints, read once in onCreate.
	 */
	private String baseUrl;

	/**
	 * Written by the submit worker thread and read by mHandler after message 1. Sending the
	 * message after the assignment orders the two.
	 */
	private String toJson;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pan mode keeps the layout size fixed and shifts the window so the focused field stays
		// visible above the keyboard.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_new_emergency2);
		// Must follow setContentView: the injector looks each required id up in the inflated
		// layout.
		ButterKnife.inject(this);
		baseUrl = SharedPreferencesUtil.getString(NewEmergencyActivity2.this, "zgBaseHttp", "");
		// Order matters. initView creates the adapters that initListener's item listeners read,
		// and getData comes last because its callback writes into the injected views.
		initView();
		initPopu();
		initListener();
		getData();
	}

	private void initView() {
		rlvLeft.setLayoutManager(new LinearLayoutManager(this));
		// Each slot gets its own adapter over its own list, so a change in one slot only refreshes
		// that RecyclerView.
		photoAdapterlift = new PhotoAdapter(this, selectedPhotoslift,4);
		rlvLeft.setAdapter(photoAdapterlift);

		rlvMin.setLayoutManager(new LinearLayoutManager(this));
		photoAdaptermin = new PhotoAdapter(this, selectedPhotosmin,4);
		rlvMin.setAdapter(photoAdaptermin);

		rlvRight.setLayoutManager(new LinearLayoutManager(this));
		photoAdapterrigth = new PhotoAdapter(this, selectedPhotosrigth,4);
		rlvRight.setAdapter(photoAdapterrigth);


		Calendar selectedDate = Calendar.getInstance();//系统当前时间
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();

		// The picker writes the chosen date through getTime, so its text has the same yyyy-MM-dd
		// HH:mm:ss form as the default set below.
		pvTime = new TimePickerView.Builder(NewEmergencyActivity2.this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				tvEmergencyTime.setText(getTime(date));
			}
		}).setLabel("年", "月", "日", "时", "分", "秒")
				.setType(TimePickerView.Type.ALL)//显示类型（默认全部显示）：包括类型：全部、年月日、时分、年月、月日
				.setDate(selectedDate)
				.build();
		// Fixed choices for the weather, car-type and traffic popups. A popup row's position
		// indexes straight into the matching list.
		weather = new ArrayList<>();
		weather.add("晴");
		weather.add("阴");
		weather.add("雨");
		weather.add("雪");
		weather.add("雾");

		car = new ArrayList<>();
		car.add("小轿车");
		car.add("客车");
		car.add("货车");
		car.add("危化品车");

		traffic = new ArrayList<>();
		traffic.add("中断48小时以上");
		traffic.add("中断24小时以上");
		traffic.add("中断6小时以上");
		traffic.add("拥堵");
		traffic.add("无影响");


		/**
		 * 设置当前日期
		 */
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The time and weather rows start filled, with the current time and the first weather
		// choice.
		String date = sDateFormat.format(new Date());
		tvEmergencyTime.setText(date);
		tvEmergencyWeather.setText("晴");

		//获取权限
		ArrayList<String> missingPermissions = new ArrayList<>();
		// Only permissions not yet granted are collected, and all of them go into one request.
		if (ContextCompat.checkSelfPermission(NewEmergencyActivity2.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			missingPermissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		if (ContextCompat.checkSelfPermission(NewEmergencyActivity2.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			missingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}
		if (ContextCompat.checkSelfPermission(NewEmergencyActivity2.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			missingPermissions.add(Manifest.permission.CAMERA);
		}
		if (ContextCompat.checkSelfPermission(NewEmergencyActivity2.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
			missingPermissions.add(Manifest.permission.RECORD_AUDIO);
		}
		// No request is made when everything is already granted. Request code 1 is shared with the
		// location request in local.
		if (!missingPermissions.isEmpty()) {
			ActivityCompat.requestPermissions(NewEmergencyActivity2.this, missingPermissions.toArray(new String[missingPermissions.size()]), 1);
		}
	}

	private void initPopu() {
		// Built once and reused by every show method; only the title, adapter and item listener
		// change per use.
		View popWindow = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop, null);
		lv_listview = (ListView) popWindow.findViewById(R.id.lv_listview);
		tv_poputext = (TextView) popWindow.findViewById(R.id.tv_popuptext);
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		// Width is three quarters of the display width, with integer division first: a 1080 px
		// display gives 1080/4 = 270, times 3 = 810.
		popupWindow = new PopupWindow(popWindow, display.getWidth() / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable and outside-touchable, with a background drawable set, so a tap outside the
		// popup dismisses it.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	private void initListener() {
		etDes.addTextChangedListener(new TextWatcher() {
			// Holds the text passed to beforeTextChanged; afterTextChanged checks its length
			// against the limit.
			private CharSequence tem;
			private int selectionStart;
			private int selectionEnd;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				tem = s;
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Live counter, for example 12 characters shows 12/300.
				tvNumber.setText(s.length() + "/300");
				// Emptying the field also clears the dictation buffer.
				if (s.length() == 0) {
					int sb_length = resultBuffer.length();
					resultBuffer.delete(0, sb_length);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				selectionStart = etDes.getSelectionStart();
				selectionEnd = etDes.getSelectionEnd();
				// Past 300 characters, the character just before the cursor is removed and the
				// cursor is put back where it was.
				if (tem.length() > 300) {
					showToast("只能输入最多300个文字");
					s.delete(selectionStart - 1, selectionEnd);
					int tempSelection = selectionStart;
					etDes.setText(s);
					etDes.setSelection(tempSelection);
				}
			}
		});

		etStart1.addTextChangedListener(new TextWatcher() {
			private CharSequence tem;
			private int selectionStart;
			private int selectionEnd;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				tem = s;
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String string = etStart1.getText().toString();
				selectionStart = etStart1.getSelectionStart();
				selectionEnd = etStart1.getSelectionEnd();
				// Kilometre part of the stake number, at most four characters. etStart2 below
				// allows three, and submit joins them as first.second, for example 12 and 345 give
				// 12.345.
				if (tem.length() > 4) {
					showToast("只能输入最多4位数");
					s.delete(selectionStart - 1, selectionEnd);
					int tempSelection = selectionStart;
					etStart1.setText(s);
					etStart1.setSelection(tempSelection);
				}
			}
		});

		etStart2.addTextChangedListener(new TextWatcher() {
			private CharSequence tem;
			private int selectionStart;
			private int selectionEnd;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				tem = s;
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String string = etStart2.getText().toString();
				selectionStart = etStart2.getSelectionStart();
				selectionEnd = etStart2.getSelectionEnd();
				if (tem.length() > 3) {
					showToast("只能输入最多3位数");
					s.delete(selectionStart - 1, selectionEnd);
					int tempSelection = selectionStart;
					etStart2.setText(s);
					etStart2.setSelection(tempSelection);
				}
			}
		});

		imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Any scroll hides the soft keyboard, so an open keyboard does not cover the form while
		// the user moves through it.
		scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				if (imm != null) {
					imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
				}
			}
		});

		// whoSelector is set before anything starts so the result can be routed to this slot. When
		// the adapter reports view type 1 for the position, the picker opens limited to one photo
		// with the current selection; otherwise the preview opens at the tapped position.
		rlvLeft.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				NewEmergencyActivity2.this.whoSelector = 0;
				if (photoAdapterlift.getItemViewType(position) == 1) {
					PhotoPicker.builder()
							.setPhotoCount(1)
							.setShowCamera(true)
							.setPreviewEnabled(false)
							.setSelected(selectedPhotoslift)
							.start(NewEmergencyActivity2.this);
				} else {
					PhotoPreview.builder()
							.setPhotos(selectedPhotoslift)
							.setCurrentItem(position)
							.start(NewEmergencyActivity2.this);
				}
			}
		}));

		// Same flow for the middle slot, with whoSelector 1.
		rlvMin.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				NewEmergencyActivity2.this.whoSelector = 1;
				if (photoAdaptermin.getItemViewType(position) == 1) {
					PhotoPicker.builder()
							.setPhotoCount(1)
							.setShowCamera(true)
							.setPreviewEnabled(false)
							.setSelected(selectedPhotosmin)
							.start(NewEmergencyActivity2.this);
				} else {
					PhotoPreview.builder()
							.setPhotos(selectedPhotosmin)
							.setCurrentItem(position)
							.start(NewEmergencyActivity2.this);
				}
			}
		}));

		// Same flow for the right slot, with whoSelector 2.
		rlvRight.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				NewEmergencyActivity2.this.whoSelector = 2;
				if (photoAdapterrigth.getItemViewType(position) == 1) {
					PhotoPicker.builder()
							.setPhotoCount(1)
							.setShowCamera(true)
							.setPreviewEnabled(false)
							.setSelected(selectedPhotosrigth)
							.start(NewEmergencyActivity2.this);
				} else {
					PhotoPreview.builder()
							.setPhotos(selectedPhotosrigth)
							.setCurrentItem(position)
							.start(NewEmergencyActivity2.this);
				}
			}
		}));
	}

	private void getData() {
		// The loading dialog is closed in both callbacks, so it does not stay up after a network
		// error.
		LoadingUtils.showDialogLoad(NewEmergencyActivity2.this);
		OkHttpUtils
				.post()
				.url(baseUrl + getString(R.string.zg_yj))
				.addParams("gydwid", Userutils.getZGGKuser_id())
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						showToast("网络出现问题!");
						LoadingUtils.closeDialogLoad();
					}

					@Override
					public void onResponse(String response, int id) {
						Logger.e("++++++", response);
						LoadingUtils.closeDialogLoad();
						// state "0" means failure. SJLXDATA and LXDATA are strings that contain
						// further JSON, which setPath and setEvent unwrap.
						JSONObject jsonObject = JSONObject.fromObject(response);
						String state = (String) jsonObject.get("state");
						String sjlxdata = (String) jsonObject.get("SJLXDATA");
						String lxdata = (String) jsonObject.get("LXDATA");
						if (state.equals("0")) {
							showToast("请求失败");
						} else {
							// setPath runs first: it fills pathList and pathId and then starts the
							// automatic location lookup that matches against them.
							setPath(lxdata);
							setEvent(sjlxdata);
						}
					}
				});
	}

	@OnClick({R.id.tv_back, R.id.bt_ok, R.id.tv_path, R.id.bus_new_up, R.id.bus_new_down, R.id.iv_speech, R.id.ll_local, R.id.bus_new_all, R.id.tv_event, R.id.tv_event_name, R.id.tv_showDes, R.id.tv_emergency_time, R.id.tv_emergency_weather, R.id.et_carType, R.id.tv_traffic})
	public void onClick(View view) {
		// One dispatcher for all fifteen ids bound in the annotation above.
		switch (view.getId()) {
			case R.id.tv_back:
				finish();
				break;
			case R.id.bt_ok:
				submitData();
				break;


			case R.id.tv_emergency_time:
				pvTime.show();
				break;

			case R.id.tv_path:
				showPath();
				break;

			// Tapping the selected direction again deselects it, since only its own flag is
			// negated. The other two are forced false.
			case R.id.bus_new_up:
				all = false;
				up = !up;//如果点击事件发生，则将这个布尔值取反
				down = false;
				busNewAll.setSelected(all);
				busNewUp.setSelected(up);//根据布尔值给控件设置状态选择器
				busNewDown.setSelected(down);
				break;

			case R.id.bus_new_down:
				down = !down;
				all = false;
				up = false;
				busNewAll.setSelected(all);
				busNewUp.setSelected(up);
				busNewDown.setSelected(down);
				break;

			case R.id.iv_speech:
				speech();
				break;

			// Argument 1 makes local write real text into the stake fields and report an unmatched
			// route. The automatic call uses 0 and sets hints only.
			case R.id.ll_local:
				local(1);
				break;

			case R.id.bus_new_all:
				all = !all;
				up = false;
				down = false;
				busNewAll.setSelected(all);
				busNewUp.setSelected(up);
				busNewDown.setSelected(down);
				break;

			case R.id.tv_event:
				showEvent();
				break;

			case R.id.tv_event_name:
				showEventName();
				break;

			// Toggles the extra detail section between shown and gone.
			case R.id.tv_showDes:
				int visibility = llShowordiss.getVisibility();
				if (visibility == View.VISIBLE) {
					llShowordiss.setVisibility(View.GONE);
				} else {
					llShowordiss.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.tv_emergency_weather:
				showWeather();
				break;
			case R.id.et_carType:
				showCar();
				break;
			case R.id.tv_traffic:
				showTraffic();
				break;
		}
	}

	private void setPath(String lxdata) {
		// Drops the first and last characters and removes every pair of backslashes, then wraps
		// the rest as an object. For example "[x]" (with its quotes) becomes [x] and then
		// {"lxdata":[x]}. The input needs at least two characters for the substring to succeed.
		String replace = lxdata.substring(1, lxdata.length() - 1).replace("\\\\", "");
		String lxSring = "{\"lxdata\":" + replace + "}";
		EmLXbean lXbean = JsonUtil.json2Bean(lxSring, EmLXbean.class);
		Logger.e("1234567890", lxSring);
		pathList = lXbean.getLxdata();
		// Ids are appended in pathList order, keeping the two lists index-aligned. The method then
		// calls local(0) to prefill the stake hints and the route.
		for (int i = 0; i < pathList.size(); i++) {
			EmLXbean.LxdataBean lxdataBean = pathList.get(i);
			pathId.add(lxdataBean.getLXID());
		}
		//调定位
		local(0);
	}

	private void setEvent(String sjlxdata) {
		// Same unwrapping as setPath, with the array keyed as SJLXDATA to match EmInforBean.
		String replace = sjlxdata.substring(1, sjlxdata.length() - 1).replace("\\\\", "");
		String s = "{\"SJLXDATA\":" + replace + "}";
		EmInforBean emInforBean = JsonUtil.json2Bean(s, EmInforBean.class);
		eventList = emInforBean.getSJLXDATA();
	}

	/**
	 * Creates a new formatter per call, because SimpleDateFormat instances must not be shared
	 * across threads.
	 */
	public static String getTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(date);
	}

	private void showToast(String string) {
		Toast.makeText(NewEmergencyActivity2.this, string, Toast.LENGTH_SHORT).show();
	}

	private void submitData() {
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String date = sDateFormat.format(new Date()).replace("-", "/");
		// Checks run in order and the first failure only shows a toast. The route, event type and
		// event name labels are compared with their exact placeholder texts, so those strings must
		// match what the layout and showEvent set.
		if (tvPath.getText().toString().equals("请单击选择检查路线")) {
			showToast("请选择检查路线");
		} else if (TextUtils.isEmpty(etStart1.getText().toString()) && TextUtils.isEmpty(etStart2.getText().toString())) {
			showToast("桩号不能为空");
		} else if (!all && !up && !down) {
			showToast("请选择上下行");
		} else if (tvEvent.getText().toString().equals("请单击选择事件类型")) {
			showToast("请选择事件类型");
		} else if (tvEventName.getText().toString().equals("请单击选择事件名称")) {
			showToast("请选择事件名称");
		} else if (tvEmergencyTime.getText().toString().equals("请选择时间")) {
			showToast("请选择时间");
		} else {
			// The dialog opened here is closed by mHandler's upload callbacks.
			LoadingUtils.showDialogLoad(NewEmergencyActivity2.this);
			// The body, including the three pictures, is built off the main thread and then handed
			// to mHandler for sending.
			new Thread(new Runnable() {
				@Override
				public void run() {
					ArrayList<SubmitEmBean> submitEmBeens = new ArrayList<>();

					SubmitEmBean submitEmBean = new SubmitEmBean();
					//路线id
					for (int i = 0; i < pathList.size(); i++) {
						if (pathList.get(i).getLXMC().equals(tvPath.getText().toString())) {
							submitEmBean.setF01(pathList.get(i).getLXID());
							break;
						}
					}
					//桩号
					submitEmBean.setF02(etStart1.getText().toString().trim() + "." + etStart2.getText().toString().trim());
					//上下行
					if (all) {
						submitEmBean.setXINGSFX("双向");
					} else if (up) {
						submitEmBean.setXINGSFX("上行");
					} else {
						submitEmBean.setXINGSFX("下行");
					}
					//事件类型
					for (int i = 0; i < eventList.size(); i++) {
						if (eventList.get(i).getSJLXMC().equals(tvEvent.getText().toString())) {
							submitEmBean.setF04(eventList.get(i).getSJLXID());
							break;
						}
					}
					//事件名称
					for (int i = 0; i < sjmc.size(); i++) {
						if (sjmc.get(i).getXMMC().equals(tvEventName.getText().toString())) {
							submitEmBean.setF05(sjmc.get(i).getXMID());
							break;
						}
					}
					//发布时间
					if (tvEmergencyTime.getText().toString().equals("请选择时间")) {
						submitEmBean.setF07("");
					} else {
						// Dashes become slashes, for example yyyy-MM-dd HH:mm:ss becomes
						// yyyy/MM/dd HH:mm:ss.
						submitEmBean.setF07(tvEmergencyTime.getText().toString().replace("-",
								"/"));
					}
					//人id
					submitEmBean.setF06(Userutils.getZGGKuser_ren());

					//发送者单位id
					submitEmBean.setGYDWID(Userutils.getZGGKuser_id());

					//状态
					submitEmBean.setSTATE("1");

					//是否为巡检上传
					submitEmBean.setF13("0");
					//天气情况
					submitEmBean.setTQ(tvEmergencyWeather.getText().toString());
					//车牌号
					submitEmBean.setCPHM(etCarNumber.getText().toString().trim());
					//车辆类型
					submitEmBean.setCLLX(etCarType.getText().toString().trim());
					//死亡数量
					submitEmBean.setSWSL(etDeath.getText().toString().trim());
					//重伤数量
					submitEmBean.setZSSL(etSerious.getText().toString().trim());
					//轻伤数量
					submitEmBean.setQSSL(etMinor.getText().toString().trim());
					//设施损害
					submitEmBean.setSSSH(etFacilities.getText().toString().trim());
					//交通影响情况
					submitEmBean.setTXYXQK(tvTraffic.getText().toString());
					//事件内容描述
					submitEmBean.setREMARK(etDes.getText().toString());

					// Always exactly three entries, in left, middle, right order, so the server
					// can tell the slots apart by position. An empty slot gets an entry with an
					// empty blob and a fixed name. A filled slot uses its first path, and the file
					// name is that full path plus .jpg.
					ArrayList<SubmitEmBean.PICBean> picBeens = new ArrayList<>();
					if (selectedPhotoslift.size() != 0) {
						String imageName = selectedPhotoslift.get(0);
						String image = ImageUtils.bitmapToString(imageName);
						SubmitEmBean.PICBean picBean = new SubmitEmBean.PICBean();
						picBean.setPicDataBlob(image);
						picBean.setPicFileName(imageName + ".jpg");
						picBean.setPicFileType("jpg");
						picBeens.add(picBean);
						Logger.e("============", selectedPhotoslift.get(0));
					} else {
						SubmitEmBean.PICBean picBean = new SubmitEmBean.PICBean();
						picBean.setPicDataBlob("");
						picBean.setPicFileName("name.jpg");
						picBean.setPicFileType("jpg");
						picBeens.add(picBean);
					}
					if (selectedPhotosmin.size() != 0) {
						String imageName = selectedPhotosmin.get(0);
						String image = ImageUtils.bitmapToString(imageName);
						SubmitEmBean.PICBean picBean = new SubmitEmBean.PICBean();
						picBean.setPicDataBlob(image);
						picBean.setPicFileName(imageName + ".jpg");
						picBean.setPicFileType("jpg");
						picBeens.add(picBean);
					} else {
						SubmitEmBean.PICBean picBean = new SubmitEmBean.PICBean();
						picBean.setPicDataBlob("");
						picBean.setPicFileName("name.jpg");
						picBean.setPicFileType("jpg");
						picBeens.add(picBean);
					}
					if (selectedPhotosrigth.size() != 0) {
						String imageName = selectedPhotosrigth.get(0);
						String image = ImageUtils.bitmapToString(imageName);
						SubmitEmBean.PICBean picBean = new SubmitEmBean.PICBean();
						picBean.setPicDataBlob(image);
						picBean.setPicFileName(imageName + ".jpg");
						picBean.setPicFileType("jpg");
						picBeens.add(picBean);
					} else {
						SubmitEmBean.PICBean picBean = new SubmitEmBean.PICBean();
						picBean.setPicDataBlob("");
						picBean.setPicFileName("name.jpg");
						picBean.setPicFileType("jpg");
						picBeens.add(picBean);
					}
					submitEmBean.setPIC(picBeens);

					submitEmBeens.add(submitEmBean);
					Gson gson = new Gson();
					// A one-element array is serialized.
					toJson = gson.toJson(submitEmBeens);
					Logger.e("subnmit", toJson);
					// Only the what value 1 is used, and mHandler reads toJson for the upload.
					mHandler.sendEmptyMessage(1);
				}
			}).start();
		}
	}

	/**
	 * Created in a field initializer on the main thread, so it is bound to the main Looper and its
	 * callbacks may touch views.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					// State "1" shows the server's data text and closes the screen; any other
					// state shows a failure toast. The loading dialog is closed in every branch.
					OkHttpUtils
							.post()
							.url(baseUrl + getString(R.string.zg_newyj))
							.addParams("json", toJson)
							.build()
							.execute(new StringCallback() {
								@Override
								public void onError(Call call, Exception e, int id) {
									showToast("网络出现问题!");
									LoadingUtils.closeDialogLoad();
								}

								@Override
								public void onResponse(String response, int id) {
									net.sf.json.JSONObject jsonObject = net.sf.json.JSONObject.fromObject(response);
									String state = (String) jsonObject.get("state");
									String data = (String) jsonObject.get("data");
									if (state.equals("1")) {
										showToast(data);
										finish();
									} else {
										showToast("上传失败!");
									}
									LoadingUtils.closeDialogLoad();
								}
							});
					// Sent at the same time as the upload and regardless of its outcome, to the
					// base_url resource rather than baseUrl. Its result is only logged and its
					// errors are ignored.
					OkHttpUtils
							.post()
							.url(getString(R.string.base_url) + "statistic/user/setBusinessLog.json")
							.addParams("typeName", "应急报送")
							.addParams("paramsData", "")
							.addParams("userName", Userutils.getZGGKuser_user())
							.addParams("userPwd", Userutils.getZGGKuser_pass())
							.addParams("regionName", Userutils.getZGGKuser_yhdwmc())
							.addParams("gps", StatisticData.Longitude + "," + StatisticData.Latitude)
							.build()
							.execute(new AESCallBack() {
								@Override
								public void onError(Call call, Exception e, int id) {

								}

								@Override
								public void onResponse(String response, int id) {
									Log.e("json", response);
								}
							});
					break;
			}
		}
	};

	private void showPath() {
		// Reuses the shared popup: title, adapter and item listener are all replaced here.
		tv_poputext.setText("路线信息");
		AllBean allBean = new AllBean();
		allBean.setLxdata(pathList);
		// EmAdapter's third argument goes with the AllBean field that was filled: 3 with routes
		// here, 0 with event types, 2 with event names, and 1 with the plain string lists.
		lv_listview.setAdapter(new EmAdapter(NewEmergencyActivity2.this, allBean, 3));
		// Half the display width minus half the popup width, used as an offset from the anchor's
		// left edge. For example 1080 and 810 give 540 - 405 = 135.
		int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
		popupWindow.showAsDropDown(llPath, xPos, 0);
		lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row position indexes pathList directly, because the adapter was built from
				// that same list.
				tvPath.setText(pathList.get(position).getLXMC());
				popupWindow.dismiss();
			}
		});
	}

	private void showWeather() {
		tv_poputext.setText("天气情况");
		AllBean allBean = new AllBean();
		allBean.setWeather(weather);
		// Weather uses AllBean's weather field; showCar and showTraffic put their lists into the
		// same field.
		lv_listview.setAdapter(new EmAdapter(NewEmergencyActivity2.this, allBean, 1));
		int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
		popupWindow.showAsDropDown(llEventWeather, xPos, 0);
		lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				tvEmergencyWeather.setText(weather.get(position));
				popupWindow.dismiss();
			}
		});
	}

	private void showEvent() {
		tv_poputext.setText("事件类型");
		AllBean allBean = new AllBean();
		allBean.setSjlxdataBean(eventList);
		lv_listview.setAdapter(new EmAdapter(NewEmergencyActivity2.this, allBean, 0));
		int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
		popupWindow.showAsDropDown(llEventType, xPos, 0);
		lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Picking a different type resets the event name to its placeholder, so a name
				// from the old type cannot be submitted.
				if (!eventList.get(position).getSJLXMC().equals(tvEvent.getText().toString())) {
					tvEventName.setText("请单击选择事件名称");
				}
				tvEvent.setText(eventList.get(position).getSJLXMC());
				popupWindow.dismiss();
			}
		});
	}

	private void showEventName() {
		String string = tvEvent.getText().toString();
		// Names can only be listed after a type is chosen.
		if (!string.equals("请单击选择事件类型")) {
			tv_poputext.setText("事件名称");
			AllBean allBean = new AllBean();
			for (int i = 0; i < eventList.size(); i++) {
				EmInforBean.SJLXDATABean sjlxdataBean = eventList.get(i);
				if (sjlxdataBean.getSJLXMC().equals(tvEvent.getText().toString())) {
					// Stores the matched type's names in the field so both the item listener and
					// submitData resolve positions and ids against the same list. If no type name
					// matches, no popup is shown.
					sjmc = sjlxdataBean.getSJMC();
					allBean.setSjmc(sjmc);
					lv_listview.setAdapter(new EmAdapter(NewEmergencyActivity2.this, allBean, 2));
					int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
					// Anchored to the event-type row as well.
					popupWindow.showAsDropDown(llEventType, xPos, 0);
					lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							tvEventName.setText(sjmc.get(position).getXMMC());
							popupWindow.dismiss();
						}
					});
					break;
				}
			}
		} else {
			showToast("请先选择事件类型");
		}
	}

	private void showCar() {
		tv_poputext.setText("车辆类型");
		AllBean allBean = new AllBean();
		allBean.setWeather(car);
		// Plain string list again, so mode 1 is used.
		lv_listview.setAdapter(new EmAdapter(NewEmergencyActivity2.this, allBean, 1));
		int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
		popupWindow.showAsDropDown(llEventCar, xPos, 0);
		lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				etCarType.setText(car.get(position));
				popupWindow.dismiss();
			}
		});
	}

	private void showTraffic() {
		tv_poputext.setText("交通影响");
		AllBean allBean = new AllBean();
		allBean.setWeather(traffic);
		// Traffic-impact choices use the same plain-string mode.
		lv_listview.setAdapter(new EmAdapter(NewEmergencyActivity2.this, allBean, 1));
		int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
		popupWindow.showAsDropDown(llEventraffic, xPos, 0);
		lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				tvTraffic.setText(traffic.get(position));
				popupWindow.dismiss();
			}
		});
	}

	/**
	 * Reassigned on every call to local.
	 */
	private LocationManager locationManager;
	private String provider;

	/**
	 * Argument 0, from setPath, only sets hints and stays silent when the route is not found. Any
	 * other value, from the location row, sets real text and reports an unmatched route.
	 */
	private void local(final int i) {
		//获取地理位置管理器
		locationManager = (LocationManager) this.getSystemService(this.LOCATION_SERVICE);
		//获取所有可用的位置提供器
		List<String> providers = locationManager.getProviders(true);

		//根据条件选择的位置提供器
		provider = locationManager.getBestProvider(getCriteria(), true);

		// Without fine-location permission the method asks for it and stops. Nothing here retries
		// the lookup after it is granted.
		if (ContextCompat.checkSelfPermission(NewEmergencyActivity2.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(NewEmergencyActivity2.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
			return;
		}
		// getBestProvider with enabledOnly true returns null when no enabled provider fits the
		// criteria, so there is nothing to query.
		if (provider == null) {
			return;
		}

		//获取上次的定位结果
		Location location = locationManager.getLastKnownLocation(provider);

		// With no cached fix, no request is sent and the fields stay as they are.
		if (location != null) {
			Logger.e("locat", location.getLongitude() + "");
			Logger.e("locat", StatisticData.Latitude + "");
			Logger.e("locat", Userutils.getZGGKuser_id());
			// Longitude is sent as jd and latitude as wd.
			OkHttpUtils
					.post()
					.url(baseUrl + "/MobileService.asmx/QueryZHLXByJwd")
					.addParams("jd", "" + location.getLongitude())
					.addParams("wd", "" + location.getLatitude())
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e, int id) {
							Logger.e("===============", "qwertyuio");
						}

						@Override
						public void onResponse(String response, int id) {
							Logger.e("===============", response);
							LocadBean locadBean = JsonUtil.json2Bean(response, LocadBean.class);
							String state = locadBean.getState();
							if (state.equals("1")) {
								List<LocadBean.GPSBean> gps = locadBean.getGPS();
								if (gps != null && gps.size() != 0) {
									LocadBean.GPSBean gpsBean = gps.get(0);
									String qdzh = gpsBean.getQDZH();
									// QDZH is split at the dot. "12.345" gives 12 and 345, and
									// "012.5" becomes 12 and 5 through parseInt. ".5" gives 0 and
									// 5, while "12" or "12." gives one part, so the second field
									// gets 0.
									String[] split = qdzh.split("\\.");
									Logger.e("===============", split.length + "");
									if (split.length == 2) {
										if (i == 0) {
											if (TextUtils.isEmpty(split[0])) {
												etStart1.setHint( "0");
											} else {
												etStart1.setHint(Integer.parseInt(split[0]) + "");
											}
											if (TextUtils.isEmpty(split[1])) {
												etStart2.setHint("0");
											} else {
												etStart2.setHint(split[1]);
											}
										} else {
											if (TextUtils.isEmpty(split[0])) {
												etStart1.setText("0");
											} else {
												etStart1.setText(Integer.parseInt(split[0]) + "");
											}
											if (TextUtils.isEmpty(split[1])) {
												etStart2.setText("0");
											} else {
												etStart2.setText(split[1]);
											}
										}
									} else {
										if (i == 0) {
											etStart1.setHint( Integer.parseInt(split[0]) + "");
											etStart2.setHint("0");
										} else {
											etStart1.setText(Integer.parseInt(split[0]) + "");
											etStart2.setText("0");
										}
									}
									// The first GPS match's route id is looked up in pathId, whose
									// index equals the pathList index. If getData has not filled
									// pathId yet, there is no match.
									lxid = gpsBean.getLXID();
									if (pathId.contains(lxid)) {
										int index = pathId.indexOf(lxid);
										tvPath.setText(pathList.get(index).getLXMC());
									} else {
										if (i == 1) {
											showToast("未匹配到路线,请手动选择");
										}
									}
								}
							}else {
								showToast("请求失败");
							}
						}
					});
		}
	}

	private String lxid;

	/**
	 * 返回查询条件
	 */
	private Criteria getCriteria() {
		Criteria criteria = new Criteria();
		//设置定位精确度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		//设置是否要求速度
		criteria.setSpeedRequired(false);
		//设置是否允许运营商收费
		criteria.setCostAllowed(false);
		//设置是否需要方位信息
		criteria.setBearingRequired(false);
		//设置是否需要海拔信息
		criteria.setAltitudeRequired(false);
		//设置对电量的要求
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		return criteria;
	}

	//听写结果的拼接缓冲
	private StringBuffer resultBuffer = new StringBuffer();
	//引用了一个 LinkedHashMap集合作为存放听写结果的容器
	private HashMap<String, String> mIatResults = new LinkedHashMap<>();


	/**
	 * Opens a Mandarin dictation dialog with no init listener; results arrive in mDialogListener.
	 */
	private void speech() {
		RecognizerDialog dialog = new RecognizerDialog(NewEmergencyActivity2.this, null);
		dialog.setParameter("domain", "iat");
		dialog.setParameter("language", "zh_cn");
		dialog.setParameter("accent", "mandarin ");
		dialog.setListener(mDialogListener);
		dialog.show();

	}

	private RecognizerDialogListener mDialogListener = new RecognizerDialogListener() {
		public void onResult(RecognizerResult results, boolean isLast) {
			// The flag is set before each result is processed, and printResult acts only while it
			// is true.
			first = true;
			printResult(results);
		}

		public void onError(SpeechError error) {
		}
	};
	private boolean first;


	/**
	 * Each result is stored under its sn value in the insertion-ordered map, so a repeated sn
	 * replaces its text and order is kept. The buffer is rebuilt from every entry and replaces the
	 * whole description. For example, sn 1 giving A and then sn 2 giving B yields AB. If sn cannot
	 * be read, the key is null.
	 */
	private void printResult(RecognizerResult results) {
		if (first) {
			String text = JsonParser.parseIatResult(results.getResultString());
			String sn = null;
			try {
				org.json.JSONObject resultJson = new org.json.JSONObject(results.getResultString());
				sn = resultJson.optString("sn");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			mIatResults.put(sn, text);
			resultBuffer.setLength(0);
			for (String key : mIatResults.keySet()) {
				resultBuffer.append(mIatResults.get(key));
			}
			etDes.setText(resultBuffer.toString());
			etDes.setSelection(etDes.length());
		}
	}

	/**
	 * Handles both picker and preview results, because preview can remove photos. The slot's list
	 * is cleared first and then refilled from the result.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 处理返回值
		/*
		需要注意的是，用户照片的选取结果存放在onActivityResult()方法返回的intent中。这里要说一下，
		该回调方法的resultCode参数，一共有三种可能的值：RESULT_OK, RESULT_CANCELED或者RESULT_FIRST_USER，
		我们通常只关心RESULT_OK这一种情况就行了。而用户选取或拍摄而得的照片的路径字符串的ArrayList，
		存放于intent中“SELECTED_PHOTOS”这一key对应的Extra之中
		*/
		if (resultCode == RESULT_OK) {
			if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
				photos = null;
				if (data != null) {
					photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
				}
				// 清除之前所选的图片
				if (whoSelector == 0) {
					selectedPhotoslift.clear();
				} else if (whoSelector == 1) {
					selectedPhotosmin.clear();
				} else if (whoSelector == 2) {
					selectedPhotosrigth.clear();
				}
				if (photos != null) {
					if (whoSelector == 0) {
						selectedPhotoslift.addAll(photos);
						photoAdapterlift.notifyDataSetChanged();
					} else if (whoSelector == 1) {
						selectedPhotosmin.addAll(photos);
						photoAdaptermin.notifyDataSetChanged();
					} else if (whoSelector == 2) {
						selectedPhotosrigth.addAll(photos);
						photoAdapterrigth.notifyDataSetChanged();
					}
				}
			}
		}
	}


}
