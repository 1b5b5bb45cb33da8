package com.cytedor.iroad.bean.statistic;

/**
 * One category tile of the statistics tab: its icon and its name.
 */
public class TypeBean {
    private int iconRes;
    private String name;

    public TypeBean(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }
}
