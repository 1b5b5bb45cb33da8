/*
 * Shows a line chart of eight fixed monthly values and sizes two text views as fractions of a 200
 * dp width. onCreate looks up the views, sets the widths, then calls initView, which builds the
 * points, the month labels on the X axis, the line and both axes, and hands them to the chart with
 * horizontal zoom and touch enabled. Touching a point recolours the points of the shared line
 * object; m2 and addview are helpers that format a number and build a styled text view.
 */
package com.cytedor.iroad.activity.Business;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.utils.DensityUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

public class Statistics_Activity extends AppCompatActivity {

    private LineChartView lineChartView;
    private boolean isHasLayble;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        TextView  tv = (TextView) findViewById(R.id.tv);
        TextView tv2 = (TextView) findViewById(R.id.tv2);
        LinearLayout ll_add = (LinearLayout) findViewById(R.id.ll_add);
        lineChartView = (LineChartView) findViewById(R.id.lineChar);
        //按比例设置两个文本的宽度
        LinearLayout.LayoutParams PQIParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
        // Widths are 80% and 50% of 200 dp converted to pixels: if dp2px returns 400, tv gets 320
        // and tv2 gets 200. The int cast drops any fraction.
        PQIParams.width = (int) (DensityUtils.dp2px(this, 200)*0.8);
        tv.setLayoutParams(PQIParams);
        LinearLayout.LayoutParams PQIParams2 = (LinearLayout.LayoutParams) tv2.getLayoutParams();
        PQIParams2.width = (int) (DensityUtils.dp2px(this, 200)*0.5);
        tv2.setLayoutParams(PQIParams2);

        initView();
    }

    private void initView() {
        List<PointValue> value1 = new ArrayList<PointValue>();
        value1.add(new PointValue(0, 25));
        value1.add(new PointValue(1, 27));
        value1.add(new PointValue(2, 32));
        value1.add(new PointValue(3, 44));
        value1.add(new PointValue(4, 38));
        value1.add(new PointValue(5, 44));
        value1.add(new PointValue(6, 88));
        value1.add(new PointValue(7, 90));

        List<AxisValue> axisValues = new ArrayList<AxisValue>();

        // Labels are one-based: index 0 shows "1月" and index 7 shows "8月", one for each of the
        // eight points at x 0 to 7.
        for (int i =0;i<8;i++){
            axisValues.add(new AxisValue(i).setLabel(i+1+"月"));
        }
        final Line line = new Line(value1)
                .setColor(Color.BLUE)
                .setCubic(true)
                .setStrokeWidth(1)
                .setPointRadius(3)
                .setHasLabels(false)
                .setHasLabelsOnlyForSelected(true)
                .setHasLines(true)
                .setHasPoints(true)
                .setShape(ValueShape.CIRCLE)
                .setFilled(false);
        // These colours replace the blue set in the builder chain above.
        line.setColor(Color.parseColor("#e03b3b"));
        line.setPointColor(Color.parseColor("#f28a8a"));
        List<Line> lists = new ArrayList<Line>();
        lists.add(line);
        Axis axisX = new Axis()
                .setHasLines(false)
                .setName("月份")
                .setTextColor(Color.BLACK)
                .setTextSize(12)
                .setLineColor(Color.GRAY)
                .setHasTiltedLabels(false)
                .setInside(false)
                .setMaxLabelChars(2)
                .setValues(axisValues);

        // setHasLines is called twice, first true then false; the axis name carries the unit shown
        // beside the values.
        Axis axisY = new Axis()
                .setHasLines(true)
                .setHasLines(false)
                .setName("温度（℃）");
        LineChartData data = new LineChartData();
        data.setValueLabelBackgroundColor(Color.parseColor("#1ca0aa"));
        // With auto background off, value labels use the fixed colour set just above rather than
        // one taken from the line.
        data.setValueLabelBackgroundAuto(false);
        data.setValueLabelBackgroundEnabled(true);
        data.setValueLabelsTextColor(Color.BLACK);
        data.setValueLabelTextSize(10);

        // Set data for axes.
        data.setAxisYLeft(axisY);
        data.setAxisXBottom(axisX);
        // Set data for lines.
        data.setLines(lists);
        lineChartView.setLineChartData(data);
        lineChartView.setInteractive(true);
        lineChartView.setZoomEnabled(true);//能否被缩放
        lineChartView.setZoomType(ZoomType.HORIZONTAL);//水平缩放
        lineChartView.setValueTouchEnabled(true);//点击点提示触屏是否交互，是否显示带数据的气泡


        // The listener captures the final line object and sets the point colour of the whole line
        // to black on any selection; deselection does nothing, so the colour stays black
        // afterwards.
        lineChartView.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int i, int i1, PointValue pointValue) {
                line.setPointColor(Color.parseColor("#000000"));
            }

            @Override
            public void onValueDeselected() {

            }
        });

    }
    /**
     * The "#.00" pattern gives two decimals and drops a zero integer part: 3.14159 gives "3.14"
     * and 0.5 gives ".50".
     */
    public String m2(double dVal) {
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(dVal);
    }

    /**
     * Builds a text view with opaque green (ARGB 0xff00ff00) 30 sp text on a grey background, full
     * width with 10 px margins on each side; the caller must add it to a layout.
     */
    private View addview() {
        TextView childAt = new TextView(this);
        // 设置文本显示的颜色
        childAt.setTextColor(0xff00ff00);
        // 设置文本显示的大小，单位是sp
        childAt.setTextSize(30);
        // 设置显示的文本内容
        childAt.setText("我是在程序中添加的第一个文本");
        childAt.setBackgroundColor(Color.GRAY);
        LinearLayout.LayoutParams windowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        windowParams.setMargins(10, 10, 10, 10);
        childAt.setLayoutParams(windowParams);
        return childAt;
    }
}
