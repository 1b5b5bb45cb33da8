package com.cytedor.iroad.bean.zggk.Busniss;

/**
 * One position fix sent to SaveGPS as JSON: patroller, longitude, latitude and accuracy state.
 */
public class GpsBean {
    private String XCR;
    private String JD;
    private String WD;
    private String GPSSTATE;

    public void setXCR(String XCR) {
        this.XCR = XCR;
    }

    public void setJD(String JD) {
        this.JD = JD;
    }

    public void setWD(String WD) {
        this.WD = WD;
    }

    public void setGPSSTATE(String GPSSTATE) {
        this.GPSSTATE = GPSSTATE;
    }
}
