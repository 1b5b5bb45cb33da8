package com.cytedor.iroad.activity.disease;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;
import com.donkingliang.labels.LabelsView;

/**
 * Binds NewDiseaseActivity's views and clicks, in the form of ButterKnife 5's generated injectors.
 * The clickable ids all go to the one onClick.
 */
public class NewDiseaseActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final NewDiseaseActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_path, "field 'tvPath' and method 'onClick'");
        target.tvPath = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
        target.llLocation = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_statr1, "field 'etStatr1'");
        target.etStatr1 = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_statr2, "field 'etStatr2'");
        target.etStatr2 = (EditText) view;
        view = finder.findRequiredView(source, R.id.ll_updown, "field 'llUpdown'");
        target.llUpdown = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onClick'");
        target.tvType1 = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onClick'");
        target.tvType2 = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_type3, "field 'tvType3' and method 'onClick'");
        target.tvType3 = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_bh1, "field 'llBh1'");
        target.llBh1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_type4, "field 'tvType4' and method 'onClick'");
        target.tvType4 = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_type5, "field 'tvType5' and method 'onClick'");
        target.tvType5 = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_type6, "field 'tvType6' and method 'onClick'");
        target.tvType6 = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_bh2, "field 'llBh2'");
        target.llBh2 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onClick'");
        target.tvUp = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bus_new_scrollview, "field 'busNewScrollview'");
        target.busNewScrollview = (NestedScrollView) view;
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_yugunumber, "field 'et_yugunumber'");
        target.et_yugunumber = (EditText) view;
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_Investigation, "field 'llInvestigation' and method 'onClick'");
        target.llInvestigation = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_Investigationtype, "field 'tvInvestigationtype'");
        target.tvInvestigationtype = (TextView) view;
        view = finder.findRequiredView(source, R.id.bus_new_linear1, "field 'busNewLinear1'");
        target.busNewLinear1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
        target.rlv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.rlv_method, "field 'rlvMethod'");
        target.rlvMethod = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add'");
        target.iv_add = (ImageView) view;
        view = finder.findRequiredView(source, R.id.bus_rlv, "field 'busRlv'");
        target.busRlv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.atv_bridge, "field 'atvBridge'");
        target.atvBridge = (AutoCompleteTextView) view;
        view = finder.findRequiredView(source, R.id.tv_bridge, "field 'tvBridge'");
        target.tvBridge = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_bridge, "field 'llBridge'");
        target.llBridge = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow'");
        target.llShow = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_show2, "field 'llShow2'");
        target.llShow2 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_upside, "field 'tvUpside' and method 'onClick'");
        target.tvUpside = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_downside, "field 'tvDownside' and method 'onClick'");
        target.tvDownside = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_allside, "field 'tvAllside' and method 'onClick'");
        target.tvAllside = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.labels, "field 'labels'");
        target.labels = (LabelsView) view;
        view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
        target.textView3 = (TextView) view;
        view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
        target.textView4 = (TextView) view;
        view = finder.findRequiredView(source, R.id.bh_ll_name, "field 'bh_ll_name'");
        target.bh_ll_name = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_bhname, "field 'tv_bhname' and method 'onClick'");
        target.tv_bhname = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_nor, "field 'tvNor'");
        target.tvNor = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
        target.tvOk = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_bh, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    public static void reset(NewDiseaseActivity target) {
        target.tvName = null;
        target.tvPath = null;
        target.tvTime = null;
        target.llLocation = null;
        target.etStatr1 = null;
        target.etStatr2 = null;
        target.llUpdown = null;
        target.tvType1 = null;
        target.tvType2 = null;
        target.tvType3 = null;
        target.llBh1 = null;
        target.tvType4 = null;
        target.tvType5 = null;
        target.tvType6 = null;
        target.llBh2 = null;
        target.tvUp = null;
        target.busNewScrollview = null;
        target.tvSave = null;
        target.et_yugunumber = null;
        target.llBack = null;
        target.llInvestigation = null;
        target.tvInvestigationtype = null;
        target.busNewLinear1 = null;
        target.tvContent = null;
        target.rlv = null;
        target.rlvMethod = null;
        target.iv_add = null;
        target.busRlv = null;
        target.atvBridge = null;
        target.tvBridge = null;
        target.llBridge = null;
        target.llShow = null;
        target.llShow2 = null;
        target.tvUpside = null;
        target.tvDownside = null;
        target.tvAllside = null;
        target.labels = null;
        target.textView3 = null;
        target.textView4 = null;
        target.bh_ll_name = null;
        target.tv_bhname = null;
        target.tvNor = null;
        target.tvOk = null;
    }
}
