/*
 * Collects one road-disease record on a single portrait screen: position fields, an up/down
 * direction, a bridge or tunnel name, a facility part, per-row method text and photos. onCreate
 * reads the launching Intent and a base URL from SharedPreferences, then calls initView, initPopu
 * and initListener in that order, because the listeners use views and the popup that the first two
 * create. Facility-part choices are kept as a five-slot most-recently-used list; histroy reorders
 * it and writes it back under "textview", and initView reads it on the next start. Voice dictation
 * fills method-list rows through the RecognizerDialog listener. Photo picking and preview return
 * through onActivityResult into selectedPhotos.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.PopuAdapter;
import com.cytedor.iroad.adapter.business.MethodAdapter;
import com.cytedor.iroad.adapter.business.PhotoAdapter;
import com.cytedor.iroad.adapter.business.RecyclerItemClickListener;
import com.cytedor.iroad.bean.zggk.XmBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.JsonParser;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.donkingliang.labels.LabelsView;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for the back, location, direction, facility-part and
 * confirm views, and onClick branches on the view id.
 */
public class DiseaseGatherActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView iv_black;
    private TextView tv_toolcontent;
    private ImageView iv_list;
    private NestedScrollView bus_new_scrollview;
    private LinearLayout top;
    private EditText et_new_business_statr1;
    private EditText et_new_business_statr2;
    // 新工程起点桩号描述、终点桩号
    private LinearLayout iv_new_location;
    // 定位按钮
    private LinearLayout ll_up_down;
    private TextView bus_new_up;
    private TextView bus_new_down;
    // 上下行
    private LinearLayout ll__bridge_tunnel;
    private TextView tv_bridge_tunnel;
    private AutoCompleteTextView tv_add_bridge_tunnel;
    // 桥隧描述 A,LK61+100
    private LinearLayout ll_type;
    private TextView tv_bus_type1, tv_bus_type2, tv_bus_type3, tv_bus_type4, tv_bus_type5, tv_bus_type6;
    // 设施部件
    private ArrayList<TextView> tv_bus_type;
    private LabelsView labels;
    private RecyclerView bus_rlv_method;
    // 类别部件
    private MethodAdapter methodAdapter;
    /**
     * Row data for the method list; methodAdapter is built over this list in initView.
     */
    private ArrayList<XmBean> methlist = new ArrayList<>();
    private String time;
    private String name;
    private String weather;
    private String path;
    private String pathid;
    private int position;
    private String lxpoint;
    private RecyclerView bus_new__recycler_view;
    private PhotoAdapter photoAdapter;
    private Button bt_ok;
    /**
     * Suggestion source for the bridge/tunnel AutoCompleteTextView; getName overwrites only
     * arr[0], and the other entries stay as set in initListener.
     */
    private String[] arr;
    private ArrayAdapter<String> arrayAdapter;
    private String baseUrl;
    private PopupWindow popupBT;
    private TextView tv_poputext;
    /**
     * Rows for the popup list, which offers either facility parts (title "更多") or bridge/tunnel
     * names; an entry of the form "name&rest" is put in the field as the part before "&".
     */
    private ArrayList<String> bridgeList = new ArrayList<>();
    private PopuAdapter popuAdapter;

    /**
     * Holds "上行" or "下行" after a direction tap and stays null until then; UpOrDown carries the
     * same choice as a boolean.
     */
    private String upDownString;
    private boolean UpOrDown;
    /**
     * Index of the chosen facility slot, 0 to 4, matching the first five entries of tv_bus_type.
     */
    private int type;
    private CeShiDialog dialogBH;
    private WindowManager windowManager;


    private ArrayList<String> photos;
    /**
     * Paths of the chosen photos; photoAdapter is built over this list, so onActivityResult
     * refills it in place rather than assigning a new list.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Fourth space-separated token of the lxpoint extra; stays null when lxpoint is empty.
     */
    private String pointFanwei;
    /**
     * Gate for printResult: each recognizer result sets it just before printResult runs, and
     * printResult clears it after handling that result.
     */
    private boolean first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window instead of resizing it when the keyboard opens, so the scroll
        // view keeps its size while fields are edited.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_disease_gather);
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        pathid = intent.getStringExtra("pathid");
        name = intent.getStringExtra("name");
        time = intent.getStringExtra("time");
        weather = intent.getStringExtra("weather");
        lxpoint = intent.getStringExtra("lxpoint");
        // A non-empty lxpoint must contain at least four space-separated tokens, or split1[3]
        // throws; for example "a b c d" gives pointFanwei = "d".
        if (!TextUtils.isEmpty(lxpoint)){
            String[] split1 = lxpoint.split(" ");
            pointFanwei = split1[3];
        }
        // Defaults to 0 when the caller passes no "position" extra.
        position = intent.getIntExtra("position",0);
        initView();
        initPopu();
        initListener();

    }

    private void initView() {
        iv_black = (ImageView) findViewById(R.id.iv_black);
        tv_toolcontent = (TextView) findViewById(R.id.tv_toolcontent);
        iv_list = (ImageView) findViewById(R.id.iv_list);
        bus_new_scrollview = (NestedScrollView) findViewById(R.id.bus_new_scrollview);
        top = (LinearLayout) findViewById(R.id.top_ll);
        et_new_business_statr1 = (EditText) findViewById(R.id.et_new_business_statr1);
        et_new_business_statr2 = (EditText) findViewById(R.id.et_new_business_statr2);
        // 流程定位
        iv_new_location = (LinearLayout) findViewById(R.id.iv_new_location);
        // 上下行
        ll_up_down = (LinearLayout) findViewById(R.id.ll_up_down);
        bus_new_up = (TextView) findViewById(R.id.bus_new_up);
        bus_new_down = (TextView) findViewById(R.id.bus_new_down);
        // 桥隧描述
        ll__bridge_tunnel = (LinearLayout) findViewById(R.id.ll__bridge_tunnel);
        tv_bridge_tunnel = (TextView) findViewById(R.id.tv_bridge_tunnel);
        tv_add_bridge_tunnel = (AutoCompleteTextView) findViewById(R.id.tv_add_bridge_tunnel);
        // 设施描述
        ll_type = (LinearLayout) findViewById(R.id.ll_type);
        tv_bus_type1 = (TextView) findViewById(R.id.tv_bus_type1);
        tv_bus_type2 = (TextView) findViewById(R.id.tv_bus_type2);
        tv_bus_type3 = (TextView) findViewById(R.id.tv_bus_type3);
        tv_bus_type4 = (TextView) findViewById(R.id.tv_bus_type4);
        tv_bus_type5 = (TextView) findViewById(R.id.tv_bus_type5);
        tv_bus_type6 = (TextView) findViewById(R.id.tv_bus_type6);
        labels = (LabelsView) findViewById(R.id.labels);
        bus_rlv_method = (RecyclerView) findViewById(R.id.bus_rlv_method);
        bus_rlv_method.setLayoutManager(new LinearLayoutManager(this));
        methodAdapter = new MethodAdapter(this, methlist);
        bus_rlv_method.setAdapter(methodAdapter);
        bus_new__recycler_view = (RecyclerView) findViewById(R.id.bus_new__recycler_view);
        bt_ok = (Button) findViewById(R.id.bt_ok);
        tv_bus_type = new ArrayList<>();
        tv_bus_type.add(tv_bus_type1);
        tv_bus_type.add(tv_bus_type2);
        tv_bus_type.add(tv_bus_type3);
        tv_bus_type.add(tv_bus_type4);
        tv_bus_type.add(tv_bus_type5);
        tv_bus_type.add(tv_bus_type6);

        //获取缓存中的最近使用设施部件
        String textview = SharedPreferencesUtil.getString(this, "textview", "");
        // The saved value is five slot texts joined by "|", as histroy writes it; it must split
        // into at least five parts, because five views read from it.
        if (!TextUtils.isEmpty(textview)){
            String[] split = textview.split("\\|");
            // size()-1 is 5, so tv_bus_type6, which opens the popup, keeps its layout text.
            for (int i = 0; i < tv_bus_type.size()-1; i++) {
                TextView view = tv_bus_type.get(i);
                view.setText(split[i]);
            }
        }


        local(1);
        tv_toolcontent.setText("新病害");
        iv_list.setVisibility(View.INVISIBLE);

        photoAdapter = new PhotoAdapter(this, selectedPhotos, 0);
        // Thumbnails are laid out in a vertical staggered grid of four columns.
        bus_new__recycler_view.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        bus_new__recycler_view.setAdapter(photoAdapter);
        bus_new__recycler_view.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int itemViewType = photoAdapter.getItemViewType(position);
                // View type 1 opens PhotoPicker for one photo, with the camera shown and the
                // current selection pre-marked; any other type opens PhotoPreview at the tapped
                // position. Both return through onActivityResult.
                if (itemViewType == 1) {
                    PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setPreviewEnabled(false).setSelected(selectedPhotos).start(DiseaseGatherActivity.this);
                } else {
                    PhotoPreview.builder().setPhotos(selectedPhotos).setCurrentItem(position).start(DiseaseGatherActivity.this);
                }
            }
        }));

    }

    private void initPopu() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Fills bridgeList with the ten entries "sdsa0" to "sdsa9" before PopuAdapter is built
        // over it.
        for (int i = 0; i < 10; i++) {
            bridgeList.add("sdsa" + i);
        }
        View inflate = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop, null);
        ListView listView = (ListView) inflate.findViewById(R.id.lv_listview);
        tv_poputext = (TextView) inflate.findViewById(R.id.tv_popuptext);

        popuAdapter = new PopuAdapter(this, bridgeList);
        listView.setAdapter(popuAdapter);

        // Sizes come from integer arithmetic on the display: on a 1080 by 1920 display the width
        // is 1080 / 4 * 3 = 810 and the height is 1920 / 2 = 960. Dividing before multiplying
        // drops the remainder, so a width of 1081 also gives 810.
        popupBT = new PopupWindow(inflate, display.getWidth() / 4 * 3, display.getHeight() / 2);
        // 获取焦点
        popupBT.setFocusable(true);
        // 点击外部popueWindow消失
        popupBT.setOutsideTouchable(true);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // the popup can dismiss it.
        popupBT.setBackgroundDrawable(new BitmapDrawable());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup's title text picks the mode: "更多" means the rows are facility parts,
                // and any other title means they are bridge/tunnel names.
                if (tv_poputext.getText().equals("更多")) {
                    TextView textView = (TextView) view;
                    // Empty rows are ignored. A non-empty choice is moved into slot 0 by histroy,
                    // and type 0 then selects that slot, so the chosen part becomes the current
                    // one; this branch does not dismiss the popup.
                    if (!TextUtils.isEmpty(textView.getText().toString())) {
                        histroy(textView.getText().toString());
                        type = 0;
                        selector(type);
                        showSgText();
                    }

                } else {
                    // An entry "K1&X" fills the field with "K1"; an entry without "&" is used
                    // whole.
                    if (bridgeList.get(position).contains("&")){
                        tv_add_bridge_tunnel.setText(bridgeList.get(position).split("&")[0]);
                    }else {
                        tv_add_bridge_tunnel.setText(bridgeList.get(position));
                    }
                    if (popupBT != null)
                           popupBT.dismiss();
                }

            }
        });
    }

    // 更新最近使用的设施记录
    private void histroy(String str) {
        // Snapshots the five slot texts first, because the loops below overwrite the very views
        // they would otherwise read from.
        ArrayList<String> stringList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            TextView textView = tv_bus_type.get(i);
            stringList.add(textView.getText().toString());
        }
        // 10 marks "not found"; any value outside 0 to 4 would serve, since it is only compared
        // after the search.
        int num = 10;

        for (int i = 0; i < stringList.size(); i++) {
            if (str.equals(stringList.get(i))) {
                num = i;
                break;
            }
        }
        // New text: each slot shifts one place right, the new text lands in slot 0 and the fifth
        // text drops off; A|B|C|D|E with X gives X|A|B|C|D.
        if (num == 10) {
            for (int i = 0; i < 5; i++) {
                TextView textView1 = tv_bus_type.get(i);
                if (i == 0) {
                    textView1.setText(str);
                } else {
                    textView1.setText(stringList.get(i - 1));
                }
            }
        } else {
            // Text already at index num swaps with slot 0 instead of shifting, so no text appears
            // twice; A|B|C|D|E with D gives D|B|C|A|E, and with A nothing changes.
            TextView textView = tv_bus_type.get(0);
            TextView textView1 = tv_bus_type.get(num);
            textView.setText(str);
            textView1.setText(stringList.get(0));
        }

        String str1 = tv_bus_type1.getText().toString();
        String str2 = tv_bus_type2.getText().toString();
        String str3 = tv_bus_type3.getText().toString();
        String str4 = tv_bus_type4.getText().toString();
        String str5 = tv_bus_type5.getText().toString();
        // Written in the same "|"-joined five-part form that initView splits on the next start.
        SharedPreferencesUtil.saveString(this,"textview",str1+"|"+str2+"|"+str3+"|"+str4+"|"+str5);
    }

    /**
     * @function 定位
     */
    private void local(int i) {
    }

    private void initListener() {
        iv_black.setOnClickListener(this);
        iv_new_location.setOnClickListener(this);
        bus_new_up.setOnClickListener(this);
        bus_new_down.setOnClickListener(this);
        tv_bus_type1.setOnClickListener(this);
        tv_bus_type2.setOnClickListener(this);
        tv_bus_type3.setOnClickListener(this);
        tv_bus_type4.setOnClickListener(this);
        tv_bus_type5.setOnClickListener(this);
        tv_bus_type6.setOnClickListener(this);

        // A tap on a method row starts dictation for it and stores its index in edtextId, which
        // printResult then uses as the map key and as the row to refresh.
        methodAdapter.setOnClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                speech(position);
                edtextId = position;
            }
        });

        bt_ok.setOnClickListener(this);

        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Any scroll of the form hides the soft keyboard.
        bus_new_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        et_new_business_statr1.addTextChangedListener(new TextWatcher() {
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
                // Caps the field at 4 characters: once tem, captured before the edit, is longer
                // than 4, the range from one before the cursor to the selection end is deleted and
                // the toast is shown, so a fifth digit typed at the end is removed.
                selectionStart = et_new_business_statr1.getSelectionStart();
                selectionEnd = et_new_business_statr1.getSelectionEnd();
                if (tem.length() > 4) {
                    showToast("只能输入最多4位数");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    et_new_business_statr1.setText(s);
                    et_new_business_statr1.setSelection(tempSelection);
                }
            }
        });

        et_new_business_statr2.addTextChangedListener(new TextWatcher() {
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
                // Same rule as the first start field, with a limit of 3 characters.
                selectionStart = et_new_business_statr2.getSelectionStart();
                selectionEnd = et_new_business_statr2.getSelectionEnd();
                if (tem.length() > 3) {
                    showToast("只能输入最多3位数");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    et_new_business_statr2.setText(s);
                    et_new_business_statr2.setSelection(tempSelection);
                }
            }
        });
        arr = new String[]{"aa", "aab", "aac"};
        arrayAdapter = new ArrayAdapter<String>(DiseaseGatherActivity.this, android.R.layout.simple_list_item_1, arr);
        tv_add_bridge_tunnel.setAdapter(arrayAdapter);
        tv_add_bridge_tunnel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged passes the text as it was before the keystroke, so typing "ab"
                // after "a" puts "a", not "ab", into the first suggestion.
                getName(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getName(String s) {
        // arr[0] is replaced by the previous text on every keystroke. The adapter shows arr, so
        // notifyDataSetChanged refreshes the suggestion.
        arr[0] = s;
        arrayAdapter.notifyDataSetChanged();
    }

    /**
     * One listener serves every dialog that speech creates; onError does nothing, so a failed
     * dictation leaves the row's text unchanged.
     */
    private RecognizerDialogListener mDialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            // Every result sets the flag, including the last one.
            first = true;
            printResult(recognizerResult);
        }

        @Override
        public void onError(SpeechError speechError) {
        }
    };
    private void speech(int position) {
        // A new RecognizerDialog is built on each tap, set for iat dictation in Simplified Chinese
        // with a Mandarin accent.
        RecognizerDialog recognizerDialog = new RecognizerDialog(this, null);
        recognizerDialog.setParameter("domain", "iat");
        recognizerDialog.setParameter("language", "zh_cn");
        recognizerDialog.setParameter("accent", "mandarin ");
        recognizerDialog.setListener(mDialogListener);
        mIatResults.clear();
        recognizerDialog.show();
    }
    /**
     * A LinkedHashMap keeps segments in arrival order, so joining them follows the spoken order. A
     * repeated "sn" replaces its segment in place. The map is cleared when a dictation starts, so
     * each row's text holds only the segments of its own dictation.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    /**
     * Dictated text per method row, keyed by row index; a new dictation on the same row replaces
     * its earlier text, and the whole map goes to methodAdapter after each result.
     */
    private HashMap<Integer,String> stringStringHashMap = new HashMap<>();
    private HashMap<Integer,String > map = new HashMap<>();
    private void printResult(RecognizerResult results) {
        if (first) {
            // JsonParser extracts the segment text, and the "sn" field is read separately as the
            // segment key. optString gives "" when "sn" is absent, and if the JSON fails to parse
            // sn stays null, which LinkedHashMap accepts as a key.
            String text = JsonParser.parseIatResult(results.getResultString());

            String sn = null;
            try {
                JSONObject resultJson = new JSONObject(results.getResultString());
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mIatResults.put(sn, text);

            // Joins every segment received so far, not just the new one; segments "路面" then "裂缝"
            // give "路面裂缝" after the second result.
            StringBuffer resultBuffer = new StringBuffer();
            for (String key : mIatResults.keySet()	) {
                resultBuffer.append(mIatResults.get(key));
            }
            // notifyItemChanged redraws only the dictated row rather than the whole list.
            stringStringHashMap.put(edtextId,resultBuffer.toString());
            methodAdapter.setGsMap(stringStringHashMap);
            methodAdapter.notifyItemChanged(edtextId);

            first = false;
        }
    }
    private int edtextId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and preview both return the complete selection, so the list is replaced rather
        // than appended to. An OK result with no data or no photo list leaves selectedPhotos
        // empty.
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            selectedPhotos.clear();

            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            photoAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_new_location:
                local(0);
                break;
            // 上行
            case R.id.bus_new_up:
                // The two direction views act as a pair: after either tap exactly one of them is
                // selected.
                bus_new_up.setSelected(true);
                bus_new_down.setSelected(false);
                UpOrDown = true;
                upDownString = UpOrDown ? "上行" : "下行";
                break;
            // 下行
            case R.id.bus_new_down:
                bus_new_up.setSelected(false);
                bus_new_down.setSelected(true);
                UpOrDown = false;
                upDownString = UpOrDown ? "上行" : "下行";
                break;
            // The first five slots select by index and share one path through selector and
            // showSgText; the sixth opens the popup in "更多" mode instead.
            case R.id.tv_bus_type1:
                type = 0;
                selector(type);
                showSgText();
                break;
            case R.id.tv_bus_type2:
                type = 1;
                selector(type);
                showSgText();
                break;
            case R.id.tv_bus_type3:
                type = 2;
                selector(type);
                showSgText();
                break;

            case R.id.tv_bus_type4:
                type = 3;
                selector(type);
                showSgText();
                break;

            case R.id.tv_bus_type5:
                type = 4;
                selector(type);
                showSgText();
                break;

            case R.id.tv_bus_type6:
                tv_poputext.setText("更多");
                // Horizontal offset that showAsDropDown adds to the left edge of ll_type: with a
                // 1080-wide display and an 810-wide popup it is 540 - 405 = 135.
                int xPos2 = windowManager.getDefaultDisplay().getWidth() / 2 - popupBT.getWidth() / 2;
                popupBT.showAsDropDown(ll_type, xPos2, 0);
                break;

            case R.id.iv_black:
                finish();
                break;

            default:
                break;
        }
    }

    private void showSgText() {

    }

    private void selector(int type) {

    }


    /**
     * Short toast on this activity; the two start-field length limits use it.
     */
    private void showToast(String txt) {
        Toast.makeText(this, txt, Toast.LENGTH_SHORT).show();
    }

}
