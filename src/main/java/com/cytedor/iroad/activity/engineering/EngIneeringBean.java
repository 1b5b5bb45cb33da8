/*
 * Holds one response made of a STATE string and a DATA list of rows. Each row is a flat set of
 * private fields, each with a matching getter and setter and no other logic. Field names are
 * spelled exactly as upper-case keys. If a mapper that matches field names, such as Gson, fills
 * this class, a renamed field quietly stays at its default.
 */
package com.cytedor.iroad.activity.engineering;

import java.util.List;

//工程进度界面
public class EngIneeringBean {

    /**
     * Kept as plain text; nothing in this class checks or interprets it.
     */
    private String STATE;
    /**
     * Stored and returned by reference: getDATA hands out this very list and setDATA keeps the
     * caller's list, so changes on either side are shared. It is null until set.
     */
    private List<DATABean> DATA;

    public String getSTATE() {
        return STATE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    /**
     * Static nested class, so a row can be created without an outer EngIneeringBean instance.
     */
    public static class DATABean {

        private String XM_NAME;
        private String GYDW_ID;
        private String GYDW_NAME;
        private String REPORT_MON;
        private String JSXZ;
        /**
         * Declared as Object, so the year values keep whatever type is put in them; callers must
         * check or convert before using them as numbers or text.
         */
        private Object STARTYEAR;
        private Object ENDYEAR;
        private String BUZHU;
        private String JSLB;
        private String XMLB;
        /**
         * Numeric fields are primitive double, so a row never holds null for them: an unset value
         * reads as 0.0.
         */
        private double JSGM;
        private double YIJI;
        private double ERJI;
        private double SANJI;
        private double SIJI;
        private double TDQ;
        private double SUIDAO;
        /**
         * YKGLC and WKGLC are doubles here, so adding them keeps any fractional part.
         */
        private double YKGLC;
        private double WKGLC;
        private double MONLJ;
        private double MONLM;
        /**
         * The SUM fields are Strings while the MON fields are doubles, so SUM values need parsing
         * before arithmetic and may be null.
         */
        private String SUMLJ;
        private String SUMLM;
        private String SUMTZ;
        private double MONTZ;

        public String getXM_NAME() {
            return XM_NAME;
        }

        public void setXM_NAME(String XM_NAME) {
            this.XM_NAME = XM_NAME;
        }

        public String getGYDW_ID() {
            return GYDW_ID;
        }

        public void setGYDW_ID(String GYDW_ID) {
            this.GYDW_ID = GYDW_ID;
        }

        public String getGYDW_NAME() {
            return GYDW_NAME;
        }

        public void setGYDW_NAME(String GYDW_NAME) {
            this.GYDW_NAME = GYDW_NAME;
        }

        public String getREPORT_MON() {
            return REPORT_MON;
        }

        public void setREPORT_MON(String REPORT_MON) {
            this.REPORT_MON = REPORT_MON;
        }

        public String getJSXZ() {
            return JSXZ;
        }

        public void setJSXZ(String JSXZ) {
            this.JSXZ = JSXZ;
        }

        /**
         * Returns the stored Object as it is, with no conversion.
         */
        public Object getSTARTYEAR() {
            return STARTYEAR;
        }

        public void setSTARTYEAR(Object STARTYEAR) {
            this.STARTYEAR = STARTYEAR;
        }

        public Object getENDYEAR() {
            return ENDYEAR;
        }

        public void setENDYEAR(Object ENDYEAR) {
            this.ENDYEAR = ENDYEAR;
        }

        public String getBUZHU() {
            return BUZHU;
        }

        public void setBUZHU(String BUZHU) {
            this.BUZHU = BUZHU;
        }

        public String getJSLB() {
            return JSLB;
        }

        public void setJSLB(String JSLB) {
            this.JSLB = JSLB;
        }

        public String getXMLB() {
            return XMLB;
        }

        public void setXMLB(String XMLB) {
            this.XMLB = XMLB;
        }

        public double getJSGM() {
            return JSGM;
        }

        public void setJSGM(double JSGM) {
            this.JSGM = JSGM;
        }

        public double getYIJI() {
            return YIJI;
        }

        public void setYIJI(double YIJI) {
            this.YIJI = YIJI;
        }

        public double getERJI() {
            return ERJI;
        }

        public void setERJI(double ERJI) {
            this.ERJI = ERJI;
        }

        public double getSANJI() {
            return SANJI;
        }

        public void setSANJI(double SANJI) {
            this.SANJI = SANJI;
        }

        public double getSIJI() {
            return SIJI;
        }

        public void setSIJI(double SIJI) {
            this.SIJI = SIJI;
        }

        public double getTDQ() {
            return TDQ;
        }

        public void setTDQ(double TDQ) {
            this.TDQ = TDQ;
        }

        public double getSUIDAO() {
            return SUIDAO;
        }

        public void setSUIDAO(double SUIDAO) {
            this.SUIDAO = SUIDAO;
        }

        public double getYKGLC() {
            return YKGLC;
        }

        public void setYKGLC(double YKGLC) {
            this.YKGLC = YKGLC;
        }

        public double getWKGLC() {
            return WKGLC;
        }

        public void setWKGLC(double WKGLC) {
            this.WKGLC = WKGLC;
        }

        public double getMONLJ() {
            return MONLJ;
        }

        public void setMONLJ(double MONLJ) {
            this.MONLJ = MONLJ;
        }

        public double getMONLM() {
            return MONLM;
        }

        public void setMONLM(double MONLM) {
            this.MONLM = MONLM;
        }

        public double getMONTZ() {
            return MONTZ;
        }

        public void setMONTZ(double MONTZ) {
            this.MONTZ = MONTZ;
        }

        public String getSUMLJ() {
            return SUMLJ;
        }

        public void setSUMLJ(String SUMLJ) {
            this.SUMLJ = SUMLJ;
        }

        public String getSUMLM() {
            return SUMLM;
        }

        public void setSUMLM(String SUMLM) {
            this.SUMLM = SUMLM;
        }

        public String getSUMTZ() {
            return SUMTZ;
        }

        public void setSUMTZ(String SUMTZ) {
            this.SUMTZ = SUMTZ;
        }
    }
}
