/*
 * Holds a status string and a list of WZDDMXBean records, each with two String ids, a String ZDMC
 * and two int counts, DQKC and YDDSL; no arithmetic between the counts is done here.
 */
package com.cytedor.iroad.bean.zggk.supplies;

import java.util.List;

public class WuziBean {

    private String state;
    /**
     * Typed as List, so any List implementation can be set; it is null until setWZDDMX runs.
     */
    private List<WZDDMXBean> WZDDMX;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<WZDDMXBean> getWZDDMX() {
        return WZDDMX;
    }

    public void setWZDDMX(List<WZDDMXBean> WZDDMX) {
        this.WZDDMX = WZDDMX;
    }

    public static class WZDDMXBean {
        private String WZGUID;
        private String ZDMC;
        private int DQKC;
        /**
         * Both counts are primitive ints that default to 0 and accept any value, negatives
         * included, since the setters do no range checks.
         */
        private int YDDSL;

        private String ZDGUID;

        public String getZDMC() {
            return ZDMC;
        }

        public void setZDMC(String ZDMC) {
            this.ZDMC = ZDMC;
        }

        public int getDQKC() {
            return DQKC;
        }

        public void setDQKC(int DQKC) {
            this.DQKC = DQKC;
        }

        public int getYDDSL() {
            return YDDSL;
        }

        public void setYDDSL(int YDDSL) {
            this.YDDSL = YDDSL;
        }

        public String getWZGUID() {
            return WZGUID;
        }

        public void setWZGUID(String WZGUID) {
            this.WZGUID = WZGUID;
        }

        public String getZDGUID() {
            return ZDGUID;
        }

        public void setZDGUID(String ZDGUID) {
            this.ZDGUID = ZDGUID;
        }
    }
}
