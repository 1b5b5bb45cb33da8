/*
 * Formats a double with at most num decimal places and no digit grouping, dropping trailing zeros;
 * the overload returns defValue for a null Double.
 */
package com.cytedor.iroad.utils;

import java.text.NumberFormat;

public class StringUtilss {

    /**
     * @param d   double类型数字
     * @param num 保留小数的位数（保留几位、第几位）
     * @return 返回剪切后的数字
     */
    public static String double2String(double d, int num) {
        // getNumberInstance follows the default locale; where its decimal separator is not ".",
        // the text skips the trimming branch and is returned as formatted.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(num);
        nf.setGroupingUsed(false);
        String result;
        String temp = nf.format(d);
        //判断result中是否包含小数点
        if (temp.contains(".")) {
            //拼装字符串
            result = temp.split("\\.")[0];
            String s_small = temp.split("\\.")[1];

            //循环删除字符串小数部分中的0值
            int length = s_small.length();
            // The loop scans back from the last decimal digit to the last nonzero one: 3.14159
            // with num 2 formats to "3.14" and comes back unchanged. If every decimal digit were
            // 0, only the integer part would be returned.
            for (int i = length; i > 0; i--) {
                String substring = s_small.substring(i - 1, i);
                if (!substring.equals("0")) {
                    return result + "." + s_small.substring(0, i);
                }
            }
        } else {
            result = temp;
        }
        return result;
    }

    public static String double2String(Double d,int num,String defValue) {
        return d != null ? double2String(d.doubleValue(), num) : defValue;
    }
}
