/*
 * Carries one PNO string, set at construction and replaceable through the setter.
 */
package com.cytedor.iroad.bean.eventBus;

public class liveOnlineFull2lite {
    String PNO;

    public liveOnlineFull2lite(String PNO) {
        this.PNO = PNO;
    }

    public String getPNO() {
        return PNO;
    }

    public void setPNO(String PNO) {
        this.PNO = PNO;
    }
}
