/*
 * Runs an iFlytek speech recognition session that turns a spoken amount into a number and reports
 * it through LSpeechResultListener. The constructor configures the recognizer and builds a
 * Handler. start() begins listening; its recognizer callbacks append every recognized word to a
 * per-session StringBuilder and post SPEECH_* messages to that Handler. The Handler then calls the
 * listener on the thread that built the manager. On the final result, the text goes through
 * LDataFormat.format, and a non-zero amount is delivered as success.
 */
package com.cytedor.iroad.utils.voiceinput;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LSpeechManager {
    /**
     * Values for Message.what, sent from the recognizer callbacks and dispatched in the Handler's
     * handleMessage.
     */
    public static final int SPEECH_FAIL = -1;

    public static final int SPEECH_SUCCESS = 0;

    public static final int SPEECH_START = 1;

    public static final int SPEECH_ERROR = 2;

    //讯飞语音识别
    private SpeechRecognizer mIat;

    // 上下文
    private Context mContext;

    /**
     * Built in the constructor with the no-argument Handler, so it binds to the Looper of the
     * constructing thread, which must have one, such as the main thread.
     */
    private Handler mHandler;

    /**
     * May be null or replaced at any time; each message reads it at dispatch and skips the
     * callback when it is null.
     */
    private LSpeechResultListener resultListener;

    @SuppressLint("HandlerLeak")
    public LSpeechManager(Context context) {
        mContext = context;
        // Configures dictation ("iat") in Mandarin Chinese on the cloud engine with UTF-8 text;
        // the null second argument passes no init listener.
        mIat = SpeechRecognizer.createRecognizer(mContext, null);
        mIat.setParameter("domain", "iat");
        mIat.setParameter("language", "zh_cn");
        mIat.setParameter("accent", "mandarin");
        mIat.setParameter("engine_mode", "msc");
        mIat.setParameter("engine_type", "cloud");
        mIat.setParameter("text_encoding", "utf-8");
        mHandler = new Handler(){

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    // 录入失败
                    case SPEECH_FAIL:
                        // A failed conversion only shows this toast; the listener gets no callback
                        // for it.
                        Toast.makeText(mContext,"请将金额数字按普通话讲出",Toast.LENGTH_SHORT).show();
                        break;
                    // 录入成功，数据转换完成后
                    case SPEECH_SUCCESS:
                        String result = (String) msg.obj;
                        if(resultListener != null){
                            resultListener.onSuccess(result);
                        }
                        break;
                    case SPEECH_START:
                        if(resultListener != null){
                            resultListener.onStart();
                        }
                        break;
                    case SPEECH_ERROR:
                        if(resultListener != null){
                            String error = (String) msg.obj;
                            resultListener.onError(error);
                        }
                        break;
                }

            }
        };
    }

    public void start(){
        // A fresh builder per start() call gathers the results of that session only.
        final StringBuilder sb= new StringBuilder();
        mIat.startListening(new RecognizerListener() {//实例化识别监听器

            //开始语音识别
            @Override
            public void onBeginOfSpeech() {
                Message msg = mHandler.obtainMessage();
                msg.what = SPEECH_START;
                mHandler.sendMessage(msg);
            }

            //识别结束
            @Override
            public void onEndOfSpeech() {
            }

            //识别结果回调，解析返回的Json数据
            @Override
            public void onResult(RecognizerResult msg, boolean arg1) {
                try {
                    JSONObject mRsult = new JSONObject(msg.getResultString());
                    // "ls" marks the last result of the session; earlier results are only
                    // accumulated.
                    Boolean isLast = mRsult.getBoolean("ls");
                    // Every "w" of every "cw" candidate is appended in order, the final result's too.
                    JSONArray data = mRsult.getJSONArray("ws");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        JSONArray array = object.getJSONArray("cw");
                        for (int k = 0; k < array.length(); k++) {
                            JSONObject cwdata = array.getJSONObject(k);
                            sb.append(cwdata.getString("w"));
                        }
                    }
                    if (isLast) {//是对最后一个识别结果的处理，放在一个局部变量里面sb;并对结果进行数据格式化
                        // Recording stops once the last result is in, before formatting.
                        mIat.stopListening();//停止录音
                        // 将得到的数据进行转换
                        String money = LDataFormat.format(sb.toString());
                        // format returns "0" when no amount was found, so "0" fails just like an
                        // empty string; "五十元" arrives as "50" and is sent as success.
                        if(!"".equals(money) && money != null && !"0".equals(money)){
                            Message msgs = mHandler.obtainMessage();
                            msgs.what = SPEECH_SUCCESS;
                            msgs.obj = money;
                            mHandler.sendMessage(msgs);
                        }else{
                            Message msgs = mHandler.obtainMessage();
                            msgs.what = SPEECH_FAIL;
                            mHandler.sendMessage(msgs);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed result is only printed; no message is sent, so the listener
                    // hears nothing for it.
                    e.printStackTrace();
                }
            }

            //音量变化
            @Override
            public void onVolumeChanged(int arg0, byte[] arg1) {
            }

            //语音识别发生了错误
            @Override
            public void onError(SpeechError error) {
                // The error's plain description reaches the listener as text through SPEECH_ERROR.
                String merror = error.getPlainDescription(true);
                Message msg = mHandler.obtainMessage();
                msg.what = SPEECH_ERROR;
                msg.obj = merror;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
            }
        });
    }

    /**
     * The Handler reads this field when each message is handled, so a listener set after start()
     * still receives callbacks handled later.
     */
    public void setResultListener(LSpeechResultListener resultListener){
        this.resultListener = resultListener;
    }

    /**
     * Callbacks run on the Handler's thread: onStart when speech begins, onError with the
     * recognizer's description, onSuccess with the amount string.
     */
    public interface LSpeechResultListener{
        void onStart();
        void onError(String error);
        void onSuccess(String result);
    }
}
