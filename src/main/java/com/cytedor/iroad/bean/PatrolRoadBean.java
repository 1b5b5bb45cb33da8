package com.cytedor.iroad.bean;

/**
 * One cell of a defect-type legend (row layout item_conserve): the type, its count and the
 * drawable of its colour.
 */
public class PatrolRoadBean {

    private String type;
    private String number;
    private Integer color;
    private boolean selected;

    public PatrolRoadBean(String type, String number, Integer color, boolean selected) {
        this.type = type;
        this.number = number;
        this.color = color;
        this.selected = selected;
    }

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    public Integer getColor() {
        return color;
    }
}
