package com.cytedor.iroad.bean.zggk.emwarning;

import java.util.List;

/**
 * One emergency warning in full: name, level, issuer, time and texts.
 */
public class EmwarningDes {

    private String state;
    private List<YJYJDATABean> YJYJDATA;

    public String getState() {
        return state;
    }

    public List<YJYJDATABean> getYJYJDATA() {
        return YJYJDATA;
    }

    public static class YJYJDATABean {
        private String YJNR;
        private String YJDJ;
        private String FBJG;
        private String FBSJ;
        private String XXNR;
        private String YJNAME;
        private String YJJB;

        public String getYJNR() {
            return YJNR;
        }

        public String getYJDJ() {
            return YJDJ;
        }

        public String getFBJG() {
            return FBJG;
        }

        public String getFBSJ() {
            return FBSJ;
        }

        public String getXXNR() {
            return XXNR;
        }

        public String getYJNAME() {
            return YJNAME;
        }

        public String getYJJB() {
            return YJJB;
        }
    }
}
