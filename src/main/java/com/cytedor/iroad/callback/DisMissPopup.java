/*
 * Callback with one no-argument method, DisMissPopup, for implementers to run.
 */
package com.cytedor.iroad.callback;

public interface DisMissPopup {
    void DisMissPopup();
}
