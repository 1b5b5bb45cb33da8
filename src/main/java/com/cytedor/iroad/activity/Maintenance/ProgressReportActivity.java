/*
 * Lets a user write a progress report of up to 300 characters, by typing or by speech dictation
 * through the iFlytek recognizer dialog, attach photos in three slots, and post it as JSON to a
 * server. onCreate reads the target id from the intent and the base URL from shared preferences,
 * then initView sets up the adapters and recognizer before initListener attaches the listeners.
 * The whoSelector field records which slot was tapped last, and onActivityResult uses it to
 * replace that slot's list. submitData turns the text and the first photo of each slot into one
 * ReportUpBean and posts it.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.business.PhotoAdapter;
import com.cytedor.iroad.adapter.business.RecyclerItemClickListener;
import com.cytedor.iroad.bean.zggk.report.ReportUpBean;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.JsonParser;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressReportActivity extends AppCompatActivity {

    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.et_des)
    EditText etDes;
    @InjectView(R.id.iv_speech)
    ImageView ivSpeech;
    @InjectView(R.id.tv_number)
    TextView tvNumber;
    @InjectView(R.id.rlv_left)
    RecyclerView rlvLeft;
    @InjectView(R.id.rlv_min)
    RecyclerView rlvMin;
    @InjectView(R.id.rlv_right)
    RecyclerView rlvRight;
    @InjectView(R.id.bt_ok)
    Button btOk;
    @InjectView(R.id.ScrollView)
    NestedScrollView scrollview;
    /**
     * Taken from the "Yjid" intent extra and sent as YJCL_GUID_OBJ in the report; null when the
     * extra is absent.
     */
    private String yjid;
    /**
     * Adapters for the left, middle and right slots, each built over the matching selectedPhotos
     * list below.
     */
    private PhotoAdapter photoAdapterlift;
    private PhotoAdapter photoAdaptermin;
    private PhotoAdapter photoAdapterrigth;
    private InputMethodManager imm;
    /**
     * These lists are cleared and refilled in place in onActivityResult, so they stay the same
     * objects that were passed to the adapters, and notifyDataSetChanged makes the change visible.
     */
    private ArrayList<String> selectedPhotoslift = new ArrayList<>();
    private ArrayList<String> selectedPhotosmin = new ArrayList<>();
    private ArrayList<String> selectedPhotosrigth = new ArrayList<>();
    /**
     * Photo list from the last picker or preview result; it is only read inside onActivityResult.
     */
    private ArrayList<String> photos;
    //点击的是第几张
    private int whoSelector;
    // 语音听写对象
    //讯飞
    private RecognizerDialog mIatDialog;
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    // 是否需要处理本次听写结果
    private boolean first;
    /**
     * Prefix of the upload URL, read under "zgBaseHttp"; when unset it is empty and the request
     * URL is only the resource string.
     */
    private String baseUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_report);
        // Injection must come before initView and initListener, which use the bound views straight
        // away.
        ButterKnife.inject(this);
        yjid = getIntent().getStringExtra("Yjid");
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        initView();
        initListener();
    }


    /**
     * The permission request does not block: setup goes on at once and the recognizer dialog is
     * created whatever the user answers.
     */
    private void initView() {
        //获得录音权限 以便讯飞获取声音
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    1);
        }
        // The three slot setups are identical apart from their RecyclerView, adapter field and
        // photo list, each using a vertical LinearLayoutManager.
        rlvLeft.setLayoutManager(new LinearLayoutManager(this));
        photoAdapterlift = new PhotoAdapter(this, selectedPhotoslift, 4);
        rlvLeft.setAdapter(photoAdapterlift);
        rlvMin.setLayoutManager(new LinearLayoutManager(this));
        photoAdaptermin = new PhotoAdapter(this, selectedPhotosmin, 4);
        rlvMin.setAdapter(photoAdaptermin);
        rlvRight.setLayoutManager(new LinearLayoutManager(this));
        photoAdapterrigth = new PhotoAdapter(this, selectedPhotosrigth, 4);
        rlvRight.setAdapter(photoAdapterrigth);
        //讯飞
        mIatDialog = new RecognizerDialog(this, mInitListener);
        // 设置参数
        mIatDialog.setParameter("domain", "iat");
        mIatDialog.setParameter("language", "zh_cn");
        mIatDialog.setParameter("accent", "mandarin ");
    }

    private void initListener() {
        //EditText变化监听
        etDes.addTextChangedListener(new TextWatcher() {
            private CharSequence tem;
            private int selectionEnd;
            private int selectionStart;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // tem keeps the sequence passed in before the change, and afterTextChanged
                // compares its length with the 300 limit.
                tem = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against the limit, e.g. "12/300"; this runs before
                // afterTextChanged trims overlong input.
                tvNumber.setText(s.length() + "/" + 300);
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etDes.getSelectionStart();
                selectionEnd = etDes.getSelectionEnd();
                // Over the limit, s.delete(start - 1, end) removes the character before the cursor
                // plus any selected range; with the cursor at 150 and nothing selected, index 149
                // is removed. setText then runs this watcher again, so the counter shows the
                // shortened length.
                if (tem.length() > 300) {
                    showToast("只能输入最多300个文字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etDes.setText(s);
                    etDes.setSelection(tempSelection);
                }
            }
        });
        // Any scroll of the page hides the soft keyboard; the null check covers a missing input
        // method service.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int
                    oldScrollX, int oldScrollY) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        // A tap first stores the slot index in whoSelector so onActivityResult knows which list to
        // replace. View type 1 marks the add cell and opens the picker for one photo with the
        // slot's current selection preset; any other cell opens a preview of the slot's list at
        // the tapped position.
        rlvLeft.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                whoSelector = 0;
                if (photoAdapterlift.getItemViewType(position) == 1) {
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotoslift)
                            .start(ProgressReportActivity.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotoslift)
                            .setCurrentItem(position)
                            .start(ProgressReportActivity.this);
                }
            }
        }));
        // Same flow as the left slot, with index 1 and the middle slot's list and adapter.
        rlvMin.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                whoSelector = 1;
                if (photoAdaptermin.getItemViewType(position) == 1) {
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotosmin)
                            .start(ProgressReportActivity.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotosmin)
                            .setCurrentItem(position)
                            .start(ProgressReportActivity.this);
                }
            }
        }));
        // Same flow as the left slot, with index 2 and the right slot's list and adapter.
        rlvRight.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                whoSelector = 2;
                if (photoAdapterrigth.getItemViewType(position) == 1) {
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotosrigth)
                            .start(ProgressReportActivity.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotosrigth)
                            .setCurrentItem(position)
                            .start(ProgressReportActivity.this);
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 选择相册的时候
         */
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                // The tapped slot's list is cleared even when data carries no photo list, so such
                // a result empties it; the adapter is notified only when photos is non-null.
                if (whoSelector == 0)
                    selectedPhotoslift.clear();
                else if (whoSelector == 1) {
                    selectedPhotosmin.clear();
                } else if (whoSelector == 2) {
                    selectedPhotosrigth.clear();
                }
                if (photos != null) {
                    if (whoSelector == 0) {
                        selectedPhotoslift.addAll(photos);
                        photoAdapterlift.notifyDataSetChanged();
                    } else if (whoSelector == 1) {
                        selectedPhotosmin.addAll(photos);
                        photoAdaptermin.notifyDataSetChanged();
                    } else if (whoSelector == 2) {
                        selectedPhotosrigth.addAll(photos);
                        photoAdapterrigth.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.tv_back, R.id.bt_ok, R.id.iv_speech})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_ok:
                submitData();
                break;
            case R.id.iv_speech:
                speech();
                break;
        }
    }
    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d("code", "SpeechRecognizer init() code = " + code);
            // Zero means the recognizer started; any other code is shown to the user with its
            // value.
            if (code != 0) {
                showToast("初始化失败，错误码：" + code);
            }
        }
    };
    private void speech() {
        // The listener is set again before every show, so each session's results reach
        // printResult.
        mIatDialog.setListener(mRecognizerDialogListener);
        mIatDialog.show();
    }

    /**
     * 听写UI监听器
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        public void onResult(RecognizerResult results, boolean isLast) {
            // Every result, final or not, sets first. printResult acts only while first is true
            // and resets it.
            first = true;
            printResult(results);
        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            // An error only shows a toast; text already in etDes stays as it is.
            showToast(error.getPlainDescription(true));
        }

    };

    /**
     * Reused for every result and emptied with setLength(0) before the full text is rebuilt.
     */
    private StringBuffer resultBuffer = new StringBuffer();
    /**
     * Stores each parsed fragment under its sn key, then rewrites etDes with all stored fragments
     * joined in insertion order and puts the cursor at the end. For example, sn 1 "hello" and sn 2
     * " world" give "hello world", and a repeated sn replaces its text in place. If the JSON fails
     * to parse, sn stays null and the text goes under the null key. mIatResults is never cleared,
     * so each dictation adds to earlier ones, and setText replaces anything typed by hand.
     */
    private void printResult(RecognizerResult results) {
        if (first) {
            String text = JsonParser.parseIatResult(results.getResultString());
            String sn = null;
            // 读取json结果中的sn字段
            try {
                JSONObject resultJson = new JSONObject(results.getResultString());
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mIatResults.put(sn, text);
            resultBuffer.setLength(0);
            for (String key : mIatResults.keySet()) {
                resultBuffer.append(mIatResults.get(key));
            }
            // setText goes through the TextWatcher, so the counter and the 300 limit apply to
            // dictated text as well.
            etDes.setText(resultBuffer.toString());
            etDes.setSelection(etDes.length());
            first = false;
        }
    }

    /**
     * Builds one report from the creator, guid, trimmed description and yjid, adds three PICBean
     * entries in the fixed order left, middle, right, and posts the one-element list as JSON under
     * the form parameter "json". The loading dialog shown here is closed in both callbacks.
     */
    private void submitData() {
        LoadingUtils.showDialogLoad(this);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        sDateFormat.format(new Date()).replace("-", "/");
        ReportUpBean reportUpBean = new ReportUpBean();
        reportUpBean.setCREATOR(Userutils.getZGGKuser_ren());
        reportUpBean.setGuid(Userutils.getZGGKuser_id());
        reportUpBean.setF01(etDes.getText().toString().trim());
        reportUpBean.setYJCL_GUID_OBJ(yjid);
        ArrayList<ReportUpBean.PICBean> picBeens = new ArrayList<>();
        // Only the first photo of a slot is sent, converted by ImageUtils.bitmapToString and named
        // name1, name2 or name3.jpg. An empty slot still adds an entry with empty data named
        // name.jpg, so the PIC list always has exactly three entries.
        if (selectedPhotoslift.size() != 0) {
            String s1 = selectedPhotoslift.get(0);
            String  base = ImageUtils.bitmapToString(s1);
            ReportUpBean.PICBean picBean = new ReportUpBean.PICBean();
            picBean.setPicDataBlob(base);
            picBean.setPicFileName("name1.jpg");
            picBean.setPicFileType("jpg");
            picBeens.add(picBean);
            Logger.e("============",selectedPhotoslift.get(0));
        } else {
            ReportUpBean.PICBean picBean = new ReportUpBean.PICBean();
            picBean.setPicDataBlob("");
            picBean.setPicFileName("name.jpg");
            picBean.setPicFileType("jpg");
            picBeens.add(picBean);
        }
        if (selectedPhotosmin.size() != 0) {
            String  s1 = selectedPhotosmin.get(0);
            String  base = ImageUtils.bitmapToString(s1);
            ReportUpBean.PICBean picBean = new ReportUpBean.PICBean();
            picBean.setPicDataBlob(base);
            picBean.setPicFileName("name2.jpg");
            picBean.setPicFileType("jpg");
            picBeens.add(picBean);
        } else {
            ReportUpBean.PICBean picBean = new ReportUpBean.PICBean();
            picBean.setPicDataBlob("");
            picBean.setPicFileName("name.jpg");
            picBean.setPicFileType("jpg");
            picBeens.add(picBean);
        }
        if (selectedPhotosrigth.size() != 0) {
            String  s1 = selectedPhotosrigth.get(0);
            String  base = ImageUtils.bitmapToString(s1);
            ReportUpBean.PICBean picBean = new ReportUpBean.PICBean();
            picBean.setPicDataBlob(base);
            picBean.setPicFileName("name3.jpg");
            picBean.setPicFileType("jpg");
            picBeens.add(picBean);
        } else {
            ReportUpBean.PICBean picBean = new ReportUpBean.PICBean();
            picBean.setPicDataBlob("");
            picBean.setPicFileName("name.jpg");
            picBean.setPicFileType("jpg");
            picBeens.add(picBean);
        }
        reportUpBean.setPIC(picBeens);
        ArrayList<ReportUpBean> reportUpBeens = new ArrayList<>();
        reportUpBeens.add(reportUpBean);
        Gson gson = new Gson();
        // Gson serialises the list, so the server receives a JSON array even though it holds a
        // single report.
        String Uping=gson.toJson(reportUpBeens);
        Logger.e("+++++++",Uping);
        Logger.e("+++++++",baseUrl);
        OkHttpUtils.post()
                .url(baseUrl + getString(R.string.zg_MobileSaveSjjz))
                .addParams("json", Uping)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络出现问题");
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("+++++++",response);
                        LoadingUtils.closeDialogLoad();
                        // The response has to be a JSON object whose state and data are strings.
                        // State "1" shows data as the message and closes the screen; any other
                        // state shows a generic failure and keeps the form, so the user can send
                        // it again.
                        net.sf.json.JSONObject jsonObject = net.sf.json.JSONObject.fromObject(response);
                        String state = (String) jsonObject.get("state");
                        String data= (String) jsonObject.get("data");
                        if (state.equals("1")) {
                            showToast(data);
                            finish();
                        } else {
                            showToast("上传失败");
                        }
                    }
                });
    }

}
