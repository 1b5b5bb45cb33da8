/*
 * Binds the activity's view fields to the views in its inflated layout, and clears them again
 * later. inject looks up each id through the finder on the given source, casts the view to the
 * field's widget type and stores it on the target. reset sets the same eleven fields back to null.
 * inject has to run after the layout is in place, or the required lookups fail.
 */
package com.cytedor.iroad.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class LiveOnlineActivity$$ViewInjector {
    /**
     * Each findRequiredView call fails if the id is absent, and the quoted text names the field in
     * that failure. Each cast must match the widget the layout declares for that id, or a
     * ClassCastException is thrown.
     */
    public static void inject(ButterKnife.Finder finder, final LiveOnlineActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.LivePlay, "field 'play'");
        target.play = (ImageView) view;
        view = finder.findRequiredView(source, R.id.live_online_close, "field 'close'");
        target.close = (ImageView) view;
        view = finder.findRequiredView(source, R.id.live_pageUp, "field 'pageUp'");
        target.pageUp = (ImageView) view;
        view = finder.findRequiredView(source, R.id.live_pageDown, "field 'pageDown'");
        target.pageDown = (ImageView) view;
        view = finder.findRequiredView(source, R.id.LiveDisplay, "field 'display'");
        target.display = (ImageView) view;
        view = finder.findRequiredView(source, R.id.LiveStartPNO, "field 'startPNO'");
        target.startPNO = (TextView) view;
        view = finder.findRequiredView(source, R.id.liveEndPNO, "field 'endPNO'");
        target.endPNO = (TextView) view;
        view = finder.findRequiredView(source, R.id.LiveDetails, "field 'LiveDetails'");
        target.LiveDetails = (TextView) view;
        view = finder.findRequiredView(source, R.id.LiveSeekbar, "field 'seekbar'");
        target.seekbar = (SeekBar) view;
        view = finder.findRequiredView(source, R.id.live_online_detailsLL, "field 'detailsll'");
        target.detailsll = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.live_online_detailslv, "field 'lv'");
        target.lv = (ListView) view;
    }

    /**
     * Nulls exactly the fields that inject set, so the target holds no view references afterwards.
     */
    public static void reset(LiveOnlineActivity target) {
        target.play = null;
        target.close = null;
        target.pageUp = null;
        target.pageDown = null;
        target.display = null;
        target.startPNO = null;
        target.endPNO = null;
        target.LiveDetails = null;
        target.seekbar = null;
        target.detailsll = null;
        target.lv = null;
    }
}
