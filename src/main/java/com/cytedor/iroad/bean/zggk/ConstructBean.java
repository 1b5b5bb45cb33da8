package com.cytedor.iroad.bean.zggk;

import com.cytedor.iroad.bean.zggk.Task.TaskBhlxBean;
import com.cytedor.iroad.bean.zggk.Task.TaskLxBean;

import java.util.List;

/**
 * The QueryYhwx and QueryYhwxList answers: the diseases a unit has to repair or has repaired, and
 * the disease types and routes to filter them by. The construction list also builds rows from the
 * local drafts.
 */
public class ConstructBean {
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
        private String TPDZ;
        private String LXBM;
        private String QDZH;
        private String BHLX;
        private String YQWCSJ;

        public String getBHID() {
            return BHID;
        }

        public void setBHID(String BHID) {
            this.BHID = BHID;
        }

        public String getTPDZ() {
            return TPDZ;
        }

        public void setTPDZ(String TPDZ) {
            this.TPDZ = TPDZ;
        }

        public String getLXBM() {
            return LXBM;
        }

        public void setLXBM(String LXBM) {
            this.LXBM = LXBM;
        }

        public String getQDZH() {
            return QDZH;
        }

        public void setQDZH(String QDZH) {
            this.QDZH = QDZH;
        }

        public String getBHLX() {
            return BHLX;
        }

        public void setBHLX(String BHLX) {
            this.BHLX = BHLX;
        }

        public String getYQWCSJ() {
            return YQWCSJ;
        }

        public void setYQWCSJ(String YQWCSJ) {
            this.YQWCSJ = YQWCSJ;
        }
    }

    public static class BHLXDATABean extends TaskBhlxBean.BhlxListBean {
    }

    public static class LXDATABean extends TaskLxBean.LXListBean {
    }
}
