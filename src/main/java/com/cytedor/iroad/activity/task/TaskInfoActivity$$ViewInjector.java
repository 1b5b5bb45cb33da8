/*
 * Binds the task-detail screen's views to a TaskInfoActivity and later releases them. inject looks
 * each view up by its resource id through the ButterKnife finder, casts it to the field's declared
 * type and stores it on the target. Five of them (the back text, the location row and the ok, no
 * and up buttons) also get a click listener that forwards the tapped view to target.onClick, which
 * tells them apart by view id. reset sets every field that inject filled back to null, so it pairs
 * with an earlier inject on the same target.
 */
package com.cytedor.iroad.activity.task;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;
import com.donkingliang.labels.LabelsView;

/**
 * Auto-generated file. Donot modify it.
 *
 */
public class TaskInfoActivity$$ViewInjector {
	/**
	 * source is the object the views are searched in; TaskInfoActivity calls
	 * ButterKnife.inject(this), so here it is the activity itself. Each lookup goes through
	 * findRequiredView, so a missing id fails at once, reporting the quoted field description,
	 * rather than leaving a null field behind.
	 */
	public static void inject(ButterKnife.Finder finder, final TaskInfoActivity target, Object source) {
		View view;
		// The description names both a field and a method because this view is bound twice: it is
		// stored in tv_taskinfo_back and it is wired to onClick just below.
		view = finder.findRequiredView(source, R.id.tv_taskinfo_back, "field 'tv_taskinfo_back' and method 'onClick'");
		// The cast fails with a ClassCastException if the layout declares a different widget type
		// under this id.
		target.tv_taskinfo_back = (TextView) view;
		// The anonymous listener captures target, so a click on this view reaches the same
		// TaskInfoActivity.onClick that the other clickable views use; the switch there picks the
		// action by id.
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(
					View p0
				) {
					target.onClick(p0);
				}
			});

		// A view with no click handler is assigned either straight from the lookup or through the
		// shared view variable; both forms do the same thing.
		target.etTaskinfoPoint1 = (EditText) finder.findRequiredView(source, R.id.et_taskinfo_point1, "field 'etTaskinfoPoint1'");
		view = finder.findRequiredView(source, R.id.et_taskinfo_point2, "field 'etTaskinfoPoint2'");
		target.etTaskinfoPoint2 = (EditText) view;
		view = finder.findRequiredView(source, R.id.ll_taskinfo_location, "field 'llTaskinfoLocation' and method 'onClick'");
		target.llTaskinfoLocation = (LinearLayout) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(
					View p0
				) {
					target.onClick(p0);
				}
			});

		target.tvTaskinfoUpordown = (TextView) finder.findRequiredView(source, R.id.tv_taskinfo_upordown, "field 'tvTaskinfoUpordown'");
		view = finder.findRequiredView(source, R.id.tv_taskinfo_type, "field 'tvTaskinfoType'");
		target.tvTaskinfoType = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_taskinfo_luxian, "field 'tv_taskinfo_luxian'");
		target.tv_taskinfo_luxian = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_taskinfo_name, "field 'tv_taskinfo_name'");
		target.tv_taskinfo_name = (TextView) view;
		view = finder.findRequiredView(source, R.id.buss_ll_method_show, "field 'bussLlMethodShow'");
		target.bussLlMethodShow = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.task_ll_luxian, "field 'task_ll_luxian'");
		target.task_ll_luxian = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.task_ll_kengcao, "field 'task_ll_kengcao'");
		target.task_ll_kengcao = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.task_rlv_method, "field 'task_rlv_method'");
		target.task_rlv_method = (RecyclerView) view;
		view = finder.findRequiredView(source, R.id.bus_new_scrollview, "field 'busNewScrollview'");
		target.busNewScrollview = (NestedScrollView) view;
		// bt_ok, bt_no and bt_up all forward to onClick; what each one does is decided there by
		// the activity's state string, not here.
		view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
		target.btOk = (Button) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(
					View p0
				) {
					target.onClick(p0);
				}
			});

		target.task_labels = (LabelsView) finder.findRequiredView(source, R.id.task_labels, "field 'task_labels'");
		view = finder.findRequiredView(source, R.id.bt_no, "field 'btNo' and method 'onClick'");
		target.btNo = (Button) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(
					View p0
				) {
					target.onClick(p0);
				}
			});

		view = finder.findRequiredView(source, R.id.bt_up, "field 'btUp' and method 'onClick'");
		target.btUp = (Button) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(
					View p0
				) {
					target.onClick(p0);
				}
			});

		target.llShow = (LinearLayout) finder.findRequiredView(source, R.id.ll_show, "field 'llShow'");
		view = finder.findRequiredView(source, R.id.tv_task_info_dw, "field 'tvTaskInfoDw'");
		target.tvTaskInfoDw = (TextView) view;
		view = finder.findRequiredView(source, R.id.ll_gw, "field 'llGw'");
		target.llGw = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.tv_task_info_time, "field 'tvTaskInfoTime'");
		target.tvTaskInfoTime = (TextView) view;
		view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
		target.llTime = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.tv_task_info_money, "field 'tvTaskInfoMoney'");
		target.tvTaskInfoMoney = (TextView) view;
		view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
		target.llMoney = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.tv_no_point, "field 'tvNoPoint'");
		target.tvNoPoint = (TextView) view;
		view = finder.findRequiredView(source, R.id.ll_ok_point, "field 'llOkPoint'");
		target.llOkPoint = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.tv_item_top_method, "field 'tvItemTopMethod'");
		target.tvItemTopMethod = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_item_top_unit1, "field 'tvItemTopUnit1'");
		target.tvItemTopUnit1 = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_item_top_phase, "field 'tvItemTopPhase'");
		target.tvItemTopPhase = (TextView) view;
		// This id is bound as a ListView, while task_rlv_method and info_recycler are
		// RecyclerViews; each cast must match the field type declared in TaskInfoActivity.
		view = finder.findRequiredView(source, R.id.rlv_item_nor, "field 'rlvItemNor'");
		target.rlvItemNor = (ListView) view;
		view = finder.findRequiredView(source, R.id.ll_sg, "field 'llSg'");
		target.llSg = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.ll_show_method, "field 'llShowMethod'");
		target.llShowMethod = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.bt_ok_ll1, "field 'bt_ok_ll1'");
		target.bt_ok_ll1 = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.tv_textupordown, "field 'tvTextupordown'");
		target.tvTextupordown = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_task_info_xcry, "field 'tvTaskInfoXcry'");
		target.tvTaskInfoXcry = (TextView) view;
		view = finder.findRequiredView(source, R.id.info_recycler, "field 'infoRecycler'");
		target.infoRecycler = (RecyclerView) view;
	}

	/**
	 * Only the field references are cleared; the click listeners set by inject stay attached to
	 * their views and still refer to target.
	 */
	public static void reset(TaskInfoActivity target) {
		target.tv_taskinfo_back = null;
		target.etTaskinfoPoint1 = null;
		target.etTaskinfoPoint2 = null;
		target.llTaskinfoLocation = null;
		target.tvTaskinfoUpordown = null;
		target.tvTaskinfoType = null;
		target.tv_taskinfo_luxian = null;
		target.tv_taskinfo_name = null;
		target.bussLlMethodShow = null;
		target.task_ll_luxian = null;
		target.task_ll_kengcao = null;
		target.task_rlv_method = null;
		target.busNewScrollview = null;
		target.btOk = null;
		target.task_labels = null;
		target.btNo = null;
		target.btUp = null;
		target.llShow = null;
		target.tvTaskInfoDw = null;
		target.llGw = null;
		target.tvTaskInfoTime = null;
		target.llTime = null;
		target.tvTaskInfoMoney = null;
		target.llMoney = null;
		target.tvNoPoint = null;
		target.llOkPoint = null;
		target.tvItemTopMethod = null;
		target.tvItemTopUnit1 = null;
		target.tvItemTopPhase = null;
		target.rlvItemNor = null;
		target.llSg = null;
		target.llShowMethod = null;
		target.bt_ok_ll1 = null;
		target.tvTextupordown = null;
		target.tvTaskInfoXcry = null;
		target.infoRecycler = null;
	}
}
