package com.cytedor.iroad.activity.Seasonal_Curing;

import com.cytedor.iroad.activity.disease.BhDesBean;

import java.util.List;

/**
 * One seasonal maintenance record (JjxyhMX): its fields in JJXYH and its photo addresses in PIC.
 */
public class SeasonalDesBean {

    private String state;
    private List<JJXYHBean> JJXYH;
    private List<PICBean> PIC;

    public String getState() {
        return state;
    }

    public List<JJXYHBean> getJJXYH() {
        return JJXYH;
    }

    public List<PICBean> getPIC() {
        return PIC;
    }

    public static class JJXYHBean {
        private String GYDWMC;
        private String LXMC;
        private String SBSJ;
        private String QDZH;
        private String ZDZH;
        private String WZFX;
        private String GCXM;
        private String JLDW;
        private String DJ;
        private String SL;
        private String GZL;

        public String getGYDWMC() {
            return GYDWMC;
        }

        public String getLXMC() {
            return LXMC;
        }

        public String getSBSJ() {
            return SBSJ;
        }

        public String getQDZH() {
            return QDZH;
        }

        public String getZDZH() {
            return ZDZH;
        }

        public String getWZFX() {
            return WZFX;
        }

        public String getGCXM() {
            return GCXM;
        }

        public String getJLDW() {
            return JLDW;
        }

        public String getDJ() {
            return DJ;
        }

        public String getSL() {
            return SL;
        }

        public String getGZL() {
            return GZL;
        }
    }

    public static class PICBean extends BhDesBean.TPDZBean {
    }
}
