package com.cytedor.iroad.bean.zggk;

import com.cytedor.iroad.activity.disease.BhDesBean;

import java.util.List;

/**
 * The QueryBhmxByWx answer (and one entry of the zg_local_cons cache): a dispatched disease as the
 * repair screen shows it, with its discovery photos and its disposal plan.
 */
public class ConstructInfoBean {
    private String state;
    private List<CJTPBean> CJTP;
    private List<BHDATABean> BHDATA;
    private List<CZFADATABean> CZFADATA;

    public String getState() {
        return state;
    }

    public List<CJTPBean> getCJTP() {
        return CJTP;
    }

    public List<BHDATABean> getBHDATA() {
        return BHDATA;
    }

    public List<CZFADATABean> getCZFADATA() {
        return CZFADATA;
    }

    public static class CJTPBean extends BhDesBean.TPDZBean {
    }

    public static class CZFADATABean extends BhDesBean.CZFADATABean {
    }

    public static class BHDATABean {
        private String QDZH;
        private String JLDW;
        private String SHBW;
        private String WZFX;
        private String CZFAMC;
        private String DCLX;
        private String DCR;
        private String LXMC;
        private String DCSJ;
        private String BHLX;

        public String getQDZH() {
            return QDZH;
        }

        public String getJLDW() {
            return JLDW;
        }

        public String getSHBW() {
            return SHBW;
        }

        public String getWZFX() {
            return WZFX;
        }

        public String getCZFAMC() {
            return CZFAMC;
        }

        public String getDCLX() {
            return DCLX;
        }

        public String getDCR() {
            return DCR;
        }

        public String getLXMC() {
            return LXMC;
        }

        public String getDCSJ() {
            return DCSJ;
        }

        public String getBHLX() {
            return BHLX;
        }
    }
}
