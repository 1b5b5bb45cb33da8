package com.cytedor.iroad.bean;

import java.util.List;

/**
 * statistic/user/searchComprehensive.json for roads with an index (params7): the evaluated length,
 * the mean index, the length and share of each grade, and the evaluated roads.
 */
public class RoadReportEntety {
    private String countMile;
    private String avgMile;
    private List<PercentListBean> percentList;
    private List<DetailListBean> detailList;

    public String getCountMile() {
        return countMile;
    }

    public String getAvgMile() {
        return avgMile;
    }

    public List<PercentListBean> getPercentList() {
        return percentList;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public static class PercentListBean {
        private String name;
        private double lev1;
        private double lev1Percent;
        private double lev2;
        private double lev2Percent;
        private double lev3;
        private double lev3Percent;
        private double lev4;
        private double lev4Percent;
        private double lev5;
        private double lev5Percent;

        public String getName() {
            return name;
        }

        public double getLev1() {
            return lev1;
        }

        public double getLev1Percent() {
            return lev1Percent;
        }

        public double getLev2() {
            return lev2;
        }

        public double getLev2Percent() {
            return lev2Percent;
        }

        public double getLev3() {
            return lev3;
        }

        public double getLev3Percent() {
            return lev3Percent;
        }

        public double getLev4() {
            return lev4;
        }

        public double getLev4Percent() {
            return lev4Percent;
        }

        public double getLev5() {
            return lev5;
        }

        public double getLev5Percent() {
            return lev5Percent;
        }
    }

    public static class DetailListBean {
        private String roadNumber;
        private String name;
        private String gradeName;
        private String color;
        private double lenMile;
        private double lenValue;

        public String getRoadNumber() {
            return roadNumber;
        }

        public String getName() {
            return name;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getColor() {
            return color;
        }

        public double getLenMile() {
            return lenMile;
        }

        public double getLenValue() {
            return lenValue;
        }
    }
}
