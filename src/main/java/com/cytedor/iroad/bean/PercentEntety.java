package com.cytedor.iroad.bean;

/**
 * One row of the grade table of a road-condition report: grade, length (km), share (%).
 */
public class PercentEntety {
    private String name;
    private String value;
    private String percent;

    public PercentEntety(String name, String value, String percent) {
        this.name = name;
        this.value = value;
        this.percent = percent;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getPercent() {
        return percent;
    }
}
