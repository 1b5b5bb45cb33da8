/*
 * Runs the login screen: it fetches a list of servers and lets the user pick one. It then posts
 * the typed user name and password to that server, and on success stores session data in shared
 * preferences before opening BusinessActivity. initView requests the server list as soon as the
 * screen is created; its response fills httpname and httpip in the same order, and choosing a
 * spinner entry writes that address into tvHttpid. log reads tvHttpid as the base URL, so it will
 * not post until a server has been chosen. A touch outside a focused text field hides the soft
 * keyboard.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Busniss.LoginMessage;
import com.cytedor.iroad.bean.zggk.http.HttpAddress;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class Login extends AppCompatActivity {

    @InjectView(R.id.login_id_et)
    EditText loginIdEt;
    @InjectView(R.id.login_pw_et)
    EditText loginPwEt;
    @InjectView(R.id.tv_http)
    Spinner tvHttp;
    @InjectView(R.id.login_enter)
    TextView loginEnter;
    private HashMap<String, String> params;
    private String url;
    private ArrayList<String> httpname;
    private ArrayList<String> httpip;
    private Window window;
    @InjectView(R.id.tv_httpid)
    TextView tvHttpid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, content is laid out under the status bar and the bar colour 0 makes it
        // fully transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
        }
        setContentView(R.layout.activity_login);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        // The server list address comes from a string resource. On failure only a toast is shown
        // and the spinner stays empty, so login stays blocked by the empty-address check in log.
        OkHttpUtils.get().url(getString(R.string.zg_server_list)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(Login.this, "接口请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("接口请求失败", "onResponse: "+response);
                HttpAddress http = JsonUtil.json2Bean(response, HttpAddress.class);
                // Both lists are rebuilt on each response and filled in step, so index i in
                // httpname labels the address at index i in httpip. Spinner positions rely on
                // this.
                httpname = new ArrayList<>();
                httpip = new ArrayList<>();
                for (HttpAddress.DKLISTBean dklistBean : http.getDKLIST()) {
                    httpname.add(dklistBean.getTEXT());
                    httpip.add(dklistBean.getVALUE());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(Login.this,
                        android.R.layout.simple_spinner_item, httpname);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                tvHttp.setAdapter(adapter);
                tvHttp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        tvHttpid.setText("http://"+httpip.get(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        // Clearing the address here is what makes log reject a login attempt.
                        tvHttpid.setText("");
                    }
                });
            }
        });
    }

    @OnClick(R.id.login_enter)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_enter:
                log();
                break;
        }
    }

    private void log() {
        // The loading dialog opens before validation, so each early exit below must close it
        // again.
        LoadingUtils.showDialogLoad(Login.this);
        String name = loginIdEt.getText().toString();
        String pw = loginPwEt.getText().toString();
        // Checks run in order: an empty name or password first, then a missing server address.
        // Only when both pass is a request sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pw)) {
            LoadingUtils.closeDialogLoad();
            Toast.makeText(Login.this, "用户名和密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvHttpid.getText().toString())) {
            LoadingUtils.closeDialogLoad();
            Toast.makeText(this, "请添加服务器!", Toast.LENGTH_SHORT).show();
        } else {
            params = new HashMap<>();
            params.put("userName", name);
            params.put("passWord", pw);
            url = tvHttpid.getText().toString()+"/MobileService.asmx/MobileLogin";
            Logger.e("+++++++++++++",url);
            OkHttpUtils.post().url(url).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LoadingUtils.closeDialogLoad();
                    Log.e("Login", e.toString());
                    Toast.makeText(Login.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    // Both callbacks close the loading dialog first, whatever the outcome.
                    LoadingUtils.closeDialogLoad();
                    Log.e("Login", response + "=");
                    LoginMessage loginMessage = JsonUtil.json2Bean(response, LoginMessage.class);
                    // A state of "1" means success. Any other state shows the server's MSG text
                    // and keeps the user on this screen.
                    if (loginMessage.getState().equals("1")) {
                        String dlr = loginMessage.getDLR();
                        String dqgydw = loginMessage.getDQGYDW();
                        String dqgydwmc = loginMessage.getDQGYDWMC();
                        String dldq = loginMessage.getDLDQ();
                        String dqgydwdj = loginMessage.getDQGYDWDJ();
                        SharedPreferencesUtil.saveString(Login.this,"dqgydwdj",dqgydwdj);
                        String xtmc = loginMessage.getXTMC();
                        String resource = loginMessage.getRESOURCE();

                        // Wraps the RESOURCE value in an object under the key RESOURCE, so a value
                        // [x] is stored as {"RESOURCE":[x]} and can be read back as one JSON
                        // object.
                        String RESOURCE="{\"RESOURCE\":"+resource+"}";
                        SharedPreferencesUtil.saveString(Login.this,"RESOURCE",RESOURCE);
                        Log.i("保存id",dqgydw+"++++");
                        SharedPreferencesUtil.saveString(Login.this,"updateposition",dqgydw);
                        // zguser is a record of fields joined by |: the DQGYDWMC value, the DQGYDW
                        // value, the DLR value, the typed user name, the typed password, the XTMC
                        // value, then the DLDQ value or === when DLDQ is empty, and a final 1. The
                        // two branches differ only in that seventh field.
                        if (TextUtils.isEmpty(dldq)) {
                            Toast.makeText(Login.this, "登陆成功", Toast.LENGTH_SHORT).show();
                            SharedPreferencesUtil.saveString(Login.this,"zguser",dqgydwmc+"|"+dqgydw+"|"+dlr+"|"+loginIdEt.getText().toString()+"|"+loginPwEt.getText().toString()+"|"+xtmc+"|===|1");
                        } else {
                            Toast.makeText(Login.this, "登陆成功", Toast.LENGTH_SHORT).show();
                            SharedPreferencesUtil.saveString(Login.this,"zguser",dqgydwmc+"|"+dqgydw+"|"+dlr+"|"+loginIdEt.getText().toString()+"|"+loginPwEt.getText().toString()+"|"+xtmc+"|"+dldq+"|1");
                        }
                        SharedPreferencesUtil.saveString(Login.this,"role",loginMessage.getROLE());

                        // Stores the chosen base address so later screens can reach the same
                        // server.
                        SharedPreferencesUtil.saveString(Login.this,"zgBaseHttp",tvHttpid.getText().toString());

                        isLocalChange();
                        messagse();

                        Intent intent = new Intent(Login.this, BusinessActivity.class);
                        startActivity(intent);
                        // Finishing after startActivity removes this screen, so Back from
                        // BusinessActivity does not return to the login form.
                        finish();
                    } else {
                        Toast.makeText(Login.this, loginMessage.getMSG(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    private void messagse() {
    }

    private void isLocalChange() {

    }


    // 当键盘弹出时，点击空白处，软键盘自动隐藏
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down event is checked, so the keyboard hides at the start of a touch. The
        // event is passed on to super in every case, so normal touch handling continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * on-screen box; a null or non-EditText focus gives false. For a field at left 40, top 200,
     * width 300 and height 60, a touch at x 100, y 300 is below bottom 260 and gives true. The
     * comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        boolean flag = false;
        if ((v != null) && (v instanceof EditText)) {
            int[] l = { 0, 0 };
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                //软键盘保留
                flag = false;
            } else {
                //软键盘隐藏
                flag = true;
            }
        }
        return flag;
    }
}
