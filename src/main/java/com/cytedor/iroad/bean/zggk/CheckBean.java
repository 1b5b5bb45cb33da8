package com.cytedor.iroad.bean.zggk;

import java.util.List;

/**
 * The QueryYsjlList answer: the repaired diseases of a unit waiting for acceptance, or accepted.
 */
public class CheckBean {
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
        private String TPDZ;
        private String LXBM;
        private String QDZH;
        private String BHMC;
        private String XFSJ;

        public BHLISTBean(String BHID, String LXBM, String QDZH, String BHMC, String XFSJ) {
            this.BHID = BHID;
            this.LXBM = LXBM;
            this.QDZH = QDZH;
            this.BHMC = BHMC;
            this.XFSJ = XFSJ;
        }

        public String getBHID() {
            return BHID;
        }

        public String getTPDZ() {
            return TPDZ;
        }

        public String getLXBM() {
            return LXBM;
        }

        public String getQDZH() {
            return QDZH;
        }

        public String getBHMC() {
            return BHMC;
        }

        public String getXFSJ() {
            return XFSJ;
        }
    }
}
