package com.cytedor.iroad.bean.zggk;

import com.cytedor.iroad.bean.zggk.Task.TaskBhlxBean;
import com.cytedor.iroad.bean.zggk.Task.TaskLxBean;

import java.util.List;

/**
 * The QueryYsjl answer: the diseases waiting for acceptance and the disease types and routes to
 * filter them by. The acceptance list also builds rows from the offline copy (LocalList).
 */
public class ZgCheckBean {
    private String state;
    private List<BHLISTBean> BHLIST;
    private List<BHLXDATABean> BHLXDATA;
    private List<LXDATABean> LXDATA;

    public String getState() {
        return state;
    }

    public List<BHLISTBean> getBHLIST() {
        return BHLIST;
    }

    public List<BHLXDATABean> getBHLXDATA() {
        return BHLXDATA;
    }

    public List<LXDATABean> getLXDATA() {
        return LXDATA;
    }

    public static class BHLISTBean {
        private String BHID;
        private String LXBM;
        private String BHZT;
        private String BHMC;
        private double QDZH;
        private String XFSJ;

        public String getBHID() {
            return BHID;
        }

        public void setBHID(String BHID) {
            this.BHID = BHID;
        }

        public String getLXBM() {
            return LXBM;
        }

        public void setLXBM(String LXBM) {
            this.LXBM = LXBM;
        }

        public void setBHZT(String BHZT) {
            this.BHZT = BHZT;
        }

        public String getBHMC() {
            return BHMC;
        }

        public void setBHMC(String BHMC) {
            this.BHMC = BHMC;
        }

        public double getQDZH() {
            return QDZH;
        }

        public void setQDZH(double QDZH) {
            this.QDZH = QDZH;
        }

        public String getXFSJ() {
            return XFSJ;
        }

        public void setXFSJ(String XFSJ) {
            this.XFSJ = XFSJ;
        }
    }

    public static class BHLXDATABean extends TaskBhlxBean.BhlxListBean {
    }

    public static class LXDATABean extends TaskLxBean.LXListBean {
    }
}
