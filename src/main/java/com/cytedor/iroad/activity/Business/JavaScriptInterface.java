/*
 * Gives JavaScript in a WebView access to native functions: user id, name and role from Userutils,
 * closing the host activity, opening MyCaptureActivity, and iFlytek speech recognition. showKeda
 * saves the JavaScript callback name and params, then sends a message to mHandler, which opens the
 * recognition dialog on the thread whose Looper the handler is bound to, rather than on the
 * WebView's JavaScript bridge thread. Results are collected by sentence number and passed, joined,
 * to the saved callback through evaluateJavascript.
 */
package com.cytedor.iroad.activity.Business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.cytedor.iroad.utils.JsonParser;
import com.cytedor.iroad.utils.Userutils;
import com.cytedor.iroad.view.mycaptu.MyCaptureActivity;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JavaScriptInterface  {

    /**
     * closeWebView casts this to Activity, so the context passed in needs to be the hosting
     * Activity.
     */
    Context mContext;
    WebView wv;
    private boolean first;
    public JavaScriptInterface(Context c,WebView web) {
        mContext = c;
        wv=web;
    }
    @JavascriptInterface
    public String getZGGKuser_id(){

        // Each getter returns the Userutils value as is, without checking it.
        String user_id = Userutils.getZGGKuser_id();
        return user_id;

    }
    @JavascriptInterface
    public String getZGGKuser_ren(){

        String user_ren = Userutils.getZGGKuser_ren();
        return user_ren;

    }
    @JavascriptInterface
    public String getZGGKuser_role(){
        String user_role = Userutils.getZGGKuser_role();
        return user_role;
    }
    /**
     * 关闭手机上的activity
     */
    @JavascriptInterface
    public void closeWebView(){
        ((Activity)mContext).finish();
    }

    /**
     * Written by showKeda and read later by the dialog listener, so if showKeda is called again
     * before a result arrives, the later callback and params are the ones used.
     */
    private String callBack = null;
    private String params = null;

    /**
     * Created with the no-argument Handler constructor, so it runs messages on the Looper of the
     * thread that constructed this object.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // A new dialog and a new listener are made for each request, so each
                    // recognition starts with an empty result map.
                    RecognizerDialog mIatDialog = new RecognizerDialog(mContext, null);
                    mIatDialog.setParameter("domain", "iat");
                    mIatDialog.setParameter("language", "zh_cn");
                    mIatDialog.setParameter("accent", "mandarin ");
                    mIatDialog.setListener(new MyRecognizerDialogListener());
                    mIatDialog.show();
                    break;
            }
        }
    };
    /**
     * 科大讯飞语音识别
     */
    @JavascriptInterface
    public void showKeda(String callback, String params) {
        this.callBack = callback;
        this.params = params;
        mHandler.sendEmptyMessage(1);
    }

    @JavascriptInterface
    public void getPhotoBase(){
       // Only starts the capture activity; nothing is returned to the page from here.
       Intent i=new Intent();
        i.setClass(mContext,MyCaptureActivity.class);
        mContext.startActivity(i);

    }



    class MyRecognizerDialogListener implements RecognizerDialogListener
    {
        /**
         * A LinkedHashMap keeps results in the order they arrive, and a repeated sn replaces the
         * earlier text for that sentence.
         */
        private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {

            // Every result, final or not, sets first, and printResult clears it after use.
            first = true;

            printResult(results);

        }

        @Override
        public void onError(SpeechError speechError) {

        }

        private void printResult(RecognizerResult results) {
            if (first){
                String text = JsonParser.parseIatResult(results.getResultString());

                String sn = null;

                try {
                    JSONObject resultJson = new JSONObject(results.getResultString());
                    // optString gives "" when there is no sn; if parsing fails, sn stays null, and
                    // the LinkedHashMap still accepts that as a key.
                    sn = resultJson.optString("sn");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mIatResults.put(sn, text);

                StringBuffer resultBuffer = new StringBuffer();
                // All texts so far are joined in arrival order, so results "ab" for sn 1 and "cd"
                // for sn 2 give "abcd", and the callback receives the full text each time.
                for (String key : mIatResults.keySet()) {
                    resultBuffer.append(mIatResults.get(key));
                }

                if (callBack != null ){
                    // 参数以转义后的JS字符串字面量传入，防止识别结果破坏脚本
                    if (params!=null) {
                        // callBack is inserted unquoted as a function name, so callBack "onVoice",
                        // text "hi" and params "p" produce javascript:onVoice("hi","p").
                        wv.evaluateJavascript("javascript:" + callBack+ "("+JSONObject.quote(resultBuffer.toString())+","+JSONObject.quote(params)+")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    }else{
                        // Without params, the callback gets only the recognised text.
                        wv.evaluateJavascript("javascript:" + callBack+ "("+JSONObject.quote(resultBuffer.toString())+")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    }
                }

                first = false;
            }
        }
    }
}
