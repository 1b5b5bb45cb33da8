/*
 * Holds a state string with a list of WZGPSBean entries, each a GUID_OBJ string paired with a GPS
 * string. The outer object only stores and hands back references, with no parsing or checks.
 */
package com.cytedor.iroad.bean.zggk.Scheduling;

import java.util.List;

public class GpsWz {

    private String state;
    private List<WZGPSBean> WZGPS;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<WZGPSBean> getWZGPS() {
        return WZGPS;
    }

    /**
     * Stores the given list itself, so later changes through either reference are seen by
     * getWZGPS.
     */
    public void setWZGPS(List<WZGPSBean> YJGPS) {
        this.WZGPS = YJGPS;
    }

    public static class WZGPSBean {

        private String GUID_OBJ;
        private String GPS;

        public String getGUID_OBJ() {
            return GUID_OBJ;
        }

        public void setGUID_OBJ(String GUID_OBJ) {
            this.GUID_OBJ = GUID_OBJ;
        }

        public String getGPS() {
            return GPS;
        }

        public void setGPS(String GPS) {
            this.GPS = GPS;
        }
    }
}
