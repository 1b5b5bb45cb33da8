package com.cytedor.iroad.bean;

import java.util.List;

/**
 * Roads coloured by one index (statistic/road/searchRoadTrafficByRoadNumber*.json, drawn by
 * DrawLineMap): per road, runs of sections; mgps is "lon,lat|lon,lat", color hex without "#".
 */
public class KpiDrawLineEntety {
    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public static class ListBeanX {
        private List<List<ListBean>> list;

        public List<List<ListBean>> getList() {
            return list;
        }

        public static class ListBean {
            private String mgps;
            private String color;

            public String getMgps() {
                return mgps;
            }

            public String getColor() {
                return color;
            }
        }
    }
}
