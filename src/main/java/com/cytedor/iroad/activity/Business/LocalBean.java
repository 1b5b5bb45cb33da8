package com.cytedor.iroad.activity.Business;

import com.cytedor.iroad.bean.zggk.Busniss.RZbean;

import java.util.List;

/**
 * The LocalList answer kept in DbLocal for offline use: the unit's patrol logs (RZLIST) and the
 * diseases waiting for acceptance (YSBHLIST).
 */
public class LocalBean {

    private List<RZLISTBean> RZLIST;
    private List<YSBHLISTBean> YSBHLIST;

    public List<RZLISTBean> getRZLIST() {
        return RZLIST;
    }

    public List<YSBHLISTBean> getYSBHLIST() {
        return YSBHLIST;
    }

    public static class RZLISTBean extends RZbean.RzdataBean {
    }

    public static class YSBHLISTBean {

        private String BHID;
        private String LXBM;
        private String BHZT;
        private String QDZH;
        private String XFSJ;

        public String getBHID() {
            return BHID;
        }

        public String getLXBM() {
            return LXBM;
        }

        public String getBHZT() {
            return BHZT;
        }

        public String getQDZH() {
            return QDZH;
        }

        public String getXFSJ() {
            return XFSJ;
        }
    }
}
