/*
 * Loads one project's progress details and shows them. onCreate inflates the layout, binds the
 * view fields through ButterKnife, and requests the project named by the XMBH extra with today's
 * date as reportDate. It then optionally requests the URL in the gydwid extra and wires click
 * handlers in init. Each response body is parsed with Gson into Projectdetails on the main thread
 * and passed to sta, which copies the first DATA row into the text views. The bgon and bgon1 flags
 * carry the state of the two expand toggles between taps.
 */
package com.cytedor.iroad.activity.engineering;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//项目详情
public class DetailsActivity extends AppCompatActivity {
    @InjectView(R.id.Details_eng_back1)
    TextView engBack1;
    @InjectView(R.id.Details_eng_name)
    TextView DetailsEngName;
    @InjectView(R.id.Details_eng_Left)
    TextView DetailsEngLeft;
    @InjectView(R.id.Details_eng_time)
    TextView DetailsEngTime;
    @InjectView(R.id.Details_eng_Right)
    TextView DetailsEngRight;
    @InjectView(R.id.details_city)
    TextView detailsCity;
    @InjectView(R.id.details_KGN)
    TextView detailsKGN;
    @InjectView(R.id.details_bzqk)
    TextView detailsBzqk;
    @InjectView(R.id.details_JSZT)
    TextView detailsJSZT;
    @InjectView(R.id.details_WGN)
    TextView detailsWGN;
    @InjectView(R.id.details_JSZT1)
    TextView detailsJSZT1;
    @InjectView(R.id.details_XMLB)
    TextView detailsXMLB;
    @InjectView(R.id.details_XJGMO)
    TextView detailsXJGMO;
    @InjectView(R.id.details_Gon2)//展开按钮
            ImageView detailsGon2;
    @InjectView(R.id.details_YIJI)
    TextView detailsYIJI;
    @InjectView(R.id.details_ERJI)
    TextView detailsERJI;
    @InjectView(R.id.details_SANJI)
    TextView detailsSANJI;
    @InjectView(R.id.details_SIJI)
    TextView detailsSIJI;
    @InjectView(R.id.details_TDQ)
    TextView detailsTDQ;
    @InjectView(R.id.details_SUIDAO)
    TextView detailsSUIDAO;
    @InjectView(R.id.details_KGLC)
    TextView detailsKGLC;
    @InjectView(R.id.details_DLL)
    TextView detailsDLL;
    @InjectView(R.id.details_DLM)
    TextView detailsDLM;
    @InjectView(R.id.details_LJLJ)
    TextView detailsLJLJ;
    @InjectView(R.id.details_LJLM)
    TextView detailsLJLM;
    @InjectView(R.id.details_Gon22)
    LinearLayout detailsGon22;//展开的布局
    @InjectView(R.id.details_WKGLC)
    TextView detailsWKGLC;
    @InjectView(R.id.details_ZTZ)
    TextView detailsZTZ;
    @InjectView(R.id.details_Gon)
    ImageView detailsGon;
    @InjectView(R.id.details_DTZ)
    TextView detailsDTZ;
    @InjectView(R.id.details_LJTZ)
    TextView detailsLJTZ;
    @InjectView(R.id.details_gon11)
    LinearLayout detailsGon11;//展开的布局
    /**
     * Today's date parts, filled once in onCreate and used only to build the reportDate query
     * value.
     */
    private int currYear;
    private int currMonth;
    private int day;

    /**
     * Toggle states for detailsGon and detailsGon2; both start false, and each tap flips its own
     * flag.
     */
    boolean bgon = false;
    boolean bgon1 = false;

    //参数说明:xmid - 项目id ,reportDate - 日期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Must follow setContentView, because the injector looks the ids up in the view tree that
        // call creates; any earlier and every lookup fails.
        ButterKnife.inject(this);
        String xmbh = getIntent().getStringExtra("XMBH");
        Calendar calendar = Calendar.getInstance();
        currYear = calendar.get(Calendar.YEAR);//年份
        // Calendar.MONTH counts from 0, so adding 1 gives the usual month number, e.g. February is
        // read as 1 and sent as 2.
        currMonth = calendar.get(Calendar.MONTH) + 1;//月份
        day = calendar.get(Calendar.DAY_OF_MONTH);//日期
        // Day is not zero-padded, e.g. 5 rather than 05.
        netWOrk(getString(R.string.eng_sc_url) + "GcjdDetail?xmid=" + xmbh + "&reportDate=" + currYear + "/" + currMonth + "/" + day);
        // This extra is used as a complete URL, not a parameter, and is skipped when null or
        // empty. Both requests end in sta updating the same views, so whichever response arrives
        // later decides what is shown.
        String stringExtra = getIntent().getStringExtra("gydwid");
        if (stringExtra != null && !stringExtra.equals(""))
            netWOrk(stringExtra);
        init();
    }


    public void init() {
        engBack1.setOnClickListener(new View.OnClickListener() {//返回键
            @Override
            public void onClick(View v) {
                DetailsActivity.this.finish();
            }
        });
        detailsGon.setOnClickListener(new View.OnClickListener() {//展开按钮
            @Override
            public void onClick(View v) {
                // Hides detailsGon11 on every tap, and the branch below then sets the final state.
                // The first tap (bgon false) leaves the section hidden, and the second shows it
                // again.
                detailsGon11.setVisibility(View.GONE);
                if (!bgon) {
                    bgon = true;
                    detailsGon11.setVisibility(View.GONE);
                } else {
                    bgon = false;
                    detailsGon11.setVisibility(View.VISIBLE);
                }
            }
        });
        detailsGon2.setOnClickListener(new View.OnClickListener() {//展开按钮
            @Override
            public void onClick(View v) {
                detailsGon22.getVisibility();
                // Flips bgon1 and applies it: the first tap hides detailsGon22 and the next shows
                // it, whatever the layout's initial visibility.
                if (!bgon1) {
                    bgon1 = true;
                    detailsGon22.setVisibility(View.GONE);
                } else {
                    bgon1 = false;
                    detailsGon22.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    /**
     * Sends a GET for URL via OkHttp.doGet; the result is handled in the callback below rather
     * than returned.
     */
    public void netWOrk(String URL) {
        OkHttp.doGet(URL, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("DetailsActivity", "Project details request failed", e);
                // The Toast is posted to the main thread with runOnUiThread, since the callback
                // may run on another thread.
                DetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DetailsActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into a String before posting, so the Runnable captures plain
                // text; an empty body means no parse and no view change.
                final String string = response.body().string();
                if (string != null && !string.equals("")) {
                    DetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson = new Gson();
                            // Parsing runs inside the posted Runnable, so any exception from
                            // fromJson or sta is thrown on the main thread.
                            Projectdetails projectdetails = gson.fromJson(string, Projectdetails.class);
                            sta(projectdetails);

                        }
                    });

                }

            }
        });

    }

    /**
     * Shows only the first DATA row; an empty list makes get(0) throw IndexOutOfBoundsException.
     * Prefixing an empty string turns numbers into text, and a null value appears as the word
     * null.
     */
    public void sta(Projectdetails pr) {//赋值
        List<Projectdetails.DATABean> data = pr.getDATA();
        Projectdetails.DATABean dataBean = data.get(0);
        detailsCity.setText("" + dataBean.getGYDW_NAME());
        detailsKGN.setText(dataBean.getSTARTYEAR());
        detailsBzqk.setText("" + dataBean.getBUZHU());
        detailsJSZT.setText(dataBean.getJSXZ());
        detailsWGN.setText(dataBean.getENDYEAR());
        detailsJSZT1.setText(dataBean.getJSLB());
        detailsXMLB.setText("" + dataBean.getXMLB());
        int ykglc = dataBean.getYKGLC();
        int wkglc = dataBean.getWKGLC();
        // int sum of the two values that are also shown separately below, e.g. 12 + 8 is displayed
        // as 20.
        int i = wkglc + ykglc;
        detailsXJGMO.setText("" + i);
        detailsYIJI.setText("" + dataBean.getYIJI());
        detailsERJI.setText("" + dataBean.getERJI());
        detailsSANJI.setText("" + dataBean.getSANJI());
        detailsSIJI.setText("" + dataBean.getSIJI());
        detailsTDQ.setText("" + dataBean.getTDQ());
        detailsSUIDAO.setText("" + dataBean.getSUIDAO());
        detailsWKGLC.setText("" + dataBean.getWKGLC());
        detailsKGLC.setText("" + dataBean.getYKGLC());
        detailsDLL.setText("" + dataBean.getMONLJ());
        detailsDLM.setText("" + dataBean.getMONLM());
        detailsLJLJ.setText("" + dataBean.getSUMLJ());
        detailsLJLM.setText("" + dataBean.getSUMLM());
        detailsZTZ.setText("" + dataBean.getZTZ());
        detailsDTZ.setText("" + dataBean.getMONTZ());
        detailsLJTZ.setText("" + dataBean.getSUMTZ());

    }


}
