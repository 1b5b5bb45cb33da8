package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * statistic/road/staticTechnicalDetail.json: one page of the roads of one technical grade.
 */
public class TechnicalDetailsBean {
    private String totalPages;
    private List<ListBean> list;

    public String getTotalPages() {
        return totalPages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String number;
        private String roadNumber;
        private String techGrade;
        private String regionCode;

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getRoadNumber() {
            return roadNumber;
        }

        public String getTechGrade() {
            return techGrade;
        }

        public String getRegionCode() {
            return regionCode;
        }
    }
}
