/*
 * Drives the first step of both phone registration and password reset, chosen by the boolean
 * "forget" extra. The user enters an 11-character phone number and taps the code label. The
 * READ_PHONE_STATE permission is checked or requested, and on the granted path getPwd posts the
 * number, plus the device id when registering, to request a code while a 60-second TimeCount locks
 * the label. Tapping next posts phone and code to checkTelCode.json. When msg reads 验证码正确 it opens
 * ForgetPwdActivity or RegisterLv2Activity with tel and code extras and finishes.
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
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.VerificationCodeEntety;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.sf.json.JSONObject;

import okhttp3.Call;

public class RegisterActivity extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; the two
     * must stay equal for a grant to reach getPwd.
     */
    private final int SDK_PERMISSION_REQUEST_VIDEO = 129;
    public static final int REQUEST_CODE = 111;
    /**
     * Keys looked up in /system/build.prop by getPersimmions_audio; finding any of them changes
     * how a missing permission is handled.
     */
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
    @InjectView(R.id.iv_black)
    ImageView iv_black;
    @InjectView(R.id.tv_getpwd_time_register)
    TextView tvGetpwdTimeregister;
    @InjectView(R.id.bt_next_register)
    Button btNextregister;
    @InjectView(R.id.et_getpwd_register)
    EditText etGetpwdregister;
    @InjectView(R.id.et_phone_register)
    EditText etPhoneregister;
    @InjectView(R.id.iv_selected)
    ImageView ivSelected;
    @InjectView(R.id.tv_selected)
    TextView tvSelected;
    public static final int REQUEST_IMAGE = 112;

    /**
     * Created once in initView with a 60 s span and 1 s ticks, then started, cancelled and
     * restarted across taps and focus changes.
     */
    private TimeCount timeCount;
    private Object pwd;
    @InjectView(R.id.ll_selected)
    LinearLayout ll_selected;
    /**
     * Agreement state, initially true; the register branch of next refuses to proceed while it is
     * false.
     */
    private boolean isSelected;

    /**
     * Created lazily and reused; each register attempt overwrites its tel and code entries.
     */
    private Map<String, String> codetest;
    private String encryptedPwd;
    /***
     * 手机号
     */
    private String etPhone;
    /***
     * 验证码
     */
    private String etGetpwd;
    /***
     * 服务器返回验证码
     */
    private String code;


    /***
     * 上下文
     */
    Context context;
    @InjectView(R.id.tv_toolcontent)
    TextView tv_toolcontent;

    /**
     * True for reset mode, false for registration; set once in initView from the launching intent.
     */
    private boolean forget;
    private Properties prop;

    /**
     * ButterKnife.inject must follow setContentView so the ids resolve, and must precede initView
     * and initListensr, which dereference the injected fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.inject(this);
        context = this;
        initView();
        initListensr();

    }

    private void initListensr() {
        // Any focus change on the code field, gained or lost, stops the countdown and restores the
        // prompt text. This relies on initView having already created timeCount.
        etGetpwdregister.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                timeCount.cancel();
                tvGetpwdTimeregister.setText("点击获取验证码");
            }
        });
    }

    private void initView() {
        ivSelected.setSelected(true);
        isSelected = true;
        // Precondition: the launching intent must carry a "forget" extra holding a Boolean; it
        // decides the title and which endpoints getPwd and next use.
        forget = (boolean) getIntent().getExtras().get("forget");
        if (forget){
            tv_toolcontent.setText("重置密码");
        }else {
            tv_toolcontent.setText("注册");
            tvGetpwdTimeregister.setText("点击获取验证码");
        }
        //初始化倒计时类
        timeCount = new TimeCount(60000, 1000);
    }

    /**
     * Dispatches by view id. The row, icon and text of the agreement share one case, so tapping
     * any of them toggles it.
     */
    @OnClick({R.id.iv_black, R.id.tv_getpwd_time_register, R.id.bt_next_register,R.id.ll_selected,R.id.iv_selected,R.id.tv_selected})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_selected:
            case R.id.iv_selected:
            case R.id.tv_selected:
                // Flipping the agreement also resets the code label and makes it clickable again.
                isSelected=!isSelected;
                ivSelected.setSelected(isSelected?true:false);
                tvGetpwdTimeregister.setText("点击获取验证码");
                tvGetpwdTimeregister.setClickable(true);
                break;
            case R.id.iv_black:
                finish();
                break;
            case R.id.tv_getpwd_time_register:
                etPhone = etPhoneregister.getText().toString().trim();
                // Only input of exactly 11 characters after trimming passes. trim removes only
                // leading and trailing spaces, so "138 0013 8000" (13 characters) is rejected.
                if (!TextUtils.isEmpty(etPhone) && etPhone.length() == 11) {
                    getPersimmions_audio();//申请权限
                    // In register mode the countdown starts as soon as the permission step
                    // returns, whether or not a code request was sent. In reset mode it starts
                    // only when getPwd's reply has msg "1".
                    if (!forget) {
                        timeCount.start();
                    }
                } else {
                    Toast.makeText(this, "手机号不能为空或者手机号不合法", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_next_register:
                etPhone = etPhoneregister.getText().toString().trim();
                etGetpwd = etGetpwdregister.getText().toString().trim();
                next();
                break;
        }
    }

    /**
     * Both modes require a non-empty phone and code and post them to checkTelCode.json. Only the
     * msg text 验证码正确 advances; any other msg is shown as a toast, and a transport failure shows
     * 网络异常. Registration additionally requires the agreement to be selected. The 11-character rule
     * from the get-code tap is not checked again here.
     */
    private void next() {
        if (forget) {
            if (TextUtils.isEmpty(etPhone)) {
                Toast.makeText(this,"手机号不能为空!",Toast.LENGTH_SHORT).show();
                etPhoneregister.requestFocus();
            } else if (TextUtils.isEmpty(etGetpwd)) {
                Toast.makeText(this,"验证码不能为空!",Toast.LENGTH_SHORT).show();
                etGetpwdregister.requestFocus();
            } else {
                OkHttpUtils.post()
                        .url(getString(R.string.base_url) + "statistic/user/checkTelCode.json")
                        .addParams("tel", etPhone)
                        .addParams("code", etGetpwd)
                        .build()
                        .execute(new AESCallBack() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(RegisterActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // The reply is parsed as JSON and its msg field is compared by
                                // exact text.
                                JSONObject ret = JSONObject.fromObject(response);
                                String s=ret.get("msg").toString();
                                if (s.equals("验证码正确")){
                                    Intent intent3=new Intent(context,ForgetPwdActivity.class);
                                    intent3.putExtra("code",etGetpwd);
                                    intent3.putExtra("tel",etPhone);
                                    startActivity(intent3);
                                    // finish closes this screen after the next one is launched, so
                                    // Back from that screen does not return here.
                                    finish();
                                }else {
                                    Toast.makeText(RegisterActivity.this,s,Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        } else {
            // Built before validation so the success callback can add extras to it; it is final so
            // the anonymous callback can capture it.
            final Intent intent2 = new Intent(this, RegisterLv2Activity.class);
            if (TextUtils.isEmpty(etPhone)) {
                Toast.makeText(this,"手机号不能为空!",Toast.LENGTH_SHORT).show();
                etPhoneregister.requestFocus();
            } else if (TextUtils.isEmpty(etGetpwd)) {
                Toast.makeText(this,"验证码不能为空!",Toast.LENGTH_SHORT).show();
                etPhoneregister.requestFocus();
            } else if (!isSelected) {
                Toast.makeText(this,"请同意i路通使用协议",Toast.LENGTH_SHORT).show();
            } else {
                if (codetest == null) {
                    codetest = new HashMap<>();
                }
                codetest.put("tel", etPhone);
                // The code posted here is the untrimmed field text, while the code extra passed on
                // later is the trimmed etGetpwd.
                codetest.put("code", etGetpwdregister.getText().toString());
                PostFormBuilder params = OkHttpUtils.post()
                        .url(getString(R.string.base_url) + "statistic/user/checkTelCode.json");
                params.params(codetest).build().execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(RegisterActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject ret = JSONObject.fromObject(response);
                        String s=ret.get("msg").toString();
                        if (s.equals("验证码正确")){
                            intent2.putExtra("code",etGetpwd);
                            intent2.putExtra("tel",etPhone);
                            startActivity(intent2);
                            finish();
                        }else {
                            Toast.makeText(RegisterActivity.this,s,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    /**
     * Requests a verification code for etPhone. Reset mode posts only tel and reads msg "0" as an
     * unregistered number (blocking dialog), "1" as sent (countdown starts) and "2" as a send
     * failure. Registration mode also sends the device id as depId and, on msg 已注册, opens Login
     * and finishes. Except for msg "0" in reset mode, a non-null parsed reply stores its code
     * field into code.
     */
    public void getPwd() {
        if (forget) {//重置密码
             OkHttpUtils.post()
                    .url(getString(R.string.base_url) + "statistic/user/searchTelCode1.json")
                    .addParams("tel", etPhone)
                    .build()
                    .execute(new AESCallBack() {//获取验证码
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(RegisterActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            VerificationCodeEntety loginAndRegister = JsonUtil.json2Bean(response,
                                    VerificationCodeEntety.class);
                            // When json2Bean yields null, both the UI and code are left unchanged.
                            if (loginAndRegister != null) {
                                if (loginAndRegister.getMsg().equals("0")) {
                                    //此账号未注册
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(
                                            RegisterActivity.this);
                                    // The dialog is not cancelable, so the user must press 确定; its
                                    // listener does nothing beyond the dialog closing.
                                    dialog.setCancelable(false);
                                    dialog.setTitle("此账号未注册");
                                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                    dialog.show();
                                } else {
                                    if (loginAndRegister.getMsg().equals("1")) {

                                        timeCount.start();// 请求验证码，如果成功开始计时
                                    }
                                    else if (loginAndRegister.getMsg().equals("2")){
                                        Toast.makeText(RegisterActivity.this,"发送失败",Toast.LENGTH_LONG).show();
                                    }
                                    code = loginAndRegister.getCode();
                                }
                            }
                        }
                    });
        } else {//注册
            OkHttpUtils.post()
                    .url(getString(R.string.base_url) + "statistic/user/registerItem1.json")
                    .addParams("tel", etPhone)
                    .addParams("depId",getIMEI(this))
                    .build()
                    .execute(new AESCallBack() {//获取验证码
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(RegisterActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            VerificationCodeEntety loginAndRegister = JsonUtil.json2Bean(response,
                                    VerificationCodeEntety.class);
                            if (loginAndRegister != null) {
                                if (loginAndRegister.getMsg().equals("已注册")) {
                                    //此账号已注册
                                    Toast.makeText(RegisterActivity.this,"此账号已注册!",Toast.LENGTH_LONG).show();
                                    Intent intent=new Intent(RegisterActivity.this,Login.class);
                                    startActivity(intent);
                                    finish();
                                }
                                code = loginAndRegister.getCode();
                                if (code!=null&&code.equals("")){
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // When the full span elapses, the label switches to a retry prompt and accepts taps
            // again.
            tvGetpwdTimeregister.setText("重新验证");
            tvGetpwdTimeregister.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Each tick keeps the label unclickable, undoing the setClickable(true) from an
            // agreement toggle while the countdown runs.
            tvGetpwdTimeregister.setClickable(false);
            // Shows whole seconds by integer division: a tick at 59800 ms left shows 59, and one
            // at 4999 ms shows 4.
            tvGetpwdTimeregister.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }
    }
    /**
     * Returns TelephonyManager's device id as-is; callers need READ_PHONE_STATE granted on API
     * 23+.
     */
    public static String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getDeviceId(); //取出IMEI
        return imei;
    }

    /**
     * 申请读取手机状态权限，已授权时直接获取验证码
     */
    @TargetApi(23)
    private void getPersimmions_audio() {
        // Below API 23, or when READ_PHONE_STATE is already granted, this goes straight to getPwd.
        // Otherwise it explains and requests, requests directly, or only tells the user to change
        // settings. In those cases getPwd runs later only through onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // 如果没有授予该权限，就去提示用户请求
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                    // When a rationale should be shown, the request is made only if the user
                    // presses 确定. 取消 leaves the permission unrequested, and no code is asked for.
                    showMessageOKCancel("您需要授权获取手机状态功能",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(RegisterActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, SDK_PERMISSION_REQUEST_VIDEO);
                                }
                            });

                    return;
                }
                // Reads /system/build.prop again on each call. If the file cannot be opened, prop
                // stays empty and the three lookups return null.
                prop = new Properties();
                try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                    prop.load(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // No build.prop key found, or getPhotoState false: the permission is requested,
                // except that an ro.build.display.id containing "flyme" together with
                // getPhotoState true shows only the settings toast. A key found and getPhotoState
                // true: settings toast only.
                if ((prop.getProperty(KEY_MIUI_VERSION_CODE, null) == null
                        && prop.getProperty(KEY_MIUI_VERSION_NAME, null) == null
                        && prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) == null) || !SharedPreferencesUtil.getPhotoState(this)) {
                    if (getMeizuFlymeOSFlag().toLowerCase().contains("flyme")
                            && SharedPreferencesUtil.getPhotoState(this)) {
                        Toast.makeText(this, "请去手机设置里设置权限", Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, SDK_PERMISSION_REQUEST_VIDEO);
                    }
                } else {
                    Toast.makeText(this, "请去手机设置里设置权限", Toast.LENGTH_SHORT).show();
                }
            } else {
                getPwd();
            }
        } else {
            getPwd();
        }
    }


    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SDK_PERMISSION_REQUEST_VIDEO:
                // An empty grantResults array is treated like a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "已授权", Toast.LENGTH_SHORT).show();
                    getPwd();
                } else {
                    // Persists a flag through SharedPreferencesUtil. getPersimmions_audio consults
                    // getPhotoState when deciding between requesting again and showing the
                    // settings toast.
                    SharedPreferencesUtil.savePhotoState(this, true);
                    Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 取消 has a null listener, so it only dismisses the dialog and requests nothing.
     */
    private void showMessageOKCancel(String s, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this)
                .setMessage(s)
                .setPositiveButton("确定", onClickListener)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    /**
     * 获取魅族手机flyme系统版本
     * @return flyme标识
     */
    public static String getMeizuFlymeOSFlag() {
        // The "" default keeps toLowerCase and contains working in the caller when the property
        // cannot be read.
        return getSystemProperty("ro.build.display.id", "");
    }
    /**
     * 属性名
     * @return 系统属性
     */
    private static String getSystemProperty(String propName,String defaultValue) {
        String value=defaultValue;
        try {
            // android.os.SystemProperties is not in the public SDK, so it is reached through
            // reflection. Its get is static, so the receiver passed to invoke is ignored. Any
            // failure, including a missing class or method, falls back to defaultValue.
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get",String.class, String.class);
            value = (String)get.invoke(clz, propName,defaultValue);
        } catch (Exception e) {
            value=defaultValue;
        }
        return value;
    }
}
