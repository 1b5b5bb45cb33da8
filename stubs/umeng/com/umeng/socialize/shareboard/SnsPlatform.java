// Stand-in for the Umeng share SDK's SnsPlatform (not served by Maven Central): keeps the share
// target it stands for.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {

    public SHARE_MEDIA mPlatform;
}
