/*
 * Holds a result with a double number, a road number, a provice code, an mgps string and a list of
 * ListBean rows. Each ListBean is a flat record of string fields. It repeats several names also
 * found in MicroscopeEntety.DataListBean, such as the uppercase indices, cityName, upordown and
 * the start and end PNO. It has no grade, color or facility lists and shares no type with that
 * class, so values move between the two only by copying field by field. All accessors here neither
 * check nor copy.
 */
package com.cytedor.iroad.bean;

import java.util.List;

public class SearchLatelyEntety {

    /**
     * A double, unlike the int error fields in the other beans, so a fractional value such as 12.5
     * is kept whole; if never set it reads 0.0.
     */
    private double number;
    private String roadNumber;
    /**
     * The accessors keep this exact spelling, getProviceCode, as ListBean does with proviceName,
     * so any lookup by property name must match it.
     */
    private String proviceCode;
    private String mgps;
    /**
     * The setter keeps the given list reference, so later changes through either reference show in
     * both; the field is null until set.
     */
    private List<ListBean> list;

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
        this.number = number;
    }

    public String getRoadNumber() {
        return roadNumber;
    }

    public void setRoadNumber(String roadNumber) {
        this.roadNumber = roadNumber;
    }

    public String getProviceCode() {
        return proviceCode;
    }

    public void setProviceCode(String proviceCode) {
        this.proviceCode = proviceCode;
    }

    public String getMgps() {
        return mgps;
    }

    public void setMgps(String mgps) {
        this.mgps = mgps;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Holds MQI, PQI, RQI, SRI, PCI, SCI, TCI, PSSI and AADT as Strings but has no BCI or RDI, so
     * code written against DataListBean's full index set cannot read those two here.
     */
    public static class ListBean {

        private String upordown;
        private String MQI;
        private String roadPType;
        private String proviceName;
        private String PQI;
        private String RQI;
        private String SRI;
        private String roadCode;
        private String AADT;
        private String mgps;
        /**
         * Its getter getYGDanwei starts with two capitals after get, so under the JavaBeans rule
         * the property name stays YGDanwei.
         */
        private String YGDanwei;
        private String cityName;
        private String startPointPNO;
        private String PCI;
        private String SCI;
        private String endPointPNO;
        private String TCI;
        private String PSSI;

        public String getUpordown() {
            return upordown;
        }

        public void setUpordown(String upordown) {
            this.upordown = upordown;
        }

        public String getMQI() {
            return MQI;
        }

        public void setMQI(String MQI) {
            this.MQI = MQI;
        }

        public String getRoadPType() {
            return roadPType;
        }

        public void setRoadPType(String roadPType) {
            this.roadPType = roadPType;
        }

        public String getProviceName() {
            return proviceName;
        }

        public void setProviceName(String proviceName) {
            this.proviceName = proviceName;
        }

        public String getPQI() {
            return PQI;
        }

        public void setPQI(String PQI) {
            this.PQI = PQI;
        }

        public String getRQI() {
            return RQI;
        }

        public void setRQI(String RQI) {
            this.RQI = RQI;
        }

        public String getSRI() {
            return SRI;
        }

        public void setSRI(String SRI) {
            this.SRI = SRI;
        }

        public String getRoadCode() {
            return roadCode;
        }

        public void setRoadCode(String roadCode) {
            this.roadCode = roadCode;
        }

        public String getAADT() {
            return AADT;
        }

        public void setAADT(String AADT) {
            this.AADT = AADT;
        }

        public String getMgps() {
            return mgps;
        }

        public void setMgps(String mgps) {
            this.mgps = mgps;
        }

        public String getYGDanwei() {
            return YGDanwei;
        }

        public void setYGDanwei(String YGDanwei) {
            this.YGDanwei = YGDanwei;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getPCI() {
            return PCI;
        }

        public void setPCI(String PCI) {
            this.PCI = PCI;
        }

        public String getStartPointPNO() {
            return startPointPNO;
        }

        public void setStartPointPNO(String startPointPNO) {
            this.startPointPNO = startPointPNO;
        }

        public String getSCI() {
            return SCI;
        }

        public void setSCI(String SCI) {
            this.SCI = SCI;
        }

        public String getEndPointPNO() {
            return endPointPNO;
        }

        public void setEndPointPNO(String endPointPNO) {
            this.endPointPNO = endPointPNO;
        }

        public String getTCI() {
            return TCI;
        }

        public void setTCI(String TCI) {
            this.TCI = TCI;
        }

        public String getPSSI() {
            return PSSI;
        }

        public void setPSSI(String PSSI) {
            this.PSSI = PSSI;
        }
    }
}
