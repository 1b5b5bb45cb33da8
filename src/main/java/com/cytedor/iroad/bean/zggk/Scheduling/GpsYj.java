/*
 * Carries a state string and a list of YJGPSBean records, each a GUID_OBJ and a GPS value kept as
 * plain strings. The layout matches GpsWz and GpsYhbh.
 */
package com.cytedor.iroad.bean.zggk.Scheduling;

import java.util.List;

public class GpsYj {

    private String state;
    private List<YJGPSBean> YJGPS;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<YJGPSBean> getYJGPS() {
        return YJGPS;
    }

    public void setYJGPS(List<YJGPSBean> YJGPS) {
        this.YJGPS = YJGPS;
    }

    public static class YJGPSBean {

        private String GUID_OBJ;
        /**
         * GPS stays a raw string, and nothing here splits or checks it, so any format handling
         * lies with the code that reads it.
         */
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
