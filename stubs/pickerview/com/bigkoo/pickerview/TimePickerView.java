// Stand-in for the Android-PickerView library's TimePickerView (not served by Maven Central):
// show() opens Android's DatePickerDialog (then a TimePickerDialog for Type.ALL) starting at the
// builder's date and within its range, and calls the app's listener with the chosen Date. The
// button texts label the dialog's buttons; the labels are not kept, as Android's dialogs show their own.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        ALL, YEAR_MONTH_DAY, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final Calendar chosen = Calendar.getInstance();
        if (builder.date != null) {
            chosen.setTimeInMillis(builder.date.getTimeInMillis());
        }
        DatePickerDialog dateDialog = new DatePickerDialog(builder.context, (view, year, month, day) -> {
            chosen.set(year, month, builder.type == Type.YEAR_MONTH ? 1 : day);
            if (builder.type == Type.ALL) {
                pickTime(chosen);
            } else {
                chosen.set(Calendar.HOUR_OF_DAY, 0);
                chosen.set(Calendar.MINUTE, 0);
                chosen.set(Calendar.SECOND, 0);
                chosen.set(Calendar.MILLISECOND, 0);
                select(chosen);
            }
        }, chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
        if (builder.startDate != null) {
            dateDialog.getDatePicker().setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            dateDialog.getDatePicker().setMaxDate(builder.endDate.getTimeInMillis());
        }
        labelButtons(dateDialog, dateDialog);
        dateDialog.show();
    }

    private void pickTime(final Calendar chosen) {
        TimePickerDialog timeDialog = new TimePickerDialog(builder.context, (view, hour, minute) -> {
            chosen.set(Calendar.HOUR_OF_DAY, hour);
            chosen.set(Calendar.MINUTE, minute);
            chosen.set(Calendar.SECOND, 0);
            chosen.set(Calendar.MILLISECOND, 0);
            select(chosen);
        }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), true);
        labelButtons(timeDialog, timeDialog);
        timeDialog.show();
    }

    private void labelButtons(android.app.AlertDialog target, DialogInterface.OnClickListener handler) {
        if (builder.submitText != null) {
            target.setButton(DialogInterface.BUTTON_POSITIVE, builder.submitText, handler);
        }
        if (builder.cancelText != null) {
            target.setButton(DialogInterface.BUTTON_NEGATIVE, builder.cancelText, handler);
        }
    }

    private void select(Calendar chosen) {
        if (builder.listener != null) {
            builder.listener.onTimeSelect(chosen.getTime(), null);
        }
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.ALL;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private String submitText;
        private String cancelText;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String minutes,
                                String seconds) {
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
