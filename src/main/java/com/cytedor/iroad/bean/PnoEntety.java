/*
 * Carries a start PNO and an end PNO as strings, plus an int error that reads 0 until set, each
 * through a plain getter and setter.
 */
package com.cytedor.iroad.bean;

public class PnoEntety {

    private String endPNO;
    private int error;
    private String startPNO;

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

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }
}
