package com.cytedor.iroad.bean.zggk;

/**
 * The road nearest to a map tap among the listed roads (statistic/map/searchLatelyRoadNumber.json).
 */
public class CodeNumber {
    private String regionCode;
    private String roadNumber;

    public String getRegionCode() {
        return regionCode;
    }

    public String getRoadNumber() {
        return roadNumber;
    }
}
