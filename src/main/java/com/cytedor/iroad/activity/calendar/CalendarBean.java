/*
 * Holds a calendar reply: a state string plus three lists, each typed by a static nested class.
 * YCRQBean and ZCRQBean each carry a single string RQ; KQHZBean carries four integer counts. The
 * accessors neither copy nor check their values. A list stays null until its setter is called, and
 * its getter returns the stored list itself.
 */
package com.cytedor.iroad.activity.calendar;

import java.util.ArrayList;

public class CalendarBean {

    private String state;
    private ArrayList<YCRQBean> YCRQ;
    private ArrayList<KQHZBean> KQHZ;
    private ArrayList<ZCRQBean> ZCRQ;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ArrayList<YCRQBean> getYCRQ() {
        return YCRQ;
    }

    public void setYCRQ(ArrayList<YCRQBean> YCRQ) {
        this.YCRQ = YCRQ;
    }

    public ArrayList<KQHZBean> getKQHZ() {
        return KQHZ;
    }

    public void setKQHZ(ArrayList<KQHZBean> KQHZ) {
        this.KQHZ = KQHZ;
    }

    public ArrayList<ZCRQBean> getZCRQ() {
        return ZCRQ;
    }

    public void setZCRQ(ArrayList<ZCRQBean> ZCRQ) {
        this.ZCRQ = ZCRQ;
    }

    /**
     * YCRQBean and ZCRQBean have the same shape but are separate types, so their lists cannot be
     * mixed.
     */
    public static class YCRQBean {

        private String RQ;

        public String getRQ() {
            return RQ;
        }

        public void setRQ(String RQ) {
            this.RQ = RQ;
        }
    }

    public static class KQHZBean {

        /**
         * Counts stay 0 when never set, so a missing count cannot be told apart from a real zero.
         */
        private int CDSL;
        private int ZTSL;
        private int KGSL;
        private int QJSL;

        public int getCDSL() {
            return CDSL;
        }

        public void setCDSL(int CDSL) {
            this.CDSL = CDSL;
        }

        public int getZTSL() {
            return ZTSL;
        }

        public void setZTSL(int ZTSL) {
            this.ZTSL = ZTSL;
        }

        public int getKGSL() {
            return KGSL;
        }

        public void setKGSL(int KGSL) {
            this.KGSL = KGSL;
        }

        public int getQJSL() {
            return QJSL;
        }

        public void setQJSL(int QJSL) {
            this.QJSL = QJSL;
        }
    }

    public static class ZCRQBean {

        private String RQ;

        public String getRQ() {
            return RQ;
        }

        public void setRQ(String RQ) {
            this.RQ = RQ;
        }
    }
}
