/*
 * Holds a nested result. The top level carries a message, an int error, a year, a start city and
 * an end city, plus two lists of nested static beans. Each DataListBean is one record of
 * string-valued indices, most with grade and color strings beside them, and it has its own list of
 * BridgeListBean entries. Each IndexListBean is a name with a color, a grade and an int value.
 * Every class is a plain mutable bean with a getter and setter for each field, none of which
 * validate, convert or copy. No call order is needed; unset strings and lists read back as null
 * and unset ints as 0.
 */
package com.cytedor.iroad.bean;

import java.util.List;

public class MicroscopeEntety {

    private String msg;
    /**
     * startCity and endCity are separate strings; nothing here ties them to the per-record
     * cityName in DataListBean.
     */
    private String startCity;
    /**
     * Holds whole years only. If it is never set it reads 0, and callers cannot tell that apart
     * from a stored 0.
     */
    private int year;
    /**
     * An int, so a missing error value reads back as 0; nothing in this class gives meaning to
     * nonzero values.
     */
    private int error;
    private String endCity;
    /**
     * The setter stores the caller's list reference itself and the getter hands back that same
     * object, so adding to the returned list changes this bean; the field is null until set.
     */
    private List<DataListBean> dataList;
    private List<IndexListBean> indexList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    /**
     * Returns exactly what setDataList stored, or null if nothing was stored, so iterating it
     * without a null check throws NullPointerException in that case.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public List<IndexListBean> getIndexList() {
        return indexList;
    }

    public void setIndexList(List<IndexListBean> indexList) {
        this.indexList = indexList;
    }

    /**
     * One record of the data list. Every measurement is a String, so numeric work needs parsing:
     * Double.parseDouble("87.5") gives 87.5, non-numeric text throws NumberFormatException, and a
     * null field throws NullPointerException.
     */
    public static class DataListBean {

        /**
         * Uppercase fields keep their exact names in accessors such as getAADT. Under the
         * JavaBeans rule a name whose first two letters are capitals is not decapitalized, so the
         * bean property is AADT, not aADT.
         */
        private String AADT;
        private String BCI;
        private String MQI;
        private String PCI;
        private String PQI;
        private String PSSI;
        private String RDI;
        private String RQI;
        private String SCI;
        private String SRI;
        private String TCI;
        /**
         * Each uppercase index except AADT has a matching lowercase Grade and Color pair, for
         * example BCI with bciGrade and bciColor. The three fields are set independently, so
         * nothing keeps them consistent with each other.
         */
        private String bciColor;
        private String bciGrade;
        private String cityName;
        /**
         * Kept as text like the indices, so any arithmetic on it needs parsing first.
         */
        private String effectiveWidth;
        private String endPointPNO;
        private String mgps;
        private String modifyYear;
        private String mqiColor;
        private String mqiGrade;
        private String pciColor;
        private String pciGrade;
        private String pqiColor;
        private String pqiGrade;
        private String pssiColor;
        private String pssiGrade;
        private String rdiColor;
        private String rdiGrade;
        private String rqiColor;
        private String rqiGrade;
        private String saveYear;
        private String sciColor;
        private String sciGrade;
        private String sriColor;
        private String sriGrade;
        /**
         * startPointPNO and endPointPNO are independent strings; nothing orders them or checks
         * that the start comes before the end.
         */
        private String startPointPNO;
        private String tciColor;
        private String tciGrade;
        private String upordown;
        private String roadPType;
        /**
         * The only typed facility list. Its elements are BridgeListBean instances, read through
         * getBridgeList.
         */
        private List<BridgeListBean> bridgeList;
        /**
         * These three are wildcard lists: reads give only Object, and nothing but null can be
         * added through a List<?> reference, so callers that need typed elements must cast.
         */
        private List<?> gateList;
        private List<?> serviceList;
        private List<?> tunnelList;

        public String getPqiGrade() {
            return pqiGrade;
        }

        public void setPqiGrade(String pqiGrade) {
            this.pqiGrade = pqiGrade;
        }

        public String getSciGrade() {
            return sciGrade;
        }

        public void setSciGrade(String sciGrade) {
            this.sciGrade = sciGrade;
        }

        public String getRoadPType() {
            return roadPType;
        }

        public void setRoadPType(String roadPType) {
            this.roadPType = roadPType;
        }

        public String getTciGrade() {
            return tciGrade;
        }

        public void setTciGrade(String tciGrade) {
            this.tciGrade = tciGrade;
        }

        public String getSRI() {
            return SRI;
        }

        public void setSRI(String SRI) {
            this.SRI = SRI;
        }

        public String getSciColor() {
            return sciColor;
        }

        public void setSciColor(String sciColor) {
            this.sciColor = sciColor;
        }

        public String getTciColor() {
            return tciColor;
        }

        public void setTciColor(String tciColor) {
            this.tciColor = tciColor;
        }

        public String getRqiColor() {
            return rqiColor;
        }

        public void setRqiColor(String rqiColor) {
            this.rqiColor = rqiColor;
        }

        public String getPqiColor() {
            return pqiColor;
        }

        public void setPqiColor(String pqiColor) {
            this.pqiColor = pqiColor;
        }

        public String getMqiColor() {
            return mqiColor;
        }

        public void setMqiColor(String mqiColor) {
            this.mqiColor = mqiColor;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getRDI() {
            return RDI;
        }

        public void setRDI(String RDI) {
            this.RDI = RDI;
        }

        public String getStartPointPNO() {
            return startPointPNO;
        }

        public void setStartPointPNO(String startPointPNO) {
            this.startPointPNO = startPointPNO;
        }

        public String getMqiGrade() {
            return mqiGrade;
        }

        public void setMqiGrade(String mqiGrade) {
            this.mqiGrade = mqiGrade;
        }

        public String getEndPointPNO() {
            return endPointPNO;
        }

        public void setEndPointPNO(String endPointPNO) {
            this.endPointPNO = endPointPNO;
        }

        public String getRqiGrade() {
            return rqiGrade;
        }

        public void setRqiGrade(String rqiGrade) {
            this.rqiGrade = rqiGrade;
        }

        public String getRdiGrade() {
            return rdiGrade;
        }

        public void setRdiGrade(String rdiGrade) {
            this.rdiGrade = rdiGrade;
        }

        public String getPssiColor() {
            return pssiColor;
        }

        public void setPssiColor(String pssiColor) {
            this.pssiColor = pssiColor;
        }

        public String getModifyYear() {
            return modifyYear;
        }

        public void setModifyYear(String modifyYear) {
            this.modifyYear = modifyYear;
        }

        public String getUpordown() {
            return upordown;
        }

        public void setUpordown(String upordown) {
            this.upordown = upordown;
        }

        public String getSaveYear() {
            return saveYear;
        }

        public void setSaveYear(String saveYear) {
            this.saveYear = saveYear;
        }

        public String getMQI() {
            return MQI;
        }

        public void setMQI(String MQI) {
            this.MQI = MQI;
        }

        public String getSriColor() {
            return sriColor;
        }

        public void setSriColor(String sriColor) {
            this.sriColor = sriColor;
        }

        public String getPQI() {
            return PQI;
        }

        public void setPQI(String PQI) {
            this.PQI = PQI;
        }

        public String getBCI() {
            return BCI;
        }

        public void setBCI(String BCI) {
            this.BCI = BCI;
        }

        public String getBciGrade() {
            return bciGrade;
        }

        public void setBciGrade(String bciGrade) {
            this.bciGrade = bciGrade;
        }

        public String getRdiColor() {
            return rdiColor;
        }

        public void setRdiColor(String rdiColor) {
            this.rdiColor = rdiColor;
        }

        public String getRQI() {
            return RQI;
        }

        public void setRQI(String RQI) {
            this.RQI = RQI;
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

        public String getEffectiveWidth() {
            return effectiveWidth;
        }

        public void setEffectiveWidth(String effectiveWidth) {
            this.effectiveWidth = effectiveWidth;
        }

        public String getPciColor() {
            return pciColor;
        }

        public void setPciColor(String pciColor) {
            this.pciColor = pciColor;
        }

        public String getPssiGrade() {
            return pssiGrade;
        }

        public void setPssiGrade(String pssiGrade) {
            this.pssiGrade = pssiGrade;
        }

        public String getSriGrade() {
            return sriGrade;
        }

        public void setSriGrade(String sriGrade) {
            this.sriGrade = sriGrade;
        }

        public String getBciColor() {
            return bciColor;
        }

        public void setBciColor(String bciColor) {
            this.bciColor = bciColor;
        }

        public String getPciGrade() {
            return pciGrade;
        }

        public void setPciGrade(String pciGrade) {
            this.pciGrade = pciGrade;
        }

        public String getPCI() {
            return PCI;
        }

        public void setPCI(String PCI) {
            this.PCI = PCI;
        }

        public String getSCI() {
            return SCI;
        }

        public void setSCI(String SCI) {
            this.SCI = SCI;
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

        public List<?> getTunnelList() {
            return tunnelList;
        }

        /**
         * Accepts a list of any element type; a later getTunnelList returns that same list object.
         */
        public void setTunnelList(List<?> tunnelList) {
            this.tunnelList = tunnelList;
        }

        public List<BridgeListBean> getBridgeList() {
            return bridgeList;
        }

        public void setBridgeList(List<BridgeListBean> bridgeList) {
            this.bridgeList = bridgeList;
        }

        public List<?> getGateList() {
            return gateList;
        }

        public void setGateList(List<?> gateList) {
            this.gateList = gateList;
        }

        public List<?> getServiceList() {
            return serviceList;
        }

        public void setServiceList(List<?> serviceList) {
            this.serviceList = serviceList;
        }

        /**
         * Nested inside DataListBean rather than beside it, so outside code names it
         * MicroscopeEntety.DataListBean.BridgeListBean. Being static, it holds no reference to an
         * enclosing record.
         */
        public static class BridgeListBean {

            private String bridgeName;
            private String centerPNO;
            private String roadNumber;
            private String provinceName;

            public String getRoadNumber() {
                return roadNumber;
            }

            public void setRoadNumber(String roadNumber) {
                this.roadNumber = roadNumber;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getBridgeName() {
                return bridgeName;
            }

            public void setBridgeName(String bridgeName) {
                this.bridgeName = bridgeName;
            }

            public String getCenterPNO() {
                return centerPNO;
            }

            public void setCenterPNO(String centerPNO) {
                this.centerPNO = centerPNO;
            }
        }

    }

    /**
     * Unlike DataListBean's string indices, value here is an int, so only whole numbers fit: a
     * reading such as 87.5 must be narrowed to 87 by a cast before setValue.
     */
    public static class IndexListBean {

        private String color;
        private String grade;
        private String name;
        /**
         * Reads 0 when never set, the same as a stored zero.
         */
        private int value;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
