/*
 * Carries an indicator name and an on/off flag. KPIswitch posts one on the default EventBus when a
 * row's switch closes its popup.
 */
package com.cytedor.iroad.custom.popup;

public class EventBus_Switch {
    private String type;
    private boolean isSwitch;

    public EventBus_Switch(String type, boolean isSwitch) {
        this.type = type;
        this.isSwitch = isSwitch;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }
}
