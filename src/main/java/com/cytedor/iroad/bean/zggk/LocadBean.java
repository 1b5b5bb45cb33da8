package com.cytedor.iroad.bean.zggk;

import java.util.List;

/**
 * Answer of the locate call: the route and stake nearest to a GPS point.
 */
public class LocadBean {
    private String state;
    private List<GPSBean> GPS;

    public String getState() {
        return state;
    }

    public List<GPSBean> getGPS() {
        return GPS;
    }

    public static class GPSBean {
        private String LXID;
        private String QDZH;

        public String getLXID() {
            return LXID;
        }

        public String getQDZH() {
            return QDZH;
        }
    }
}
