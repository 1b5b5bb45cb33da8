package com.cytedor.iroad.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.initApplication.MainActivity;
import com.cytedor.iroad.bean.LoginEntety;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Login to the statistics platform: posts statistic/user/login.json, saves the user for the other
 * screens (and for the silent re-login at the next launch), then opens MainActivity.
 */
public class Login extends AppCompatActivity {
    private EditText telEt;
    private EditText pwdEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        telEt = (EditText) findViewById(R.id.user_login_tel);
        pwdEt = (EditText) findViewById(R.id.user_login_pwd);
        // 注册后带回的账号
        telEt.setText(SharedPreferencesUtil.getString(this, "tel", SharedPreferencesUtil.getString(this, "user_tel", "")));
        pwdEt.setText(SharedPreferencesUtil.getString(this, "pwd", ""));
        findViewById(R.id.user_login_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel = telEt.getText().toString().trim();
                String pwd = pwdEt.getText().toString().trim();
                if (TextUtils.isEmpty(tel) || TextUtils.isEmpty(pwd)) {
                    Toast.makeText(Login.this, "请输入手机号和密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                login(tel, pwd);
            }
        });
        // 注册 and 忘记密码 open RegisterActivity as CeshiLoginActivity does
        findViewById(R.id.user_login_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Login.this, RegisterActivity.class).putExtra("forget", false));
            }
        });
        findViewById(R.id.user_login_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Login.this, RegisterActivity.class).putExtra("forget", true), 1);
            }
        });
    }

    private void login(final String tel, final String pwd) {
        LoadingUtils.showDialogLoad(this);
        OkHttpUtils.post()
                .url(getString(R.string.base_url) + "statistic/user/login.json")
                .addParams("userName", tel)
                .addParams("password", pwd)
                .build()
                .execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                        Toast.makeText(Login.this, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoadingUtils.closeDialogLoad();
                        LoginEntety entety = JsonUtil.json2Bean(response, LoginEntety.class);
                        if (!"登录成功".equals(entety.getMsg())) {
                            Toast.makeText(Login.this, entety.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        LoginEntety.ListBean user = entety.getList().get(0);
                        SharedPreferencesUtil.saveString(Login.this, "user_id", user.getId() + "");
                        SharedPreferencesUtil.saveString(Login.this, "user_tel", user.getTel_phone());
                        SharedPreferencesUtil.saveString(Login.this, "user_pwd", pwd);
                        SharedPreferencesUtil.saveString(Login.this, "petName", user.getYname());
                        SharedPreferencesUtil.saveString(Login.this, "user_loc", user.getFun_name());
                        SharedPreferencesUtil.saveString(Login.this, "regionname", user.getRegionname());
                        SharedPreferencesUtil.saveString(Login.this, "userEmail", user.getEmail());
                        SharedPreferencesUtil.saveString(Login.this, "regionCode", user.getRegionCode());
                        if (null != user.getImg_name()) {
                            SharedPreferencesUtil.saveString(Login.this, "user_icon", user.getImg_name());
                        }
                        SharedPreferencesUtil.saveString(Login.this, "Is_senior", "1");
                        Intent intent = new Intent(Login.this, MainActivity.class);
                        intent.putExtra("isEasy", "no");
                        startActivity(intent);
                        finish();
                    }
                });
    }
}
