package com.cytedor.iroad.bean;

import com.cytedor.iroad.bean.statistic.TunnelBeanDet;

import java.util.List;

/**
 * Answer of statistic/tunnel/searchPolymerization.json: like BridgeMarkerBean, the tunnels
 * grouped by sub-region (count, centre mgps, name, regionCode); each tunnel is a row of the tunnel
 * list (a TunnelBeanDet.ListBean).
 */
public class TunnleMarkerBean {

    private int error;
    private List<ListBeanX> list;

    public int getError() {
        return error;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public static class ListBeanX {
        private String count;
        private String mgps;
        private String name;
        private String regionCode;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public String getMgps() {
            return mgps;
        }

        public String getName() {
            return name;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends TunnelBeanDet.ListBean {
        }
    }
}
