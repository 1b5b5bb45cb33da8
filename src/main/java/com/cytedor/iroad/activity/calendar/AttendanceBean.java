/*
 * Holds one response: a state string plus a list of BZYG entries, each carrying four string
 * fields. The plain getters and setters let a JSON mapper fill the object by property name, with
 * field names matching the response keys.
 */
package com.cytedor.iroad.activity.calendar;

import java.util.ArrayList;

public class AttendanceBean {

    private String state;
    /**
     * Set as a whole list through setBZYG; the getter returns that same list, not a copy.
     */
    private ArrayList<BZYGBean> BZYG;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ArrayList<BZYGBean> getBZYG() {
        return BZYG;
    }

    public void setBZYG(ArrayList<BZYGBean> BZYG) {
        this.BZYG = BZYG;
    }

    /**
     * Being static, the nested class can be created without an AttendanceBean instance, which
     * reflective JSON mapping requires.
     */
    public static class BZYGBean {

        private String GUID_OBJ;
        private String YGXM;
        private String KQZT;
        private String BZZ;

        public String getGUID_OBJ() {
            return GUID_OBJ;
        }

        public void setGUID_OBJ(String GUID_OBJ) {
            this.GUID_OBJ = GUID_OBJ;
        }

        public String getYGXM() {
            return YGXM;
        }

        public void setYGXM(String YGXM) {
            this.YGXM = YGXM;
        }

        public String getKQZT() {
            return KQZT;
        }

        public void setKQZT(String KQZT) {
            this.KQZT = KQZT;
        }

        public String getBZZ() {
            return BZZ;
        }

        public void setBZZ(String BZZ) {
            this.BZZ = BZZ;
        }
    }
}
