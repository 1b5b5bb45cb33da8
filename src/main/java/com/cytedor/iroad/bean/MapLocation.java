/*
 * Holds one road span: road number, province name, and start and end PNO as Strings, plus an int
 * error that stays 0 unless set. Setters store values as given, with no check that start and end
 * are present or ordered.
 */
package com.cytedor.iroad.bean;

public class MapLocation {

    private String endPNO;
    private int error;
    private String startPNO;
    private String roadNumber;
    private String provinceName;

    public String getEndPNO() {
        return endPNO;
    }

    public void setEndPNO(String endPNO) {
        this.endPNO = endPNO;
    }

    public String getStartPNO() {
        return startPNO;
    }

    public void setStartPNO(String startPNO) {
        this.startPNO = startPNO;
    }

    public String getRoadNumber() {
        return roadNumber;
    }

    public void setRoadNumber(String roadNumber) {
        this.roadNumber = roadNumber;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }
}
