/*
 * Declares a single no-argument callback, disMis, for implementers to supply.
 */
package com.cytedor.iroad.custom.popup;

public interface OnPopupDisMissListener {
    void disMis();
}
