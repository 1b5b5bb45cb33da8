package com.cytedor.iroad.activity.Business;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets up a screen's WebView: JavaScript on, links open in the same view, the page reaches the app
 * through JavaScriptInterface (as "android"), and a file input on the page picks a file with the
 * system picker, whose result the screen hands back through onActivityResult.
 */
public class WebViewUtil {
    private static final int REQUEST_FILE = 100;

    private WebViewInterface listener;
    private ValueCallback<Uri[]> fileCallback;

    public void init(WebView wv, final Activity activity) {
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        wv.addJavascriptInterface(new JavaScriptInterface(activity, wv), "android");
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (listener != null) {
                    listener.loadPageComplete();
                }
            }
        });
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                fileCallback = callback;
                activity.startActivityForResult(params.createIntent(), REQUEST_FILE);
                return true;
            }
        });
    }

    public void setCallBackListener(WebViewInterface listener) {
        this.listener = listener;
    }

    /** Hands the chosen file (none when cancelled) to the page's file input. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE && fileCallback != null) {
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            fileCallback = null;
        }
    }
}
