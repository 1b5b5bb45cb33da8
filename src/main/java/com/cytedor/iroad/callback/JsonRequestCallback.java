/*
 * Listener contract that delivers a single string to the implementer through onRequestFinish.
 */
package com.cytedor.iroad.callback;

public interface JsonRequestCallback {
    public void onRequestFinish(String jsonStr);
}
