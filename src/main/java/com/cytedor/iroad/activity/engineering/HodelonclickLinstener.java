/*
 * Callback type with one method that passes a single String value to its implementer.
 */
package com.cytedor.iroad.activity.engineering;

//点击回调
public interface HodelonclickLinstener {
    void setHodelonclickLinstener(String value);

}
