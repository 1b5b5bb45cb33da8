/*
 * Labels chart axis positions with strings from a list that is kept by reference, so later changes
 * to the list show up in the labels.
 */
package com.cytedor.iroad.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class StringAxisValueFormatter implements IAxisValueFormatter {

          private List<String> mStrs;

          public StringAxisValueFormatter(List<String> strs){
              mStrs = strs;
          }


          @Override
          public String getFormattedValue(float value, AxisBase axis) {

              // The axis value is truncated to an index, so 2.7 shows mStrs.get(2); a value
              // outside 0..size-1 throws IndexOutOfBoundsException.
              return mStrs.get((int)value);
          }
}
