package com.cytedor.iroad.bean.zggk;

import com.cytedor.iroad.activity.disease.BhDesBean;

import java.util.List;

/**
 * The QueryBhmx answer as the task detail reads it: BhDesBean's shape, with the dispatch fields
 * (SGDW, YQWCSJ, ZJE) as text. CZFATREE is JSON text inside a string.
 */
public class TaskBhDesBean {
    private String CZFATREE;
    private List<TPDZBean> TPDZ;
    private List<CZFADATABean> CZFADATA;
    private List<BHDATABean> BHDATA;

    public String getCZFATREE() {
        return CZFATREE;
    }

    public List<TPDZBean> getTPDZ() {
        return TPDZ;
    }

    public List<CZFADATABean> getCZFADATA() {
        return CZFADATA;
    }

    public List<BHDATABean> getBHDATA() {
        return BHDATA;
    }

    public static class TPDZBean extends BhDesBean.TPDZBean {
    }

    public static class CZFADATABean extends BhDesBean.CZFADATABean {
    }

    public static class BHDATABean {
        private String QDZH;
        private String BHMC;
        private String LXMC;
        private String SHBW;
        private String BHLXID;
        private String CZFAMC;
        private String DCR;
        private String DCSJ;
        private String WZFX;
        private String SGDW;
        private String YQWCSJ;
        private String ZJE;

        public String getQDZH() {
            return QDZH;
        }

        public String getBHMC() {
            return BHMC;
        }

        public String getLXMC() {
            return LXMC;
        }

        public String getSHBW() {
            return SHBW;
        }

        public String getBHLXID() {
            return BHLXID;
        }

        public String getCZFAMC() {
            return CZFAMC;
        }

        public String getDCR() {
            return DCR;
        }

        public String getDCSJ() {
            return DCSJ;
        }

        public String getWZFX() {
            return WZFX;
        }

        public String getSGDW() {
            return SGDW;
        }

        public String getYQWCSJ() {
            return YQWCSJ;
        }

        public String getZJE() {
            return ZJE;
        }
    }
}
