/*
 * Pairs a state string with a list of BHGPSBean entries, each a GUID_OBJ string and a GPS string.
 * It has the same shape as GpsWz and GpsYj, under different names.
 */
package com.cytedor.iroad.bean.zggk.Scheduling;

import java.util.List;

public class GpsYhbh {

    private String state;
    private List<BHGPSBean> BHGPS;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<BHGPSBean> getBHGPS() {
        return BHGPS;
    }

    /**
     * Keeps the caller's list, not a copy, and a null list stays null.
     */
    public void setBHGPS(List<BHGPSBean> BHGPS) {
        this.BHGPS = BHGPS;
    }

    public static class BHGPSBean {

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
