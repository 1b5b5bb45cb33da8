package com.cytedor.iroad;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The share page opened from the Mine tab's share sheet: the invitation code ("invitationCode")
 * and the text to pass on through the chosen platform ("platform", a SHARE_MEDIA). The UMeng
 * stand-in shares nothing, so the page shows what would be shared.
 */
public class SharePageShow extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_page_show);
        SHARE_MEDIA platform = (SHARE_MEDIA) getIntent().getSerializableExtra("platform");
        String invitationCode = getIntent().getStringExtra("invitationCode");
        ((TextView) findViewById(R.id.share_platform)).setText(getString(R.string.share_page_platform, platformName(platform)));
        ((TextView) findViewById(R.id.share_text)).setText(getString(R.string.share_page_text, invitationCode));
        ((TextView) findViewById(R.id.share_code)).setText(invitationCode);
        findViewById(R.id.share_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** The names the share sheet (menu_share, menu_main) shows. */
    private static String platformName(SHARE_MEDIA platform) {
        if (platform == null) {
            return "";
        }
        switch (platform) {
            case WEIXIN:
                return "微信好友";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case QQ:
                return "QQ好友";
            case QZONE:
                return "QQ空间";
            case SINA:
                return "新浪微博";
            default:
                return "短信";
        }
    }
}
