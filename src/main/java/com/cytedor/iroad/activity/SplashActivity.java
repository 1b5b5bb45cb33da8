/*
 * Launch screen that waits 3000 ms and then picks the next screen from SharedPreferences. When
 * "isfirst" is not "1", it opens the guide. Otherwise it opens Login if "Is_senior" is empty, or
 * MainActivity with isEasy set to "no". In that same case, if a user_id is stored, it also logs in
 * again in the background with the stored phone and password and refreshes the cached profile
 * fields. The delayed navigation does not wait for that login to finish.
 */
package com.cytedor.iroad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.initApplication.MainActivity;
import com.cytedor.iroad.activity.login.Login;
import com.cytedor.iroad.bean.LoginEntety;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class SplashActivity extends AppCompatActivity {
    private RelativeLayout mRoot1;
    private ImageView mRoot;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash1);
        mRoot1 = (RelativeLayout) findViewById(R.id.splash_rel_root);

        SharedPreferencesUtil.getBoolean(this, "isfirstenter",false);
        // The default "" keeps equals from being called on null; any value other than exactly "1"
        // counts as a first launch.
        String isfirst= SharedPreferencesUtil.getString(this,"isfirst","");
        Log.i("这里的值是",isfirst+"   isfirst");
        if (isfirst.equals("1")) {
            // Posting on the root view delays navigation on the UI thread; finish then removes the
            // splash screen from the back stack.
            mRoot1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // An empty or missing "Is_senior" sends the user to Login; any non-empty value
                    // skips it.
                    if(TextUtils.isEmpty(SharedPreferencesUtil.getString(SplashActivity.this.getBaseContext(), "Is_senior",""))){
                        startActivity(new Intent(SplashActivity.this, Login.class));
                    }else{
                        Intent intent=new Intent(SplashActivity.this, MainActivity.class);
                        intent.putExtra("isEasy","no");
                        startActivity(intent);
                    }
                    finish();
                }
            }, 3000);
            Log.i("这里的userid是123",SharedPreferencesUtil.getString(getBaseContext(), "user_id","")+"1111");
            // A non-empty stored user_id means someone logged in before, so their saved
            // credentials are sent again to refresh the cache.
            if(!SharedPreferencesUtil.getString(getBaseContext(), "user_id","").equals("")){
                login(SharedPreferencesUtil.getString(getBaseContext(), "user_tel", ""), SharedPreferencesUtil.getString(getBaseContext(), "user_pwd", ""));
            }

        } else {
            mRoot1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                    finish();
                }
            }, 3000);

        }
    }

    /**
     * Posts the credentials as form fields to base_url plus "statistic/user/login.json". The
     * response is handled by an AESCallBack, and only a message equal to the exact success text
     * writes into SharedPreferences.
     */
    public void  login(final String tel,String pwd){
        String base_urls = SplashActivity.this.getResources().getString(R.string.base_url);
        OkHttpUtils.post()
                .url(base_urls +"statistic/user/login.json")
                .addParams("userName",tel)
                .addParams("password",pwd)
                .build()
                .execute(new AESCallBack() {
                    @Override
                    public void onError (Call call, Exception e, int id){
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse (String response, int id){
                        LoadingUtils.closeDialogLoad();
                        // The first entry of the returned list is taken as the logged-in user for
                        // every saved field.
                        LoginEntety entety = JsonUtil.json2Bean(response, LoginEntety.class);
                        if (entety.getMsg().equals("登录成功")) {
                            //向缓存放一些数据方便其他activity使用
                            SharedPreferencesUtil.saveString(SplashActivity.this.getBaseContext(), "user_id",entety.getList().get(0).getId()+"");
                            SharedPreferencesUtil.saveString(SplashActivity.this.getBaseContext(), "user_tel", entety.getList().get(0).getTel_phone());
                            SharedPreferencesUtil.saveString(SplashActivity.this.getBaseContext(), "petName", entety.getList().get(0).getYname());
                            SharedPreferencesUtil.saveString(SplashActivity.this.getBaseContext(), "user_loc", entety.getList().get(0).getFun_name());
                            SharedPreferencesUtil.saveString(SplashActivity.this.getBaseContext(), "regionname", entety.getList().get(0).getRegionname());
                            SharedPreferencesUtil.saveString(SplashActivity.this.getBaseContext(), "userEmail", entety.getList().get(0).getEmail());
                            SharedPreferencesUtil.saveString(SplashActivity.this.getBaseContext(), "regionCode", entety.getList().get(0).getRegionCode());
                            // The icon is saved only when present, so a null image name keeps the
                            // previously cached icon.
                            if(null!=entety.getList().get(0).getImg_name()) {
                                SharedPreferencesUtil.saveString(SplashActivity.this.getBaseContext(), "user_icon", entety.getList().get(0).getImg_name());
                            }

                    }else {
                            // Any other message is shown to the user as returned by the server,
                            // and nothing is cached.
                            Toast.makeText(SplashActivity.this.getApplicationContext(), entety.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }
}
