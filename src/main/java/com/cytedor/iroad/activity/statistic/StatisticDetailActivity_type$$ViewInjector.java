/*
 * Binds the views of StatisticDetailActivity_type by resource id and stores each one in the
 * activity's field of the same name. Clicks on four of them go to the activity's single onClick,
 * which tells them apart by view id. The activity calls inject once its layout is set and before
 * it touches any of these fields. reset later clears the fields.
 */
package com.cytedor.iroad.activity.statistic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class StatisticDetailActivity_type$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, which ButterKnife fails on when the id is absent from
     * source. So the layout must contain every id below, or injection stops partway.
     */
    public static void inject(ButterKnife.Finder finder, final StatisticDetailActivity_type target, Object source) {
        View view;
        // The quoted description names the field, and the method where there is one, so that a
        // failed lookup reports which binding it was for.
        view = finder.findRequiredView(source, R.id.detail_type_iv, "field 'detailTypeIv'");
        target.detailTypeIv = (ImageView) view;
        // This is the first of four views whose clicks are forwarded. The others are
        // statistic_detailToMap_type, detail_ll_service_type and details_map_type, matching the
        // ids in the activity's @OnClick.
        view = finder.findRequiredView(source, R.id.ll_back_type, "field 'llBackType' and method 'onClick'");
        target.llBackType = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        // The clicked view is passed through, so the activity's switch on getId
                        // picks the action.
                        target.onClick(p0);
                    }
                });
        // Views without a click handler are cast and stored directly, without going through the
        // local view variable.
        target.statisticDetailTitleType = (TextView) finder.findRequiredView(source, R.id.statistic_detailTitle_type, "field 'statisticDetailTitleType'");
        view = finder.findRequiredView(source, R.id.statistic_detailToMap_type, "field 'statisticDetailToMapType' and method 'onClick'");
        target.statisticDetailToMapType = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.statisticTypeBar = (LinearLayout) finder.findRequiredView(source, R.id.statistic_type_Bar, "field 'statisticTypeBar'");
        view = finder.findRequiredView(source, R.id.iv_nodata_type, "field 'ivNodataType'");
        target.ivNodataType = (ImageView) view;
        view = finder.findRequiredView(source, R.id.details_type_name, "field 'detailsTypeName'");
        target.detailsTypeName = (TextView) view;
        view = finder.findRequiredView(source, R.id.type_nameSort, "field 'typeNameSort'");
        target.typeNameSort = (ImageView) view;
        view = finder.findRequiredView(source, R.id.detail_ll_service_type, "field 'detailLlServiceType' and method 'onClick'");
        target.detailLlServiceType = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.detailsLavType = (TextView) finder.findRequiredView(source, R.id.details_lav_type, "field 'detailsLavType'");
        view = finder.findRequiredView(source, R.id.detail_ll_lav_type, "field 'detailLlLavType'");
        target.detailLlLavType = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_map_detail_type, "field 'ivMapDetailType'");
        target.ivMapDetailType = (ImageView) view;
        view = finder.findRequiredView(source, R.id.details_map_type, "field 'detailsMapType' and method 'onClick'");
        target.detailsMapType = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The activity later attaches the adapter, the item-click listener and the paging scroll
        // listener to this ListView.
        target.statisticDetailLvtype = (ListView) finder.findRequiredView(source, R.id.statistic_detailLv_type, "field 'statisticDetailLvtype'");
        view = finder.findRequiredView(source, R.id.detail_ll_type, "field 'detailLlType'");
        target.detailLlType = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_detail_type, "field 'll_detail_type'");
        target.ll_detail_type = (LinearLayout) view;
    }

    /**
     * Only the activity's references are nulled. Listeners already set on the views stay on those
     * view objects.
     */
    public static void reset(StatisticDetailActivity_type target) {
        target.detailTypeIv = null;
        target.llBackType = null;
        target.statisticDetailTitleType = null;
        target.statisticDetailToMapType = null;
        target.statisticTypeBar = null;
        target.ivNodataType = null;
        target.detailsTypeName = null;
        target.typeNameSort = null;
        target.detailLlServiceType = null;
        target.detailsLavType = null;
        target.detailLlLavType = null;
        target.ivMapDetailType = null;
        target.detailsMapType = null;
        target.statisticDetailLvtype = null;
        target.detailLlType = null;
        target.ll_detail_type = null;
    }
}
