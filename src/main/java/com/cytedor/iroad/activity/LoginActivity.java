/*
 * Shows a login form and, when the login control is tapped, posts the typed user name and password
 * to the MobileLogin endpoint built from the zg_base_url string resource. The reply comes back
 * through AESCallBack as a string and is read as JSON. On success, three of its fields are joined
 * and saved under the "zguser" preference key, and the activity closes. A network error or a
 * failed login only shows a toast and leaves the form open for another attempt.
 */
package com.cytedor.iroad.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

import okhttp3.Call;

public class LoginActivity extends AppCompatActivity {

    private EditText id;
    private EditText pw;
    private TextView login;
    private Map params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        init();
    }

    private void init() {
        id = (EditText) findViewById(R.id.login_id_et);
        pw = (EditText) findViewById(R.id.login_pw_et);
        login = (TextView) findViewById(R.id.login_enter);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new map is built on every tap, so each attempt sends only the values currently
                // typed in the two fields.
                params = new HashMap();
                params.put("userName", id.getText().toString());
                params.put("passWord", pw.getText().toString());
                String url = getString(R.string.zg_base_url)+"MobileLogin";
                OkHttpUtils.post()
                        .url(url)
                        .params(params)
                        .build()
                        .execute(new AESCallBack() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(LoginActivity.this,"网络出现问题",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // These fields are cast straight to String, so the reply must
                                // carry them as JSON strings. An absent field gives null.
                                String dqgydwmc = (String) JSONObject.fromObject(response.toString()).get("DQGYDWMC");
                                String dqgydw = (String) JSONObject.fromObject(response.toString()).get("DQGYDW");
                                String dlr = (String) JSONObject.fromObject(response.toString()).get("DLR");
                                // The response is parsed again for each field. A state of "0" or a
                                // missing state means failure; any other value counts as success.
                                String state = (String) JSONObject.fromObject(response.toString()).get("state");
                                //state为0表示登陆失败
                                if(state == null || state.equals("0")){
                                    Toast.makeText(LoginActivity.this,"登陆失败,请重新的登陆!",Toast.LENGTH_SHORT).show();
                                }else{
                                    Toast.makeText(LoginActivity.this,"登陆成功",Toast.LENGTH_SHORT).show();
                                    // Stored as "dqgydwmc|dqgydw|dlr" in this order. A field that
                                    // was null becomes the text "null" through string
                                    // concatenation, e.g. "A|null|C".
                                    SharedPreferencesUtil.saveString(LoginActivity.this,"zguser",dqgydwmc + "|" + dqgydw + "|" + dlr);
                                    LoginActivity.this.finish();
                                }
                            }
                        });
            }
        });
    }
}
