/*
 * Hosts a web view that WebViewUtil sets up, loads a fixed page into it, and passes activity
 * results back to that helper.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.cytedor.iroad.R;

public class WebViewActivity extends AppCompatActivity {

    private WebView wv=null;
    private WebViewUtil wvInit=new WebViewUtil();

    private int position;
    private LinearLayout ll_back_bus;
    private String  userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        ll_back_bus = (LinearLayout) findViewById(R.id.ll_back_bus);
        wv=(WebView) findViewById(R.id.busi_webview);
        wvInit.init(wv,this);
        wvInit.setCallBackListener(new WebViewInterface() {
            @Override
            public void loadPageComplete() {
            }
        });
        // The random ran value makes each load's URL differ, so a cached copy keyed on the URL is
        // not reused.
        wv.loadUrl(getString(R.string.bridge_list_page) + "?ran="+ Math.random());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the helper after the superclass has handled them, so the web view setup
        // can react to them.
        wvInit.onActivityResult(requestCode, resultCode, data);
    }

}
