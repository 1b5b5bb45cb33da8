package com.cytedor.iroad.bean.modle;

/**
 * A province or city with its 6-digit region code, as read by utils.DBManager.
 */
public class City {
    private String name;
    private String code;

    public City(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
