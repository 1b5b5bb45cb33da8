package com.cytedor.iroad.bean;

import java.util.List;

/**
 * statistic/road/searchTrafficDetail.json: one page of roads with their value of one index.
 */
public class KPIdetailEntety {
    private int totalPages;
    private List<ListBean> list;

    public int getTotalPages() {
        return totalPages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String roadNumber;
        private String roadName;
        private String run_regionCode;
        private double mile;
        private String value;
        private String grade;
        private String color;

        public String getRoadNumber() {
            return roadNumber;
        }

        public String getRoadName() {
            return roadName;
        }

        public String getRun_regionCode() {
            return run_regionCode;
        }

        public double getMile() {
            return mile;
        }

        public String getValue() {
            return value;
        }

        public String getGrade() {
            return grade;
        }

        public String getColor() {
            return color;
        }
    }
}
