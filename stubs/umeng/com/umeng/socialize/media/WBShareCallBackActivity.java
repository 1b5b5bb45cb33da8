// Stand-in for the Umeng share SDK's WBShareCallBackActivity (not served by Maven Central): the
// activity a Weibo share returns to; nothing is shared here, so it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
