package com.cytedor.iroad;

import static com.cytedor.iroad.Widgets.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cytedor.iroad.activity.Business.BusinessActivity;
import com.cytedor.iroad.activity.Business.JavaScriptInterface;
import com.cytedor.iroad.activity.Business.WebViewActivity;
import com.cytedor.iroad.activity.Business.WebViewActivity2;
import com.cytedor.iroad.activity.engineering.DetailsActivity;
import com.cytedor.iroad.activity.engineering.EngIneeringActivity;
import com.cytedor.iroad.bean.zggk.Busniss.ResoureBean;
import com.cytedor.iroad.view.mycaptu.MyCaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** The bridge pages, the bridge QR inspection and the engineering progress. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebTest {
    private static final String SWEEP_PAGE = "http://127.0.0.1:18080/BridgeSweepCode/BridgeSweepCode.html";

    @Before
    public void setUp() throws Exception {
        StandIn.up();
    }

    /** Destroyed so that WebViewActivity2 leaves the EventBus. */
    @After
    public void tearDown() throws Exception {
        StandIn.down();
    }

    /** Logged in as zhangsan (济南公路局), taps the business menu's item of that name. */
    private <T extends Activity> T fromMenu(String name, Class<T> type) throws Exception {
        BusinessActivity b = StandIn.open(BusinessActivity.class, ZgLogin.as("zhangsan", "123456"));
        b.findViewById(R.id.navigation_business_tongji).performClick();
        ListView menu = b.findViewById(R.id.listview);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            AdapterView<?> items = menu.getAdapter().getView(i, null, menu).findViewById(R.id.business_gv1);
            for (int j = 0; j < items.getAdapter().getCount(); j++) {
                if (((ResoureBean.RESOURCEBean.ZCDBean) items.getAdapter().getItem(j)).getCDMC().equals(name)) {
                    items.performItemClick(null, j, j);
                    Intent next = shadowOf(b).getNextStartedActivity();
                    assertEquals(type.getName(), next.getComponent().getClassName());
                    return StandIn.open(type, next);
                }
            }
        }
        throw new AssertionError("no menu item " + name);
    }

    private static JavaScriptInterface app(WebView page) {
        return (JavaScriptInterface) shadowOf(page).getJavascriptInterface("android");
    }

    /** A picture of a QR code holding the text. */
    private static byte[] qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                pixels[y * 200 + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** The camera stand-in of the capture screen the page opened is handed this picture. */
    private MyCaptureActivity scan(WebViewActivity2 page, byte[] picture) {
        MyCaptureActivity capture = StandIn.open(MyCaptureActivity.class, shadowOf(page).getNextStartedActivity());
        Intent pick = shadowOf(capture).getNextStartedActivityForResult().intent;
        Uri uri = Uri.parse("content://media/external/images/media/1");
        shadowOf(capture.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        return capture;
    }

    @Test
    public void theBridgePageOpensAtTheStandInWithTheUnit() throws Exception {
        WebViewActivity page = fromMenu("桥梁管理", WebViewActivity.class);
        WebView wv = page.findViewById(R.id.busi_webview);
        String url = shadowOf(wv).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/iroad-view/page/桥梁管理-列表.html?ran="));
        // the page asks the app for the unit and lists its bridges and those of the units below it
        assertEquals("u0", app(wv).getZGGKuser_id());
        String list;
        try (InputStream in = new URL(new URI(url + "&gydwid=" + app(wv).getZGGKuser_id()).toASCIIString()).openStream()) {
            list = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        assertTrue(list.contains("黄河大桥") && list.contains("龙泉小桥"));
        app(wv).closeWebView();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theScannedCodeComesBackToTheInspectionPage() throws Exception {
        WebViewActivity2 page = fromMenu("桥梁扫码", WebViewActivity2.class);
        WebView wv = page.findViewById(R.id.busi_webview);
        assertEquals(SWEEP_PAGE + "?gydwid=u0|济南公路局|张三", shadowOf(wv).getLastLoadedUrl());
        app(wv).getPhotoBase(); // the page's 扫码 button
        MyCaptureActivity capture = scan(page, qr("q1"));
        assertTrue(capture.isFinishing());
        assertEquals(SWEEP_PAGE + "?result=q1", shadowOf(wv).getLastLoadedUrl());
    }

    @Test
    public void aPictureWithoutACodeLeavesThePageAndOnlyThePageGetsLocation() throws Exception {
        WebViewActivity2 page = fromMenu("桥梁扫码", WebViewActivity2.class);
        WebView wv = page.findViewById(R.id.busi_webview);
        String opened = shadowOf(wv).getLastLoadedUrl();
        app(wv).getPhotoBase();
        ByteArrayOutputStream blank = new ByteArrayOutputStream();
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, blank);
        assertTrue(scan(page, blank.toByteArray()).isFinishing());
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
        assertEquals(opened, shadowOf(wv).getLastLoadedUrl());

        // the page's own origin gets the location, any other is refused
        boolean[] allowed = new boolean[2];
        shadowOf(wv).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1:18080/",
                (origin, allow, retain) -> allowed[0] = allow);
        shadowOf(wv).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1:4908/",
                (origin, allow, retain) -> allowed[1] = allow);
        assertTrue(allowed[0]);
        assertFalse(allowed[1]);
    }

    @Test
    public void theProgressListShowsTheProjectsAndOneProjectsDetail() throws Exception {
        EngIneeringActivity eng = fromMenu("工程进度", EngIneeringActivity.class);
        ListView rows = eng.findViewById(R.id.tab_right_container_listview);
        StandIn.until(() -> rows.getAdapter().getCount() == 3);
        View second = rows.getAdapter().getView(1, null, rows);
        assertEquals("章丘区", text(second, R.id.tv_table_content_right_item0));
        assertEquals("S102章丘段改建工程", text(second, R.id.tv_table_content_right_item2));
        // the report month (April 2018) and the running total since 2017-11
        assertEquals("2", text(second, R.id.tv_table_content_right_item27));
        assertEquals("9", text(second, R.id.tv_table_content_right_item32));

        second.findViewById(R.id.linear_37_item).performClick();
        DetailsActivity details = StandIn.open(DetailsActivity.class, shadowOf(eng).getNextStartedActivity());
        View screen = details.getWindow().getDecorView();
        StandIn.until(() -> text(screen, R.id.details_city).equals("济南市公路建设处"));
        assertEquals("9", text(screen, R.id.details_XJGMO));
        assertEquals("9", text(screen, R.id.details_LJLJ));
        assertEquals("1800", text(screen, R.id.details_LJTZ));
        assertEquals("2700", text(screen, R.id.details_ZTZ));

        // an arrow asks for the table of the month it shows: none of the projects reported in it
        eng.findViewById(R.id.eng_Left).performClick();
        StandIn.until(() -> text(rows.getAdapter().getView(1, null, rows), R.id.tv_table_content_right_item27).equals("0"));
        assertEquals("9", text(rows.getAdapter().getView(1, null, rows), R.id.tv_table_content_right_item32));
    }
}
