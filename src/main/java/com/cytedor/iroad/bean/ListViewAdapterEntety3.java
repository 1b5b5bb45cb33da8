package com.cytedor.iroad.bean;

/**
 * One row of a statistics table: a name and up to three value columns.
 */
public class ListViewAdapterEntety3 {
    private String name;
    private String value;
    private String value2;
    private String percent;

    public ListViewAdapterEntety3(String name, String value, String percent) {
        this.name = name;
        this.value = value;
        this.percent = percent;
    }

    public ListViewAdapterEntety3(String name, String value, String value2, String percent) {
        this.name = name;
        this.value = value;
        this.value2 = value2;
        this.percent = percent;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getValue2() {
        return value2;
    }

    public String getPercent() {
        return percent;
    }
}
