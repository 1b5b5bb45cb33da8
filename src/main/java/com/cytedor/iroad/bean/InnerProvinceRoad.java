package com.cytedor.iroad.bean;

import java.util.List;

/**
 * A road's geometry (statistic/road/statisGPS.json): blocks of lines, each line a list of points.
 */
public class InnerProvinceRoad {
    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public static class ListBeanX {
        private List<LineBean> list;

        public List<LineBean> getList() {
            return list;
        }
    }

    public static class LineBean {
        private List<PointBean> list;

        public List<PointBean> getList() {
            return list;
        }
    }

    public static class PointBean {
        /** "longitude,latitude" */
        private String mgps;

        public String getMgps() {
            return mgps;
        }
    }
}
