// Stand-in for the Android-PickerView library's OptionsPickerView (not served by Maven Central):
// show() lists the options in a dialog and calls the app's listener with the chosen index (the
// second and third level indices are 0: the app sets one level only). Like the library, it keeps the
// list it is given, so later changes to that list show. The cancel text labels the
// dialog's cancel button; the submit text is not kept (a tap on an option selects it).
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private List<?> options = new ArrayList<>();

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<?> options) {
        this.options = options != null ? options : new ArrayList<>();
    }

    public void show() {
        String[] items = new String[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(options.get(i));
        }
        new AlertDialog.Builder(builder.context)
                .setItems(items, (dialog, which) -> {
                    if (builder.listener != null) {
                        builder.listener.onOptionsSelect(which, 0, 0, null);
                    }
                })
                .setNegativeButton(builder.cancelText != null ? builder.cancelText : "取消", null)
                .show();
    }

    public static class Builder {

        private final Context context;
        private final OnOptionsSelectListener listener;
        private String cancelText;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String submitText) {
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
