/*
 * Immutable flag holder: isShow is fixed by the constructor, with no setter.
 */
package com.cytedor.iroad.bean.popup;

public class showOrMis {
    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public showOrMis(boolean isShow) {
        this.isShow = isShow;
    }
}
