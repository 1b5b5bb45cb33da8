/*
 * Lets a user set a new password for the phone number and code passed in the starting intent's tel
 * and code extras. Two text watchers check the password fields as they are typed. The first
 * watcher clears editable_b once at least six characters are entered. The touch listener on the
 * second field returns that flag, so touches there are consumed until then. The submit button
 * posts tel, code and the new password only when both fields match. The msg value in the server
 * reply decides whether the screen closes.
 */
package com.cytedor.iroad.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.utils.AESCallBack;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

import okhttp3.Call;

public class ForgetPwdActivity extends AppCompatActivity {
    @InjectView(R.id.forgetPwd1)
    EditText pwd1;
    @InjectView(R.id.forgetPwd2)
    EditText pwd2;
    @InjectView(R.id.bt_okPost_forget)
    Button okpost;
    /**
     * Starts true and is only ever set to false, at the point pwd1 first holds six characters;
     * nothing shown sets it back.
     */
    boolean editable_b = true;
    /**
     * Created on the first submit and reused afterwards; each submit overwrites the same three
     * keys with current values.
     */
    Map<String, String> params;
    Intent intent;
    String code;
    String tel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.inject(this);
        intent = getIntent();
        code = intent.getStringExtra("code");
        tel = intent.getStringExtra("tel");
        pwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (pwd1.getText().length() >= 6) {
                    if (editable_b)
                        editable_b = false;
                }
            }
        });
        pwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checked first so the substring below never runs past the end of pwd1's text.
                if (editable.length() > pwd1.getText().length())
                    pwd2.setTextColor(Color.RED);
                else {
                    // Compares pwd2 with the prefix of pwd1 of the same length. For example, pwd1
                    // "abc123" and pwd2 "abd" compares "abd" with "abc" and turns red, while pwd2
                    // "abc" stays black.
                    boolean s = editable.toString().equals(pwd1.getText().toString().substring(0, editable.length()));
                    if (!s)
                    pwd2.setTextColor(Color.RED);
                    else pwd2.setTextColor(Color.BLACK);
                }

            }
        });
        pwd2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch, so pwd2 cannot be tapped into until pwd1 has
                // reached six characters.
                return editable_b;
            }
        });
        okpost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts only when both fields hold identical, non-empty text.
                if (pwd1.getText().length() > 0
                        && pwd1.getText().toString().equals(pwd2.getText().toString())) {
                    okPost();
                }
            }
        });
    }

    private void okPost() {
        if (params == null)
            params = new HashMap<>();
        params.put("tel", tel);
        params.put("code", code);
        params.put("pwd", pwd1.getText().toString());
        // tel and code are the values read from the intent in onCreate; pwd is taken from the
        // first field at the moment of the press.
        OkHttpUtils.post()
                .url(getString(R.string.base_url) + "statistic/user/searchTelCode2.json")
                .params(params)
                .build().execute(new AESCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Shows the exception's string form and leaves the screen open.
                Toast.makeText(ForgetPwdActivity.this, e + "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // Only a msg of "0" counts as success and closes the activity; any other value
                // shows a failure toast and leaves both fields as they are.
                if (JSONObject.fromObject(response).get("msg").toString().equals("0")){
                Toast.makeText(ForgetPwdActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                finish();
                }else{
                    Toast.makeText(ForgetPwdActivity.this,"修改失败，非法参数。",Toast.LENGTH_SHORT).show();

                }
            }
        });
    }
}
