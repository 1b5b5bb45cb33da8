/*
 * Activates an invitation code for the phone number passed in the tel extra. After binding the
 * views, onCreate calls initview. initview makes the back image finish the activity. Its watcher
 * on the code field recolours the enter button and switches that button's click handler to
 * confirmaction once the text is exactly six characters long. confirmaction rechecks the trimmed
 * code, shows a loading dialog, posts tel and code, shows the server's msg and closes the screen
 * when error is 0. Touch dispatch hides the soft keyboard when a press lands outside the focused
 * text field.
 */
package com.cytedor.iroad.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.LoadingUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import net.sf.json.JSONObject;

import okhttp3.Call;

public class JiHuoActivity extends Activity implements View.OnClickListener {
    @InjectView(R.id.input_box_desi)
    TextView input_box_desi;
    @InjectView(R.id.input_box_code)
    EditText input_box_code;
    @InjectView(R.id.manage_back)
    ImageView manage_back;
    @InjectView(R.id.btenter)
    Button btenter;

    private String tel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aictivity_jihuo);
        ButterKnife.inject(this);
        Intent intent = getIntent();
         tel= intent.getStringExtra("tel");
        initview();
    }

    private void initview() {
        manage_back.setOnClickListener(this);
        // Until the code reaches six characters, the button's clicks go to onClick, whose switch
        // ignores them, so pressing it does nothing.
        btenter.setOnClickListener(this);
        input_box_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 6) {
                    btenter.setBackgroundColor(getResources().getColor(R.color.umeng_blue));
                    // Replaces the activity as the button's listener each time the length hits
                    // six. It is not put back when the length changes again, so later presses
                    // still call confirmaction, which repeats the checks itself.
                    btenter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmaction();
                        }
                    });
                } else btenter.setBackgroundColor(getResources().getColor(R.color.cp_shadow));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.manage_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void confirmaction() {
        // The text is trimmed first, so a code of only spaces counts as empty. The length test
        // that follows counts any characters, not only digits.
        if (TextUtils.isEmpty(input_box_code.getText().toString().trim())) {
            Toast.makeText(this, "请输入邀请码", Toast.LENGTH_SHORT).show();
        } else {
            if (input_box_code.getText().toString().trim().length() == 6) {//6位数字
                // The dialog is closed in both the error and the response callbacks, so it never
                // outlives the request.
                LoadingUtils.showDialogLoad(this);
                OkHttpUtils.post().url(getString(R.string.base_url) + "statistic/user/activationInvitationCode.json").
                        addParams("tel", tel)
                        .addParams("code", input_box_code.getText().toString().trim())
                        .build().execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                        Toast.makeText(JiHuoActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The error field decides the outcome. The msg text is shown either way,
                        // and only 0 closes the screen.
                        int error = JSONObject.fromObject(response).getInt("error");
                        if (error == 0) {//成功激活
                            Toast.makeText(JiHuoActivity.this, JSONObject.fromObject(response).getString("msg"), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(JiHuoActivity.this, JSONObject.fromObject(response).getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                        LoadingUtils.closeDialogLoad();
                    }
                });
            } else {
                Toast.makeText(this, "邀请码格式错误，请输入6位数字", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                View v = getCurrentFocus();
                // Runs before normal dispatch, so the same touch still reaches the views after the
                // keyboard is hidden.
                hideKeyboard(ev, v, this);// 处理手势down事件
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 点击输入框区域以外时隐藏软键盘
     */
    public static void hideKeyboard(MotionEvent event, View view, Activity activity) {
        try {
            // Only a focused EditText is handled; a null focus or any other view leaves the
            // keyboard alone.
            if ((view != null) && (view instanceof EditText)) {
                int[] location = {0, 0};
                view.getLocationInWindow(location);
                // The bounds come from the view's window position plus its size. For example, a
                // field at (40, 300) sized 600 by 120 spans x 40 to 640 and y 300 to 420, so a
                // press at raw y 500 hides the keyboard.
                int left = location[0], top = location[1], right = left + view.getWidth(), bootom = top + view.getHeight();
                if (event.getRawX() < left || event.getRawX() > right || event.getY() < top || event.getRawY() > bootom) {
                    IBinder token = view.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS asks the input method to hide unless the keyboard was shown
                    // explicitly by the user.
                    inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            // Failures are printed and swallowed so the touch still continues through dispatch.
            e.printStackTrace();
        }
    }
}
