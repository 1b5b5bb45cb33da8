/*
 * Empty subclass of WBShareCallBackActivity; all its behavior comes from that base class.
 */
package com.cytedor.iroad;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
