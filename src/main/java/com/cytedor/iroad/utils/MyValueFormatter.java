/*
 * Formats chart bar values through StringUtilss with at most two decimals and no trailing zeros,
 * so 3.456 shows "3.46" and 7.0 shows "7".
 */
package com.cytedor.iroad.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * mpandroid柱形图数值
 */

public class MyValueFormatter implements IValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return StringUtilss.double2String(value,2);
    }
}
