package com.cytedor.iroad.bean;

/**
 * One row of the advanced-query result list: up to five shown columns (item1 is "route name"),
 * plus the region and route number the row opens its report with.
 */
public class BaseStatisticEntety {
    private String item1;
    private String item2;
    private String item3;
    private String item4;
    private String item5;
    private String regionCode;
    private String roadNumber;

    public BaseStatisticEntety(String item1, String item2, String item3, String regionCode, String roadNumber) {
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.regionCode = regionCode;
        this.roadNumber = roadNumber;
    }

    public BaseStatisticEntety(String item1, String item2, String item3, String item4, String regionCode, String roadNumber) {
        this(item1, item2, item3, regionCode, roadNumber);
        this.item4 = item4;
    }

    public BaseStatisticEntety(String item1, String item2, String item3, String item4, String item5, String regionCode, String roadNumber) {
        this(item1, item2, item3, item4, regionCode, roadNumber);
        this.item5 = item5;
    }

    public String getItem1() {
        return item1;
    }

    public String getItem2() {
        return item2;
    }

    public String getItem3() {
        return item3;
    }

    public String getItem4() {
        return item4;
    }

    public String getItem5() {
        return item5;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRoadNumber() {
        return roadNumber;
    }
}
