package com.cytedor.iroad.view.mycaptu;

/**
 * The text of a scanned code, posted on the EventBus by MyCaptureActivity.
 */
public class EventBusBean {
    private String msg;

    public EventBusBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
