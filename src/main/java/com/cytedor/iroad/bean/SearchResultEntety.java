/*
 * Holds one search response split into five lists (roads, bridges, gates, service areas and
 * tunnels), along with a state string and an integer error code. Each list element is one of the
 * nested static bean classes, which hold only private fields with plain getters and setters.
 * Nothing in the file validates, copies or derives a value. Every field starts as null, 0 or false
 * until its setter runs, so a reader must handle a list that was never set as well as an empty
 * one. Distances and mileage are kept as strings, while hotCount is an int in every nested bean.
 */
package com.cytedor.iroad.bean;

import java.util.List;

/**
 * The five lists are independent of each other, so one kind can hold entries while another is null
 * or empty. Neither state nor error is consulted by any method here.
 */
public class SearchResultEntety {

    /**
     * Each list setter stores the reference it is given, not a copy. Later changes made through
     * that list show up through the getter, and changes made through the getter's result show up
     * in the caller's list.
     */
    private List<BridgeListBean> bridgeList;
    private List<GateListBean> gateList;
    private List<ServiceListBean> serviceList;
    private List<TunnelListBean> tunnelList;
    private String state;
    /**
     * error is a primitive int, so a response that never sets it reads as 0, the same as an
     * explicit 0.
     */
    private int error;
    private List<RoadListBean> roadList;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public List<BridgeListBean> getBridgeList() {
        return bridgeList;
    }

    public void setBridgeList(List<BridgeListBean> bridgeList) {
        this.bridgeList = bridgeList;
    }

    public List<GateListBean> getGateList() {
        return gateList;
    }

    public void setGateList(List<GateListBean> gateList) {
        this.gateList = gateList;
    }

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceListBean> serviceList) {
        this.serviceList = serviceList;
    }

    public List<TunnelListBean> getTunnelList() {
        return tunnelList;
    }

    public void setTunnelList(List<TunnelListBean> tunnelList) {
        this.tunnelList = tunnelList;
    }

    public List<RoadListBean> getRoadList() {
        return roadList;
    }

    public void setRoadList(List<RoadListBean> roadList) {
        this.roadList = roadList;
    }

    /**
     * Nested static class, so it can be created without an outer SearchResultEntety instance. It
     * is the only nested bean here without distance, mgps or centerPNO. Instead it carries
     * mileage, a grade, a region code and a GPS flag.
     */
    public static class RoadListBean {


        private String abbrName;
        private String cityName;
        /**
         * Mileage is held as text, so any sorting or summing needs parsing first, and the caller
         * must deal with a null or non-numeric value.
         */
        private String countMile;
        /**
         * An unset hotCount reads as 0, which cannot be told apart from a real count of zero.
         */
        private int hotCount;
        private String provinceName;
        private String roadJName;
        private String roadName;
        private String roadNumber;
        private String roadGrade;
        private String regioncode;
        /**
         * The field is named isGPS, but its accessors are isGPS() and setGPS(). JavaBeans
         * introspection therefore reports the property as GPS, while anything that maps by field
         * name sees isGPS. Renaming either the field or the accessors changes which name binds.
         */
        private boolean isGPS;

        public boolean isGPS() {
            return isGPS;
        }

        public void setGPS(boolean GPS) {
            isGPS = GPS;
        }

        public String getAbbrName() {
            return abbrName;
        }

        public void setAbbrName(String abbrName) {
            this.abbrName = abbrName;
        }

        public String getRoadJName() {
            return roadJName;
        }

        public void setRoadJName(String roadJName) {
            this.roadJName = roadJName;
        }

        public String getRoadGrade() {
            return roadGrade;
        }

        public void setRoadGrade(String roadGrade) {
            this.roadGrade = roadGrade;
        }

        public String getRegioncode() {
            return regioncode;
        }

        public void setRegioncode(String regioncode) {
            this.regioncode = regioncode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getRoadNumber() {
            return roadNumber;
        }

        public void setRoadNumber(String roadNumber) {
            this.roadNumber = roadNumber;
        }

        public int getHotCount() {
            return hotCount;
        }

        public void setHotCount(int hotCount) {
            this.hotCount = hotCount;
        }

        public String getCountMile() {
            return countMile;
        }

        public void setCountMile(String countMile) {
            this.countMile = countMile;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }
    }

    /**
     * Same shape as ServiceListBean except for its own name, type name and region code fields.
     * Because of that, code that handles both by road, distance or position reads the same getters
     * from either.
     */
    public static class TunnelListBean {


        private String centerPNO;
        private String cityName;
        /**
         * Distance is a string, not a number, so comparing two entries needs parsing, and "10"
         * sorts before "9" as text.
         */
        private String distance;
        private int hotCount;
        /**
         * The position is one opaque string. Nothing in this class splits it into separate
         * coordinates or checks its format.
         */
        private String mgps;
        private String provinceName;
        private String roadName;
        private String roadNumber;
        private String tunnelName;
        private String tunnelregioncode;
        private String tunneltypename;

        public String getTunneltypename() {
            return tunneltypename;
        }

        public void setTunneltypename(String tunneltypename) {
            this.tunneltypename = tunneltypename;
        }

        public String getTunnelregioncode() {
            return tunnelregioncode;
        }

        public void setTunnelregioncode(String tunnelregioncode) {
            this.tunnelregioncode = tunnelregioncode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getRoadNumber() {
            return roadNumber;
        }

        public void setRoadNumber(String roadNumber) {
            this.roadNumber = roadNumber;
        }

        public int getHotCount() {
            return hotCount;
        }

        public void setHotCount(int hotCount) {
            this.hotCount = hotCount;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCenterPNO() {
            return centerPNO;
        }

        public void setCenterPNO(String centerPNO) {
            this.centerPNO = centerPNO;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public String getTunnelName() {
            return tunnelName;
        }

        public void setTunnelName(String tunnelName) {
            this.tunnelName = tunnelName;
        }

        public String getMgps() {
            return mgps;
        }

        public void setMgps(String mgps) {
            this.mgps = mgps;
        }

    }

    /**
     * Nested static service entry. It has the same common fields as the tunnel and bridge beans,
     * plus a service name, level and region code.
     */
    public static class ServiceListBean {


        private String centerPNO;
        private String cityName;
        private String distance;
        private int hotCount;
        private String mgps;
        private String provinceName;
        private String roadName;
        private String roadNumber;
        private String serviceName;
        /**
         * The field is all lower case, but its accessors are getServiceLevel and setServiceLevel.
         * The accessor-derived property is serviceLevel while the field is servicelevel, so
         * field-based and accessor-based mapping look for differently cased keys.
         */
        private String servicelevel;
        private String serviceregioncode;

        public String getServiceLevel() {
            return servicelevel;
        }

        public void setServiceLevel(String serviceLevel) {
            this.servicelevel = serviceLevel;
        }

        public String getServiceregioncode() {
            return serviceregioncode;
        }

        public void setServiceregioncode(String serviceregioncode) {
            this.serviceregioncode = serviceregioncode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getRoadNumber() {
            return roadNumber;
        }

        public void setRoadNumber(String roadNumber) {
            this.roadNumber = roadNumber;
        }

        public int getHotCount() {
            return hotCount;
        }

        public void setHotCount(int hotCount) {
            this.hotCount = hotCount;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getCenterPNO() {
            return centerPNO;
        }

        public void setCenterPNO(String centerPNO) {
            this.centerPNO = centerPNO;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public String getMgps() {
            return mgps;
        }

        public void setMgps(String mgps) {
            this.mgps = mgps;
        }



    }

    /**
     * Gate entry. Unlike the tunnel, service and bridge beans it has no cityName, and it adds a
     * type name and two count strings.
     */
    public static class GateListBean {


        private String centerPNO;
        private String distance;
        private int hotCount;
        private String mgps;
        private String provinceName;
        private String roadName;
        private String roadNumber;
        private String gateName;
        private String gateregioncode;
        private String gateTypeName;
        /**
         * Both counts are strings rather than ints, so a missing count reads as null, not 0, and
         * must be parsed before any arithmetic.
         */
        private String countNum;
        private String rcountNum;

        public String getCountNum() {
            return countNum;
        }

        public void setCountNum(String countNum) {
            this.countNum = countNum;
        }

        public String getRcountNum() {
            return rcountNum;
        }

        public void setRcountNum(String rcountNum) {
            this.rcountNum = rcountNum;
        }

        public String getGateregioncode() {
            return gateregioncode;
        }

        public void setGateregioncode(String gateregioncode) {
            this.gateregioncode = gateregioncode;
        }

        public String getGateTypeName() {
            return gateTypeName;
        }

        public void setGateTypeName(String gateTypeName) {
            this.gateTypeName = gateTypeName;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getRoadNumber() {
            return roadNumber;
        }

        public void setRoadNumber(String roadNumber) {
            this.roadNumber = roadNumber;
        }

        public int getHotCount() {
            return hotCount;
        }

        public void setHotCount(int hotCount) {
            this.hotCount = hotCount;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getGateName() {
            return gateName;
        }

        public void setGateName(String gateName) {
            this.gateName = gateName;
        }

        public String getCenterPNO() {
            return centerPNO;
        }

        public void setCenterPNO(String centerPNO) {
            this.centerPNO = centerPNO;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public String getMgps() {
            return mgps;
        }

        public void setMgps(String mgps) {
            this.mgps = mgps;
        }


    }

    /**
     * Bridge entry. It is the only nested bean in this file that overrides toString; the others
     * print as the default class name and hash code.
     */
    public static class BridgeListBean {


        private String cityName;
        private String distance;
        private String roadNumber;
        private int hotCount;
        private String provinceName;
        private String bridgeName;
        private String centerPNO;
        private String roadName;
        private String bridgeregioncode;
        private String mgps;
        /**
         * The span and structure values are plain strings with no fixed set of allowed values
         * enforced here.
         */
        private String bridgespanname;
        private String bridgestructurename;

        public String getBridgestructurename() {
            return bridgestructurename;
        }

        public void setBridgestructurename(String bridgestructurename) {
            this.bridgestructurename = bridgestructurename;
        }

        public String getBridgespanname() {
            return bridgespanname;
        }

        public void setBridgespanname(String bridgespanname) {
            this.bridgespanname = bridgespanname;
        }



        public String getBridgeregioncode() {
            return bridgeregioncode;
        }

        public void setBridgeregioncode(String bridgeregioncode) {
            this.bridgeregioncode = bridgeregioncode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getRoadNumber() {
            return roadNumber;
        }

        public void setRoadNumber(String roadNumber) {
            this.roadNumber = roadNumber;
        }

        public int getHotCount() {
            return hotCount;
        }

        public void setHotCount(int hotCount) {
            this.hotCount = hotCount;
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

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public String getMgps() {
            return mgps;
        }

        public void setMgps(String mgps) {
            this.mgps = mgps;
        }

        @Override
        public String toString() {
            // Builds the text by string concatenation, so a null field prints as the word null
            // inside quotes. For example, an unset bridgeName appears as bridgeName='null', and
            // hotCount appears unquoted because it is an int. The fields are listed in a different
            // order from their declarations, with mgps before bridgeregioncode.
            return "BridgeListBean{" +
                    "cityName='" + cityName + '\'' +
                    ", distance='" + distance + '\'' +
                    ", roadNumber='" + roadNumber + '\'' +
                    ", hotCount=" + hotCount +
                    ", provinceName='" + provinceName + '\'' +
                    ", bridgeName='" + bridgeName + '\'' +
                    ", centerPNO='" + centerPNO + '\'' +
                    ", roadName='" + roadName + '\'' +
                    ", mgps='" + mgps + '\'' +
                    ", bridgeregioncode='" + bridgeregioncode + '\'' +
                    ", bridgespanname='" + bridgespanname + '\'' +
                    ", bridgestructurename='" + bridgestructurename + '\'' +
                    '}';
        }
    }
}
