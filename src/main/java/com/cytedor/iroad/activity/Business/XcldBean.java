/*
 * Plain data holder for a list of records, each record a pair of strings (an id and a name), with
 * getters and setters and no checks.
 */
package com.cytedor.iroad.activity.Business;

import java.util.ArrayList;

public class XcldBean {

    /**
     * Stays null until setXCJLData is called; the getter returns the stored list itself, not a
     * copy.
     */
    private ArrayList<XCJLDataBean> XCJLData;

    public ArrayList<XCJLDataBean> getXCJLData() {
        return XCJLData;
    }

    public void setXCJLData(ArrayList<XCJLDataBean> XCJLData) {
        this.XCJLData = XCJLData;
    }

    public static class XCJLDataBean {
        private String XCQKID;
        private String XCQKNAME;

        public String getXCQKID() {
            return XCQKID;
        }

        public void setXCQKID(String XCQKID) {
            this.XCQKID = XCQKID;
        }

        public String getXCQKNAME() {
            return XCQKNAME;
        }

        public void setXCQKNAME(String XCQKNAME) {
            this.XCQKNAME = XCQKNAME;
        }
    }
}
