/*
 * Shows the monthly statistics screen: a label with the selected year and month, arrows that step
 * it back or forward one month, and a popup grid of twelve months with year buttons. One Calendar
 * holds the selected date and is shared by the arrows, the popup and the month grid. After every
 * change the label is re-rendered through the same yyyy年MM月 format, and the grid highlight is
 * recomputed by parsing the label text back. A separate container opens InspecCoverActivity.
 */
package com.cytedor.iroad.fragment.business;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Business.InspecCoverActivity;
import com.cytedor.iroad.activity.Business.MonthAdapter;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.utils.DividerGridItemDecoration;
import com.cytedor.iroad.utils.PopopUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Describe:统计分析中的"月统计"
 */
public class MonthStaFragment extends Fragment implements View.OnClickListener{
    /**
     * Root view from onCreateView; the injected fields below are only valid after
     * ButterKnife.inject has run on it.
     */
    private View view;

    @InjectView(R.id.iv_show_year)
    ImageView ivShowYear;
    @InjectView(R.id.tv_selector_year)
    TextView tvSelectorYear;
    @InjectView(R.id.iv_next)
    ImageView ivNext;
    @InjectView(R.id.ll_popup1)
    LinearLayout llPopup1;
    @InjectView(R.id.monthsta_fugai)
    LinearLayout monthsta_fugai;


    private MonthAdapter monthAdapter;
    private ArrayList<String> monthList;

    private PopupWindow monthPopup;

    /**
     * Selected date, starting at the current time; its year and month drive both the label and the
     * highlighted grid cell.
     */
    private Calendar c;
    private SimpleDateFormat sf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.monthsta_fragment, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first because initPopu reads sf, c and monthList, and initPopu also
        // needs tvSelectorYear, which was injected in onCreateView before this callback.
        initView();
        initPopu();
        initData();

    }

    /**初始化数据*/
    private void initView() {
        // The label text is parsed back by splitting on 年 and stripping 月, so this pattern and
        // those parsing steps must stay in step.
        sf = new SimpleDateFormat("yyyy年MM月");
        c = Calendar.getInstance();
        monthList = new ArrayList<>();
        // Twelve labels in calendar order, so a label's list index equals the Calendar.MONTH value
        // (0 for the first month), which is what setSelector and the item click rely on.
        monthList.add("一月");
        monthList.add("二月");
        monthList.add("三月");
        monthList.add("四月");
        monthList.add("五月");
        monthList.add("六月");
        monthList.add("七月");
        monthList.add("八月");
        monthList.add("九月");
        monthList.add("十月");
        monthList.add("十一月");
        monthList.add("十二月");
    }

    private void initData() {

    }

    /**默认选择时间的popu*/
    private void initPopu() {
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View viewMonth = inflater.inflate(R.layout.popup_month, null);
        RecyclerView month_rlv = (RecyclerView)viewMonth. findViewById(R.id.month_rlv);
        TextView tv_up = (TextView)viewMonth. findViewById(R.id.tv_up);
        TextView tv_next = (TextView) viewMonth.findViewById(R.id.tv_next);

        //上一年
        tv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the year changes here; the month and the grid highlight stay as they were.
                c.add(Calendar.YEAR,-1);
                tvSelectorYear.setText(sf.format(c.getTime()));
            }
        });
        //下一年
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c.add(Calendar.YEAR,1);
                tvSelectorYear.setText(sf.format(c.getTime()));
            }
        });
        // Four columns, so the twelve months lay out as three rows.
        GridLayoutManager girdLayoutManager = new GridLayoutManager(getActivity(), 4);
        month_rlv.setLayoutManager(girdLayoutManager);
        month_rlv.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        monthAdapter = new MonthAdapter(getActivity(), monthList);// 赋值
        month_rlv.setAdapter(monthAdapter);

        tvSelectorYear.setText(sf.format(c.getTime()));
        // Worked example: a label ending in 年03月 splits into the year and 03月, stripping 月 leaves
        // 03, which parses to 3 and highlights index 2.
        String[] years = tvSelectorYear.getText().toString().split("年");
        String mon = years[1].replace("月", "");
        monthAdapter.setSelector(Integer.parseInt(mon) - 1);
        monthPopup = new PopupWindow(viewMonth, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        monthPopup.setFocusable(true);
        monthPopup.setOutsideTouchable(true);// 触摸外面消失
        // A non-null background is what lets the outside-touch setting actually dismiss the popup.
        monthPopup.setBackgroundDrawable(new BitmapDrawable());
        monthPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Re-enables the label, which onClick disables while the popup is open so it can't
                // be tapped again.
                tvSelectorYear.setClickable(true);
            }
        });
        monthAdapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                monthAdapter.setSelector(position);
                // The day is moved to 1 before the month so that a day such as 31 cannot overflow
                // into the following month when the chosen month is shorter; the day is not shown
                // by the format anyway.
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.MONTH,position);
                tvSelectorYear.setText(sf.format(c.getTime()));
                monthPopup.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_show_year, R.id.tv_selector_year, R.id.iv_next,R.id.monthsta_fugai})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_show_year:

                System.out.println("当前日期：               " + sf.format(c.getTime()));
                // Calendar.add rolls the year over, so stepping back from the first month lands on
                // the last month of the previous year.
                c.add(Calendar.MONTH,-1);   //利用Calendar.MONTH,设置日期减一个月
                System.out.println("增加一天后日期 ：  " + sf.format(c.getTime()));
                tvSelectorYear.setText(sf.format(c.getTime()));
                // Reads the two-digit month out of the freshly set label, e.g. 12 gives index 11,
                // to move the grid highlight.
                monthAdapter.setSelector(Integer.parseInt(tvSelectorYear.getText().toString().split("年")[1].split("月")[0]) - 1);

                break;
            case R.id.tv_selector_year:// 选择月份

                // The popup only opens while the label holds a formatted month.
                if(tvSelectorYear.getText().toString().contains("月")){
                    // Opens the month grid below llPopup1 with no offset, then syncs its highlight
                    // to the label and blocks further taps until the popup is dismissed.
                    PopopUtils.showAsDropDown(monthPopup, llPopup1, 0, 0);
                    String[] years = tvSelectorYear.getText().toString().split("年");
                    String mon = years[1].replace("月", "");
                    monthAdapter.setSelector(Integer.parseInt(mon) - 1);
                    tvSelectorYear.setClickable(false);
                }

                break;
            case R.id.iv_next:
                System.out.println("当前日期：               " + sf.format(c.getTime()));
                // Same rollover rule going forward: from the last month it reaches the first month
                // of the next year.
                c.add(Calendar.MONTH, 1);//利用Calendar.MONTH,设置日期加一个月
                System.out.println("增加一天后日期 ：  " + sf.format(c.getTime()));
                tvSelectorYear.setText(sf.format(c.getTime()));
                monthAdapter.setSelector(Integer.parseInt(tvSelectorYear.getText().toString().split("年")[1].split("月")[0]) - 1);
                break;
            case R.id.monthsta_fugai:
                Intent intent = new Intent(getActivity(), InspecCoverActivity.class);
                startActivity(intent);
                break;
        }
    }
}
