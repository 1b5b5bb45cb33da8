package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * statistic/road/staticPavementDetail.json: one page of the roads of one pavement type.
 */
public class RoadDetails {
    private int totalPages;
    private List<ListBean> list;

    public int getTotalPages() {
        return totalPages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String number;
        private String roadNumber;
        private String type;
        private String run_regionCode;

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getRoadNumber() {
            return roadNumber;
        }

        public String getType() {
            return type;
        }

        public String getRun_regionCode() {
            return run_regionCode;
        }
    }
}
