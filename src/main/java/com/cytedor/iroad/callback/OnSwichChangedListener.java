/*
 * Listener receiving a Switch, its checked state and a position through swichType.
 */
package com.cytedor.iroad.callback;

import android.widget.Switch;

public interface OnSwichChangedListener {
    void swichType(Switch sw, boolean isChecked, int position);
}
