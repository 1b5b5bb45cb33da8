package com.cytedor.iroad.bean;

import java.util.List;

/**
 * Answer of statistic/tunnel/searchAllTunnel.json: the tunnels of a road, with the distance from
 * the user as a number.
 */
public class TunnelApkBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String mgps;
        private String centerPNO;
        private String roadNumber;
        private String typeName;
        private String regionCode;
        private double distance;

        public String getName() {
            return name;
        }

        public String getMgps() {
            return mgps;
        }

        public String getCenterPNO() {
            return centerPNO;
        }

        public String getRoadNumber() {
            return roadNumber;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public double getDistance() {
            return distance;
        }
    }
}
