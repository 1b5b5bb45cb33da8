// Stand-in for the iFlytek speech SDK's RecognizerDialog (not served by Maven Central): a real
// dialog that shows one line saying speech input is not available here; it takes the listener and
// parameters without keeping them, as it never recognises speech.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;

public class RecognizerDialog extends Dialog {

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        TextView text = new TextView(context);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText("语音输入在此不可用 (speech input is not available here)");
        setContentView(text);
    }

    /** No result ever comes, so the listener is not kept. */
    public void setListener(RecognizerDialogListener listener) {
    }

    public void setParameter(String key, String value) {
    }
}
