// Stand-in for the iFlytek speech SDK's SpeechRecognizer (not served by Maven Central): there is no
// speech engine here; it keeps the parameters and listeners, and each startListening reports
// "not available" to the listener's onError on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private static final int ERROR_NOT_AVAILABLE = 20999;

    private final Map<String, String> parameters = new HashMap<>();
    private final InitListener initListener;
    private RecognizerListener listener;

    private SpeechRecognizer(InitListener initListener) {
        this.initListener = initListener;
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer(listener);
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        this.listener = listener;
        final RecognizerListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onError(new SpeechError(ERROR_NOT_AVAILABLE, "Speech input is not available here"));
            }
        });
        return ERROR_NOT_AVAILABLE;
    }

    public void stopListening() {
        listener = null;
    }
}
