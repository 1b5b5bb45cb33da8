/*
 * Holds a status string and two separate lists, LSYADATA and DQYADATA, whose element types carry
 * the same three fields (an int YADJ and two Strings) yet are distinct classes. Callers read or
 * replace each list through its getter and setter, and nothing here filters, merges or copies
 * them.
 */
package com.cytedor.iroad.bean.zggk.plan;

import java.util.ArrayList;

public class PlanBeanList {
    private String state;
    private ArrayList<LSYADATABean> LSYADATA;
    private ArrayList<DQYADATABean> DQYADATA;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ArrayList<LSYADATABean> getLSYADATA() {
        return LSYADATA;
    }

    public void setLSYADATA(ArrayList<LSYADATABean> LSYADATA) {
        this.LSYADATA = LSYADATA;
    }

    public ArrayList<DQYADATABean> getDQYADATA() {
        return DQYADATA;
    }

    public void setDQYADATA(ArrayList<DQYADATABean> DQYADATA) {
        this.DQYADATA = DQYADATA;
    }

    public static class LSYADATABean {
        /**
         * As a primitive int, YADJ reads 0 when never set, so an unset value and an explicit 0
         * look the same.
         */
        private int YADJ;
        private String YAMC;
        private String GUID_OBJ;

        public int getYADJ() {
            return YADJ;
        }

        public void setYADJ(int YADJ) {
            this.YADJ = YADJ;
        }

        public String getYAMC() {
            return YAMC;
        }

        public void setYAMC(String YAMC) {
            this.YAMC = YAMC;
        }

        public String getGUID_OBJ() {
            return GUID_OBJ;
        }

        public void setGUID_OBJ(String GUID_OBJ) {
            this.GUID_OBJ = GUID_OBJ;
        }


    }




    /**
     * Has the same fields as LSYADATABean but is a separate type, so an ArrayList<LSYADATABean>
     * cannot be passed to setDQYADATA, nor the reverse.
     */
    public static class DQYADATABean {
        private int YADJ;
        private String YAMC;
        private String GUID_OBJ;

        public int getYADJ() {
            return YADJ;
        }

        public void setYADJ(int YADJ) {
            this.YADJ = YADJ;
        }

        public String getYAMC() {
            return YAMC;
        }

        public void setYAMC(String YAMC) {
            this.YAMC = YAMC;
        }

        public String getGUID_OBJ() {
            return GUID_OBJ;
        }

        public void setGUID_OBJ(String GUID_OBJ) {
            this.GUID_OBJ = GUID_OBJ;
        }
    }
}
