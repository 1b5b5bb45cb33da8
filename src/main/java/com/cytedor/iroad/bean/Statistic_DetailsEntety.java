package com.cytedor.iroad.bean;

/**
 * One road of a statistics detail list: name, mileage (km), grade and route number.
 */
public class Statistic_DetailsEntety {
    private String name;
    private double number;
    private String level;
    private String roadNumber;
    private String regionCode;

    public Statistic_DetailsEntety(String name, double number, String level, String roadNumber) {
        this.name = name;
        this.number = number;
        this.level = level;
        this.roadNumber = roadNumber;
    }

    public String getName() {
        return name;
    }

    public double getNumber() {
        return number;
    }

    public String getLevel() {
        return level;
    }

    public String getRoadNumber() {
        return roadNumber;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * The route-number sort of StatisticDetailActivity reads each row through toString().
     */
    @Override
    public String toString() {
        return roadNumber;
    }
}
