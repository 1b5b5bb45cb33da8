/*
 * Reads the current user's settings from shared preferences and keeps one pipe-delimited record
 * under the key "zguser". Each getter that uses the record splits it on '|' and returns one field
 * by position: 0 yhdwmc, 1 id, 2 ren, 3 user, 4 pass, 5 xtmc, 6 dq, 7 the update flag. When
 * nothing is stored, the getter returns an empty string. setZGGKuser_id rebuilds the record by
 * calling those getters first, so fields 2–6 carry over while fields 0, 1 and 7 are replaced. The
 * "user_id", "regionCode" and "role" values live under separate plain keys.
 */
package com.cytedor.iroad.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cytedor.iroad.activity.initApplication.MyApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class Userutils {
    /**
     * Returns the value stored under "user_id", or an empty string when none is stored.
     */
    public static String getUser_id() {
        return SharedPreferencesUtil.getString(MyApplication.getContext(), "user_id", "");
    }

    public static String getUser_regionCode() {
        return SharedPreferencesUtil.getString(MyApplication.getContext(), "regionCode", "");
    }

    /**
     * 验证手机格式
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // 手机号：13[0-9], 147, 15[除4外], 17[0-8], 18[0,2,3,5-9]，后接8位数字
        String regExp = "^((13[0-9])|(15[^4])|(18[0,2,3,5-9])|(17[0-8])|(147))\\d{8}$";
        // The whole input must match: a three-character prefix from the listed sets plus exactly
        // eight digits, eleven characters in all. For example "13812345678" matches, while the
        // ten-character "1381234567" does not.
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }


    public static String getZGGKuser_id() {
        // Field 1 of the "zguser" record; a stored record needs at least two '|'-separated fields
        // for s[1] to exist.
        String userid = "";
        String zguser = SharedPreferencesUtil.getString(MyApplication.getContext(), "zguser", "");
        if (!TextUtils.isEmpty(zguser)) {
            // String.split drops trailing empty fields, so positions near the end exist only if
            // the last field is non-empty; the "1" or "2" flag written by setZGGKuser_id keeps all
            // eight positions.
            String[] s = zguser.split("\\|");
            userid = s[1];
        }

        return userid;
    }

    /**
     * 写入用户id
     */
    public static void setZGGKuser_id(Context context, String dqgydw, String dqgydwmc) {
        // dqgydw must not be null, since equals is called on it below.
        Log.i("保存id", dqgydw);
        // The "---" suffix is only for the log; the comparison below reads "updateposition" again
        // unchanged.
        String id = SharedPreferencesUtil.getString(MyApplication.getContext(), "updateposition", "") + "---";
        Log.i("保存id", id);
        // The last field becomes "1" when dqgydw equals the stored "updateposition" value and "2"
        // otherwise. The getters read the old record before saveString replaces it, so fields 2–6
        // are kept; with no record yet they are empty, e.g. dqgydwmc "A", dqgydw "7" and a match
        // give "A|7||||||1". No value may contain '|', or later fields shift.
        if (dqgydw.equals(SharedPreferencesUtil.getString(MyApplication.getContext(), "updateposition", ""))) {
            SharedPreferencesUtil.saveString(context, "zguser", dqgydwmc + "|" + dqgydw + "|" + Userutils.getZGGKuser_ren() + "|" + Userutils.getZGGKuser_user()
                    + "|" + Userutils.getZGGKuser_pass() + "|" + Userutils.getZGGKuser_xtmc() + "|" + Userutils.getZGGKuser_dq() + "|" + "1");
        } else {
            SharedPreferencesUtil.saveString(context, "zguser", dqgydwmc + "|" + dqgydw + "|" + Userutils.getZGGKuser_ren() + "|" + Userutils.getZGGKuser_user()
                    + "|" + Userutils.getZGGKuser_pass() + "|" + Userutils.getZGGKuser_xtmc() + "|" + Userutils.getZGGKuser_dq() + "|" + "2");
        }
    }

    public static String getZGGKuser_ren() {
        String ren = "";
        String zguser = SharedPreferencesUtil.getString(MyApplication.getContext(), "zguser", "");
        if (!TextUtils.isEmpty(zguser)) {
            String[] s = zguser.split("\\|");
            ren = s[2];

        }
        return ren;
    }

    /**
     * Reads the separate "role" key, not the "zguser" record; a missing or empty value gives an
     * empty string.
     */
    public static String getZGGKuser_role() {
        String role = "";
        String storedRole = SharedPreferencesUtil.getString(MyApplication.getContext(), "role", "");
        if (!TextUtils.isEmpty(storedRole)) {
            role = storedRole;
        }
        return role;
    }

    public static String getZGGKuser_yhdwmc() {
        String yhdwmc = "";
        String zguser = SharedPreferencesUtil.getString(MyApplication.getContext(), "zguser", "");
        if (!TextUtils.isEmpty(zguser)) {
            String[] s = zguser.split("\\|");
            yhdwmc = s[0];

        }
        return yhdwmc;
    }


    public static String getZGGKuser_user() {
        String user = "";
        String zguser = SharedPreferencesUtil.getString(MyApplication.getContext(), "zguser", "");
        if (!TextUtils.isEmpty(zguser)) {
            String[] s = zguser.split("\\|");
            user = s[3];

        }
        return user;
    }


    public static String getZGGKuser_pass() {
        String pass = "";
        String zguser = SharedPreferencesUtil.getString(MyApplication.getContext(), "zguser", "");
        if (!TextUtils.isEmpty(zguser)) {
            String[] s = zguser.split("\\|");
            pass = s[4];

        }
        return pass;
    }


    public static String getZGGKuser_xtmc() {
        String xtmc = "";
        String zguser = SharedPreferencesUtil.getString(MyApplication.getContext(), "zguser", "");
        if (!TextUtils.isEmpty(zguser)) {
            String[] s = zguser.split("\\|");
            xtmc = s[5];

        }
        return xtmc;
    }
    public static String getZGGKuser_dq() {

        String dq = "";

        String zguser = SharedPreferencesUtil.getString(MyApplication.getContext(), "zguser", "");
        if (!TextUtils.isEmpty(zguser)) {
            String[] s = zguser.split("\\|");
            // A stored "===" in field 6 is turned into an empty string; any other value is
            // returned as is.
            if (s[6].equals("===")) {
                dq = "";
            } else {
                dq = s[6];
            }
        }
        return dq;
    }
    /**
     * Field 7 holds the "1" or "2" flag written by setZGGKuser_id; the record must split into at
     * least eight fields for s[7] to exist.
     */
    public static String getUpdatePosition() {
        String updatePosition = "";
        String zguser = SharedPreferencesUtil.getString(MyApplication.getContext(), "zguser", "");
        if (!TextUtils.isEmpty(zguser)) {
            String[] s = zguser.split("\\|");
            updatePosition = s[7];
        }
        return updatePosition;
    }
}
