/*
 * Lets the user type or pick a keyword, posts it with a region code and a fixed coordinate to the
 * search service, and on a usable reply stores the result in a shared static field and opens the
 * map results screen. Past searches are kept in one comma-separated preferences string, with each
 * entry written as regionCode+keyword and shown newest first. The province label and region code
 * live in StatisticData statics, which onCreate sets from saved location preferences. The Enter
 * key, the "search for" row and history taps all fill params and call getData, and saveHistroy
 * runs only after a reply longer than 100 characters.
 */
package com.cytedor.iroad.activity.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.LocSelectActivity;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.search.Search_Adapter;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 搜索页面
 *
 */

public class SearchActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 上方省份选择
     */
    public static final String KEY_PICKED_CITY_S = "picked_city_name";
    public static final String KEY_PICKED_CITY_CODE_S = "picked_city_code";
    /**
     * Request code matched in onActivityResult to tell the province picker's result apart from
     * other results.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0X0E9;
    private Search_Adapter searchAdapter;
    /**
     * Backing list for Search_Adapter; showHistroy refills it in place, so the adapter keeps the
     * same reference.
     */
    private ArrayList<String> histroyList = new ArrayList<String>();
    private LinearLayout select_provincell;
    private EditText editText;
    private TextView searchEnd;
    private TextView select_provinceBtn;
    private SharedPreferences searchHistroy;
    private LinearLayout histroyLL;
    private ListView searchRlv;
    /**
     * Set while saveHistroy scans the stored entries and reset to false after each write, so it
     * never carries over between saves.
     */
    private boolean historyMatched;
    /**
     * Cleared by every text change and set after a save, so repeating a search without editing the
     * text does not write history twice.
     */
    private boolean hasSave;
    private TextView clearHistroyTv2;
    private LinearLayout edit2search_ll;
    private LinearLayout ll_out;
    private View view;
    /**
     * Created lazily on the first search and reused, so keys from a previous search stay unless
     * overwritten; getData adds lon and lat each time.
     */
    Map<String, String> params;
    /**
     * Last trimmed query; onResume puts it back into the box, overriding the saved "savekey" text.
     */
    private String etTrim;
    private TextView edit2search;
    /**
     * Fixed coordinate sent as lon and lat with every search, in place of the device position.
     */
    LatLng locatuonLatLng=new LatLng(40.03379,116.326392);
    private Intent intent;
    /**
     * Voice input text passed in the launching intent under "yuyin"; when it is present it wins
     * over the other restored text in onResume.
     */
    private String yuyin;
    private LinearLayout search_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        intent = new Intent(SearchActivity.this, SearchActivityInMap.class);
        yuyin = getIntent().getStringExtra("yuyin");
        // An empty saved province name means none was chosen, so the label becomes 全国 with region
        // code 000000; otherwise both the name and its code come from preferences.
        if (SharedPreferencesUtil.getlocation(this, "provincename", "").equals("")) {
            StatisticData.ProvinceName = "全国";
            StatisticData.regionCode = "000000";
        } else {
            StatisticData.ProvinceName = SharedPreferencesUtil.getlocation(this, "provincename", "");
            StatisticData.regionCode = SharedPreferencesUtil.getlocation(this, "provincename_code", "");//regionCode
        }


        initView();

        initListener();
        showHistroy();
    }

    private void initView() {
        //城市选择
        select_provinceBtn = (TextView) findViewById(R.id.search_select);
        edit2search_ll = (LinearLayout) findViewById(R.id.edit2search_ll);
        edit2search = (TextView) findViewById(R.id.edit2search);
        select_provincell = (LinearLayout) findViewById(R.id.search_selectll);
        Log.i("这里的省份", StatisticData.ProvinceName);
        // Other province names are cut to their first two characters for the button, so they must
        // be at least two characters long.
        if (!StatisticData.ProvinceName.equals("全国")) {
            select_provinceBtn.setText(StatisticData.ProvinceName.substring(0, 2));
        } else {
            select_provinceBtn.setText(StatisticData.ProvinceName);
        }

        /*搜索栏*/
        editText = (EditText) findViewById(R.id.search_et);
        searchEnd = (TextView) findViewById(R.id.search_clear);
        search_ll=(LinearLayout)findViewById(R.id.search_ll);
        ll_out = (LinearLayout) findViewById(R.id.ll_out);
        histroyLL = (LinearLayout) findViewById(R.id.search_histroy_ll);
        searchRlv = (ListView) findViewById(R.id.search_histroy_rlv);
        clearHistroyTv2 = (TextView) findViewById(R.id.tv2_clear);
        ll_out.setOnClickListener(this);
        clearHistroyTv2.setOnClickListener(this);
        searchEnd.setOnClickListener(this);
        select_provincell.setOnClickListener(this);
        edit2search_ll.setOnClickListener(this);
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on key-up of Enter, so one press sends one request; it returns false
                // in every case, which leaves the event to the EditText as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (!TextUtils.isEmpty(editText.getText())) {
                            if (params == null) {
                                params = new HashMap<>();
                            }
                            params.put("keywords", editText.getText().toString());
                            params.put("regionCode", StatisticData.regionCode);
                            getData();

                            // etTrim is set after getData has started the request, for onResume to
                            // restore.
                            etTrim = editText.getText().toString().trim();
                        } else {
                            Toast.makeText(getApplicationContext(), "请输入您要搜索的内容", Toast.LENGTH_SHORT).show();
                        }

                    }

                    return false;
                } else {
                    return false;
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit allows the next successful search to be saved again.
                hasSave = false;
                // Keeps the cursor where the user left it. onResume moves it to the end of
                // restored text.
                editText.setSelection(Math.max(0, editText.getSelectionEnd()));
                // Non-blank text shows the "search for" row and hides history, and blank or
                // all-space text, checked next, does the reverse. Example: typing "G4" shows the
                // row with “G4”, and deleting back to "  " brings the history panel back.
                if (edit2search_ll.getVisibility() == ListView.GONE && !TextUtils.isEmpty(editText.getText().toString()) && !TextUtils.isEmpty(editText.getText().toString().trim())) {
                    edit2search_ll.setVisibility(ListView.VISIBLE);
                    histroyLL.setVisibility(ListView.GONE);
                }
                if (TextUtils.isEmpty(editText.getText()) || TextUtils.isEmpty(editText.getText().toString().trim())) {
                    edit2search_ll.setVisibility(ListView.GONE);
                    histroyLL.setVisibility(ListView.VISIBLE);
                }
                edit2search.setText("“" + editText.getText().toString().trim() + "”");
            }
        });

        /*搜索历史记录*/
        searchAdapter = new Search_Adapter(SearchActivity.this, histroyList);
        searchRlv.setAdapter(searchAdapter);

        // Footer view appended after the history rows; tapping it clears all history. It must
        // exist before showHistroy runs, which reads it, so onCreate calls initView first.
        view = LayoutInflater.from(this).inflate(R.layout.item_footview, null);
        searchRlv.addFooterView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistroy();
            }
        });

    }

    private void initListener() {
        //item可以点击
        searchRlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // History taps reuse the stored entry's own region code rather than the currently
                // selected province.
                StatisticData.selecRoadAssetMent = "";
                if (params == null) {
                    params = new HashMap<>();
                }
                params.put("keywords", searchAdapter.getKeyword(position));
                params.put("regionCode", searchAdapter.getRegionCode(position));
                getData();
            }
        });
        // The imm field is fetched once here for the scroll listener; the ll_out click gets its
        // own local copy.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        searchRlv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //滚动时隐藏软键盘
                if(imm!=null){
                    // Any scroll-state change, including coming to rest, hides the keyboard.
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private InputMethodManager imm;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_out: //软件盘消失,下方的隐藏
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                break;
            case R.id.search_selectll://城市选
                Intent intentLoc = new Intent(SearchActivity.this, LocSelectActivity.class);
                //传递当前省份
                intentLoc.putExtra("select_province", StatisticData.ProvinceName);
                // etTrim is saved so that the typed text is put back in onResume when the picker
                // returns.
                startActivityForResult(intentLoc, REQUEST_CODE_PICK_CITY);
                etTrim = editText.getText().toString().trim();
                break;
            case R.id.search_clear://点击取消的事件处理
                StatisticData.selecRoadAssetMent = "";
                // Stores "isback"="1" before closing, which the back key path also does.
                SharedPreferencesUtil.saveString(SearchActivity.this, "isback", "1");
                finish();
                break;
            case R.id.edit2search_ll://编辑框下方
                StatisticData.selecRoadAssetMent = "";
                if (params == null) {
                    params = new HashMap<>();
                }
                // Unlike the Enter path, this sends the untrimmed text and does not check that it
                // is non-empty; the row is visible only for non-blank text.
                params.put("keywords", editText.getText().toString());
                params.put("regionCode", StatisticData.regionCode);
                getData();
                break;
            case R.id.tv2_clear:
                clearHistroy();
                break;
        }
    }

    //根据条件保存历史记录
    private void saveHistroy() {
        if (!hasSave) {
            // keywords must be present in params, and every caller of getData sets it first. For
            // region 000000 and keyword " G4 ", the entry built here is "000000+G4".
            String trim = params.get("keywords").trim();
            String histroy = params.get("regionCode") + "+" + trim;
            if (searchHistroy == null) {
                searchHistroy = getSharedPreferences("searchHistroy", Context.MODE_PRIVATE);
            }
            String path = searchHistroy.getString("provinceAndNumber", null);
            if (!TextUtils.isEmpty(path)) {
                // The stored string ends with a comma, so split drops the trailing empty piece:
                // "a,b," gives two entries.
                String[] split = path.split("\\,");
                // With 20 or more entries stored, nothing is written and the history stops
                // growing.
                if (split.length < 20) {

                    for (int i = 0; i < split.length; i++) {
                        // Each stored entry that contains the keyword is overwritten in place by
                        // the new entry and keeps its position. For example, with "000000+G4,"
                        // stored, a new search for G4 under region code R rewrites that slot to
                        // "R+G4" instead of appending.
                        if (split[i].contains(trim.replace("\\s*", ""))) {
                            split[i] = histroy;
                            historyMatched = true;
                        }
                    }

                    if (!historyMatched) {
                        // With no match, the new entry is appended at the end, which showHistroy
                        // displays first.
                        searchHistroy.edit().putString("provinceAndNumber", path + histroy + ",").commit();
                    } else {
                        searchHistroy.edit().putString("provinceAndNumber", TextUtils.join(",", split) + ",").commit();
                    }
                    historyMatched = false;
                }
            } else {
                searchHistroy.edit().putString("provinceAndNumber", histroy + ",").commit();
            }
            // Reloads the list from preferences so the new entry appears; hasSave then blocks a
            // second save until the text changes.
            showHistroy();
            hasSave = true;
        }
    }

    /**
     * 清除历史记录
     */
    private void clearHistroy() {
        if (searchHistroy == null) {
            searchHistroy = getSharedPreferences("searchHistroy", Context.MODE_PRIVATE);
        }
        // clear() removes every key in this preferences file, including "savekey", not only the
        // history string.
        searchHistroy.edit().clear().commit();
        histroyList.clear();

        searchAdapter.notifyDataSetChanged();

        // INVISIBLE hides the panel but keeps its space in the layout.
        histroyLL.setVisibility(ListView.INVISIBLE);
        clearHistroyTv2.setVisibility(TextView.INVISIBLE);
    }


    /**
     * 展示历史记录,最新的在最前面
     */
    private void showHistroy() {
        if (searchHistroy == null) {
            searchHistroy = getSharedPreferences("searchHistroy", Context.MODE_PRIVATE);
        }
        String path = searchHistroy.getString("provinceAndNumber", null);
        if (!TextUtils.isEmpty(path)) {
            // Walks the split entries backwards so the most recently appended one comes first; for
            // example, "a,b,c," lists c, b, a.
            String[] split = path.split("\\,");
            histroyList.clear();
            for (int i = split.length - 1; i >= 0; i--) {
                histroyList.add(split[i]);
            }
        }
        // If the stored string is empty, histroyList keeps whatever it held; clearHistroy empties
        // the list itself.
        if (histroyList.size() == 0) {
            histroyLL.setVisibility(ListView.INVISIBLE);
        } else {
            histroyLL.setVisibility(ListView.VISIBLE);
        }
        searchAdapter.notifyDataSetChanged();

        view.getVisibility();
        // The clear link appears only once 9 or more entries are listed; the footer row clears
        // history at any count.
        if (histroyList.size() >= 9) {
            clearHistroyTv2.setVisibility(TextView.VISIBLE);
        } else {
            clearHistroyTv2.setVisibility(TextView.INVISIBLE);
        }
    }

    /**
     * Search
     */
    public void getData() {
        LoadingUtils.showDialogLoad(this);
        //传递经纬度
        params.put("lon",locatuonLatLng.longitude+"");
        params.put("lat",locatuonLatLng.latitude+"");
        Log.i("SearchActivity", "getData: "+params.toString());
        // Copied before the asynchronous call so that the extra sent to the results screen matches
        // this request even if params changes meanwhile.
        final String keywords = params.get("keywords");
        OkHttpUtils
                .post()
                .url(getString(R.string.search_url) + "search/searchResults.json")
                .params(params)
                .tag(SearchActivity.this)
                .build().readTimeOut(60000)
                .execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, final Exception e, int id) {
                        // A call cancelled by onDestroy returns here without a toast.
                        if (call.isCanceled()) {
                            return;
                        }
                        Toast.makeText(SearchActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        LoadingUtils.closeDialogLoad();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // Reply length decides the outcome: more than 100 characters counts as
                        // results, and anything shorter as nothing found.
                        if (response.length() > 100) {
                            // Records the keyword and region just sent.
                            saveHistroy();
                            // The raw reply reaches the next screen through a static field rather
                            // than the intent; only keywords travel as an extra.
                            StatisticData.response = response;
                            Log.i("数值:", response);
                            intent.putExtra("keywords", keywords);
                            LoadingUtils.closeDialogLoad();
                            startActivity(intent);
                        } else {
                            Toast.makeText(SearchActivity.this, "搜索内容不存在！", Toast.LENGTH_SHORT).show();
                            LoadingUtils.closeDialogLoad();
                        }
                    }
                });


    }

    /**
     * 城市选择返回后更新省份显示
     * @param requestCode
     * @param resultCode
     * @param data
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The label is rebuilt from StatisticData.ProvinceName rather than from data; the picker
        // result only triggers the refresh.
        if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == RESULT_OK && data != null) {
            select_provinceBtn.setText(StatisticData.ProvinceName.substring(0, 2));
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending search tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(SearchActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (searchHistroy == null) {
            searchHistroy = getSharedPreferences("searchHistroy", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor ed = searchHistroy.edit();
        // Writes "savekey" only when the box is empty, so the stored value is the empty text.
        if (TextUtils.isEmpty(editText.getText())) {
            ed.putString("savekey", editText.getText().toString()).commit();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (searchHistroy == null) {
            searchHistroy = getSharedPreferences("searchHistroy", Context.MODE_PRIVATE);
        }
        if (!StatisticData.ProvinceName.equals("全国")) {
            select_provinceBtn.setText(StatisticData.ProvinceName.substring(0, 2));
        } else {
            select_provinceBtn.setText(StatisticData.ProvinceName);
        }
        search_ll.setBackgroundColor(Color.parseColor("#5B9CFE"));

        // Restore order matters: savekey first, then etTrim when non-null, then yuyin when
        // non-empty. Each later source replaces the earlier text, and each setText also runs
        // afterTextChanged.
        editText.setText(searchHistroy.getString("savekey", null));
        //将最后一次搜索的内容赋值
        if (etTrim != null) {
            editText.setText(etTrim);
        }
        Log.i("语音值", yuyin + "是多少");
        //有语音输入的内容时用它赋值
        if (!TextUtils.isEmpty(yuyin)) {
            editText.setText(yuyin);
        }
        // Puts the cursor at the trimmed length, which is the end of the text unless it has
        // trailing spaces.
        editText.setSelection(editText.getText().toString().trim().length());

        // Closes any loading dialog still open, such as one left from a search that opened the
        // results screen.
        LoadingUtils.closeDialogLoad();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back clears the selected asset filter, sets "isback" and finishes, then still
                // passes the key on to the default handling.
                StatisticData.selecRoadAssetMent = "";
                SharedPreferencesUtil.saveString(SearchActivity.this, "isback", "1");
                finish();
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

}
