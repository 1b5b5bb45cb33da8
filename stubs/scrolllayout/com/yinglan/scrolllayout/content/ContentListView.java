// Stand-in for the ScrollLayout library's ContentListView (not served by Maven Central): the ListView that
// is placed inside a ScrollLayout as its scrolling content.
package com.yinglan.scrolllayout.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ContentListView extends ListView {

    public ContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
