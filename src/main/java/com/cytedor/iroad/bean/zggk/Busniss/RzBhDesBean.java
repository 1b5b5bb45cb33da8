package com.cytedor.iroad.bean.zggk.Busniss;

import com.cytedor.iroad.activity.disease.BhDesBean;

import java.util.List;

/**
 * The QueryBhmx answer as the patrol log's disease detail reads it: BhDesBean's shape, with the
 * stake QDZH as a number and the photo PICPATH. CZFATREE is JSON text inside a string.
 */
public class RzBhDesBean {
    private String state;
    private String CZFATREE;
    private List<CZFADATABean> CZFADATA;
    private List<BHDATABean> BHDATA;

    public String getState() {
        return state;
    }

    public String getCZFATREE() {
        return CZFATREE;
    }

    public List<CZFADATABean> getCZFADATA() {
        return CZFADATA;
    }

    public List<BHDATABean> getBHDATA() {
        return BHDATA;
    }

    public static class CZFADATABean extends BhDesBean.CZFADATABean {
    }

    public static class BHDATABean {
        private double QDZH;
        private String BHMC;
        private String WZFX;
        private String DCR;
        private String PICPATH;

        public double getQDZH() {
            return QDZH;
        }

        public String getBHMC() {
            return BHMC;
        }

        public String getWZFX() {
            return WZFX;
        }

        public String getDCR() {
            return DCR;
        }

        public String getPICPATH() {
            return PICPATH;
        }
    }
}
