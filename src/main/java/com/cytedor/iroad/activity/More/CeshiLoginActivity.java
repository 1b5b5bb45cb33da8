/*
 * Runs a login form with links to registration and password recovery. ButterKnife routes clicks on
 * three views to onClick. onClick either reads and trims the two input fields and calls login, or
 * opens RegisterActivity with a boolean forget flag. login shows a loading dialog, checks both
 * inputs and posts them to the server's login endpoint only when both are non-empty.
 * onActivityResult takes the returned intent's action and puts its first segment into the user
 * name field.
 */
package com.cytedor.iroad.activity.More;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.login.RegisterActivity;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.LoadingUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class CeshiLoginActivity extends AppCompatActivity {

    @InjectView(R.id.login_user)
    EditText loginUser;
    @InjectView(R.id.login_pwd)
    EditText loginPwd;
    @InjectView(R.id.login_ceshi)
    Button loginCeshi;
    @InjectView(R.id.register_ceshi)
    Button registerCeshi;
    @InjectView(R.id.forgetpwd_ceshi)
    TextView forgetpwdCeshi;
    @InjectView(R.id.activity_ceshi_login)
    LinearLayout activityCeshiLogin;
    private boolean isAuto;
    private String pass_word;
    private String msg;
    private String[] split;
    private String user_id;
    private String encryptedPwd;
    private String tel_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ceshi_login);
        ButterKnife.inject(this);
        initData();
    }

    private void initData() {

    }

    @OnClick({R.id.login_ceshi, R.id.register_ceshi, R.id.forgetpwd_ceshi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_ceshi:
                // Trimming here means input made only of spaces counts as empty in login's checks.
                String loginName = loginUser.getText().toString().trim();
                String livePwd = loginPwd.getText().toString().trim();
                login(loginName, livePwd);
                break;
            case R.id.register_ceshi:
                Intent i = new Intent(this, RegisterActivity.class);
                // false opens plain registration; the forgot-password case below passes true and
                // waits for a result.
                i.putExtra("forget", false);
                startActivity(i);
                break;
            case R.id.forgetpwd_ceshi:
                Intent i1 = new Intent(this, RegisterActivity.class);
                i1.putExtra("forget", true);
                startActivityForResult(i1,1);
                break;

        }

    }

    private void login(String loginName, String livePwd) {
        // The dialog is shown before validation, so each failing branch has to close it again
        // itself.
        LoadingUtils.showDialogLoad(this);
        if (TextUtils.isEmpty(loginName)) {
            LoadingUtils.closeDialogLoad();
            Toast.makeText(this, "手机号不能为空!", Toast.LENGTH_SHORT).show();
            loginUser.requestFocus();
        } else if (TextUtils.isEmpty(livePwd)) {
            LoadingUtils.closeDialogLoad();
            Toast.makeText(this, "密码不能为空!", Toast.LENGTH_SHORT).show();
            loginPwd.requestFocus();
        } else {
            // The request URL is the base_url string resource with the login path appended, and
            // userName and password go as form parameters.
            OkHttpUtils.post()
                    .url(getString(R.string.base_url) + "statistic/user/login.json")
                    .addParams("userName", loginName)
                    .addParams("password", livePwd)
                    .build()
                    .execute(new AESCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // On a network error, isAuto is cleared and the dialog is closed
                            // before the toast appears.
                            isAuto = false;
                            LoadingUtils.closeDialogLoad();
                            Toast.makeText(CeshiLoginActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int i) {
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not request code 1. For code 12 the action is split on
        // a literal plus sign, which needs escaping in the regex, so "abc+xyz" puts "abc" in the
        // user field.
        if (resultCode==12){
            String action = data.getAction();
            if (!TextUtils.isEmpty(action)) {
                String[] split = action.split("\\+");
                loginUser.setText(split[0]);
            }
        }else if (resultCode==13){
            String action = data.getAction();
            if (!TextUtils.isEmpty(action)){
                // For code 13 the separator is a pipe, escaped because | means alternation in a
                // regex, so "abc|xyz" also yields "abc".
                String[] split = action.split("\\|");
                loginUser.setText(split[0]);
            }
        }
    }
}
