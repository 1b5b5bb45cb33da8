package com.cytedor.iroad.bean.zggk.supplies;

import java.util.List;

/**
 * The answer to ending an emergency event, and the event's life cycle (YJSJTREE: one stage per
 * row, with its time and unit).
 */
public class FisishBean {

    private String state;
    private List<YJSJTREEBean> YJSJTREE;

    public String getState() {
        return state;
    }

    public List<YJSJTREEBean> getYJSJTREE() {
        return YJSJTREE;
    }

    public static class YJSJTREEBean {
        private String TIMES;
        private String SJJD;
        private String GYDW;

        public String getTIMES() {
            return TIMES;
        }

        public String getSJJD() {
            return SJJD;
        }

        public String getGYDW() {
            return GYDW;
        }
    }
}
