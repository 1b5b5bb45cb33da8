package com.cytedor.iroad.bean.statistic;

/**
 * One category tile of the statistics tab: its icon and its name.
 */
public class TypeBean {
    private int i;
    private String name;

    public TypeBean(int i, String name) {
        this.i = i;
        this.name = name;
    }

    public int getI() {
        return i;
    }

    public String getName() {
        return name;
    }
}
