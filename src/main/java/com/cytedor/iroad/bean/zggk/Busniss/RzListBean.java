package com.cytedor.iroad.bean.zggk.Busniss;

import com.cytedor.iroad.activity.disease.BhDesBean;

import java.util.List;

/**
 * Answer of QueryRzMX and of QueryBhList by rzid: a patrol log's detail (xcrzMx), its photos (PIC)
 * and the diseases found on it (BHLIST).
 */
public class RzListBean {

    private String state;
    private List<BHLISTBean> BHLIST;
    private List<PICBean> PIC;
    private List<XcrzMxBean> xcrzMx;

    public String getState() {
        return state;
    }

    public List<BHLISTBean> getBHLIST() {
        return BHLIST;
    }

    public List<PICBean> getPIC() {
        return PIC;
    }

    public List<XcrzMxBean> getXcrzMx() {
        return xcrzMx;
    }

    public static class BHLISTBean {

        private String BHID;
        private String BHZT;
        private String GYDW;
        private String SHBW;
        private String DCLX;
        private String BHMC;
        private String LXBM;
        private String DCSJ;
        private String SFJL;

        public String getBHID() {
            return BHID;
        }

        public String getBHZT() {
            return BHZT;
        }

        public String getGYDW() {
            return GYDW;
        }

        public String getSHBW() {
            return SHBW;
        }

        public String getDCLX() {
            return DCLX;
        }

        public String getBHMC() {
            return BHMC;
        }

        public String getLXBM() {
            return LXBM;
        }

        public String getDCSJ() {
            return DCSJ;
        }

        public String getSFJL() {
            return SFJL;
        }
    }

    public static class PICBean extends BhDesBean.TPDZBean {
    }

    /**
     * The log's fields; XCSJ is yyyy-MM-ddTHH:mm:ss, LDMC may list several routes separated by
     * commas.
     */
    public static class XcrzMxBean {

        private String XCR;
        private String LDMC;
        private String XCSJ;
        private String TQ;
        private String XCXZ;
        private String XCQKJL;
        private String CZWT;
        private String CLYQ;
        private String CLJL;
        private String XCNR;

        public String getXCR() {
            return XCR;
        }

        public String getLDMC() {
            return LDMC;
        }

        public String getXCSJ() {
            return XCSJ;
        }

        public String getTQ() {
            return TQ;
        }

        public String getXCXZ() {
            return XCXZ;
        }

        public String getXCQKJL() {
            return XCQKJL;
        }

        public String getCZWT() {
            return CZWT;
        }

        public String getCLYQ() {
            return CLYQ;
        }

        public String getCLJL() {
            return CLJL;
        }

        public String getXCNR() {
            return XCNR;
        }
    }
}
