/*
 * Maps a pinyin string to an index heading: the uppercased first letter, such as "B" for
 * "beijing", "热门" for a leading "1", and "定位" for empty input, a leading "0" or any other first
 * character.
 */
package com.cytedor.iroad.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {
    public static String getFirstLetter(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return "定位";
        }
        //取第一个字符
        String word = pinyin.substring(0, 1);
        //判断是否为字母
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(word).matches()) {
            return word.toUpperCase();
        } else if ("0".equals(word)) {
            return "定位";
        } else if ("1".equals(word)) {
            return "热门";
        } else {
            return "定位";
        }
    }
}
