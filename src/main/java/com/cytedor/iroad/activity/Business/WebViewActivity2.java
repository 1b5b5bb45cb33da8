/*
 * Hosts a WebView that loads a bridge page whose base address comes from a string resource, with a
 * query built from three Userutils values. Geolocation is switched on, and a prompt is granted
 * only when the requesting origin matches that page's scheme, host and port. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy. In between, each EventBusBean
 * it receives reloads the page with a result parameter. Activity results are passed on to
 * WebViewUtil.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.utils.Userutils;
import com.cytedor.iroad.view.mycaptu.EventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebViewActivity2 extends AppCompatActivity {
    private WebView wv=null;
    private WebViewUtil wvInit=new WebViewUtil();
    /**
     * Base address of the bridge page, read from resources in onCreate. isPageOrigin and
     * selectPhoto both read it, so it is null until onCreate has run.
     */
    private String PAGE_URL;

    /**
     * Origins match only when scheme, host and port all agree, so a null origin returns false.
     * Uri.getPort gives -1 when no port is written, so an origin without the page's port never
     * matches PAGE_URL.
     */
    private boolean isPageOrigin(String origin) {
        if (origin == null) {
            return false;
        }
        Uri page = Uri.parse(PAGE_URL);
        Uri requested = Uri.parse(origin);
        // Example: the page has no explicit port (-1) and the requesting origin names port 8080;
        // the ports differ, so the method returns false even when scheme and host agree.
        return page.getScheme().equalsIgnoreCase(requested.getScheme())
                && page.getHost().equalsIgnoreCase(requested.getHost())
                && page.getPort() == requested.getPort();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so selectPhoto receives events only while the
        // activity is between those two calls.
        EventBus.getDefault().register(this);
        setContentView(R.layout.webview_activity);
        // Must be set before the prompt handler or loadUrl below can use it.
        PAGE_URL = getString(R.string.bridge_sweep_page);
        wv =  findViewById(R.id.busi_webview);
        // WebViewUtil sets the WebView up first; the settings changes below are applied on top of
        // its configuration.
        wvInit.init(wv,this);
        WebSettings webSettings = wv.getSettings();//webview默认不支持定位功能，需要单独处理
        webSettings.setDatabaseEnabled(true);//启用数据库
        // An app-private directory, used only as the geolocation database path two lines down.
        String databasePath = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);//启用地理定位
        webSettings.setGeolocationDatabasePath(databasePath);//设置定位的数据库路径
        webSettings.setDomStorageEnabled(true);//开启DOM storage API 功能
        wv.setWebChromeClient(new WebChromeClient(){
            @Override public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                boolean allow = isPageOrigin(origin);
                // The same flag is passed as grant and as retain, so a granted origin is
                // remembered and a denied one is asked again next time.
                callback.invoke(origin, allow, allow);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                super.onGeolocationPermissionsShowPrompt(origin, callback);}
        });
        // The load-complete callback is registered with an empty body, so page completion triggers
        // nothing here.
        wvInit.setCallBackListener(new WebViewInterface() {
            @Override
            public void loadPageComplete() {

            }
        });
        Log.i("WebViewActivity2 url ",PAGE_URL+"?gydwid="+ Userutils.getZGGKuser_id()+"|"+Userutils.getZGGKuser_yhdwmc()+"|"+Userutils.getZGGKuser_ren());

        // The three user fields are joined with '|' into a single gydwid value after the resource
        // base address.
        wv.loadUrl(PAGE_URL+"?gydwid="+ Userutils.getZGGKuser_id()+"|"+Userutils.getZGGKuser_yhdwmc()+"|"+Userutils.getZGGKuser_ren());
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the thread that posted the event. It
     * replaces the current page with PAGE_URL plus only the result parameter, so the gydwid query
     * from onCreate is not carried over.
     */
    @Subscribe
    public void selectPhoto(EventBusBean bb) {
        String url=bb.getMsg();
        Log.i("WebViewActivity2","selectPhoto: "+url);
        Log.i("WebViewActivity2 ",PAGE_URL+"?result="+url);
        wv.loadUrl(PAGE_URL+"?result="+url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every request code to WebViewUtil, which decides which results concern the
        // WebView.
        wvInit.onActivityResult(requestCode,resultCode,data);
    }


    @Override
    protected void onDestroy() {
        // Releases the WebView before the EventBus registration from onCreate is removed.
        wv.destroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
