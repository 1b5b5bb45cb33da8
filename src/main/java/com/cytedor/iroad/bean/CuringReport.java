package com.cytedor.iroad.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A curing (maintenance) report read by CuringReportCallBack: per stake the checks made there.
 */
public class CuringReport {

    private List<ListBean> list;

    public static class ListBean {
        private String pno;
        private List<TypeListBean> typeList;

        public String getPno() {
            return pno;
        }

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        /**
         * One check; handed to ConserveLastActivity as the "adapter3" extra.
         */
        public static class TypeListBean implements Serializable {
            private String roadNumber;
            private String checkDirection;
            private String startPNO;
            private String name;
            private String horPoint;
            private String diseNumber;
            private List<String> imgList;
            private String imgname;
            private String weather;
            private String checkDate;
            private String checkName;
            private String regionName;

            public String getRoadNumber() {
                return roadNumber;
            }

            public String getCheckDirection() {
                return checkDirection;
            }

            public String getStartPNO() {
                return startPNO;
            }

            public String getName() {
                return name;
            }

            public String getHorPoint() {
                return horPoint;
            }

            public String getDiseNumber() {
                return diseNumber;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public String getImgname() {
                return imgname;
            }

            public String getWeather() {
                return weather;
            }

            public String getCheckDate() {
                return checkDate;
            }

            public String getCheckName() {
                return checkName;
            }

            public String getRegionName() {
                return regionName;
            }
        }
    }
}
