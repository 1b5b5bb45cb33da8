/*
 * Listener receiving a string together with a checked flag through SelectIsCheck.
 */
package com.cytedor.iroad.callback;

public interface MySelectIsCheck {
    public void SelectIsCheck(String string, boolean isChecked);
}
