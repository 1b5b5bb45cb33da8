/*
 * Keeps one shared SweetAlertDialog as a loading indicator; showing a new one cancels the previous
 * one first, so this class keeps at most one open.
 */
package com.cytedor.iroad.utils;

import android.content.Context;

import com.cytedor.iroad.custom.SweetAlertDialog;

public class LoadingUtils {
    private static SweetAlertDialog dialog;

    public static void showDialogLoad(Context context) {
        // 展示网络加载框
        closeDialogLoad();
        dialog = new SweetAlertDialog(context);

        dialog.show();
    }

    public static void closeDialogLoad() {
        if (dialog != null)
            dialog.cancel();
    }

}
