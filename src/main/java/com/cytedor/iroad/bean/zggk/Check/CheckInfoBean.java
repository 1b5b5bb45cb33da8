package com.cytedor.iroad.bean.zggk.Check;

import com.cytedor.iroad.activity.disease.BhDesBean;

import java.util.List;

/**
 * The QueryBhmxByys answer: a repaired disease with the photos before, during and after the work
 * (addresses; the bare photo host means none), the discovery photos, its stakes as collected (QDZH),
 * dispatched (QDZHPF) and repaired (QDZHWX), and the items done in each stage.
 */
public class CheckInfoBean {
    private String state;
    private String SGQTP;
    private String SGZTP;
    private String SGHTP;
    private List<CJTPBean> CJTP;
    private List<BHDATABean> BHDATA;
    private List<SGCZFABean> SGCZFA;
    private List<PFCZFABean> PFCZFA;
    private List<CJCZFABean> CJCZFA;

    public String getState() {
        return state;
    }

    public String getSGQTP() {
        return SGQTP;
    }

    public String getSGZTP() {
        return SGZTP;
    }

    public String getSGHTP() {
        return SGHTP;
    }

    public List<CJTPBean> getCJTP() {
        return CJTP;
    }

    public List<BHDATABean> getBHDATA() {
        return BHDATA;
    }

    public List<SGCZFABean> getSGCZFA() {
        return SGCZFA;
    }

    public List<PFCZFABean> getPFCZFA() {
        return PFCZFA;
    }

    public List<CJCZFABean> getCJCZFA() {
        return CJCZFA;
    }

    public static class CJTPBean extends BhDesBean.TPDZBean {
    }

    public static class BHDATABean {
        private String WZFX;
        private String BHLX;
        private String CZFAMC;
        private String GYDW;
        private String JLDW;
        private String SGDW;
        private double QDZHWX;
        private double QDZHPF;
        private double QDZH;
        private String BZ;
        private String YSBZ;

        public String getWZFX() {
            return WZFX;
        }

        public String getBHLX() {
            return BHLX;
        }

        public String getCZFAMC() {
            return CZFAMC;
        }

        public String getGYDW() {
            return GYDW;
        }

        public String getJLDW() {
            return JLDW;
        }

        public String getSGDW() {
            return SGDW;
        }

        public double getQDZHWX() {
            return QDZHWX;
        }

        public double getQDZHPF() {
            return QDZHPF;
        }

        public double getQDZH() {
            return QDZH;
        }

        public String getBZ() {
            return BZ;
        }

        public String getYSBZ() {
            return YSBZ;
        }
    }

    /**
     * An item of the repair as done.
     */
    public static class SGCZFABean {
        private String DW;
        private String GCXM;
        private String GCXMID;
        private String JSGS;
        private String SL;
        private String HD;

        public String getDW() {
            return DW;
        }

        public String getGCXM() {
            return GCXM;
        }

        public String getGCXMID() {
            return GCXMID;
        }

        public String getJSGS() {
            return JSGS;
        }

        public String getSL() {
            return SL;
        }

        public String getHD() {
            return HD;
        }
    }

    /**
     * An item as dispatched.
     */
    public static class PFCZFABean extends SGCZFABean {
    }

    /**
     * An item as collected.
     */
    public static class CJCZFABean extends SGCZFABean {
    }
}
