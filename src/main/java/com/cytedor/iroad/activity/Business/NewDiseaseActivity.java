/*
 * Builds a portrait-only screen: it inflates its layout, binds twenty views, and then reads string
 * and integer extras and a serialized UpBusDataBean from the starting intent, plus a base address
 * string from shared preferences. Only after every value is stored does it run its four setup
 * methods in a fixed order. The ten clickable views all report to one onClick.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Busniss.UpBusDataBean;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.donkingliang.labels.LabelsView;

public class NewDiseaseActivity extends AppCompatActivity {

    @InjectView(R.id.tv_black)
    TextView tvBlack;
    @InjectView(R.id.et_pile_no_1)
    EditText etPileNo1;
    @InjectView(R.id.et_pile_no_2)
    EditText etPileNo2;
    @InjectView(R.id.ll_positioning)
    LinearLayout llPositioning;
    @InjectView(R.id.tv_upside)
    TextView tvUpside;
    @InjectView(R.id.tv_downside)
    TextView tvDownside;
    @InjectView(R.id.ll_up_down)
    LinearLayout llUpDown;
    @InjectView(R.id.tv_bridge_tunnel)
    TextView tvBridgeTunnel;
    @InjectView(R.id.tv_add_bridge)
    AutoCompleteTextView tvAddBridge;
    @InjectView(R.id.ll_bridge)
    LinearLayout llBridge;
    @InjectView(R.id.tv_disease_type1)
    TextView tvDiseaseType1;
    @InjectView(R.id.tv_disease_type2)
    TextView tvDiseaseType2;
    @InjectView(R.id.tv_disease_type3)
    TextView tvDiseaseType3;
    @InjectView(R.id.tv_disease_type4)
    TextView tvDiseaseType4;
    @InjectView(R.id.tv_disease_type5)
    TextView tvDiseaseType5;
    @InjectView(R.id.tv_disease_type6)
    TextView tvDiseaseType6;
    @InjectView(R.id.labels)
    LabelsView labels;
    @InjectView(R.id.rlv_scheme)
    RecyclerView rlvScheme;
    @InjectView(R.id.rlv_photo)
    RecyclerView rlvPhoto;
    @InjectView(R.id.bt_ok)
    Button btOk;
    private String path;
    private String pathid;
    private String name;
    private String time;
    private String weather;
    private int aSwitch;
    private String lxpoint;
    private UpBusDataBean bus;
    private int position;
    private String pointFanwei;
    private String baseUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens, so the focused field
        // stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_new_disease);
        // Must follow setContentView, because binding looks the twenty views up in the layout
        // inflated there.
        ButterKnife.inject(this);
        // Gives an empty string when the key was never stored.
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        pathid = intent.getStringExtra("pathid");
        name = intent.getStringExtra("name");
        time = intent.getStringExtra("time");
        weather = intent.getStringExtra("weather");
        lxpoint = intent.getStringExtra("lxpoint");
        // A missing integer extra falls back to 0, here and for position.
        aSwitch = intent.getIntExtra("switch", 0);
        // A non-empty lxpoint must contain a space: it is split on single spaces and the second
        // token becomes pointFanwei, so "x y" gives "y", while a value with no space throws at
        // index 1.
        if (!TextUtils.isEmpty(lxpoint)) {
            String[] split = lxpoint.split(" ");
            pointFanwei = split[1];
        }
        position = intent.getIntExtra("position", 0);
        // Null when the extra is absent; the cast passes the null through.
        bus = (UpBusDataBean) intent.getSerializableExtra("bus");
        getBhList();
        initView();
        initPopu();
        initlistener();
    }

    private void getBhList() {}

    private void initView() {}

    private void initPopu() {}

    private void initlistener() {}

    @OnClick({R.id.tv_black, R.id.tv_upside, R.id.tv_downside, R.id.tv_disease_type1, R.id.tv_disease_type2, R.id.tv_disease_type3,
        R.id.tv_disease_type4, R.id.tv_disease_type5, R.id.tv_disease_type6, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {}
    }
}
