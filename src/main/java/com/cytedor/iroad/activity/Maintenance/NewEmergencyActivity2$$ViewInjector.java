/*
 * Binds each view field of NewEmergencyActivity2 to the view with the matching resource id and
 * routes clicks on fifteen of those views to the activity's single onClick(View) dispatcher.
 * inject must run after the activity's content view is set, because every lookup goes through
 * findRequiredView, which fails when an id is absent. reset later nulls the same fields so the
 * activity stops holding the views. The two methods share no state beyond the target's fields.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

/**
 * Holds no state of its own. Both methods are static and work only on the target instance passed
 * in.
 */
public class NewEmergencyActivity2$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final NewEmergencyActivity2 target, Object source) {
        // Reused as a temporary for each lookup so that, after the cast, the same view can also
        // receive a click listener.
        View view;
        // Back button: the field is assigned first, then the listener is attached to the same
        // view.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = (TextView) view;
        // Every listener in this method forwards to target.onClick, which switches on the view id.
        // The many anonymous classes therefore all end in one dispatcher.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Views with no click handling are cast and stored directly, without going through view.
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        // Assigned through view even though no listener follows; this is equivalent to the direct
        // form above.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = (TextView) view;
        // The route label opens the route popup in the activity when tapped.
        view = finder.findRequiredView(source, R.id.tv_path, "field 'tvPath' and method 'onClick'");
        target.tvPath = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The two stake-number parts. The activity limits them to four and three characters and
        // joins them with a dot on submit.
        target.etStart1 = (EditText) finder.findRequiredView(source, R.id.et_start1, "field 'etStart1'");
        view = finder.findRequiredView(source, R.id.et_start2, "field 'etStart2'");
        target.etStart2 = (EditText) view;
        // Tapping the location row fills the stake fields from the device's position.
        view = finder.findRequiredView(source, R.id.ll_local, "field 'llLocal' and method 'onClick'");
        target.llLocal = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The three direction toggles are all forwarded, and the activity keeps at most one of
        // them selected.
        view = finder.findRequiredView(source, R.id.bus_new_up, "field 'busNewUp' and method 'onClick'");
        target.busNewUp = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bus_new_down, "field 'busNewDown' and method 'onClick'");
        target.busNewDown = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_event, "field 'tvEvent' and method 'onClick'");
        target.tvEvent = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_event_name, "field 'tvEventName' and method 'onClick'");
        target.tvEventName = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Description text, which the dictation result also overwrites.
        target.etDes = (EditText) finder.findRequiredView(source, R.id.et_des, "field 'etDes'");
        view = finder.findRequiredView(source, R.id.iv_speech, "field 'ivSpeech' and method 'onClick'");
        target.ivSpeech = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Shows the description's character count against 300.
        target.tvNumber = (TextView) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        // One RecyclerView for each of the three photo slots.
        view = finder.findRequiredView(source, R.id.rlv_left, "field 'rlvLeft'");
        target.rlvLeft = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.rlv_min, "field 'rlvMin'");
        target.rlvMin = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.rlv_right, "field 'rlvRight'");
        target.rlvRight = (RecyclerView) view;
        // The submit button.
        view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
        target.btOk = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Scrolling this view hides the soft keyboard in the activity.
        target.scrollview = (NestedScrollView) finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
        // These rows are only anchors for the shared popup list and get no listener.
        view = finder.findRequiredView(source, R.id.ll_path, "field 'llPath'");
        target.llPath = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_eventType, "field 'llEventType'");
        target.llEventType = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.bus_new_all, "field 'busNewAll' and method 'onClick'");
        target.busNewAll = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Toggles the visibility of llShowordiss.
        view = finder.findRequiredView(source, R.id.tv_showDes, "field 'tvShowDes' and method 'onClick'");
        target.tvShowDes = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.llShowordiss = (LinearLayout) finder.findRequiredView(source, R.id.ll_showordiss, "field 'llShowordiss'");
        view = finder.findRequiredView(source, R.id.tv_emergency_time, "field 'tvEmergencyTime' and method 'onClick'");
        target.tvEmergencyTime = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_emergency_weather, "field 'tvEmergencyWeather' and method 'onClick'");
        target.tvEmergencyWeather = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.etCarNumber = (EditText) finder.findRequiredView(source, R.id.et_carNumber, "field 'etCarNumber'");
        // The field is declared as TextView, so the cast must be TextView even though its layout
        // id and name say edit text.
        view = finder.findRequiredView(source, R.id.et_carType, "field 'etCarType' and method 'onClick'");
        target.etCarType = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The casualty and damage inputs are read as plain text on submit.
        target.etDeath = (EditText) finder.findRequiredView(source, R.id.et_death, "field 'etDeath'");
        view = finder.findRequiredView(source, R.id.et_serious, "field 'etSerious'");
        target.etSerious = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_minor, "field 'etMinor'");
        target.etMinor = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_facilities, "field 'etFacilities'");
        target.etFacilities = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_traffic, "field 'tvTraffic' and method 'onClick'");
        target.tvTraffic = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The remaining rows are popup anchors for time, weather, traffic and car type.
        target.llEventTime = (LinearLayout) finder.findRequiredView(source, R.id.ll_eventTime, "field 'llEventTime'");
        view = finder.findRequiredView(source, R.id.ll_eventWeather, "field 'llEventWeather'");
        target.llEventWeather = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_eventraffic, "field 'llEventraffic'");
        target.llEventraffic = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_eventCar, "field 'llEventCar'");
        target.llEventCar = (LinearLayout) view;
    }

    /**
     * Nulls all 37 fields that inject assigned, in the same order. It does not remove the click
     * listeners, so those stay on the views until the views themselves are dropped.
     */
    public static void reset(NewEmergencyActivity2 target) {
        target.tvBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvPath = null;
        target.etStart1 = null;
        target.etStart2 = null;
        target.llLocal = null;
        target.busNewUp = null;
        target.busNewDown = null;
        target.tvEvent = null;
        target.tvEventName = null;
        target.etDes = null;
        target.ivSpeech = null;
        target.tvNumber = null;
        target.rlvLeft = null;
        target.rlvMin = null;
        target.rlvRight = null;
        target.btOk = null;
        target.scrollview = null;
        target.llPath = null;
        target.llEventType = null;
        target.busNewAll = null;
        target.tvShowDes = null;
        target.llShowordiss = null;
        target.tvEmergencyTime = null;
        target.tvEmergencyWeather = null;
        target.etCarNumber = null;
        target.etCarType = null;
        target.etDeath = null;
        target.etSerious = null;
        target.etMinor = null;
        target.etFacilities = null;
        target.tvTraffic = null;
        target.llEventTime = null;
        target.llEventWeather = null;
        target.llEventraffic = null;
        target.llEventCar = null;
    }
}
