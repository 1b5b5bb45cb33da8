package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * statistic/road/searchTraffic.json: the mean of each road-condition index of a region.
 */
public class KpiBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String label;
        private double value;
        private String color;
        private String grade;

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }

        public double getValue() {
            return value;
        }

        public String getColor() {
            return color;
        }

        public String getGrade() {
            return grade;
        }
    }
}
