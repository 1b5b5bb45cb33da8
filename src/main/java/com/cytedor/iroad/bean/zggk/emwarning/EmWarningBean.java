package com.cytedor.iroad.bean.zggk.emwarning;

import java.util.ArrayList;

/**
 * The emergency warnings (应急预警) list; FBSJ is "yyyy-MM-ddTHH:mm:ss".
 */
public class EmWarningBean {

    private String state;
    private ArrayList<YJYJLISTBean> YJYJLIST;

    public String getState() {
        return state;
    }

    public ArrayList<YJYJLISTBean> getYJYJLIST() {
        return YJYJLIST;
    }

    public static class YJYJLISTBean {
        private String GUID_OBJ;
        private String YJNR;
        private String FBSJ;
        private String GYDWMC;
        private String YJDJ;
        private String YJNAME;
        private String YJJB;

        public String getGUID_OBJ() {
            return GUID_OBJ;
        }

        public String getYJNR() {
            return YJNR;
        }

        public String getFBSJ() {
            return FBSJ;
        }

        public String getGYDWMC() {
            return GYDWMC;
        }

        public String getYJDJ() {
            return YJDJ;
        }

        public String getYJNAME() {
            return YJNAME;
        }

        public String getYJJB() {
            return YJJB;
        }
    }
}
