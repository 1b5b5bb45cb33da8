/*
 * Shows one read-only seasonal curing record. onCreate fixes the screen to portrait, binds the
 * views, reads the server address from shared preferences and the record id from the starting
 * Intent, and then getData posts that id to the server. The string reply goes to setData, which
 * parses it into SeasonalDesBean and fills the text views and the four locked edit boxes from the
 * first JJXYH entry. It also turns the PIC list into a horizontal thumbnail strip whose items open
 * BigPicActivity. baseUrl is assigned in onCreate before getData reads it, so that order must
 * hold.
 */
package com.cytedor.iroad.activity.Seasonal_Curing;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Business.BigPicActivity;
import com.cytedor.iroad.activity.Business.PhotoPicAdapter;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Seasonal_WorkActivity extends AppCompatActivity {
    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.seasonal_info_yhdw)
    TextView seasonalInfoYhdw;
    @InjectView(R.id.seasonal_info_path)
    TextView seasonalInfoPath;
    @InjectView(R.id.seasonal_info_time)
    TextView seasonalInfoTime;
    @InjectView(R.id.et_1)
    EditText et1;
    @InjectView(R.id.et_2)
    EditText et2;
    @InjectView(R.id.et_3)
    EditText et3;
    @InjectView(R.id.et_4)
    EditText et4;
    @InjectView(R.id.seasonal_info_fx)
    TextView seasonalInfoFx;
    @InjectView(R.id.seasonal_info_xm)
    TextView seasonalInfoXm;
    @InjectView(R.id.seasonal_info_dw)
    TextView seasonalInfoDw;
    @InjectView(R.id.seasonal_info_dj)
    TextView seasonalInfoDj;
    @InjectView(R.id.seasonal_info_sl)
    TextView seasonalInfoSl;
    @InjectView(R.id.seasonal_info_gcl)
    TextView seasonalInfoGcl;
    @InjectView(R.id.seasonal_info_recyclerview)
    RecyclerView seasonalInfoRecyclerview;
    /**
     * Server address prefix, read once in onCreate; it is an empty string if the preference was
     * never saved, and then the request URL is just the endpoint string resource.
     */
    private String baseUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans rather than resizes when the keyboard opens, so the layout keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_seasonal__work);
        // Binding must come after setContentView and before any field such as et1 is used below.
        ButterKnife.inject(this);
        baseUrl = SharedPreferencesUtil.getString(Seasonal_WorkActivity.this, "zgBaseHttp", "");
        // Id of the record to show; it is null if the Intent lacks GUID_OBJ, and it is sent
        // unchanged as the jjxyhguid parameter.
        String jjxyhguid = getIntent().getStringExtra("GUID_OBJ");
        // These four boxes only display the split start and end values and are never editable on
        // this screen.
        et1.setEnabled(false);
        et2.setEnabled(false);
        et3.setEnabled(false);
        et4.setEnabled(false);
        getData(jjxyhguid);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getData(String jjxyhguid) {
        // The request runs asynchronously, so the views are filled only when a callback fires
        // after onCreate has returned.
        OkHttpUtils.post().url(baseUrl + getString(R.string.zg_JjxyhMX))
                .addParams("jjxyhguid", jjxyhguid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("Seasonal_WorkActivity", "getData onError: " + e.toString());
                        // A failed request only logs and shows a toast; the views stay empty.
                        showToast("网络出现问题");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("Seasonal_WorkActivity", "getData onResponse: " + response);
                        setData(response);
                    }
                });
    }

    /**
     * Only the first JJXYH entry is shown. An empty list is treated the same as a missing one.
     */
    private void setData(String response) {
        // Parses the raw reply through JsonUtil; every value shown below is read straight from
        // this result.
        SeasonalDesBean seasonalDesBean = JsonUtil.json2Bean(response, SeasonalDesBean.class);
        // A state other than "1" shows a toast but does not return, so whatever lists came back
        // are still displayed.
        if (!seasonalDesBean.getState().equals("1")) {
            showToast("请求失败");
        }
        //基本信息
        if (seasonalDesBean.getJJXYH() != null && !seasonalDesBean.getJJXYH().isEmpty()) {
            List<SeasonalDesBean.JJXYHBean> jYHlist = seasonalDesBean.getJJXYH();
            SeasonalDesBean.JJXYHBean jjxyhBean = jYHlist.get(0);
            seasonalInfoYhdw.setText(jjxyhBean.getGYDWMC());
            seasonalInfoPath.setText(jjxyhBean.getLXMC());
            // Every "T" becomes a space, so a value shaped like yyyy-MM-ddTHH:mm:ss is shown as
            // yyyy-MM-dd HH:mm:ss.
            seasonalInfoTime.setText(jjxyhBean.getSBSJ().replace("T", " "));
            // Splits the start value at the dot into et1 and et2. "12.345" gives "12" and "345".
            // "12." gives one part, because split drops trailing empty strings, so the boxes show
            // "12" and "0". "." gives no parts and "1.2.3" gives three, and both fall through to
            // "0" and "0". Without a dot, the whole value goes to et1 and et2 shows "0".
            if (jjxyhBean.getQDZH().contains(".")) {
                String qd[] = jjxyhBean.getQDZH().split("\\.");
                if (qd.length == 2) {
                    et1.setText(qd[0]);
                    et2.setText(qd[1]);
                } else if (qd.length == 1) {
                    et1.setText(qd[0]);
                    et2.setText("0");
                } else {
                    et1.setText("0");
                    et2.setText("0");
                }
            } else {
                et1.setText(jjxyhBean.getQDZH());
                et2.setText("0");
            }
            // Same split rules for the end value, into et3 and et4.
            if (jjxyhBean.getZDZH().contains(".")) {
                String zd[] = jjxyhBean.getZDZH().split("\\.");
                if (zd.length == 2) {
                    et3.setText(zd[0]);
                    et4.setText(zd[1]);
                } else if (zd.length == 1) {
                    et3.setText(zd[0]);
                    et4.setText("0");
                } else {
                    et3.setText("0");
                    et4.setText("0");
                }

            } else {
                et3.setText(jjxyhBean.getZDZH());
                et4.setText("0");
            }
            // Optional fields: a null or empty value hides the view instead of showing blank text.
            isNull(seasonalInfoFx, jjxyhBean.getWZFX());
            isNull(seasonalInfoXm, jjxyhBean.getGCXM());
            isNull(seasonalInfoDw, jjxyhBean.getJLDW());
            isNull(seasonalInfoDj, jjxyhBean.getDJ());
            isNull(seasonalInfoSl, jjxyhBean.getSL());
            isNull(seasonalInfoGcl, jjxyhBean.getGZL());
        }
        if (seasonalDesBean.getPIC() != null) {
            List<SeasonalDesBean.PICBean> picBeans = seasonalDesBean.getPIC();
            // An empty picture list leaves the RecyclerView with no adapter or layout manager.
            if (picBeans.size() != 0) {
                // Final so that the click listener can read it; the clicked item's tag indexes
                // into this list to find the file path to open.
                final ArrayList<String> strings = new ArrayList<>();
                for (SeasonalDesBean.PICBean bean : picBeans
                        ) {
                    strings.add(bean.getFILEPATH());
                }
                PhotoPicAdapter picAdapter = new PhotoPicAdapter(this, strings);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                // Thumbnails run left to right in a single row.
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                seasonalInfoRecyclerview.setLayoutManager(linearLayoutManager);
                seasonalInfoRecyclerview.setAdapter(picAdapter);
                picAdapter.setOnItemClickListener1(new PhotoPicAdapter.OnItemClickListener1() {
                    @Override
                    public void onItemClick1(View view, int tag) {
                        Intent intent = new Intent(Seasonal_WorkActivity.this, BigPicActivity.class);
                        // BigPicActivity receives the chosen FILEPATH under the key "path".
                        intent.putExtra("path", strings.get(tag));
                        startActivity(intent);
                    }
                });
            }
        }

    }

    /**
     * INVISIBLE keeps the view's space in the layout, so neighbouring rows do not shift. A
     * non-empty value only sets the text and leaves the visibility as it was.
     */
    private void isNull(TextView textView, String s) {
        if (s == null || s.equals("")) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setText(s);
        }
    }


    /**
     * Short toast tied to this activity; it is used for both the network error and the
     * failed-state message.
     */
    private void showToast(String plainDescription) {
        Toast.makeText(Seasonal_WorkActivity.this, plainDescription, Toast.LENGTH_SHORT).show();

    }
}
