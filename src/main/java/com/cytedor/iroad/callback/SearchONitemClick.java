/*
 * Listener receiving a string and an int position through a method named SelectIsCheck.
 */
package com.cytedor.iroad.callback;

public interface SearchONitemClick {
    public void SelectIsCheck(String string, int position);
}
