// Stand-in for the iFlytek speech SDK's SpeechRecognizer (not served by Maven Central): there is no
// speech engine here; it takes the parameters and listeners without keeping them, and each
// startListening reports "not available" to the listener's onError on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {

    private static final int ERROR_NOT_AVAILABLE = 20999;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer();
    }

    /** No engine reads the parameters, so none is kept. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(new SpeechError(ERROR_NOT_AVAILABLE, "Speech input is not available here"));
            }
        });
        return ERROR_NOT_AVAILABLE;
    }

    /** Nothing is listening. */
    public void stopListening() {
    }
}
