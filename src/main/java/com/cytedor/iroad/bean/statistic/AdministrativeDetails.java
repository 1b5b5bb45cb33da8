package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * statistic/road/staticAreadminDetail.json: one page of the roads of one administrative grade.
 */
public class AdministrativeDetails {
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
        private String grade;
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

        public String getGrade() {
            return grade;
        }

        public String getRegionCode() {
            return regionCode;
        }
    }
}
