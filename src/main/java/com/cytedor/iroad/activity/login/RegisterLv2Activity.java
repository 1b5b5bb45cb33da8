/*
 * Collects the second registration step, or edits a logged-in user's profile, and posts it to the
 * server. onCreate chooses the mode from whether a user_id is stored in shared preferences, and
 * init and onResume set up the location field for that mode. Pressing submit goes through
 * getPersimmions_audio, which calls okPost only once READ_PHONE_STATE is held, either at once or
 * from onRequestPermissionsResult. That order matters because okPost reads the device id through
 * getIMEI. okPost validates the fields, builds the parameter map and sends it with OkHttpUtils; on
 * success it opens Login and finishes.
 */
package com.cytedor.iroad.activity.login;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.LocSelectActivity;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.bean.LoginEntety;
import com.cytedor.iroad.bean.Register2;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import okhttp3.Call;

public class RegisterLv2Activity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Request code for the location picker; onActivityResult only takes a result carrying this
     * value.
     */
    private final static int REQUEST_CODE_PICK_CITY = 233;
    @InjectView(R.id.reginster_loc)
    TextView loc;
    @InjectView(R.id.reginster_pwd)
    EditText pwd;
    @InjectView(R.id.reginster_petName)
    EditText petName;
    @InjectView(R.id.reginster_email)
    EditText email;
    @InjectView(R.id.reginster_organization)
    EditText org;
    @InjectView(R.id.reginster_okpost)
    TextView okPost;

    /**
     * Verification code and phone number taken from the intent extras. Registration sends both
     * unchanged, so a missing extra is put into the map as null.
     */
    String code,tel;
    @InjectView(R.id.tv_toolcontent) TextView tv_toolcontent;//toolbar的名字，因为注册和修改都调用这一个xml
    @InjectView(R.id.invitationcode) EditText invitationcode;//邀请码输入
    @InjectView(R.id.iv_black) ImageView back;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_lv2);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        code  = intent.getStringExtra("code");
        tel = intent.getStringExtra("tel");
        // A non-empty stored user_id selects edit mode, with the form prefilled from preferences.
        // An empty or absent id, which reads as the default "", selects registration.
        if(!SharedPreferencesUtil.getString(this, "user_id","").equals("")){//如果存在用户
            isRegister = false;//是修改不是注册
            petName.setText(SharedPreferencesUtil.getString(this,"petName",""));
            org.setText(SharedPreferencesUtil.getString(this,"regionname",""));
            email.setText(SharedPreferencesUtil.getString(this,"userEmail",""));
            tv_toolcontent.setText("修改个人资料");//修改和注册都是用同一个xml布局。
        }else {
            isRegister = true;
        }
        // Must run after isRegister is set, because init decides from it whether the location
        // field is clickable.
        init();
    }
    /**
     * Set once in onCreate; init, onResume and okPost read it to pick register or edit behaviour.
     */
    boolean isRegister;//是注册还是修改资料
    private void init(){
        // Only new users can pick a region. In edit mode the field shows the stored user_loc and
        // gets no click listener, so it cannot be changed.
        if(isRegister) {//如果是注册功能
            loc.setOnClickListener(this);//给地址设置监听事件
        }else{
            loc.setText(SharedPreferencesUtil.getString(RegisterLv2Activity.this,"user_loc",""));
        }
        okPost.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_black:
                finish();
                break;//退出界面
            case R.id.reginster_okpost:
                // Submission first passes the permission check, because okPost reads the device id
                // and that needs READ_PHONE_STATE.
                getPersimmions_audio();
                break;//执行发送注册信息
            case R.id.reginster_loc://选择归属地区
                Intent intentLoc = new Intent(this, LocSelectActivity.class);
                // The picker is told the current province from StatisticData, and its choice comes
                // back through onActivityResult.
                intentLoc.putExtra("select_province", StatisticData.ProvinceName);
                startActivityForResult(intentLoc, REQUEST_CODE_PICK_CITY);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fills a blank location with the stored province name as a default. A picked region is
        // kept, because onActivityResult runs before onResume and loc is no longer empty by then.
        if (isRegister && loc.getText().length() == 0) {
            loc.setText( SharedPreferencesUtil.getString(RegisterLv2Activity.this, "provincename", ""));
        }
    }

    /**
     * Rebuilt on each okPost call and handed to the request builder.
     */
    private Map<String, String> params;
    /**
     * 注册或修改数据
     */
    private void okPost(){
        // A fresh map on every submit: a cleared field leaves no stale key behind.
        params= new HashMap<String, String>();
        Log.i("这里走了吗","走了");
        if(isRegister) { //如果是注册事件
            Log.i("这里走了吗1","走了");
            // The checks stop at the first failure. A 5-character password is refused before the
            // region is looked at, and region text of 0 or 1 characters counts as not chosen.
            if (pwd.getText().length() < 6) {
                Toast.makeText(this, "密码长度有误！", Toast.LENGTH_SHORT).show();
                return;
            } else if (loc.getText().toString().length() <= 1) {
                Toast.makeText(this, "请选择地区！", Toast.LENGTH_SHORT).show();
                return;
            }
            // Email is optional, but when given it only needs to contain an @. So "a@" passes,
            // while "abc" is refused with a toast before anything is sent.
            if (!TextUtils.isEmpty(email.getText().toString())) {
                if(!email.getText().toString().contains("@")){
                    Toast.makeText(this, "请输入正确的邮箱地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                params.put("email", email.getText().toString());
            }
            // Blank nickname or organisation fields add no key at all to the request.
            if (!TextUtils.isEmpty(petName.getText().toString())) {
                params.put("yname", petName.getText().toString());
            }
            if (!TextUtils.isEmpty(org.getText().toString())) {
                params.put("regionName", org.getText().toString());
            }
            params.put("pwd", pwd.getText().toString());
            // The region code comes from StatisticData when no provincename location is stored,
            // otherwise from the stored provincename_code.
            if(SharedPreferencesUtil.getlocation(getBaseContext(), "provincename", "").isEmpty()){
                params.put("regionCode", StatisticData.regionCode); //地区代码2
            }
            else{
                params.put("regionCode",SharedPreferencesUtil.getlocation(getBaseContext(), "provincename_code", ""));//地区代码2
            }
            // Trimming happens before both the emptiness test and sending, so " AB12 " is sent as
            // "AB12" and input of only spaces is dropped.
            if(!TextUtils.isEmpty(invitationcode.getText().toString().trim())) {
                params.put("invitationCode", invitationcode.getText().toString().trim());//邀请码，选填
            }
            params.put("code", code);
            params.put("tel", tel);
            // depId is the device id from getIMEI, which is why the permission must be held before
            // this method runs.
            params.put("depId", getIMEI(this));
            Log.i("传递参数", params.keySet().toString());
            // The loading dialog opened here is closed in both onError and onResponse.
            LoadingUtils.showDialogLoad(this);
            OkHttpUtils
                    .post()
                    .url(getString(R.string.base_url) + "statistic/user/registerItem2.json")
                    .params(params)
                    .build()
                    .execute(new AESCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LoadingUtils.closeDialogLoad();
                            Toast.makeText(RegisterLv2Activity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Success is an error value of 0 in the parsed Register2. Any other
                            // value shows the server's message in a dialog and leaves the form
                            // open for another try.
                            Register2 entety = JsonUtil.json2Bean(response, Register2.class);
                            Log.i("返回值",""+entety.getError());
                            Log.i("返回值",entety.getMsg());
                            LoadingUtils.closeDialogLoad();
                            if(entety.getError()==0){//成功访问接口
                                Toast.makeText(RegisterLv2Activity.this, "注册成功", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(RegisterLv2Activity.this, Login.class);
                                // Phone number and password are saved under tel and pwd before
                                // Login is started.
                                SharedPreferencesUtil.saveString(getBaseContext(), "tel", tel);
                                SharedPreferencesUtil.saveString(getBaseContext(), "pwd", pwd.getText().toString());
                                startActivity(intent);
                                finish();
                            }
                            else{
                                new AlertDialog.Builder(RegisterLv2Activity.this).setMessage(entety.getMsg())
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                            // No action of its own; pressing the button only
                                            // dismisses the dialog.
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                            }
                                        })
                                        .create().show();
                            }
                        }
                    });
        }else{  //如果是修改事件
            Log.i("这里走了吗2","走了");
            // Edit mode checks only the password length. Every other field is sent even when
            // empty, so clearing one sends an empty value for it.
            if (pwd.getText().length() < 6) {
                Toast.makeText(this, "密码长度有误！", Toast.LENGTH_SHORT).show();
                return;
            }
            params.put("email", email.getText().toString());
            params.put("yname", petName.getText().toString());
            params.put("regionName", org.getText().toString());
            params.put("pwd", pwd.getText().toString());
            params.put("user_id", SharedPreferencesUtil.getString(this, "user_id",""));
            params.put("depId", getIMEI(this));
            // Unlike registration, no loading dialog is shown for this request.
            OkHttpUtils
                    .post()
                    .url(getString(R.string.base_url) + "statistic/user/updatePersonal.json")
                    .params(params)
                    .build()
                    .execute(new AESCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(RegisterLv2Activity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LoginEntety entety = JsonUtil.json2Bean(response, LoginEntety.class);
                            // Here success means the parsed message equals "0", not an error code
                            // as in registration.
                            if ("0".equals(entety.getMsg())) {//成功访问接口
                                Toast.makeText(RegisterLv2Activity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                // Clearing user_id and the cached profile logs the user out. The
                                // next onCreate of this screen finds user_id empty and opens in
                                // register mode.
                                SharedPreferencesUtil.saveString(getBaseContext(), "user_id", "");
                                SharedPreferencesUtil.saveString(getBaseContext(), "user_tel", "");
                                SharedPreferencesUtil.saveString(getBaseContext(), "petName", "");
                                SharedPreferencesUtil.saveString(getBaseContext(), "user_loc", "");
                                SharedPreferencesUtil.saveString(getBaseContext(), "regionname", "");
                                SharedPreferencesUtil.saveString(getBaseContext(), "userEmail", "");
                                SharedPreferencesUtil.saveString(getBaseContext(), "Is_senior", "");
                                Log.i("这里的userid是",SharedPreferencesUtil.getString(getBaseContext(), "user_id", "")+"   123");
                                Log.i("这里的userid是",SharedPreferencesUtil.getString(getBaseContext(), "isfirst", "")+"   123456");
                                Intent intent = new Intent(RegisterLv2Activity.this, Login.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Toast.makeText(RegisterLv2Activity.this, "修改失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * Returns the telephony device id, which is sent as depId in both requests. The caller must
     * already hold READ_PHONE_STATE.
     */
    public String getIMEI(Context context){
        //调取手机的IMEI
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceID = telephonyManager.getDeviceId();
        return deviceID;
    }
    /**
     * 接收选择的地区
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with data changes the location. A cancelled pick keeps the old
        // text, and onResume then fills it with the stored default if it is still empty.
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == RESULT_OK && null != data) {
                loc.setText(data.getStringExtra("ProvinceName"));
            }
        }
    }
    /**
     * Request code used for every READ_PHONE_STATE request and matched in
     * onRequestPermissionsResult.
     */
    private final int SDK_PERMISSION_REQUEST_VIDEO = 129;
    @TargetApi(Build.VERSION_CODES.M)
    private void getPersimmions_audio() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(RegisterLv2Activity.this, Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(RegisterLv2Activity.this, Manifest.permission.READ_PHONE_STATE)) {

                    showMessageOKCancel("您需要授权麦获取手机状态功能",
                            new DialogInterface.OnClickListener()  {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(RegisterLv2Activity.this,
                                            new String[]{Manifest.permission.READ_PHONE_STATE},
                                            SDK_PERMISSION_REQUEST_VIDEO);
                                }
                            });
                } else {

                    // Loads the system build.prop afresh on each call. A read failure is only
                    // logged, and prop keeps whatever loaded before it, which for an unreadable
                    // file is nothing.
                    prop = new Properties();
                    try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                        prop.load(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A device whose build.prop has any KEY_MIUI key, with getPhotoState true,
                    // only gets a hint to grant the permission in system settings. That flag is
                    // saved as true after a denial.
                    if ((
                            prop.getProperty(KEY_MIUI_VERSION_CODE, null) == null
                                    && prop.getProperty(KEY_MIUI_VERSION_NAME, null) == null
                                    && prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) == null ) || !SharedPreferencesUtil.getPhotoState(RegisterLv2Activity.this)){

                        //判断是否是小米机型
                        if (getMeizuFlymeOSFlag().toLowerCase().contains("flyme") && SharedPreferencesUtil.getPhotoState(RegisterLv2Activity.this)) {
                            //判断是否是魅族
                            Toast.makeText(RegisterLv2Activity.this,"请去手机设置里设置权限",Toast.LENGTH_SHORT).show();
                        }else{
                            ActivityCompat.requestPermissions(RegisterLv2Activity.this,
                                    new String[]{Manifest.permission.READ_PHONE_STATE},
                                    SDK_PERMISSION_REQUEST_VIDEO);
                        }
                    }else{
                        Toast.makeText(RegisterLv2Activity.this,"请去手机设置里设置权限",Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Permission already held, so submit at once.
                okPost();
            }
        } else {
            // Below API 23 permissions are granted at install, so no runtime check is made.
            okPost();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SDK_PERMISSION_REQUEST_VIDEO:
                // An empty result array, as when the request is interrupted, is ignored: nothing
                // is submitted and no state is saved.
                if (grantResults.length == 0) {
                    break;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(RegisterLv2Activity.this,"已授权",Toast.LENGTH_SHORT).show();
                    // A grant resumes the submission that getPersimmions_audio held back.
                    okPost();
                } else {
                    // Saving the denial is what makes getPersimmions_audio show the settings hint
                    // next time on the devices it checks.
                    SharedPreferencesUtil.savePhotoState(RegisterLv2Activity.this, true);
                    Toast.makeText(RegisterLv2Activity.this,"授权失败",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Cancel has a null listener, so it only closes the dialog and no permission request follows.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(RegisterLv2Activity.this).setMessage(message)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", null)
                .create().show();

    }

    /**
     * Reassigned by each getPersimmions_audio call that reaches the build.prop check, and read
     * only there.
     */
    private Properties prop;
    /**
     * Keys looked up in build.prop; finding any one of them can select the settings-hint path in
     * getPersimmions_audio.
     */
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

    /**
     * 获取系统的ro.build.display.id，用于判断是否是魅族flyme系统
     *
     * @return 读取失败时返回空串
     */
    public static String getMeizuFlymeOSFlag() {
        // Falls back to an empty string when the lookup throws, so the caller's toLowerCase gets a
        // value.
        return getSystemProperty("ro.build.display.id", "");
    }

    private static String getSystemProperty(String propName, String defaultValue) {
        String value = defaultValue;
        try {
            // android.os.SystemProperties is outside the public SDK, so it is reached by
            // reflection. get is static, so the object passed to invoke is ignored.
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            value = (String)get.invoke(clz, propName, defaultValue);
        } catch (Exception e) {
        }
        // Any exception, such as the class or method being unavailable, leaves value at
        // defaultValue.
        return value;
    }

}
