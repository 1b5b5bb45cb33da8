/*
 * Listener receiving a single message string through OnSelectChanged.
 */
package com.cytedor.iroad.callback;

public interface OnSelectChangeToMap {
    void OnSelectChanged(String msg);
}
