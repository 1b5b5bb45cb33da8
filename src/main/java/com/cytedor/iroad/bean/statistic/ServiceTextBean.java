package com.cytedor.iroad.bean.statistic;

/**
 * One row of the service-type table: service, number of service areas, share.
 */
public class ServiceTextBean {
    private String name;
    private int value;
    private String percent;

    public ServiceTextBean(String name, int value, String percent) {
        this.name = name;
        this.value = value;
        this.percent = percent;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public String getPercent() {
        return percent;
    }
}
