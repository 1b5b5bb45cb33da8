package com.cytedor.iroad.activity.disease;

import java.util.List;

/**
 * Answer of QueryBhList by month: {"state","BHLIST":[{"BHID","DCSJ","TPDZ","LXBM","BHMC","QDZH"}]}.
 * TPDZ is the first photo's address, QDZH the stake "km.m".
 */
public class DiseListBean {

    private String state;
    private List<BHLISTBean> BHLIST;

    public String getState() {
        return state;
    }

    public List<BHLISTBean> getBHLIST() {
        return BHLIST;
    }

    public static class BHLISTBean {

        private String BHID;
        private String DCSJ;
        private String TPDZ;
        private String LXBM;
        private String BHMC;
        private String QDZH;

        public String getBHID() {
            return BHID;
        }

        public String getDCSJ() {
            return DCSJ;
        }

        public String getTPDZ() {
            return TPDZ;
        }

        public String getLXBM() {
            return LXBM;
        }

        public String getBHMC() {
            return BHMC;
        }

        public String getQDZH() {
            return QDZH;
        }
    }
}
